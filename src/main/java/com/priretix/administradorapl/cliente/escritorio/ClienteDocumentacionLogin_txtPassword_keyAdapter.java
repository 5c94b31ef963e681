/*
 * Forwards keyTyped and keyPressed from the password field to the login dialog, which upper-cases
 * typed characters and treats Enter as Aceptar.
 */
package com.priretix.administradorapl.cliente.escritorio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ClienteDocumentacionLogin_txtPassword_keyAdapter extends KeyAdapter{
    ClienteDocumentacionLogin adaptee;

    ClienteDocumentacionLogin_txtPassword_keyAdapter(ClienteDocumentacionLogin adaptee) {
        this.adaptee = adaptee;
    }
    public void keyTyped(KeyEvent e) {

        adaptee.txtPassword_keyTyped(e);
    }
    public void keyPressed(KeyEvent e) {
        adaptee.txtPassword_keyPressed(e);
    }
}
