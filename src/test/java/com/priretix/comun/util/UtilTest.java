/*
 * Checks FormatoNumero's grouped decimal output and ValidaCadena's removal of quotes and of a
 * given character. It also checks ValidaSTD's validation of XML text against an internal DTD, and
 * ConvierteBinario's rendering of bytes as three-digit decimals.
 */
package com.priretix.comun.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import org.junit.Test;

/**
 * Numbers, text, XML against a DTD and bytes as text.
 */
public class UtilTest {

    @Test
    public void numeroDecimales() {
        Locale local = Locale.getDefault();
        // The US locale fixes the separators as ',' and '.'; the finally block restores the
        // previous default for later tests.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("1,234.50", new FormatoNumero().numeroDecimales(1234.5f, 2));
            // Rounded to the requested places: 2/3 to three places gives 0.667.
            assertEquals("0.667", new FormatoNumero().numeroDecimales(2.0 / 3, 3));
        }
        finally {
            Locale.setDefault(local);
        }
    }

    @Test
    public void quitaCaracteres() {
        assertEquals("dOrsay 1", ValidaCadena.SinComillas("d'Orsay '1'"));
        assertEquals("abc", ValidaCadena.quitarCaracter("-a-b--c-", "-"));
    }

    @Test
    public void validaContraDtd() {
        String sDtd = "<!DOCTYPE nota [<!ELEMENT nota (para+)><!ELEMENT para (#PCDATA)>]>";
        assertTrue(new ValidaSTD().isXmlValido(sDtd, "<nota><para>¡hola, señor!</para></nota>"));
        // An element the DTD does not declare makes the document invalid.
        assertFalse(new ValidaSTD().isXmlValido(sDtd, "<nota><de>hola</de></nota>"));
        // Malformed XML, here an unclosed para, also gives false rather than an exception.
        assertFalse(new ValidaSTD().isXmlValido(sDtd, "<nota><para>hola</nota>"));
    }

    @Test
    public void bytesComoTexto() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write(7);
        bytes.write(65);
        bytes.write(200);
        // Each byte is written as three unsigned decimal digits: 7 gives 007, 65 gives 065, and
        // 200 gives 200 even though the stored byte is negative.
        assertEquals("007065200", new ConvierteBinario().toString(bytes));
    }
}
