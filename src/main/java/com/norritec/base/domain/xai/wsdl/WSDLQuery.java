/*
 * Builds WSDL text for a page query, choosing the source from header fields: an outbound message
 * profile, an inbound web service, an inbound page service, an XAI inbound service, or a catalog
 * of every active XAI inbound service. read picks the branch, and each private builder loads the
 * service entity and gathers the request and response schemas with their target namespaces.
 * Schemas come either from files under the header's schema directory or from internal schema
 * metadata converted by SchemaToW3CVisitor. The outbound, web service and page service paths fill
 * a WsdlDefinition and render it through a Velocity template. The XAI path instead substitutes
 * placeholders in a plain text template. No mutable state is shared between calls, and a new
 * Velocity engine is built for every render.
 */
package com.norritec.base.domain.xai.wsdl;

import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.SenderContextTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.domain.webservices.inbound.service.IwsService;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperations;
import com.norritec.base.domain.webservices.inbound.service.IwsService_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile;
import com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile_Id;
import com.norritec.base.domain.xai.xaiInService.XaiInService;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.base.domain.xai.xaiSender.SenderContext;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSenderContexts;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.shared.logging.OuafVelocityLogger;
import com.norritec.shared.logging.VelocityHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.text.StringEscapeUtils;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.ws.commons.schema.XmlSchema;
import org.apache.ws.commons.schema.XmlSchemaCollection;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Namespace;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Page query whose read result holds one WSDL field; the STRUCTURE keys for both the header and
 * the result come from the generated parent class.
 */
public class WSDLQuery extends WSDLQuery_Gen {
    /**
     * Static so that the static helpers below can raise and log through it as well.
     */
    private final static Logger logger = LoggerFactory.getLogger(WSDLQuery.class);

    /**
     * Read schema XML from a file
     * 
     * @throws IOException
     * @throws FileNotFoundException
     */
    private String getSchemaFromFile(String file) throws FileNotFoundException, IOException {
        // Returns the file decoded strictly as UTF-8, so a file with malformed bytes fails here
        // instead of producing replacement characters.
        return readFileToString(file);
    }

    private Document convertSchemaToW3c(String serviceName, Schema_Id id, boolean xsdDateTimeRequired,
        SchemaToW3CVisitor.TransactionTypePolicy transactionTypePolicy, String targetNamespace)
        throws DocumentException {
        // Checked before getEntity so the error names the service rather than failing on a null
        // id.
        if (id == null) {
            throw LoggedException.raised(logger, "Service " + serviceName + " schema  id is null");
        }
        Schema schema = id.getEntity();
        if (schema == null) {
            throw LoggedException.raised(logger, "no schema found for " + id);
        }
        // Conversion needs the parsed metadata, which requiredSchemaMD supplies from the cache or
        // by parsing the schema.
        return SchemaToW3CVisitor.convert(serviceName, id, requiredSchemaMD(schema), xsdDateTimeRequired,
            transactionTypePolicy, targetNamespace);
    }

    /**
     * The schema's metadata, parsed when it is not cached yet.
     */
    private static SchemaMD requiredSchemaMD(Schema schema) {
        // Uses the cached metadata when present and parses only on a miss; if both give null the
        // request cannot go on, so it raises.
        SchemaMD schemaMD = schema.getSchemaMD();
        if (schemaMD == null) {
            schemaMD = schema.parseSchemaMD();
        }
        if (schemaMD == null) {
            throw LoggedException.raised(logger, "can't acquire SchemaMD for schema " + schema.getId());
        }
        return schemaMD;
    }

    private String formatDocument(Document document) {
        OutputFormat format = Dom4JHelper.createUnsafeTrimmingPrettyFormatter();
        // The declaration is dropped because this text is embedded inside the WSDL document, where
        // a second XML declaration is not allowed.
        format.setSuppressDeclaration(true);
        StringWriter outString = new StringWriter();
        XMLWriter writer = new XMLWriter(outString, format);
        try {
            writer.write(document);
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Unable to convert W3C schema to XML", e);
        }

        return outString.toString();
    }

    /**
     * Placeholder strings separate the failure cases in the returned value: a null document gives
     * "<no schema>", a root not named schema gives "<no node>", and a null attribute value gives
     * "<unknown>".
     */
    private String getTargetNamespace(Document xsdSchema) {
        String tns = "<no schema>";

        if (xsdSchema != null) {
            // Matching on local-name() accepts the schema root under any prefix, such as xs:schema
            // or xsd:schema.
            Node node = xsdSchema.selectSingleNode("/*[local-name()='schema']");
            tns = node == null ? "<no node>" : node.valueOf("@targetNamespace");

            if (tns == null) {
                tns = "<unknown>";
            }
        }

        return tns;
    }

