/*
 * Builds a servlet deployment descriptor (web.xml) in memory as a JAXB object tree and writes it
 * out. A Web instance holds one root web-app element, started either empty by buildEmptyFile or
 * loaded from a template by readTemplate; one of these must run first, since the add and output
 * methods all work on that root. addService and addSecurity append child elements to the root's
 * single children list in call order, so the written file lists them in that order. print and both
 * write methods marshal the same tree as indented XML to standard output or to a file.
 */
package com.oracle.ouaf.ws.tools.web;

import com.oracle.ouaf.ws.tools.web.types.AuthConstraintType;
import com.oracle.ouaf.ws.tools.web.types.AuthMethodType;
import com.oracle.ouaf.ws.tools.web.types.DescriptionType;
import com.oracle.ouaf.ws.tools.web.types.FullyQualifiedClassType;
import com.oracle.ouaf.ws.tools.web.types.LoginConfigType;
import com.oracle.ouaf.ws.tools.web.types.ObjectFactory;
import com.oracle.ouaf.ws.tools.web.types.RoleNameType;
import com.oracle.ouaf.ws.tools.web.types.SecurityConstraintType;
import com.oracle.ouaf.ws.tools.web.types.SecurityRoleType;
import com.oracle.ouaf.ws.tools.web.types.ServletMappingType;
import com.oracle.ouaf.ws.tools.web.types.ServletNameType;
import com.oracle.ouaf.ws.tools.web.types.ServletType;
import com.oracle.ouaf.ws.tools.web.types.TransportGuaranteeType;
import com.oracle.ouaf.ws.tools.web.types.UrlPatternType;
import com.oracle.ouaf.ws.tools.web.types.UserDataConstraintType;
import com.oracle.ouaf.ws.tools.web.types.WebAppType;
import com.oracle.ouaf.ws.tools.web.types.WebResourceCollectionType;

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
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class Web {

    /**
     * Output file name; readTemplate also appends .resource to it to find the template.
     */
    private static final String WEB_XML = "web.xml";
    /**
     * Context path given to JAXBContext.newInstance; the classes bound in that package are what
     * this tool can read and write.
     */
    private static final String JAXB_CONTEXT = "com.oracle.ouaf.ws.tools.web.types";
    /**
     * Prefix for the generated servlet class names that addService puts into servlet-class.
     */
    private static final String PACKAGE = "com.oracle.ouaf.ws.soap11.";
    /**
     * The one role required by the auth constraint and declared as the security role in
     * addSecurity.
     */
    private static final String SECURITY_ROLE = "cisusers";

    /**
     * Root of the tree being built; null until buildEmptyFile or readTemplate assigns it, so the
     * add, print and write methods throw NullPointerException before that.
     */
    private JAXBElement<WebAppType> webAppType;

    private JAXBContext context;
    /**
     * Creates the bound objects and the JAXBElement wrappers that name each child element of
     * web-app.
     */
    private ObjectFactory factory = new ObjectFactory();

    public Web() throws JAXBException {
        // Built once per instance and shared by every marshaller and unmarshaller; throws
        // JAXBException if the package cannot be bound.
        context = JAXBContext.newInstance(JAXB_CONTEXT);
    }

    public static void main(String[] args) throws JAXBException {
        Web webApp = new Web();
        webApp.buildEmptyFile();
        webApp.addService("Test");
        webApp.addSecurity(false);
        webApp.print();
    }

    /**
     * Add security constraints. Requires that the {@link #buildEmptyFile} was
     * executed first.
     */
    public void addSecurity(boolean addBasicSecurity) {

        // Each call appends a new constraint, login-config and role; nothing checks for ones
        // already present in the tree.
        SecurityConstraintType securityConstraint = factory.createSecurityConstraintType();

        // web resources
        WebResourceCollectionType webResourceCollection = factory.createWebResourceCollectionType();

        // web resource collection name
        com.oracle.ouaf.ws.tools.web.types.String webResourceName = factory.createString();
        webResourceName.setValue("JAX-WS servlets");
        webResourceCollection.setWebResourceName(webResourceName);

        // web resource collection description
        DescriptionType resDescription = factory.createDescriptionType();
        resDescription.setValue("JAX-WS servlets secured by HTTP Basic");
        webResourceCollection.getDescription().add(resDescription);

        // url pattern
        UrlPatternType urlPattern = factory.createUrlPatternType();
        // true protects every URL; false protects only paths under /legacy/, leaving other paths
        // outside this constraint.
        if (addBasicSecurity) {
            urlPattern.setValue("/*");
        } else {
            urlPattern.setValue("/legacy/*");
        }
        webResourceCollection.getUrlPattern().add(urlPattern);

        securityConstraint.getWebResourceCollection().add(webResourceCollection);

        // auth constraint
        AuthConstraintType authConstraint = factory.createAuthConstraintType();

        // roles
        RoleNameType roleName = factory.createRoleNameType();
        // Only authenticated users in this role may reach the URLs collected above.
        roleName.setValue(SECURITY_ROLE);
        authConstraint.getRoleName().add(roleName);

        securityConstraint.setAuthConstraint(authConstraint);

        // user data constraint
        UserDataConstraintType userDataConstraint = factory.createUserDataConstraintType();
        TransportGuaranteeType transportGuarantee = factory.createTransportGuaranteeType();
        // NONE means the container does not require a confidential transport for these URLs.
        transportGuarantee.setValue("NONE");
        userDataConstraint.setTransportGuarantee(transportGuarantee);

        securityConstraint.setUserDataConstraint(userDataConstraint);
        
        // security constraint
        JAXBElement<SecurityConstraintType> securityConstraintElement = factory.createWebAppTypeSecurityConstraint(securityConstraint);
        // Children share one ordered list, so this constraint lands after anything added earlier,
        // such as servlets from addService.
        webAppType.getValue().getChildren().add(securityConstraintElement);

        // login config
        LoginConfigType loginConfig = factory.createLoginConfigType();
        AuthMethodType authMethod = factory.createAuthMethodType();
        authMethod.setValue("BASIC");
        loginConfig.setAuthMethod(authMethod);

        JAXBElement<LoginConfigType> loginConfigElement = factory.createWebAppTypeLoginConfig(loginConfig);
        webAppType.getValue().getChildren().add(loginConfigElement);

        // security roles
        SecurityRoleType securityRole = factory.createSecurityRoleType();
        DescriptionType description = factory.createDescriptionType();
        description.setValue("OUAF users");
        securityRole.getDescription().add(description);

        // The same RoleNameType object as in the auth constraint is reused, so both elements
        // always carry the same role name.
        securityRole.setRoleName(roleName);

        JAXBElement<SecurityRoleType> securityRoleElement = factory.createWebAppTypeSecurityRole(securityRole);
        webAppType.getValue().getChildren().add(securityRoleElement);
    }

    /**
     * Add web service endpoint into the web.xml file. Requires that the {@link #buildEmptyFile}
     * was executed first.
     *
     * @param service web service name
     */
    public void addService(String service) {
        // This name object is set on both the servlet and its mapping below, which is what ties
        // the URL to this servlet.
        ServletNameType servletName = factory.createServletNameType();
        servletName.setValue(service);

        FullyQualifiedClassType className = factory.createFullyQualifiedClassType();
        // String.hashCode is deterministic, so a given service name always yields the same class;
        // "Test" hashes to 2603186, giving com.oracle.ouaf.ws.soap11.Test_2603186_Gen.
        int hashCode = service.hashCode();
        // Math.abs(Integer.MIN_VALUE) is still negative, so that one value is moved up by one to
        // keep a minus sign out of the class name.
        if (hashCode == Integer.MIN_VALUE) hashCode += 1;
        // Hyphens are not legal in Java identifiers and become underscores; an empty service still
        // yields "_0" here, so the substring calls below do not fail.
        String name = service.replace("-", "_") + "_" + Math.abs(hashCode);
        // Upper-cases only the first character; "my-svc" becomes "My_svc_" followed by its hash.
        name = name.substring(0, 1).toUpperCase() + name.substring(1);
        className.setValue(PACKAGE + name + "_Gen");

        ServletType servlet = factory.createServletType();
        servlet.setServletName(servletName);
        servlet.setServletClass(className);
        // A positive load-on-startup value asks the container to create the servlet when the
        // application starts rather than on first request.
        servlet.setLoadOnStartup("1");

        JAXBElement<ServletType> servletElement = factory.createWebAppTypeServlet(servlet);
        webAppType.getValue().getChildren().add(servletElement);

        // servlet mapping
        UrlPatternType urlPattern = factory.createUrlPatternType();
        // The mapping uses the raw service name, not the rewritten class name, as the
        // context-relative path.
        urlPattern.setValue("/" + service);

        ServletMappingType mapping = factory.createServletMappingType();
        mapping.setServletName(servletName);
        mapping.getUrlPattern().add(urlPattern);

        JAXBElement<ServletMappingType> mappingElement = factory.createWebAppTypeServletMapping(mapping);
        webAppType.getValue().getChildren().add(mappingElement);
    }


    /**
     * Create the initial structure of the web.xml file. The structure contains only
     * web-app tag with mandatory attributes.
     */
    public void buildEmptyFile() {
        // Replaces any tree built or loaded earlier, discarding its children.
        webAppType = factory.createWebApp(factory.createWebAppType());
    }

    /**
     * Print constructed web.xml file.
     *
     * @throws JAXBException exception in case of a failure
     */
    public void print() throws JAXBException {
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        marshaller.marshal(webAppType, System.out);
    }

    /**
     * Create initial structure of the web.xml file from an existent template
     * file named web.xml.resource in the given directory.
     *
     * @param inputDirectory directory containing the template file
     * @throws JAXBException exception in case of a failure
     * @throws IOException   exception when the template cannot be read
     */
    public void readTemplate(String inputDirectory) throws JAXBException, IOException {
        Unmarshaller unmarshaller = context.createUnmarshaller();
        // Reads <inputDirectory>/web.xml.resource using the platform default charset, as
        // FileReader does.
        FileReader xml = new FileReader(inputDirectory + "/" + WEB_XML + ".resource");
        // Passing WebAppType.class binds the root as WebAppType whatever its element name; parsing
        // goes through the reader from createReader.
        webAppType = unmarshaller.unmarshal(new SAXSource(createReader(), new InputSource(xml)), WebAppType.class);
        xml.close();
    }

    /**
     * Create an XML reader that does not resolve external entities or DTDs.
     */
    private static XMLReader createReader() throws JAXBException {
        try {
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // Namespace awareness lets JAXB match elements against the javaee namespace declared
            // in package-info.
            parserFactory.setNamespaceAware(true);
            // These three settings stop the parser from fetching external entities and DTDs while
            // reading a template.
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // This feature name is specific to Apache-based parsers; a parser that rejects it
            // throws from setFeature, which surfaces as JAXBException.
            parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            return parserFactory.newSAXParser().getXMLReader();
        } catch (ParserConfigurationException | SAXException e) {
            // Wrapped so callers handle one exception type alongside unmarshalling errors.
            throw new JAXBException(e);
        }
    }

    /**
     * Print web.xml file into a local directory.
     *
     * @param outputDirectory output directory path
     * @throws JAXBException exception when writing fails
     * @throws IOException   exception when file creation fails
     */
    public void write(String outputDirectory) throws JAXBException, IOException {
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // The directory is joined with no separator, so it must end with one: "out/" gives
        // "out/web.xml".
        File file = new File(outputDirectory + WEB_XML);
        OutputStream os = new FileOutputStream(file);
        marshaller.marshal(webAppType, os);
    }

    /**
     * Print web.xml file into the current directory.
     *
     * @throws JAXBException exception when writing fails
     * @throws IOException   exception when file creation fails
     */
    public void write() throws JAXBException, IOException {
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // Relative path, resolved against the process's working directory.
        File file = new File(WEB_XML);
        OutputStream os = new FileOutputStream(file);
        marshaller.marshal(webAppType, os);
    }
}
