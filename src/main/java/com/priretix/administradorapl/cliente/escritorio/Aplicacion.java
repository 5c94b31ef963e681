/*
 * Holds one application returned by the web service: its name, its file name, a Swing menu bar and
 * a map from function key to Funcion. The constructor starts every field non-null.
 */
package com.priretix.administradorapl.cliente.escritorio;

import java.io.Serializable;
import java.util.HashMap;

import javax.swing.JMenuBar;

public class Aplicacion implements Serializable {

    String sCveAplicacion;
    String sNomAplicacion;
    String sArchivoAplicacion;
    JMenuBar jMenuAplicacion;
    HashMap listaFunciones;

    public Aplicacion()
    {
        sCveAplicacion = "";
        sNomAplicacion = "";
        sArchivoAplicacion = "";
        jMenuAplicacion = new JMenuBar();
        listaFunciones = new HashMap();
    }

}
