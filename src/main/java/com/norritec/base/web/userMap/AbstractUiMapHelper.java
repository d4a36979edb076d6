package com.norritec.base.web.userMap;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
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

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import javax.servlet.ServletContext;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;

/**
 * Common utilities to help create a UI Map from an XML metadata document
 * 
 */
public abstract class AbstractUiMapHelper {

    /**
     * These placeholder names in the map html are filled by replaceDefaultValues with the system
     * date-time, the system date and the user id.
     */
    private static final String DEFAULT_DATE_TIME = "oraCurrentDatetime";
    
    private static final String DEFAULT_DATE = "oraCurrentDate";

    private static final String DEFAULT_CURRENT_USER = "oraCurrentUser";
    /**
     * Request Parameters in the request map  *
     */
    protected static final String REQUEST_PARM_MAP_CD = "MAP_CD";
    protected static final String UI_MAP_SCHEMA_TYPE = "F1MP";
    
    protected static final String BO_SCHEMA_TYPE = "F1BO";
    
    protected static final String REQUEST_PARM_GEN_MAP = "generateMap";
    protected static final String REQUEST_PARM_SCHEMA_NAME = "schemaName";
    protected static final String REQUEST_PARM_SCHEMA_TYPE = "schemaType";
    protected static final String REQUEST_PARM_GEN_MAP_FOR = "generateMapFor";
    protected static final String REQUEST_PARM_IS_INPUT_MAP_PREVIEW_FOR_BO = "isInputMapPreviewForBO";
    protected static final String REQUEST_PARM_BO_IN_CONTEXT = "boInContext";
    protected static final String REQUEST_PARM_OVERRIDE_MAP = "overrideMap";
    protected static final String REQUEST_PARM_MAP_XML = "mapXml";
    protected static final String REQUEST_PARM_BO_TO_REPLACE = "boToReplace";

	/**
	 * Service read by retrieveSchemaInfo to obtain the schema document.
	 */
	protected static final String RETRIEVE_SCHEMA_WITH_EXTERNAL_NAMESPACE_ELEMENTS = "F1RSNS";
    
    /**
     * Static: when true, addFKInfo returns the data unchanged for every instance and FKRefHelper
     * is not called.
     */
    protected static boolean isJunitTest = false;
    // The logger to use for writing messages
    private static final Logger logger = LoggerFactory.getLogger(AbstractUiMapHelper.class);

    private String mapCode;

    private Map<String, String> requestParameters;
    
    private IRequestContext requestContext;
    
    private ServletContext servletContext;
    
    /**
     * The map is stored as given, and getRequestParameters returns that same map.
     */
    protected AbstractUiMapHelper(Map<String, String> requestParms, IRequestContext requestContext,ServletContext servletContext) {
    	requestParameters = requestParms;
        this.requestContext = requestContext;
        this.servletContext = servletContext;
    }
    
    /**
     * Retrieve the UI Map, schema, and/or data and merge them into
     * an HTML document. If UI Map data is not available the whole map
     * definition is placed in a text area.
     * 
     * @return the resulting HTML
     */
    protected String createUiMap() {
        // Retrieve the map
        String enhancedHtml = retrieveMap();
        
        /* Replace the place holders by the
         * sequence id from requestParameters */
        enhancedHtml = replacePlaceHolderValues(enhancedHtml);
        // Inject default static values
        enhancedHtml = replaceDefaultValues(enhancedHtml);

        // Retrieve the UI Map data for the object
        Document data = retrieveData();

        // Without data no schema is read, and the map definition is shown in a text area instead.
        if (data == null) {
            return UserMapHTMLProcessor.replaceXMLWithTextArea(enhancedHtml);
        }

        Document schema = retrieveSchemaInfo();

        // Repackage as needed
        try {
            // Foreign key info is added first, so emitBoMoInfo and addDataToHtml both work on the
            // augmented document.
            Document dataWithInfo = addFKInfo(schema, data);
            enhancedHtml = emitBoMoInfo(enhancedHtml, schema, dataWithInfo);
            AdvancedWebLoggerUtility.logZone(null, requestContext, false, null, null);
            return UserMapHTMLProcessor.addDataToHtml(enhancedHtml, dataWithInfo);
        } catch (Exception e) {
            // Any failure here is wrapped in an unchecked LoggedException, so createUiMap declares
            // no checked exceptions.
            throw LoggedException.wrap("Don't know what happened", e);
        }
    }

