/*
 * Checks Fecha's text formats, hour arithmetic, dd/MM/yyyy parsing, Spanish month and day names,
 * and day counts, all against one local date built by fecha(). Expected dates use the default time
 * zone with milliseconds cleared, so equality holds to the second.
 */
package com.priretix.comun.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class FechaTest {

    /**
     * iMes is 1-based and becomes Calendar's 0-based month by subtracting one.
     */
    static Date fecha(int iAño, int iMes, int iDia, int iHora, int iMinuto, int iSegundo) {
        Calendar cal = Calendar.getInstance();
        cal.set(iAño, iMes - 1, iDia, iHora, iMinuto, iSegundo);
        // Calendar.getInstance carries the current milliseconds and set(...) leaves them
        // untouched, so they are cleared here for dates to compare equal.
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    // Viernes 1 de agosto de 2003, 10:05:09
    final Date dFecha = fecha(2003, 8, 1, 10, 5, 9);
    final Fecha fecha = new Fecha();

    @Test
    public void formatos() {
        assertEquals("01/08/2003", fecha.formatoHtml(dFecha));
        assertEquals("Viernes 1 de agosto, 2003", Fecha.formatoCorporativo(dFecha));
        assertEquals("Viernes 1 de agosto, 2003 10:5", fecha.formatoCorporativoHora(dFecha));
        assertEquals("10:5", fecha.HoraMinutos(dFecha));
        assertEquals("1/8/2003", Fecha.formatoSimple(dFecha));
        assertEquals("2003/8/1", Fecha.formatoAMD(dFecha));
        assertEquals("to_date('01/08/2003 10:05:09', 'DD/MM/YYYY HH24:MI:SS')", fecha.formatoBD(dFecha));
        assertEquals(fecha.formatoBD(dFecha), Fecha.formatoBDStatic(dFecha));
        assertEquals("01/08/2003 10:05:09", fecha.formatoTiempo24(dFecha));
    }

    @Test
    public void sumaHoras() {
        // 13 hours and 90 minutes after 10:05:09 is 00:35:09 on the next day.
        assertEquals(fecha(2003, 8, 2, 0, 35, 9), fecha.addHoras(dFecha, 13, 90));
        // La parte decimal son centésimas de hora: 2.5 son 2 horas y 30 minutos
        assertEquals(fecha(2003, 8, 1, 12, 35, 9), fecha.addHoras(dFecha, 2.5f));
        // 0.3 of an hour is 18 minutes, so 10:05:09 plus 2 h 18 min gives 12:23:09.
        assertEquals(fecha(2003, 8, 1, 12, 23, 9), fecha.addHoras(dFecha, 2.3f));
        // A negative value moves back: -1.5 is expected to give 09:05:09, one hour earlier with
        // the minutes unchanged.
        assertEquals(fecha(2003, 8, 1, 9, 5, 9), fecha.addHoras(dFecha, -1.5f));
    }

    @Test
    public void leeTextoDDMMYYYY() {
        assertEquals(fecha(2003, 8, 5, 0, 0, 0), fecha.toDate("05/08/2003"));
        // Missing zero padding and a two-digit year are accepted: 5/8/03 reads as 5 August 2003.
        assertEquals(fecha(2003, 8, 5, 0, 0, 0), fecha.toDate("5/8/03"));
        // Text not in dd/MM/yyyy form, or lacking the year, gives 1 January 2000 at midnight
        // instead of an error.
        assertEquals(fecha(2000, 1, 1, 0, 0, 0), fecha.toDate("2003-08-05"));
        assertEquals(fecha(2000, 1, 1, 0, 0, 0), fecha.toDate("05/08/"));
    }

    @Test
    public void nombresYDias() {
        assertEquals("Agosto", Fecha.nombreMes(8));
        // Numbers outside the range give an empty name, not an exception.
        assertEquals("", Fecha.nombreMes(13));
        // Days are numbered from Sunday as 1, so 4 is Wednesday.
        assertEquals("Miércoles", Fecha.nombreDia(4));
        assertEquals("", Fecha.nombreDia(0));
        // The sign follows the argument order: 36 h 55 min forward gives 1, and exactly one day
        // back gives -1.
        assertEquals(1, fecha.diasEntreFechas(dFecha, fecha(2003, 8, 2, 23, 0, 0)));
        assertEquals(-1, fecha.diasEntreFechas(fecha(2003, 8, 2, 10, 5, 9), dFecha));
    }
}
