package com.priretix.comun.bd;

import java.util.HashMap;

/**
 * A record of named fields: each value is held under the name of its field.
 */
public class Registro
{
  private HashMap campos = new HashMap();

  public void setDefCampo ( String sNombre, Object valor )
  {
    campos.put( sNombre, valor );
  }

  public Object getDefCampo ( String sNombre )
  {
    return campos.get( sNombre );
  }

}
