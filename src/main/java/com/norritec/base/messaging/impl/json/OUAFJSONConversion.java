/*
 * Converts outbound message payloads between XML and JSON using schemas tied to an outbound
 * message type. The constructor loads the type's business object schema and expands it; xmlToJson
 * and jsonToXml each prefer a data area named in the parameters and otherwise fall back to the
 * part of that schema mapped to the request or response field. Schema-driven work goes to
 * XMLToJSONSchemaVisitorConverter and JSONToXMLSchemaVisitorConverter, with
 * JSONToXMLPlainConverter used when no response schema fits. Rootless mode drops or skips the
 * outer JSON key named after the schema node.
 */
package com.norritec.base.messaging.impl.json;

import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaMDParser;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.Map;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.dom4j.Document;
import org.dom4j.DocumentException;

public class OUAFJSONConversion extends AbstractJSONSender {
    private static final Logger logger = LoggerFactory.getLogger(OUAFJSONConversion.class);
    private static final String OUTBOUND_MESSAGE_TYPE = "OutboundMessageType";
    private static final String REQUEST_MAPPED_FIELD = "XML_SOURCE";
    private static final String RESPONSE_MAPPED_FIELD = "XML_RESPONSE";
    private static final String REQUEST_SCHEMA = "RequestSchema";
    private static final String RESPONSE_SCHEMA = "ResponseSchema";
    /**
     * Expanded business object schema, searched for the mapped request and response nodes when no
     * data area is found.
     */
    private SchemaMD schemaMd;
    /**
     * True only when the parameter equals "true" in any letter case; a missing entry gives false.
     */
    private boolean rootlessOutboundMsg;

    public OUAFJSONConversion(Map<String, String> parameters) {
        super(parameters);

        OutboundMessageType_Id outTypeId = new OutboundMessageType_Id(parameters.get(OUTBOUND_MESSAGE_TYPE));
        OutboundMessageType outboundMessageType = outTypeId.getEntity();

        BusinessObject businessObject = outboundMessageType.getBusinessObject();
        BusinessObjectInfo boInfo = BusinessObjectInfoCache
                .getBusinessObjectInfo(businessObject.getId().getTrimmedValue());

        schemaMd = getExpandedSchema(boInfo.getSchemaMD());
        rootlessOutboundMsg = Boolean.parseBoolean(parameters.get(JsonFormatter.JSON_CONVERSION_ROOTLESS));
    }

