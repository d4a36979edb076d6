/*
 * Builds an OpenAPI specification text for either an inbound web service or an outbound message
 * profile and returns it as the query's single result field. read resolves the base REST URL, then
 * takes the outbound path when an external system is given and the inbound path when a service
 * name is given. Each path fills an OpenAPIDefinition with host data, resource URIs, operations
 * and JSON schema fragments, which SchemaToOpenAPIVisitor converts from framework schemas. The
 * filled definition is then merged into a Velocity template chosen by OpenAPI version. jsonTypes
 * and isWebServiceSchemaExist are set in getOpenAPIFromIws before addNewOperation reads them, and
 * the static url_path keeps the URL of the most recent generation.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.SimpleBOInfo;
import com.norritec.base.api.businessObject.SimpleExtendedLookupValueInfo;
import com.norritec.base.api.installation.InstallationProductRepository;
import com.norritec.base.api.lookup.RestHTTPMethodLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValueCharacteristic;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.domain.webservices.inbound.query.OpenAPIDefinition.ResourceURI;
import com.norritec.base.domain.webservices.inbound.service.IwsService;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceHelpTextField;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperationParameter;
import com.norritec.base.domain.webservices.inbound.service.IwsService_Id;
import com.norritec.base.domain.webservices.inbound.service.WebServiceSchemaInformationAPI;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile;
import com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile_Id;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.support.schema.DataAreaInfo;
import com.norritec.base.support.schema.DataAreaInfoCache;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDParser;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.shared.logging.OuafVelocityLogger;
import com.norritec.shared.logging.VelocityHelper;

import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamReader;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.codehaus.jettison.mapped.MappedXMLStreamReader;
import org.dom4j.Document;
import org.dom4j.DocumentException;

/**
 * Query whose read returns one DataElement holding STRUCTURE.OPEN_API_SPEC; STRUCTURE and addError
 * come from the generated superclass, not from this class.
 */
public class IwsOpenAPIQuery extends IwsOpenAPIQuery_Gen {

    private static final Logger logger = LoggerFactory.getLogger(IwsOpenAPIQuery.class);
    /**
     * Name of the substitution variable; read wraps it in '@' characters so URIHelper expands it
     * into the base REST URL.
     */
    private static final String REST_ENDPOINT_URL_NAME = "F1_BASE_REST_URL";
    /**
     * Data area name looked up by prepareErrorJSON; when the cache has no entry for it,
     * JSON_ERROR_SCHEMA_FOR_IWS is used instead.
     */
    private static final String IWS_ERROR_DA = "F1-IWSErrorResponse";
    /**
     * Complete JSON object with a single property, problemDetailDocument, so it can serve as the
     * "properties" value of the outbound "_error" schema entry.
     */
    private static final String JSON_ERROR_SCHEMA = "{\r\n" +
            "      \"problemDetailDocument\":{\r\n" +
            "         \"type\":\"object\",\r\n" +
            "         \"properties\":{\r\n" +
            "            \"problemType\":{\r\n" +
            "               \"type\":\"string\"\r\n" +
            "            },\r\n" +
            "            \"title\":{\r\n" +
            "               \"type\":\"string\"\r\n" +
            "            },\r\n" +
            "            \"httpStatus\":{\r\n" +
            "               \"type\":\"integer\"\r\n" +
            "            },\r\n" +
            "            \"detail\":{\r\n" +
            "               \"type\":\"string\"\r\n" +
            "            },\r\n" +
            "            \"problemInstance\":{\r\n" +
            "               \"type\":\"string\"\r\n" +
            "            },\r\n" +
            "            \"stackTrace\":{\r\n" +
            "               \"type\":\"string\"\r\n" +
            "            },\r\n" +
            "            \"serverMessage\":{\r\n" +
            "               \"type\":\"object\",\r\n" +
            "               \"properties\":{\r\n" +
            "                  \"messageCategory\":{\r\n" +
            "                     \"type\":\"integer\"\r\n" +
            "                  },\r\n" +
            "                  \"messageNbr\":{\r\n" +
            "                     \"type\":\"integer\"\r\n" +
            "                  },\r\n" +
            "                  \"callSequence\":{\r\n" +
            "                     \"type\":\"string\"\r\n" +
            "                  },\r\n" +
            "                  \"programName\":{\r\n" +
            "                     \"type\":\"string\"\r\n" +
            "                  },\r\n" +
            "                  \"messageText\":{\r\n" +
            "                     \"type\":\"string\"\r\n" +
            "                  },\r\n" +
            "                  \"longDescription\":{\r\n" +
            "                     \"type\":\"string\"\r\n" +
            "                  }\r\n" +
            "               }\r\n" +
            "            }\r\n" +
            "         }\r\n" +
            "      }\r\n" +
            "   }\r\n";
    /**
     * The same problem document written as a bare named member ("problemDetailDocument": {...})
     * with no enclosing braces, so prepareErrorJSON can return it directly as a schema entry in
     * the same shape its data-area branch produces.
     */
    private static final String JSON_ERROR_SCHEMA_FOR_IWS = "\"problemDetailDocument\":{\r\n" + "         \"type\":\"object\",\r\n"
            + "         \"properties\":{\r\n" + "            \"problemType\":{\r\n" + "               \"type\":\"string\"\r\n"
            + "            },\r\n" + "            \"title\":{\r\n" + "               \"type\":\"string\"\r\n" + "            },\r\n"
            + "            \"httpStatus\":{\r\n" + "               \"type\":\"integer\"\r\n" + "            },\r\n"
            + "            \"detail\":{\r\n" + "               \"type\":\"string\"\r\n" + "            },\r\n"
            + "            \"problemInstance\":{\r\n" + "               \"type\":\"string\"\r\n" + "            },\r\n"
            + "            \"stackTrace\":{\r\n" + "               \"type\":\"string\"\r\n" + "            },\r\n"
            + "            \"serverMessage\":{\r\n" + "               \"type\":\"object\",\r\n"
            + "               \"properties\":{\r\n" + "                  \"messageCategory\":{\r\n"
            + "                     \"type\":\"integer\"\r\n" + "                  },\r\n"
            + "                  \"messageNbr\":{\r\n" + "                     \"type\":\"integer\"\r\n"
            + "                  },\r\n" + "                  \"callSequence\":{\r\n"
            + "                     \"type\":\"string\"\r\n" + "                  },\r\n"
            + "                  \"programName\":{\r\n" + "                     \"type\":\"string\"\r\n"
            + "                  },\r\n" + "                  \"messageText\":{\r\n"
            + "                     \"type\":\"string\"\r\n" + "                  },\r\n"
            + "                  \"longDescription\":{\r\n" + "                     \"type\":\"string\"\r\n"
            + "                  }\r\n" + "               }\r\n" + "            }\r\n" + "         }\r\n"
            + "      }\r\n" + " ";

