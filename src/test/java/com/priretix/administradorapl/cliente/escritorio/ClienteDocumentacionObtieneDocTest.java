/*
 * Drives the application-download dialog against a local HTTP server on a free port. It checks
 * that the dialog installs a missing jar, leaves a current one alone, replaces an older one, and
 * reports a missing file or an unreachable server. It also checks that a partial file is deleted
 * when the user quits mid-download. Settings pass through static fields of
 * ClienteDocumentacionPrincipal, which descarga sets before building each dialog. Each case then
 * polls until its predicate holds; a successful download is recognised by
 * sRutaAplicacionParaEjecutarse holding the local jar's path.
 */
package com.priretix.administradorapl.cliente.escritorio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.priretix.administradorapl.webservice.WebserviceAdministrador;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The download dialog against the stand-in's /portal/: install, update, leave, or report.
 */
public class ClienteDocumentacionObtieneDocTest {

    static HttpServer servidor;
    static File ruta;

    @BeforeClass
    public static void iniciaServidor() throws Exception {
        // Port 0 lets the system choose a free port, which the tests read back through getAddress.
        servidor = WebserviceAdministrador.inicia(0);
        // A fresh temporary folder, so the first download in a run always finds no local copy.
        ruta = Files.createTempDirectory("aplicaciones").toFile();
        ClienteDocumentacionPrincipal.sRutaAplicaciones = ruta.getPath() + "/";
    }

    @AfterClass
    public static void detieneServidor() {
        servidor.stop(0);
    }

    static ClienteDocumentacionObtieneDoc descarga(String sUrl, String sArchivo,
                                                   Predicate<ClienteDocumentacionObtieneDoc> fin) throws Exception {
        ClienteDocumentacionPrincipal.sUrlAplicaciones = sUrl;
        ClienteDocumentacionPrincipal.sArchivoAplicacion = sArchivo;
        // Cleared first, so a predicate watching this field cannot be satisfied by the value an
        // earlier download left.
        ClienteDocumentacionPrincipal.sRutaAplicacionParaEjecutarse = "";
        ClienteDocumentacionObtieneDoc dialogo = new ClienteDocumentacionObtieneDoc();
        // Polls every 50 ms, up to 200 times (about 10 seconds). If the predicate never holds, the
        // assertion reports the dialog's operation text.
        for (int i = 0; i < 200 && !fin.test(dialogo); i++) Thread.sleep(50);
        assertTrue(dialogo.txtOperacion.getText(), fin.test(dialogo));
        return dialogo;
    }

    @Test
    public void instalaActualizaODejaLaAplicacion() throws Exception {
        String sUrl = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/portal/";
        File remoto = new File("stubs/portal/portal.jar");
        File local = new File(ruta, "portal.jar");
        Predicate<ClienteDocumentacionObtieneDoc> lista = d -> ClienteDocumentacionPrincipal.sRutaAplicacionParaEjecutarse.equals(local.getPath());

        ClienteDocumentacionObtieneDoc dialogo = descarga(sUrl, "portal.jar", lista);
        assertTrue(dialogo.txtOperacion.getText().contains("no existe localmente, se procede a instalarla"));
        assertArrayEquals(Files.readAllBytes(remoto.toPath()), Files.readAllBytes(local.toPath()));
        // Dates are compared in whole seconds, because the Last-Modified header has no
        // milliseconds.
        assertEquals(remoto.lastModified() / 1000, local.lastModified() / 1000);

        dialogo = descarga(sUrl, "portal.jar", lista);
        assertTrue(dialogo.txtOperacion.getText().contains("no necesita reinstalarse"));

        // The local copy gets different contents dated one hour (3,600,000 ms) before the server's
        // copy, so the dialog must download it again.
        Files.write(local.toPath(), new byte[] {1, 2, 3});
        local.setLastModified(remoto.lastModified() - 3600000);
        dialogo = descarga(sUrl, "portal.jar", lista);
        assertTrue(dialogo.txtOperacion.getText().contains("servidor es más nueva que la local"));
        assertArrayEquals(Files.readAllBytes(remoto.toPath()), Files.readAllBytes(local.toPath()));
    }

    @Test
    public void reportaLaAplicacionQueFaltaOElServidorAusente() throws Exception {
        String sUrl = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/portal/";
        descarga(sUrl, "archivo.jar", d -> d.txtOperacion.getText().contains("No se encontró la aplicación: archivo.jar en el servidor"));
        // A server started and at once stopped leaves a port where nothing listens, which gives
        // the communication failure.
        HttpServer apagado = WebserviceAdministrador.inicia(0);
        apagado.stop(0);
        sUrl = "http://127.0.0.1:" + apagado.getAddress().getPort() + "/portal/";
        descarga(sUrl, "portal.jar", d -> d.txtOperacion.getText().contains("problemas de comunicación"));
        // A failed download must leave nothing for the client to run.
        assertEquals("", ClienteDocumentacionPrincipal.sRutaAplicacionParaEjecutarse);
    }

    @Test
    public void salirDuranteLaDescargaNoDejaUnArchivoAMedias() throws Exception {
        HttpServer lento = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler announces 400,000 bytes and then writes them, so the dialog can be caught
        // with its progress above zero.
        lento.createContext("/", x -> {
            x.sendResponseHeaders(200, 400000);
            x.getResponseBody().write(new byte[400000]);
            x.close();
        });
        lento.start();
        File local = new File(ruta, "grande.jar");
        ClienteDocumentacionObtieneDoc dialogo = descarga("http://127.0.0.1:" + lento.getAddress().getPort() + "/",
                                                          "grande.jar", d -> d.tareaBajaArchivo.getCurrent() > 0);
        // Salir is clicked on the event thread, as Swing requires. The loop then gives the dialog
        // up to 5 seconds to remove the partial grande.jar.
        SwingUtilities.invokeAndWait(() -> dialogo.cmdSalir.doClick());
        for (int i = 0; i < 100 && local.exists(); i++) Thread.sleep(50);
        lento.stop(0);
        assertFalse(local.exists());
        assertEquals("", ClienteDocumentacionPrincipal.sRutaAplicacionParaEjecutarse);
    }
}
