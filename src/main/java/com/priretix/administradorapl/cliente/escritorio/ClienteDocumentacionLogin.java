/*
 * A modal login dialog that sends the typed user and password, together with the configured entity
 * key and service URL, to AccesoWebservice.getAplicaciones. It stores the resulting list in
 * ClienteDocumentacionPrincipal.infoAplicaciones. On success it hides itself, which returns
 * control to the code that showed it. On a null result or an exception it shows an error box and
 * stays open for another try. Keystrokes in both fields are turned to upper case, and Enter in
 * either field acts like Aceptar. Events reach the handlers through small adapter classes.
 */
package com.priretix.administradorapl.cliente.escritorio;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class ClienteDocumentacionLogin extends JDialog {

	/**
	 * Named Cliente to match the log4j.logger.Cliente entry that ClienteDocumentacion writes to
	 * Log.properties, so these messages go to the rolling log file.
	 */
	static Logger logger = Logger.getLogger("Cliente");

    public String sUsuario = "";
    public String sPassword = "";

    JPanel pnlBase = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel pnlBotones = new JPanel();
    JButton btnAceptar = new JButton();
    JButton btnSalir = new JButton();
    JPanel pnlPrincipal = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JLabel lblUsuario = new JLabel();
    JLabel lblPassword = new JLabel();
    JPasswordField txtPassword = new JPasswordField();
    JTextField txtUsuario = new JTextField();
    JLabel lblTituloPantalla = new JLabel();
    JPanel pnlSubrayado = new JPanel();
    TitledBorder titledBorder4 = new TitledBorder("");
    JLabel lblSubtitulo = new JLabel();

    public ClienteDocumentacionLogin(Frame frame, String title, boolean modal)
    {
        super(frame, title, modal);
        try
        {
            jbInit();
            pack();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * ClienteDocumentacion uses this form and then calls setModal(true), so its show() blocks
     * until this dialog is hidden.
     */
    public ClienteDocumentacionLogin()
    {
        this(null, "", false);
    }


    private void jbInit() throws Exception {
        pnlBase.setLayout(borderLayout1);
        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new ClienteDocumentacionLogin_btnAceptar_actionAdapter(this));
        btnSalir.setText("Salir");
        btnSalir.addActionListener(new ClienteDocumentacionLogin_btnSalir_actionAdapter(this));
        pnlPrincipal.setLayout(xYLayout1);
        lblUsuario.setText("Usuario");
        lblPassword.setText("Contraseña");
        txtPassword.setBorder(BorderFactory.createLoweredBevelBorder());
        txtPassword.setCaretColor(Color.black);
        txtPassword.addKeyListener(new ClienteDocumentacionLogin_txtPassword_keyAdapter(this));
        txtUsuario.setBorder(BorderFactory.createLoweredBevelBorder());
        txtUsuario.setMinimumSize(new Dimension(150, 17));
        txtUsuario.setPreferredSize(new Dimension(150, 17));
        txtUsuario.setSelectionStart(10);
        txtUsuario.setText("");
        txtUsuario.setHorizontalAlignment(SwingConstants.LEFT);
        txtUsuario.addKeyListener(new ClienteDocumentacionLogin_txtUsuario_keyAdapter(this));
        lblTituloPantalla.setText("Acceso al administrador de aplicaciones");
        pnlBotones.setBorder(BorderFactory.createEtchedBorder());
        // Closing the window ends the whole program instead of returning to the caller without a
        // login: processWindowEvent exits, as Salir does.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setResizable(false);
        this.setTitle("Seguridad del sistema");
        pnlBase.setPreferredSize(new Dimension(348, 200));
        pnlPrincipal.setMinimumSize(new Dimension(150, 139));
        pnlPrincipal.setPreferredSize(new Dimension(150, 139));
        pnlSubrayado.setBorder(BorderFactory.createEtchedBorder());
        lblSubtitulo.setText("Datos para accesar el sistema");
        getContentPane().add(pnlBase);
        pnlBase.add(pnlBotones, BorderLayout.SOUTH);
        pnlBotones.add(btnAceptar, null);
        pnlBotones.add(btnSalir, null);
        pnlBase.add(pnlPrincipal,  BorderLayout.NORTH);
        pnlPrincipal.add(lblTituloPantalla,   new XYConstraints(108, 10, -1, -1));
        pnlPrincipal.add(pnlSubrayado,  new XYConstraints(105, 29, 240, 2));
        pnlPrincipal.add(txtUsuario,    new XYConstraints(85, 80, 170, 20));
        pnlPrincipal.add(txtPassword,     new XYConstraints(85, 107, 170, -1));
        pnlPrincipal.add(lblPassword,  new XYConstraints(16, 112, -1, -1));
        pnlPrincipal.add(lblUsuario,  new XYConstraints(35, 81, -1, -1));
        pnlPrincipal.add(lblSubtitulo,   new XYConstraints(7, 54, -1, -1));
    }


    /**
     * The event argument is never read, so the key handlers pass null. Log4j is reconfigured from
     * Log.properties on each attempt, before the first message is written.
     */
    void btnAceptar_actionPerformed(ActionEvent e)
    {
        try
        {
	        // SE CARGAN LOS PARAMETROS DE CONFIGURACION DE BITACORAS
	        PropertyConfigurator.configure("/JavaApps/AdministradorAplicaciones/Log.properties");

	        logger.info("");
	        logger.info("");

			// SE CARGA LA INFORMACION DE LAS APLICACIONES
			// QUE PUEDE EJECUTAR EL USUARIO
			ClienteDocumentacionPrincipal.infoAplicaciones = AccesoWebservice.getAplicaciones(
																			txtUsuario.getText(),
																			String.valueOf(txtPassword.getPassword()),
																			ClienteDocumentacionPrincipal.sParametroCveEntidad,
																			ClienteDocumentacionPrincipal.sParametroUrlWebservice);

			// A null list means the service returned no reply string; the user is told the
			// credentials are wrong.
			if(ClienteDocumentacionPrincipal.infoAplicaciones == null)
			{
				logger.info("El usuario "+txtUsuario.getText()+" no se pudo conectar al sistema");

				MessageBox mnsError = new MessageBox();
		    	mnsError.setTitle("Acceso al sistema");
				mnsError.addChoice("Aceptar", "DeleteConfirmYes");
				mnsError.setCloseWindowCommand("DeleteConfirmYes");
				mnsError.ask("El usuario y/o contraseña son incorrectos");
	        }
	        else
	        {
		        logger.info("El usuario "+txtUsuario.getText()+" se conectó al sistema");
				// Hiding, rather than disposing, ends the modal show in the caller and keeps
				// txtUsuario and txtPassword readable. ClienteDocumentacion reads both fields and
				// then disposes the dialog.
				this.hide();
			}
		}
		catch(Exception expError)
		{
			// Any exception from the service call or from reply parsing lands here and is reported
			// to the user as no connection.
			expError.printStackTrace();

			logger.info("No hubo conexión con el servidor del administrador de aplicaciones");

			MessageBox mnsError = new MessageBox();
	    	mnsError.setTitle("Acceso al sistema");
			mnsError.addChoice("Aceptar", "DeleteConfirmYes");
			mnsError.setCloseWindowCommand("DeleteConfirmYes");
			mnsError.ask("No hubo conexión con el servidor del administrador de aplicaciones, por favor intente más tarde");
		}
    }


	//Sale de la aplicación cuando se cierra la ventana
	protected void processWindowEvent(WindowEvent e)
	{
		// Default window handling runs first. On WINDOW_CLOSING the program then ends through
		// btnSalir_actionPerformed, which ignores its null event.
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			btnSalir_actionPerformed(null);
		}
	}


	void btnSalir_actionPerformed(ActionEvent e)
	{
		// Status 0 ends the whole JVM, so the main frame closes too.
		System.exit(0);
	}


    void txtUsuario_keyTyped(KeyEvent e)
    {
        // Rewrites the typed character before the field inserts it, so typing "abc" enters "ABC".
        e.setKeyChar(Character.toUpperCase(e.getKeyChar()));
    }


    void txtPassword_keyTyped(KeyEvent e)
    {
        // Uses the same upper-casing as the user field, so typed letters of the password reach the
        // service in upper case.
        e.setKeyChar(Character.toUpperCase(e.getKeyChar()));
    }


	void txtPassword_keyPressed(KeyEvent e)
	{
	    // Enter submits the form just as the Aceptar button does.
	    if(e.getKeyCode() == KeyEvent.VK_ENTER)
	    {
		    btnAceptar_actionPerformed(null);
	    }
	}


	void txtUsuario_keyPressed(KeyEvent e)
	{
	    // Gives the user field the same Enter shortcut as the password field.
	    if(e.getKeyCode() == KeyEvent.VK_ENTER)
	    {
		    btnAceptar_actionPerformed(null);
	    }
	}


}
