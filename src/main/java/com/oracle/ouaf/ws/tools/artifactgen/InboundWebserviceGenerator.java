/*
 * Builds the deployable artifacts for the inbound web service application. For every active
 * inbound web service, and when enabled every page service and the SPML service, it writes a Java
 * stub class, compiles it into the build directory, fetches the WSDL, checks that it is well
 * formed and writes it under WEB-INF/wsdl. Each service that succeeds is registered with the
 * XMLEmitter, each failure is collected in skippedServices, and each attempt records a
 * revision;status;time;type entry in the versions properties. The instance fields are shared state
 * for one run, so main calls deleteArtifacts first, then the generate methods, and only then
 * cleanupBadArtifacts and generateConfigFiles, which read the collected lists.
 */
package com.oracle.ouaf.ws.tools.artifactgen;

import com.oracle.ouaf.utilities.StreamUtilities;
import com.oracle.ouaf.ws.ConfigurationError;
import com.oracle.ouaf.ws.builtin.ics.ServiceCatalogService;
import com.oracle.ouaf.ws.hc.spmlv2.generator.SpmlClassStubEmitter;
import com.norritec.base.api.lookup.EmailConfigurationOptionTypeLookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotation;
import com.norritec.base.domain.webservices.inbound.annotation.IwsAnnotation_Id;
import com.norritec.base.domain.webservices.inbound.annotationType.IwsAnnotationType;
import com.norritec.base.domain.webservices.inbound.annotationType.IwsAnnotationType_Id;
import com.norritec.base.domain.webservices.inbound.query.InboundPageServiceQuery_Gen;
import com.norritec.base.domain.webservices.inbound.query.InboundWebserviceQuery_Gen;
import com.norritec.base.domain.xai.wsdl.WSDLQuery_Gen;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.webService.IwsVersions;
import com.norritec.base.web.userMap.FeatureConfigurationCache;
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
import com.norritec.shared.logging.VelocityHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;
import java.util.TimeZone;

import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;
import javax.xml.bind.DatatypeConverter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.lang3.StringUtils;

public class InboundWebserviceGenerator {

	private static final String SECURE_WSS = "secureWSS";
	private static final String WSDL_SERVICES_ADDRESS = "wsdlServicesAddress";
	private static final String WEBSERVER_PROVIDER = "w";
	private static final String WEB_FOLDER = "/IWS-WAR/WEB-INF/";
	private static final int ERROR_CODE = -1;
	
	private static final Logger logger = LoggerFactory.getLogger(InboundWebserviceGenerator.class);
	private static final String CAUGHT_EXCEPTION = "Caught exception";
	private static final String DELETING = "Deleting ";
    /**
     * Revision column of the inbound web service query, written as the first field of each
     * standard service's version entry.
     */
    private static final BigIntegerField IWS_REVISION = InboundWebserviceQuery_Gen.STRUCTURE.list_SERVICES.SERVICE_REVISION;
    /**
     * Revision column of the page service query, used the same way for page service version
     * entries.
     */
    private static final BigIntegerField IPS_REVISION = InboundPageServiceQuery_Gen.STRUCTURE.list_SERVICES.SERVICE_REVISION;
    /**
     * Fallback policy URIs used when no configured value is found: the first for the default
     * policies of standard and page services, the second for the SPML service.
     */
    private static final String STANDARD_FALLBACK_POLICY_URI = "policy:Wssp1.2-2007-Https-BasicAuth.xml";
    private static final String SPML_FALLBACK_POLICY_URI = "policy:Wssp1.2-2007-Https-UsernameToken-Plain.xml";
	/**
	 * Schema types an operation may use; an operation with any other type is logged as an error
	 * and its service is added to skippedServices.
	 */
	private static final Set<String> supportedSchemaTypes;
	
	static {
		supportedSchemaTypes = new HashSet<>(Arrays.asList(new String[] { "F1BO", "F1BS", "F1SC" }));
	}
	
	/**
	 * Fixed at construction from application properties; buildDirectory is outputDirectory plus
	 * "/build" and receives the compiled stub classes.
	 */
	private final String xsdSchemaDirectory;
	private final String outputDirectory;
	private final String buildDirectory;
	/**
	 * Taken from the "w" command line value; the WLS constant turns on policy annotations.
	 */
	private final WebserverProvider webserverType;

	/**
	 * Base address sent to the WSDL service as BASE_URL, so it has to be set before any generate
	 * method runs.
	 */
	private String wsdlServicesAddress;
	private RequestContext context;
	private IServiceDispatcher serviceDispatcher;
	
	/**
	 * Collects every service that failed in any generate pass. Each generate method returns this
	 * same list, and logSkippedServices, cleanupBadArtifacts and generateConfigFiles read it
	 * later. A service can appear more than once, for instance when several of its operations use
	 * unsupported schema types.
	 */
	private List<XMLEmitter.Service> skippedServices = new ArrayList<XMLEmitter.Service>(0);
	private List<String> services;
	/**
	 * Keyed by service name, each value "revision;status;time;type"; a later entry for the same
	 * name replaces the earlier one.
	 */
	private Properties versions = new Properties();
	
	/**
	 * Gathers the deployed services and writes the configuration XML when generateConfigFiles
	 * runs.
	 */
	private XMLEmitter xmlEmitter = null;
	/**
	 * Created lazily by compileStubClass and reused for every stub, together with fileManager.
	 */
	private JavaCompiler compiler = null;
	private StandardJavaFileManager fileManager = null;

	/**
	 * Resolved default policy URIs, or null when none apply; defaultPolicies holds the annotations
	 * built from them and stays null in that case.
	 */
	private List<String> defaultPoliciesUri = null;
	private List<AnnotationDefinition> defaultPolicies = null;

