/*
 * Starts the whole desktop client through ClienteDocumentacion.main and drives its windows against
 * a local HTTP service on a free port. It covers the first start writing default configuration and
 * log files, login by typed keystrokes, and the per-user application list and menus. It also
 * covers launching a downloaded application as a separate java process, the log viewer and the
 * about box. After each test every window is disposed, the static application list is emptied and
 * the user's files come back, so tests don't see each other's state. Windows are found by polling
 * Window.getWindows for a showing instance of the wanted class.
 */
package com.priretix.administradorapl.cliente.escritorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.priretix.administradorapl.utilerias.SerializaObjeto;
import com.priretix.administradorapl.webservice.WebserviceAdministrador;
import com.priretix.comun.util.ArchivoConfiguracion;
import com.sun.net.httpserver.HttpServer;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The program from its start, against the stand-in web service: default files, login, the list,
 * running an application, the log and the about box.
 */
public class ClienteDocumentacionTest {

    /**
     * Fixed absolute folder, matching the log path asserted inside Log.properties, so these tests
     * read and write the real files there.
     */
    static final String sRaiz = "/JavaApps/AdministradorAplicaciones/";
    /**
     * Paths relative to sRaiz of the files the client writes when they are absent.
     */
    static final String[] archivos = {"Configuracion.xml", "Log.properties", "Log/logMensajes.out"};
    static HttpServer servidor;
    static String sUrlServidor;

    @BeforeClass
    public static void iniciaServidor() throws Exception {
        servidor = WebserviceAdministrador.inicia(0);
        sUrlServidor = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void detieneServidor() {
        servidor.stop(0);
    }

    // The user's own files are set aside, so that each start writes the default ones.
    @Before
    public void apartaArchivos() {
        for (String sArchivo : archivos) {
            new File(sRaiz + sArchivo).renameTo(new File(sRaiz + sArchivo + ".bak"));
        }
    }

    @After
    public void restauraArchivos() {
        // Reset because infoAplicaciones is static and would otherwise carry one login's
        // applications into the next test.
        ClienteDocumentacionPrincipal.infoAplicaciones = new ArrayList();
        // Every window is disposed, login and main frame included, so esperaVentana in the next
        // test cannot find a leftover one.
        for (Window ventana : Window.getWindows()) ventana.dispose();
        for (String sArchivo : archivos) {
            // Deletes the default written during the test, then moves the backup back. Where there
            // was no backup, renameTo just returns false and the file stays absent.
            new File(sRaiz + sArchivo).delete();
            new File(sRaiz + sArchivo + ".bak").renameTo(new File(sRaiz + sArchivo));
        }
    }

    /**
     * Polls every 50 ms, up to 200 times (about 10 seconds), for a showing window of the given
     * class. Otherwise it fails, naming the class.
     */
    static Window esperaVentana(Class clase) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window ventana : Window.getWindows()) {
                if (clase.isInstance(ventana) && ventana.isShowing()) return ventana;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no se mostró " + clase.getSimpleName());
    }

    static ClienteDocumentacionLogin iniciaPrograma() throws Exception {
        // main runs on its own thread, so the test can keep working while the modal login dialog
        // is up.
        new Thread(() -> ClienteDocumentacion.main(new String[0])).start();
        return (ClienteDocumentacionLogin) esperaVentana(ClienteDocumentacionLogin.class);
    }

    static void tecla(JComponent campo, int iId, int iCodigo, char cTecla) {
        // Events are dispatched on the event thread, and invokeLater runs tasks in the order
        // queued, so the characters arrive in typing order.
        SwingUtilities.invokeLater(() -> campo.dispatchEvent(new KeyEvent(campo, iId, 0, 0, iCodigo, cTecla)));
    }

    // Types in lower case into both fields of the dialog and presses Enter in the password.
    static ClienteDocumentacionPrincipal entra(String sUsuario, String sPassword) throws Exception {
        ClienteDocumentacionLogin login = iniciaPrograma();
        // Set once the login window shows, after the configuration has been read, so the login
        // request goes to the local server instead of the configured address.
        ClienteDocumentacionPrincipal.sParametroUrlWebservice = sUrlServidor
            + "WebserviceAdministradorAplicaciones/services/WebserviceAdministrador?WSDL";
        for (char c : sUsuario.toCharArray()) tecla(login.txtUsuario, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, c);
        for (char c : sPassword.toCharArray()) tecla(login.txtPassword, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, c);
        // Enter in the password field submits. The name is typed in lower case, yet the tests
        // expect it back in upper case, jperez becoming JPEREZ.
        tecla(login.txtPassword, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED);
        // The login dialog closing is the sign that access was granted.
        for (int i = 0; i < 200 && login.isShowing(); i++) Thread.sleep(50);
        assertFalse("no se concedió el acceso", login.isShowing());
        ClienteDocumentacionPrincipal principal = (ClienteDocumentacionPrincipal) esperaVentana(ClienteDocumentacionPrincipal.class);
        // Waits up to 5 seconds until the list model holds one entry per application loaded into
        // infoAplicaciones.
        for (int i = 0; i < 100 && principal.listModel.size() < ClienteDocumentacionPrincipal.infoAplicaciones.size(); i++) {
            Thread.sleep(50);
        }
        return principal;
    }

