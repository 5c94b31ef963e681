/*
 * A fixed-size dialog that shows a plain-text, editable editor pane inside a scroll pane, with a
 * Salir button that disposes it. jbInit builds the layout and pack sizes it. The button reaches
 * cmdSalir_actionPerformed through a separate adapter class.
 */
package com.priretix.administradorapl.cliente.escritorio;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ClienteDocumentacionLogger extends JDialog {
    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel pnlBotones = new JPanel();
    JButton cmdSalir = new JButton();
    JPanel pnlPrincipal = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JEditorPane txtDocumentoLog = new JEditorPane();
    
    /**
     * jbInit must run before pack so that pack sizes the dialog from panel1's preferred 577x410. A
     * failure in either is only printed, and the dialog is still constructed.
     */
    public ClienteDocumentacionLogger(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates the dialog with no owner, an empty title and no modality; jbInit then replaces the
     * title.
     */
    public ClienteDocumentacionLogger() {
        this(null, "", false);
    }

    private void jbInit() throws Exception {
        panel1.setLayout(borderLayout1);
        panel1.setPreferredSize(new Dimension(577, 410));
        cmdSalir.setSelected(false);
        cmdSalir.setText("Salir");
        cmdSalir.addActionListener(new ClienteDocumentacionLogger_cmdSalir_actionAdapter(this));
        pnlBotones.setBorder(BorderFactory.createEtchedBorder());
 setResizable(false);
        this.setTitle("Bitácora del sistema");
        pnlPrincipal.setLayout(xYLayout1);
        xYLayout1.setWidth(0);
        xYLayout1.setHeight(0);
        txtDocumentoLog.setFont(new Font("Dialog", Font.PLAIN, 10));
        txtDocumentoLog.setDoubleBuffered(true);
        txtDocumentoLog.setMinimumSize(new Dimension(550, 21));
        txtDocumentoLog.setPreferredSize(new Dimension(550, 21));
        txtDocumentoLog.setEditable(true);
        txtDocumentoLog.setText("");
        txtDocumentoLog.setContentType("text/plain");
        jScrollPane1.setPreferredSize(new Dimension(590, 25));
        getContentPane().add(panel1);
        panel1.add(pnlBotones, BorderLayout.SOUTH);
        pnlBotones.add(cmdSalir, null);
        panel1.add(pnlPrincipal,  BorderLayout.CENTER);
        // XYLayout places the scroll pane absolutely at 6,6 with size 562x357 inside the center
        // panel, overriding the scroll pane's own preferred size.
        pnlPrincipal.add(jScrollPane1,    new XYConstraints(6, 6, 562, 357));
        jScrollPane1.getViewport().add(txtDocumentoLog, null);
    }


    /**
     * Only closes this dialog; unlike the login dialog's Salir, it does not end the program.
     */
    void cmdSalir_actionPerformed(ActionEvent e) {
    dispose();
    }


}
