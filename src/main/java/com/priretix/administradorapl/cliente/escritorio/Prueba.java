package com.priretix.administradorapl.cliente.escritorio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class Prueba {
  public Prueba() {
  }

  public void bajaAplicacionUrl(URL url, String sAplicacionLocal, Date dFechaCreacion) {
    try (InputStream in = url.openStream();
         FileOutputStream fos = new FileOutputStream(new File(sAplicacionLocal))) {
      int iTamMaxBytes = 8192; //bytes a transferir
      byte[] bTipoByte = new byte[iTamMaxBytes]; //tipo de dato a trasnferir
      int byteRead = 0; //indicador de fin del archivo
      int cont = 0;
      //Lee el archivo del web y lo guarda localmente
      while ( (byteRead = in.read(bTipoByte)) != -1) {
        cont++;
        System.out.println("bytes transferidos: " + (iTamMaxBytes * cont));
        fos.write(bTipoByte, 0, byteRead);
      }
      //Cierra objetos y actualiza fecha del archivo descargado y guardado
      in.close();
      fos.close();
      File fArchivoDescargado = new File(sAplicacionLocal);
      fArchivoDescargado.setLastModified(dFechaCreacion.getTime());
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  public void getArchivo() {
    String sServidorWeb = "http://localhost:8080/portal/";
    String sArchivoAplicacion = "portal.jar";
    String sRutaLocal = "/JavaApps/AdministradorAplicaciones/Aplicaciones/";
    try {
      URL url = new URL(sServidorWeb + sArchivoAplicacion);
      URLConnection urlCon = url.openConnection();
      urlCon.connect();

      Date dUltimaFechaServidor = new Date();
      Date dUltimaFechaLocal = new Date();

      String sLongitudArchivoDescarga = urlCon.getHeaderField("Content-Length");
      System.out.println("longitud: " + sLongitudArchivoDescarga);

      //fecha última modificación servidor web
      dUltimaFechaServidor.setTime(urlCon.getLastModified());

      //Determina si existe o es la misma fecha en los archivos
      File fArchivoLocal = new File(sRutaLocal + sArchivoAplicacion);

      if (fArchivoLocal.exists()) {
        dUltimaFechaLocal.setTime(fArchivoLocal.lastModified());
        if (dUltimaFechaLocal.before(dUltimaFechaServidor)) {
          //La copia local es anterior a la del servidor, se vuelve a bajar
          bajaAplicacionUrl(url,
                sRutaLocal + sArchivoAplicacion, dUltimaFechaServidor);

        }
      }
      else {
        //No existe copia local, se baja el archivo
        bajaAplicacionUrl(url,
                          sRutaLocal + sArchivoAplicacion, dUltimaFechaServidor);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void main(String[] args) {
    Prueba prueba = new Prueba();

    prueba.getArchivo();
  }
}
