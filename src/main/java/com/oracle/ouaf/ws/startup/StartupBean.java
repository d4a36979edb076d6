package com.oracle.ouaf.ws.startup;

import com.oracle.ouaf.ws.RemoteService;
import com.oracle.ouaf.ws.UserDefinitionRepository;
import com.oracle.ouaf.ws.context.WSApplicationContext;
import com.oracle.ouaf.ws.context.WSContextHolder;
import com.oracle.ouaf.ws.context.WebservicesCacheFlusher;
import com.oracle.ouaf.ws.format.xsl.FileSystemUriResolver;
import com.oracle.ouaf.ws.page.schema.W3CSchemaRepository;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.CreationHelperImpl;
import com.norritec.base.support.management.util.BaseMBeanRegistrar;
import com.norritec.shared.common.cache.CacheFlushManager;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.context.ApplicationRunMode;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

/*
 * StartupBean class to start and shutdown IWS.
 * Relies on the PostConstruct and PreDestroy lifecycle hooks to run the
 * startup and shutdown routines.
 */
public class StartupBean {
	private static final Logger logger = LoggerFactory.getLogger(StartupBean.class);

	/*
	 * Hook up with the application server startup.  Won't get called on
	 * shutdown.
	 */
	@PostConstruct
    private void startup() {
		// The "initialized" line is logged only if initialize returns without throwing.
		initialize();
        logger.info("IWS Application Context initialized");
    }

	/*
	 * Hook up with the application server shutdown.  Won't get called on
	 * startup.
	 */
    @PreDestroy
    public void shutdown() {
    	release();
        logger.info("IWS Application Context destroyed");
    }
    
    
	/**
	 * Only the cache flush listener started at the end of initialize is stopped here.
	 */
	private void release() {
		logger.info("Shutting Down the IWS Application Context...");
		CacheFlushManager.stopListener();
	}

	/*
	 * The real initialization code
	 */
	private void initialize() {
		logger.info("Initializing IWS Application Context...");
		// initialize WSApplicationContext and make it the default context
		WSApplicationContext context = WSApplicationContext.getContext();
		// The default context is set before anything else runs.
		WSContextHolder.setDefaultContext(context);
		CreationHelper.setInstance(new CreationHelperImpl());
		CreationHelper.getInstance().setContext(context);
		
		ApplicationMode.setRunMode(ApplicationRunMode.WEB_APP);
		// Run mode, override directory, expected file usage and the log4j override are all set
		// before the first property read below; keep that order.
		ApplicationProperties.setOverridePropsDir("etc/conf/iws/WEB-INF/classes");
		//we are using IWS properties file and do not expect CMW properties file
		ApplicationProperties.setExpectedPropertyFileUsage(
				ApplicationProperties.PropertyFileUsage.IWS);
		LoggerFactory.overrideLog4JProperties();	

		boolean isDevelopment = ApplicationProperties
								.getNullableBooleanProperty(
										"spl.runtime.options.isDevelopmentMode");
		ApplicationMode.isDevelopment(isDevelopment);

		initializeSuperUsers();

		// for now we'll only keep tracing setting for life of the server
		// changing it requires a server restart
		boolean globalTracing = ApplicationProperties
				.getNullableBooleanProperty("ouaf.ws.tracing");
		RemoteService.setGlobalTracing(globalTracing);

		String xslDir = ApplicationProperties
				.getNullableProperty("com.oracle.ouaf.xsl.dir");
		if (xslDir != null) {
			// When a directory property is absent, the matching default is kept.
			FileSystemUriResolver.setXslDir(xslDir);
		}

		String xsdDir = ApplicationProperties
				.getNullableProperty("com.oracle.ouaf.xsd.dir");
		if (xsdDir != null) {
			W3CSchemaRepository.setXsdDir(xsdDir);
		}

		String defaultEncoding = System.getProperty("file.encoding");
		// Only a warning; startup carries on with the ASCII default.
		if ("ISO646-US".equals(defaultEncoding)) {
			logger.warn("Platform default encoding is ISO646-US (ASCII).  The system will not be "
					+ "able to handle extended or unicode characters.");
		}

		// Superusers, tracing and directories are in place before the default user and MBeans.
		initializeDefaultUserId();

		BaseMBeanRegistrar.initializeAndRegistrAllMBeans();
		
		// Started last, after MBean registration; release stops it.
		CacheFlushManager.startListener(new WebservicesCacheFlusher());
	
	}

	/**
	 * Adds entries from a comma-separated list to the shared superuser set, trimmed. "a, b ," adds
	 * "a" and "b"; an empty value adds "".
	 */
	private void initializeSuperUsers() {
		String rawUsers = ApplicationProperties
				.getNullableProperty("ouaf.ws.superusers");
		if (rawUsers != null) {
			Set<String> superUsers = RemoteService.getSuperusers();
			String[] superUsersList = rawUsers.split(",");
			for (String su : superUsersList) {
				superUsers.add(su.trim());
			}
		}
	}

	private void initializeDefaultUserId() {
		String defaultUserId = (ApplicationProperties.getProperty("ouaf.ws.defaultUser"));
		// Passed on as read, with no null check.
		UserDefinitionRepository.setDefaultUserId(defaultUserId);
	}
}