    @Override
    public String xmlToJson(String xml) throws Exception {

        if (shouldDebug()) {
            logger.info("Incoming Payload ::::::: \n" + xml);
        }
        
        String requestSchemaName = parameters.get(REQUEST_SCHEMA);
		Schema_Id requestSchema_Id = new Schema_Id(requestSchemaName,
				SchemaTypeLookup.constants.DATA_AREA);
		
		
		AbstractSchemaInfo RequestSchemaInfo = AbstractSchemaInfoCache
				.getSchemaInfo(requestSchema_Id);
		

		// When the cache returns no data area for this name, the node mapped to XML_SOURCE in the
		// business object schema is used instead.
		SchemaMDContainer requestSchemaMDContainer = (RequestSchemaInfo != null) ? this
				.getExpandedSchema(RequestSchemaInfo.getSchemaMD()) : this
				.getRequestSchemaNode(schemaMd, REQUEST_MAPPED_FIELD);

        // Without a schema a non-blank payload cannot be converted and fails with the
        // payload-schema-missing error; a blank payload passes on.
        if (requestSchemaMDContainer == null && StringUtilities.notEmptyOrBlank(xml)) {
            throw new ApplicationError(MessageRepository.payloadSchemaMissing());
        }

		String jsonString = "";
		
		try {
			jsonString = XMLToJSONSchemaVisitorConverter.toJSON(requestSchemaMDContainer, xml);

            // Rootless mode keeps only the value under the schema's node name: for a node named
            // req, {"req":{"a":1}} becomes {"a":1}.
            if (rootlessOutboundMsg) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonString);
                    jsonObj = (JSONObject) jsonObj.get(requestSchemaMDContainer.getNodeName());
                    jsonString = jsonObj.toString();
                } catch (JSONException e) {
                    logException(e,"Exception occured while clipping root node::::\n ");
                }
            }
		} catch (Exception ex) {
			logException(ex,"Exception occured while converting XML to JSON::::\n ");
		}
		if (shouldDebug()) {
			logger.info("OUAF Custom API Converted input JSON String::::::: \n" + jsonString);
		}
		return jsonString;
	}
    
    @Override
	public String jsonToXml(String json) throws Exception {
    	if (shouldDebug()) {
			logger.info("External System JSON String::::::: \n" + json);
		}
		// Blank or null input returns the empty string without touching any schema.
		if (StringUtilities.isBlankOrNull(json)) {
			return "";
		}

		String responseSchemaName = parameters.get(RESPONSE_SCHEMA);
		Schema_Id responseSchema_Id = new Schema_Id(responseSchemaName,
				SchemaTypeLookup.constants.DATA_AREA);
		
		
		AbstractSchemaInfo resposnseSchemaInfo = AbstractSchemaInfoCache
				.getSchemaInfo(responseSchema_Id);

		SchemaMDContainer responseSchemaMDContainer = (resposnseSchemaInfo != null) ? this
				.getExpandedSchema(resposnseSchemaInfo.getSchemaMD()) : this
				.getRequestSchemaNode(schemaMd, RESPONSE_MAPPED_FIELD);

		// With neither a response data area nor an XML_RESPONSE-mapped node, the JSON is converted
		// without a schema.
		if(responseSchemaMDContainer == null){
			JSONToXMLPlainConverter jsonToXMlConverter = new JSONToXMLPlainConverter();
			return jsonToXMlConverter.toXML(json);
		}
		
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(json);
		} catch (JSONException e) {
            // logException always throws, so jsonObject is non-null past this block.
            this.logException(e,"Exception occured while creating json object::::\n ");
		}
		
		SchemaMDContainer matchingSchemaContainer = null;
		// Rootless JSON has no outer key to match, so the whole response schema applies; otherwise
		// the first key from keys() selects the container, and an empty object leaves no match and
		// falls back to plain conversion.
		if(rootlessOutboundMsg)
			matchingSchemaContainer = responseSchemaMDContainer;
		else if (jsonObject.keys().hasNext()) {
			String key = (String) jsonObject.keys().next();
			matchingSchemaContainer = getMatchingSchemaContainer(responseSchemaMDContainer, key);
		}
		if(matchingSchemaContainer == null){
			JSONToXMLPlainConverter jsonToXMlConverter = new JSONToXMLPlainConverter();
			return jsonToXMlConverter.toXML(json);
		}
		String xml = null;
		
		try {
			xml = JSONToXMLSchemaVisitorConverter.toXML(matchingSchemaContainer, json);		
		} catch (Exception ex) {
			this.logException(ex,"Exception occured while converting JSON to XML ::::\n ");
		}
		if (shouldDebug()) {
			logger.info("Converted XML from JSON::::::: \n" + xml);
		}
		return xml;
	}

	/**
	 * Depth-first search over mapped group and list nodes for the first whose mapped service field
	 * equals mapFieldName; a non-matching container is searched fully before its next sibling, and
	 * null means none matched.
	 */
	private SchemaMDContainer getRequestSchemaNode(SchemaMDContainer schema, String mapFieldName) {
		SchemaMDContainer groupNode = null;
		List<MappedSchemaNodeMD> list = schema.getMappedChildren();
		for (SchemaNodeMD schemaNodeMd : list) {
			if (schemaNodeMd.isGroup() || schemaNodeMd.isList()) {

				SchemaMDContainer schemaMDContainer = (SchemaMDContainer) schemaNodeMd;
				String mappedFieldName = schemaMDContainer.getMappedServiceField();
				if (mapFieldName.equals(mappedFieldName)) {
					groupNode = schemaMDContainer;
					break;
				} else {
					SchemaMDContainer result = this.getRequestSchemaNode(schemaMDContainer, mapFieldName);
					if (result != null) {
						groupNode = result;
						break;
					}
				}
			}

		}
		return groupNode;
	}
	
	private SchemaMDContainer getMatchingSchemaContainer(SchemaMDContainer schema, String key){
		// Matches the schema itself or one of its direct group children by node name; deeper nodes
		// and lists are not searched. For key acct, a root named acct is returned, else a child
		// group named acct, else null.
		if(key.equals(schema.getNodeName())){
			return schema;
		}
		SchemaMDContainer groupNode =null;
		for(SchemaNodeMD nodeMd :schema.getChildren()){
			if(nodeMd.isGroup()&&(key.equals(nodeMd.getNodeName()))){
				groupNode =(SchemaMDContainer)nodeMd;
				break;
			}
		}
		return groupNode;
	}
    
	/**
	 * Writes the schema to an XML document with expansion enabled and parses it back under the
	 * same schema id, giving an expanded copy used for the node lookups above.
	 */
	private SchemaMD getExpandedSchema(SchemaMD schemaMD) {
		SchemaMD expandedSchema = null;
		SchemaOutputContext context = new SchemaOutputContext();
		context.shouldExpand(true, true);
		Document schemaDoc = schemaMD.toXMLDocument(context);
		try {
			expandedSchema = SchemaMDParser.parse(schemaDoc
					.getRootElement().asXML(), schemaMD.getSchemaId());
		} catch (DocumentException e) {
			logException(e,"Exception occured Expanding the schema::::\n ");
		}
		return expandedSchema;
	}
	
	/**
	 * Always throws the wrapped exception, so no caller continues after a failure.
	 */
	private static void logException(Exception e,String msg) {
		throw LoggedException.wrap(logger, msg, e);
		
	}
    
}
