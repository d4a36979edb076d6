/*
 * Boots a standalone batch process from command-line arguments and property files, then either
 * submits one batch job or serves as a worker that lends threads to other executers until stopped.
 * main builds the executer, copies its merged properties into the application-wide properties, and
 * calls run. run builds the node configuration, sets up an application context before any grid
 * node exists, and starts the host startup helper. A submitter then sends the job through an
 * extend client, a clustered node or a distributed grid node. A static grid node field is shared
 * through synchronized accessors, and a latch ties run, stop and waitUntilStopped together.
 */
package com.norritec.base.api.batch;

import com.oracle.jmx.restserver.HttpServerMain;
import com.oracle.jmx.restserver.JMXProxyHttpHandler;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.common.NullHelper;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.common.grid.DistributedThreadPoolId;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.batch.BatchJobExecuter;
import com.norritec.base.support.batch.management.cluster.JMXConnectorHelper;
import com.norritec.base.support.cluster.ClusteredNode;
import com.norritec.base.support.cluster.ExtendClientNode;
import com.norritec.base.support.cobol.host.CobolHostStartup;
import com.norritec.base.support.cobol.host.RmiHelper;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.TPWCacheFlusher;
import com.norritec.base.support.grid.Latch;
import com.norritec.base.support.grid.node.DistributedGridNode;
import com.norritec.base.support.grid.node.Grid;
import com.norritec.base.support.grid.node.WorkCompletionResult;
import com.norritec.base.support.grid.space.Stoppable;
import com.norritec.base.support.management.JMXConnectorServerContainer;
import com.norritec.base.support.management.util.BaseMBeanRegistrar;
import com.norritec.shared.common.Cryptography;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.cache.CacheFlushManager;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.context.L2CacheMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.sun.net.httpserver.HttpHandler;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * This represents a standalone java executer. This can be invoked in one of two
 * modes:
 * <ul>
 * <li>As a job submitter. This will create a SubmissionParameters object based on
 * caller-supplied (command-line) arguments, and run it according to the
 * communication mode defined by the properties</li>
 * <li>As a parallel worker</li>
 * </ul>
 */
public class StandaloneExecuter implements Stoppable {
	/**
	 * Used when the L2 cache mode property is absent or names no known mode.
	 */
	private static final L2CacheMode DEFAULT_BATCH_L2_CACHE_MODE = L2CacheMode.READ_ONLY;

	private static final Logger logger = LoggerFactory
			.getLogger(StandaloneExecuter.class);

	/**
	 * Compared against a trimmed exception message in clusterValidationError, so the text must
	 * match exactly for that check to succeed.
	 */
	private static final String CLUSTER_VALIDATION_ERROR_MSG = "Error validating cluster membership. Terminating...";

	/**
	 * Static and set only by initForTPW; it is read during context setup, so it must be set before
	 * run to have any effect.
	 */
	private static boolean isTPW = false;

	/**
	 * Shared by every executer in the JVM; written in run through setGridNode and read through the
	 * synchronized getGridNode.
	 */
	private static Grid gridNode;

	/**
	 * Fixed at construction from the submitter property; decides whether run submits a job or only
	 * waits.
	 */
	private final boolean jobSubmitter;

	/**
	 * A worker blocks on this in runOnGrid; stop releases it, and run releases it again in its
	 * finally block so waitUntilStopped callers return even after a failure.
	 */
	private final Latch waitUntilStoppedLatch = new Latch();

	/**
	 * Stays null unless the helper-program flag was given; any non-null value disables prompting
	 * and the Batch Run Tree status check.
	 */
	private final String batchHelperProgramName;

	/**
	 * Starts as the application-wide properties and is then overlaid, so later sources win over
	 * earlier ones for the same key.
	 */
	private final Properties propertiesForRun;

	/**
	 * Null until run builds it; isLocalContextRequired raises an error if the submitter path
	 * reaches it while still null.
	 */
	private GridNodeConfiguration nodeConfiguration = null;

	/**
	 * Volatile so a stop from another thread is seen by the polling loop in submitToGrid.
	 */
	private volatile boolean beingStopped = false;