    private String replaceDefaultValues(String html) {
        DefaultValueProcessor processor = new DefaultValueProcessor(html);
        processor.addDefaultValue(DEFAULT_DATE_TIME, WebApplicationContext.getSystemDateTime().toString());
        processor.addDefaultValue(DEFAULT_DATE, WebApplicationContext.getSystemDate().toString());
        processor.addDefaultValue(DEFAULT_CURRENT_USER, requestContext.getUserId());

        return processor.replaceDefaultValues();
    }

    /**
     * Adds a JavaScript variable oraBoMoInfo to the UI Map holding the
     * information returned by the F1-BoMoInfo service for the Business Object
     * found in the data.
     * @param enhancedHtml 
     * @param schema
     * @param dataWithInfo
     * @return the html with the information added, or the given html if no Business Object is found
     */
    private String emitBoMoInfo(String enhancedHtml, Document schema, Document dataWithInfo) {
    	String boStatus = null;
    	Node boNode = getBoNodeMappingTo(schema, dataWithInfo, "BUS_OBJ_CD");
    	// Falls back to the business object field named by the maintenance object option when
    	// nothing maps to BUS_OBJ_CD or the node found is not named "bo".
    	if (boNode == null || !boNode.getName().equals("bo")) {
    		String busObjFld = getBusinessObjectFieldNameFromMO(dataWithInfo);
    		// A second lookup is skipped when the option gives no field or gives BUS_OBJ_CD again.
    		if (busObjFld != null && !busObjFld.equals("BUS_OBJ_CD")) {
    			boNode = getBoNodeMappingTo(schema, dataWithInfo, busObjFld);
    		}
    	}
    	if (boNode != null) {
        	String bo = boNode.getStringValue();
        	// A blank BO value adds nothing, and the html is returned unchanged.
        	if (StringUtilities.notEmptyOrBlank(bo)) {
        		// The status node under boGroup is preferred, as in getBoNodeMappingTo. If no
        		// status is found, boStatus stays null and is still sent to F1-BoMoInfo.
        		Node boGroupStatusNode = schema.selectSingleNode("//boGroup/*[@mapField='BO_STATUS_CD']");
        		Node boStatusSchNode = boGroupStatusNode == null ? schema.selectSingleNode("//*[@mapField='BO_STATUS_CD']") : boGroupStatusNode;
        		if (boStatusSchNode != null) {
        			// The schema element's path relative to the root, prefixed with "//", selects
        			// the matching data element at any depth; for example, root/boGroup/bo gives
        			// "//boGroup/bo".
        			Node boStatusNode = dataWithInfo.selectSingleNode("//" + 
        					boStatusSchNode.getPath(schema.getRootElement()));
        			if (boStatusNode != null) {
        				boStatus = boStatusNode.getStringValue();
        			}
        		}
        		
            	StringBuilder dataWithBoMoInfo = new StringBuilder ();
        		dataWithBoMoInfo.append("\n    var oraBoMoInfo=");
        		// The rendered info is the value of a JavaScript variable named oraBoMoInfo. The
        		// processor adds it in a new script block after a closing script tag.
        		dataWithBoMoInfo = dataWithBoMoInfo.append(retrieveBoMoInfo(bo, boStatus, requestContext.getUserId()));
            	return BoMoInfoProcessor.addBoMoInfo(enhancedHtml, dataWithBoMoInfo);
        	}
    	}
        
    	return enhancedHtml;
    }

