/*
 * Routes clicks on the login dialog's Aceptar button to
 * ClienteDocumentacionLogin.btnAceptar_actionPerformed, which calls the web service.
 */
package com.priretix.administradorapl.cliente.escritorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClienteDocumentacionLogin_btnAceptar_actionAdapter implements ActionListener{
    ClienteDocumentacionLogin adaptee;

    ClienteDocumentacionLogin_btnAceptar_actionAdapter(ClienteDocumentacionLogin adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.btnAceptar_actionPerformed(e);
    }
}
