package com.priretix.administradorapl.cliente.escritorio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Proyecto: Administrador de aplicaciones
 * Descricipcion: Descarga un archivo de un servidor web y
 *                actualiza una barra de progreso de acuerdo a la cantidad de bytes obtenidos
 */

public class LongTask {
  static Logger logger = Logger.getLogger("Cliente");

  private int tamanoBarraProgreso; //Tamaño de la barra
  volatile int valorActualBarraProgreso = 0; //Valor actual bytes bajados
  volatile boolean done = false; //terminó la actualización
  volatile boolean canceled = false;
  String sLeyendaBarraEstado; //Leyenda de la barra indicando el porcentaje completado
  public URL url; //URL de donde se baja la instalación
  public String sAplicacionLocal; //Ruta en donde se instala localmente
  public Date dFechaCreacion; //fecha de creación en el servidor

  public LongTask(int tamanoTarea) {
    tamanoBarraProgreso = tamanoTarea;
  }

  /**
   * Hilo en donde actualiza la barra de progreso
   */
  public void go() {
    final SwingWorker worker = new SwingWorker() { //hilo que maneja la barra de progreso
      public Object construct() {
        valorActualBarraProgreso = 0;
        done = false;
        canceled = false;
        sLeyendaBarraEstado = null;
        return new ActualTask();
      }
    };
    worker.start();
  }

  /**
   * Regresa el tammaño de la tarea
   * @return int Tamaño de la barra de progreso
   */
  public int getLengthOfTask() {
    return tamanoBarraProgreso;
  }

  /**
   * Establece la duración de la tarea
   * @param totalBarraProgreso int Tamaño de la barra de progreso
   */
  public void setDuracion(int totalBarraProgreso) {
    tamanoBarraProgreso = totalBarraProgreso;
  }

  /**
   * Regresa el valor actual de donde se quedó la barra de progreso
   * @return int Valor actual de la barra
   */

  public int getCurrent() {
    return valorActualBarraProgreso;
  }

  public void stop() {
    canceled = true;
    sLeyendaBarraEstado = null;
    valorActualBarraProgreso = 0;
  }

  /**
   * Determina si se terminó la barra de progeso en su valor maximo
   * @return boolean
   */
  public boolean isDone() {
    return done;
  }

  /**
   * Regresa el porcentaje en forma de cadena
   * @return String Porcetaje de avance de la barra
   */
  public String getMessage() {
    return sLeyendaBarraEstado;
  }

  /**
   * Copia el archivo de la dirección web a local
   * y actualiza el valor actual de la barra de progreso
   * y el porcentaje en la leyenda
   */
  class ActualTask {
    ActualTask() {
      try (InputStream is = url.openStream();
           FileOutputStream fos = new FileOutputStream(new File(sAplicacionLocal))) {
        int iTamMaxBytes = 8192; //bytes a transferir
        byte[] bTipoByte = new byte[iTamMaxBytes]; //tipo de dato a trasnferir
        int byteRead = 0; //indicador de fin del archivo
        int cont = 0;
        logger.info("Bajando " + tamanoBarraProgreso + " bytes");
        while ( (byteRead = is.read(bTipoByte)) != -1) {
          if (canceled || done) {
            break;
          }
          cont++;
          valorActualBarraProgreso = iTamMaxBytes * cont;
          if (valorActualBarraProgreso < tamanoBarraProgreso) {
            double porcentaje = (valorActualBarraProgreso * 100.0) / tamanoBarraProgreso;
            sLeyendaBarraEstado = (int) porcentaje + " %";
          }
          else {
            sLeyendaBarraEstado = "100 %";
          }
          Thread.sleep(110); //velocidad en que el hilo espera bajar el archivo
          fos.write(bTipoByte, 0, byteRead);
        }
        if (canceled) { //no se deja instalado un archivo a medias
          fos.close();
          new File(sAplicacionLocal).delete();
          return;
        }
        logger.info("El archivo fué instalado exitósamente");
        is.close();
        fos.close();
        File fArchivoDescargado = new File(sAplicacionLocal);
        fArchivoDescargado.setLastModified(dFechaCreacion.getTime());
        //Actualiza la ruta donde se encuentra la aplicación
        ClienteDocumentacionPrincipal.sRutaAplicacionParaEjecutarse =
            ClienteDocumentacionPrincipal.sRutaAplicaciones + ClienteDocumentacionPrincipal.sArchivoAplicacion;

        done = true;
        valorActualBarraProgreso = tamanoBarraProgreso;
      }
      catch (java.lang.InterruptedException e) {
        e.printStackTrace();
        System.out.println("ActualTask interrupted");
      }
      catch (Exception e) {
        logger.info(
            "Se generó un error en el proceso de bajar la aplicación del web: " +
            e.getMessage());
        e.printStackTrace();
      }
    }
  }
}
