/*
 * Generates the deployable artifacts for inbound web services. It reads the active services from a
 * repository query, then for each one writes and compiles a stub class, copies its XSL files,
 * fetches and writes its WSDL, and registers it with the Web and Webservices descriptor builders.
 * The constructor reads the directory properties and initializes Velocity; the setters then supply
 * the WSDL address and security type before generate() runs. generate() first empties the output
 * directory, then works through the services, recording failures in skippedServices instead of
 * stopping, and ends by writing the descriptors under WEB-INF and a version properties file. main
 * parses the command line, sets standalone mode, builds a default context and drives one
 * generation.
 */
package com.oracle.ouaf.ws.tools.artifactgen;

import com.oracle.ouaf.ws.tools.web.Web;
import com.oracle.ouaf.ws.tools.webservices.Webservices;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.webservices.inbound.InboundWebserviceQuery_Gen;
import com.norritec.base.domain.xai.wsdl.WSDLQuery_Gen;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.webService.IwsVersions;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.shared.logging.OuafVelocityLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.lang.StringUtils;
import org.apache.velocity.app.Velocity;

/**
 * Connection to the Web Services repository to retrieve active services and generate them. Supports
 * call from JUnit or System Main
 */
public class InboundWebserviceGenerator {

    /**
     * Option names, used both to define the command-line options and to read their values; the
     * webserver provider is the short option "-w".
     */
    private static final String SECURE_WSS = "secureWSS";
    private static final String WSDL_SERVICES_ADDRESS = "wsdlServicesAddress";
    private static final String WEBSERVER_PROVIDER = "w";
    private static final String BASIC_SECURITY = "basic";
    private static final String WEBINF = "/WEB-INF/";
    /**
     * Exit status passed to System.exit when an exception escapes main.
     */
    private static final int ERROR_CODE = -1;

    private final static Logger logger = LoggerFactory.getLogger(InboundWebserviceGenerator.class);


    /**
     * These directories come from application properties at construction; buildDirectory is
     * outputDirectory plus "/build" and is the javac -d target.
     */
    private final String xsdSchemaDirectory;
    private final String xslFilesDirectory;
    private final String resourceDirectory;
    private final String outputDirectory;
    private final String buildDirectory;
    /**
     * Set through valueOf, so the provider argument must match a constant name exactly or the
     * constructor throws.
     */
    private final ClassStubEmitter.WebserverProvider webserverType;

    // environment properties
    private String wsdlServicesAddress;
    /**
     * Only the value "basic" (any case) turns on HTTP basic security in the web descriptor; null
     * or any other value leaves it off.
     */
    private String secureWSS;

    // services (repository that generates the WSDL and XSDs)
    private RequestContext context;
    /**
     * The context and dispatcher are used for both repository reads: the active service list and
     * each service's WSDL.
     */
    private IServiceDispatcher serviceDispatcher;

    /**
     * Displays the list of skipped services
     */
    private List<String> skippedServices = new ArrayList<String>(0);

    /**
     * Generated services
     */
    private List<String> services = new ArrayList<String>(0);

    /**
     * Version file
     */
    private Properties versions = new Properties();

    /**
     * Created lazily by the first compileStubClass call and reused for every later service;
     * generate() closes the file manager after the loop.
     */
    private JavaCompiler compiler = null;
    private StandardJavaFileManager fileManager = null;

    /**
     * Constructor
     * 
     * @param webserverProvider name of the target webserver provider
     */
    public InboundWebserviceGenerator(String webserverProvider) {
        services = new ArrayList<String>();

        context = RequestContext.buildSystemRequestContext();
        serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();

        outputDirectory = ApplicationProperties.getProperty("ouaf.ws.tools.artifact.generated.sourcedir");
        // Lives inside outputDirectory, so deleteArtifacts removes it on each run and generate()
        // recreates it before compiling.
        buildDirectory = outputDirectory + "/build";

        xsdSchemaDirectory = ApplicationProperties.getProperty("com.oracle.ouaf.xsd.dir");
        resourceDirectory = ApplicationProperties.getProperty("ouaf.ws.tools.artifact.resource.dir");
        xslFilesDirectory = ApplicationProperties.getProperty("com.oracle.ouaf.xsl.dir");
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null.
        webserverType = ClassStubEmitter.WebserverProvider.valueOf(webserverProvider);
        // Velocity.init configures the static Velocity singleton, so this setting applies to every
        // template merge in the process.
        initVelocity();
    }