    /**
     * Same lookup as the dom4j overload, but on the W3C DOM; an XPath failure is logged and "<no
     * node>" is returned instead of throwing.
     */
    private String getTargetNamespace(org.w3c.dom.Document xsdSchema) {
        String tns = "<no node>";

        try {
            XPath xpath = XPathFactory.newInstance().newXPath();
            // The expression is absolute, so only the document's root element can match, whatever
            // context node is passed.
            Element element = (Element) xpath.evaluate("/*[local-name()='schema']", xsdSchema.getDocumentElement(),
                XPathConstants.NODE);

            // there should be only one node, the main root
            if (element != null) {
                tns = element.getAttribute("targetNamespace");

                if (tns == null) {
                    tns = "<unknown>";
                }
            }
        } catch (XPathExpressionException e) {
            logger.error("could not determine target namespace of schema " + e.getMessage(), e);
        }

        return tns;
    }

    /**
     * Generate WSDL for an Inbound Web Service
     */
    private String getWSDLFromIws(String svcName, String schemaDir, URL baseURL) {
        try {
            IwsService_Id inSvcId = new IwsService_Id(svcName);
            IwsService svc = inSvcId.getEntity();

            WsdlDefinition wsdlDefs = new WsdlDefinition(svcName);

            if (svc == null) {
                throw LoggedException.raised(logger, "Inbound Web Service " + svcName + " does not exist.");
            }

            // The owner is the trimmed, lower-cased customization owner, for example "CM " becomes
            // "cm".
            wsdlDefs.setOwner(svc.getCustomizationOwner().trimmedValue().toLowerCase());

            IwsServiceOperations operations = svc.getOperations();

            // Target namespace for converted internal schemas: a fixed prefix, then the
            // lower-cased owner, a slash and the service name, so owner "CM " and service "Foo"
            // end in "cm/Foo".
            String tns = "http://ouaf.oracle.com/webservices/"
                    + svc.getCustomizationOwner().trimmedValue().toLowerCase() + "/" + svcName;
            // A service with no operations cannot produce a WSDL, so it is rejected before
            // anything is rendered.
            if (operations.isEmpty()) {
                throw LoggedException.raised(logger, "Inbound Web Service " + svc + " has no operations defined.");
            } else {
                Iterator<IwsServiceOperation> iter = operations.iterator();
                while (iter.hasNext()) {
                    String requestNamespace;
                    String responseNamespace;

                    IwsServiceOperation oper = iter.next();
                    WsdlDefinition.Operation operation = new WsdlDefinition.Operation(oper.fetchIdOperationName());
                    // Request and response element names start as the operation name; nothing in
                    // this path changes them later.
                    operation.setRequestName(operation.getOperation());
                    operation.setResponseName(operation.getOperation());

                    // A blank request schema file means the internal schema is used, and that
                    // requires a schema name; otherwise the operation has no schema at all and
                    // this raises.
                    if (StringUtilities.isBlankOrNull(oper.getRequestSchema())) {
                        if (oper.getSchemaName() == null) {
                            throw LoggedException.raised(logger, "Inbound Web Service " + svc + " operation "
                                    + operation.getOperation()
                                    + " has neither internal schema or W3C schema defined");
                        }
                        Schema_Id schemaId = new Schema_Id(oper.getSchemaName(), oper.getSchemaType());
                        // A blank transaction type on the operation selects the REQUIRED policy,
                        // and any set value selects NONE.
                        SchemaToW3CVisitor.TransactionTypePolicy transactionTypePolicy = oper.getTransactionType()
                                .isBlankLookupValue() ? SchemaToW3CVisitor.TransactionTypePolicy.REQUIRED
                                : SchemaToW3CVisitor.TransactionTypePolicy.NONE;
                        // Internal schemas for web services are always converted with xsd
                        // date/time formatting turned on.
                        Document schemaDoc = convertSchemaToW3c(operation.getOperation(), schemaId, true,
                            transactionTypePolicy, tns);

                        requestNamespace = getTargetNamespace(schemaDoc);
                        operation.setRequestNamespace(requestNamespace);
                        operation.setRequestSchema(formatDocument(schemaDoc));
                    } else {
                        // External schema paths are the schema directory, a slash and the
                        // configured file name, parsed with a hardened DOM builder.
                        String schemaLoc = schemaDir + "/" + oper.getRequestSchema();
                        org.w3c.dom.Document schemaDoc = readDocumentFromFile(schemaLoc);
                        String schema = formatDocument(schemaDoc);

                        requestNamespace = getTargetNamespace(schemaDoc);
                        operation.setRequestNamespace(requestNamespace);
                        operation.setRequestSchema(schema);

                        // The response schema is loaded only when its file differs from the
                        // request file; when they are equal the response namespace is left unset
                        // and taken from the request below.
                        if (!oper.getResponseSchema().equals(oper.getRequestSchema())) {
                            String schemaLoc2 = schemaDir + "/" + oper.getResponseSchema();
                            org.w3c.dom.Document schemaDoc2 = readDocumentFromFile(schemaLoc2);
                            operation.setResponseSchema(formatDocument(schemaDoc2));
                            responseNamespace = getTargetNamespace(schemaDoc2);
                            operation.setResponseNamespace(responseNamespace);
                        }
                    }

                    // Fallback for both branches: an internal schema never sets a response
                    // namespace, so request and response share one namespace.
                    if (operation.getResponseNamespace() == null) {
                        operation.setResponseNamespace(operation.getRequestNamespace());
                    }

                    // Both namespaces are registered even when they are the same value.
                    wsdlDefs.addNamespace(operation.getRequestNamespace());
                    wsdlDefs.addNamespace(operation.getResponseNamespace());

                    wsdlDefs.addOperation(operation);
                }

                // read guarantees the base URL ends with "/", so base "…/ws/" and service "Foo"
                // give "…/ws/Foo".
                wsdlDefs.setUrl(baseURL.toString() + svcName);

                String description = svcName + " version " + svc.getVersion() + ": " + svc.fetchLanguageDescription();
                // The description goes into XML text, so characters such as < and & are escaped
                // first.
                description = StringEscapeUtils.escapeXml10(description);
                wsdlDefs.setDescription(description);

                return generateWSDL(wsdlDefs);
            }
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error processing WSDL for Inbound Web Service " + svcName, e);
        }
    }

