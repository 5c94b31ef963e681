package com.priretix.administradorapl.cliente.escritorio;

import java.io.Serializable;

/**
 * Título:        Sistema General de Documentación<p>
 * Descripción:       Obtiene y agrupa los permisos asignados al usuario para efecto de habilitar / deshabilitar las opciones<p>
 */

public class Funcion implements Serializable {
  boolean bAlta = false;
  boolean bBaja = false;
  boolean bModificacion = false;
  boolean bConsulta = false;
  boolean bBitacora = false;
  String sCveFuncion = "";
  String sNomMetodoMenu = "";
  public Funcion() {
  }
}