	// This context is instantiated when the executer needs to run work just in the local
	// context.
	private ApplicationContext context;

	private final CobolHostStartup cobolHostStartup = new CobolHostStartup();

	private HttpServerMain httpServerMain;

	
	/**
	 * Supplied properties override the application-wide ones; no helper program is set, so
	 * prompting and the status check follow the normal rules.
	 */
	StandaloneExecuter(Properties properties) {
		propertiesForRun = ApplicationProperties.getProperties();
		propertiesForRun.putAll(properties);
		batchHelperProgramName = null;
		jobSubmitter = processProperties();
		httpServerMain = new HttpServerMain();
	}
	
	/**
	 * Only two flags are recognised, each taking the following argument as its value; other
	 * arguments are ignored.
	 */
	StandaloneExecuter(String args[]) {
		propertiesForRun = ApplicationProperties.getProperties();
		String lastFlag = "";
		String tempBatchHelperProgramName = null;
		// Each value is consumed before the flag test, so for "-PROPERTY_FILE a.properties
		// -BATCH_HELPER_PGM X" the file is loaded at the second argument and X becomes the helper
		// name at the fourth; a flag with no value after it is dropped.
		for (int i = 0; i < args.length; i++) {			
			if (lastFlag.equals(ArgumentNames.PROPERTY_FILE)) {
				String propertyFileName = args[i];
				// Files load in argument order, so a key in a later file overrides the same key in
				// an earlier one.
				addPropertiesFromPropertyFile(propertyFileName);
				lastFlag = "";
			}
			
			if (lastFlag.equals(ArgumentNames.BATCH_HELPER_PGM)) {
				tempBatchHelperProgramName = args[i];
				lastFlag = "";
			}
			
			if (args[i].equals(ArgumentNames.PROPERTY_FILE) ||  args[i].equals(ArgumentNames.BATCH_HELPER_PGM)) {
				lastFlag = args[i];
			}
		}
		
		batchHelperProgramName = tempBatchHelperProgramName; 
		jobSubmitter = processProperties();
		
		httpServerMain = new HttpServerMain();
	}
	
	private boolean isBatchHelperProgram()
	{
		return batchHelperProgramName != null;
	}
	
	private boolean processProperties() {
		// Trimmed and compared case-insensitively: " true " makes a submitter, while "yes" or "1"
		// make a worker; an absent property defaults to submitter.
		boolean isJobSubmitter = propertiesForRun.getProperty(PropertyNames.JOB_SUBMITTER, DefaultValues.JOB_SUBMITTER).trim().toUpperCase().equals("TRUE");
		return isJobSubmitter;
	}
	
	/**
	 * Runs the whole lifecycle once; whatever happens, the latch is released and the host helper
	 * and local context are shut down afterwards.
	 */
	void run() {
		try {
			nodeConfiguration = new GridNodeConfiguration(propertiesForRun);
			
			// setup the context BEFORE starting the grid node
			setupContext();
			// Started only after the context exists, since the context is set up first on purpose.
			cobolHostStartup.startup();
			
			// extend client runs without a local grid node
			if ( nodeConfiguration.isExtended() ) {
				// No local grid node is built in extend-client mode, so finish receives null and
				// stops nothing.
				runOnGrid(null);
			} else {
	        	// build the grid based on the properties
				setGridNode( nodeConfiguration.createGrid() );
				
				// Hands this executer to the node; the two checks are independent, so a node of
				// both types receives it twice.
				if ( gridNode instanceof DistributedGridNode ) {
					((DistributedGridNode)gridNode).setExectuer(this);
				}
				
				if ( gridNode instanceof ClusteredNode ) {
					((ClusteredNode)gridNode).setExectuer(this);
				}
				
	        	final Grid finalGrid = gridNode;
	        	runOnGrid(finalGrid);
			}
        }
        finally 
        {
        	// Released first so a thread waiting in waitUntilStopped is freed before the slower
        	// shutdown steps run.
        	waitUntilStoppedLatch.release();
        	cobolHostStartup.shutdown();
        	
        	if (this.context != null) {
				this.context.shutdown();
			}
        }
    }
	
