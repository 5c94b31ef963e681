/*
 * Relays each action event of the about box's Aceptar button to that dialog's
 * btnAceptar_actionPerformed, which disposes of it; the dialog is fixed at construction.
 */
package com.priretix.administradorapl.cliente.escritorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Aceptar clicks to the about box, which closes.
 */
class ClienteDocumentacionPrincipal_AboutBox_btnAceptar_actionAdapter implements ActionListener {
    ClienteDocumentacionPrincipal_AboutBox adaptee;

    ClienteDocumentacionPrincipal_AboutBox_btnAceptar_actionAdapter(ClienteDocumentacionPrincipal_AboutBox adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.btnAceptar_actionPerformed(e);
    }
}
