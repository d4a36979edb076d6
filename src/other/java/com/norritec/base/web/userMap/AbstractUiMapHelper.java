package com.norritec.base.web.userMap;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.web.common.AdvancedWebLoggerUtility;
import com.norritec.base.web.common.FKRefHelper;
import com.norritec.base.web.common.PageToJavaScriptMapper;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;
import java.util.regex.Matcher;

import javax.servlet.ServletContext;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;

/**
 * Helper class to generate UI map.
 */
public abstract class AbstractUiMapHelper {

	/**
	 * Parameter name for map code. Identifies the requested UI Map.
	 */
	protected static final String REQUEST_PARM_MAP_CD = "MAP_CD";

	protected static final String UI_MAP_SCHEMA_TYPE = "F1MP";
	protected static final String BO_SCHEMA_TYPE = "F1BO";

	/**
	 * Parameters used for map generation.
	 */
	protected static final String REQUEST_PARM_GEN_MAP = "generateMap";

	protected static final String REQUEST_PARM_SCHEMA_NAME = "schemaName";
	protected static final String REQUEST_PARM_SCHEMA_TYPE = "schemaType";
	protected static final String REQUEST_PARM_GEN_MAP_FOR = "generateMapFor";
	protected static final String REQUEST_PARM_IS_INPUT_MAP_PREVIEW_FOR_BO = "isInputMapPreviewForBO";

	protected static final String REQUEST_PARM_BO_IN_CONTEXT = "boInContext";
	protected static final String REQUEST_PARM_OVERRIDE_MAP = "overrideMap";
	protected static final String REQUEST_PARM_MAP_XML = "mapXml";
	protected static final String REQUEST_PARM_BO_TO_REPLACE = "boToReplace";

	protected static final String RETRIEVE_SCHEMA_WITH_EXTERNAL_NAMESPACE_ELEMENTS = "F1RSNS";

	protected static boolean isJunitTest = false;

	private final static Logger logger = LoggerFactory.getLogger(AbstractUiMapHelper.class);

	/**
	 * Code of the map being processed.
	 */
	private String mapCode;

	/**
	 * Parameters as provided by the HttpServletRequest that invoked the servlet.
	 */
	private Map<String, String> requestParameters;
	private IRequestContext requestContext;
	private ServletContext servletContext;

	protected AbstractUiMapHelper(Map<String, String> requestParms, IRequestContext requestContext,
			ServletContext servletContext) {
		this.requestParameters = requestParms;
		this.requestContext = requestContext;
		this.servletContext = servletContext;
	}

	/**
	 * Construct the html user map html with javascript.
	 */
	protected String createUiMap() {
		// The steps run in a fixed order: map HTML, then placeholder and current-datetime
		// substitution, then data. Substitution therefore applies to the map HTML only, never to
		// data values added later.
		String enhancedHtml = retrieveMap();

		// replace external params i.e. @param@ values
		enhancedHtml = replacePlaceHolderValues(enhancedHtml);

		// replace current date time placeholder
		enhancedHtml = CurrentDatetimeProcessor.replaceCurrentDatetime(enhancedHtml,
				WebApplicationContext.getSystemDateTime().toString());

		Document data = retrieveData();
		// With no data, the schema lookup, FK info and BO/MO info are all skipped.
		if (data == null) {
			// Implementations that only use the XML
			// Document as the source of the UI will return a null
			// implementation of this method.
			return UserMapHTMLProcessor.replaceXMLWithTextArea(enhancedHtml);
		}

		Document schema = retrieveSchemaInfo();
		try {
			// FK info must be added first, because emitBoMoInfo and addDataToHtml both read from
			// dataWithInfo rather than from the raw data.
			Document dataWithInfo = addFKInfo(schema, data);
			enhancedHtml = emitBoMoInfo(enhancedHtml, schema, dataWithInfo);
			AdvancedWebLoggerUtility.logZone(null, requestContext, false, null, null);
			// Substitute map values into the map's html.
			return UserMapHTMLProcessor.addDataToHtml(enhancedHtml, dataWithInfo);
		} catch (Exception e) {
			// Any exception from FK info, BO/MO info or data substitution is wrapped here, so
			// callers see a single exception type.
			throw LoggedException.wrap("Don't know what happened", e);
		}
	}

