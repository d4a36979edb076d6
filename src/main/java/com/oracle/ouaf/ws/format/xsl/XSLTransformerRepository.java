/*
 * Caches compiled XSL templates by stylesheet name in one shared instance, and hands out a new
 * Transformer on each call. On a cache miss, createTemplate picks a URIResolver. That resolver
 * loads the root stylesheet and also resolves its imports and includes while it compiles. Whether
 * stylesheets come from managed content or the file system depends on a feature option, read once
 * through the service dispatcher and kept in a static flag. The instance registers itself as an
 * application cache, so flush clears both the compiled templates and the kept option.
 */
package com.oracle.ouaf.ws.format.xsl;

import com.oracle.ouaf.ws.context.WSContextHolder;
import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.XMLParserHelper;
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
 * Repository for hold reference to compiled XSL transformation templates.
 */
public final class XSLTransformerRepository implements ApplicationCache {
	/**
	 * Logger.
	 */
	private final static Logger logger = LoggerFactory
			.getLogger(XSLTransformerRepository.class);
	/**
	 * Singleton instance.
	 */
	private final static XSLTransformerRepository INSTANCE = new XSLTransformerRepository();
	/**
	 * Map for hold reference to compiled templates.
	 */
	private final ConcurrentHashMap<String, Templates> cache = new ConcurrentHashMap<String, Templates>();

	private static final String EXT_OPT_TYPE = "EXT_OPT_TYPE";

	// "F1FL" ="use File based stylesheets"
	// "F1XL" ="use XSL Managed Content"

	private static final String EXT_SYS_TYP_FLG = "EXT_SYS_TYP_FLG";

	// "F1EM" for External System / Web Services

	private static final String WFM_OPT_VAL = "WFM_OPT_VAL";

	private static final String DEFAULT_XSL_LOCATION = "F1XL";

	private static final String EXTERNAL_SYSTEM_CONFIGURATION = "F1EM";

	/**
	 * Null means the feature option has not been read yet or was flushed; it is set and cleared
	 * only while holding the singleton's lock.
	 */
	private static Boolean isManagedContentUsed = null;

	private XSLTransformerRepository() {
		// Runs once, when INSTANCE is created during class initialization, so the first use of
		// this class triggers the registration.
		WSContextHolder.getContext().registerCache(this);
	}

	/**
	 * Retrieve transformation.
	 * 
	 * @param templateFile
	 *            template file name.
	 * @return transformation.
	 * @throws TransformerException
	 *             the transformer exception.
	 */
	public static Transformer getTransformer(String templateFile)
			throws TransformerException {

		return INSTANCE.privateGetTransformer(templateFile);

	}

	/**
	 * Retrieve transformation.
	 * 
	 * @param xslTemplateFile
	 *            template file name.
	 * @return transformation.
	 * @throws TransformerException
	 *             the transformer exception.
	 */
	private Transformer privateGetTransformer(String xslTemplateFile)
			throws TransformerException {

		// Two threads may both miss and compile the same stylesheet; putIfAbsent keeps the first
		// stored template and the other thread discards its own, so all callers share one
		// Templates per name.
		Templates template = this.cache.get(xslTemplateFile);

		if (template == null) {
			template = createTemplate(xslTemplateFile);

			Templates oldValue = this.cache.putIfAbsent(xslTemplateFile,
					template);

			if (oldValue != null) {
				template = oldValue;
			}
		}
		// Templates is shared and reused, but each caller gets its own Transformer, because a
		// Transformer holds the parameters and state of one transformation.
		return template.newTransformer();
	}

	private Templates createTemplate(String systemId)
			throws TransformerException {

		TransformerFactory newTransformerFactory = XMLParserHelper
				.getTransformerFactory();

		URIResolver uriResolver;
		// The namespace-stripping stylesheet always goes to the in-memory resolver, whatever the
		// feature option says.
		if ("stripNamespaces.xsl".equals(systemId)) {
			uriResolver = new StringUriResolver();
		} else if (isManagedContentUsed()) {
			uriResolver = new ManagedContentUriResolver();
		} else {
			uriResolver = new FileSystemUriResolver();
		}

		// The root stylesheet is resolved with an empty base; once the resolver is set on the
		// factory, it also serves every import and include met during compilation.
		Source xslSource = uriResolver.resolve(systemId, "");

		newTransformerFactory.setURIResolver(uriResolver);

		return newTransformerFactory.newTemplates(xslSource);
	}

	private boolean isManagedContentUsed() {
		synchronized (this) {

			if (isManagedContentUsed == null) {

				IPageHeader header = new PageHeader();

				header.put(EXT_SYS_TYP_FLG, EXTERNAL_SYSTEM_CONFIGURATION);
				header.put(EXT_OPT_TYPE, DEFAULT_XSL_LOCATION);

				IRequestContext context = RequestContext
						.buildSystemRequestContext();

				IPageBody featureType = ServiceDispatcherFactory
						.getServiceDispatcher().read("F1FeatureOpt",
								header, context);

				// The option is looked up as type F1XL under external system type F1EM; a missing
				// value becomes empty, which like any value other than F1FL selects managed
				// content.
				String feature = featureType.getString(WFM_OPT_VAL);
				feature = feature == null ? "" : feature.trim();
				// Managed content is used unless file based stylesheets are configured
				if ("F1FL".equals(feature)) {

					isManagedContentUsed = Boolean.FALSE;
				} else {
					isManagedContentUsed = Boolean.TRUE;
				}
				logger.info("value isManagedContentUsed=" + isManagedContentUsed);
			}
		}

		return isManagedContentUsed;
	}

	public void flush() {
		synchronized (this) {

			this.cache.clear();
			// Clearing the flag makes the next template creation read the feature option again, so
			// a configuration change takes effect after a flush.
			isManagedContentUsed = null;
		}
	}

	public String getName() {
		return "XSLTransformerRepository";
	}
}
