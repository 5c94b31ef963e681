package com.priretix.comun.util;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ValidaSTD
{
  public boolean isXmlValido( String ParametroDtd, String ParametroXml )
  {
    boolean Valido = true;

    // El DTD se antepone al documento para validarlo contra él
    String Parametros = ParametroDtd + ParametroXml;

    // getBytes uses the platform charset, so any encoding declared in the XML must agree with it.
    ByteArrayInputStream InputXml = new ByteArrayInputStream( Parametros.getBytes() );

    SAXParser parser = null;

    ValidaSTDHandler han = new ValidaSTDHandler();

    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();

      // In validating mode, DTD violations go to the handler's error() rather than being thrown,
      // so the result comes from the handler and not from the catch.
      factory.setValidating( true );

      // No se resuelven entidades externas
      factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
      factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );

      parser = factory.newSAXParser();

      parser.parse( InputXml, han );

    } catch ( Exception e )
    {
        System.out.println( e.getMessage() );
    }

    Valido = han.getResultado();

    return ( Valido );

  }

}
