/*
 * Stand-in for the SOAP web service WebserviceAdministrador and for the web server of application
 * jars, which these machines lack. It listens on 127.0.0.1, port 8080 or the one given as the first
 * argument, and is started from the project's folder:
 *   POST /WebserviceAdministradorAplicaciones/services/WebserviceAdministrador answers the
 *     rpc/encoded operation getAplicaciones(String_1 user, String_2 password, String_3 entity) from
 *     stubs/usuarios.xml: the user's name, id and applications as XML text, or nil where none matches.
 *   GET /portal/NAME serves the file NAME of stubs/portal with its date; a missing one gets 404.
 */
package com.priretix.administradorapl.webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class WebserviceAdministrador {

    static final Namespace NS_SOAP = Namespace.getNamespace("soapenv", "http://schemas.xmlsoap.org/soap/envelope/");
    static final Namespace NS_XSI = Namespace.getNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
    static final Namespace NS_SERVICIO = Namespace.getNamespace("ns1", "http://webservice.administradorapl.priretix.com");

    public static HttpServer inicia(int iPuerto) throws Exception {
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", iPuerto), 0);
        servidor.createContext("/WebserviceAdministradorAplicaciones/services/WebserviceAdministrador", intercambio -> {
            try {
                responde(intercambio, 200, getAplicaciones(intercambio).getBytes("UTF-8"), "text/xml; charset=utf-8");
            }
            catch (Exception e) {
                e.printStackTrace();
                responde(intercambio, 500, e.toString().getBytes("UTF-8"), "text/plain");
            }
        });
        servidor.createContext("/portal/", intercambio -> {
            File archivo = new File("stubs/portal", intercambio.getRequestURI().getPath().substring("/portal/".length()));
            if (!archivo.isFile()) {
                // Sin Content-Length: asi sabe el cliente que el archivo no existe
                intercambio.sendResponseHeaders(404, 0);
                intercambio.close();
                return;
            }
            intercambio.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(
                ZonedDateTime.ofInstant(Files.getLastModifiedTime(archivo.toPath()).toInstant(), ZoneOffset.UTC)));
            responde(intercambio, 200, Files.readAllBytes(archivo.toPath()), "application/octet-stream");
        });
        servidor.start();
        return servidor;
    }

    static void responde(HttpExchange intercambio, int iCodigo, byte[] bDatos, String sTipo) throws java.io.IOException {
        intercambio.getResponseHeaders().set("Content-Type", sTipo);
        intercambio.sendResponseHeaders(iCodigo, bDatos.length);
        OutputStream salida = intercambio.getResponseBody();
        salida.write(bDatos);
        salida.close();
    }

    static String getAplicaciones(HttpExchange intercambio) throws Exception {
        Element operacion = new SAXBuilder().build(intercambio.getRequestBody()).getRootElement()
            .getChild("Body", NS_SOAP).getChild("getAplicaciones", NS_SERVICIO);
        String sUsuario = operacion.getChildText("String_1");
        String sPassword = operacion.getChildText("String_2");
        String sCveEntidad = operacion.getChildText("String_3");

        Element resultado = new Element("getAplicacionesReturn");
        resultado.setAttribute("nil", "true", NS_XSI);
        Document datos = new SAXBuilder().build(new File("stubs/usuarios.xml"));
        Iterator usuarios = datos.getRootElement().getChildren("usuario").iterator();
        while (usuarios.hasNext()) {
            Element usuario = (Element) usuarios.next();
            if (usuario.getAttributeValue("usuario").equals(sUsuario)
                && usuario.getAttributeValue("password").equals(sPassword)
                && usuario.getAttributeValue("clave-entidad").equals(sCveEntidad)) {
                Element raiz = new Element("administrador");
                Element datosUsuario = new Element("usuario");
                datosUsuario.addContent(new Element("nom-completo").setText(usuario.getAttributeValue("nom-completo")));
                datosUsuario.addContent(new Element("id-persona").setText(usuario.getAttributeValue("id-persona")));
                raiz.addContent(datosUsuario);
                raiz.addContent((Element) usuario.getChild("aplicaciones").clone());
                resultado = new Element("getAplicacionesReturn");
                resultado.setAttribute("type", "xsd:string", NS_XSI);
                resultado.setText(new XMLOutputter(Format.getCompactFormat()).outputString(raiz));
            }
        }

        Element respuesta = new Element("getAplicacionesResponse", NS_SERVICIO);
        respuesta.setAttribute("encodingStyle", "http://schemas.xmlsoap.org/soap/encoding/", NS_SOAP);
        respuesta.addNamespaceDeclaration(Namespace.getNamespace("xsd", "http://www.w3.org/2001/XMLSchema"));
        respuesta.addContent(resultado);
        Element sobre = new Element("Envelope", NS_SOAP);
        sobre.addNamespaceDeclaration(NS_XSI);
        sobre.addContent(new Element("Body", NS_SOAP).addContent(respuesta));
        return new XMLOutputter().outputString(new Document(sobre));
    }

    public static void main(String[] args) throws Exception {
        int iPuerto = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        inicia(iPuerto);
        System.out.println("Servicio en http://127.0.0.1:" + iPuerto + "/");
    }
}