    /**
     * Initialize velocity
     */
    private void initVelocity() {

        Properties props = new Properties();
        // Templates are loaded from the class path and cached; an interval of 0 turns off checks
        // for modified templates.
        props.setProperty("resource.loader", "class");
        props.setProperty("class.resource.loader.cache", "true");
        props.setProperty("class.resource.loader.modificationCheckInterval", "0");
        props.setProperty("class.resource.loader.class", "org.apache.velocity.runtime.resource.loader." +
                "ClasspathResourceLoader");
        props.setProperty("runtime.log.logsystem.class", OuafVelocityLogger.class.getName());
        // Undefined template references are reported through OuafVelocityLogger.
        props.setProperty("runtime.log.invalid.references", "true");
        props.setProperty("velocimacro.context.localscope", "true");
        props.setProperty("velocimacro.library", "");
        try {
            Velocity.init(props);
        } catch (Exception e) {
            // Any init failure becomes a LoggedException, so the generator cannot be constructed
            // without a working Velocity.
            throw LoggedException.wrap(logger, "Unexpected Exception initializing Velocity", e);
        }

    }

    /**
     * Displays the configuration
     */
    private void displayConfig() {
        logger.info("wsdlUrl=" + wsdlServicesAddress + ", xsdDirectory=" + xsdSchemaDirectory
                + ", ouputDirectory=" + outputDirectory + ", secureWSS=" + secureWSS + ", resourceDirectory="
                + resourceDirectory + ", xslFilesDirectory=" + xslFilesDirectory);
    }

    /**
     * @param args command line arguments
     */
    public static void main(String[] args) throws Exception {

        // With stopAtNonOption false, an unknown option throws a ParseException, and so does a
        // missing required "-w".
        CommandLineParser parser = new GnuParser();
        Options options = getCommandLineOptions();
        ApplicationContext context = null;
        try {
            CommandLine commandLine = parser.parse(options, args, false);
            String wsdlServicesAddress = commandLine.getOptionValue(WSDL_SERVICES_ADDRESS);
            String secureWSS = commandLine.getOptionValue(SECURE_WSS);
            String webserverProvider = commandLine.getOptionValue(WEBSERVER_PROVIDER);

            // launch the build
            ApplicationMode.setRunMode(ApplicationRunMode.STANDALONE);
            ContextFactory factory = new ContextFactory();
            // The default context is created before the generator, and finally shuts it down when
            // the run completes normally.
            context = factory.createDefaultContext();
            InboundWebserviceGenerator generator = new InboundWebserviceGenerator(webserverProvider);
            generator.setWsdlServicesAddress(wsdlServicesAddress);
            generator.setSecureWSS(secureWSS);
            generator.generate();

        } catch (Exception e) {
            // failed to generate one or more services
             e.printStackTrace();
            // Usage help is printed only for command-line errors; other failures print just the
            // stack trace.
            if (e instanceof ParseException) {
                // usage for command line
                HelpFormatter formatter = new HelpFormatter();
                formatter.printHelp("ArtifactGenerator", options);
            }
            // System.exit does not return, so on this path the finally block never runs. Services
            // skipped inside generate() do not reach here, and the exit is then normal.
            System.exit(ERROR_CODE);
        } finally {
            if (context != null) {
                context.shutdown();
            }
        }
    }