    /**
     * Generate WSDL for an XAI Page Service
     */
    private String getWSDLFromInboundPageService(String svcId, String schemaDir, URL baseURL) {
        // Stays null until the entity is found, so an error before that point reports "null" as
        // the service name.
        String svcName = null;

        try {
            XaiInService_Id inSvcId = new XaiInService_Id(svcId);
            XaiInService svc = inSvcId.getEntity();

            // Raised inside the try, so the catch below wraps it a second time.
            if (svc == null)
                throw LoggedException.raised(logger, "Inbound Web Service " + svcId + " does not exist.");

            svcName = svc.getXaiInServiceName();

            WsdlDefinition wsdlDefs = new WsdlDefinition(svcName);
            // The WSDL name gets the "_XLA" suffix, while the definition, operation and URL keep
            // the plain service name.
            wsdlDefs.setWsdlName(svcName + "_XLA");
            wsdlDefs.setOwner(svc.getCustomizationOwner().trimmedValue().toLowerCase());
            WsdlDefinition.Operation operation = new WsdlDefinition.Operation(svcName);
            operation.setRequestName(svcName);
            operation.setResponseName(svcName);
            String schemaLoc = schemaDir + "/" + svc.getRequestSchema();
            org.w3c.dom.Document schemaDoc = readDocumentFromFile(schemaLoc);
            String schema = formatDocument(schemaDoc);
            String requestNamespace = getTargetNamespace(schemaDoc);
            operation.setRequestNamespace(requestNamespace);
            operation.setRequestSchema(schema);

            // As in the web service path, a response schema identical to the request schema is not
            // read twice; its namespace is filled in by the fallback below.
            if (!svc.getResponseSchema().equals(svc.getRequestSchema())) {
                String schemaLoc2 = schemaDir + "/" + svc.getResponseSchema();
                org.w3c.dom.Document schemaDoc2 = readDocumentFromFile(schemaLoc2);
                operation.setResponseSchema(formatDocument(schemaDoc2));
                String responseNamespace = getTargetNamespace(schemaDoc2);
                operation.setResponseNamespace(responseNamespace);
            }

            if (operation.getResponseNamespace() == null) {
                operation.setResponseNamespace(operation.getRequestNamespace());
            }

            wsdlDefs.addNamespace(operation.getRequestNamespace());
            wsdlDefs.addNamespace(operation.getResponseNamespace());

            wsdlDefs.addOperation(operation);

            wsdlDefs.setUrl(baseURL.toString() + svcName);

            String description = svcName + " version " + svc.getVersion() + ": " + svc.fetchLanguageDescription();
            description = StringEscapeUtils.escapeXml10(description);
            wsdlDefs.setDescription(description);

            return generateWSDL(wsdlDefs);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error processing WSDL for Inbound Web Service " + svcName, e);
        }
    }