	/**
	 * Reads the directories, builds the default policy annotations and initialises Velocity.
	 * webserverProvider must be the exact name of a WebserverProvider constant; otherwise valueOf
	 * throws IllegalArgumentException.
	 */
	public InboundWebserviceGenerator(String webserverProvider) {
		this.services = new ArrayList<String>();
	    this.context = RequestContext.buildSystemRequestContext();
	    this.serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
		
		this.outputDirectory = ApplicationProperties.getProperty("ouaf.ws.tools.artifact.generated.sourcedir"); 
		this.buildDirectory = outputDirectory + "/build";
		this.xsdSchemaDirectory = ApplicationProperties.getProperty("com.oracle.ouaf.xsd.dir");
		this.webserverType = WebserverProvider.valueOf(webserverProvider);
		
		xmlEmitter = new XMLEmitter(outputDirectory);
        // Called for its side effect of filling defaultPoliciesUri.
        getDefaultPoliciesUri();
        
        if (defaultPoliciesUri != null) {
	        Iterator<String> it = defaultPoliciesUri.iterator();
			// Groups each default policy under its container key, "OWSM" or "WLS", as returned by
			// createPolicy.
			Map<String, Stack<AnnotationDefinition>> holds = new HashMap<>();
	        // Sequence numbers follow the URI order from 1, so "policy:a.xml|policy:b.xml" gives
	        // the two annotations 1 and 2.
	        BigInteger value = BigInteger.ONE;
			while (it.hasNext()) {
				String uri = it.next();
				AnnotationDefinition annotation = new AnnotationDefinition();
				annotation.setSequence(value);
				String parent = createPolicy(uri, annotation);
				if (!holds.containsKey(parent)) {
					holds.put(parent, new Stack<>());
				}
				
				holds.get(parent).push(annotation);
				value = value.add(BigInteger.ONE);
			}
			
			// In that example both URIs fall under "WLS" and are wrapped in one Policies
			// container; a group holding a single URI stays a standalone annotation.
			defaultPolicies = this.populateAnnotationList(holds, true);
        }
        
		initVelocity();
	}

	/**
	 * Fills the given annotation in place and returns the key of the container that groups it. A
	 * URI starting with "policy:oracle/" becomes a SecurityPolicy annotation under "OWSM"; any
	 * other URI becomes a Policy annotation with attachToWsdl=true under "WLS".
	 */
	private String createPolicy(String uri, AnnotationDefinition annotation) {
		String parent;
		if (uri.startsWith("policy:oracle/")) {
			annotation.setAnnotationValue("SecurityPolicy")
				.setJavaPackage("weblogic.wsee.jws.jaxws.owsm.SecurityPolicy")
				.addParameter("uri", StringUtilities.quoteString(uri));
			parent = "OWSM";
		} else {
			annotation.setAnnotationValue("Policy")
				.setJavaPackage("weblogic.jws.Policy")
				.addParameter("uri", StringUtilities.quoteString(uri))
				.addParameter("attachToWsdl", "true");
			parent = "WLS";
		}
		return parent;
	}

    /**
     * Returns the cached list once it has been resolved. Sources are tried in order: the
     * pipe-separated property, then the feature configuration values, then the standard fallback
     * URI.
     */
    private List<String> getDefaultPoliciesUri() {
        if (defaultPoliciesUri == null) {
            String policiesUri = ApplicationProperties.getNullableProperty("ouaf.webservices.security.defaultPolicies");
            if (StringUtilities.isBlankOrNull(policiesUri)) {
                defaultPoliciesUri = FeatureConfigurationCache.getValuesForProperty(EmailConfigurationOptionTypeLookup.constants.DEFAULT_SECURITY_POLICY.trimmedValue(),
                        ExternalSystemTypeLookup.constants.EMAIL_CONFIGURATION.trimmedValue());

                if (defaultPoliciesUri == null) {
                    defaultPoliciesUri = Arrays.asList(new String[] {STANDARD_FALLBACK_POLICY_URI});
                }
            } else {
                // A value such as "policy:a.xml|policy:b.xml" yields two URIs; the pipe is escaped
                // because split takes a regular expression.
                defaultPoliciesUri = Arrays.asList(policiesUri.split("\\|"));
            }

            if ("<none>".equals(defaultPoliciesUri.get(0))) {
                defaultPoliciesUri = null;
            }
        }

        return defaultPoliciesUri;
    }

	/**
	 * @param holds
	 * @return List of processed annotation including merging children's annotations to parents
	 */
	private List<AnnotationDefinition> populateAnnotationList(Map<String, Stack<AnnotationDefinition>> holds, boolean defaultPolicy) {
		// For each parent key, a group with one annotation is added as it is; a larger group
		// becomes the children of a container annotation. Containers come from
		// getDefaultParentAnnotation for default policies and from the annotation type entity
		// otherwise. Group order follows HashMap key iteration, so it is not fixed.
		List<AnnotationDefinition> annotations = new ArrayList<>();
		if (!holds.isEmpty()) {
			Iterator<String> hold = holds.keySet().iterator();
			while (hold.hasNext()) {
				String parent = hold.next();
				Stack<AnnotationDefinition> childAnnotations = holds.get(parent);
				AnnotationDefinition anndef;
				if (childAnnotations.size() == 1) {
					annotations.addAll(childAnnotations);
				} else {
					if (defaultPolicy) {
						anndef = getDefaultParentAnnotation(parent);
					} else {
						anndef = this.getParentAnnotation(parent);
					}

					anndef.getChildrenAnnotations().addAll(childAnnotations);
					annotations.add(anndef);
				}
			}
		}
		return annotations;
	}

	
	/**
	 * Loads the annotation type entity whose id is the parent code and copies its annotation value
	 * and Java package into a new container definition.
	 */
	private AnnotationDefinition getParentAnnotation(String parent) {
		IwsAnnotationType_Id parentId = new IwsAnnotationType_Id(parent);
		IwsAnnotationType parentType = parentId.getEntity();
		
		AnnotationDefinition annotation = new AnnotationDefinition();
		annotation.setAnnotationCode(parent);
		annotation.setAnnotationValue(parentType.getAnnotationValue());
		annotation.setJavaPackage(parentType.getJavaPackage());
		return annotation;
	}
	