    @Test
    public void inicioEscribeArchivosYMuestraLogin() throws Exception {
        ClienteDocumentacionLogin login = iniciaPrograma();
        assertTrue(login.isModal());
        assertTrue(login.txtUsuario.isShowing());
        assertTrue(new File(sRaiz + "Aplicaciones").isDirectory());
        assertTrue(new File(sRaiz + "Log").isDirectory());
        assertTrue(new String(Files.readAllBytes(new File(sRaiz + "Log.properties").toPath()))
                   .contains("File=/JavaApps/AdministradorAplicaciones/Log/logMensajes.out\n"));
        // These values come from the default Configuracion.xml, because the user's own file was
        // moved aside.
        assertEquals("PRIRETIX", ClienteDocumentacionPrincipal.sParametroCveEntidad);
        assertEquals("http://servidor.example:8080/WebserviceAdministradorAplicaciones/services/WebserviceAdministrador?WSDL",
                     ClienteDocumentacionPrincipal.sParametroUrlWebservice);
        assertEquals(sRaiz + "Aplicaciones/", ClienteDocumentacionPrincipal.sRutaAplicaciones);
        assertEquals("http://servidor.example:8080/portal/", ClienteDocumentacionPrincipal.sUrlAplicaciones);

        Window principal = esperaVentana(ClienteDocumentacionPrincipal.class);
        Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
        // The main window must be centred. For example, a 1920-pixel screen and an 800-pixel frame
        // give x = (1920 - 800) / 2 = 560.
        assertEquals((pantalla.width - principal.getWidth()) / 2, principal.getX());
        assertEquals((pantalla.height - principal.getHeight()) / 2, principal.getY());
        // A missing file makes getElemento return null, because the parse fails before the record
        // is created.
        assertNull(ArchivoConfiguracion.getElemento(sRaiz + "NoExiste.xml"));
    }

    @Test
    public void loginLlenaLasAplicacionesDelUsuario() throws Exception {
        ClienteDocumentacionPrincipal principal = entra("jperez", "clave1");
        assertEquals("JPEREZ", ClienteDocumentacionPrincipal.sParametroUsuario);
        assertEquals("Bienvenido: Juan Pérez López", principal.lblUsuario.getText());
        assertEquals("101", ClienteDocumentacionPrincipal.sParametroIdPersona);
        // The application names for jperez, in the order the service lists them.
        assertEquals("[Portal de documentos, Archivo general]", principal.listModel.toString());

        Aplicacion aplicacion = (Aplicacion) ClienteDocumentacionPrincipal.infoAplicaciones.get(0);
        assertEquals("portal.jar", aplicacion.sArchivoAplicacion);
        // Functions are keyed by code; DOCUMENTOS grants every right except deletion.
        Funcion funcion = (Funcion) aplicacion.listaFunciones.get("DOCUMENTOS");
        assertTrue(funcion.bAlta && funcion.bBitacora && funcion.bConsulta && funcion.bModificacion);
        assertFalse(funcion.bBaja);
        assertEquals(2, aplicacion.listaFunciones.size());
        // Two top menus are built from the functions; the second holds a submenu whose first item
        // is 'Por área'.
        assertEquals(2, aplicacion.jMenuAplicacion.getMenuCount());
        assertEquals("Documentos", aplicacion.jMenuAplicacion.getMenu(0).getText());
        assertEquals("Consulta", aplicacion.jMenuAplicacion.getMenu(0).getItem(1).getText());
        assertEquals("Por área", ((JMenu) aplicacion.jMenuAplicacion.getMenu(1).getItem(1)).getItem(0).getText());
    }