    /**
     * Generate WSDL for an XAI Outbound Message Profile
     */
    private String getWSDLFromOutboundMessageProfile(String extSysName, String outMsgType, String schemaDir) {
        // Example: external system "SYS" and type "ORDER" give service name "SYS_ORDER", which is
        // also the WSDL and operation name.
        String svcName = extSysName + "_" + outMsgType;

        try {
            OutboundMessageType_Id typeId = new OutboundMessageType_Id(outMsgType);
            OutboundMessageType omt = typeId.getEntity();
            // The external system name is padded on the right to 30 characters before building its
            // key, so "SYS" becomes "SYS" followed by 27 spaces.
            NotificationExternalId_Id extSysId = new NotificationExternalId_Id(
                    StringUtilities.padRight(extSysName, 30));
            NotificationExternalId extSys = extSysId.getEntity();
            // The profile key combines the type id and the external system id; only a missing
            // profile is checked here.
            OutboundMessageProfile_Id ompId = new OutboundMessageProfile_Id(typeId, extSysId);
            OutboundMessageProfile omp = ompId.getEntity();

            if (omp == null) {
                throw LoggedException.raised(logger,
                    "Outbound Message Profile " + extSys + ":" + outMsgType + " does not exist.");
            }

            // The endpoint comes from the sender contexts of the profile, not from a base URL,
            // which is why read skips URL parsing on this path.
            String url = getOutboundMessageUrl(omp);
            WsdlDefinition wsdlDefs = new WsdlDefinition(svcName);
            wsdlDefs.setWsdlName(svcName);
            wsdlDefs.setOwner(extSys.getOurNameInTheirSystem().trim().toLowerCase());

            WsdlDefinition.Operation operation = new WsdlDefinition.Operation(svcName);
            operation.setRequestName(svcName);
            operation.setResponseName(svcName);

            // The profile's date/time format decides whether generated schemas use xsd date/time
            // types.
            boolean xsdDateTimeRequired = omp.getDateTimeFormat().isXsd();

            // With no request schema file, the XSD is generated from the business object schema
            // node mapped to XML_SOURCE; that call may also rename the request element.
            if (StringUtilities.isBlankOrNull(omp.getRequestSchemaName())) {
                Document schemaDoc = generateXsdForOutboundMessageProfile(svcName, omp, xsdDateTimeRequired,
                    "XML_SOURCE", operation);
                operation.setRequestNamespace(getTargetNamespace(schemaDoc));
                operation.setRequestSchema(formatDocument(schemaDoc));
            } else {
                String schemaLoc = schemaDir + "/" + omp.getRequestSchemaName();
                org.w3c.dom.Document schemaDoc = readDocumentFromFile(schemaLoc);

                operation.setRequestNamespace(getTargetNamespace(schemaDoc));
                operation.setRequestSchema(formatDocument(schemaDoc));
            }

            // With no response schema file, a null result means no schema node maps to
            // XML_RESPONSE, so the operation is marked as having no response.
            if (StringUtilities.isBlankOrNull(omp.getResponseSchemaName())) {
                Document schemaDoc = generateXsdForOutboundMessageProfile(svcName, omp, xsdDateTimeRequired,
                    "XML_RESPONSE", operation);
                if (schemaDoc == null) {
                    operation.hasResponse(false);
                } else {
                    operation.setResponseNamespace(getTargetNamespace(schemaDoc));
                    operation.setResponseSchema(formatDocument(schemaDoc));
                }
            } else if (!omp.getResponseSchemaName().equals(omp.getRequestSchemaName())) {
                String schemaLoc = schemaDir + "/" + omp.getResponseSchemaName();
                org.w3c.dom.Document schemaDoc = readDocumentFromFile(schemaLoc);

                operation.setResponseSchema(formatDocument(schemaDoc));
                operation.setResponseNamespace(getTargetNamespace(schemaDoc));
            }

            if (operation.getResponseNamespace() == null) {
                operation.setResponseNamespace(operation.getRequestNamespace());
            }

            // Blank namespaces are skipped here, unlike the inbound paths, which register both
            // values as they are.
            if (!StringUtilities.isBlankOrNull(operation.getRequestNamespace())) {
                wsdlDefs.addNamespace(operation.getRequestNamespace());
            }

            if (!StringUtilities.isBlankOrNull(operation.getResponseNamespace())) {
                wsdlDefs.addNamespace(operation.getResponseNamespace());
            }

            wsdlDefs.addOperation(operation);

            wsdlDefs.setUrl(url);
            // The owner is set again to the literal "outbound" after the external system value was
            // set earlier.
            wsdlDefs.setOwner("outbound");

            String description = svcName + " version " + omp.getVersion() + ": " + omt.fetchLanguageDescription();
            description = StringEscapeUtils.escapeXml10(description);
            wsdlDefs.setDescription(description);

            return generateWSDL(wsdlDefs);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error processing WSDL for Inbound Web Service " + svcName, e);
        }
    }

    /**
     * Finds the first mapped schema node whose mapped service field equals fieldName and converts
     * it to an XSD. As a side effect it renames the request or response element to that node's
     * name, and it returns null when no node matches.
     */
    private static Document generateXsdForOutboundMessageProfile(String svcName, OutboundMessageProfile omp,
        boolean xsdDateTimeRequired, String fieldName, WsdlDefinition.Operation operation) {
        OutboundMessageType omt = omp.fetchIdType();
        BusinessObject bo = omt.getBusinessObject();
        Schema schema = bo.getSchema();
        SchemaMD schemaMD = requiredSchemaMD(schema);

        List<MappedSchemaNodeMD> mapped = schemaMD.getMappedChildren();

        String tns = "";
        // Namespace choice: the standard option uses a fixed prefix plus the trimmed business
        // object id, the sender namespace option uses a sender context value, and anything else
        // leaves an empty string.
        if ((omp.getNamespaceOption() != null) && (omp.getNamespaceOption().isStandard())) {
            // standard namespace is derived from the business object name
            tns = "http://ouaf.oracle.com/outbound/" + bo.getId().getTrimmedValue();
        } else if ((omp.getNamespaceOption() != null) && (omp.getNamespaceOption().isSenderNamespace())) {
            XaiSender sender = omp.fetchXaiSender();
            // Only the first context whose type is MESSAGE_NAMESPACE_URI is used; with none, the
            // namespace stays empty.
            Iterator iter = sender.getContexts().iterator();
            while (iter.hasNext()) {
                SenderContext senderContext = (SenderContext) iter.next();
                SenderContextTypeLookup contextType = senderContext.getSenderContextType();
                if ((contextType.getLookupValue() != null) && (SenderContextTypeLookup.constants.MESSAGE_NAMESPACE_URI
                        .value().equals(contextType.getLookupValue().fetchIdFieldValue()))) {
                    tns = senderContext.getContextValue();
                    break;
                }
            }
        }

        // Nodes are checked in getMappedChildren order and the first match wins; later nodes
        // mapped to the same field are ignored.
        for (MappedSchemaNodeMD msn : mapped) {
            if (msn.getMappedServiceField().equals(fieldName)) {
                if (fieldName.equals("XML_SOURCE")) {
                    operation.setRequestName(msn.getName());
                } else if (fieldName.equals("XML_RESPONSE")) {
                    operation.setResponseName(msn.getName());
                }

                return generateXsdForMappedSchemaNode(svcName, schema.getId(), msn, xsdDateTimeRequired, tns);
            }
        }

        return null;
    }