	/**
	 * Builds the container for grouped default policies: SecurityPolicies for the "OWSM" group,
	 * Policies otherwise.
	 */
	private AnnotationDefinition getDefaultParentAnnotation(String parent) {
		AnnotationDefinition annotation = new AnnotationDefinition();
		if ("OWSM".endsWith(parent)) {
			annotation.setAnnotationValue("SecurityPolicies").setJavaPackage("weblogic.wsee.jws.jaxws.owsm.SecurityPolicies");
		} else {
			annotation.setAnnotationValue("Policies").setJavaPackage("weblogic.jws.Policies");
		}
		return annotation;
	}
	
	/**
	 * Any failure is wrapped in a logged exception, so constructing the generator fails with it.
	 */
	private void initVelocity() {
	    try {
	        new VelocityHelper(OuafVelocityLogger.getLogger(), true).initialize();
	    } catch (Exception e) {
	        throw LoggedException.wrap(logger, "Unexpected Exception initializing Velocity", e);
	    }
	}
	
	private void displayConfig() {
		logger.info("wsdlUrl=" + this.wsdlServicesAddress + ", xsdDirectory=" + this.xsdSchemaDirectory + ", ouputDirectory=" + this.outputDirectory );
	}
	
	// == Main
	
	public static void main(String[] args) throws Exception {
		// Parses the options, starts a standalone application context and runs the whole
		// generation in one session that is committed only after every step returns. A parse error
		// prints the usage help, and any exception or error exits with -1.
		ApplicationContext context = null;
		final Options options = getCommandLineOptions();
		try {
			final CommandLineParser parser = new DefaultParser();
			// With stopAtNonOption false, an unrecognised option raises ParseException, which
			// leads to the usage help below.
			final CommandLine commandLine = parser.parse(options, args, false);
			String wsdlServicesAddress = commandLine.getOptionValue(WSDL_SERVICES_ADDRESS);
			final String webserverProvider = commandLine.getOptionValue(WEBSERVER_PROVIDER);

			// The standalone run mode is set before the context is created.
			ApplicationMode.setRunMode(ApplicationRunMode.STANDALONE);
			ContextFactory factory = new ContextFactory();
			context = factory.createDefaultContext();
			SessionExecutable<Void> exec = new SessionExecutable<Void>() {
				@Override
				public Void execute() throws Exception {
					InboundWebserviceGenerator generator = new InboundWebserviceGenerator(webserverProvider);

					generator.setWsdlServicesAddress(wsdlServicesAddress);
					generator.displayConfig();
					// Clears earlier output first, so the generate passes write into empty
					// directories.
					generator.deleteArtifacts();
					generator.generateStandardServices();
					if (generator.deployPageServices()) {
						generator.generatePageServices();
					}
					if (generator.deploySpmlService()) {
						generator.generateSpmlService();
					}
					generator.logSkippedServices();	
					generator.writeVersionFile();
					// Runs after all generate passes because it removes the class and WSDL files
					// of every service collected in skippedServices.
					generator.cleanupBadArtifacts();
					generator.generateBuiltInServices();
					// Writes the configuration XML from the services registered so far, including
					// the built-in service added just before.
					generator.generateConfigFiles();
					getSession().commit();
					return null;
				}
			};
			exec.doInNewSession("InboundWebserviceGenerator");
		} catch (ParseException e) {
			logger.error(CAUGHT_EXCEPTION, e);
			HelpFormatter formatter = new HelpFormatter();
			formatter.printHelp("ArtifactGenerator", options);
			System.exit(ERROR_CODE);
		} catch (Exception e) {
			logger.error(CAUGHT_EXCEPTION, e);
			System.exit(ERROR_CODE);
		} catch (Error e) {
			logger.error(CAUGHT_EXCEPTION, e);
			System.exit(ERROR_CODE);
		} finally {
			if (context != null) {
				context.shutdown();
			}
		}
	}

	/**
	 * Generates the SPML service with the fixed name SPMLv2Service, class SPMLv2PortTypeImpl,
	 * owner "f1" and revision 1. On WLS one policy annotation is added, taken from the property,
	 * else from the feature configuration, else from the SPML fallback URI. An IOException marks
	 * the service as skipped; the exception thrown for an invalid WSDL is not caught here and
	 * leaves the method.
	 */
	public List<XMLEmitter.Service> generateSpmlService() throws Exception {
		SpmlClassStubEmitter classStubEmitter = new SpmlClassStubEmitter(outputDirectory);
		File buildDir = new File(buildDirectory);
		buildDir.mkdirs();
		String wsdl;
		String service = "SPMLv2Service";
		String className = "SPMLv2PortTypeImpl";
		String status = "";
		try {
			List<AnnotationDefinition> annotations = new ArrayList<AnnotationDefinition>();
			
			if (isWeblogicServer()) {
				String spmlPolicyUri = ApplicationProperties.getNullableProperty("com.oracle.ouaf.ws.spml.securityPolicy");
				if (StringUtilities.isBlankOrNull(spmlPolicyUri)) {
					spmlPolicyUri = FeatureConfigurationCache.getValueForProperty(EmailConfigurationOptionTypeLookup.constants.DEFAULT_SPML_SERVICE_SECURITY_POLICY.trimmedValue(), ExternalSystemTypeLookup.constants.EMAIL_CONFIGURATION.trimmedValue());
				}
				
				if (StringUtilities.isBlankOrNull(spmlPolicyUri)) {
					spmlPolicyUri = InboundWebserviceGenerator.SPML_FALLBACK_POLICY_URI;
				}
				
				AnnotationDefinition annotation = new AnnotationDefinition();
				// Only the filled annotation is used; the returned container key is ignored
				// because a single policy needs no container.
				createPolicy(spmlPolicyUri, annotation);
				logger.info("Adding security policy " + spmlPolicyUri + " to " + service);
				annotations.add(annotation);
			}
			
			String fileName = classStubEmitter.write(service, className, annotations);
			// A failed compile records the service as skipped, and cleanupBadArtifacts later
			// removes its leftovers.
			if (!compileStubClass(fileName)) {
				status = "compile failed";
				skippedServices.add(XMLEmitter.skippedService(service, XMLEmitter.ServiceType.SPML));
			} else {
				wsdl = retrieveSpmlServiceWSDL();
				if (!validateWSDL(wsdl, service)) {
					status = "invalid wsdl";
					throw new Exception("Invalid WSDL defined for spml service " + service);
				}
				
				writeStandardWSDL(wsdl, service);
				xmlEmitter.addService(new XMLEmitter.Service().owner("f1").name(service).className(className).serviceType(XMLEmitter.ServiceType.SPML));
				status = "deployed";
				services.add(service);
			}
		} catch (IOException e) {
			skippedServices.add(XMLEmitter.skippedService(service, XMLEmitter.ServiceType.SPML));
			logger.error(e.getMessage(), e);
		}
		// The shared compiler file manager is closed at the end of each generate pass.
		try {
			if (fileManager != null) {
				fileManager.close();
			}
		} catch (Exception e) {
			logger.error("Error closing file manager", e);
		} 
		// The status is "" when an IOException stopped the work before a status was set.
		versions.put(service, StringUtils.join(new String[] { BigInteger.ONE.toString(), status, currentTime(), XMLEmitter.ServiceType.SPML.toString() }, ";"));
		
		return skippedServices;
	}

