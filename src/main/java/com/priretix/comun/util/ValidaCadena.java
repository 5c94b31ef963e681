package com.priretix.comun.util;

public class ValidaCadena
{

  public ValidaCadena()
  {
  }

  /*=============== Retorna un texto eliminando las comillas ============*/
  public static String SinComillas (String sCadena)
  {

    String sCadenaValida;

    sCadenaValida = "";

    // Lee la cadena de derecha a izquierda
    for ( int iPosicion = sCadena.length(); iPosicion > 0; iPosicion--)
    {
      if ( !String.valueOf(sCadena.charAt(iPosicion - 1)).equals("'") )
        sCadenaValida = sCadena.charAt(iPosicion - 1) + sCadenaValida;
    }

    return sCadenaValida;

  }

  /*============= Retorna un texto eliminando el caracter indicado =======*/
  public static String quitarCaracter (String sCadena, String sCaracter)
  {

    String sCadenaValida;

    sCadenaValida = "";

    // Lee la cadena de derecha a izquierda
    for ( int iPosicion = sCadena.length(); iPosicion > 0; iPosicion--)
      if ( !String.valueOf(sCadena.charAt(iPosicion - 1)).equals(sCaracter) )
        sCadenaValida = sCadena.charAt(iPosicion - 1) + sCadenaValida;

    return sCadenaValida;

  }
}
