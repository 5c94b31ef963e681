package com.priretix.administradorapl.cliente.escritorio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ClienteDocumentacionPrincipal_txtAplicacion_keyAdapter extends KeyAdapter {
  ClienteDocumentacionPrincipal adaptee;

  ClienteDocumentacionPrincipal_txtAplicacion_keyAdapter(ClienteDocumentacionPrincipal adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Se ejecuta cualquier evento de tecla que se produzca
   *
   * @param e KeyEvent
   */
  public void keyTyped(KeyEvent e) {
    adaptee.txtAplicacion_keyTyped(e);
  }
}
