/*
 * Reads day, month and year from fixed character positions of the date string stored at
 * construction, returning day and month counted from zero.
 */
package com.priretix.comun.html;

public class FormaFecha
{
  private String  sFecha;

  public FormaFecha ( String sCadena )
  {

    sFecha = sCadena;

  }

  public int getDiaForma()
  {

    int iDia;

    iDia = Integer.parseInt( sFecha.substring( 0, 2) ) -1;

    return iDia;

  }

  public int getMesForma()
  {

    int iMes;

    iMes = Integer.parseInt( sFecha.substring( 3, 5) ) -1;

    return iMes;

  }

  public int getAñoForma()
  {

    int iAño;

    iAño = Integer.parseInt( sFecha.substring(6, 10));
    
    // Four-digit years become an offset from 2000: "05/03/2004" gives day 4, month 2, year 4.
    if ( iAño > 1000)
      iAño = iAño - 2000;

    return iAño;

  }

}
