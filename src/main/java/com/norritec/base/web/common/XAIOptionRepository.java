/*
 * Holds XAI configuration option key names and a lazily loaded, process-wide map of option values
 * read through XAICallHelper.getXAIOptions. The first getOption call, or the first one after
 * flush, copies the loaded options into a new map under the instance lock. Later calls reuse that
 * map. flush only drops the map, so the reload happens on the next lookup, not at flush time.
 */
package com.norritec.base.web.common;

import com.fortify.annotations.FortifyNotPassword;
import com.norritec.base.xai.XAICallHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public final class XAIOptionRepository {

	/**
	 * Each constant is a key name to pass to getOption.
	 */
	public static final String SENDERWAITTIME = "senderWaitTime";
	public static final String SHOULDAUTORESEND = "shouldAutoResend";
	public static final String JDBCCONNPOOLMAXSIZE = "JDBCConnPoolMaxSize";
	public static final String MESSAGESJDBCCONNECTION = "messagesJDBCConnection" ;
	public static final String TRACETYPE = "traceType" ;
	public static final String DEFAULTRESPONSEENCODING = "defaultResponseEncoding" ;
	public static final String MPLHTTPAUTHMETHOD = "MPLHTTPAuthMethod" ;
	public static final String SCHEMADIR = "schemaDir" ;
	public static final String ADMINPORT = "adminPort" ;
	public static final String THREADPOOLINITIALSIZE = "threadPoolInitialSize" ;
	public static final String DEFAULTUSER = "defaultUser" ;
	public static final String MPLHTTPAUTHUSER = "MPLHTTPAuthUser" ;
	public static final String TRACEFILE = "traceFile" ;
	public static final String SYSTEMERRORMAXRETRIES = "systemErrorMaxRetries" ;
	public static final String HTTPBASICAUTHUSER = "HTTPBasicAuthUser";
	/**
	 * The constant holds only the key under which the option is looked up, not a password value.
	 */
	@FortifyNotPassword
	public static final String HTTPBASICAUTHPASSWORD = "HTTPBasicAuthPassword";
	public static final String MPLTRACEFILE = "MPLTraceFile";
	public static final String SYSTEMERRORTABLEJDBCCONNECTION = "systemErrorTableJDBCConnection";
	public static final String MPLLOGFILE = "MPLLogFile";
	public static final String MPLTRACETYPE = "MPLTraceType"; 
	public static final String XAISCHEMAVALIDATIONCHECK = "xaiSchemaValidationCheck";
	public static final String POOLNONEACTIVITYTIME = "poolNoneActivityTime";
	public static final String LANGUAGE = "language";
	public static final String MAXSENDINGERRORS = "maxSendingErrors" ;
	public static final String XSLDIR = "XSLDir" ;
	public static final String THREADPOOLMAXSIZE = "threadPoolMaxSize" ;
	public static final String XAIOUBOUNDSCHEMALOC = "xaiOuboundSchemaLoc" ;
	@FortifyNotPassword
	public static final String MPLHTTPAUTHPASSWORD = "MPLHTTPAuthPassword" ;
	public static final String SYSTEMERRORRETRYINTERVAL = "systemErrorRetryInterval" ;
	public static final String OUTBOUNDERRORTODO = "outboundErrorTodo";
	/**
	 * Holds the same key as XAIOUBOUNDSCHEMALOC, so either constant looks up the same option.
	 */
	public static final String OUTBOUNDSCHEMALOC = "xaiOuboundSchemaLoc" ;
	
    private static Logger logger = LoggerFactory.getLogger(XAIOptionRepository.class);
    private static final XAIOptionRepository INSTANCE = new XAIOptionRepository();	

    /**
     * Null until the first lookup and again after each flush.
     */
    private Map<String, String> globalOptions = null;

    private XAIOptionRepository() {
    }

    /**
     * Clearing uses the same lock as getOptionCache, so a flush cannot interleave with a load.
     */
    public static void flush() {
    	INSTANCE.privateFlush();
    }

    private void privateFlush() {
        synchronized (this) {
            globalOptions = null;
        }
        logger.info("Option Repository flushed");
    }

    /**
     * Returns null when the key is absent from the loaded options; parser and I/O exceptions
     * raised while loading propagate to the caller.
     */
    public static String getOption(String sOptionKey) throws ParserConfigurationException, SAXException, IOException {
        return INSTANCE.privateGetOption(sOptionKey);
    }

    private String privateGetOption(String key) throws ParserConfigurationException, SAXException, IOException {
        // The map is read after getOptionCache releases the lock; a concurrent flush nulls the
        // field, but this call keeps using the map it already obtained.
        return getOptionCache().get(key);
    }

    private Map<String, String> getOptionCache() throws ParserConfigurationException, SAXException, IOException {
    	//Accessing globalOption in a synchronized condition
        synchronized (this) {
            if (globalOptions == null) {
            	// If getXAIOptions throws, the field stays null and the next call tries to load
            	// again; copying into a new HashMap keeps the cache separate from the map the
            	// helper returned.
            	globalOptions = new HashMap<String,String>(XAICallHelper.getXAIOptions());
            }
            
            return this.globalOptions;
        }
     
    }
}
