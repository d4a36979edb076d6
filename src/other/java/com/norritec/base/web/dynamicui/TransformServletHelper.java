/*
 * Renders a UI page as HTML in two XSLT stages. First, the navigation key's metadata is
 * transformed into a language-independent XSL document, using either the template stylesheet or
 * one assembled from user exit XSLs. That document is compiled into Templates and stored in the
 * LanguageIndependentXSLPage holder that the cache returns for that key. Second, the cached
 * template is run against an empty document with request, response, language and locale
 * parameters, and the HTML bytes go out through CompressedResponseHelper. Each instance holds
 * request-scoped state (request, response, metadata holder, language), and most methods need the
 * metadata holder to be set first. preloadLanguageIndependentXSLPage fills the cache ahead of
 * requests and can warm the field and table value repositories.
 */
package com.norritec.base.web.dynamicui;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.common.CompressedResponseHelper;
import com.norritec.base.web.common.FieldValuesRepository;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.TableValuesRepository;
import com.norritec.base.web.common.URLHelper;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;

/**
 * The helper class to transform the common XML file to HTML representation.  It is used
 * by the {@link UIPage} servlet.
 *
 */
public class TransformServletHelper {

	/**
	 * Read once when the class loads; it stays false if the JNDI entry is missing or cannot be
	 * read.
	 */
	public static final boolean DISABLE_UIPAGE_COMPRESSION;
	/**
	 * Starting capacity in bytes of the HTML output buffer; the buffer grows beyond it as needed.
	 */
	private static final int INITIAL_OUTPUT_SIZE = 4096;
	private static Logger logger = LoggerFactory.getLogger(TransformServletHelper.class);
	/**
	 * request, response and language are set only by privateOutputHTMLResult and are read by
	 * getLanguageTransformer for the final transform.
	 */
	private HttpServletRequest request;
	private HttpServletResponse response;
	private ServletContext servletContext;
	private NavMetaDataHolder metaData;
	private RequestContext requestContext;
	private String language;

	static {
		boolean disableCompression = false;
		try {
			Context initialContext = new InitialContext();
			// The lookup result is cast to Boolean, so a missing entry or a value of another type
			// throws, is logged, and leaves compression enabled.
			disableCompression = ((Boolean) initialContext.lookup("java:comp/env/disableUIPageCompression")).booleanValue();
			logger.info("Disable UIPage Compression set to " + disableCompression);
		}
		catch (Exception e) {
			logger.error("Unable to read web.xml disableUIPageCompression env entry, defaulting to false", e);
		}
		DISABLE_UIPAGE_COMPRESSION = disableCompression;
	}

	/**
	 * This constructor leaves requestContext null until privateOutputHTMLResult reads it from the
	 * request; setTransformerExtensionParams dereferences it.
	 */
	public TransformServletHelper(ServletContext servletContext) {
		this.servletContext = servletContext;
		request = null;
		language = null;
	}

	/**
	 * Sets only the contexts, leaving request, response and language null; this suits the preload
	 * path, which never runs the final language transform.
	 */
	public TransformServletHelper(ServletContext servletContext, RequestContext requestContext) {
		this.servletContext = servletContext;
		this.requestContext = requestContext;
	}

	public static void outputHTMLResult(ServletContext servletContext, HttpServletRequest request, HttpServletResponse response, String navigationKey, String language)
			throws IOException {
		// A new instance per call keeps the request-scoped fields of concurrent requests apart.
		TransformServletHelper newMe = new TransformServletHelper(servletContext);
		newMe.privateOutputHTMLResult(request, response, navigationKey, language);
	}

	protected NavMetaDataHolder getMetaDataHolder(HttpServletRequest aRequest, ServletContext aServletContext, RequestContext aRequestContext, String navigationKey) {
		return MetaDataHolder.forNavigationKey(aServletContext, aRequestContext, navigationKey);
	}

	public void privateOutputHTMLResult(HttpServletRequest aRequest, HttpServletResponse aResponse, String navigationKey, String aLanguage) throws IOException {
		request = aRequest;
		response = aResponse;
		// The request context is set before the holder lookup because it is passed into
		// getMetaDataHolder.
		requestContext = ServletHelper.getRequestContext(aRequest);
		setMetaData(getMetaDataHolder(aRequest, servletContext, requestContext, navigationKey));
		language = aLanguage;
		LanguageIndependentXSLPage langXSLHolder = LanguageIndependentXSLPageCache.getPageLanguageXSLHolder(navigationKey);
		byte bytes[] = getResultFromHolder(langXSLHolder);
		sendResultToResponse(aRequest, bytes);
	}

