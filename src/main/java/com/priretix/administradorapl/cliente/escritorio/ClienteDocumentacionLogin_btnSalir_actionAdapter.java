/*
 * Routes clicks on the login dialog's Salir button to btnSalir_actionPerformed, which ends the
 * program with status 0.
 */
package com.priretix.administradorapl.cliente.escritorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClienteDocumentacionLogin_btnSalir_actionAdapter implements ActionListener{
    ClienteDocumentacionLogin adaptee;

    ClienteDocumentacionLogin_btnSalir_actionAdapter(ClienteDocumentacionLogin adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.btnSalir_actionPerformed(e);
    }
}