    /**
     * Static, so it is held per class and not per query instance; each generation overwrites it
     * with the full URL, or with a relative path when no base URL could be resolved, and
     * getUrl_path returns whichever value was set last.
     */
    private static String url_path = null;

    /**
     * Maps schema data types to JSON type names for operation parameters; it is filled only on the
     * inbound path, and a data type with no entry yields null from get.
     */
    private Map<SchemaDataType, String> jsonTypes;
    /**
     * Recomputed for each operation in getOpenAPIFromIws just before addNewOperation runs; it
     * chooses between web-service schema documents and plain schema conversion.
     */
    private boolean isWebServiceSchemaExist = false;

    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        DataElement root = new DataElement();
        String baseURLString = null;
        URL baseURL = null;
        try {
            // URIHelper expands "@F1_BASE_REST_URL@"; a URIHelperException or
            // MalformedURLException is only logged, so baseURL stays null and the spec is built
            // without host, scheme or base path.
            String uriValue = URIHelper.getExpandedAndValidatedValue("@" + REST_ENDPOINT_URL_NAME + "@");

            URL url = new URL(uriValue);
            baseURLString = url.toString();
            if (baseURLString != null) {
                if (!baseURLString.endsWith("/")) {
                    baseURLString = baseURLString + "/";
                }
                baseURL = new URL(baseURLString);
            }
        } catch (URIHelper.URIHelperException e) {
            ServerMessage errMessage = MessageRepository.invalidRequestContextURL(REST_ENDPOINT_URL_NAME);
            logger.error(errMessage);
        } catch (MalformedURLException e) {
            logger.error("Error getting request URL " + baseURLString, e);
        }

