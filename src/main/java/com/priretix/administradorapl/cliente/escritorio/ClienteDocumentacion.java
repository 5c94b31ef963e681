package com.priretix.administradorapl.cliente.escritorio;

import com.incors.plaf.kunststoff.KunststoffLookAndFeel;
import com.priretix.comun.bd.Registro;
import com.priretix.comun.util.ArchivoConfiguracion;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileWriter;
import java.util.Iterator;

import javax.swing.UIManager;

/**
 * Startup builds the directories and default files, reads the configuration and shows the main
 * window. It then asks for credentials and fills the application list.
 */
public class ClienteDocumentacion {

    /**
     * When false, the frame keeps its preset size and is only validated, not packed.
     */
    boolean packFrame = false;

    //Construct the application
    public ClienteDocumentacion()
    {
        // Directories must be prepared first. That step writes a default Configuracion.xml when
        // none exists, so the read below normally finds data. Any error is only printed.
        try
        {
			// SE GENERAN LOS DIRECTORIOS DEL ADMINISTRADOR DE DOCUMENTOS
            inicializaDirectorios();

            // SE LEE EL ARCHIVO DE CONFIGURACION
            Registro registro = ArchivoConfiguracion.getElemento("/JavaApps/AdministradorAplicaciones/Configuracion.xml");

            // SI HAY DATOS DE CONFIGURACION, ENTONCES SE MUESTRA EL PROGRAMA
            if(registro != null)
            {
                // SE INICIALIZA LA PANTALLA PRINCIPAL
                ClienteDocumentacionPrincipal frame = new ClienteDocumentacionPrincipal();

                // Validate frames that have preset sizes
                // Pack frames that have useful preferred size info, e.g. from their layout
                if (packFrame)
                    frame.pack();
                else
                    frame.validate();

                //Center the window
                Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                // Clamping to the screen keeps the centring offsets from going negative. For
                // example, a 1024-wide screen and an 800-wide frame give x = (1024-800)/2 = 112.
                Dimension frameSize = frame.getSize();
                if (frameSize.height > screenSize.height)
                    frameSize.height = screenSize.height;
                if (frameSize.width > screenSize.width)
                    frameSize.width = screenSize.width;
                frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
                frame.setVisible(true);

				// SE OBTIENEN LOS PARAMETROS DE OPERACION
				ClienteDocumentacionPrincipal.sParametroCveEntidad = (String) registro.getDefCampo("clave-entidad");
				// These must be set before the login dialog opens, because its accept handler
				// sends the entity key and this URL to the service.
				ClienteDocumentacionPrincipal.sParametroUrlWebservice = (String) registro.getDefCampo("url-webservice");
				ClienteDocumentacionPrincipal.sUrlAplicaciones = (String) registro.getDefCampo("url-aplicaciones");
				ClienteDocumentacionPrincipal.sRutaAplicaciones = (String) registro.getDefCampo("ruta-aplicaciones");

				// SE SOLICITAN LAS CREDENCIALES DE ACCESO
				ClienteDocumentacionLogin loginDialog = new ClienteDocumentacionLogin();
				Dimension d = loginDialog.getPreferredSize();
				Dimension frameSize2 = frame.getSize();
				Point loc = frame.getLocation();
				// Centres the dialog over the frame: half the size difference plus the frame's
				// screen position.
				loginDialog.setLocation(((frameSize2.width - d.width) / 2) + loc.x, ((frameSize2.height - d.height) / 2) + loc.y);
				// Modal, so show() blocks until the dialog is hidden. That only happens after a
				// successful login, because closing the dialog exits the program.
				loginDialog.setModal(true);
				loginDialog.pack();
				loginDialog.show();

				// SE ASIGNAN LAS VARIABLES GLOBALES DE USUARIO Y CLAVE
				ClienteDocumentacionPrincipal.sParametroUsuario = loginDialog.txtUsuario.getText();
				ClienteDocumentacionPrincipal.sParametroPassword = String.valueOf(loginDialog.txtPassword.getPassword());
				loginDialog.dispose();

				// SE CARGA LA INFORMACION DE LA PANTALLA PRINCIPAL
				frame.lblUsuario.setText("Bienvenido: "+ClienteDocumentacionPrincipal.sParametroNomUsuario);
				// infoAplicaciones is non-null here because the dialog hides itself only after a
				// non-null result.
				Iterator elementos = ClienteDocumentacionPrincipal.infoAplicaciones.iterator();
				// Held true only while the loop below fills the list.
				frame.bProcesoModificaLista = true;
				while(elementos.hasNext())
				{
					Aplicacion infoAplicacion = (Aplicacion) elementos.next();
					frame.listModel.addElement(infoAplicacion.sNomAplicacion);
				}
				frame.bProcesoModificaLista = false;
			}

		}
		catch(Exception e)
		{
		    e.printStackTrace();
		}
	}


