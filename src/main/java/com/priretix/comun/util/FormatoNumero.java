package com.priretix.comun.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class FormatoNumero
{

  public FormatoNumero()
  {
  }

  /*----------------------------------------------------- numeroDecimales() -----------------------------------------------------*/

  public String numeroDecimales (float fNumero, int iPres)
  {

    String        sValor = "";
    NumberFormat  nf;

    // Instancia un formato de numeros según el local
    nf = DecimalFormat.getInstance();

    // Asigna el máximo de decimales
    nf.setMaximumFractionDigits (iPres);

    // Asigna el mínimo de decimales
    nf.setMinimumFractionDigits (iPres);

    try
    {
      // Recibe el string con el formato
      sValor = nf.format (fNumero);
    }
    catch (Exception e)
    {
      // On failure the method returns "".
      System.out.println ("Error en rep.Util.FormatoNumero.numeroDecimales()");
      System.out.println ("Error en clase: " + e.getClass());
      System.out.println ("Descripcion: " + e.getMessage());
      System.out.println ("Numero: " + fNumero);
    }

    return sValor;

  }

  public String numeroDecimales (double dNumero, int iPres)
  {

    String        sValor = "";
    NumberFormat  nf;

    // Instancia un formato de numeros según el local
    nf = DecimalFormat.getInstance();

    // Asigna el máximo de decimales
    nf.setMaximumFractionDigits (iPres);

    // Asigna el mínimo de decimales
    nf.setMinimumFractionDigits (iPres);

    try
    {
      // Recibe el string con el formato
      sValor = nf.format (dNumero);
    }
    catch (Exception e)
    {
      System.out.println ("Error en rep.Util.FormatoNumero.numeroDecimales()");
      System.out.println ("Error en clase: " + e.getClass());
      System.out.println ("Descripcion: " + e.getMessage());
      System.out.println ("Numero: " + dNumero);
    }

    return sValor;

  }

}
