/*
 * Looks up program component metadata by navigation key for use inside stylesheets;
 * TransformServletHelper passes a new instance as the extensionHelper parameter each time it sets
 * extension parameters. Each dom4j metadata document is converted to a W3C DOM, and its root
 * element is cached per instance under the key, so repeated lookups within one transform reuse it.
 * Development mode builds the metadata through devGetOrCreateMetaData, while other modes use
 * getMetaData.
 */
package com.norritec.base.web.dynamicui;

import com.norritec.base.api.service.RequestContext;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.DOMWriter;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XSLTExtensionHelper {

	private static Logger logger = LoggerFactory.getLogger(XSLTExtensionHelper.class);
	/**
	 * Per-instance HashMap with no eviction and no synchronization; its lifetime matches the
	 * transformer that holds the helper.
	 */
	private Map<String, Node> _mdDocumentCache = new HashMap<String, Node>();
	private ServletContext _servletContext;
	private RequestContext _requestContext;

	public XSLTExtensionHelper(ServletContext servletContext, RequestContext requestContext) {
		_requestContext = requestContext;
		_servletContext = servletContext;
	}

	protected Node programComponentExtension(String navigationKey) {
		if (StringUtilities.isBlankOrNull(navigationKey)) {
			logger.warn("Attempt to find program component for a blank/null navigation key");
			// Blank keys return null and are not cached.
			return null;
		}
		Node w3cNode = _mdDocumentCache.get(navigationKey);
		if (w3cNode != null) {
			return w3cNode;
		}

		try {
			w3cNode = privateProgramComponentExtension(navigationKey);
		} catch (Exception e) {
			// Failures are wrapped and rethrown and nothing is cached, so a later call for the
			// same key tries again.
			throw LoggedException.wrap(logger, "XSLT Extension error getting program component meta data for " + navigationKey, e);
		}
		_mdDocumentCache.put(navigationKey, w3cNode);
		return w3cNode;
	}

	private Node privateProgramComponentExtension(String navigationKey) throws DocumentException {
		logger.debug("XSLT Extension getting program component data for nav_key = " + navigationKey);
		MetaDataHolder metaData = MetaDataHolder.forNavigationKey(_servletContext, _requestContext, navigationKey);
		Document doc;
		if (ApplicationMode.isDevelopment()) {
			doc = metaData.devGetOrCreateMetaData();
		}
		else {
			doc = metaData.getMetaData();
		}
		DOMWriter toW3C = new DOMWriter();
		// DOMWriter copies the whole dom4j document into a new W3C document; only its root element
		// is returned and cached.
		Element rootElement = toW3C.write(doc).getDocumentElement();
		if (rootElement.hasAttribute("xmlns:elat")) {
			rootElement.removeAttribute("xmlns:elat");
		}
		return rootElement;
	}
}