	/**
	 * Returns the data node at the same path as the first schema element whose mapField equals
	 * busObjFld, preferring one under boGroup, or null if the schema has no such element.
	 */
	private Node getBoNodeMappingTo(Document schema, Document dataWithInfo, String busObjFld) {
		// First try to find BO mapping from a bo Group
		Node boGroupBoNode = schema.selectSingleNode("//boGroup/*[@mapField='" + busObjFld + "']");
		// otherwise any node in the schema mapped to the field
		Node boSchNode = boGroupBoNode == null ? 
				schema.selectSingleNode("//*[@mapField='" + busObjFld + "']") : boGroupBoNode;

		if (boSchNode == null) return null;

		return dataWithInfo.selectSingleNode("//" + boSchNode.getPath(schema.getRootElement()));
	}

	/**
	 * Finds the BusAO MAINT_OBJ_OPT_VAL for Bus Obj CD UI Map Field
	 */
	private String getBusinessObjectFieldNameFromMO(Document dataWithInfo) {
		Node moNode = dataWithInfo.selectSingleNode("//input/mo");
		String busObjFld = "BUS_OBJ_CD";
		
		// Without an input/mo element the default BUS_OBJ_CD is returned and no service is called.
		if (moNode == null) return busObjFld;
		
		String moName = moNode.getText();
		IPageHeader header = CreationHelper.getInstance().newPageHeader();
		header.put("MAINT_OBJ_CD", moName);
		// Reads the MO's F1BF option as a single value. Only the first returned value is used, and
		// it may be null, which the caller treats as no field.
		header.put("MAINT_OBJ_OPT_FLG", "F1BF");
		header.put("F1_BO_OPT_IS_MULT", Boolean.FALSE);
		
        IPageBody body = ServiceDispatcherFactory.getServiceDispatcher().readSystem(
        		"F1RTMOOP", header, getRequestContext());
		
		IItemList<? extends IListBody> list = body.getList("VALUES");
		if (list != null) {
			List<? extends IListBody> listBodies = list.getListBodies();
			if (!listBodies.isEmpty()) {
				busObjFld = listBodies.get(0).getString("MAINT_OBJ_OPT_VAL");
			}
		}
		
		return busObjFld;
	}

	/**
	 * Renders the F1-BoMoInfo result as JavaScript text through PageToJavaScriptMapper.
	 */
	private String retrieveBoMoInfo(String bo, String boStatus, String userId) {
		IPageHeader header = CreationHelper.getInstance().newPageHeader();
		header.put("BUS_OBJ_CD", bo);
		header.put("BO_STATUS_CD", boStatus);
		header.put("USER_ID", userId);
		IPageBody body = ServiceDispatcherFactory.getServiceDispatcher().readSystem("F1-BoMoInfo", header, getRequestContext());
		StringBufferStream writeStream = new StringBufferStream();
		PageToJavaScriptMapper mapper = new PageToJavaScriptMapper();
		mapper.print(writeStream, body);
		
		return writeStream.toString();
	}

	/**
     * Retrieve the UI map and returns the map as a string.
     * 
     * @return The UI Map as a string
     */
    protected abstract String retrieveMap();
    
    /**
     * Retrieve the UI Map data as an XML document.
     * 
     * @return The UI Map data, or null if there is none
     */
    protected abstract Document retrieveData();

    /**
     * Retrieve the map schema as an XML document.
     * 
     * @return The map schema
     */
    protected abstract Document retrieveSchemaInfo();

    /**
     * Utility method for calling retrieveSchema with some default parameters.
     * @param name
     * @param type
     * @return the schema document
     */
    protected Document retrieveSchemaInfo(String name, String type) {
    	// A non-generated schema: no BO in context, no boGroup and nothing to replace.
    	return retrieveSchemaInfo(name, type, false, null, false, null);
    }
    