	public void preloadLanguageIndependentXSLPage(String navigationKey, boolean preloadDropDowns, String aLanguage) {
		setMetaData(MetaDataHolder.forNavigationKey(servletContext, requestContext, navigationKey));
		// Only template codes with the prefix UIX are preloaded; other codes return without
		// touching the cache.
		if (!getMetaData().getTemplateCode().startsWith("UIX")) {
			return; // Don't preload non-page programs
		}
		LanguageIndependentXSLPage langXSLHolder = LanguageIndependentXSLPageCache.getPageLanguageXSLHolder(navigationKey);
		// Unlike getResultFromHolder, this call neither locks the holder nor checks for an
		// existing template, so it always rebuilds and replaces the cached template.
		Document doc = doLanguageIndependentTransform(langXSLHolder);
		// A null document is logged with the key, file location and URL; exceptions from the
		// transform are not caught here and reach the caller.
		if (doc == null) {
			logger.error("Error preloading UI page for navigation key '" + metaData.getNavigationKey() + "', file name '" + metaData.getLocation() + "/" + metaData.getProgramName()
					+ "' (URL '" + metaData.getMDURL() + "')");
		}
		else if (preloadDropDowns) {
			preloadDropDownsFrom(doc, aLanguage);
		}
	}

	public void preloadDropDownsFrom(Document xslDoc, String aLanguage) {
		//Find all the field values and table values tags to place results in static variables.
		List fieldValues = xslDoc.selectNodes("//spl:fieldValues");
		// Return values are discarded; the repository calls are made only for their effect of
		// loading the values under each fieldName and programName.
		Iterator iter = fieldValues.iterator();
		while (iter.hasNext()) {
			Node node = (Node) iter.next();
			String fieldName = node.valueOf("@fieldName");
			FieldValuesRepository.getFieldValues(fieldName, aLanguage, false, logger.isDebugEnabled());
		}
		List tableValues = xslDoc.selectNodes("//spl:tableValues");
		iter = tableValues.iterator();
		while (iter.hasNext()) {
			Node node = (Node) iter.next();
			String programName = node.valueOf("@programName");
			TableValuesRepository.getFieldValues(programName, aLanguage, false, logger.isDebugEnabled());
		}
	}

	protected void sendResultToResponse(HttpServletRequest aRequest, byte bytes[]) throws IOException {
		response.setContentType("text/html; charset=UTF-8"); //$NON-NLS-1$
		// The body is compressed unless the JNDI flag disabled compression; the label carries the
		// navigation key.
		CompressedResponseHelper.writeResponse(servletContext, aRequest, response, "UIPage " + getMetaData().getNavigationKey(), bytes, !DISABLE_UIPAGE_COMPRESSION);
	}

	protected Document retrieveMetaData() {
		return getMetaData().getMetaData();
	}

	protected Document doLanguageIndependentTransform(LanguageIndependentXSLPage htmlHolder) {
		Transformer transformer = getTransformer();
		long begin = startTrace("language independent transform " + getMetaData().getNavigationKey());
		Document langIndXSL = transformMDToLanguageIndependentXSL(transformer);
		// Only a non-null document is compiled and stored; otherwise the holder keeps whatever
		// template it had.
		if (langIndXSL != null) {
			storeLangIndXSLInHolder(htmlHolder, langIndXSL);
		}
		endTrace(begin, "language independent transform " + getMetaData().getNavigationKey());
		return langIndXSL;
	}

	protected void storeLangIndXSLInHolder(LanguageIndependentXSLPage htmlHolder, Document langIndXSLDoc) {
		Source xslSource = new DocumentSource(langIndXSLDoc);
		TransformerFactory transFact = TransformerFactory.newInstance();
		Templates template;
		try {
			// The compiled Templates is the cached artifact; it is thread-safe in JAXP, so
			// requests can share it and each can create its own Transformer.
			template = transFact.newTemplates(xslSource);
		} catch (TransformerConfigurationException e) {
			throw LoggedException.wrap(logger, "Error creating Templates caching object for " + getMetaData().getNavigationKey(), e); //$NON-NLS-1$
		}
		htmlHolder.setTemplate(template);
	}

	protected void closeStream(OutputStream out) {
		try {
			out.close();
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Error closing output stream trying to transform page for " + getMetaData().getNavigationKey(), e); //$NON-NLS-1$
		}
	}

