/*
 * Checks that FormaFecha reads 05/08/2003 as day index 4, month index 7 and year value 3.
 */
package com.priretix.comun.html;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormaFechaTest {

    @Test
    public void leeDiaMesYAño() {
        FormaFecha fecha = new FormaFecha("05/08/2003");
        assertEquals(4, fecha.getDiaForma());
        assertEquals(7, fecha.getMesForma());
        assertEquals(3, fecha.getAñoForma());
    }
}
