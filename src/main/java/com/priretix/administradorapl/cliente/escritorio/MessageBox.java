package com.priretix.administradorapl.cliente.escritorio;

import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Modal message with one button per choice; ask() returns the command of the button pressed, or
 * the close-window command when the dialog is closed.
 */
public class MessageBox {
    String sTitulo = "";
    String sComandoCierre = null;
    ArrayList listaEtiquetas = new ArrayList();
    ArrayList listaComandos = new ArrayList();

    public void setTitle(String sTitulo) {
        this.sTitulo = sTitulo;
    }

    public void addChoice(String sEtiqueta, String sComando) {
        listaEtiquetas.add(sEtiqueta);
        listaComandos.add(sComando);
    }

    public void setCloseWindowCommand(String sComando) {
        sComandoCierre = sComando;
    }

    public String ask(String sMensaje) {
        int iOpcion = JOptionPane.showOptionDialog(null, sMensaje, sTitulo, JOptionPane.DEFAULT_OPTION,
                                                   JOptionPane.PLAIN_MESSAGE, null,
                                                   listaEtiquetas.toArray(), null);
        if (iOpcion == JOptionPane.CLOSED_OPTION) {
            return sComandoCierre;
        }
        return (String) listaComandos.get(iOpcion);
    }
}