	protected Transformer getTransformer() {
		long begin = startTrace("get transfomer " + getMetaData().getNavigationKey()); //$NON-NLS-1$
		// The page's own user exit comes first, then the product user exits; for example, one page
		// exit and two product exits give a list of three and the specific transformer.
		List<URL> allUserExitXSLs = new ArrayList<URL>();
		URL userExitXSL = getMetaData().getUserExitURL();
		if (userExitXSL != null) {
			allUserExitXSLs.add(userExitXSL);
		}
		List<URL> productUserExitXSLs = getMetaData().getProductUserExitURLs();
		allUserExitXSLs.addAll(productUserExitXSLs);
		Transformer transformer;
		if (allUserExitXSLs.size() > 0) {
			transformer = privateGetSpecificTransformer(allUserExitXSLs);
		}
		else {
			transformer = privateGetGeneralTransformer();
		}
		endTrace(begin, "get transformer " + getMetaData().getNavigationKey()); //$NON-NLS-1$
		return transformer;
	}

	protected Transformer privateGetGeneralTransformer() {
		// With no user exits, the metadata holder supplies the transformer for the template file.
		return getMetaData().getTransformer(getMetaData().getTemplateFilename());
	}

	protected Transformer privateGetSpecificTransformer(List<URL> userExitURLs) {
		String xslText = getMetaData().getSpecificXSLText(userExitURLs);

		// The loop only logs the exit paths; the combined text was already built above.
		for (Iterator<URL> iter = userExitURLs.iterator(); iter.hasNext();) {
			logger.debug("Found user exit file " + iter.next().getPath() + " for " + getMetaData().getNavigationKey());
		}
		Document stylesheet;
		try {
			stylesheet = Dom4JHelper.parseText(xslText);
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Error reading stylesheet for " + getMetaData().getNavigationKey(), e); //$NON-NLS-1$
		}
		Source xslSource = new DocumentSource(stylesheet);
		String baseURLString = URLHelper.buildDirectoryURL("/WEB-INF/uiXSL/", servletContext);
		// The system ID gives relative includes and imports in the assembled stylesheet a base in
		// the uiXSL directory, because a stylesheet parsed from text has no location of its own.
		xslSource.setSystemId(baseURLString);
		TransformerFactory tfactory = TransformerFactory.newInstance();
		try {
			// Templates are compiled on every call here and are not cached, unlike the
			// language-independent result.
			Templates template = tfactory.newTemplates(xslSource);
			Transformer transformer = template.newTransformer();
			return transformer;
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Error getting transformer for " + getMetaData().getNavigationKey(), e); //$NON-NLS-1$
		}
	}

	/**
	 * Set the parameters that are common to both the general
	 * transformers and specific ones.  These parameters are always
	 * set.
	 */
	protected void setTransformerExtensionParams(Transformer transformer) {
		transformer.setParameter("servletContext", servletContext); //$NON-NLS-1$
		transformer.setParameter("requestNavigationKey", getMetaData().getNavigationKey()); //$NON-NLS-1$
		transformer.setParameter("extensionHelper", new XSLTExtensionHelper(servletContext, requestContext));
		transformer.setParameter("debug", getDebugParameter());
		// requestContext must be non-null here; the debug value is passed as the string "true" or
		// "false" and not as a Boolean.
		transformer.setParameter("locale", requestContext.getLocale()); //$NON-NLS-1$
	}