	private String emitBoMoInfo(String enhancedHtml, Document schema, Document dataWithInfo) {

		// A BUS_OBJ_CD field inside boGroup takes precedence over one elsewhere in the schema. The
		// chosen node's path relative to the schema root is then looked up anywhere in the data
		// through the leading "//".
		Node boGroupBoNode = schema.selectSingleNode("//boGroup/*[@mapField='BUS_OBJ_CD']");
		Node boSchNode = boGroupBoNode == null ? schema
				.selectSingleNode("//*[@mapField='BUS_OBJ_CD']") : boGroupBoNode;
		// The HTML is returned unchanged when there is no BO schema field, no matching data node
		// or a blank BO value.
		if (boSchNode == null)
			return enhancedHtml;

		Node boNode = dataWithInfo.selectSingleNode("//"
				+ boSchNode.getPath(schema.getRootElement()));
		if (boNode == null)
			return enhancedHtml;
		String bo = boNode.getStringValue();
		if (!StringUtilities.notEmptyOrBlank(bo))
			return enhancedHtml;

		// The status stays null when the schema or data has no BO_STATUS_CD, and it is passed to
		// the service as null.
		String boStatus = null;
		Node boGroupStatusNode = schema.selectSingleNode("//boGroup/*[@mapField='BO_STATUS_CD']");
		Node boStatusSchNode = boGroupStatusNode == null ? schema
				.selectSingleNode("//*[@mapField='BO_STATUS_CD']") : boGroupStatusNode;
		if (boStatusSchNode != null) {
			Node boStatusNode = dataWithInfo.selectSingleNode("//"
					+ boStatusSchNode.getPath(schema.getRootElement()));
			if (boStatusNode != null)
				boStatus = boStatusNode.getStringValue();
		}

		StringBuilder dataWithBoMoInfo = new StringBuilder();
		// This builds a JavaScript assignment of the form "var oraBoMoInfo=" followed by the
		// script rendering of the F1-BoMoInfo result.
		dataWithBoMoInfo.append("\n    var oraBoMoInfo=");
		dataWithBoMoInfo = dataWithBoMoInfo.append(retrieveBoMoInfo(bo, boStatus,
				requestContext.getUserId()));
		return BoMoInfoProcessor.addBoMoInfo(enhancedHtml, dataWithBoMoInfo);
	}

	/**
	 * Calls F1-BoMoInfo with BO, status and user, and returns its page body printed as JavaScript
	 * text.
	 */
	private String retrieveBoMoInfo(String bo, String boStatus, String userId) {
		IPageHeader header = CreationHelper.getInstance().newPageHeader();
		header.put("BUS_OBJ_CD", bo);
		header.put("BO_STATUS_CD", boStatus);
		header.put("USER_ID", userId);
		IPageBody body = ServiceDispatcherFactory.getServiceDispatcher().readSystem(
				"F1-BoMoInfo", header, this.getRequestContext());
		StringBufferStream writeStream = new StringBufferStream();
		PageToJavaScriptMapper mapper = new PageToJavaScriptMapper();
		mapper.print(writeStream, body);
		return writeStream.toString();
	}

	/**
	 * Retrieve the map to be displayed.
	 * 
	 * This is guaranteed to always be called
	 * 
	 * @return the HTML defining the user map.
	 */
	protected abstract String retrieveMap();

	/**
	 * Retrieve the data to be used by the user map.
	 * 
	 * @return document containing the data for the user map. This may be null in cases where the
	 *         user map is only using the XML representation of the map and does not need any
	 *         additional data.
	 */
	protected abstract Document retrieveData();

	/**
	 * Retrieve the schema information for the user map.
	 * 
	 * @return document containing the user map schema.
	 */
	protected abstract Document retrieveSchemaInfo();

	/**
	 * Same lookup without BO context; none of the BO-context header keys are set.
	 */
	protected Document retrieveSchemaInfo(String schemaName, String schemaType) {
		return retrieveSchemaInfo(schemaName, schemaType, false, null, false, null);
	}

