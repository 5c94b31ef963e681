/*
 * Forwards keyTyped and keyPressed from the user field to the login dialog, which upper-cases
 * typed characters and treats Enter as Aceptar.
 */
package com.priretix.administradorapl.cliente.escritorio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ClienteDocumentacionLogin_txtUsuario_keyAdapter extends KeyAdapter{
    ClienteDocumentacionLogin adaptee;

    ClienteDocumentacionLogin_txtUsuario_keyAdapter(ClienteDocumentacionLogin adaptee) {
        this.adaptee = adaptee;
    }
    public void keyTyped(KeyEvent e) {
        adaptee.txtUsuario_keyTyped(e);
    }
    public void keyPressed(KeyEvent e) {
        adaptee.txtUsuario_keyPressed(e);
    }
}
