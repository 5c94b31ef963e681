/*
 * Checks that SerializaObjeto writes an object to a file and reads back an equal one. It also
 * checks that, for a path in a folder that doesn't exist, writing returns false and reading
 * returns null instead of throwing.
 */
package com.priretix.administradorapl.utilerias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class SerializaObjetoTest {

    @Test
    public void guardaYLeeUnObjeto() throws Exception {
        File archivo = File.createTempFile("objeto", ".datos");
        SerializaObjeto serializador = new SerializaObjeto();
        // A list mixing a String and an Integer, both serializable, must come back equal.
        assertTrue(serializador.SerializaObjetoEnArchivo(Arrays.asList("uno", 2), archivo.getPath()));
        assertEquals(Arrays.asList("uno", 2), serializador.DeserializaObjetodeArchivo(archivo.getPath()));
    }

    @Test
    public void archivoInaccesible() {
        SerializaObjeto serializador = new SerializaObjeto();
        assertFalse(serializador.SerializaObjetoEnArchivo("texto", "/no/existe/objeto.datos"));
        assertNull(serializador.DeserializaObjetodeArchivo("/no/existe/objeto.datos"));
    }
}
