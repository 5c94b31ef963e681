/*
 * Forwards clicks on the Salida menu item to the frame's jMenuFileExit_actionPerformed, which ends
 * the program with exit status 0.
 */
package com.priretix.administradorapl.cliente.escritorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClienteDocumentacionPrincipal_jMenuFileExit_ActionAdapter implements ActionListener
{
  ClienteDocumentacionPrincipal adaptee;

  ClienteDocumentacionPrincipal_jMenuFileExit_ActionAdapter(ClienteDocumentacionPrincipal adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jMenuFileExit_actionPerformed(e);
  }
}
