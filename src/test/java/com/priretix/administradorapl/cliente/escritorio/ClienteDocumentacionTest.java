package com.priretix.administradorapl.cliente.escritorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.priretix.comun.util.ArchivoConfiguracion;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

/**
 * The start: default files written where missing, settings read, main window centred, login over it.
 */
public class ClienteDocumentacionTest {

    static final String sRaiz = "/JavaApps/AdministradorAplicaciones/";

    static Window esperaVentana(Class clase) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window ventana : Window.getWindows()) {
                if (clase.isInstance(ventana) && ventana.isShowing()) return ventana;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no se mostró " + clase.getSimpleName());
    }

    @Test
    public void inicioEscribeArchivosYMuestraLogin() throws Exception {
        String[] archivos = {"Configuracion.xml", "Log.properties"};
        for (String sArchivo : archivos) {
            new File(sRaiz + sArchivo).renameTo(new File(sRaiz + sArchivo + ".bak"));
        }
        try {
            new Thread(() -> ClienteDocumentacion.main(new String[0])).start();
            ClienteDocumentacionLogin login = (ClienteDocumentacionLogin) esperaVentana(ClienteDocumentacionLogin.class);
            assertTrue(login.isModal());
            assertTrue(new File(sRaiz + "Aplicaciones").isDirectory());
            assertTrue(new File(sRaiz + "Log").isDirectory());
            assertTrue(new File(sRaiz + "Log.properties").isFile());
            assertEquals("PRIRETIX", ClienteDocumentacionPrincipal.sParametroCveEntidad);
            assertEquals("http://servidor.example:8080/WebserviceAdministradorAplicaciones/services/WebserviceAdministrador?WSDL",
                         ClienteDocumentacionPrincipal.sParametroUrlWebservice);
            assertEquals(sRaiz + "Aplicaciones/", ClienteDocumentacionPrincipal.sRutaAplicaciones);
            assertEquals("http://servidor.example:8080/portal/", ClienteDocumentacionPrincipal.sUrlAplicaciones);

            Frame principal = (Frame) esperaVentana(ClienteDocumentacionPrincipal.class);
            Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
            assertEquals((pantalla.width - principal.getWidth()) / 2, principal.getX());
            assertEquals((pantalla.height - principal.getHeight()) / 2, principal.getY());

            ClienteDocumentacionPrincipal.infoAplicaciones = new ArrayList();
            login.hide();
            principal.dispose();
        }
        finally {
            for (String sArchivo : archivos) {
                File respaldo = new File(sRaiz + sArchivo + ".bak");
                if (respaldo.exists()) {
                    new File(sRaiz + sArchivo).delete();
                    respaldo.renameTo(new File(sRaiz + sArchivo));
                }
            }
        }
    }

    @Test
    public void configuracionIlegibleDaNull() {
        assertNull(ArchivoConfiguracion.getElemento(sRaiz + "NoExiste.xml"));
    }
}
