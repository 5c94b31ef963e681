/*
 * Relays each ActionEvent it receives to menBitacora_actionPerformed on the
 * ClienteDocumentacionPrincipal instance given at construction.
 */
package com.priretix.administradorapl.cliente.escritorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClienteDocumentacionPrincipal_menBitacora_actionAdapter implements ActionListener {
  ClienteDocumentacionPrincipal adaptee;

  ClienteDocumentacionPrincipal_menBitacora_actionAdapter(ClienteDocumentacionPrincipal adaptee) {
    this.adaptee = adaptee;
  }

  /**
   * Se ejecuta cualquier evento que se produzca
   *
   * @param e ActionEvent
   */
  public void actionPerformed(ActionEvent e) {
    // The event passes through unchanged; a null adaptee fails here with NullPointerException.
    adaptee.menBitacora_actionPerformed(e);
  }
}