    @Test
    public void credencialesIncorrectasYServidorAusente() throws Exception {
        String sServicio = "WebserviceAdministradorAplicaciones/services/WebserviceAdministrador";
        // A wrong password gives null, whereas an unreachable server throws RemoteException.
        assertNull(AccesoWebservice.getAplicaciones("JPEREZ", "CLAVE2", "PRIRETIX", sUrlServidor + sServicio));
        HttpServer apagado = WebserviceAdministrador.inicia(0);
        apagado.stop(0);
        try {
            AccesoWebservice.getAplicaciones("JPEREZ", "CLAVE1", "PRIRETIX",
                                             "http://127.0.0.1:" + apagado.getAddress().getPort() + "/" + sServicio);
            throw new AssertionError("sin servidor no hay respuesta");
        }
        catch (java.rmi.RemoteException e) {
        }
    }

    @Test
    public void ejecutaLaAplicacionElegida() throws Exception {
        ClienteDocumentacionPrincipal principal = entra("mgarcia", "clave2");
        File ruta = Files.createTempDirectory("aplicaciones").toFile();
        // Downloads go to a fresh temporary folder and come from the local server's /portal/ path.
        // These are set after login, so they replace the configured values.
        ClienteDocumentacionPrincipal.sRutaAplicaciones = ruta.getPath() + "/";
        ClienteDocumentacionPrincipal.sUrlAplicaciones = sUrlServidor + "portal/";
        // The run button stays disabled until an application is selected.
        assertFalse(principal.btnEjecutaAplicacion.isEnabled());
        SwingUtilities.invokeAndWait(() -> principal.listaAplicaciones.setSelectedIndex(0));
        assertTrue(principal.btnEjecutaAplicacion.isEnabled());
        assertEquals("Portal de documentos", principal.txtAplicacion.getText());

        // invokeLater leaves the test thread free to look for the download dialog that the click
        // opens.
        SwingUtilities.invokeLater(() -> principal.btnEjecutaAplicacion.doClick());
        ClienteDocumentacionObtieneDoc descarga = (ClienteDocumentacionObtieneDoc) esperaVentana(ClienteDocumentacionObtieneDoc.class);
        assertTrue(descarga.cmdSalir.isShowing());
        for (int i = 0; i < 200 && descarga.isShowing(); i++) Thread.sleep(50);
        ProcessHandle proceso = null;
        // For up to 5 seconds, looks for a process whose command line runs the downloaded jar with
        // -jar. The trailing space requires at least one argument after the jar.
        for (int i = 0; i < 100 && proceso == null; i++) {
            Thread.sleep(50);
            proceso = ProcessHandle.allProcesses()
                .filter(p -> p.info().commandLine().orElse("").contains("-jar " + ruta.getPath() + "/portal.jar "))
                .findFirst().orElse(null);
        }
        assertTrue("no se inició la aplicación", proceso != null);
        // Ends the launched application so that it doesn't outlive the test.
        proceso.destroy();
        assertTrue(new File(ruta, "portal.jar").isFile());
        // The client writes portal.jar.datos beside the jar: a serialized JMenuBar holding the
        // application's menus.
        JMenuBar menu = (JMenuBar) new SerializaObjeto().DeserializaObjetodeArchivo(ruta.getPath() + "/portal.jar.datos");
        assertEquals("Documentos", menu.getMenu(0).getText());
    }

    @Test
    public void bitacoraMuestraElIngreso() throws Exception {
        ClienteDocumentacionPrincipal principal = entra("mgarcia", "clave2");
        // Calls the menu handler directly on the event thread with a null event, since no menu
        // item is clicked.
        SwingUtilities.invokeLater(() -> principal.menBitacora_actionPerformed(null));
        ClienteDocumentacionLogger bitacora = (ClienteDocumentacionLogger) esperaVentana(ClienteDocumentacionLogger.class);
        // The log holds the login entry, with the user name in upper case.
        assertTrue(bitacora.txtDocumentoLog.getText().contains("Cliente - El usuario MGARCIA se conectó al sistema"));
        SwingUtilities.invokeAndWait(() -> bitacora.cmdSalir.doClick());
        assertFalse(bitacora.isShowing());
    }

    @Test
    public void acercaDeMuestraElTitulo() throws Exception {
        // A bare main frame without login is enough to open the about box.
        ClienteDocumentacionPrincipal principal = new ClienteDocumentacionPrincipal();
        principal.setVisible(true);
        SwingUtilities.invokeLater(() -> principal.jMenuHelpAbout_actionPerformed(null));
        ClienteDocumentacionPrincipal_AboutBox acerca =
            (ClienteDocumentacionPrincipal_AboutBox) esperaVentana(ClienteDocumentacionPrincipal_AboutBox.class);
        assertEquals("Administrador de aplicaciones", acerca.lblTitulo.getText());
        SwingUtilities.invokeAndWait(() -> acerca.btnAceptar.doClick());
        assertFalse(acerca.isShowing());
    }
}
