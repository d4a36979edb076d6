/*
 * Services are added one by one to an ordered list. generateXML then places that list and a
 * context path into a new Velocity context and writes each rendered descriptor into the output
 * directory under its fixed file name. Service describes one service, and its type decides the
 * servlet name and the package for generated classes. The four private render methods read the
 * context field, so they work only after generateXML has set it, and the templates see the
 * services added before that call.
 */
package com.oracle.ouaf.ws.tools.artifactgen;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.shared.logging.OuafVelocityLogger;
import com.norritec.shared.logging.VelocityHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;

/**
 * Collects services and renders application.xml, web.xml, webservices.xml and ejb-jar.xml (the
 * startup bean and the message-driven bean of the web services archive) from Velocity templates
 * that share one context.
 */
public class XMLEmitter {

    public static final String APPLICATION = "application.xml";

    public static final String WEB = "web.xml";

    public static final String WEBSERVICES = "webservices.xml";

    public static final String EJB_JAR = "ejb-jar.xml";

    private static final Logger logger = LoggerFactory.getLogger(XMLEmitter.class);

    public enum ServiceType {
        STANDARD, PAGESERVICE, SPML, BUILTIN
    };
    
    /**
     * Builds a service record with only a name and type, leaving owner and class name null.
     */
    public static Service skippedService( String name, ServiceType serviceType )
    {
    	return new Service( null, name, null, serviceType );
    }

    public static class Service {
        private String owner;

        private String name;

        private String className;

        private ServiceType serviceType;

        public Service(String owner, String name, String className, ServiceType serviceType) {
            super();
            this.owner = owner;
            this.name = name;
            this.className = className;
            this.serviceType = serviceType;
        }

        /**
         * Empty form for use with the chained setters below, each of which returns this.
         */
        public Service() {}
        
        public Service owner( String _owner )
        {
        	this.owner = _owner;
        	return this;
        }
        
        public Service name( String _name )
        {
        	this.name = _name;
        	return this;
        }
        
        public Service className( String _className )
        {
        	this.className = _className;
        	return this;
        }
        
      	public Service serviceType( ServiceType _serviceType )
        {
        	this.serviceType = _serviceType;
        	return this;
        }

        public String getOwner() {
            return this.owner;
        }

        public String getName() {
            return this.name;
        }

        public String getClassName() {
            return this.className;
        }

        public ServiceType getServiceType() {
            return this.serviceType;
        }

        /**
         * Page services get a suffix so their servlet name differs from the service name: Foo
         * becomes Foo_XLA. Every other type uses the name unchanged.
         */
        public String getServletName() {
            if (this.serviceType == ServiceType.PAGESERVICE)
                return this.name + "_XLA";
            else
                return this.name;
        }

        public boolean isPageService() {
            return this.serviceType == ServiceType.PAGESERVICE;
        }

        public boolean isStandardService() {
            return this.serviceType == ServiceType.STANDARD;
        }

        public boolean isSpmlService() {
            return this.serviceType == ServiceType.SPML;
        }

        public boolean isBuiltInService() {
            return this.serviceType == ServiceType.BUILTIN;
        }

        // destination for created classes
        public String getPackage() {

            // Each package prefix ends with a dot so a class name can be appended, and built-in
            // services map to the empty string. A null service type makes the switch throw.
            switch (this.serviceType) {
            case PAGESERVICE:
                return PACKAGE_PAGE;

            case STANDARD:
                return PACKAGE_SOAP11;

            case SPML:
                return PACKAGE_SPML;

            case BUILTIN:
                return "";

            default:
                return PACKAGE_SOAP11;
            }
        }
    }

    private final String outputDirectory;

    /**
     * Kept in insertion order, and the templates iterate it as given.
     */
    private List<Service> services = new ArrayList<>();

    private VelocityContext context;

    private static final String PACKAGE_PAGE = "com.oracle.ouaf.ws.pageservice.";

    private static final String PACKAGE_SOAP11 = "com.oracle.ouaf.ws.soap11.";

    private static final String PACKAGE_SPML = "com.oracle.ouaf.ws.hc.spmlv2.";

    public XMLEmitter(String outputDirectory) {
        this.outputDirectory = outputDirectory;
    }

