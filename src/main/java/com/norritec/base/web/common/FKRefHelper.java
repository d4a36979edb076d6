package com.norritec.base.web.common;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.dynamicui.XSLTemplateCache;
import com.norritec.base.web.userMap.UserMapXSLTExtensionHelper;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;

/**
 * Helper class for adding fkRef and map info into a response xml
 * document.
 */
public class FKRefHelper {
	private final static Logger logger = 
		LoggerFactory.getLogger(FKRefHelper.class);

	private static final String UI_MAP_DATA_XSL_URL = "/WEB-INF/xsl/uiMapData.xsl";
	private static final String SPLIT_BY_COMMA = ","; //$NON-NLS-1$
	
	private ServletContext servletContext;
	private IRequestContext requestContext;
	private Document response;

	private Document schema;
	private String groupContextPath;

	/**
	 * @param servletContext
	 *            the servlet context in which to load the stylesheet
	 * @param requestContext
	 * @param responseDoc
	 *            the document text to which we will add the fkRef info
	 * @param schemaType
	 *            the type of the schema describing the data
	 * @param schemaName
	 *            the name of the schema describing the data
	 * @param group
	 *            comma separated paths to restrict the transformation to
	 */
	private FKRefHelper(ServletContext servletContext,
			IRequestContext requestContext, 
			String responseDoc, 
			String schemaType, 
			String schemaName,
			String group)
			throws DocumentException {
		this.servletContext = servletContext;
		this.requestContext = requestContext;
		this.groupContextPath = group;
		this.response = Dom4JHelper.parseText(responseDoc);
		this.schema = retrieveSchemaInfo(schemaType, schemaName);
	}
	
	private FKRefHelper(ServletContext servletContext,
			IRequestContext requestContext, 
			Document doc, 
			Document schemaDoc) {
		this.servletContext = servletContext;
		this.requestContext = requestContext;
		this.response = doc;
		this.schema = schemaDoc;
	}
	

	/**
	 * Adds fkRef map and other needed map info to a response
	 * 
	 * @param servletContext
	 *            the servlet context in which to load the stylesheet
	 * @param requestContext
	 * @param responseDoc
	 *            the document text to which to add the fkRef info
	 * @param schemaType
	 *            the type of the schema
	 * @param schemaName
	 *            the name of the schema
	 * @param group
	 *            comma separated paths to restrict the transformation to
	 */
	static public String addUIMapFkInfo(ServletContext servletContext,
			IRequestContext requestContext, 
			String responseDoc, 
			String schemaType, 
			String schemaName, 
			String group) {
		FKRefHelper me;
		try {
			me = new FKRefHelper(servletContext,
					requestContext, 
					responseDoc, 
					schemaType, 
					schemaName, 
					group);
		}
		catch (DocumentException e) {
			throw LoggedException.wrap(logger, "Unexpected DocumentException adding fkRef info", e); //$NON-NLS-1$
		}
		Document responseWithFkInfo = me.addFKInfo();
		return responseWithFkInfo.asXML();
	}

	/**
	 * @param servletContext
	 *            the servlet context in which to load the stylesheet
	 * @param requestContext
	 * @param doc
	 *            the document to which to add the fkRef info
	 * @param schemaDoc
	 *            the schema describing the data
	 */
	static public Document addUIMapFkInfo(ServletContext servletContext,
			IRequestContext requestContext, 
			Document doc, 
			Document schemaDoc) {
		FKRefHelper me = new FKRefHelper(servletContext,
				requestContext, 
				doc, 
				schemaDoc);
		return me.addFKInfo();
	}

	/**
	 * Transforms the response xml document data only through the use of
	 * the uiMapData.xsl stylesheet
	 * 
	 * @return Document same document as response but with additonal attribute
	 *         data related to fkRef info
	 */
	private Document addFKInfo() {
		Transformer transformer = XSLTemplateCache.getTransformer(
				UI_MAP_DATA_XSL_URL, FKRefHelper.class.getName(),
				servletContext);
		Element contextElement = schema.getRootElement();
		transformer.setParameter("schema", contextElement);

		UserMapXSLTExtensionHelper helper = new UserMapXSLTExtensionHelper();
		transformer.setParameter("extensionHelper", helper);
		transformer.setParameter("requestContext", this.requestContext);
		// Restrict the transformation to the group context paths, if any
		if (this.groupContextPath != null) {
			Set<String> set = new HashSet<String>(
					Arrays.asList(groupContextPath.split(SPLIT_BY_COMMA)));
			transformer.setParameter("restrictToPaths", set);
		}
		else {
			transformer.setParameter("restrictToPaths", new HashSet<String>());
		}

		Source source = new DocumentSource(response);
		DocumentResult result = new DocumentResult();
		try {
			transformer.transform(source, result);
		}
		catch (TransformerException te) {
			throw LoggedException.wrap(logger, "Unexpected TransformerException adding fkRef info", te); //$NON-NLS-1$
		}

		return result.getDocument();
	}

	private Document retrieveSchemaInfo(String schemaType, String schemaName) {
		
		IPageHeader header = CreationHelper.getInstance().newPageHeader();
		header.put("schemaName", schemaName);
        header.put("schemaType", schemaType);
		
		IPageBody schemaXML = null;
		try {
			schemaXML = ServiceDispatcherFactory.getServiceDispatcher()
					.readSystem("RetrieveMapDataObjectSchemaMDService", header, this.requestContext);
            
			return Dom4JHelper.parseText(schemaXML.getString("schemaMD"));
		}
		catch (DocumentException e) {
			throw LoggedException.wrap(logger, "Unexpected DocumentException retreiving schema", e); //$NON-NLS-1$
		}
		catch (OUAFApplicationError e) {
			throw LoggedException.wrap("Unable to retrieve schema '" + schemaName
					+ "', '" + schemaType + "'", e);
		}
	}
}