    /**
     * Nodes from outbound profiles are always converted with the NONE transaction type policy.
     */
    private static Document generateXsdForMappedSchemaNode(String svcName, Schema_Id schemaId, MappedSchemaNodeMD msn,
        boolean xsdDateTimeRequired, String targetNamespace) {
        Document schemaDoc = SchemaToW3CVisitor.convert(svcName, schemaId, msn, xsdDateTimeRequired,
            SchemaToW3CVisitor.TransactionTypePolicy.NONE, targetNamespace);

        return schemaDoc;
    }

    /**
     * Null and empty pieces are skipped, so missing contexts leave no gap or separator in the URL.
     */
    private void appendIfPopulated(StringBuffer url, String urlPiece) {
        if (StringUtilities.notEmpty(urlPiece)) {
            url.append(urlPiece);
        }
    }

    /**
     * Convert the contexts of a sender into a Map
     * 
     * @param sender
     *            The XaiSender BO to convert
     * @return mapping of context type to context value for the sender
     */
    private Map<String, String> buildContextMap(XaiSender sender) {
        XaiSenderContexts list = sender.getContexts();

        Map<String, String> contextMap = new HashMap<String, String>();
        Iterator iter = list.iterator();
        while (iter.hasNext()) {
            SenderContext context = (SenderContext) iter.next();
            String currentContextType = context.getSenderContextType().trimmedValue();
            String currentValue = context.getContextValue().trim();
            contextMap.put(currentContextType, currentValue);
        }
        return contextMap;
    }

    /**
     * Joins the HTU1 to HTU9 context values in that order with no separator: "a", a missing HTU2
     * and "b" give "ab", and a sender with none of them gives an empty string.
     */
    public String getOutboundMessageUrl(OutboundMessageProfile omp) {
        XaiSender sender = omp.fetchXaiSender();

        Map<String, String> contexts = buildContextMap(sender);
        StringBuffer url = new StringBuffer();
        // the URL is the concatenation of the populated URL contexts, in order
        appendIfPopulated(url, contexts.get("HTU1"));
        appendIfPopulated(url, contexts.get("HTU2"));
        appendIfPopulated(url, contexts.get("HTU3"));
        appendIfPopulated(url, contexts.get("HTU4"));
        appendIfPopulated(url, contexts.get("HTU5"));
        appendIfPopulated(url, contexts.get("HTU6"));
        appendIfPopulated(url, contexts.get("HTU7"));
        appendIfPopulated(url, contexts.get("HTU8"));
        appendIfPopulated(url, contexts.get("HTU9"));

        return url.toString();
    }

    /**
     * Serializes a W3C DOM through a hardened transformer, without a declaration and indented by
     * four spaces through the Xalan indent-amount property, so it can be embedded in the WSDL.
     */
    private static String formatDocument(org.w3c.dom.Document doc) throws TransformerException {
        TransformerFactory tf = TransformerFactory.newInstance();
        tf = XMLParserHelper.hardenTransformerFactory(tf);
        Transformer transformer = tf.newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");

        StreamResult result = new StreamResult(new StringWriter());
        DOMSource source = new DOMSource(doc);
        transformer.transform(source, result);

        return result.getWriter().toString();
    }

