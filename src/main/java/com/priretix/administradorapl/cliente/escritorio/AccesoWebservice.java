/*
 * Calls the getAplicaciones operation of a SOAP RPC web service through a JAX-RPC dynamic Call and
 * turns its XML string reply into a list of Aplicacion objects. The call is configured by hand,
 * with no WSDL: the endpoint, SOAP encoding, a string return type and three positional string
 * parameters. The reply is parsed with JDOM. As a side effect, the user's full name and person id
 * go into static fields of ClienteDocumentacionPrincipal. Each aplicacion element yields a
 * functions map and a menu bar built by ConstruyeMenu.
 */
package com.priretix.administradorapl.cliente.escritorio;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceFactory;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class AccesoWebservice {

	/**
	 * The service and port names are local QNames with no namespace; only the operation name set
	 * later carries BODY_NAMESPACE_VALUE.
	 */
	private static String qnameService = "WebserviceAdministradorService";
	private static String qnamePort = "WebserviceAdministrador";
	private static String BODY_NAMESPACE_VALUE = "http://webservice.administradorapl.priretix.com";
	private static String ENCODING_STYLE_PROPERTY = "javax.xml.rpc.encodingstyle.namespace.uri";
	private static String NS_XSD = "http://www.w3.org/2001/XMLSchema";
	private static String URI_ENCODING = "http://schemas.xmlsoap.org/soap/encoding/";


    /**
     * Returns null when the service returns no string, which ClienteDocumentacionLogin treats as
     * rejected credentials. Otherwise it returns a list with one Aplicacion per aplicacion
     * element, which may be empty. Remote, SOAP and XML parse failures propagate as exceptions.
     */
    public static ArrayList getAplicaciones(String usuario,
    								     	  String password,
    								     	  String cveEntidad,
    								     	  String urlWebservice) throws Exception
    {
        ArrayList listaAplicaciones = null;

        ServiceFactory serviceFactory = ServiceFactory.newInstance();
        Service service = serviceFactory.createService(new QName(qnameService));
        Call call = service.createCall(new QName(qnamePort));

        call.setTargetEndpointAddress(urlWebservice);
        // With SOAPACTION_USE_PROPERTY on and an empty URI, the request carries an empty
        // SOAPAction header.
        call.setProperty(Call.SOAPACTION_USE_PROPERTY, Boolean.TRUE);
        call.setProperty(Call.SOAPACTION_URI_PROPERTY, "");
        // Selects SOAP section 5 encoding, the RPC/encoded style used for the xsd:string
        // parameters and return value.
        call.setProperty(ENCODING_STYLE_PROPERTY, URI_ENCODING);

        QName QNAME_TYPE_STRING = new QName(NS_XSD, "string");
        call.setReturnType(QNAME_TYPE_STRING);
        call.setOperationName(new QName(BODY_NAMESPACE_VALUE, "getAplicaciones"));

        // Parameters are matched by position, so the array passed to invoke must keep the order
        // usuario, password, cveEntidad.
        call.addParameter("String_1", QNAME_TYPE_STRING, ParameterMode.IN);
        call.addParameter("String_2", QNAME_TYPE_STRING, ParameterMode.IN);
        call.addParameter("String_3", QNAME_TYPE_STRING, ParameterMode.IN);

        String sAplicaciones = (String) call.invoke(new String[] {usuario,password,cveEntidad});

        // SE PROCESA EL XML DE REGRESO
        if(sAplicaciones != null)
        {
            // El texto ya viene decodificado, se lee como caracteres
            StringReader lectorXml = new StringReader(sAplicaciones);

            SAXBuilder builder = new SAXBuilder();
            // NO SE RESUELVEN ENTIDADES EXTERNAS
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc = builder.build(lectorXml);
            Element root = doc.getRootElement();

            if(root != null)
            {
                listaAplicaciones = new ArrayList();
                // The usuario element is read before the applications, so the static name and id
                // are set even when the application list ends up empty.
                Element nodo = root.getChild("usuario");
                ClienteDocumentacionPrincipal.sParametroNomUsuario = nodo.getChild("nom-completo").getText();
                ClienteDocumentacionPrincipal.sParametroIdPersona = nodo.getChild("id-persona").getText();

                Iterator elementos = root.getChild("aplicaciones").getChildren("aplicacion").iterator();
                while(elementos.hasNext())
                {
                    Aplicacion info = new Aplicacion();
                    Element xmlAplicacion = (Element) elementos.next();

                    // DATOS DE LA APLICACION
                    info.sNomAplicacion = xmlAplicacion.getAttributeValue("nombre");
                    info.sArchivoAplicacion = xmlAplicacion.getAttributeValue("nom-archivo");

                    // DATOS DE LOS PRIVILEGIOS Y FUNCIONES DEL USUARIO
                    Element xmlFunciones = xmlAplicacion.getChild("funciones");
                    if(xmlFunciones != null)
                    {
                        List listaFunciones = xmlFunciones.getChildren("funcion");
                        if(listaFunciones != null)
                        {
                            Iterator elementosFuncion = listaFunciones.iterator();
                            while(elementosFuncion.hasNext())
                            {
                                Element xmlFuncion = (Element) elementosFuncion.next();
                                Funcion infoFuncion = new Funcion();
                                infoFuncion.sCveFuncion = xmlFuncion.getAttributeValue("clave");
                                // A flag is true only when its attribute is exactly "V"; for
                                // example, b-alta="V" b-baja="F" gives bAlta true and bBaja false.
                                infoFuncion.bAlta = xmlFuncion.getAttributeValue("b-alta").equals("V");
                                infoFuncion.bBaja = xmlFuncion.getAttributeValue("b-baja").equals("V");
                                infoFuncion.bBitacora = xmlFuncion.getAttributeValue("b-bitacora").equals("V");
                                infoFuncion.bConsulta = xmlFuncion.getAttributeValue("b-consulta").equals("V");
                                infoFuncion.bModificacion = xmlFuncion.getAttributeValue("b-modif").equals("V");
                                // The map is keyed by the clave attribute; a second funcion with
                                // the same clave replaces the first in the map.
                                info.listaFunciones.put(xmlFuncion.getAttributeValue("clave"),infoFuncion);
                            }
                        }
                    }

                    // SE GENERA EL MENU CORRESPONDIENTE A LA APLICACION
                    Element xmlMenu = xmlAplicacion.getChild("menu");
                    // getMenu receives the menu child as found, which JDOM returns as null when
                    // the element has none.
                    info.jMenuAplicacion = new ConstruyeMenu().getMenu(xmlMenu);

                    listaAplicaciones.add(info);
                }
            }
        }

        return listaAplicaciones;
    }


}
