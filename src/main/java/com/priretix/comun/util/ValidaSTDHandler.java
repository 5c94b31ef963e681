/*
 * Parser callback that starts valid and only clears its flag on an error or fatal error; ValidaSTD
 * reads the flag after parsing.
 */
package com.priretix.comun.util;

import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

class ValidaSTDHandler extends HandlerBase
{

  public boolean correcto = true;

  public void error ( SAXParseException e )
  {

    correcto = false;
  }

  public void fatalError ( SAXParseException e )
  {
    correcto = false;
  }

  public boolean getResultado ()
  {
    return correcto;

  }

}