    protected Document retrieveSchemaInfo(String name, String type, boolean dynamicallyGenerated, String boInContext, boolean generateWithboGroup, String boToReplace) {
        //Retrieve UI Map schema
        IPageHeader header = CreationHelper.getInstance().newPageHeader();

        header.put("SCHEMA_NAME", name);
        header.put("SCHEMA_TYPE_FLG", type);
        // These keys are sent only for generated schemas; otherwise the service receives just name
        // and type.
        if (dynamicallyGenerated) {
        	header.put(REQUEST_PARM_BO_IN_CONTEXT, boInContext);
        	header.put("schemaWithBOGroup", generateWithboGroup);
        	header.put(REQUEST_PARM_BO_TO_REPLACE, boToReplace);
        }

        try {
            IPageBody body = ServiceDispatcherFactory.getServiceDispatcher().readSystem(
                    RETRIEVE_SCHEMA_WITH_EXTERNAL_NAMESPACE_ELEMENTS, header, getRequestContext());

            return createDocument(body.getString("F1_SCHEMA_DOC"));
        } catch (OUAFApplicationError e) {
            // Service errors are rethrown with the schema name and type in the message.
            throw LoggedException.wrap("No schema metadata for schema '" + name + "', '" + type + "'", e);
        }
    }
    
    /**
     * Add descriptions of foreign key elements to the data.
     * 
     * @param schemaDoc The map schema
     * @param data the data to update
     * @return data augmented as appropriate.
     */
    protected Document addFKInfo(Document schemaDoc, Document data) {
        if (isJunitTest) {
            return data;
        }
        Document result = FKRefHelper.addUIMapFkInfo(
                servletContext, requestContext, data, schemaDoc);
        return result;
    }

    /**
     * 
     * Returns the request parameters.
     * @return request parameters
     */
    protected Map<String, String> getRequestParameters() {
        return requestParameters;
    }

    /**
     * Stores the map code.
     */
    protected void setMapCode(String mapCode) {
        this.mapCode = mapCode;
    }

    protected String getMapCode() {
        return mapCode;
    }
        
    /**
     * 
     * Returns the request context.
     * @return request context
     */
    protected IRequestContext getRequestContext() {
        return requestContext;
    }
    
    protected String getInlineJavascript() {
		return null;
	}
    
    /**
     * Parses the xmlString into a Document
     * @param xmlString
     * @return Document
     */
    protected Document createDocument(String xmlString) {        
        try {
            return Dom4JHelper.parseText(xmlString);
        } catch (DocumentException e) {
            // The whole XML string goes into the message, so a parse failure shows the input that
            // caused it.
            throw LoggedException.wrap(logger, "Failed to parse xml String: '" + xmlString + "'", e);
        }
    }

    public ServletContext getServletContext() {
        return this.servletContext;
    }

    /**
     * Replaces the UI map parameters in the given html: SEQUENCEID by the
     * request's seqID, any other parameter by an empty string.
     * @param input Contents of html file
     * @return HTML with the parameters replaced.
     */
    private String replacePlaceHolderValues(String input) {

        String sequenceId = requestParameters.get("seqID");
       
        // Without seqID the html is returned unchanged, so every placeholder, SEQUENCEID included,
        // stays in place.
        if (sequenceId == null) {
            return input;
        }

        StringBuffer sb = new StringBuffer();
        Matcher matcher = Constants.UI_MAP_PARAM.matcher(input);
        
        try {
            while (matcher.find()) {
                String param = matcher.group(1);
                
                if ("SEQUENCEID".equals(param)) {
                    // seqID is parsed and printed again, so only a valid long reaches the html:
                    // "007" becomes "7", and "abc" throws.
                    matcher.appendReplacement(sb, Long.toString(Long.parseLong(sequenceId)));
                } else {
                    // Every other matched parameter is removed.
                    matcher.appendReplacement(sb, "");
                }
            }
        } catch (NumberFormatException e) {
            throw LoggedException.wrap(logger, "Sequence is not a number", e);
        }
        
        // appendTail copies the text after the last match; without it the rest of the html would
        // be lost.
        matcher.appendTail(sb);
        return sb.toString();
    }
}