	//Main method
	public static void main(String[] args)
	{
        try
        {
            // Set before any window is built, so every component uses this look and feel.
            UIManager.setLookAndFeel(new KunststoffLookAndFeel());
		    new ClienteDocumentacion();
		} 
		catch(Exception e)
		{
		    e.printStackTrace();
		}
	}



	// INICIALIZA EL ADMINISTRADOR DE DOCUMENTOS
	public void inicializaDirectorios()
	{
        try
        {
            // SE VERIFICA SI EXISTE LA ESTRUCTURA DE DIRECTORIOS PARA
            // EL FUNCIONAMIENTO DEL ADMINISTRADOR DE DOCUMENTOS Y SE CREA
            // LA QUE FALTE

            // ESTRUCTURA DE DIRECTORIOS
            // raizDirectorioPrograma ------> /JavaApps
            // raizDirectorioEmpresas ------> /JavaApps/AdministradorAplicaciones

            // CARPETA APLICACIONES
            File directorio = new File("/JavaApps");
            // mkdir creates one level at a time, so each parent is made before its child. Existing
            // entries are left untouched.
            if(directorio.exists() == false) directorio.mkdir();

            directorio = new File("/JavaApps/AdministradorAplicaciones");
            if(directorio.exists() == false) directorio.mkdir();

            // ARCHIVO CONFIGURACION
            File archivo = new File("/JavaApps/AdministradorAplicaciones/Configuracion.xml");
            // Written only when missing, so edits to the file survive later starts.
            if(archivo.exists() == false)
            {
                // SE GENERA EL ARCHIVO DE CONFIGURACION POR DEFAULT
                FileWriter arch = new FileWriter("/JavaApps/AdministradorAplicaciones/Configuracion.xml");
                arch.write("<?xml version=\"1.0\" encoding=\"us-ascii\"?>\n");
                arch.write("<Configuracion>\n");
                arch.write("\t<clave-entidad>PRIRETIX</clave-entidad>\n");
                arch.write("\t<url-webservice>http://servidor.example:8080/WebserviceAdministradorAplicaciones/services/WebserviceAdministrador?WSDL</url-webservice>\n");
                arch.write("\t<ruta-aplicaciones>/JavaApps/AdministradorAplicaciones/Aplicaciones/</ruta-aplicaciones>\n");
                arch.write("\t<url-aplicaciones>http://servidor.example:8080/portal/</url-aplicaciones>\n");
                arch.write("</Configuracion>\n");
                arch.close();
            }

            // ARCHIVO DE CONFIGURACION DE BITACORAS
            archivo = new File("/JavaApps/AdministradorAplicaciones/Log.properties");
            if(archivo.exists() == false)
            {
                // SE GENERA EL ARCHIVO DE CONFIGURACION POR DEFAULT
                FileWriter arch = new FileWriter("/JavaApps/AdministradorAplicaciones/Log.properties");
                arch.write("# CONFIGURA EL LOG PARA LOS MENSAJES DE INFRAESTRUCTURA\n");
                arch.write("log4j.logger.Cliente=DEBUG, Infraestructura\n");
                arch.write("log4j.appender.Infraestructura=org.apache.log4j.RollingFileAppender\n");
                arch.write("log4j.appender.Infraestructura.File=/JavaApps/AdministradorAplicaciones/Log/logMensajes.out\n");
                arch.write("log4j.appender.Infraestructura.MaxFileSize=100KB\n");
                arch.write("log4j.appender.Infraestructura.MaxBackupIndex=2\n");
                arch.write("log4j.appender.Infraestructura.layout=org.apache.log4j.PatternLayout\n");
                arch.write("log4j.appender.Infraestructura.layout.ConversionPattern=%d{dd MMM yyyy HH:mm:ss} %-5p %c - %m%n\n");
                arch.close();
            }

            // Log must exist before the first log message, which is written when Aceptar is
            // pressed in the login dialog.
            directorio = new File("/JavaApps/AdministradorAplicaciones/Aplicaciones");
            if(directorio.exists() == false) directorio.mkdir();

            directorio = new File("/JavaApps/AdministradorAplicaciones/Log");
            if(directorio.exists() == false) directorio.mkdir();

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