	private boolean deploySpmlService() {
		boolean result = false;
		String deploySpml = ApplicationProperties.getNullableProperty("ouaf.ws.deploy.spml");
		if (StringUtilities.isBlankOrNull(deploySpml)) {
			deploySpml = FeatureConfigurationCache.getValueForProperty(EmailConfigurationOptionTypeLookup.constants.DEPLOY_SPML_IN_IWS.trimmedValue(), ExternalSystemTypeLookup.constants.EMAIL_CONFIGURATION.trimmedValue());
		}
		
		// Boolean.valueOf gives true only for "true" in any letter case; null or any other text
		// gives false.
		result = Boolean.valueOf(deploySpml);
		return result;
	}

	/**
	 * Return true if Inbound Page Services (XAI Services) should be generated.  This
	 * configuration will be queried from the standard feature configuration table 
	 * on the email configuration.
	 */
	private boolean deployPageServices() {
		String value = FeatureConfigurationCache.getValueForProperty(EmailConfigurationOptionTypeLookup.constants.DEPLOY_XAI_AS_IWS.trimmedValue(), ExternalSystemTypeLookup.constants.EMAIL_CONFIGURATION.trimmedValue());
		// Surrounding spaces and letter case are ignored, so " TRUE " also enables page services.
		return value != null && value.trim().toLowerCase().equals("true");
	}
	
	// == Generate section
	
	public List<XMLEmitter.Service> generateStandardServices() throws Exception {
		// Each active service row goes through the same steps: check operations and schema types,
		// build annotations, write and compile the stub, fetch and check the WSDL, write it and
		// register the service. An exception is logged, the service is skipped and the loop moves
		// on to the next row.
		StandardClassStubEmitter classStubEmitter = new StandardClassStubEmitter(outputDirectory);
		Iterator<ListBody> it = getActiveServices().iterator();
		File buildDir = new File(buildDirectory);
		// mkdirs also returns false when the directory already exists, so a false result is only
		// logged at debug level.
		if (!buildDir.mkdirs()) {
			logger.debug("Could not create directories " + buildDir.getPath());
		}

		while (it.hasNext()) {
			ListBody row = it.next();
			String service = row.get(InboundWebserviceQuery_Gen.STRUCTURE.list_SERVICES.IN_SVC_NAME);
			// The owner flag is trimmed and lowercased before it goes into the service entry.
			String owner = row.getString(InboundWebserviceQuery_Gen.STRUCTURE.list_SERVICES.OWNER_FLG.getName()).trim().toLowerCase();
			
			String className = getClassName(service);
			String status = "";
			try {
				ItemList<ListBody> operations = row.getList(InboundWebserviceQuery_Gen.STRUCTURE.list_OPERATIONS.name);
				// A service without operations gets neither a stub nor a version entry, because
				// continue skips the versions update.
				if (operations == null || operations.isEmpty()) {
					skippedServices.add(XMLEmitter.skippedService(service, XMLEmitter.ServiceType.STANDARD));
					logger.warn("Service " + service + " has no operations, skipping ...");
					continue;
				}
				
				// An unsupported schema type is logged with the operation name, and the service is
				// recorded as skipped.
				for (ListBody operation : operations) {
					String schemaType = operation.getString(InboundWebserviceQuery_Gen.STRUCTURE.list_OPERATIONS.SCHEMA_TYPE);
					if (!supportedSchemaTypes.contains(schemaType)) {
						skippedServices.add(XMLEmitter.skippedService(service, XMLEmitter.ServiceType.STANDARD ));
						logger.error("Service " + service + ", operation " + operation.getString(InboundWebserviceQuery_Gen.STRUCTURE.list_OPERATIONS.OPERATION_NAME) + " uses unsupported schema type " + schemaType );
					}
				}

				logger.info("Generating service: " + service);
				// Annotations
				ItemList<ListBody> annotationList = row.getList(InboundWebserviceQuery_Gen.STRUCTURE.list_ANNOTATIONS.name);
				List<AnnotationDefinition> annotations = new ArrayList<AnnotationDefinition>();
				boolean customPolicy = false;
				if (annotationList != null) {
					for (ListBody annotation : annotationList) {
						AnnotationDefinition annotationDef = new AnnotationDefinition(annotation);
						String javaPackage = annotationDef.getJavaPackage();

						// When the provider is not WLS, annotations that isWeblogicAnnotation
						// flags are dropped.
						if (!isWeblogicServer() && annotationDef.isWeblogicAnnotation()) {
							logger.info("Ignoring Weblogic specific annotation " + javaPackage);
							continue;
						}

						// A policy annotation defined on the service itself, on WLS, keeps the
						// default policies off this service.
						if (webserverType == WebserverProvider.WLS && annotationDef.isPolicyAnnotation()) {
							customPolicy = true;
						}

						annotations.add(annotationDef);
					}
				}
				
				// Default policies are added only when the service has no policy of its own; the
				// loop only logs their parameters, including the children inside a container.
				if (!customPolicy && isWeblogicServer() && defaultPolicies != null) {
        			Iterator<AnnotationDefinition> policies = defaultPolicies.iterator();
        			while (policies.hasNext()) {
        				AnnotationDefinition policy = policies.next();
        				if (policy.getChildrenAnnotations().isEmpty()) {
	        				logger.info("Adding default security policy " + policy.getParameters());
        				} else {
        					Iterator<AnnotationDefinition> iter = policy.getChildrenAnnotations().iterator();
        					while (iter.hasNext()) {
        						logger.info("Adding default security policy " + iter.next().getParameters());
        					}
        				}
        			}
        			annotations.addAll(defaultPolicies);
        		}

				String fileName = classStubEmitter.write(service, className, annotations);
				if (!compileStubClass(fileName)) {
					status = "compile failed";
					skippedServices.add(XMLEmitter.skippedService(service, XMLEmitter.ServiceType.STANDARD));
				} else {
					// The WSDL is requested by service name and must be well formed before it is
					// written.
					String wsdl = retrieveStandardWSDL(service);
					if (!validateWSDL(wsdl, service)) {
						status = "invalid wsdl";
						throw new Exception("Invalid WSDL defined for page service " + service);
					}
					writeStandardWSDL(wsdl, service);
					xmlEmitter.addService(new XMLEmitter.Service().owner(owner).name(service).className(className).serviceType(XMLEmitter.ServiceType.STANDARD));
					status = "deployed";
					services.add(service);
				}
			} catch (Exception e) {
				skippedServices.add(XMLEmitter.skippedService(service, XMLEmitter.ServiceType.STANDARD));
				logger.error(e.getMessage(), e);
			}
			// The status is "deployed", "compile failed", "invalid wsdl", or "" when an earlier
			// step threw.
			versions.put(service, StringUtils.join(new String[] { row.get(IWS_REVISION).toString(), status, currentTime(), XMLEmitter.ServiceType.STANDARD.toString() }, ";"));
		}
		
		try {
			if (fileManager != null) {
				fileManager.close();
			}
		} catch (Exception e) {
			logger.error("Error closing file manager", e);
		}
		
		return skippedServices;
	}
	