	protected Document retrieveSchemaInfo(String schemaName, String schemaType,
			boolean generateWithBOInContext, String boName, boolean option,
			String boGroupBlockPath) {
		IPageHeader header = CreationHelper.getInstance().newPageHeader();
		header.put("SCHEMA_NAME", schemaName);
		header.put("SCHEMA_TYPE_FLG", schemaType);
		// boName, option and boGroupBlockPath are read only when generateWithBOInContext is true.
		if (generateWithBOInContext) {
			header.put(REQUEST_PARM_BO_IN_CONTEXT, boName);
			header.put("schemaWithBOGroup", option);
			header.put(REQUEST_PARM_BO_TO_REPLACE, boGroupBlockPath);
		}
		try {
			IPageBody body = ServiceDispatcherFactory.getServiceDispatcher().readSystem(
					RETRIEVE_SCHEMA_WITH_EXTERNAL_NAMESPACE_ELEMENTS, header,
					this.getRequestContext());
			String schemaXml = body.getString("F1_SCHEMA_DOC");
			return createDocument(schemaXml);
		} catch (OUAFApplicationError e) {
			throw LoggedException.wrap("No schema metadata for schema '" + schemaName + "', '"
					+ schemaType + "'", e);
		}
	}

	protected Document addFKInfo(Document schemaDoc, Document data) {
		// When the static test flag is set, FK info is skipped and the data is returned as given.
		if (isJunitTest) {
			return data;
		}
		Document result = FKRefHelper.addUIMapFkInfo(servletContext, requestContext, data,
				schemaDoc);

		return result;
	}

	protected Map<String, String> getRequestParameters() {
		return this.requestParameters;
	}

	protected void setMapCode(String mapCode) {
		this.mapCode = mapCode;
	}

	/**
	 * @return mapCode Code of the map being processed.
	 */
	protected String getMapCode() {
		return mapCode;
	}

	protected IRequestContext getRequestContext() {
		return requestContext;
	}

	/**
	 * Should return javascript blocks that contain code you want to be included into every page.
	 *
	 * You should return actual javascript blocks, not just inline code.
	 *
	 * @return the javascript blocks, or null if there are none
	 */
	protected String getInlineJavascript() {
		return null;
	}

	protected Document createDocument(String xmlString) {
		Document document;
		try {
			document = Dom4JHelper.parseText(xmlString);
		} catch (DocumentException e) {
			throw LoggedException.wrap(logger, "Failed to parse xml String: '" + xmlString + "'", e);
		}
		return document;
	}

	public ServletContext getServletContext() {
		return servletContext;
	}

	/**
	 * Substitutes the placeholder values in the map. A SEQUENCEID placeholder is replaced by the
	 * request parameter "seqID"; every other placeholder is removed. Nothing is replaced when the
	 * request has no "seqID" parameter.
	 * 
	 * @param input the map html
	 * @return the html where the placeholders are substituted
	 */
	private String replacePlaceHolderValues(String input) {
		String sequenceId = requestParameters.get("seqID");
		if (sequenceId == null) {
			return input;
		}
		StringBuffer sb = new StringBuffer();
		Matcher matcher = Constants.UI_MAP_PARAM.matcher(input);
		try {
			while (matcher.find()) {
				String param = matcher.group(1);
				if ("SEQUENCEID".equals(param)) {
					// The parse only checks that seqID is numeric; the original text is inserted,
					// so "0042" stays "0042". The check runs only when a SEQUENCEID placeholder
					// exists, so a non-numeric seqID passes silently otherwise.
					Long.parseLong(sequenceId);
					// quoteReplacement keeps "$" and "\" in the value from being read as group
					// references.
					matcher.appendReplacement(sb, Matcher.quoteReplacement(sequenceId));
				} else {
					matcher.appendReplacement(sb, "");
				}
			}
		} catch (NumberFormatException e) {
			throw LoggedException.wrap(logger, "Sequence is not a number", e);
		}
		// Copies the text after the last placeholder; without it the end of the HTML would be
		// lost.
		matcher.appendTail(sb);
		return sb.toString();
	}
}
