/*
 * Builds a webservices.xml deployment descriptor as a JAXB object tree and marshals it as indented
 * XML, either to standard output or to a file. One field holds the root element. buildEmptyFile
 * sets it to a fresh, empty root, and readTemplate sets it by loading a template file. addService
 * then appends one webservice-description per call, and print or write serializes the tree as it
 * stands.
 */
package com.oracle.ouaf.ws.tools.webservices;

import com.oracle.ouaf.ws.tools.webservices.types.DisplayNameType;
import com.oracle.ouaf.ws.tools.webservices.types.ObjectFactory;
import com.oracle.ouaf.ws.tools.webservices.types.PathType;
import com.oracle.ouaf.ws.tools.webservices.types.PortComponentType;
import com.oracle.ouaf.ws.tools.webservices.types.ServiceImplBeanType;
import com.oracle.ouaf.ws.tools.webservices.types.ServletLinkType;
import com.oracle.ouaf.ws.tools.webservices.types.WebserviceDescriptionType;
import com.oracle.ouaf.ws.tools.webservices.types.WebservicesType;
import com.oracle.ouaf.ws.tools.webservices.types.XsdQNameType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

public class Webservices {

    /**
     * Context path handed to JAXBContext.newInstance, which finds the package's ObjectFactory to
     * learn every bound class.
     */
    private static final String JAXB_CONTEXT = "com.oracle.ouaf.ws.tools.webservices.types";
    /**
     * Namespace base for each service: owner "f1" and service "Test" give this prefix followed by
     * "f1/Test".
     */
    private static final String OUAF_URL = "http://ouaf.oracle.com/webservices/";
    private static final String WEBSERVICES_XML = "webservices.xml";
    private static final String PFX = "iws";
    private static final String WSDL = "/WEB-INF/wsdl/";

    //------------------------------------------------------------------------------
    private JAXBContext context;
    private ObjectFactory factory = new ObjectFactory();
    /**
     * Root element, null until buildEmptyFile or readTemplate runs; addService, print and write
     * all need it set.
     */
    private JAXBElement<WebservicesType> webservicesType;

    public Webservices() throws JAXBException {
        context = JAXBContext.newInstance(JAXB_CONTEXT);
    }

    public static void main(String[] args) throws JAXBException {
        Webservices webApp = new Webservices();

        webApp.buildEmptyFile();
        webApp.addService("f1", "Test");
        webApp.print();

    }

    //------------------------------------------------------------------------------
    public void addService(String owner, String service) {
        // No duplicate check: calling twice with the same service name adds two descriptions.
        WebserviceDescriptionType webserviceDescriptionType =
            factory.createWebserviceDescriptionType();

        // Shared by the port and service QNames below, so both sit in one namespace.
        String namespace = OUAF_URL + owner + '/' + service;

        // DisplayNameType
        DisplayNameType displayName =
            factory.createDisplayNameType();
        displayName.setValue(service);
        webserviceDescriptionType.setDisplayName(displayName);

        // String
        com.oracle.ouaf.ws.tools.webservices.types.String s =
            factory.createString();
        s.setValue(service);
        webserviceDescriptionType.setWebserviceDescriptionName(s);

        // PathType
        PathType p = factory.createPathType();
        // Service "Test" gives "/WEB-INF/wsdl/Test.wsdl".
        p.setValue(WSDL + service + ".wsdl");
        webserviceDescriptionType.setWsdlFile(p);

        // PortComponentType
        PortComponentType portType =
            factory.createPortComponentType();

        // wsdlPort
        XsdQNameType wsdlPort =
            factory.createXsdQNameType();
        // Local part "TestPort" for service "Test"; the same string is reused as portComponentName
        // below.
        QName qPort = new QName(namespace, service + "Port", PFX);
        wsdlPort.setValue(qPort);
        portType.setWsdlPort(wsdlPort);

        // wsdlService
        XsdQNameType wsdlService =
            factory.createXsdQNameType();
        QName qService = new QName(namespace, service + "Service", PFX);
        wsdlService.setValue(qService);
        portType.setWsdlService(wsdlService);

        // serviceImplBean :: ejb-link, servlet-link
        ServletLinkType linkType =
            factory.createServletLinkType();
        // Only the servlet link is filled in, naming the servlet exactly as the service.
        linkType.setValue(service);
        ServiceImplBeanType beanType =
            factory.createServiceImplBeanType();
        beanType.setServletLink(linkType);
        portType.setServiceImplBean(beanType);

        // portComponentName
        com.oracle.ouaf.ws.tools.webservices.types.String portComponentName =
            factory.createString();
        portComponentName.setValue(service + "Port");
        portType.setPortComponentName(portComponentName);

        webserviceDescriptionType.getPortComponent().add(portType);
        // Mutates the root in place through getValue(), and throws NullPointerException if neither
        // buildEmptyFile nor readTemplate ran first.
        webservicesType.getValue().getWebserviceDescriptions().add(webserviceDescriptionType);

    }

    public void buildEmptyFile() {
        // Discards any earlier tree, including one loaded by readTemplate, and wraps a new empty
        // root in the "webservices" element.
        webservicesType = factory.createWebservices(factory.createWebservicesType());
    }

    public void print() throws JAXBException {
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        marshaller.marshal(webservicesType, System.out);
    }

    // Loads the webservices.xml.resource template from the given directory
    public void readTemplate(String inputDirectory) throws JAXBException, IOException {
        Unmarshaller unmarshaller = context.createUnmarshaller();

        // Input directory "tpl" gives "tpl/webservices.xml.resource".
        FileReader xml = new FileReader(inputDirectory + '/' + WEBSERVICES_XML + ".resource");
        // Passing WebservicesType.class binds the root to that type whatever its element name,
        // yielding the JAXBElement the field expects.
        webservicesType = unmarshaller.unmarshal(new StreamSource(xml), WebservicesType.class);
        xml.close();
    }

    public void write() throws JAXBException, IOException {
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // Relative path, so the file lands in the process's working directory.
        File file = new File(WEBSERVICES_XML);
        OutputStream os = new FileOutputStream(file);
        marshaller.marshal(webservicesType, os);
    }

    public void write(String outputDirectory) throws JAXBException, IOException {
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // Joined with no separator: "out/" gives "out/webservices.xml", but "out" gives
        // "outwebservices.xml".
        File file = new File(outputDirectory + WEBSERVICES_XML);
        OutputStream os = new FileOutputStream(file);
        marshaller.marshal(webservicesType, os);
    }

}
