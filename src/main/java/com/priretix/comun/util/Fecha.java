package com.priretix.comun.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * SimpleDateFormat instances are not thread-safe, so one Fecha object should not be shared across
 * threads.
 */
public class Fecha
{
  private SimpleDateFormat FechaFormSal      = new SimpleDateFormat ("dd/MM/yyyy");
  private SimpleDateFormat FechaFormEntBD    = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");

  /* --- Formato HTML ----------------------------*/

  /* Recibe una fecha y la retorna en formato DD/MM/YYYY */
  public String formatoHtml (Date dFecha)
  {
    return (FechaFormSal.format(dFecha));

  }

  /* --- Formato Corporativo Ejemplo: Viernes 1 de Agosto, 2003 -----------------*/

  public static String formatoCorporativo (Date dFecha)
  {
    Calendar cal;

    cal = Calendar.getInstance();
    cal.setTime(dFecha);

    // DAY_OF_WEEK starts at 1 for Sunday, as nombreDia expects; MONTH starts at 0, hence the +1
    // for nombreMes.
    return ( nombreDia(cal.get( cal.DAY_OF_WEEK ))
             + " " + cal.get( cal.DAY_OF_MONTH )
             + " de " + ( nombreMes( cal.get( cal.MONTH ) + 1)).toLowerCase()
             + ", " + cal.get( cal.YEAR ) );

  }

  /*  Ejemplo: Viernes 1 de Agosto, 2003 10:25  ------------------------------*/

  public String formatoCorporativoHora (Date dFecha)
  {
    Calendar cal;

    cal = Calendar.getInstance();
    cal.setTime(dFecha);

    // Hour and minute are not padded, so 10:05 prints as "10:5".
    return ( nombreDia(cal.get( cal.DAY_OF_WEEK ))
             + " " + cal.get( cal.DAY_OF_MONTH )
             + " de " + ( nombreMes( cal.get( cal.MONTH ) + 1)).toLowerCase()
             + ", " + cal.get( cal.YEAR ) + " " + cal.get( cal.HOUR_OF_DAY ) + ":"+ cal.get( cal.MINUTE ));

  }

  /* --- Horas y minutos -----------------------------------------------------*/
  public String HoraMinutos (Date dFecha)
  {
    Calendar cal;

    cal = Calendar.getInstance();
    cal.setTime(dFecha);

    return (cal.get( cal.HOUR_OF_DAY ) + ":"+ cal.get( cal.MINUTE ));

  }

  /* --- Formato DD/MM/YYYY --------------------------------*/

  public static String formatoSimple (Date dFecha)
  {
    Calendar cal;

    cal = Calendar.getInstance();
    cal.setTime(dFecha);

    // No zero padding: 1 August 2003 gives "1/8/2003", while formatoHtml gives "01/08/2003".
    return(cal.get( cal.DAY_OF_MONTH ) + "/" +
           (cal.get( cal.MONTH ) + 1 )+ "/" +
           cal.get( cal.YEAR ));

  }

  public static String formatoAMD (Date dFecha)
  {
    Calendar cal;

    cal = Calendar.getInstance();
    cal.setTime( dFecha );

    return(cal.get( cal.YEAR ) + "/" +
          (cal.get( cal.MONTH ) + 1 )+ "/" +
           cal.get( cal.DAY_OF_MONTH ));

  }

  /* --- Formato Base de datos (Oracle) ----------------------*/

  /* Recibe una fecha y la retorna en formato DD/MM/YYYY HH24:MI:SS
     dentro de un to_date de oracle */

    /*Revisar esta función*/
  public String formatoBD (Date dFecha)
  {
    // The Oracle mask must stay in step with the FechaFormEntBD pattern.
    return("to_date('" + FechaFormEntBD.format(dFecha) + "', 'DD/MM/YYYY HH24:MI:SS')");
  }

  /* Método estatico */
  public static String formatoBDStatic (Date dFecha)
  {
    SimpleDateFormat formatoFecha;

    // A new formatter on each call keeps the static method free of shared state.
    formatoFecha         = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");

    return("to_date('" + formatoFecha.format(dFecha) + "', 'DD/MM/YYYY HH24:MI:SS')");
  }

  /* --- Formato 24 Horas  ---------------------- */

  /* Recibe una fecha y la retorna en formato DD/MM/YYYY HH:mm:ss (24 horas) */
  public String formatoTiempo24 (Date dFecha)
  {
    return (FechaFormEntBD.format(dFecha));

  }

  /* --- Suma horas a una fecha  ---------------------- */

  public Date addHoras ( Date dFecha, int iHoras, int iMinutos )
  {
    Calendar cal;

    cal = Calendar.getInstance();
    cal.setTime( dFecha);

    // Negative values subtract; overflowing minutes or hours carry into the day.
    cal.add( cal.HOUR_OF_DAY, iHoras);
    cal.add( cal.MINUTE, iMinutos);

    return cal.getTime();
  }