	public List<XMLEmitter.Service>  generatePageServices() throws Exception {
		// All page services share one annotation list, built before the loop from the
		// pipe-separated annotation ids in a property. When no annotation is kept, WLS falls back
		// to the default policies.
		PageServiceClassStubEmitter classStubEmitter = new PageServiceClassStubEmitter(outputDirectory);
		Iterator<ListBody> it = getActivePageServices().iterator();
		File buildDir = new File(buildDirectory);
		buildDir.mkdirs();
		
		String annotationsValue = ApplicationProperties.getNullableProperty("ouaf.ws.pageService.annotations");
		boolean customPolicy = false;
		List<AnnotationDefinition> annotations = new ArrayList<>();
		if (annotationsValue != null) {
			Map<String, Stack<AnnotationDefinition>> holds = new HashMap<>();
			BigInteger value = BigInteger.ONE;
			// Each id is loaded as an annotation entity. Sequence numbers follow the list order
			// even for annotations dropped on other providers, so "A|B|C" with B dropped gives 1
			// and 3.
			for (String annotationName : Arrays.asList(annotationsValue.split("\\|"))) {
				IwsAnnotation_Id id = new IwsAnnotation_Id(annotationName);
				IwsAnnotation annotation = id.getEntity();
				IwsAnnotationType type = annotation.fetchAnnotationType();
				AnnotationDefinition anndef = new AnnotationDefinition(annotation);
				anndef.setSequence(value);
				String parentAnn = type.getParentAnnotationType();
				
				if(!isWeblogicServer() && anndef.isWeblogicAnnotation()) {
					logger.info("Ignoring Weblogic specific annotation " + anndef.getJavaPackage());
				} else {
					// An annotation whose type has no parent is added directly; the others are
					// grouped by parent type and merged through populateAnnotationList.
					if (parentAnn == null || "".equals(parentAnn.trim())) {
						annotations.add(anndef);
					} else {
						if (!holds.containsKey(parentAnn)) {
							holds.put(parentAnn, new Stack<>());
						}
						holds.get(parentAnn).push(anndef);
					}
					// Any kept annotation counts as a custom policy, which turns defaults off for
					// every page service.
					customPolicy = true;
				}
				value = value.add(BigInteger.ONE);
			}
			annotations.addAll(this.populateAnnotationList(holds, false));
		}
		
		if (!customPolicy && isWeblogicServer() && defaultPolicies != null) {
			Iterator<AnnotationDefinition> policies = defaultPolicies.iterator();
			while (policies.hasNext()) {
				AnnotationDefinition policy = policies.next();
				if (policy.getChildrenAnnotations().isEmpty()) {
    				logger.info("Adding default security policy " + policy.getParameters());
				} else {
					Iterator<AnnotationDefinition> iter = policy.getChildrenAnnotations().iterator();
					while (iter.hasNext()) {
						logger.info("Adding default security policy " + iter.next().getParameters());
					}
				}
			}
			annotations.addAll(defaultPolicies);
		}

		while (it.hasNext()) {
			ListBody row = it.next();
			// The service id selects the WSDL; the name drives the class name, the file names and
			// the version key.
			String serviceId = row.get(InboundPageServiceQuery_Gen.STRUCTURE.list_SERVICES.XAI_IN_SVC_ID);
			String service = row.get(InboundPageServiceQuery_Gen.STRUCTURE.list_SERVICES.XAI_IN_SVC_NAME);
			String owner = row.get(InboundPageServiceQuery_Gen.STRUCTURE.list_SERVICES.OWNER_FLG).toLowerCase();
			String className = getClassName(service);
			String status = "";
	        String requestSchema = row.get(InboundPageServiceQuery_Gen.STRUCTURE.list_SERVICES.REQUEST_SCHEMA);
	        String responseSchema = row.get(InboundPageServiceQuery_Gen.STRUCTURE.list_SERVICES.RESPONSE_SCHEMA);

	        try {
	        	// Both schemas are required; a missing one goes to the catch below, and the
	        	// service is skipped with status "".
	        	if (StringUtilities.isBlankOrNull(requestSchema)) {
	        		throw new Exception("No request schema defined for page service " + service);
	        	}
	        	if (StringUtilities.isBlankOrNull(responseSchema)) {
	        		throw new Exception("No response schema defined for page service " + service);
	        	}

				logger.info("Generating page service service: " + service);

				 String fileName = classStubEmitter.write(service, className, annotations);
		         if (!compileStubClass(fileName)) {
		        	 status = "compile failed";
		        	 skippedServices.add(XMLEmitter.skippedService(service, XMLEmitter.ServiceType.PAGESERVICE));
		         } else {
		        	 String wsdl = retrievePageServiceWSDL(serviceId);
		        	 if (!validateWSDL(wsdl, service)) {
		        		 status = "invalid wsdl";
		        		 throw new Exception("Invalid WSDL defined for page service " + service);
		        	 }
		        	 // Written with the "_XLA" suffix, which cleanupBadArtifacts uses to find the
		        	 // file again.
		        	 writePageServiceWSDL(wsdl, service);
					 xmlEmitter.addService(new XMLEmitter.Service().owner(owner).name(service).className(className).serviceType(XMLEmitter.ServiceType.PAGESERVICE));
					 status = "deployed";
					 services.add(service);
				 }
			} catch (Exception e) {
				skippedServices.add(XMLEmitter.skippedService(service, XMLEmitter.ServiceType.PAGESERVICE));
				logger.error("error generating page service " + service + ", " + e.getMessage(), e);
			}
			// A version entry is written for every row, whatever the outcome.
			BigInteger revision = row.get(IPS_REVISION);
			versions.put(service, StringUtils.join(new String[] { revision.toString(), status, currentTime(), XMLEmitter.ServiceType.PAGESERVICE.toString() }, ";"));
		}
		
		try {
			if (fileManager != null) {
				fileManager.close();
			}
		} catch (Exception e) {
			logger.error("Error closing file manager", e);
		} 
		
		return skippedServices;
	}
			