    /**
     * Report whether an element is defined in a schema file of the XSD directory
     */
    public static boolean isElementDefinedInSchema(String operation, String schemaFile) {
        String schemaDir = ApplicationProperties.getNullableProperty("com.oracle.ouaf.xsd.dir");
        if (schemaDir == null) {
            logger.error("Property com.oracle.ouaf.xsd.dir is not set, can't determine XSD directory");
            return false;
        }
        String schemaLoc = schemaDir + "/" + schemaFile;

        XmlSchemaElement decl = null;

        File file = new File(schemaLoc);
        // try-with-resources closes the stream whether or not parsing succeeds.
        try (InputStream inputStream = new FileInputStream(file)) {
            XmlSchemaCollection xmlSchemaCollection = new XmlSchemaCollection();
            XmlSchema xmlSchema = xmlSchemaCollection.read(new StreamSource(inputStream));

            decl = xmlSchema.getElementByName(operation);
        } catch (IOException e) {
            logger.error("Error reading schema " + schemaLoc, e);
        }

        if (decl == null) {
            logger.info("Could not find an element named " + operation + " in schema " + schemaLoc);
        }
        return decl != null;
    }

    /**
     * A resource under the customization path overrides the base template; any IOException there,
     * including the FileNotFoundException for a missing resource, falls back to the base template.
     */
    private String getWsdlTemplate() throws IOException {
        String template = null;
        try {
            template = readResourceToString("com/norritec/cm/xai/wsdl/cm_wsdl_template.xml");
        } catch (IOException e) {
            // if cm override not available, get base one.
            template = readResourceToString("com/norritec/base/domain/xai/wsdl/wsdl_template.xml");
        }
        return template;
    }

    /**
     * Builds the XAI WSDL by text substitution into a template instead of through Velocity. The
     * request element name is always the service name, and the response name changes only when a
     * separate response schema file exists.
     */
    private String getWSDLFromXai(XaiInService_Id svcId, String schemaDir, URL baseURL) {
        try {
            String template = getWsdlTemplate();
            String schema = "";

            Document schemaDoc = null;
            String requestNamespace = null;
            String responseNamespace = null;

            XaiInService svc = svcId.getEntity();
            String requestName = svc.getXaiInServiceName();
            String responseName = svc.getXaiInServiceName();

            String wsdl = template;

            if (StringUtilities.isBlankOrNull(svc.getRequestSchema())) {
                if (svc.getSchemaId() == null) {
                    throw LoggedException.raised(logger, "XAI Inbound Service " + svc.getXaiInServiceName()
                            + " has neither internal schema or W3C schema defined");
                }

                String serviceName = svc.getXaiInServiceName();
                // Converted internal schemas get a target namespace built from a fixed prefix, the
                // service name and ".xsd", and are converted without xsd date/time types under the
                // OPTIONAL policy.
                String targetNamespace = "http://oracle.com/" + serviceName + ".xsd";
                schemaDoc = convertSchemaToW3c(serviceName, svc.getSchemaId(), false,
                    SchemaToW3CVisitor.TransactionTypePolicy.OPTIONAL, targetNamespace);
                requestNamespace = getTargetNamespace(schemaDoc);
                schema = formatDocument(schemaDoc);
            } else {
                // File schemas are read as strict UTF-8 text, parsed with dom4j and re-serialized
                // so the embedded text is uniformly formatted and has no declaration.
                schema = getSchemaFromFile(schemaDir + "/" + svc.getRequestSchema());
                schemaDoc = Dom4JHelper.parseText(schema);
                schema = formatDocument(schemaDoc);
                requestNamespace = getTargetNamespace(schemaDoc);

                // with a shared request/response schema the response uses the request element name
                if (svc.getResponseSchema().equals(svc.getRequestSchema())) {
                    responseName = requestName;
                } else {
                    String responseSchema = getSchemaFromFile(schemaDir + "/" + svc.getResponseSchema());
                    schemaDoc = Dom4JHelper.parseText(responseSchema);
                    // The response name is the first top-level element of the response schema, and
                    // both schemas are concatenated into the single %service-schema% value.
                    responseName = getWrapperElementName(schemaDoc);
                    schema = schema + formatDocument(schemaDoc);
                    responseNamespace = getTargetNamespace(schemaDoc);
                }
            }

            // With a shared schema or an internal schema, the response namespace is never set and
            // takes the request namespace.
            if (responseNamespace == null) {
                responseNamespace = requestNamespace;
            }

            String serviceUrl = baseURL.toString() + svc.getXaiInServiceName();
            String description = svc.getXaiInServiceName() + " version " + svc.getVersion() + ": "
                    + svc.fetchLanguageDescription();
            description = StringEscapeUtils.escapeXml10(description);

            // replaceAll treats $ and \ in the replacement specially, so the schema text and
            // description are passed through quoteReplacement.
            wsdl = wsdl.replaceAll("%schema-request-namespace%", requestNamespace)
                .replaceAll("%schema-response-namespace%", responseNamespace)
                .replaceAll("%service-schema%", Matcher.quoteReplacement(schema))
                .replaceAll("%service-name%", svc.getXaiInServiceName()).replaceAll("%request-name%", requestName)
                .replaceAll("%response-name%", responseName).replaceAll("%service-url%", serviceUrl)
                .replaceAll("%service-description%", Matcher.quoteReplacement(description));

            return wsdl;
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error processing WSDL for Xai Inbound Service " + svcId, e);
        }
    }

