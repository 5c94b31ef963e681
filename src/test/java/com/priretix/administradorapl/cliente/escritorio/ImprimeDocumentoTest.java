/*
 * Runs ImprimeDocumento against the program at stubs/acrobat/acroread, printing a file and then
 * starting the reader hidden. It then polls the impresiones.txt record until both actions appear
 * in it.
 */
package com.priretix.administradorapl.cliente.escritorio;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Printing through the reader, here the stand-in in stubs/acrobat.
 */
public class ImprimeDocumentoTest {

    @Test
    public void imprimeYArrancaElLectorOculto() throws Exception {
        // The record is looked for in TMPDIR when that is set, else in /tmp.
        String sTemporal = System.getenv("TMPDIR") != null ? System.getenv("TMPDIR") : "/tmp";
        File registro = new File(sTemporal, "impresiones.txt");
        // Removed first, so lines from an earlier run cannot satisfy the checks.
        registro.delete();
        String sLector = new File("stubs/acrobat/acroread").getAbsolutePath();
        ImprimeDocumento impresion = new ImprimeDocumento();
        impresion.imprime(sLector, "/tmp/reporte.pdf", 500);
        impresion.inicializaAcrobatReader(sLector);
        String sLineas = "";
        // Waits up to 5 seconds, 50 ms at a time, rereading the whole file on each pass.
        for (int i = 0; i < 100 && !sLineas.contains("iniciado oculto"); i++) {
            Thread.sleep(50);
            sLineas = registro.exists() ? new String(Files.readAllBytes(registro.toPath())) : "";
        }
        assertTrue(sLineas, sLineas.contains("impreso: /tmp/reporte.pdf\n"));
        assertTrue(sLineas, sLineas.contains("iniciado oculto\n"));
    }
}