    /**
     * Generates the stubs and WSDLs of the active services and saves them to the output directory
     * 
     * @return the list of skipped services
     * @throws Exception
     */
    public List<String> generate() throws Exception {
        // displays the configuration
        displayConfig();

        // deletes the generated artifacts from the generated directory
        deleteArtifacts();

        Web webFile = new Web();
        // Both descriptor templates are read before the loop, and services are added to them one
        // by one as they deploy.
        webFile.readTemplate(resourceDirectory);

        Webservices webServicesFile = new Webservices();
        webServicesFile.readTemplate(resourceDirectory);

        ClassStubEmitter classStubEmitter = new ClassStubEmitter(outputDirectory, webserverType);

        // The repository query runs once, before any directory is created.
        final Iterator<ListBody> it = getActiveServices().iterator();

        // make sure the build directory is created
        File buildDir = new File(buildDirectory);
        // Needed as the javac -d target after deleteArtifacts has cleared the whole output tree;
        // the mkdirs result is not checked.
        buildDir.mkdirs();

        while (it.hasNext()) {
            ListBody row = it.next();

            String service = row.get(InboundWebserviceQuery_Gen.STRUCTURE.list_SERVICES.IN_SVC_NAME);
            String owner = row.get(InboundWebserviceQuery_Gen.STRUCTURE.list_SERVICES.OWNER_FLG).toLowerCase();
            // Stays empty unless compilation fails or the service deploys, so a service that
            // throws midway is versioned with an empty status.
            String status = ""; 
            
            // Added before any check, so getServices() lists every active service, including those
            // skipped or failed.
            try {

                // add the service : useful in the JUnit context
                services.add(service);

                // if there are no operations for this service, skip the service
                ItemList<ListBody> operations = row.getList(InboundWebserviceQuery_Gen.STRUCTURE.list_OPERATIONS.name);
                // continue jumps past the versions entry below, so a service without operations is
                // neither versioned nor listed in skippedServices.
                if (operations == null || operations.size() == 0) {
                    logger.warn("Service " + service + " has no operations, skipping ...");
                    continue;
                }

                logger.info("Generating service: " + service);
                // stub class
                String fileName = classStubEmitter.write(service, row
                        .getList(InboundWebserviceQuery_Gen.STRUCTURE.list_ANNOTATIONS.name));
                // A compile failure skips the XSL copy and the WSDL step, and the service is still
                // versioned with status "compile failed".
                if(!compileStubClass(fileName)) {
                    status = "compile failed";
                    skippedServices.add(service);
                }
                else {
                
                   // Each operation's input and response XSL files are copied; blank names are
                   // ignored, but a missing file throws and sends the whole service to the catch
                   // below.
                   for (ListBody operation : operations.getList()) {
                        copyXSLFile(operation.get(InboundWebserviceQuery_Gen.STRUCTURE.list_OPERATIONS.INPUT_XSL));
                        copyXSLFile(operation.get(InboundWebserviceQuery_Gen.STRUCTURE.list_OPERATIONS.RESPONSE_XSL));
                    }
                
                    // WSDL
                    String wsdl = retrieveWSDL(service);
                    // The WSDL is written before the service is registered, so a failed retrieval
                    // or write keeps the service out of both descriptors.
                    writeWSDL(wsdl, service);
                    webFile.addService(service);
                    webServicesFile.addService(owner, service);
                    status = "deployed";
                }
            }
            catch (Exception e) {
                // failed to generate one or more services
                skippedServices.add(service);
                // Errors are logged and the loop moves on to the next service.
                logger.error(e.getMessage(), e);               
            }      
            // The entry is "revision;status;time"; revision 3 deployed gives "3;deployed;"
            // followed by currentTime().
            versions.put(service, StringUtils.join(new String[] {row.get(InboundWebserviceQuery_Gen.STRUCTURE.list_SERVICES.SERVICE_REVISION).toString(), status, currentTime()}, ";"));
        }      

        try {
            // The file manager exists only if at least one compile ran; a failure while closing it
            // is logged and not rethrown.
            if (fileManager != null)
                fileManager.close();
        }
        catch (Exception e) {
            logger.error("Error closing file manager", e);
        }

        // save web.xml
        boolean addHttpBasicSecurity = BASIC_SECURITY.equalsIgnoreCase(secureWSS);
        webFile.addSecurity(addHttpBasicSecurity);
        // Written to outputDirectory + "/WEB-INF/", which deleteArtifacts recreates as the parent
        // of the xsl and wsdl folders.
        webFile.write(outputDirectory + WEBINF);
        logger.info("Creating " + outputDirectory + WEBINF);
        // save webservices.xml
        webServicesFile.write(outputDirectory + WEBINF);

        // displays the skipped services
        if (!skippedServices.isEmpty()) {
            logger.info("The following services could not be generated:");
            Iterator errors = skippedServices.iterator();
            while (errors.hasNext()) {
                logger.info("  " + errors.next());
            }
        }

        // Write out version file
        writeVersionFile();
                
        logger.info("Done");
        // Returns the same list instance that the loop fills; neither list is cleared, so a second
        // generate() on one object adds to the first run's entries.
        return skippedServices;
    }

