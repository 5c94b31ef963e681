/*
 * Forwards action events from the Salir button to the package-private
 * ClienteDocumentacionLogger.cmdSalir_actionPerformed, which disposes the dialog.
 */
package com.priretix.administradorapl.cliente.escritorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClienteDocumentacionLogger_cmdSalir_actionAdapter implements ActionListener{
    ClienteDocumentacionLogger adaptee;

    ClienteDocumentacionLogger_cmdSalir_actionAdapter(ClienteDocumentacionLogger adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.cmdSalir_actionPerformed(e);
    }
}
