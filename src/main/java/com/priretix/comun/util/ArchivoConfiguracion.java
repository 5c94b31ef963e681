package com.priretix.comun.util;

import com.priretix.comun.bd.Registro;

import java.io.File;
import java.util.Iterator;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Reads an XML configuration file: each child element of the root is a setting, its name to its
 * text.
 */
public class ArchivoConfiguracion
{

  /* Regresa un registro con un campo por cada elemento del archivo, o null si no se pudo leer */
  public static Registro getElemento ( String sRutaArchivo )
  {
    Registro registro = null;

    try
    {
      Document doc = new SAXBuilder().build( new File( sRutaArchivo ) );

      registro = new Registro();
      Iterator elementos = doc.getRootElement().getChildren().iterator();
      while ( elementos.hasNext() )
      {
        Element elemento = (Element) elementos.next();
        registro.setDefCampo( elemento.getName(), elemento.getTextTrim() );
      }
    }
    catch ( Exception e )
    {
      e.printStackTrace();
    }

    return registro;

  }

}
