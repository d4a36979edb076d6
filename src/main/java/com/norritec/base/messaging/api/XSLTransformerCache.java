package com.norritec.base.messaging.api;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionInfo;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOptionsCache;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;

/**
 * Implements an application cache of compiled xsl templates.
 * 
 * 
 */
public final class XSLTransformerCache implements ApplicationCache {
	
	/**
	 * The single instance is created at class load, and its constructor registers it with the
	 * context, through which flush is reached.
	 */
	private static final XSLTransformerCache INSTANCE = new XSLTransformerCache();
	private static final Logger logger = LoggerFactory.getLogger(XSLTransformerCache.class);
	
	private static final String XSLT_INTERPRETED = 	"org.apache.xalan.processor.TransformerFactoryImpl";
	private static final String XSLT_JAVA_TRANSFORMER_FACTORY = "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl";
	private static final String DEFAULT_XSL_LOCATION = "F1XL";
	private static final String EXTERNAL_SYSTEM_CONFIGURATION = "F1EM";
	
	public static Transformer getTransformer(final String templateFile) throws TransformerException {
		return INSTANCE.privateGetTransformer(templateFile);
	}

	/**
	 * This is the cached Templates map. You can look into this map to obtain
	 * new Templates.  The reason behind using a ConcurrentHashMap instead of
	 * a Collections.synchronizedMap HashMap is because in our use case here reads 
	 * will be far more common than writes. The reading of this map is synchronized only
	 * by volatile reads which is much faster than the blocking approach taken by
	 * a synchronized map.
	 */
	private final ConcurrentHashMap<String, Templates> templates = new ConcurrentHashMap<String, Templates>();
	
	/**
	 * Whether XSLs are read from managed content rather than the file system;
	 * resolved lazily from the feature configuration and reset on flush.
	 */
	private static Boolean isManagedContentUsed = null;
	
	private XSLTransformerCache() {
		ContextHolder.getContext().registerCache(this);
	}
	
	/**
	 * Check, compile, then putIfAbsent. When two threads race on the same XSL, both may compile
	 * it, but both end up using the first value stored; the other compilation is discarded.
	 */
	private Transformer privateGetTransformer(String requestXSL) throws TransformerException{
		Templates cachedTemplate = this.templates.get(requestXSL);
		
		if(cachedTemplate == null){
			cachedTemplate = createTemplate(requestXSL);
			Templates oldValue = this.templates.putIfAbsent(requestXSL, cachedTemplate);
			if (oldValue != null) {
				cachedTemplate = oldValue;
			}
		}
		
		// Templates are shared across threads, while each caller gets its own Transformer.
		return cachedTemplate.newTransformer();
	}
	
	private TransformerFactory getTransformerFactory(){
		
		// The property must match one of the two factory class names exactly. Any other value,
		// including an unset property, falls back to XMLParserHelper.
		String transformerProperty = ApplicationProperties.getNullableProperty("ouaf.messaging.transformerfactory");
		final TransformerFactory transformerFactory;
		try {
			if(XSLT_JAVA_TRANSFORMER_FACTORY.equals(transformerProperty)){
				transformerFactory = (TransformerFactory) Class.forName(XSLT_JAVA_TRANSFORMER_FACTORY).newInstance();
			}
			else if(XSLT_INTERPRETED.equals(transformerProperty)){
				transformerFactory = (TransformerFactory) Class.forName(XSLT_INTERPRETED).newInstance();
			}
			else {
				transformerFactory = XMLParserHelper.getTransformerFactory();
			}
		} catch (InstantiationException | IllegalAccessException | ClassNotFoundException |NoClassDefFoundError e) {
			// Reflection and class-loading failures are logged and rethrown wrapped.
			throw LoggedException.wrap(logger,"Unexpected Exception", e);
		}
		
		if (transformerFactory == null) {
			throw LoggedException.raised(logger, "Could not create XSL factory:'"+transformerProperty+"'");
		}

		return transformerFactory;
	}

	/**
	 * Creates and returns new compiled template.
	 * 
	 * @param systemId
	 * @throws TransformerException
	 */
	private Templates createTemplate(String systemId) throws TransformerException {
		// A new factory per compilation keeps the URI resolver set below from affecting any other
		// compilation.
		TransformerFactory newTransformerFactory = getTransformerFactory();

		URIResolver uriResolver;
		// The choice of resolver is decided once and reused until flush.
		if(isManagedContentUsed()){
			uriResolver = new ManagedContentUriResolver();
		}
		else{
			// default to look in xslDirectory system config property
			uriResolver = new FileSystemUriResolver();
		}

		// The main stylesheet goes through the same resolver that is then set on the factory, so
		// its includes and imports resolve from the same place.
		Source xslSource = uriResolver.resolve(systemId,"");
		newTransformerFactory.setURIResolver(uriResolver);
		return newTransformerFactory.newTemplates(xslSource);
	}
	private boolean isManagedContentUsed(){
		// The lock makes the option read happen at most once between flushes, and flush resets it
		// under the same lock.
		synchronized (this) {
			if (isManagedContentUsed == null) {
				String FLLookup = "F1FL";
				/**
				 * if FL is selected then the Stylesheet is selected from Filesystem
				 * If FileSystem is not pick, then  Choose the DB Option as default         
				 *  
				 */					

					String optionValue = getFeatureConfigurationOptionInfo();
					
					// Only the exact F1FL code, after trimming, selects the file system. Any other
					// value, including the empty string used when no option exists, selects
					// managed content.
					if(FLLookup.equals(optionValue.trim())){
						isManagedContentUsed = Boolean.FALSE;
					}
					else{
                         //In scenarios when the option value is empty we need to set it to
						 //true cause we need any value other than FileSystem to set data as managed content                    						
						isManagedContentUsed = Boolean.TRUE;
					}
				
				logger.info("value isManagedContentUsed=" + isManagedContentUsed);
			}
		}

		return isManagedContentUsed.booleanValue();
	}
	
	/**
	 * The option is read in its own read-only session. An empty string is returned when no option
	 * is configured.
	 */
	private String getFeatureConfigurationOptionInfo() {
        SessionExecutable<String> executable = new SessionExecutable<String>() {
            @Override
            public String execute() {
                FeatureConfigurationOptionInfo feature = FeatureConfigurationOptionsCache.getHighestSequenceOptionFor(EXTERNAL_SYSTEM_CONFIGURATION ,DEFAULT_XSL_LOCATION);
                return (feature == null) ? "" : feature.getValue();
            }
        };
        
        return executable.doInReadOnlySession(XSLTransformerCache.class.getSimpleName());
    }

	@Override
	public String getName()
	{
		return "XSLTransformerCache";
	}
	
	@Override
	public void flush()
	{
		// Clearing the templates and the option under one lock makes the next request reread the
		// option and recompile.
		synchronized (this) {
			//remove cached templates
			templates.clear();
			isManagedContentUsed = null;
		}
	}
}
