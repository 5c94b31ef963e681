/*
 * Renders each byte of a ByteArrayOutputStream as three decimal digits, zero-padded, so that 'n'
 * bytes give a string of 3n digits.
 */
package com.priretix.comun.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringWriter;

public class ConvierteBinario extends Exception
{

  public ConvierteBinario()
  {

  }

  public String toString( ByteArrayOutputStream byteEntradaStream )
  {
    InputStream streamLeer  = new ByteArrayInputStream( byteEntradaStream.toByteArray() );
    StringWriter writerSalida = new StringWriter();

    try
    {
      int    read;
      String sValor;

      // read() yields 0 to 255 per byte and -1 at the end, so byte 7 becomes "007" and byte 65
      // becomes "065".
      while ( ( read = streamLeer.read() ) != -1)
      {
        sValor = String.valueOf( read);
        if (sValor.length() == 2)
          sValor = "0" + sValor;
        else if (sValor.length() == 1)
          sValor = "00" + sValor;

        writerSalida.write( sValor );
      }

      byteEntradaStream.close();
    }
    catch (Exception e)
    {
      // On failure, the digits written so far are still returned.
      e.printStackTrace();
    }

    return writerSalida.toString();

  }

}