	private void runOnGrid(final Grid gridNode) {
		try
		{
			// A stop that arrives before work starts skips submission and waiting, but finish
			// still runs.
			if (beingStopped()) {
				return;
			}
						
			// either this is a job submitter, or we wait until stopped
			// while providing threads to other executers
			if ( jobSubmitter ) {
				submitJob(gridNode);				
			}
			else {
				logger.info("This is NOT a Job Executer node.  It will provide threads to other executers.");
				// Blocks until stop or the end of run releases the latch; this is how a worker
				// node stays alive.
				waitUntilStoppedLatch.acquire(this);
			}
		}
		finally
		{
			// Runs even when submission throws, so the grid node is always asked to stop and is
			// waited for.
			finish(gridNode);
		}
	}
	
	/**
	 * Submit a standalone java batch job.
	 * @param gridNode
	 */
	private void submitJob(final Grid gridNode) {
		// Helper programs never prompt for missing values.
		final boolean disablePromptForValues = isBatchHelperProgram();
		JobSubmitterConfiguration jobSubmitterConfiguration = new JobSubmitterConfiguration(
				getProperties(), nodeConfiguration, disablePromptForValues);
		
		SubmissionParameters submissionParameters = jobSubmitterConfiguration.getSubmissionParameters();
		submissionParameters.setBatchHelperProgramName(batchHelperProgramName);
		// Helper runs get a default language when none was given or the given id is blank.
		if (disablePromptForValues && languageIdNotPopulated(submissionParameters)) {
			submissionParameters.setLanguageId(new Language_Id("ENG"));
		}
		
		// the Batch Run Tree status is not used for batch helpers
		boolean mustCheckBrt = !BatchRunStatusHelper.useOldExitCodeHandling() && !isBatchHelperProgram();
		if (mustCheckBrt) {
			BatchRunStatusHelper.preserveStartingValues(submissionParameters);
		} else {
			logger.info((isBatchHelperProgram() ? "" : "Old exit code handling is in effect.  ") +"The Batch Run Tree entries will not be used to determine status.");
		}
		
		// Do the actual work in extend client, clustered or distributed mode
		try {
			if (nodeConfiguration.isExtended()) {
				submitWithExtendClient(submissionParameters);
			} else if ( nodeConfiguration.isClustered() ) {
				submitToCluster(gridNode, submissionParameters);
			} else {
				submitToGrid(gridNode, submissionParameters);			
			}
		} catch (Exception e) {
			// if the cluster validation error happened, don't allow this executer to be a
			// candidate for the BRT override
			if ( mustCheckBrt && !clusterValidationError(e) ) {
				logger.warn("The following exception was thrown, but the exit code will be determined from the Batch Run Tree status", e);
			} else {
				mustCheckBrt = false;
			}
			// Wrapped so checked exceptions can leave a method that declares none.
			throw new RuntimeException(e);
		} finally {
			// a failed run recorded in the Batch Run Tree fails this execution
			if (mustCheckBrt && !BatchRunStatusHelper.wasRunSuccessful()) {
				throw LoggedException.raised(logger,"The Batch Run Tree indicates an unsuccessful execution");
			}
		}
	}
	
	private boolean clusterValidationError(Exception e) {
		return e instanceof LoggedException && 
		CLUSTER_VALIDATION_ERROR_MSG.equals(e.getMessage().trim());
	}
	
	
	private void submitToCluster(Grid finalGrid,
			SubmissionParameters submissionParameters) {
		ClusteredNode node = null;
		// Ownership is claimed before submitting so the node tracks this submission's work as
		// owned.
		finalGrid.becomeWorkOwner();
		node = (ClusteredNode)finalGrid;
		node.submitJob(submissionParameters);
	}

