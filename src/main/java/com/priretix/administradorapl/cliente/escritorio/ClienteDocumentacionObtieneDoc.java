/*
 * Shows a dialog that, 700 ms after it is built, checks the server copy of the application named
 * by ClienteDocumentacionPrincipal's static fields and then either downloads it or keeps the local
 * copy. The check runs in a SwingWorker started by cmdDocumentos_actionPerformed. It compares the
 * server's Last-Modified time with the local file's modification time and, when a download is
 * needed, configures and starts tareaBajaArchivo. A 50 ms timer copies the task's progress into
 * the bar and closes the dialog 1.5 s after the task reports done. Each outcome of the check ends
 * in dispose(), either directly or from that timer, which lets a caller blocked on a modal show()
 * continue.
 */
package com.priretix.administradorapl.cliente.escritorio;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;

/**
Esta clase obtiene actualiza o instala de nuevo la aplicación que necesita el usuario
 */
public class ClienteDocumentacionObtieneDoc extends JDialog
{
  static org.apache.log4j.Logger logger = Logger.getLogger("Cliente");
  /**
   * The worker configures and starts this task, the progress timer polls it and cmdSalir stops it.
   */
  LongTask tareaBajaArchivo = new LongTask(0);
  Timer timerBarraEstado;
  Timer timerAdministradorInstalacion;
	JPanel pnlBase = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel pnlBotones = new JPanel();
  JButton cmdSalir = new JButton();
  JPanel pnlPrincipal = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  /**
   * The maximum first comes from the task built with 0. jbInit resets it to 0, and the worker sets
   * the real maximum once the file length is known.
   */
  JProgressBar prgEspera = new JProgressBar(0,tareaBajaArchivo.getLengthOfTask() );
  JLabel lblProgreso = new JLabel();
  JLabel lblOperacionActual = new JLabel();
  JScrollPane pnlScrooll = new JScrollPane();
  JTextArea txtOperacion = new JTextArea();

  /**
   * A failure in jbInit is only printed, so the dialog can still be shown partly built. Building
   * also starts the 700 ms timer that launches the check.
   */
  public ClienteDocumentacionObtieneDoc(Frame frame, String title, boolean modal)
	{
		super(frame, title, modal);
		try
    {
      jbInit();
      pack();
    }
		catch (Exception e)
    {
      e.printStackTrace();
		}
  }
	/**
	 * The dialog has no owner, an empty title and is not modal; ClienteDocumentacionPrincipal
	 * calls setModal(true) before showing it.
	 */
	public ClienteDocumentacionObtieneDoc()
	{
		this(null, "", false);
	}

	private void jbInit() throws Exception
	{
		getContentPane().add(pnlBase);
    pnlBase.setLayout(borderLayout1);
    pnlBase.setSize(400, 530);
    // pack() sizes the window from this preferred 400 by 370, not from the 530 height set just
    // above.
    pnlBase.setPreferredSize( new Dimension(400,370 ) );
    getContentPane().setBackground(SystemColor.control);
    // Closing the window this way disposes it without stopping the timers or the task, unlike the
    // Salir button.
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Obteniendo la última versión de la aplicación...");
    cmdSalir.setVerifyInputWhenFocusTarget(true);
    cmdSalir.setText("Salir");
    cmdSalir.addActionListener(new ClienteDocumentacionObtieneDoc_cmdSalir_actionAdapter(this));
    pnlBotones.setBorder(BorderFactory.createEtchedBorder());
    pnlBotones.add(cmdSalir, null);
    lblProgreso.setText("Progreso");
    lblOperacionActual.setText("Operacion actual");
    txtOperacion.setFont(new Font("Dialog", Font.PLAIN, 10));
    txtOperacion.setEditable(false);
    pnlScrooll.getViewport().add(txtOperacion, null);
    prgEspera.setMaximum(0);
    prgEspera.setString("0%");
    prgEspera.setStringPainted(true);
    pnlPrincipal.setLayout(xYLayout1);
    pnlPrincipal.add(lblOperacionActual,     new XYConstraints(13, 20, -1, -1));
    pnlPrincipal.add(pnlScrooll,  new XYConstraints(12, 40, 373, 200));
    pnlPrincipal.add(lblProgreso,  new XYConstraints(11, 260, -1, -1));
    pnlPrincipal.add(prgEspera,         new XYConstraints(85, 260, 290, 21));
    pnlBase.add(pnlPrincipal,  BorderLayout.CENTER);
    pnlBase.add(pnlBotones, BorderLayout.SOUTH);

    // Polls the task every 50 ms, which is 20 updates a second. The task's message replaces the
    // bar text, so "0%" shows only until the first tick.
    timerBarraEstado = new Timer(50,new ActionListener()
    {
        public void actionPerformed(ActionEvent evt)
        {
          prgEspera.setValue(tareaBajaArchivo.getCurrent());
          prgEspera.setString(tareaBajaArchivo.getMessage());
          if (tareaBajaArchivo.isDone())
          {
            // The poller stops before the close timer starts, so a finished task schedules only
            // one dispose.
            timerBarraEstado.stop();
            //espera 1.5 segundos sin detener el repintado de la ventana
            Timer timerCierre = new Timer(1500, new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                  dispose();
                }
            } );
            // Without this, the 1500 ms timer would call dispose() again every 1.5 s.
            timerCierre.setRepeats(false);
            timerCierre.start();
          }
        }
    } );