	/**
	 * Registers the built-in ServiceCatalog service under owner "f1"; no stub or WSDL is produced
	 * for it, and the method always returns null.
	 */
	public List<XMLEmitter.Service>  generateBuiltInServices() throws Exception {
		 xmlEmitter.addService(new XMLEmitter.Service().owner("f1").name("ServiceCatalog").className(ServiceCatalogService.class.getName()).serviceType(XMLEmitter.ServiceType.BUILTIN));
		return null;
    }

	/**
	 * Logs the names of skipped services in the order they failed; a name may repeat.
	 */
	private void logSkippedServices() {
		if (!skippedServices.isEmpty()) {
			logger.info("The following services could not be generated:");
			Iterator<XMLEmitter.Service> servicesinError = skippedServices.iterator();
			while (servicesinError.hasNext()) {
				XMLEmitter.Service service = servicesinError.next();
				logger.info("  " + service.getName());
			}
		}
	}
	
	/**
	 * Writes the XML configuration, lists the skipped services again and rewrites the version file
	 * from the current versions properties.
	 */
	public void generateConfigFiles() throws Exception {
		 logger.info("Creating " + outputDirectory + WEB_FOLDER);

		 xmlEmitter.generateXML();
		 
		 if (!skippedServices.isEmpty()) {
			 logger.info("The following services could not be generated:");
			 Iterator<XMLEmitter.Service> servicesinError = skippedServices.iterator();
			 while (servicesinError.hasNext()) {
				 XMLEmitter.Service service = servicesinError.next();
				 logger.info("  " + service.getName());
			 }
		 }
		 
		 writeVersionFile();

		 logger.info("Done");
	}
	
	/**
	 * Removes the compiled class and the written WSDL of each skipped service, so a partly
	 * generated service does not stay in the output. The class directory depends on the service
	 * type.
	 */
	public void cleanupBadArtifacts() {
		ClassStubEmitter psClassStubEmitter = new PageServiceClassStubEmitter(outputDirectory);
        ClassStubEmitter standardClassStubEmitter = new StandardClassStubEmitter(outputDirectory);
        ClassStubEmitter spmlClassStubEmitter = new SpmlClassStubEmitter(outputDirectory);
        
        for (XMLEmitter.Service service : skippedServices) {
            String className = getClassName(service.getName());
        	String classDirectory;
        	String wsdlFileName;
            if (XMLEmitter.ServiceType.STANDARD == service.getServiceType()) {
            	classDirectory = standardClassStubEmitter.getClassDirectory();
            	wsdlFileName = service.getName();
            } else if (XMLEmitter.ServiceType.SPML == service.getServiceType()) {
            	classDirectory = spmlClassStubEmitter.getClassDirectory();
            	wsdlFileName = service.getName();
            } else {
            	classDirectory = psClassStubEmitter.getClassDirectory();
            	wsdlFileName = service.getName() + "_XLA";
            }
           
            // File.delete returns false when the file is absent, for example when compilation
            // never produced it, so only actual deletions are logged.
            File classFile = new File(buildDirectory + "/" + classDirectory + className + ".class" );
            if (classFile.delete()) {
            	logger.info("deleted " + classFile.getAbsolutePath());
            }
            File wsdl = new File(outputDirectory + WEB_FOLDER + "wsdl/" + wsdlFileName + ".wsdl");
            if (wsdl.delete()) {
            	logger.info("deleted " + wsdl.getAbsolutePath());
            }
        }
	}