	private void submitToGrid(final Grid gridNode, final SubmissionParameters submissionParameters) {
		logger.info("This is a Job Executer node");
		
		// the submitter owns the work it submits
		gridNode.becomeWorkOwner();
		SessionExecutable executeSubmitBatchRun = new SubmitBatchRunExecutable(submissionParameters, gridNode);
		// One request context, built from the submission's language and user, is shared by both
		// sessions below.
		RequestContext requestContext = createRequestContext(submissionParameters);
		// The batch run is submitted and committed in its own session before a second session
		// processes new work, so that work can see the committed run.
		executeSubmitBatchRun.doInNewSession(RequestContextHelper.getConnectionName(submissionParameters), requestContext);		
		SessionExecutable executeProcessNewWork = new ProcessNewWorkExecutable(gridNode);
		executeProcessNewWork.doInNewSession(RequestContextHelper.getConnectionName(submissionParameters), requestContext);
				
		// Re-checks completion until all owned work finishes or a stop is requested; a stop leaves
		// the loop without raising any error.
		while (!beingStopped()) {
			final WorkCompletionResult completionResult = gridNode.isOwnedWorkComplete();
			if ( !completionResult.isComplete() ) {
				continue;
			}

			logger.info("All owned work is completed for executer");

			// if there were failed work units, log them 
			if ( !completionResult.success() ) {
				List<String> errorMessages = completionResult.getErrorMessages();
				// With two failures A and B the message reads "...following 2 work failure(s)
				// occurred:" followed by A and B, each on its own line.
				String message = "Execution failed because the following "+errorMessages.size()+" work failure(s) occurred:";
				for ( String oneError : errorMessages ) {
					message += ("\n"+oneError);
				}
				throw LoggedException.raised(logger, message);
			}

			break;
		}
	}
	
	private void submitWithExtendClient(
			final SubmissionParameters submissionParameters) {
		ExtendClientNode extendClient = ExtendClientNode.newInstance(nodeConfiguration);
		extendClient.submitJob(submissionParameters);
	}

	private boolean languageIdNotPopulated(
			SubmissionParameters submissionParameters) {
		Language_Id languageId = submissionParameters.getLanguageId();
		// A missing id and an id with a blank value both count as not populated.
		if (NullHelper.isNull(languageId)) {
			return true;
		}
		String languageString = languageId.getIdValue();
		return StringUtilities.isBlankOrNull(languageString);
	}
    
	private void finish(final Grid gridNode) {
		logger.debug("Finishing execution for grid node: " + gridNode);
		// A null grid is not an instance of Stoppable, so the extend-client path skips this block.
		if ( gridNode instanceof Stoppable ) {
			logger.debug("Stopping grid node");
			final Stoppable stoppableGridNode = (Stoppable)gridNode;
			stoppableGridNode.stop();
			// Blocks until the node confirms it has stopped, so run does not shut the context down
			// under a running node.
			stoppableGridNode.waitUntilStopped();
			logger.debug("Grid node stopped");
		}
	}
	
    /**
     * When no process date is given, it becomes the current system date and is marked as
     * defaulted; in every case the session's process date-time joins the process date with the
     * system time of day.
     */
    private void defaultRemainingParameters(final SubmissionParameters submissionParameters) {
    	// Default the process date to the system date when not supplied,
    	// then set the process date time on the session
    	Date processDate = submissionParameters.getProcessDate();
    	final DateTime systemDateTime = SessionHolder.getSession().getSystemDateTime();
    	if (processDate == null) {
    		processDate = systemDateTime.getDate();
        	submissionParameters.setProcessDate(processDate);
        	logger.debug("Setting process date defaulted on submission parameters");
    		submissionParameters.setIsProcessDateDefaulted();
    	}
    	((FrameworkSession) SessionHolder.getSession()).setProcessDateTime(new DateTime(processDate, systemDateTime.getTime()));
    }
    
    private void setupContext() {
    	// Skipped when a context already exists in this JVM, so repeated runs reuse it.
    	if (ContextHolder.getContext() == null) 
		{
			ThreadWorkerExecuteUnitWrapper.initializeWrappedBatchContext(() -> {
			 privateSetupContext();			
			});
		}
    }
        
