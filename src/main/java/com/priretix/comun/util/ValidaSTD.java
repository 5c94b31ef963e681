package com.priretix.comun.util;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class ValidaSTD
{
  public boolean isXmlValido( String ParametroDtd, String ParametroXml )
  {
    boolean Valido = true;

    // El DTD se antepone al documento para validarlo contra él
    String Parametros = ParametroDtd + ParametroXml;

    // El texto ya está decodificado, se lee como caracteres
    InputSource InputXml = new InputSource( new StringReader( Parametros ) );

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
