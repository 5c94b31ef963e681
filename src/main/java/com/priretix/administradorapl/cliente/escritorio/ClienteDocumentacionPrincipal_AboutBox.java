package com.priretix.administradorapl.cliente.escritorio;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The 'Acerca de..' dialog: the program's title and its copyright line.
 */
public class ClienteDocumentacionPrincipal_AboutBox extends JDialog {
    JPanel pnlBase = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel pnlPrincipal = new JPanel();
    GridLayout gridLayout1 = new GridLayout(2, 1);
    JLabel lblTitulo = new JLabel();
    JLabel lblCopyright = new JLabel();
    JPanel pnlBotones = new JPanel();
    JButton btnAceptar = new JButton();

    public ClienteDocumentacionPrincipal_AboutBox(Frame parent) {
        super(parent);
        // If jbInit throws, the exception is only printed and pack is skipped, so the dialog keeps
        // its default size.
        try {
            jbInit();
            pack();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setTitle("Acerca de..");
        setResizable(false);
        pnlBase.setLayout(borderLayout1);
        pnlPrincipal.setLayout(gridLayout1);
        // The empty border leaves 15 pixels above and below the two labels and 25 pixels at each
        // side.
        pnlPrincipal.setBorder(BorderFactory.createEmptyBorder(15, 25, 15, 25));
        lblTitulo.setText("Administrador de aplicaciones");
        lblCopyright.setText("Ejemplosoft © 2004");
        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new ClienteDocumentacionPrincipal_AboutBox_btnAceptar_actionAdapter(this));
        pnlBotones.setBorder(BorderFactory.createEtchedBorder());
        getContentPane().add(pnlBase);
        pnlBase.add(pnlPrincipal, BorderLayout.CENTER);
        pnlPrincipal.add(lblTitulo, null);
        pnlPrincipal.add(lblCopyright, null);
        pnlBase.add(pnlBotones, BorderLayout.SOUTH);
        pnlBotones.add(btnAceptar, null);
    }

    /**
     * dispose closes the dialog and releases its native resources, rather than just hiding it.
     */
    void btnAceptar_actionPerformed(ActionEvent e) {
        dispose();
    }
}