	/**
	 * Return true or false depending on the trace level setting for standard out.
	 */
	protected String getDebugParameter() {
		return requestContext.traceStandardOut() ? "true" : "false"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void populateTransformerParameters(Document prettyMetaData, Transformer transformer) {
		List variables = prettyMetaData.selectNodes("ProgramComponent/variable"); //$NON-NLS-1$
		ListIterator iter = variables.listIterator();
		while (iter.hasNext()) {
			Node variable = (Node) iter.next();
			String varName = variable.valueOf("@name"); //$NON-NLS-1$
			// Each variable yields two parameters. For example, name="mode" value="add"
			// altValue="edit" sets mode to "add" and alt_mode to "edit". A missing attribute gives
			// an empty string, and a repeated name keeps the last value.
			transformer.setParameter(varName, variable.valueOf("@value"));
			transformer.setParameter("alt_" + varName, variable.valueOf("@altValue"));
		}
		// The extension parameters are set after the variables, so a variable with the same name,
		// such as locale, is overwritten.
		setTransformerExtensionParams(transformer);
	}

	protected Document transformMDToLanguageIndependentXSL(Transformer transformer) {
		Document prettyMetaData = retrieveMetaData();

		NavMetaDataHolder navMetaData = getMetaData();
		// Missing metadata throws, naming the expected file, instead of returning null to
		// doLanguageIndependentTransform.
		if (prettyMetaData == null) {
			String relativeFilename = navMetaData.getRelativeMDFilename();
			throw LoggedException.raised(logger, "Unable to find UI xml file for navigation key " + navMetaData.getNavigationKey() + " expected at location " + relativeFilename);
		}
		populateTransformerParameters(prettyMetaData, transformer);
		DocumentSource source = new DocumentSource(prettyMetaData);
		DocumentResult result = new DocumentResult();
		try {
			transformer.transform(source, result);
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Error transforming " + navMetaData.getNavigationKey(), e); //$NON-NLS-1$
		}

		return result.getDocument();
	}

	protected boolean shouldConstructLanguageIndependentXSL(LanguageIndependentXSLPage htmlHolder) {
		// Construction is needed only while the holder has no compiled template.
		boolean shouldConstruct = htmlHolder.getTemplate() == null;
		if (shouldConstruct) {
			logger.debug("HTML Cache for " + getMetaData().getNavigationKey() + " and language=" + language + " not found, will construct HTML"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return shouldConstruct;
	}

	protected byte[] getResultFromHolder(LanguageIndependentXSLPage languageXSLHolder) {
		// Synchronized so that if someone else is already generating language independent XSL, we block until they finish
		synchronized (languageXSLHolder) {
			if (shouldConstructLanguageIndependentXSL(languageXSLHolder)) {
				doLanguageIndependentTransform(languageXSLHolder);
			}
		}
		// The final transform runs outside the lock, so concurrent requests for the same key share
		// the Templates but render in parallel.
		return doLanguageTransform(languageXSLHolder.getTemplate());
	}

	protected Transformer getLanguageTransformer(Templates template) {
		long begin = startTrace("get language transformer " + getMetaData().getNavigationKey()); //$NON-NLS-1$
		Transformer transformer;
		try {
			// A new Transformer per request, because a Transformer instance must not be shared
			// between threads.
			transformer = template.newTransformer();
		} catch (TransformerConfigurationException e) {
			throw LoggedException.wrap(logger, "Error instantiating transformer for final language transform for " + getMetaData().getNavigationKey(), e); //$NON-NLS-1$
		}
		setTransformerExtensionParams(transformer);
		// These request-scoped values are null on an instance made for preloading, so only
		// privateOutputHTMLResult should lead here.
		transformer.setParameter("request", request); //$NON-NLS-1$
		transformer.setParameter("response", response); //$NON-NLS-1$
		transformer.setParameter("language", language); //$NON-NLS-1$
		transformer.setParameter("languageDir", requestContext.getLanguageDir());
		transformer.setParameter("isLTR", requestContext.isLanguageLTR());
		endTrace(begin, "get language transformer " + getMetaData().getNavigationKey()); //$NON-NLS-1$
		return transformer;
	}

	protected byte[] doLanguageTransform(Templates template) {
		Transformer transformer = getLanguageTransformer(template);
		long begin = startTrace("language transform " + getMetaData().getNavigationKey()); //$NON-NLS-1$
		ByteArrayOutputStream out = new ByteArrayOutputStream(INITIAL_OUTPUT_SIZE);
		Result result = new StreamResult(out);
		// The source is an empty document, so the HTML comes entirely from the stylesheet and its
		// parameters.
		Document doc = Dom4JHelper.createDocument();
		DocumentSource source = new DocumentSource(doc);
		try {
			transformer.transform(source, result);
		} catch (TransformerException e) {
			throw LoggedException.wrap(logger, "Error in final language transform for " + getMetaData().getNavigationKey(), e); //$NON-NLS-1$
		}
		closeStream(out);
		endTrace(begin, "language transform " + getMetaData().getNavigationKey()); //$NON-NLS-1$
		// The stream is closed before toByteArray, and the whole buffer becomes the response body.
		return out.toByteArray();
	}

	protected long startTrace(String message) {
		logger.debug("Start " + message);
		// The returned wall-clock milliseconds must be passed to endTrace with a matching message.
		return System.currentTimeMillis();
	}

	protected void endTrace(long begin, String message) {
		long elapsed = System.currentTimeMillis() - begin;
		logger.debug("End " + message + ", time: " + elapsed + " ms");
	}

	void setMetaData(NavMetaDataHolder metaData) {
		this.metaData = metaData;
	}

	NavMetaDataHolder getMetaData() {
		return metaData;
	}

	void setServletContext(ServletContext servletContext) {
		this.servletContext = servletContext;
	}

	ServletContext getServletContext() {
		return servletContext;
	}
}