	private void privateSetupContext() {
		ContextFactory factory = new ContextFactory();
		try {
			// The full context also brings up the RMI registry, JMX connectors and the optional
			// cache-flush listener; otherwise only the lighter wrapper context is created.
			if (isLocalContextRequired())
			{
				// Cache mode, run mode and property-file usage are set before the context is
				// created, presumably because creation reads them.
				L2CacheMode l2cacheMode = computeEffectiveL2CacheMode();
				ApplicationMode.setL2CacheMode(l2cacheMode);
				ApplicationMode.setRunMode(ApplicationRunMode.STANDALONE);				
				ApplicationProperties
						.setExpectedPropertyFileUsage(ApplicationProperties.PropertyFileUsage.STANDALONE);
				final boolean isDevelopment = ApplicationProperties
						.getNullableBooleanProperty("spl.runtime.options.isDevelopmentMode");
				ApplicationMode.isDevelopment(isDevelopment);
				this.context = factory.createDefaultContext();
				startRMIRegistry();
				initializeJMXConnectors();
				if (isTPW) {
					CacheFlushManager.startListener(new TPWCacheFlusher());
				}
			} else {
				this.context = factory.createCobolWrapperContext();
			}
		} catch (Exception e) {
			throw LoggedException.wrap(logger,
					"error initializing test context", e);
		}
	}

	/**
	 * Parsed case-insensitively: "read_only" becomes READ_ONLY. Uppercasing with the English
	 * locale keeps the result the same under any default locale. An unknown value is logged with
	 * the allowed list and falls back to the default.
	 */
	private L2CacheMode computeEffectiveL2CacheMode() {
		String cacheMode = ApplicationProperties
				.getNullableProperty("spl.runtime.batch.L2CacheMode");
		if (cacheMode == null) {
			return DEFAULT_BATCH_L2_CACHE_MODE;
		} else {
			String myCacheMode = cacheMode.toUpperCase(Locale.ENGLISH);
			try {
				return L2CacheMode.valueOf(myCacheMode);
			} catch (IllegalArgumentException e) {
				logger.error("Unknown value for application property spl.runtime.batch.L2CacheMode: "
						+ cacheMode
						+ ", allowed values are "
						+ Arrays.toString(L2CacheMode.values()));
				return DEFAULT_BATCH_L2_CACHE_MODE;
			}
		}
	}

		
	private void startRMIRegistry() {
		// Without the port property no registry is started; a non-numeric port is caught and
		// logged, and startup continues.
		String rmiPortStr = ApplicationProperties.getNullableProperty("spl.runtime.management.rmi.port");
		if (rmiPortStr != null) {
			try {
		        logger.info("Starting RMI Registry at port:"+rmiPortStr);
		        RmiHelper.connectToRegistry(Integer.parseInt(rmiPortStr), true);
			} catch(Exception e) {
				logger.error("Error attempting to start local RMI Registry: " +e);
			}
		}
    }
	
	private void initializeJMXConnectors() {
		boolean authenticate = JMXConnectorHelper.isSecuritySet();		
		String[] jmxConnectorURLs =ApplicationProperties.getJMXConnectorURLs();
		// Each URL is tried on its own, so one failing connector does not stop the others from
		// starting.
		for ( int i = 0; i < jmxConnectorURLs.length; i++) {
			try {
				logger.info("Attempting to Start JMX Connector at URL:"+jmxConnectorURLs[i]);
				JMXConnectorServerContainer.getInstance().startBatchConnector(jmxConnectorURLs[i], authenticate);		
			} catch (IOException ex) {
				logger.error("Couldn't start JMX Connector using URL: "+jmxConnectorURLs[i]+"..."+ex);
			}
		}	
		// MBeans are registered whether or not any connector started.
		BaseMBeanRegistrar.initializeAndRegistrAllMBeans();
		
		// Started on a separate thread so context setup does not wait for the HTTP server to come
		// up.
		Runnable initHttpServer = () -> initializeHttpServer(); 
		Thread threadHttpServer =new  Thread(initHttpServer); 
		threadHttpServer.start();
     
	}

