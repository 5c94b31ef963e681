package com.priretix.administradorapl.cliente.escritorio;

/**
 * Título:        Sistema general de documentación<p>
 * Descripción:   Permite imprimir con el adobe reader.<p>
 */

public class ImprimeDocumento {

  /**
   * Abre el acrobat reader y lo hace invisible
   * @param sRutaAcrobat Ruta en donde se encuentra el acrobat reader para ejecutarse
   */
  public void inicializaAcrobatReader(String sRutaAcrobat) {
    try {
      Runtime.getRuntime().exec(new String[] {sRutaAcrobat, "/h"});
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Genera el proceso de impresión
   * @param sRutaAcrobat Ruta en donde se encuentra el acrobat reader para ejecutarse
   * @param sArchivoImprimir Nombre del archivo a imprimir
   * @param iTiempoEnvioImpresora Tiempo que se espera para que el acrobat reader enviar a la impresora el documento
   */

  public void imprime(String sRutaAcrobat, String sArchivoImprimir,
                      int iTiempoEnvioImpresora) {
    try {
      Runtime.getRuntime().exec(new String[] {sRutaAcrobat, "/p", "/h", sArchivoImprimir});
      Thread.sleep(iTiempoEnvioImpresora); //espera para que envie a imprimir
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

}