  public Date addHoras ( Date dFecha, float fTiempo )
  {
    int     iMinutos  = 0;
    int     iHoras    = 0;
    float   fTemp     = 0;

    // The fraction is hundredths of an hour, e.g. 2.5 adds 2 hours and 50 hundredths, which is 30
    // minutes. Negative fractions are dropped, so -1.5 adds -1 hour only.
    iHoras =  (int) fTiempo;

    // La parte decimal se toma como centésimas de hora
    fTemp = ( fTiempo - iHoras ) * 100;

    fTemp = Math.round( fTemp ); // 2.3 da 29.99..., que son 30 centésimas

    if ( fTemp > 0)
    {
      fTemp = (fTemp * 60 ) / 100;
      iMinutos = (int) fTemp;
    }
    else
      iMinutos = 0;

    return addHoras( dFecha, iHoras, iMinutos );

  }

  /*------------------- Recibe una fecha como texto en formato DD/MM/YYYY y la convierte a formato Date -------------------*/

  public Date toDate(String sCampo)
  {

    // The text before the first slash is the day, before the second the month, and after the last
    // the year. Any other shape, including an empty year, gives 1 January 2000. A two-digit year
    // gets 2000 added, so "5/8/03" is 2003. Non-numeric parts throw NumberFormatException.
    int    iSeparador   = 0;    // almacena # de separadores que se han encontrado
    int    iPosicion;           // posicion del carter en la cadena que se est leyendo
    int    iAño;
    int    iMes;
    int    iDia;

    String sAño         = "";
    String sMes         = "";
    String sDia         = "";
    String sTemp        = "";
    Calendar cal = Calendar.getInstance();

    iSeparador = 0;

    for ( iPosicion = 0; iPosicion < sCampo.length(); iPosicion++)
    {
      if ( sCampo.charAt( iPosicion) == '/')
      {
        // si es el primer separador entonces ya tengo el día
        if ( iSeparador == 0 )
          sDia = sTemp;

        // si es el segundo separador entonces ya tengo el mes
        if ( iSeparador == 1 )
          sMes = sTemp;

        // Aumenta la cantidad de separadores encontrados
        iSeparador++;

        // Limpia el string para leer una nueva posicion
        sTemp = "";
      }
      else
        sTemp = sTemp + sCampo.charAt( iPosicion);
    }

    if ( ( !sTemp.equals( "" )))
    {
      sAño = sTemp;
      iSeparador++;
    }

    if ( iSeparador != 3 )
    {
      cal.set( 2000, 0, 1, 0, 0, 0);
      cal.set( Calendar.MILLISECOND, 0);
    }
    else
    {
      iAño = Integer.parseInt( sAño);

      if ( sAño.length() == 2)
        iAño = iAño + 2000;

      // como el mes empieza en 0 siendo enero, le resto 1
      iMes = Integer.parseInt( sMes) -1;
      iDia = Integer.parseInt( sDia);

      // Calendar is lenient by default, so 31/02 rolls into March. Clearing milliseconds makes
      // equal dates compare equal.
      cal.set( iAño, iMes, iDia, 0, 0, 0);
      cal.set( Calendar.MILLISECOND, 0);
    }

    return cal.getTime();

  }

  /*------------------- Nombre de los meses a partir del número -------------------*/

  public static String nombreMes (int iNumMes)
  {

    // Takes a 1-based month; anything outside 1 to 12 returns "".
    switch (iNumMes)
    {
      case 1: return "Enero";

      case 2: return "Febrero";

      case 3: return "Marzo";

      case 4: return "Abril";

      case 5: return "Mayo";

      case 6: return "Junio";

      case 7: return "Julio";

      case 8: return "Agosto";

      case 9: return "Septiembre";

      case 10: return "Octubre";

      case 11: return "Noviembre";

      case 12: return "Diciembre";

      default: return "";
    }

  }


  /*------------------- Nombre de los dias a partir del número -------------------*/

  public static String nombreDia (int iNumDia)
  {

    // Numbering follows Calendar.DAY_OF_WEEK, with 1 for Sunday.
    switch (iNumDia)
    {
      case 1: return "Domingo";

      case 2: return "Lunes";

      case 3: return "Martes";

      case 4: return "Miércoles";

      case 5: return "Jueves";

      case 6: return "Viernes";

      case 7: return "Sabado";

      default: return "";
    }

  }

  /*------------------- Calcula los días entre dos fechas -------------------*/
  public int diasEntreFechas( Date d1, Date d2)
  {
    // There are 86400000 ms in a day. Division truncates, so 23 hours gives 0, and the result is
    // negative when d2 is before d1.
    return ((int) ((d2.getTime() - d1.getTime()) / 86400000));
  }

  /*------------------- Dia de Sistema -------------------*/

  public int getSysDia()
  {

    Calendar dFecha;

    dFecha = Calendar.getInstance();

    return dFecha.get( dFecha.DAY_OF_MONTH );
  }

  /*------------------- Mes de Sistema -------------------*/

  public int getSysMes()
  {

    Calendar dFecha;

    dFecha = Calendar.getInstance();

    // Converts the zero-based Calendar month to 1 to 12.
    return dFecha.get( dFecha.MONTH ) + 1;
  }


  /*------------------- Año de Sistema -------------------*/

  public int getSysAño()
  {

    Calendar dFecha;

    dFecha = Calendar.getInstance();

    return dFecha.get( dFecha.YEAR );
  }

}
