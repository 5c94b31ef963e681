/*
 * Forwards Salir button clicks to cmdSalir_actionPerformed of the dialog passed to its
 * constructor, which stops the timers and task and closes the dialog.
 */
package com.priretix.administradorapl.cliente.escritorio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClienteDocumentacionObtieneDoc_cmdSalir_actionAdapter implements ActionListener
{
  ClienteDocumentacionObtieneDoc adaptee;

  ClienteDocumentacionObtieneDoc_cmdSalir_actionAdapter(ClienteDocumentacionObtieneDoc adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.cmdSalir_actionPerformed(e);
  }
}