        String iwService = header.getString(STRUCTURE.HEADER.IN_SVC_NAME);
        String openAPIVersion = String.valueOf(header.get(STRUCTURE.HEADER.OPEN_API_VERSION));
        String externalSys = header.getString(STRUCTURE.HEADER.EXT_SYS);
        if (openAPIVersion == null) {
            openAPIVersion = "3";
        }
        // Both branches write the same result key, and the inbound branch runs second, so when an
        // external system and a service name are both given the inbound spec replaces the outbound
        // one.
        if (!StringUtilities.isBlankOrNull(externalSys)) {
            String outboundMessageProfile = header.getString(STRUCTURE.HEADER.OUTMSG_TYPE_CD);
            String openAPISpec = getOpenAPIFromOutboundMessageProfile(externalSys, outboundMessageProfile, baseURL, openAPIVersion);
            root.put(STRUCTURE.OPEN_API_SPEC, openAPISpec);
        }
        // Inbound generation runs only for a non-empty, non-blank service name; with neither input
        // set, the returned element carries no spec.
        if (StringUtilities.notEmptyOrBlank(iwService)) {
            if (logger.isDebugEnabled()) {
                logger.debug("generating openapi for Inbound Webservice " + iwService);
            }
            String openAPISpec = getOpenAPIFromIws(iwService, baseURL, openAPIVersion);
            if (logger.isDebugEnabled()) {
                logger.debug("generated openapi for Inbound Webservice " + openAPISpec);
            }
            root.put(STRUCTURE.OPEN_API_SPEC, openAPISpec);
        }
        return root;
    }

    /**
     * Builds a spec with a single POST operation for an outbound message profile; the service name
     * joins the external system and the message type with '_', so "SYS1" and "MT1" give "SYS1_MT1"
     * and the resource "/SYS1_MT1".
     */
    private String getOpenAPIFromOutboundMessageProfile(String extSysName, String outMsgType, URL baseURL, String openAPIVersion) {
        String svcName = extSysName + '_' + outMsgType;
        try {
            OutboundMessageType_Id typeId = new OutboundMessageType_Id(outMsgType);
            OutboundMessageType omt = typeId.getEntity();
            // The external system id is built from the name right-padded to 30 characters before
            // the entity is fetched.
            NotificationExternalId_Id extSysId = new NotificationExternalId_Id(StringUtilities.padRight(extSysName, 30));
            NotificationExternalId extSys = extSysId.getEntity();

            // The profile is keyed by both the message type id and the external system id; a
            // missing profile raises an exception, which the outer catch wraps together with the
            // service name.
            OutboundMessageProfile_Id ompId = new OutboundMessageProfile_Id(typeId, extSysId);
            OutboundMessageProfile omp = ompId.getEntity();

            if (omp == null) {
                throw LoggedException.raised(logger, "Outbound Message Profile " + extSys + ":" + outMsgType + " does not exist.");
            }
            OpenAPIDefinition openAPIDefs = new OpenAPIDefinition(svcName);
            openAPIDefs.setOutbound(true);

            // Owner text is the external system's name in the other system, trimmed and
            // lower-cased.
            openAPIDefs.setOwner(extSys.getOurNameInTheirSystem().trim().toLowerCase());
            String description = omt.fetchLanguageLongDescription();
            // A null or empty long description falls back to the trimmed short description.
            if (description == null || description.isEmpty()) {
                description = omt.fetchLanguageDescription().trim();
            }
            openAPIDefs.setDescription(WebStringUtilities.asJSON(description));
            openAPIDefs.setRestVersionV2(false);
            if (baseURL != null) {
                int port = baseURL.getPort();
                if (port == -1) {
                    openAPIDefs.setHost(baseURL.getHost());
                } else {
                    openAPIDefs.setHost(baseURL.getHost() + ":" + baseURL.getPort());
                }
                openAPIDefs.setPort(baseURL.getPort());
                openAPIDefs.setScheme(baseURL.getProtocol());
                // The base path is the URL path plus the service name, e.g. "/rest/" + "SYS1_MT1"
                // = "/rest/SYS1_MT1"; the full URL and url_path use the whole base URL instead.
                openAPIDefs.setBasePath(baseURL.getPath() + svcName);
                openAPIDefs.setUrl(baseURL.toString() + svcName);
                setUrl_path(baseURL.toString() + svcName);
            } else {
                setUrl_path(svcName);
            }
            openAPIDefs.setResourceCategory(extSys.getId().getTrimmedValue());
            openAPIDefs.setResourceCategoryDesc(WebStringUtilities.asJSON(extSys.fetchLanguageDescription().trim()));
            // The version is set to a single space rather than to a number.
            openAPIDefs.setVersion(" ");
            openAPIDefs.setOuafEnvDesc(InstallationProductRepository.getDisplayedProduct().getProductName());
            // The resource and its operation are inner-class instances created through the
            // definition and through the resource; both are named after the service, as is the
            // operation.
            ResourceURI resourceURI = openAPIDefs.new ResourceURI("/" + svcName);
            ResourceURI.Operation operation = resourceURI.new Operation(svcName);
            // operation id

            operation.setOpName(svcName);
            // The method text comes from the POST lookup constant, lower-cased, matching the
            // lower-case method names that the inbound path builds and compares against "get".
            operation.setHttpMethod(RestHTTPMethodLookup.constants.POST.trimmedValue().toLowerCase());
            operation.setResourceURI("/" + svcName);
            operation.setRequestBodyRequired(true);
            operation.setDescription(WebStringUtilities.asJSON(omt.fetchLanguageDescription()));

            operation.setDetailedDesc(WebStringUtilities.asJSON(omt.fetchLanguageLongDescription()));
            // Schema related information
            BusinessObject bo = omt.getBusinessObject();
            // Request and response schemas come from the mapped children of the schema of the
            // message type's business object.
            Schema schema = bo.getSchema();
            SchemaMD schemaMD = schema.getSchemaMD();
            List<MappedSchemaNodeMD> mapped = schemaMD.getMappedChildren();

            // Outbound operations are marked as having no response; an XML_RESPONSE node sets only
            // the response schema and the request/response difference flag.
            operation.hasResponse(false);
            for (MappedSchemaNodeMD msn : mapped) {
                // Children mapped to XML_SOURCE give the request and error schemas, children
                // mapped to XML_RESPONSE give the response schema, and other children are skipped;
                // if several nodes match, each adds its schema entries, while the operation keeps
                // the names from the last one.
                if (msn.getMappedServiceField() != null && msn.getMappedServiceField().equals("XML_SOURCE")) {
                    // "_request" is post fixed to schema name so that is is unique for the whole document (as each of operation request and
                    // response schema is coming as property of JSON Schemas
                    operation.setRequestSchemaName(msn.getNodeName().trim() + "_request");
                    operation.setErrorSchemaName(msn.getNodeName().trim() + "_error");
                    // The visitor converts the mapped node itself, using its trimmed name as the
                    // root; the result is a properties object that is wrapped below as
                    // {"type":"object","properties": ...} under the key "<node>_request".
                    String jsonRequestSchema = convertSchemaToJSONSchema(msn, omp.getRequestSchemaName());
                    // FulfillmentRequest_request":{"type":"object","properties":{"FulfillmentRequest":{"type":"object","properties":{ .......................}}}}}}
                    String req = "\"" + msn.getNodeName().trim() + "_request\":{\"type\":\"object\",\"properties\":" + jsonRequestSchema
                            + "}";
                    operation.setJsonRequestSchema(req);

                    // The same string is kept on the operation and added to the definition's
                    // shared schema list, so the template can both reference it and emit it.
                    openAPIDefs.addJsonSchema(req);

                    // "_error" is post fixed to schema name so that is is unique for the whole document (as each of operation request and
                    // response schema is coming as property of JSON Schemas)
                    String error = "\"" + msn.getNodeName().trim() + "_error\":{\"type\":\"object\",\"properties\":" + JSON_ERROR_SCHEMA + "}";
                    // The error entry reuses the fixed JSON_ERROR_SCHEMA as its properties, keyed
                    // "<node>_error", so every outbound operation has the same problem-document
                    // shape.
                    operation.setJsonErrorSchema(error);
                    openAPIDefs.addJsonSchema(error);
                    operation.setShortReqSchemaName(msn.getNodeName().trim());
                } else if (msn.getMappedServiceField() != null && msn.getMappedServiceField().equals("XML_RESPONSE")) {
                    // The difference flag is set only when a separate response node exists;
                    // without one it keeps its default value and no response schema is added.
                    operation.setReqRespSchemaDiffFlag(true);
                    operation.setResponseSchemaName(msn.getNodeName().trim() + "_response");
                    String jsonResponseSchema = convertSchemaToJSONSchema(msn, omp.getResponseSchemaName());
                    String res = "\"" + msn.getNodeName().trim() + "_response\":{\"type\":\"object\",\"properties\":" + jsonResponseSchema
                            + "}";

                    operation.setJsonResponseSchema(res);
                    operation.setShortRespSchemaName(msn.getNodeName().trim());

                    openAPIDefs.addJsonSchema(res);
                }
            }

            // The outbound definition always ends up with exactly this one resource and this one
            // operation.
            resourceURI.addOperation(operation);
            openAPIDefs.addResourceURI(resourceURI);
            return generateOpenAPI(openAPIDefs, openAPIVersion);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error processing Open API Spec for Outbound Web Service " + svcName, e);
        }
    }

    /**
     * The visitor appends into the builder, using the trimmed node name as the root name; the
     * builder's content is returned as-is.
     */
    private String convertSchemaToJSONSchema(MappedSchemaNodeMD msn, String schemaName) {
        StringBuilder jsonSchemaBuilder = new StringBuilder();
        SchemaToOpenAPIVisitor.convert(msn, jsonSchemaBuilder, msn.getName().trim());
        return jsonSchemaBuilder.toString();
    }

    /**
     * Builds a new map on each call; date, date-time, time, URI and lookup types map to "string",
     * money to "number" and duration to "integer".
     */
    private void initializeJsonTypes() {
        jsonTypes = new Hashtable<>();
        jsonTypes.put(SchemaDataType.STRING, "string");
        jsonTypes.put(SchemaDataType.BOOLEAN, "boolean");
        jsonTypes.put(SchemaDataType.NUMBER, "number");
        jsonTypes.put(SchemaDataType.DATE, "string");
        jsonTypes.put(SchemaDataType.DATE_TIME, "string");
        jsonTypes.put(SchemaDataType.TIME, "string");
        jsonTypes.put(SchemaDataType.MONEY, "number");
        jsonTypes.put(SchemaDataType.DURATION, "integer");
        jsonTypes.put(SchemaDataType.URI, "string");
        jsonTypes.put(SchemaDataType.LOOKUP, "string");
        jsonTypes.put(SchemaDataType.LOOKUP_BO, "string");

    }

    /**
     * Builds the spec for an inbound web service: it fills service-level data, groups operations
     * by resource URI, converts each operation through addNewOperation, then renders the template.
     */
    private String getOpenAPIFromIws(String svcName, URL baseURL, String openAPIVersion) {
        try {
            // Must run before any addNewOperation call, because parameter types are read from
            // jsonTypes.
            initializeJsonTypes();
            IwsService_Id inSvcId = new IwsService_Id(svcName);
            IwsService svc = inSvcId.getEntity();
            OpenAPIDefinition openAPIDefs = new OpenAPIDefinition(svcName);
            if (svc == null) {
                addError(com.norritec.base.domain.common.webService.MessageRepository.webServiceNotFound(svcName));
            }
            openAPIDefs.setOwner(svc.getCustomizationOwner().trimmedValue().toLowerCase());
            if (null != svc.fetchLanguageDescription()) {
                openAPIDefs.setDescription(WebStringUtilities.asJSON(svc.fetchLanguageDescription()));
            } else {
                openAPIDefs.setDescription("");
            }
            // A missing long description falls back to the short description; when both are null,
            // the detailed description is not set.
            if (null != svc.fetchLanguageLongDescription()) {
                openAPIDefs.setDetailedDescription(WebStringUtilities.asJSON(svc.fetchLanguageLongDescription()));
            } // if long description is null, description should be set
            else if (null != svc.fetchLanguageDescription()) {
                openAPIDefs.setDetailedDescription(WebStringUtilities.asJSON(svc.fetchLanguageDescription()));
            }
            openAPIDefs.setResourceCategory(svc.getResourceCategory().trim());
            // The owner's raw value is used for the URL-component lookup, while the resource
            // category is trimmed before its lookups.
            String iwsOwner = svc.getCustomizationOwner().value();
            String resourceCategory = svc.getResourceCategory().trim();
            String iwsOwnerUriComponent = getIWSOwnerURIComponent(iwsOwner);
            String iwsResourceCategoryUriComponent = getIWSResourceCategoryURIComponent(resourceCategory);
            String iwsResourceCategoryDesc = getIWSResourceCategoryDescription(resourceCategory);
            String iwsURIComponent = svc.getUriComponent().trim();
            // A leading slash is added when it is missing, so "orders" becomes "/orders" and the
            // path segments join correctly.
            if (!iwsURIComponent.startsWith("/")) {
                iwsURIComponent = "/" + iwsURIComponent;
            }
            openAPIDefs.setResourceCategoryDesc(iwsResourceCategoryDesc);

            // The REST version 2.0 flag changes how addNewOperation shapes every request and
            // response schema, through fetchJSONSchema.
            if (null != svc.getIwsRestVersion() && svc.getIwsRestVersion().isV20()) {
                openAPIDefs.setRestVersionV2(true);
            }

            if (baseURL != null) {
                int port = baseURL.getPort();
                if (port == -1) {
                    openAPIDefs.setHost(baseURL.getHost());
                } else {
                    openAPIDefs.setHost(baseURL.getHost() + ":" + baseURL.getPort());
                }
                openAPIDefs.setPort(baseURL.getPort());
                openAPIDefs.setScheme(baseURL.getProtocol());
                // Example: path "/rest/", owner component "own", category component "cat" and URI
                // "/orders" give the base path "/rest/own/cat/orders".
                openAPIDefs.setBasePath(baseURL.getPath() + iwsOwnerUriComponent + "/" + iwsResourceCategoryUriComponent + iwsURIComponent);
                openAPIDefs.setUrl(baseURL.toString() + iwsOwnerUriComponent + "/" + iwsResourceCategoryUriComponent + iwsURIComponent);
                setUrl_path(baseURL.toString() + iwsOwnerUriComponent + "/" + iwsResourceCategoryUriComponent + iwsURIComponent);
            } else {
                setUrl_path(iwsOwnerUriComponent + "/" + iwsResourceCategoryUriComponent + iwsURIComponent);
            }
            openAPIDefs.setVersion(" ");
            openAPIDefs.setOuafEnvDesc(InstallationProductRepository.getDisplayedProduct().getProductName());
            // Operations are read in sequence order, so the operation order in the spec follows
            // the configured sequence.
            Collection<Object> operations = svc.getOperations().filter("ORDER BY this.sequence", "comment");
            // A service without operations raises an exception, which the outer catch wraps with
            // the service name.
            if (operations.isEmpty()) {
                throw LoggedException.raised(logger, "Inbound Web Service " + svc + " has no operations defined.");
            }

            // Operations sharing a trimmed resource URI are grouped under one ResourceURI; a GET
            // and a POST on "/orders" produce one resource holding two operations.
            Map<String, ResourceURI> resourceuriList = new Hashtable<>();
            Iterator<Object> iter = operations.iterator();
            String ru = null;
            ResourceURI resourceUri = null;
            while (iter.hasNext()) {
                IwsServiceOperation oper = (IwsServiceOperation) iter.next();
                ru = oper.getResourceURI().trim();
                ResourceURI.Operation operation = null;
                resourceUri = resourceuriList.get(ru);
                if (resourceUri == null) {
                    resourceUri = openAPIDefs.new ResourceURI(ru);
                    resourceuriList.put(ru, resourceUri);
                    openAPIDefs.addResourceURI(resourceUri);
                }

                // The flag is set per operation, so within one service some operations can use
                // web-service schema documents while others use the plain schema.
                if (null != oper.getIwsServiceSchema()) {
                    isWebServiceSchemaExist = true;
                } else {
                    isWebServiceSchemaExist = false;
                }
                operation = addNewOperation(oper, resourceUri, openAPIDefs);
                resourceUri.addOperation(operation);
                openAPIDefs.addResourceURI(resourceUri);
            }

            // The definition is complete only after every operation has been added; rendering
            // happens last, once all schema entries have been collected.
            return generateOpenAPI(openAPIDefs, openAPIVersion);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error processing OpenAPISpec for Inbound Web Service " + svcName, e);
        }
    }

    /**
     * Builds one operation: names, HTTP method, request, response and error schema entries (added
     * to the definition as well) and parameters; the caller attaches the returned operation to its
     * resource.
     */
    private ResourceURI.Operation addNewOperation(IwsServiceOperation oper, ResourceURI resourceUri, OpenAPIDefinition openAPIDefs)
            throws DocumentException {
        ResourceURI.Operation operation = resourceUri.new Operation(oper.fetchIdOperationName());
        operation.setOpName(operation.getOperation().trim());
        operation.setHttpMethod(oper.getRestHTTPMethod().getConstantName().toLowerCase());
        operation.setResourceURI(oper.getResourceURI().trim());
        operation.setRequestBodyRequired(true);
        String schemaName = null;
        String shortSchemaname = oper.getSchemaName().trim();
        // Schema entry names come from the upper-cased operation name, e.g. "getOrder" gives
        // "GETORDER_request", "GETORDER_response" and "GETORDER_error"; the short names use the
        // operation's schema name.
        schemaName = oper.fetchIdOperationName().toUpperCase();
        // GET operations have no request body, so no request schema name or request entry is
        // created for them here or in the branches below.
        if (!operation.getHttpMethod().equals("get")) {
            operation.setRequestSchemaName(schemaName + "_request");
        }
        operation.setShortReqSchemaName(shortSchemaname);

        operation.setResponseSchemaName(schemaName + "_response");
        operation.setShortRespSchemaName(shortSchemaname);

        operation.setErrorSchemaName(schemaName + "_error");

        operation.hasResponse(true);

        // The schema is looked up by both name and type; if no entity is found,
        // convertSchemaToJSONSchema raises "no schema found".
        Schema_Id schemaId = new Schema_Id(oper.getSchemaName(), oper.getSchemaType());
        if (null != oper.fetchLanguageDescription()) {
            operation.setDescription(WebStringUtilities.asJSON(oper.fetchLanguageDescription()));
        } else {
            operation.setDescription("");
        }
        if (null != oper.fetchLanguageLongDescription()) {
            operation.setDetailedDesc(WebStringUtilities.asJSON(oper.fetchLanguageLongDescription()));
        } else {
            operation.setDetailedDesc("");
        }
        Schema schema = schemaId.getEntity();
        String jsonRequestSchema = null;
        String jsonResponseSchema = null;
        // With a web-service schema, the request and response are converted separately from their
        // own schema documents along with help texts; otherwise one conversion of the whole schema
        // serves for both.
        if (isWebServiceSchemaExist) {
            List<IwsServiceHelpTextField> helpTextFieldList = WebServiceSchemaInformationAPI.getWebServiceHelpTextList(
                    oper.fetchIdIwsName().getId().getIdValue(), oper.fetchIdOperationName());
            if (!operation.getHttpMethod().equals("get")) {
                Document webServiceRequestdocument = WebServiceSchemaInformationAPI.getWebServiceRequestSchema(
                        oper.fetchIdIwsName().getId().getIdValue(), oper.fetchIdOperationName());

                try {

                    // Conversion errors become an exception that names the service, so a bad
                    // request document stops the whole generation.
                    jsonRequestSchema = convertSchemaToJSONSchema(oper.getSchemaName().trim(), schema, webServiceRequestdocument,
                            oper.fetchIdIwsName().getId().getIdValue(), helpTextFieldList);
                } catch (DocumentException e1) {
                    throw LoggedException.wrap(logger, "Error processing OpenAPISpec for Inbound Web Service " + openAPIDefs.getName()
                            + " Convert schema to JSON schema: ", e1);
                }

                String req = null;
                // Version 1 wraps the converted properties as {"type":"object","properties": ...};
                // version 2 uses fetchJSONSchema, which unwraps the root node and adds an xml
                // name.
                if (!openAPIDefs.isRestVersionV2()) {
                    req = "\"" + schemaName + "_request\":{\"type\":\"object\",\"properties\":" + jsonRequestSchema + "}";
                } else {
                    req = "\"" + schemaName + "_request\":" + fetchJSONSchema(schemaName, oper, jsonRequestSchema);
                }

                operation.setJsonRequestSchema(req);

                openAPIDefs.addJsonSchema(req);

            }

            Document webServiceResponsedocument = WebServiceSchemaInformationAPI.getWebServiceResponseSchema(
                    oper.fetchIdIwsName().getId().getIdValue(), oper.fetchIdOperationName());
            try {
                jsonResponseSchema = convertSchemaToJSONSchema(oper.getSchemaName().trim(), schema, webServiceResponsedocument,
                        oper.fetchIdIwsName().getId().getIdValue(), helpTextFieldList);
            } catch (DocumentException e1) {
                throw LoggedException.wrap(logger, "Error processing OpenAPISpec for Inbound Web Service " + openAPIDefs.getName()
                        + " Convert schema to JSON schema: ", e1);
            }

            String res = null;
            if (!openAPIDefs.isRestVersionV2()) {
                res = "\"" + schemaName + "_response\":{\"type\":\"object\",\"properties\":" + jsonResponseSchema + "}";
            } else {
                res = "\"" + schemaName + "_response\":" + fetchJSONSchema(schemaName, oper, jsonResponseSchema);
            }
            operation.setJsonResponseSchema(res);

            openAPIDefs.addJsonSchema(res);
        } else {
            String schemaString;
            try {
                // Passing null for the document and the help texts selects the plain
                // SchemaToOpenAPIVisitor.convert path inside the helper.
                schemaString = convertSchemaToJSONSchema(oper.getSchemaName().trim(), schema, null, oper.fetchIdIwsName().getId().getIdValue(),
                        null);
            } catch (DocumentException e1) {
                throw LoggedException.wrap(logger, "Error processing OpenAPISpec for Inbound Web Service " + openAPIDefs.getName()
                        + " Convert schema to JSON schema: ", e1);
            }
            if (!operation.getHttpMethod().equals("get")) {
                String req = null;
                if (!openAPIDefs.isRestVersionV2()) {
                    req = "\"" + schemaName + "_request\":{\"type\":\"object\",\"properties\":" + schemaString + "}";
                } else {
                    req = "\"" + schemaName + "_request\":" + fetchJSONSchema(schemaName, oper, schemaString);
                }
                operation.setJsonRequestSchema(req);
                openAPIDefs.addJsonSchema(req);
            }

            String res = null;
            if (!openAPIDefs.isRestVersionV2()) {
                res = "\"" + schemaName + "_response\":{\"type\":\"object\",\"properties\":" + schemaString + "}";
            } else {
                res = "\"" + schemaName + "_response\":" + fetchJSONSchema(schemaName, oper, schemaString);
            }

            operation.setJsonResponseSchema(res);

            openAPIDefs.addJsonSchema(res);
        }
        // prepareErrorJSON always returns an entry keyed "problemDetailDocument", so every
        // operation adds an error entry under that same key regardless of its own error schema
        // name.
        String err = prepareErrorJSON(schemaName, oper.getSchemaName().trim(), oper.fetchIdIwsName());

        operation.setJsonErrorSchema(err);

        openAPIDefs.addJsonSchema(err);
        // operation parameters
        Iterator<IwsServiceOperationParameter> operIter = oper.getOperationParameters().iterator();
        // The parameter xpaths are resolved against the schema's own metadata, not the expanded
        // copy used for the JSON schemas.
        SchemaMD schemaMd = schema.getSchemaMD();

        // The operation is flagged as having parameters only when at least one exists; a failed
        // xpath lookup or cast is wrapped with the operation and parameter names.
        while (operIter.hasNext()) {
            operation.hasOperationParameters(true);
            IwsServiceOperationParameter param = operIter.next();

            try {
                SchemaFieldMD mdField = (SchemaFieldMD) schemaMd.findNodeMDForPath(param.getParameterSchemaXpath().trim());
            // Path parameters are always marked required ("true"); other parameter kinds take the
            // field's required flag, and both take their JSON type from jsonTypes.
            if (param.getOperationParameterType().isPath()) {
                operation.addOperationParameter(operation.new OperationParameter(
                        param.getOperationParameterType().getConstantName().toLowerCase(), param.fetchIdParameterExternalReference().trim(),
                        jsonTypes.get(mdField.getDataType()), "true"));
            } else {
                operation.addOperationParameter(operation.new OperationParameter(
                        param.getOperationParameterType().getConstantName().toLowerCase(), param.fetchIdParameterExternalReference().trim(),
                        jsonTypes.get(mdField.getDataType()), Boolean.toString(mdField.isRequired())));
            }
            } catch (Exception e) {
                throw LoggedException.wrap(logger, "Error processing OpenAPISpec for Inbound Web Service " + openAPIDefs.getName()
                        + " Operation: " + oper.fetchIdOperationName().trim() + " Param name: " + param.fetchIdParameterExternalReference(), e);
            }
        }
        return operation;
    }

    /**
     * Version 2 schema shape: for schema "Ord", the JSON
     * {"Ord":{"type":"object","properties":{"a":{...}}}} becomes
     * {"type":"object","properties":{"a":{...}},"xml":{"name": "Ord"} }.
     */
    private String fetchJSONSchema(String schemaName, IwsServiceOperation oper, String schemaString) {

        String schemaProperties = extractRootNode(oper, schemaString);
        String finalSchema = "{\"type\":\"object\",\"properties\":" + schemaProperties + ",\"xml\":{\"name\": \""
                + oper.getSchemaName().trim() + "\"} }";
        return finalSchema;
    }

    /**
     * Steps into the schema-name member and then its "properties" member, and returns that object
     * re-serialized; a JSONException from parsing or lookup is wrapped and rethrown with its own
     * message.
     */
    private String extractRootNode(IwsServiceOperation oper, String jsonResponseSchema) {
        try {
            JSONObject jo = new JSONObject(jsonResponseSchema);
            if (null != jo.get(oper.getSchemaName().trim())) {
                jo = (JSONObject) jo.get(oper.getSchemaName().trim());
                if (null != jo.get("properties")) {
                    jo = (JSONObject) jo.get("properties");
                }
            }
            if (null != jo) {
                jsonResponseSchema = jo.toString();
            }
        } catch (JSONException e) {
            throw LoggedException.wrap(logger, e.getMessage(), e);
        }
        return jsonResponseSchema;
    }

    private String convertPayload(String sampleResponse) {
        try {
            return convertPayloadToXML(new JSONObject(sampleResponse));
        } catch (Exception e) {
            return sampleResponse;
        }
    }

    /**
     * Converts the error data area with the visitor, then keeps only its problemDetailDocument
     * object and re-keys it as "problemDetailDocument": {...}; without the data area it returns
     * the fixed fallback text.
     */
    private String prepareErrorJSON(String bannerName, String schemaName, IwsService iwsService) {
        String err;
        String problemDetailDocument = "problemDetailDocument";
        DataAreaInfo dataAreaInfo = DataAreaInfoCache.getDataAreaInfo(IWS_ERROR_DA);

        if (null != dataAreaInfo) {
            StringBuilder jsonSchema = new StringBuilder();
            SchemaToOpenAPIVisitor.convertErrorMessage(dataAreaInfo.getSchemaMD(), jsonSchema, schemaName);
            String error = extractProblem(problemDetailDocument, jsonSchema.toString());
            err = "\"" + problemDetailDocument + "\": " + error;
        } else {
            err = JSON_ERROR_SCHEMA_FOR_IWS;
        }
        return err;
    }

    /**
     * Returns the named member as JSON text; parse or lookup errors are wrapped and rethrown.
     */
    private String extractProblem(String problemDetailDocument, String jsonResponseSchema) {
        try {
            JSONObject jo = new JSONObject(jsonResponseSchema);
            if (null != jo.get(problemDetailDocument.trim())) {
                jo = (JSONObject) jo.get(problemDetailDocument.trim());
            }
            if (null != jo) {
                jsonResponseSchema = jo.toString();
            }
        } catch (JSONException e) {
            throw LoggedException.wrap(logger, e.getMessage(), e);
        }
        return jsonResponseSchema;

    }

    /**
     * Reads the F1-URL characteristic of the F1-RESTResourceCategory extended lookup value and
     * drops its first character, so "/sales" gives "sales"; a missing value or characteristic
     * gives "".
     */
    private String getIWSResourceCategoryURIComponent(String resourceCategory) {
        String iwsResourcecategoryUriComponent = null;
        ExtendedLookupValue resourceCategoryVal = new ExtendedLookupValue_Id(new BusinessObject_Id("F1-RESTResourceCategory"),
                resourceCategory).getEntity();
        if (resourceCategoryVal != null) {
            for (ExtendedLookupValueCharacteristic lookupChar : resourceCategoryVal.getCharacteristics()) {
                // The characteristic type is compared with the entity loaded for "F1-URL", and the
                // first match ends the search.
                if (lookupChar.fetchIdCharacteristicType().equals(new CharacteristicType_Id("F1-URL").getEntity())) {
                    iwsResourcecategoryUriComponent = lookupChar.getAdhocCharacteristicValue().toString();
                    break;
                }
            }
        }
        if (iwsResourcecategoryUriComponent != null) {
            return iwsResourcecategoryUriComponent.substring(1);
        }
        return "";
    }

    /**
     * Reads the category description through the business object info and JSON-escapes it; a
     * missing lookup value or description gives "".
     */
    private String getIWSResourceCategoryDescription(String resourceCategory) {
        String iwsResourcecategoryDesc = null;
        SimpleBOInfo resourceCatBOInfo = BusinessObjectDispatcher.getBOInfo("F1-RESTResourceCategory");
        SimpleExtendedLookupValueInfo lookupVal = resourceCatBOInfo.getExtendedLookupValue(resourceCategory);
        if (lookupVal != null) {
            iwsResourcecategoryDesc = lookupVal.fetchLanguageDescription();
        }
        if (iwsResourcecategoryDesc != null) {
            return WebStringUtilities.asJSON(iwsResourcecategoryDesc);
        }
        return "";
    }

    /**
     * Same lookup as the resource category, but on F1-RESTOwnerURLComponent keyed by owner; the
     * first character is dropped ("/own" gives "own"), and null is returned when no F1-URL
     * characteristic exists.
     */
    private String getIWSOwnerURIComponent(String iwsOwner) {
        String iwsOwnerUriComponent = null;
        ExtendedLookupValue ownerUriVal = new ExtendedLookupValue_Id(new BusinessObject_Id("F1-RESTOwnerURLComponent"), iwsOwner).getEntity();
        for (ExtendedLookupValueCharacteristic lookupChar : ownerUriVal.getCharacteristics()) {
            if (lookupChar.fetchIdCharacteristicType().equals(new CharacteristicType_Id("F1-URL").getEntity())) {
                iwsOwnerUriComponent = lookupChar.getAdhocCharacteristicValue();
                break;
            }
        }
        if (iwsOwnerUriComponent != null) {
            return iwsOwnerUriComponent.substring(1);
        }
        return null;
    }

    /**
     * Expands the schema first, then uses the plain visitor when no web-service document is given
     * and the web-service visitor with help texts otherwise; the result is the visitor's JSON
     * text.
     */
    private String convertSchemaToJSONSchema(String schemaName, Schema schema, Document webServiceSchemadocument, String iwsName,
            List<IwsServiceHelpTextField> helpTextFieldList) throws DocumentException {
        if (schema == null) {
            throw LoggedException.raised(logger, "no schema found for " + schemaName);
        }
        // Falls back to parsing the raw schema only when the expanded copy is null, and fails when
        // that also yields nothing.
        SchemaMD schemaMD = getExpandedSchema(schema.getSchemaMD());
        if (schemaMD == null) {
            schemaMD = schema.parseSchemaMD();
            if (schemaMD == null) {
                throw LoggedException.raised(logger, "can't acquire SchemaMD for schema " + schema.entityName());
            }
        }
        StringBuilder jsonSchema = new StringBuilder();
        if (webServiceSchemadocument == null) {
            SchemaToOpenAPIVisitor.convert(schemaMD, jsonSchema, schemaName, iwsName);
        } else {
            SchemaToOpenAPIVisitor.convertWebServiceSchema(schemaMD, jsonSchema, schemaName, webServiceSchemadocument, iwsName,
                    helpTextFieldList);
        }

        return jsonSchema.toString();
    }

    /**
     * Serializes the metadata with expansion switched on and parses it back under the same schema
     * id; a null input returns null, and a parse failure is wrapped.
     */
    private SchemaMD getExpandedSchema(SchemaMD schemaMD) {
        if (null == schemaMD) {
            return null;
        }
        SchemaMD expandedSchema = null;
        SchemaOutputContext context = new SchemaOutputContext();
        context.shouldExpand(true, true);
        Document schemaDoc = schemaMD.toXMLDocument(context);
        try {
            expandedSchema = SchemaMDParser.parse(schemaDoc.getRootElement().asXML(), schemaMD.getSchemaId());
        } catch (DocumentException e) {
            throw LoggedException.wrap(logger, "Exception occerred while expanding the schema: '" + schemaMD.getName() + "'"
                    + e.getLocalizedMessage(), e);
        }
        return expandedSchema;
    }

    /**
     * The value "2" selects OpenAPIV2.vm, and any other value, such as "3", selects OpenAPI.vm;
     * each Velocity failure type is wrapped with its own message naming the definition.
     */
    private String generateOpenAPI(OpenAPIDefinition openAPIDefs, String openAPIVersion) {
        String openAPI = null;
        VelocityEngine ve = initVelocity();

        try {
            Template template = null;
            if (openAPIVersion.equals("2")) {
                template = ve.getTemplate("com/norritec/base/domain/webservices/inbound/query/OpenAPIV2.vm");
            } else {
                template = ve.getTemplate("com/norritec/base/domain/webservices/inbound/query/OpenAPI.vm");
            }

            VelocityContext context = new VelocityContext();
            // Templates reach the whole definition through the name "service".
            context.put("service", openAPIDefs);
            StringWriter writer = new StringWriter();
            template.merge(context, writer);

            openAPI = writer.toString();
        } catch (ResourceNotFoundException e) {
            throw LoggedException.wrap("Resource not found while generating Open API Spec for " + openAPIDefs.getName(), e);
        } catch (ParseErrorException e) {
            throw LoggedException.wrap("Parse error while generating Open API Spec for " + openAPIDefs.getName(), e);
        } catch (MethodInvocationException e) {
            throw LoggedException.wrap("Error Invoking method while generating Open API Spec for " + openAPIDefs.getName(), e);
        } catch (Exception e) {
            throw LoggedException.wrap("Error generating Open API Spec for " + openAPIDefs.getName(), e);
        }

        return openAPI;
    }

    /**
     * Creates and initializes a new engine on each call; synchronized makes concurrent generations
     * initialize one at a time.
     */
    private static synchronized VelocityEngine initVelocity() {
        VelocityEngine ve = new VelocityEngine();
        try {
            VelocityHelper velocityHelper = new VelocityHelper(ve, OuafVelocityLogger.getLogger(), false);
            velocityHelper.initialize();
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unexpected Exception initializing Velocity", e);
        }
        return ve;
    }

    /**
     * Returns the URL recorded by the most recent generation, or null before any has run.
     */
    public static String getUrl_path() {
        return url_path;
    }

    public static void setUrl_path(String path) {
        url_path = path;
    }

    /**
     * Wraps the payload under the key "schema", so Jettison's mapped reader produces XML with a
     * root element named schema; the events are copied through a StAX event writer into a string.
     */
    public static String convertPayloadToXML(JSONObject payload) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("schema", payload);
            XMLStreamReader streamReader = new MappedXMLStreamReader(jsonObject);
            XMLEventReader eventReader = XMLParserHelper.getXMLInputFactory().createXMLEventReader(streamReader);
            StringWriter stringWriter = new StringWriter();
            XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
            XMLEventWriter eventWriter = outputFactory.createXMLEventWriter(stringWriter);
            eventWriter.add(eventReader);
            // Closing the event writer flushes the buffered events, so the buffer must be read
            // only after this call.
            eventWriter.close();
            String xmlString = stringWriter.getBuffer().toString();
            stringWriter.close();
            return xmlString;
        } catch (Exception e) {
            throw LoggedException.wrap("Exception occurred transforming JSON to XML", e);
        }
    }

}