	// HTTP server for OEM REST communication
	private void initializeHttpServer() {
		// The server starts only when this flag reads "true" in any case; a missing flag parses as
		// false.
		String flag = ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.rest.service.flag");
		logger.info(" *** Trying to start the Http Server  for OEM Rest communication ***");
		if (Boolean.valueOf(flag)) {
			String host =  ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.rest.service.host");
			String port = ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.rest.port.batch");
			String context = ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.rest.context");
			//ssl
			String sslFlagVal = ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.httpssl.flag");
			String jmx_HttpSSL_Keystore_File_Path = ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.httpssl.keystore.file.path");
			String jmx_HttpSSL_Keystore_TYPE = ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.httpssl.keystore.type");
			// Passphrases go through decryptIfNeeded before use, so the properties may hold them
			// in stored form.
			String jmx_HttpSSL_Keystore_Passphrase = Cryptography.decryptIfNeeded(ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.httpssl.keystore.passphrase"));
			String jmx_HttpSSL_Keypair_Passphrase = Cryptography.decryptIfNeeded(ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.httpssl.keypair.passphrase"));
			String jmx_HttpSSL_Truststore_File_Path =ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.httpssl.truststore.filepath");
			String jmx_HttpSSL_Truststore_TYPE =ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.httpssl.truststore.type");
			String jmx_HttpSSL_Truststore_Passphrase = Cryptography.decryptIfNeeded(ApplicationProperties.getNullableProperty("oracle.ouaf.jmx.httpssl.truststore.passphrase"));
			HttpHandler httpHandler= new JMXProxyHttpHandler();
			try {
				  httpServerMain.callHttpServer(host,port,context,sslFlagVal,jmx_HttpSSL_Keystore_File_Path,jmx_HttpSSL_Keystore_Passphrase, jmx_HttpSSL_Keystore_TYPE, jmx_HttpSSL_Keypair_Passphrase,
						jmx_HttpSSL_Truststore_File_Path,jmx_HttpSSL_Truststore_Passphrase,jmx_HttpSSL_Truststore_TYPE,httpHandler);
				  logger.info(" *** Started the Http Server "+ port +" for OEM Rest communication ***");
			}catch(Exception e) {
			logger.error("Couldn't start Http Server for OEM Rest communication");
			}
		}
		else {
			logger.info("Http Server need not to start");	
		}
    }
	
	Properties getProperties(){
		return propertiesForRun;
	}

	private void addPropertiesFromPropertyFile(String propertyFileName){
		try {
			// A missing file makes the constructor fail with a logged exception.
			InputStream stream = new FileInputStream(propertyFileName);
			addPropertiesFromStream(propertyFileName, stream);
		} catch (FileNotFoundException e1) {
			throw LoggedException.wrap(logger, "Unable to load property file " + propertyFileName, e1);
		}
	}	
	
	private void addPropertiesFromStream(String propertyFileName, InputStream stream) {
		try {
			Properties propertiesFromFile = new Properties();
			
			// A name ending in ".xml" after trimming is read in the XML properties format; any
			// other name uses the key=value format.
			if (propertyFileName.trim().endsWith(".xml")) 
			{
				propertiesFromFile.loadFromXML(stream);
			}
			else 
			{
				propertiesFromFile.load(stream);
			}
			
			// Keys from the file replace keys already present in the run's properties.
			propertiesForRun.putAll(propertiesFromFile);
			
			logger.info(" --- Loaded properties from file: " + propertyFileName);
		}

		catch (Exception e) {
			throw LoggedException.wrap(logger, "Unable to load property file "	+ propertyFileName, e);
		} finally {
			// The stream is closed on success and on failure; an error while closing is only
			// logged.
			try {
				stream.close();
			} catch (IOException ioe) {
				logger.error("Could not close stream on property file " + propertyFileName, ioe);
			}
		}
	}

	/**
	 * Must be called before run for the cache-flush listener to start.
	 */
	public static void initForTPW() {
		isTPW = true;
	}
	
    public static void main(String args[]) {
    	StandaloneExecuter standaloneExecuter = new StandaloneExecuter(args);
    	try {
    		// The merged properties are pushed into the application-wide store before run, because
    		// context setup reads properties from that store.
    		for (Object keyObject : standaloneExecuter.propertiesForRun.keySet()) {
    			String key = (String)keyObject;
    			ApplicationProperties.putProperty(key, standaloneExecuter.propertiesForRun.getProperty(key));
    		}
    		standaloneExecuter.run();
    		// pause for one second before exiting
			try {
				// A short pause before the JVM exits after a normal run.
				TimeUnit.SECONDS.sleep(1);
			} catch (InterruptedException e) {
			}
    	} catch (Exception e) {   
    		String message = "Error encountered in standalone executer";  	
	    	logger.error(message, e);
	    	// give the logging infrastructure about 1 second 
	    	// to flush output before allowing the JVM to terminate
	    	try {
				TimeUnit.SECONDS.sleep(1);
			} catch (InterruptedException e1) {
				Thread.interrupted();
			}
			// Runtime exceptions are rethrown unchanged; checked ones are wrapped with the same
			// message.
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw LoggedException.wrap(logger, message, e);
			}
    	} finally {
    		// Connectors and the HTTP server are stopped whether run succeeded or failed.
    		JMXConnectorServerContainer.getInstance().stopAllConnectors();
    		standaloneExecuter.httpServerMain.stopServer();
    	}   	
    }
    
    /**
     * Synchronized together with getGridNode so other threads see the node set by run.
     */
    private static synchronized void setGridNode(final Grid node)
    {
    	gridNode = node;
    }
    
    public static synchronized Grid getGridNode()
    {
    	return gridNode;
    }
    
	/**
	 * Language and user are copied only when present; a missing id leaves that field unset.
	 */
	private RequestContext createRequestContext(
			SubmissionParameters submissionParameters) {
		RequestContext requestContext = new RequestContext();
		Language_Id languageId = submissionParameters.getLanguageId();
		if (languageId != null) {
			requestContext.setLanguageCode(languageId.getIdValue());
		}
		User_Id userId = submissionParameters.getUserId();
		if (userId != null) {
			requestContext.setUserId(userId.getIdValue());	
		}		
		return requestContext;
	}    

	@Override
	public void stop() {
		if ( beingStopped ) {
			return;
		}
		
		beingStopped = true;
		
		waitUntilStoppedLatch.release();
	}
	
	@Override
	public boolean beingStopped() {
		return beingStopped;
	}

	@Override
	public boolean waitUntilStopped() {
		// Returns only after the latch is released by stop or by the end of run.
		waitUntilStoppedLatch.acquire();
		return true;
	}
	
	/**
	 * Checked in order: helper programs, workers, distributed thread pools, the local thread pool,
	 * then distributed or clustered mode; a submitter matching none of these is a configuration
	 * error.
	 */
	private boolean isLocalContextRequired() {
		if (isBatchHelperProgram()) {
			return doesBatchHelperRequireLocalContext();
		}
		
		if ( !jobSubmitter ) {
			logger.info("This is a worker node so a full context is required.");
			return true;
		}
		
		if ( nodeConfiguration == null ) {
			throw LoggedException.raised(logger, "The GridNodeConfiguration has not been build yet.  This is a programming error");
		}
		
		// are any custom threads pools configured?
		Set<DistributedThreadPoolId> explicitThreadPools = new HashSet<>( nodeConfiguration.getDistThreadPoolThreadsById().keySet() );
		
		// the local thread pool does not count as an explicitly configured pool
		explicitThreadPools.remove( nodeConfiguration.getLocalThreadPoolId() );
		
		// With pools {P1, local} configured, removing the local pool leaves one, so a full context
		// is needed.
		if ( explicitThreadPools.size() > 0 ) {
			logger.info("There are "+explicitThreadPools.size()+" distributed thread pools configured so a full context is required.");
			return true;
		}
		
		if ( JobSubmitterConfiguration.usingLocalThreadPool( getProperties() ) ) {
			logger.info("Work was submitted to use the local thread pool so a full context is required.");
			return true;
		}
		
		// If we are distributing to other executers, we don't need the context
		if ( nodeConfiguration.isDistributedNode() || nodeConfiguration.isClustered()) {
			
			logger.info("This submitter node does NOT require a full context.");
			return false;
		}
		
		throw LoggedException.raised(logger, "This node is not configured to run in 'distributed' execution mode.\n" +
				"However, it is also not configured to have a local context which would make local execution of business logic possible.\n" +
				"Please consider either specifying a distributed execution mode via the com.norritec.grid.executionMode property, or do not specify a distributed thread pool for the work to run in.");
	}
	

	private boolean doesBatchHelperRequireLocalContext() {
		// Only these two helper names get a full context; every other helper gets the wrapper
		// context.
		if ("CIPWFCAB".equals(batchHelperProgramName) ||
				"CIPZBJEB".equals(batchHelperProgramName)){
			logger.info("This is a batch helper requires a full context.");
			return true;
			
		}
		logger.info("This is a batch helper so NO full context is required.");
		return false;
	}
	
	/**
	 * Property keys read by the executer.
	 */
	public static final class PropertyNames {
		public static final String JOB_SUBMITTER = "com.norritec.batch.submitter";
		
		private PropertyNames() {
		}
	}
	
	/**
	 * Value used when the submitter property is absent.
	 */
	public static final class DefaultValues {
		public static final String JOB_SUBMITTER = "TRUE";
				
		private DefaultValues() {
		}
	}

	
	/**
	 * Command-line flags, matched exactly and case-sensitively.
	 */
	public static final class ArgumentNames {
		public static final String PROPERTY_FILE = "-PROPERTY_FILE";
		public static final String BATCH_HELPER_PGM = "-BATCH_HELPER_PGM";
		
		private ArgumentNames() {
		}
	}
	
	 /**
	  * Non-static so it can reach the outer executer's defaulting and context checks.
	  */
	 private class SubmitBatchRunExecutable extends SessionExecutable {
			
	        private SubmissionParameters submissionParameters;
	        
	        private Grid grid;
	        
	        public SubmitBatchRunExecutable(SubmissionParameters submissionParameters, Grid grid) {
				this.submissionParameters = submissionParameters;
				this.grid = grid;
			}
			 	        
	        @Override
	        public Object execute() throws Exception{
	        	FrameworkSession session = (FrameworkSession) SessionHolder.getSession();	        	
				session.isOnlineConnection(false);
				// Defaulting runs before validation, so a missing process date is never reported
				// as invalid.
				defaultRemainingParameters(submissionParameters);        	        	        	
	        	SubmissionParameterValidator.validate(session, submissionParameters);	        	
	        	
				BatchJobExecuter batchJobExecuter 
        			= BatchJobExecuter.create(submissionParameters, isLocalContextRequired());
        			
        		// Returns the batch run's grid work process id, or null when no batch run id comes
        		// back; the session is committed in both cases.
        		BatchRun_Id batchRunId = batchJobExecuter.submitForExecution(grid);
        		GridWorkProcessId gridWorkProcessId = null;
        		if (batchRunId != null) {
        			BatchRun batchRun = batchRunId.getEntity();
        			gridWorkProcessId = batchRun.getGridWorkProcessId();
        		}
        		session.commit();
        		return gridWorkProcessId;
	        }
		}

	 /**
	  * Static because it needs only the grid; it runs in its own session after the batch run has
	  * been committed.
	  */
	 private static class ProcessNewWorkExecutable extends SessionExecutable {
		 
		 private Grid grid;
		 
		 public ProcessNewWorkExecutable(Grid grid) {
			this.grid = grid;
		}

		@Override
		public Object execute() throws Exception {
			((FrameworkSession) SessionHolder.getSession()).isOnlineConnection(false);
			
			grid.processNewWork();
			
			Session session = SessionHolder.getSession();
			// Commits only when a session is still bound to the thread after processing.
			if (session != null) {
				session.commit();
			}
			
			return null;
		}
	 }
}
