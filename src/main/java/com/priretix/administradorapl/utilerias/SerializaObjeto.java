package com.priretix.administradorapl.utilerias;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Title: Administrador de aplicaciones sin base de datos<p>
 * Description: Archivo que serializa y deserializa los objetos<p>
 */
public class SerializaObjeto {

  /**
   * Serializa el objeto en la ruta indicada
   * @param objeto Objeto a serializar
   * @param sRutaArchivoObjeto Ruta y nombre del archivo a serializar
   * @return boolean sí se serializó exitosamente
   */
  public boolean SerializaObjetoEnArchivo(Object objeto,
                                          String sRutaArchivoObjeto) {
    boolean resultado = false;

    try (FileOutputStream out = new FileOutputStream(sRutaArchivoObjeto)) {
      ObjectOutputStream objectOut = new ObjectOutputStream(out);

      objectOut.writeObject(objeto);
      objectOut.close();
      resultado = true;
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return resultado;

  }

  /**
   * Deserializa un archivo con extensión ser
   * @param sRutaArchivoObjeto String Ruta y nombre del archivo a deserializar
   * @return Object Regresa el objeto con sus datos
   */
  public Object DeserializaObjetodeArchivo(String sRutaArchivoObjeto){
    Object obj = null;
    try (FileInputStream in = new FileInputStream(sRutaArchivoObjeto)) {
      ObjectInputStream objectIn = new ObjectInputStream(in);
      obj = objectIn.readObject();
      objectIn.close();
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
    return obj;
   }
}