    /**
     * Lists every XAI inbound service whose isActive flag is 'Y' as a webService element with its
     * name, its base URL plus name plus "?WSDL", and its long description.
     */
    private String getWSDLCatalog(URL baseURL) {
        Session session = SessionHolder.getSession();
        Query query = session.createQuery("from XaiInService as inSvc where inSvc.isActive = 'Y'", "get XAI catalog");
        org.dom4j.Document doc = Dom4JHelper.createDocument("wsdlCatalog");
        org.dom4j.Element catalog = doc.getRootElement();
        for (Iterator iter = query.iterate(); iter.hasNext();) {
            XaiInService svc = (XaiInService) iter.next();
            org.dom4j.Element webService = catalog.addElement("webService");
            webService.addElement("name").addText(svc.getXaiInServiceName());
            webService.addElement("overviewURL").addText(baseURL + svc.getXaiInServiceName() + "?WSDL");
            webService.addElement("description").addText(svc.fetchLanguageLongDescription());
        }

        // Unlike the schema serializer, the declaration is not suppressed, because this document
        // is returned whole rather than embedded.
        OutputFormat format = Dom4JHelper.createUnsafeTrimmingPrettyFormatter();

        StringWriter outString = new StringWriter();
        XMLWriter writer = new XMLWriter(outString, format);
        try {
            writer.write(doc);
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Unable to convert W3C schema to XML", e);
        }

        return outString.toString();
    }

    /**
     * Dispatch order: a non-blank external system selects the outbound profile. Otherwise "*" as
     * the XAI service id selects the catalog, then a non-blank web service name, then a non-blank
     * page service id, and the XAI service id is used last.
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        DataElement root = new DataElement();

        String schemaDir = header.getString(STRUCTURE.HEADER.SCHEMA_DIRECTORY);
        // Trimmed first so the trailing slash check below sees the real last character.
        String baseURLString = header.getString(STRUCTURE.HEADER.BASE_URL).trim();

        // check to see if we are generating WSDL from an Outbound Message Profile
        String externalSys = header.getString(STRUCTURE.HEADER.EXT_SYS);
        // This branch never parses or uses the base URL, because the outbound endpoint comes from
        // the sender contexts.
        if (!StringUtilities.isBlankOrNull(externalSys)) {
            String outboundMessageProfile = header.getString(STRUCTURE.HEADER.OUTMSG_TYPE_CD);

            if (logger.isDebugEnabled()) {
                logger.debug("generating wsdl for Outbound Message Profile " + externalSys + ":"
                        + outboundMessageProfile);
                logger.debug("external schemas are in " + schemaDir);
            }
            String wsdl = getWSDLFromOutboundMessageProfile(externalSys, outboundMessageProfile, schemaDir);
            root.put(STRUCTURE.WSDL, wsdl);
        } else {
            // otherwise generate WSDL for an inbound service or the catalog

            if (baseURLString.endsWith("/") == false) {
                // Appends a missing trailing slash, so base "…/ws" becomes "…/ws/" and appending
                // "Foo" gives "…/ws/Foo" rather than "…/wsFoo".
                baseURLString += "/";
            }

            URL baseURL;
            try {
                baseURL = new URL(baseURLString);
            } catch (MalformedURLException e) {
                throw LoggedException.wrap(logger, "error parsing base url " + baseURLString, e);
            }

            String iwService = header.getString(STRUCTURE.HEADER.IN_SVC_NAME);
            String xaiService = header.getString(STRUCTURE.HEADER.XAI_IN_SVC_ID);
            String pageService = header.getString(WSDLQuery_Gen.STRUCTURE.HEADER.PAGE_SERVICE_ID);
            // Checked before the other names, so "*" selects the catalog even when a web service
            // or page service is also given.
            if (xaiService.equals("*")) {
                String catalog = getWSDLCatalog(baseURL);
                root.put(STRUCTURE.WSDL, catalog);
            } else if (StringUtilities.notEmptyOrBlank(iwService)) {
                if (logger.isDebugEnabled()) {
                    logger.debug("generating wsdl for Inbound Webservice " + iwService);
                    logger.debug("external schemas are in " + schemaDir);
                    logger.debug("web services are located at " + baseURL.toString());
                }

                String wsdl = getWSDLFromIws(iwService, schemaDir, baseURL);
                root.put(STRUCTURE.WSDL, wsdl);
            } else if (StringUtilities.notEmptyOrBlank(pageService)) {
                if (logger.isDebugEnabled()) {
                    logger.debug("generating wsdl for Inbound Page Service " + pageService);
                    logger.debug("external schemas are in " + schemaDir);
                    logger.debug("web services are located at " + baseURL.toString());
                }

                String wsdl = getWSDLFromInboundPageService(pageService, schemaDir, baseURL);
                root.put(STRUCTURE.WSDL, wsdl);
            } else {
                // The id is read with header.get rather than getString and passed straight into
                // the id constructor.
                XaiInService_Id inSvcId = new XaiInService_Id(header.get(STRUCTURE.HEADER.XAI_IN_SVC_ID));

                if (logger.isDebugEnabled()) {
                    logger.debug("generating wsdl for XAI Inbound Service " + inSvcId);
                    logger.debug("external schemas are in " + schemaDir);
                    logger.debug("web services are located at " + baseURL.toString());
                }

                String wsdl = getWSDLFromXai(inSvcId, schemaDir, baseURL);
                root.put(STRUCTURE.WSDL, wsdl);
            }
        }

        return root;
    }

    /*
     * Returns the name of the first top-level element of the schema, the wrapper element that is used as the
     * response name in the WSDL definition.
     */
    String getWrapperElementName(Document doc) {
        Namespace xsd = doc.getRootElement().getNamespace();
        org.dom4j.Element service = (org.dom4j.Element) doc
                .selectSingleNode("/*[local-name()='schema' and namespace-uri()='" + xsd.getURI()
                        + "']/*[local-name()='element' and namespace-uri()='" + xsd.getURI() + "']");
        Attribute name = service.attribute("name");

        return name.getValue();
    }

