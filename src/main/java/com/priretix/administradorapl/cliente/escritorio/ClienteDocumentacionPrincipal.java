/*
 * Main window that lists the applications available to the user and launches the chosen one as a
 * separate java -jar process. Its public static fields hold shared state: the user data, the
 * application list, and the URL, file name and local folder that ClienteDocumentacionObtieneDoc
 * reads. That dialog reports back through sRutaAplicacionParaEjecutarse. Selecting a row fills the
 * read-only text field and enables the run button. The button's listener stores the file name,
 * shows the download dialog modally and, once it closes, writes the application's menu next to the
 * jar and starts the jar. The menus open the log viewer or the about box, or exit.
 */
package com.priretix.administradorapl.cliente.escritorio;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.priretix.administradorapl.utilerias.SerializaObjeto;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ClienteDocumentacionPrincipal extends JFrame implements ListSelectionListener
{
    //Datos del usuario que se está autentificando
    public static String sParametroUsuario = "";
    public static String sParametroPassword = "";
    public static String sParametroNomUsuario = "";
    public static String sParametroIdPersona = "";
    public static String sParametroCveEntidad = "";
    public static String sParametroUrlWebservice = "";
    
    /**
     * Read by list position, so entry i must be the Aplicacion shown in row i of listModel.
     */
    public static ArrayList infoAplicaciones = null;
    public static String sUrlAplicaciones="";
    public static String sArchivoAplicacion="";
    public static String sRutaAplicaciones="";
    /**
     * Cleared before each download dialog and set by it when the local jar is ready. If it is
     * still empty afterwards, nothing is launched.
     */
    public static String sRutaAplicacionParaEjecutarse="";

    JPanel contentPane;
    JMenuBar jMenuBar1 = new JMenuBar();
    JMenu jMenuFile = new JMenu();
    JMenuItem jMenuFileExit = new JMenuItem();
    JMenu jMenuHelp = new JMenu();
    JMenuItem jMenuHelpAbout = new JMenuItem();
    JLabel statusBar = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JMenuItem menBitacora = new JMenuItem();
    JPanel pnlPrincipal = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JScrollPane pnlScrooll = new JScrollPane();
    JTextArea txtOperacion = new JTextArea();
    JLabel lblInicia = new JLabel();
    JLabel lblUsuario = new JLabel();
    public JList listaAplicaciones;
    public DefaultListModel listModel;
    JTextField txtAplicacion = new JTextField(28);
    JButton btnEjecutaAplicacion;
    /**
     * While this is true, valueChanged ignores selection events.
     */
    boolean bProcesoModificaLista = false;

	//Construir la trama
    public ClienteDocumentacionPrincipal()
    {
        // Without this, processWindowEvent would not receive window events when no window listener
        // is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try  {
			jbInit();
        }
        catch(Exception e)  {
			e.printStackTrace();
        }
    }

    /**
     * Handles the run button, which is enabled only after a row has been selected.
     */
    class EjecutaAplicacionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            try
            {
                // The selected row index is used directly as the index into infoAplicaciones. An
                // index of -1 throws and ends in the catch below.
                Aplicacion app = (Aplicacion)ClienteDocumentacionPrincipal.infoAplicaciones.get(listaAplicaciones.getSelectedIndex());
                sArchivoAplicacion = app.sArchivoAplicacion;
                // Cleared so that a path left over from an earlier run cannot launch a jar after a
                // failed check.
                sRutaAplicacionParaEjecutarse="";
                ClienteDocumentacionObtieneDoc frmObtieneDoc = new ClienteDocumentacionObtieneDoc();
                frmObtieneDoc.setModal(true);
                frmObtieneDoc.pack();
                // show() on a modal dialog blocks here until the dialog is disposed, so the test
                // below sees its final result.
                frmObtieneDoc.show();
                //En este momento la aplicación ya está actualizada
                if (!sRutaAplicacionParaEjecutarse.equals(""))
                {
                    //serializar el menú de la aplicación a un archivo que tendrá la misma
                    //ruta que la aplicación, con extensión .datos
                    SerializaObjeto objSerializador= new SerializaObjeto();
                    // For example, the path "app.jar" gives "app.jar.datos", and the exec call
                    // below passes that same name to the new process.
                    String sArchivoASerializar = sRutaAplicacionParaEjecutarse+".datos";
                    // The menu is written before exec, so the file exists when the new process
                    // starts.
                    objSerializador.SerializaObjetoEnArchivo(app.jMenuAplicacion, sArchivoASerializar);
                    // The array form keeps a path containing spaces as one argument. The process
                    // is started but not waited for.
                    Runtime.getRuntime().exec(new String[] {"java", "-jar", sRutaAplicacionParaEjecutarse, sRutaAplicacionParaEjecutarse + ".datos"});
                }
            }
            catch (Exception ex)
            {
                // Errors from reading the list, serializing or starting the process are only
                // printed.
                ex.printStackTrace();
            }
        }
    }

	//Inicializar el componente
    private void jbInit() throws Exception
    {
        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(borderLayout1);
        setSize(new Dimension(500, 400));
        setTitle("Administrador de aplicaciones");
        statusBar.setText("Ejemplosoft © 2004");
        jMenuFile.setText("Operaciones");
        jMenuFileExit.setText("Salida");
        jMenuFileExit.addActionListener(new ClienteDocumentacionPrincipal_jMenuFileExit_ActionAdapter(this));
        jMenuHelp.setText("Ayuda");
        jMenuHelpAbout.setText("Acerca de..");
        jMenuHelpAbout.addActionListener(new ClienteDocumentacionPrincipal_jMenuHelpAbout_ActionAdapter(this));
        menBitacora.setText("Ver bitácora");
        menBitacora.addActionListener(new ClienteDocumentacionPrincipal_menBitacora_actionAdapter(this));
        jMenuFile.add(menBitacora);
        jMenuFile.addSeparator();
        jMenuFile.add(jMenuFileExit);
        jMenuHelp.add(jMenuHelpAbout);
        jMenuBar1.add(jMenuFile);
        jMenuBar1.add(jMenuHelp);
        this.setJMenuBar(jMenuBar1);

        listModel = new DefaultListModel();
        listaAplicaciones = new JList(listModel);
        listaAplicaciones.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The model is still empty here, so this selects nothing and the button stays disabled.
        listaAplicaciones.setSelectedIndex(0);
        listaAplicaciones.addListSelectionListener(this);
        
        pnlPrincipal.setLayout(xYLayout1);
        pnlPrincipal.add(lblUsuario,       new XYConstraints(14, 10, -1, -1));
        lblInicia.setText("Aplicaciones que tiene disponibles:");
        pnlPrincipal.add(lblInicia,                new XYConstraints(14, 40, -1, -1));
        pnlPrincipal.add(pnlScrooll,  new XYConstraints(12, 60, 460, 200));
        pnlScrooll.getViewport().add(listaAplicaciones, null);
        btnEjecutaAplicacion = new JButton("Ejecuta aplicación");
        btnEjecutaAplicacion.setActionCommand("Ejecuta aplicación");
        btnEjecutaAplicacion.addActionListener( new EjecutaAplicacionListener());
        btnEjecutaAplicacion.setEnabled(false);
        JPanel pnlAuxiliar = new JPanel();
        txtAplicacion.addKeyListener(new ClienteDocumentacionPrincipal_txtAplicacion_keyAdapter(this));
        // The field cannot be edited, and keyTyped also discards characters, so it only displays
        // the selected name.
        txtAplicacion.setEditable(false);
        pnlAuxiliar.add(txtAplicacion);
        pnlAuxiliar.add(btnEjecutaAplicacion);

        pnlPrincipal.add(pnlAuxiliar,  new XYConstraints(12, 260, 460, 50));
        contentPane.add(statusBar, BorderLayout.SOUTH);
        contentPane.add(pnlPrincipal, BorderLayout.CENTER);
    }

	public void valueChanged(ListSelectionEvent e)
    {
        // Acts only on the last event of a selection change.
        if ( (e.getValueIsAdjusting() == false) &&
             !bProcesoModificaLista )
        {
            // A cleared selection (-1) changes nothing, so the button and text keep their previous
            // state.
            if (listaAplicaciones.getSelectedIndex() != -1)
            {
                //Hay una aplicación seleccionada
                btnEjecutaAplicacion.setEnabled(true);
                String sAplicacionSeleccionada = listaAplicaciones.getSelectedValue().toString();
                txtAplicacion.setText(sAplicacionSeleccionada);
            }
        }
    }

	void txtAplicacion_keyTyped(KeyEvent e)
    {
        // Replacing the character with CHAR_UNDEFINED discards every typed key.
        e.setKeyChar( KeyEvent.CHAR_UNDEFINED);
    }

	//Sale en el caso que se de clic en el botón de salida de la aplicación
    public void jMenuFileExit_actionPerformed(ActionEvent e)
    {
        // Also reached from processWindowEvent when the window closes, so both routes end the JVM
        // with status 0.
        System.exit(0);
    }

	//Abre el formato 'Acerca de..' cuando se aprieta 'Acerca de..'
   public void jMenuHelpAbout_actionPerformed(ActionEvent e)
   {
        ClienteDocumentacionPrincipal_AboutBox dlg = new ClienteDocumentacionPrincipal_AboutBox(this);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = this.getLocation();
        // Centres the dialog over the frame. For example, a 500 by 400 frame at (100, 50) with a
        // 300 by 200 dialog gives (200, 150).
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.pack();
        dlg.show();
   }

	//Sobreescribe el método; sale de la aplicación cuando se cierra la ventana
    protected void processWindowEvent(WindowEvent e)
    {
        super.processWindowEvent(e);
        // super runs first so normal close handling still happens before the exit.
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            jMenuFileExit_actionPerformed(null);
        }
    }

	//Esto es para ver la bitácora
    void menBitacora_actionPerformed(ActionEvent e)
    {
        ClienteDocumentacionLogger dlg = new ClienteDocumentacionLogger(this, null, true);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = this.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        try
        {
            // A failed load is ignored, and the dialog opens without the log.
            dlg.txtDocumentoLog.setPage("file:/JavaApps/AdministradorAplicaciones/Log/logMensajes.out");
        }
        catch (java.io.IOException ex)
        {}

        dlg.pack();
        dlg.show();
        // These lines run only after the modal dialog has closed, because show() blocks until
        // then.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_END, Event.CTRL_MASK);
        dlg.txtDocumentoLog.transferFocus();
        dlg.txtDocumentoLog.unregisterKeyboardAction( keyStroke );
    }
}
