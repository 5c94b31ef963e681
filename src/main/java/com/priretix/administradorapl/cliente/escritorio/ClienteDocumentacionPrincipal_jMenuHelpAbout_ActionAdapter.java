/*
 * Forwards clicks on the "Acerca de.." menu item to the frame's jMenuHelpAbout_actionPerformed,
 * which shows the about box centred over the frame.
 */
package com.priretix.administradorapl.cliente.escritorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClienteDocumentacionPrincipal_jMenuHelpAbout_ActionAdapter implements ActionListener
{
  ClienteDocumentacionPrincipal adaptee;

  ClienteDocumentacionPrincipal_jMenuHelpAbout_ActionAdapter(ClienteDocumentacionPrincipal adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jMenuHelpAbout_actionPerformed(e);
  }
}