// Delays the check 700 ms so the dialog can appear first. The listener stops the timer itself
// because Swing timers repeat by default.
timerAdministradorInstalacion = new Timer(700,new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        cmdDocumentos_actionPerformed(null);
        timerAdministradorInstalacion.stop();
      }
  } );
    timerAdministradorInstalacion.start();
  }

  /**
   * Stops both timers before disposing so neither fires into a closed dialog. Within the first 700
   * ms this also prevents the check from starting. A check already running in the worker is not
   * stopped here.
   */
  void cmdSalir_actionPerformed(ActionEvent e)
  {
    timerBarraEstado.stop();
    timerAdministradorInstalacion.stop();
    tareaBajaArchivo.stop();
    dispose();
  }

  /**
   * The event is unused; the startup timer calls this with null.
   */
  void cmdDocumentos_actionPerformed(ActionEvent e)
  {
    // All network work, file checks and waits run inside construct(), which worker.start() below
    // sets off.
    SwingWorker worker = new SwingWorker()
    {
      public Object construct()
      {
        try
        {
          URL url;
          URLConnection conexion;
          Date dFechaAplicacionWeb = new Date();
          Date dFechaAplicacionLocal = new Date();
    
          //Obtiene la fecha de la última modificación de la aplicación del
          //web para compararla con la del directorio local
            txtOperacion.append("Buscando la última versión de la aplicación en el servidor\n");
            logger.info("Buscando la última versión de la aplicación en el servidor");
            // The URL is a plain concatenation of base URL and file name, so any separator between
            // them must already be in one of the two strings.
            url = new URL(ClienteDocumentacionPrincipal.sUrlAplicaciones+ClienteDocumentacionPrincipal.sArchivoAplicacion);
            conexion = url.openConnection();
            conexion.connect();

            // A missing Content-Length header is treated as "not on the server". The same header
            // later sets the download length.
            if (conexion.getHeaderField("Content-Length")!=null)
            {
              txtOperacion.append("Se encontró la aplicación: " + ClienteDocumentacionPrincipal.sArchivoAplicacion +"\n");
              logger.info("Se encontró la aplicación: " + ClienteDocumentacionPrincipal.sArchivoAplicacion);
              txtOperacion.append("tamaño en bytes: " + conexion.getHeaderField("Content-Length") +"\n");
              logger.info("tamaño en bytes: " + conexion.getHeaderField("Content-Length"));
              // URLConnection gives 0 when the server sends no date. The web date is then the
              // epoch, no existing local file is older, and the local copy is kept.
              dFechaAplicacionWeb.setTime(conexion.getLastModified());
              txtOperacion.append("última modificación: " + dFechaAplicacionWeb +"\n");
              logger.info("última modificación: " + dFechaAplicacionWeb);
              File fArchivo = new File(ClienteDocumentacionPrincipal.sRutaAplicaciones+ClienteDocumentacionPrincipal.sArchivoAplicacion);
              if (fArchivo.exists())
              {
                //Verificando la fecha de la versión local y se compara con la
                //del directorio del web, si esta última es posterior entonces
                //se actualiza el archivo local, y si el directorio del web es
                //igual o anterior entonces se ejecuta la versión del directorio local.
                txtOperacion.append("Verificando fechas de la aplicacíón local y la del servidor\n");
                logger.info("Verificando fechas de la aplicacíón local y la del servidor");
                dFechaAplicacionLocal.setTime(fArchivo.lastModified());
                // Only a strictly older local file triggers a download. For example, a local time
                // one second before the server's leads to a download, while the same millisecond
                // keeps the local copy.
                if ( dFechaAplicacionLocal.before(dFechaAplicacionWeb) )
                {
                  txtOperacion.append("La aplicación del servidor es más nueva que la local\n");
                  txtOperacion.append("Se procede a instalarla localmente\n");
                  logger.info("La aplicación del servidor es más nueva que la local");
                  logger.info("Se procede a instalarla localmente");
                  // parseInt throws on a non-numeric header or one above 2147483647, and the catch
                  // below reports that as a communication problem.
                  tareaBajaArchivo.setDuracion( Integer.parseInt(conexion.getHeaderField("Content-Length")) );
                  tareaBajaArchivo.url = url;
                  tareaBajaArchivo.sAplicacionLocal = ClienteDocumentacionPrincipal.sRutaAplicaciones+ClienteDocumentacionPrincipal.sArchivoAplicacion;
                  tareaBajaArchivo.dFechaCreacion = dFechaAplicacionWeb;
                  // The bar's maximum is read only after setDuracion, so it reflects the new
                  // length.
                  prgEspera.setMaximum(tareaBajaArchivo.getLengthOfTask());

                  // Here the worker does not dispose. The polling timer does it once isDone()
                  // returns true.
                  tareaBajaArchivo.go();
                  timerBarraEstado.start();
                }
                else
                {
                  txtOperacion.append("La aplicación no necesita reinstalarse\n");
                  logger.info("La aplicación no necesita reinstalarse");
                  // This is the only place in this class that sets the launch path, and the caller
                  // runs the jar only when the path is non-empty.
                  ClienteDocumentacionPrincipal.sRutaAplicacionParaEjecutarse = ClienteDocumentacionPrincipal.sRutaAplicaciones+ClienteDocumentacionPrincipal.sArchivoAplicacion;
                  // Waits 1.5 s on the worker so the message can be read, the same delay used
                  // after a download.
                  Thread.sleep(1500);
                  dispose();
                }
              }
              else
              {
                txtOperacion.append("La aplicación no existe localmente, se procede a instalarla\n");
                logger.info("La aplicación no existe localmente, se procede a instalarla");
                // Same setup as the update branch, used when no local file exists.
                tareaBajaArchivo.setDuracion( Integer.parseInt(conexion.getHeaderField("Content-Length")) );
                tareaBajaArchivo.url = url;
                tareaBajaArchivo.sAplicacionLocal = ClienteDocumentacionPrincipal.sRutaAplicaciones+ClienteDocumentacionPrincipal.sArchivoAplicacion;
                tareaBajaArchivo.dFechaCreacion = dFechaAplicacionWeb;
                prgEspera.setMaximum(tareaBajaArchivo.getLengthOfTask());
                tareaBajaArchivo.go();
                timerBarraEstado.start();
              }
            }
            else
            {
                  txtOperacion.append("\n\n¡¡No se encontró la aplicación: " + ClienteDocumentacionPrincipal.sArchivoAplicacion +" en el servidor!!\n");
                  txtOperacion.append("Por favor intente más tarde.");
                  logger.info("¡¡No se encontró la aplicación: " + ClienteDocumentacionPrincipal.sArchivoAplicacion +" en el servidor!!");
                  // The 7 s pause keeps the message on screen. The launch path stays empty, so the
                  // caller launches nothing.
                  Thread.sleep(7000);
                  dispose();
            }
        }
        catch (Exception ex)
        {
          // Any failure reaches this point: connection errors, header parsing or an interrupted
          // sleep. Each gets the same message and a close after 7 s.
          ex.printStackTrace();
          System.out.println("Se generó un error en ClienteDocumentacionObtieneDoc, " +
                             "al tratar de obtener la información de la aplicación " +
                             "cliente en el web: " + ex.getMessage());
          logger.info("Se generó un error en ClienteDocumentacionObtieneDoc, " +
                             "al tratar de obtener la información de la aplicación " +
                             "cliente en el web: " + ex.getMessage());
          txtOperacion.append("\n\nExisten problemas de comunicación con el servidor que tiene los archivos de las aplicaciones\n");
          txtOperacion.append("Por favor intente más tarde.");
          try
          {
            Thread.sleep(7000);
          }
          catch (Exception exep)
          {}
          dispose();
        }
        // The value is always true. The caller learns the outcome through
        // sRutaAplicacionParaEjecutarse, not from this value.
        return true;
      }
    };
    worker.start();
  }
}