    /**
     * Small driver that reads the output directory from application properties, initialises
     * Velocity, registers two standard services and writes the four files.
     */
    public static void main(String[] args) {
        String genDir = ApplicationProperties.getNullableProperty("ouaf.ws.tools.artifact.generated.sourcedir");
        XMLEmitter emitter = new XMLEmitter(genDir);
        emitter.initVelocity();
        emitter.addService("f1", "ss", "ss", ServiceType.STANDARD);
        emitter.addService("f1", "1ss", "1ss", ServiceType.STANDARD);
        emitter.generateXML();
    }

    /**
     * Any failure during the helper's initialisation is logged and rethrown wrapped, which stops
     * the run before any template is loaded.
     */
    private void initVelocity() {
        try {
            new VelocityHelper(OuafVelocityLogger.getLogger(), true).initialize();
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unexpected Exception initializing Velocity", e);
        }
    }

    /**
     * Uses /ouaf/webservices/ when the context path property is blank or missing. The files are
     * written in a fixed order, so if one fails the earlier ones are already on disk and the later
     * ones are not. Every failure is rethrown wrapped, and on success the method returns null.
     */
    public String generateXML() {
        String contextPath = ApplicationProperties.getNullableProperty("ouaf.ws.deploy.contextpath");

        if (StringUtilities.isBlankOrNull(contextPath))
            contextPath = "/ouaf/webservices/";

        try {
            // Each call builds a new context holding the current service list and context path,
            // and all four templates share it.
            context = new VelocityContext();
            context.put("services", services);
            context.put("contextpath", contextPath);

            write(generateApplication(), APPLICATION);
            write(generateWeb(), WEB);
            write(generateWebservices(), WEBSERVICES);
            write(generateEjbJar(), EJB_JAR);

            return null;
        } catch (ResourceNotFoundException e) {
            throw LoggedException.wrap("Resource not found while generating XML ", e);
        } catch (ParseErrorException e) {
            throw LoggedException.wrap("Parse error while generating XML ", e);
        } catch (MethodInvocationException e) {
            throw LoggedException.wrap("Error invoking method while generating XML ", e);
        } catch (Exception e) {
            throw LoggedException.wrap("Error generating XML ", e);
        }
    }

    /**
     * Each render method loads its template by resource name and merges it with the shared
     * context; the four differ only in which template they use.
     */
    private String generateApplication() throws Exception {
        StringWriter writer = new StringWriter();
        Template template = Velocity.getTemplate("com/oracle/ouaf/ws/tools/artifactgen/application.vm");
        template.merge(context, writer);
        return writer.toString();
    }

    private String generateWeb() throws Exception {
        StringWriter writer = new StringWriter();
        Template template = Velocity.getTemplate("com/oracle/ouaf/ws/tools/artifactgen/web.vm");
        template.merge(context, writer);
        return writer.toString();
    }

    private String generateWebservices() throws Exception {
        StringWriter writer = new StringWriter();
        Template template = Velocity.getTemplate("com/oracle/ouaf/ws/tools/artifactgen/webservices.vm");
        template.merge(context, writer);
        return writer.toString();
    }

    private String generateEjbJar() throws Exception {
        StringWriter writer = new StringWriter();
        Template template = Velocity.getTemplate("com/oracle/ouaf/ws/tools/artifactgen/ejb-jar.vm");
        template.merge(context, writer);
        return writer.toString();
    }

    public void addService(Service service) {
        this.services.add(service);
    }

    public void addService(String owner, String service, String className, ServiceType type) {
        this.services.add(new Service(owner, service, className, type));
    }

    /**
     * Logs the whole content at info level, creates the directory if missing, encodes with the
     * platform default charset and logs the file name once the stream has closed. An existing file
     * of that name is replaced.
     */
    public void write(String content, String fileName) throws Exception {
        logger.info(content);
        File file = new File(outputDirectory);
        if (!file.exists())
            file.mkdirs();

        OutputStream os = null;

        try {
            os = new FileOutputStream(new File(file, fileName));
            os.write(content.getBytes());
            os.close();
            logger.info(fileName);
        } finally {
            if (os != null)
                os.close();
        }
    }
}