    /**
     * Read the content of a file into a String even on file system with the form "X:\\"
     */
    private String readFileToString(String path) throws FileNotFoundException, IOException {
        // Removes one leading slash or backslash in front of a drive letter before normalizing, so
        // "/C:/xsd/a.xsd" becomes "C:/xsd/a.xsd", while "/opt/xsd/a.xsd" is left as it is.
        Path file = Paths.get(path.replaceFirst("^[/\\\\](.:[/\\\\])", "$1")).normalize();

        FileInputStream fis = new FileInputStream(file.toFile());
        try {
            // The buffer is sized from available() and filled by a single read call before
            // decoding.
            int fileSize = fis.available();
            byte[] chars = new byte[fileSize];
            fis.read(chars);

            CharsetDecoder cs = Charset.forName("UTF-8").newDecoder();
            // REPORT makes malformed or unmappable input throw a CharacterCodingException, which
            // is an IOException, instead of being silently replaced.
            CharBuffer buff = cs.onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(chars));
            String content = buff.toString();

            return content;
        } finally {
            // Closed in finally so the stream is released even when decoding fails.
            fis.close();
        }
    }

    private org.w3c.dom.Document readDocumentFromFile(String path)
            throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // The hardening helper configures the factory before any builder is created, so every
        // parse here uses it.
        dbFactory = XMLParserHelper.hardenDocumentBuilderFactory(dbFactory);

        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        // DocumentBuilder.parse(String) treats its argument as a URI, so the schema directory path
        // is resolved by the parser.
        org.w3c.dom.Document doc = dBuilder.parse(path);

        return doc;
    }

    /**
     * Loads a class path resource as text, throwing FileNotFoundException when it is absent, which
     * is the signal getWsdlTemplate uses to fall back to the base template.
     */
    private String readResourceToString(String resource) throws IOException {
        InputStream is = ClassUtils.getClassLoader().getResourceAsStream(resource);
        if (is == null) {
            throw new FileNotFoundException("can't locate resource '" + resource + "'");
        }
        // InputStreamReader without a charset uses the platform default encoding.
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        try {
            StringBuilder builder = new StringBuilder();
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                // Each line is re-terminated with "\n", so the result always ends with a newline
                // and any original CRLF endings become LF.
                builder.append(inputLine);
                builder.append("\n");
            }

            return builder.toString();
        } finally {
            in.close();
        }
    }

    /**
     * Render the WSDL definition through the Velocity template
     */
    private String generateWSDL(WsdlDefinition wsdlDefs) {
        String wsdl = null;

        // A new engine is initialized on every call; no engine is cached between renders.
        VelocityEngine ve = initVelocity();

        try {
            Template template = ve.getTemplate("com/norritec/base/domain/xai/wsdl/wsdl.vm");

            VelocityContext context = new VelocityContext();
            context.put("service", wsdlDefs);

            StringWriter writer = new StringWriter();
            template.merge(context, writer);

            wsdl = writer.toString();
        } catch (ResourceNotFoundException e) {
            throw LoggedException.wrap("Resource not found while generating WSDL for " + wsdlDefs.getName(), e);
        } catch (ParseErrorException e) {
            throw LoggedException.wrap("Parse error while generating WSDL for " + wsdlDefs.getName(), e);
        } catch (MethodInvocationException e) {
            throw LoggedException.wrap("Error Invoking method while generating WSDL for " + wsdlDefs.getName(), e);
        } catch (Exception e) {
            throw LoggedException.wrap("Error generating WSDL for " + wsdlDefs.getName(), e);
        }

        return wsdl;
    }

    /**
     * Synchronized and static, so engine setup is serialized across all threads and instances even
     * though each call returns its own engine.
     */
    private synchronized static VelocityEngine initVelocity() {
        VelocityEngine ve = new VelocityEngine();

        try {
            // The helper is passed the engine and the OUAF Velocity logger, and its initialize
            // call must run before the template is requested.
            VelocityHelper velocityHelper = new VelocityHelper(ve, OuafVelocityLogger.getLogger(), false);
            velocityHelper.initialize();

            return ve;
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Unexpected Exception initializing Velocity", e);
        }
    }
}