    /**
     * Current time as xs:dateTime, with milliseconds cleared.
     */
    String currentTime() {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault()); 
        // Clearing milliseconds gives a stamp with whole-second precision, in the default time
        // zone's offset.
        cal.clear(Calendar.MILLISECOND);
        String dateTime = DatatypeConverter.printDateTime(cal);
        return dateTime;
    }
    
    /**
     * Compiles the binding class
     */
    private boolean compileStubClass(String fileName)  {
        logger.info("compiling " + fileName);
    
        File file = new File(fileName);
        if(compiler==null) {
          // Returns null when no system compiler is available, such as on a plain JRE; the next
          // call then throws and generate() treats the service as failed.
          compiler = ToolProvider.getSystemJavaCompiler();
        }
        
        if(fileManager==null) {
          fileManager = compiler.getStandardFileManager(null, null, null);
        }
            
        Iterable<? extends JavaFileObject> compilationUnits =  fileManager.getJavaFileObjects(file);

        // Class files go under buildDirectory, with package folders created by javac.
        String [] options = { "-d", buildDirectory };
        
        // Null writer and listener send diagnostics to System.err; call() returns true only if
        // every unit compiles without errors.
        boolean success = compiler.getTask(null, fileManager, null, Arrays.asList(options), null, 
               compilationUnits).call();
               
          if(success) {
              logger.info(file + " successfully compiled");
          } else {
              logger.info(file + " failed compilation");
          }
          
          return success;
    }
    
    /**
     * Writes out the version file
     */
    private void writeVersionFile() {
        IwsVersions iwsVersions = IwsVersions.factoryFromFile(); 
        // Hands every entry collected in this run to IwsVersions, which then saves them.
        iwsVersions.setProperties(versions);                                                   
        iwsVersions.save();                                                   
    }

    /**
     * Retrieves the WSDL of the service passed as a parameter
     * 
     * @param svcId
     * @return
     */
    private String retrieveWSDL(String svcId) {
        PageHeader header = new PageHeader();
        // The header carries the service name, the XSD directory and the base URL; the URL is null
        // if setWsdlServicesAddress was never called.
        header.put(WSDLQuery_Gen.STRUCTURE.HEADER.IN_SVC_NAME, svcId);
        header.put(WSDLQuery_Gen.STRUCTURE.HEADER.SCHEMA_DIRECTORY, xsdSchemaDirectory);
        header.put(WSDLQuery_Gen.STRUCTURE.HEADER.BASE_URL, wsdlServicesAddress);
        // Reads the FWXAIWSDL service as the system context and returns the generated WSDL text
        // from its body.
        IPageBody body = serviceDispatcher.readSystem("FWXAIWSDL", header, context);

        return body.getString(WSDLQuery_Gen.STRUCTURE.WSDL.getName());
    }

    /**
     * Retrieves the active services
     * 
     * @return the list of all services to process
     */
    private ItemList<ListBody> getActiveServices() {
        PageHeader header = new PageHeader();
        // Asks the F1IWSQUERY service for active services only; each row carries its operations
        // and annotations as nested lists.
        header.put(InboundWebserviceQuery_Gen.STRUCTURE.HEADER.ACTIVE_SW, Boolean.valueOf(true));
        PageBody pageBody = (PageBody) serviceDispatcher.readSystem("F1IWSQUERY", header,
                context);
        return pageBody.getList(InboundWebserviceQuery_Gen.STRUCTURE.list_SERVICES.name.getName());
    }

    // SETTERS
    public void setWsdlServicesAddress(String wsdlServiceUrl) {
        this.wsdlServicesAddress = wsdlServiceUrl;
    }

    public void setSecureWSS(String secureWSS) {
        this.secureWSS = secureWSS;
    }

    // UTILITY
    public List<String> getServices() {
        return services;
    }

    /**
     * Gets the options to parse the command line
     * 
     * @return the options
     */
    private static Options getCommandLineOptions() {
        Options options = new Options();
        
        Option option = null;
        option = new Option(WSDL_SERVICES_ADDRESS, "WSDL's SOAP service address");
        option.setArgs(1);
        option.setArgName("WSDL Service address");
        options.addOption(option);

        option = new Option(SECURE_WSS, "Securing WSS type");
        option.setArgs(1);
        option.setArgName("security type");
        // Replaces the description given to the constructor, so help shows this longer text.
        option
                .setDescription("This argument sets the how services will be secured, avalaible options are none, basic or wss. The last one (wss) is soap header usernameToken with clear text password");
        options.addOption(option);
        
        option = new Option(WEBSERVER_PROVIDER, "Webserver Provider");
        option.setArgs(1);
        // The only required option; the other two may be omitted, leaving their fields null.
        option.setRequired(true);
        option.setArgName("webserver provider");
        option.setDescription("Defines the target webserver provider.  WLS = Weblogic, WAS = Websphere");
        options.addOption(option);
        
        return options;
    }

    /**
     * Deletes the generated artifacts
     */
    private void deleteArtifacts() {
        // deletes the classes from the target directory
        logger.info("Deleting " + outputDirectory);
        File genDir = new File(outputDirectory);
        // A plain file at the output path cannot become a directory, so generation stops here.
        if (genDir.isFile())
            throw LoggedException.raised(logger, "Cannot create directory " + outputDirectory
                    + ". There is already a file with that name");
        // Makes sure the directory exists, so listFiles below lists its contents.
        genDir.mkdirs();
        // get list of files in the input directory
        File stubs[] = genDir.listFiles();
        // Deletes every child, including WEB-INF and build. The web.xml and webservices.xml
        // deletes below therefore find nothing, and the xsl and wsdl branches recreate those
        // folders.
        for (File stub : stubs) {
            // Delete Directory
            deleteDir(stub);
        }

        String webInfDirectory = outputDirectory + WEBINF;
        // deletes the web.xml
        logger.info("Deleting " + webInfDirectory + "web.xml");
        new File(webInfDirectory, "web.xml").delete();
        // delete webservices.xml
        logger.info("Deleting " + webInfDirectory + "webservices.xml");
        new File(webInfDirectory, "webservices.xml").delete();

        // deletes the XSL files
        String xslDirectory = webInfDirectory + "xsl";
        logger.info("Deleting " + xslDirectory);
        File xslDir = new File(xslDirectory);
        if (xslDir.exists()) {
            File xsls[] = xslDir.listFiles();
            for (File xsl : xsls) {
                deleteDir(xsl);
            }
        } else {
            try {
                // Only a SecurityException is caught; a false result from mkdirs is not checked.
                xslDir.mkdirs();
            } catch (SecurityException se) {
                throw new LoggedException("Error creating XSL dir", se);
            }
        }

        // deletes the WSDL
        String wsdlDirectory = webInfDirectory + "wsdl";
        logger.info("Deleting " + wsdlDirectory);
        File wsdlDir = new File(wsdlDirectory);
        if (wsdlDir.exists()) {
            File wsdls[] = wsdlDir.listFiles();
            for (File wsdl : wsdls) {
                deleteDir(wsdl);
            }
        } else {
            try {
                wsdlDir.mkdirs();
            } catch (SecurityException se) {
                throw new LoggedException("Error creating WSDL dir", se);
            }
        }
    }

    /**
     * Copies the file passed as a parameter from the source specified in the configuration file
     * 
     * @throws IOException
     */
    private void copyXSLFile(String name) throws IOException {
        if (StringUtilities.isBlankOrNull(name)) {
            return;
        }
        String orig = xslFilesDirectory + "/" + name;
        // The destination folder WEB-INF/xsl must already exist; deleteArtifacts creates it.
        String dest = outputDirectory + WEBINF + "xsl/" + name;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(orig);
            out = new FileOutputStream(dest);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; bytes are copied in 1024-byte
            // chunks.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

        } catch (FileNotFoundException e) {
            logger.error("XSL File " + orig + " doesn't exist.");
            // Logged and then rethrown, so generate() records the service as skipped.
            throw e;
        } finally {
            // Both streams are closed whether the copy succeeds or fails.
            if (in != null)
                in.close();
            if (out != null)
                out.close();
        }
    }

    /**
     * Deletes the directory in param
     * 
     * @param directory directory
     * @return boolean
     */
    private boolean deleteDir(File directory) {
        // Depth first: children are removed before their directory, because File.delete fails on a
        // non-empty directory. The result reflects only the top-level delete.
        if (directory.isDirectory()) {
            for (File file : directory.listFiles()) {
                deleteDir(file);
            }
        }
        return directory.delete();
    }

    /**
     * Writes the WSDL to the output directory
     * 
     * @param wsdl
     * @param name
     * @throws IOException
     */
    private void writeWSDL(String wsdl, String name) throws IOException {
        // For service X the file is outputDirectory/WEB-INF/wsdl/X.wsdl, an existing file is
        // overwritten, and the folder must exist from deleteArtifacts.
        File file = new File(outputDirectory + WEBINF + "wsdl/" + name + ".wsdl");
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // getBytes uses the platform default charset.
            os.write(wsdl.getBytes());
        } finally {
            try {
                if (os != null)
                    os.close();
            } catch (Exception e) {
                // A close failure is logged and not thrown, so the service still counts as
                // written.
                logger.error("Error closing file " + file.getAbsolutePath(), e);
            }
        }
    }

}
