/*
 * Reads raw search object metadata from a service and runs it through an XSL stylesheet to build a
 * program component document, using a page stylesheet or a grid stylesheet depending on the
 * template code. retrieveLogicalMetaData first reads the service record, then transforms it. The
 * development path runs the same retrieval and writes the result to a debug XML file inside the
 * web application. After that it applies afterLogicalMDRetrieval. The dependency key comes from
 * the VERSION value of a new service read, so every call to it reaches the service again. Service
 * and transform failures are wrapped and rethrown, while a failure to write the debug file is only
 * logged.
 */
package com.norritec.base.web.dynamicui;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;

import javax.servlet.ServletContext;
import javax.xml.transform.Transformer;

import org.dom4j.Document;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * The SearchObjectNavMDHolder provides the implementation for
 * retrieve the raw meta data from the service
 *  and transform to program component structure (page or grid search object XSL)
 */
public class SearchObjectNavMDHolder extends NavMetaDataHolder {

	/**
	 * Resolved against the web application root through ServletContext.getRealPath, so the debug
	 * files land under WEB-INF and not in a classpath location.
	 */
	private static final String TEMPORARY_XSL_DEBUG_DIRECTORY = "/WEB-INF/debugXSL/"; //$NON-NLS-1$

	private static Logger logger = LoggerFactory.getLogger(SearchObjectNavMDHolder.class);

	public SearchObjectNavMDHolder(ServletContext servletContext, RequestContext requestContext) {
		super(servletContext, requestContext);
	}

	@Override
	protected Document retrieveLogicalMetaData() {
		// toXML turns the service PageBody into the dom4j document that the stylesheet expects as
		// its source.
		Document rawPageData = privateRetrieveRawSearchObjectMetaData().toXML();
		long begin = startTrace("Transform Search Object to Program component structure");
		Document metaData = transformSearchObjectToProgramComponent(rawPageData);
		endTrace(begin, "Transform Search Object to Program component structure");
		return metaData;
	}

	protected PageBody privateRetrieveRawSearchObjectMetaData() {
		// The service read is keyed by the navigation key; the program ID only appears in the
		// error message.
		String progCom = getProgramID();
		PageHeader header = new PageHeader();
		long begin = startTrace("Get Search Object data from service");
		header.put("NAVIGATION_KEY", getNavigationKey());
		header.put("RD_FOR_NAV_KEY_SW", Boolean.TRUE);
		IServiceDispatcher serviceDispater = ServiceDispatcherFactory.getServiceDispatcher();
		PageBody item;
		try {
			// The service name is a fixed literal; an ApplicationError is rethrown wrapped, with
			// the program component in the message, so endTrace below runs only after a successful
			// read.
			item = (PageBody) serviceDispater.read("CILESOBP", header, getRequestContext());
		} catch (ApplicationError e) {
			throw LoggedException.wrap(logger, "Error reading Search Object Meta data for program component " + progCom, e);
		}
		endTrace(begin, "Get Search Object data from service");
		return item;
	}

	protected Document transformSearchObjectToProgramComponent(Document searchObjectMetaData) {
		String xslFileName;
		// Exact, case-sensitive match: only the template code UIXSOP selects the page stylesheet,
		// and any other code falls through to the grid stylesheet.
		if (getTemplateCode().equals("UIXSOP")) {
			xslFileName = "searchObjectToPageProgramComponent.xsl";
		}
		else {
			xslFileName = "searchObjectToGridProgramComponent.xsl";
		}

		Transformer transformer = getTransformer(xslFileName);
		DocumentResult result = new DocumentResult();
		try {
			DocumentSource source = new DocumentSource(searchObjectMetaData);
			// Any exception from the transform is wrapped with the navigation key and rethrown; no
			// partial result is returned.
			transformer.transform(source, result);
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Error transforming Search Object " + getNavigationKey(), e);
		}
		return result.getDocument();
	}

	@Override
	public Document devGetOrCreateMetaData() {
		// The development lookup does not check for existing metadata here; each call rebuilds it
		// through devGetMetaData.
		return devGetMetaData();
	}

	public Document devGetMetaData() {
		String programName = getProgramName();
		long begin = startTrace("read meta data: " + programName);
		Document metaData = devRetrieveLogicalMetaData();
		// Post-processing runs after the debug dump, so the written file shows the raw transform
		// output and not the post-processed document.
		metaData = afterLogicalMDRetrieval(metaData);
		endTrace(begin, "read meta data: " + programName);
		return metaData;
	}

	private Document devRetrieveLogicalMetaData() {
		Document doc = retrieveLogicalMetaData();
		devDebugSOToMD(doc);
		return doc;
	}

	protected void devDebugSOToMD(Document langIndXSLDoc) {
		try {
			/*
			 * Write the document to a debug file.
			 */
			String relativeFilename = getRelativeFilename(".xml"); //$NON-NLS-1$
			// getRealPath returns null when the application is not deployed from an expanded
			// directory; the resulting exception is caught below and only logged.
			String realFileName = getServletContext().getRealPath(TEMPORARY_XSL_DEBUG_DIRECTORY + relativeFilename);
			File tempTransformFile = new File(realFileName);
			// Make sure that the directory exists
			File parentDirectory = tempTransformFile.getParentFile();
			// mkdirs also creates missing intermediate directories; if it fails, the
			// FileOutputStream constructor throws and the catch block logs it.
			if (!parentDirectory.exists()) {
				parentDirectory.mkdirs();
			}

			FileOutputStream out = new FileOutputStream(tempTransformFile);
			// Writes indented with four spaces and with newlines on, so the debug file is readable
			// by hand.
			OutputFormat format = new OutputFormat("    ", true); //$NON-NLS-1$
			XMLWriter writer = new XMLWriter(out, format);
			writer.write(langIndXSLDoc);
			out.close();
		} catch (Exception e) {
			String error = "Error writing debug language independent XSL for " + getNavigationKey(); //$NON-NLS-1$
			// The error is logged and not rethrown, so a failed debug write never stops the
			// metadata from being returned to devRetrieveLogicalMetaData.
			logger.error(error, e);
		}
	}

	@Override
	public long devGetBaseMDDependencyKey() {
		PageBody item = privateRetrieveRawSearchObjectMetaData();
		// The integer VERSION is widened to long; a change of VERSION in the service record
		// changes the key that callers compare.
		long version = item.getInteger("VERSION");
		return version;
	}

}