	/**
	 * Returns false instead of throwing, after logging the parse error.
	 */
	private boolean validateWSDL(String wsdl, String service) {
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// the WSDL is only checked for well-formedness, external entities are not resolved
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dbFactory.setExpandEntityReferences(false);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			// getBytes uses the platform default charset.
			dBuilder.parse(new ByteArrayInputStream(wsdl.getBytes()));
			return true;
		} catch (Exception e) {
			logger.error("could not parse wsdl for service " + service +": " + e.getMessage(), e);
			return false;
		}
	}
	
	/**
	 * Returns the current time in the default zone with milliseconds cleared, formatted by
	 * DatatypeConverter as an XML Schema dateTime.
	 */
	private String currentTime() {
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		cal.clear(Calendar.MILLISECOND);
		return DatatypeConverter.printDateTime(cal);
	}
	
	/**
	 * Builds a Java class name from the service name: hyphens become underscores, the absolute
	 * hash code is appended, the first letter is uppercased and "_Gen" ends it. For "a-b", whose
	 * hash code is 94710, the result is "A_b_94710_Gen".
	 */
	private String getClassName(String serviceName) {
		int hashCode = serviceName.hashCode();
        // Math.abs(Integer.MIN_VALUE) stays negative, so that single value is first moved to
        // MIN_VALUE plus one.
        if (hashCode == Integer.MIN_VALUE) {
            hashCode = -2147483647;
        }
        String className = serviceName.replace("-", "_") + "_" + Math.abs(hashCode);
        className = className.substring(0, 1).toUpperCase() + className.substring(1);
        return className + "_Gen";
	}

	/**
	 * Compiles one stub file into buildDirectory and returns whether the compiler reported
	 * success. The compiler and its file manager are created on first use and kept in fields.
	 */
	private boolean compileStubClass(String fileName) {
		logger.info("compiling " + fileName);
        File file = new File(fileName);
        if (compiler == null) {
        	compiler = ToolProvider.getSystemJavaCompiler();
            // getSystemJavaCompiler returns null when the runtime has no compiler; generation then
            // stops with a ConfigurationError.
            if (compiler == null) {
            	throw new ConfigurationError("Could not initialize 'Java System Compiler', please verify your installation.");
            }
        }
        
        if (fileManager == null) {
        	fileManager = compiler.getStandardFileManager(null, null, null);
        }
        
        Iterable<? extends JavaFileObject> compilationUnits = fileManager.getJavaFileObjects(file);
        // "-d" writes the class files under the build directory in package folders.
        String[] options = { "-d", buildDirectory };
        boolean success = compiler.getTask(null, fileManager, null, Arrays.asList(options), null, compilationUnits).call();
        
        if (success) {
        	logger.info(file + " successfully compiled");
        } else {
        	logger.info(file + " failed compilation");
        }
        
        return success;
    }
	
	/**
	 * Loads the versions file, replaces its properties with the ones collected in this run and
	 * saves it.
	 */
	private void writeVersionFile() {
		IwsVersions iwsVersions = IwsVersions.factoryFromFile();
		iwsVersions.setProperties(this.versions);
		iwsVersions.save();
	}
	
	/**
	 * Asks the FWXAIWSDL service for the WSDL of the named standard service, passing the schema
	 * directory and base address in the header.
	 */
	private String retrieveStandardWSDL(String svcId) {
		PageHeader header = new PageHeader();
	    header.put(WSDLQuery_Gen.STRUCTURE.HEADER.IN_SVC_NAME, svcId);
	    header.put(WSDLQuery_Gen.STRUCTURE.HEADER.SCHEMA_DIRECTORY, xsdSchemaDirectory);
	    header.put(WSDLQuery_Gen.STRUCTURE.HEADER.BASE_URL, this.wsdlServicesAddress);
	    IPageBody body = serviceDispatcher.readSystem("FWXAIWSDL", header, context);
	    return body.getString(WSDLQuery_Gen.STRUCTURE.WSDL.getName());
	}
	
	/**
	 * Uses the same service as retrieveStandardWSDL, selected by page service id instead of
	 * service name.
	 */
	private String retrievePageServiceWSDL(String svcId) {
		PageHeader header = new PageHeader();
	    header.put(WSDLQuery_Gen.STRUCTURE.HEADER.PAGE_SERVICE_ID, svcId);
	    header.put(WSDLQuery_Gen.STRUCTURE.HEADER.SCHEMA_DIRECTORY, xsdSchemaDirectory);
	    header.put(WSDLQuery_Gen.STRUCTURE.HEADER.BASE_URL, this.wsdlServicesAddress);
	    IPageBody body = serviceDispatcher.readSystem("FWXAIWSDL", header, context);
	    return body.getString(WSDLQuery_Gen.STRUCTURE.WSDL.getName());
	}
	
	/**
	 * Reads the bundled SPML WSDL from the class path; a missing resource gives an empty string.
	 */
	private String retrieveSpmlServiceWSDL() throws IOException  {
		InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("com/oracle/ouaf/ws/hc/spmlv2/wsdl/SPMLv2Service.wsdl");
	    if (inputStream == null) {
	    	return "";
	    } else {
	    	ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
	    	byte[] buffer = new byte[1024];
	    	int len;
	    	while ((len = inputStream.read(buffer)) != -1) {
	    	    baos.write(buffer, 0, len);
	    	}
	    	// The bytes are decoded with the platform default charset.
	    	return baos.toString();
	    }
	}
	
	// == access to the data from the services database
	
	private ItemList<ListBody> getActiveServices() {
		// Only services whose active switch is true are read.
		PageHeader header = new PageHeader();
	    header.put(InboundWebserviceQuery_Gen.STRUCTURE.HEADER.ACTIVE_SW, Boolean.valueOf(true));
	    PageBody pageBody = (PageBody) serviceDispatcher.readSystem("F1IWSQUERY", header, context);
	    return pageBody.getList(InboundWebserviceQuery_Gen.STRUCTURE.list_SERVICES.name.getName());
	}
	
	private ItemList<ListBody> getActivePageServices() {
		PageHeader header = new PageHeader();
	    // No filter is set, so every page service the query returns is processed.
	    PageBody pageBody = (PageBody) serviceDispatcher.readSystem("F1IWPSQUERY", header, context);
	    return pageBody.getList(InboundWebserviceQuery_Gen.STRUCTURE.list_SERVICES.name.getName());
	}
	
	// == Config section
	
	public void setWsdlServicesAddress(String wsdlServiceUrl) {
		// Must be called before any generate method, because the WSDL requests read this address.
		this.wsdlServicesAddress = wsdlServiceUrl;
	}
	
	/**
	 * Returns the live list of deployed service names, in the order they succeeded.
	 */
	public List<String>  getServices() {
		return services;
	}
	
	// == Command Line Options
	
	private static Options getCommandLineOptions() {
		// Defines three options that each take one value; only "w" is required.
		Options options = new Options();
		Option option = new Option(WSDL_SERVICES_ADDRESS, "WSDL's SOAP service address");
		option.setArgs(1);
		option.setArgName("WSDL Service address");
		options.addOption(option);
		
		option = new Option(SECURE_WSS, "Securing WSS type");
		option.setArgs(1);
		option.setArgName("security type");
		option.setDescription("This argument sets the how services will be secured, avalaible options are none, basic or wss. The last one (wss) is soap header usernameToken with clear text password");
		options.addOption(option);
            
        option = new Option(WEBSERVER_PROVIDER, "Webserver Provider");
        option.setArgs(1);
        option.setRequired(true);
        option.setArgName("webserver provider");
        option.setDescription("Defines the target webserver provider.  WLS = Weblogic, WAS = Websphere");
        options.addOption(option);
		return options;
	}
	
	/**
	 * Empties the output directory and the WEB-INF files, then makes sure the classes, wsdl and
	 * policies folders exist for the later writes. Fails with a logged exception if the output
	 * path is an ordinary file.
	 */
	private void deleteArtifacts() {
		logger.info(DELETING + outputDirectory);
		final File genDir = new File(outputDirectory);
		if (genDir.isFile()) {
			throw LoggedException.raised(logger, "Cannot create directory " + outputDirectory + ". There is already a file with that name");
		}
		if (!genDir.mkdirs()) {
			logger.debug("failed to mkdirs on " + genDir.getPath());
		}
		final File[] stubs = genDir.listFiles();
		for (File stub : stubs) {
			deleteDir(stub);
		}
		
		// WEB_FOLDER begins with "/", so this path is outputDirectory followed by
		// "/IWS-WAR/WEB-INF/".
		String metaInfDirectory = outputDirectory + WEB_FOLDER;
        logger.info(DELETING + metaInfDirectory + "webservices.xml");
        if (!(new File(metaInfDirectory , "webservices.xml")).delete()) {
        	logger.debug("Could not delete " + metaInfDirectory + "webservices.xml");
        }
       
        logger.info(DELETING + metaInfDirectory + "web.xml");
        if (!(new File(metaInfDirectory , "web.xml")).delete()) {
        	logger.debug("Could not delete " + metaInfDirectory + "web.xml");
        }
        
        logger.info(DELETING + metaInfDirectory  + "weblogic-webservices-policy.xml");
        if (!(new File(metaInfDirectory, "weblogic-webservices-policy.xml")).delete()) {
        	logger.debug("Could not delete " + metaInfDirectory + "weblogic-webservices-policy.xml");
        }
       
        String classesDirectory = metaInfDirectory + "classes";
        logger.info(DELETING + classesDirectory);
        File classesDir = new File(classesDirectory);
        // Each folder is either emptied or created, so writeStandardWSDL can open files in the
        // wsdl folder.
        if (classesDir.exists()) {
        	File[] wsdls = classesDir.listFiles();
        	
        	for (File wsdl : wsdls) {
        		deleteDir(wsdl);
        	}
        } else {
        	try {
        		classesDir.mkdirs();
        	} catch (SecurityException se) {
        		throw new LoggedException("Error creating classes directory", se);
        	}
        }
        
        String wsdlDirectory = metaInfDirectory + "wsdl";
        logger.info(DELETING + wsdlDirectory);
        File wsdlDir = new File(wsdlDirectory);
        if (wsdlDir.exists()) {
        	File[] wsdls = wsdlDir.listFiles(); // delete wsdl files
        	
        	for (File wsdl : wsdls) {
        		deleteDir(wsdl);
        	}
        } else {
        	try {
        		wsdlDir.mkdirs();
        	} catch(SecurityException se) {
        		throw new LoggedException("Error creating wsdl directory", se);
        	}
        }
        
        String policiesDirectory = metaInfDirectory + "policies";
        logger.info(DELETING + policiesDirectory);
        File policiesDir = new File(policiesDirectory);
        if (policiesDir.exists()) {
        	File[] policies = policiesDir.listFiles();
        	for (File policy : policies) {
        		deleteDir(policy);
        	}
        } else {
        	try {
        		policiesDir.mkdirs();
        	} catch(SecurityException se) {
        		throw new LoggedException("Error creating policies directory", se);
        	}
        }
	}
	
	/**
	 * Deletes depth first, because File.delete fails on a directory that still has entries;
	 * returns whether the top entry itself was removed.
	 */
	private boolean deleteDir(File directory) {
		if (directory.isDirectory()) {
	        for (File file : directory.listFiles()) {
	            deleteDir(file);
	        }
	    }
	    return directory.delete();
	}
	
	/**
	 * Writes WEB-INF/wsdl/<name>.wsdl using default charset bytes; StreamUtilities closes the
	 * stream even when the write fails.
	 */
	private void writeStandardWSDL(String wsdl, String name) throws IOException {
		File file = new File(outputDirectory + WEB_FOLDER + "wsdl/" + name + ".wsdl");
		OutputStream os = null;
		try {
			os = new FileOutputStream(file);
			os.write(wsdl.getBytes());
		} finally {
			StreamUtilities.close(os, logger);
		}
	}
	
	/**
	 * Works like writeStandardWSDL, but adds "_XLA" before ".wsdl" so a page service and a
	 * standard service with the same name do not overwrite each other.
	 */
	private void writePageServiceWSDL(String wsdl, String name) throws IOException {
		File file = new File(outputDirectory + WEB_FOLDER + "wsdl/" + name + "_XLA" + ".wsdl");
		OutputStream os = null;
		try {
			os = new FileOutputStream(file);
			os.write(wsdl.getBytes());
		} finally {
			StreamUtilities.close(os, logger);
		}
	}

	/**
	 * True only for the WLS provider; it decides whether policy annotations and WLS-specific
	 * annotations are used.
	 */
	boolean isWeblogicServer() {
		return webserverType == WebserverProvider.WLS;
	}
	
}
