package com.oracle.ouaf.ws;

import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.web.SchemaViewService_Gen;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Defines an inbound web service.
 */
public class IwsServiceDefinition {

    /** Standard logger for class. */
    private static final Logger logger = LoggerFactory.getLogger(IwsServiceDefinition.class);

    /** Keys for retrieving Schema from service. */
    private static final String KEY1 = SchemaViewService_Gen.STRUCTURE.HEADER.KEY1.getName();
    /**
     * The header key names come from the generated SchemaViewService structure, so they follow
     * that service's definition.
     */
    private static final String KEY2 = SchemaViewService_Gen.STRUCTURE.HEADER.KEY2.getName();
    private static final String SCHEMA_VIEW_TYPE = SchemaViewService_Gen.STRUCTURE.HEADER.SCHEMA_VIEW_TYPE
            .getName();
    private static final String F1_SCHEMA_DOC = SchemaViewService_Gen.STRUCTURE.F1_SCHEMA_DOC.getName();
    private static final String F1XS = "F1XS";
    /**
     * Read below through readSystem with a system request context, not the caller's context.
     */
    private static final String SCHEMA_VIEW_SERVICE = "SchemaViewService";

    /** True if the service is activated. */
    private Boolean active;

    /** True if debugging is requested for this service. */
    private Boolean debugging;

    /** True if tracing is requested for this service. */
    private Boolean tracing;

    /** Name of the iws. */
    private String serviceName;

    /** Operations for the service. */
    private Map<String, Operation> operations;

    /**
     * Describes the operations.
     */
    public static class Operation {

        /** Name of the operation. */
        private String operationName;

        /** Type of the schema. */
        private SchemaType schemaType;

        /** Name of the schema. */
        private String schemaName;

        /** Name of the request schema. */
        private String requestSchema;

        /** Name of the response schema. */
        private String responseSchema;

        /** Name of the XSL used for processing the request XML. */
        private String requestXSL;

        /** Name of the XSL used for processing the response XML. */
        private String responseXSL;

        /** Transaction type for BO messages. */
        private String transactionType;

        /** Schema */
        private Document businessSchema;

        /**
         * Constructor with all the attributes.
         * 
         * @param the
         *            operation name.
         * @param the
         *            schema type flag.
         * @param the
         *            schema name.
         * @param the
         *            request schema name.
         * @param the
         *            response schema name.
         * @param the
         *            request XSL name.
         * @param the
         *            response XSL name.
         * @param the
         *            transaction type flag.
         */
        public Operation(final String name, final String schemaType, final String schemaName,
                final String requestSchema, final String responseSchema, final String requestXSL,
                final String responseXSL, final String transactionType) {

            this.operationName = name;
            // Enum.valueOf needs the flag to match a constant name exactly, including case. An
            // unknown flag throws IllegalArgumentException and a null flag throws
            // NullPointerException, so the whole service definition fails to build.
            this.schemaType = SchemaType.valueOf(SchemaType.class, schemaType);
            this.schemaName = schemaName;
            this.requestSchema = requestSchema;
            this.responseSchema = responseSchema;
            this.requestXSL = requestXSL;
            this.responseXSL = responseXSL;
            this.transactionType = transactionType;

            // Lazy loaded on first access
            this.businessSchema = null;
        }

        /**
         * Returns the operation name.
         * 
         * @return the operation name.
         */
        public String getOperationName() {
            return this.operationName;
        }

        /**
         * Returns the schema type.
         * 
         * @return the schema type.
         */
        public SchemaType getSchemaType() {
            return this.schemaType;
        }

        /**
         * Returns the schema name.
         * 
         * @return the schema name.
         */
        public String getSchemaName() {
            return this.schemaName;
        }

        /**
         * Returns the request schema name.
         * 
         * @return the request schema name.
         */
        public String getRequestSchema() {
            return this.requestSchema;
        }

        /**
         * Returns the response schema name.
         * 
         * @return the response schema name.
         */
        public String getResponseSchema() {
            return this.responseSchema;
        }

        /**
         * Returns the request XSL name.
         * 
         * @return the request XSL name.
         */
        public String getRequestXSL() {
            return this.requestXSL;
        }

        /**
         * Returns the response XSL name.
         * 
         * @return the response XSL name.
         */
        public String getResponseXSL() {
            return this.responseXSL;
        }

        /**
         * Returns the transaction type.
         * 
         * @return the transaction type.
         */
        public String getTransactionType() {
            return this.transactionType;
        }

        /**
         * Returns the business schema.
         * 
         * @return the business schema.
         */
        public Document getBusinessSchema() {
            // The parsed schema is cached on the operation. On a parse failure nothing is stored,
            // so the next call fetches and parses it again.
            if (this.businessSchema == null) {
                String schema = retrieveBusinessSchema();
                DocumentBuilderFactory builderFactory = XMLParserHelper.getDocumentBuilderFactory();
                // The schema text is turned into UTF-8 bytes because the document builder parses
                // from a byte stream.
                InputStream stream = new ByteArrayInputStream(schema.getBytes(Charset.forName("UTF-8")));
                try {
                    businessSchema = builderFactory.newDocumentBuilder().parse(stream);
                } catch (Exception e) {
                    // The ApplicationError carries only the message, so the parse exception is
                    // kept by logging it here.
                    ServerMessage sm = new ServerMessage();
                    sm.setMessageText("Cannot parse " + schemaName + " schema");
                    logger.error(sm.getMessageText(), e);
                    throw new ApplicationError(sm);
                }
            }

            return this.businessSchema;
        }

        /**
         * Calls the service to retrieve the schema.
         * 
         * @return the schema
         */
        private String retrieveBusinessSchema() {

            // Build header
            IPageHeader header = new PageHeader();
            header.put(SCHEMA_VIEW_TYPE, F1XS);
            header.put(KEY1, schemaName);
            // KEY2 takes the schema type's value, not its enum constant name, which is what the
            // constructor matched the flag against.
            header.put(KEY2, schemaType.getValue());

            // Get schema
            IRequestContext context = RequestContext.buildSystemRequestContext();
            IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
            // readSystem uses the system request context built just above, so the fetch does not
            // depend on the inbound caller's user.
            IPageBody body = serviceDispatcher.readSystem(SCHEMA_VIEW_SERVICE, header, context);

            // Return schema document
            return body.getString(F1_SCHEMA_DOC);
        }
    }

    /**
     * Constructor for the service definition.
     * 
     * @param the
     *            page body.
     */
    public IwsServiceDefinition(final IPageBody pageBody) {

        serviceName = pageBody.getString("IN_SVC_NAME");
        tracing = pageBody.getBoolean("TRACE_SW");
        debugging = pageBody.getBoolean("DEBUG_SW");
        active = pageBody.getBoolean("ACTIVE_SW");
        // Hashtable rejects null keys and values, so an operation row with no name throws here.
        operations = new Hashtable<String, Operation>();

        final IItemList<? extends IListBody> operationsList = pageBody.getList("OPERATIONS");
        for (final IListBody operation : operationsList.getListBodies()) {
            Operation oper = new Operation(operation.getString("OPERATION_NAME"), operation
                    .getString("SCHEMA_TYPE_FLG"), operation.getString("SCHEMA_NAME"), operation
                    .getString("REQUEST_SCHEMA"), operation.getString("RESPONSE_SCHEMA"), operation
                    .getString("REQUEST_XSL"), operation.getString("RESPONSE_XSL"), operation
                    .getString("TRANS_TYPE_FLG"));

            // When two rows share an operation name, the later row replaces the earlier one.
            operations.put(oper.getOperationName(), oper);
        }
    }

    /**
     * Returns the service name.
     * 
     * @return the service name.
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * Returns if the service is activated.
     * 
     * @return true if the service is activated, false otherwise.
     */
    public Boolean isActive() {
        return active;
    }

    /**
     * Returns if the service has debugging requested.
     * 
     * @return the service debugging flag.
     */
    public Boolean isDebugging() {
        return debugging;
    }

    /**
     * Returns if the service has tracing requested.
     * 
     * @return the service tracing flag.
     */
    public Boolean isTracing() {
        return tracing;
    }

    /**
     * Returns the operation with the given name.
     * 
     * @param the
     *            operation name.
     * @return the operation or null if not found.
     */
    public Operation getOperation(String operation) {
        // Hashtable.get throws NullPointerException for a null name instead of returning null.
        return operations.get(operation);
    }

    /**
     * Pretty printing of a service definition.
     * 
     * @return a string describing a service definition.
     */
    public String toString() {

        final StringBuilder sb = new StringBuilder();
        sb.append("<IwsServiceDefinition>\n");
        sb.append("<serviceName>" + serviceName + "</serviceName>\n");
        sb.append("<active>" + active + "</active>\n");
        sb.append("<debugging>" + debugging + "</debugging>\n");
        sb.append("<tracing>" + tracing + "</tracing>\n");
        sb.append("<operations>\n");
        // Hashtable gives no iteration order, so operations may print in any order.
        for (Operation operation : operations.values()) {
            sb.append("  <operation name=\"" + operation.getOperationName() + "\">");
            sb.append("    <transactionType>" + operation.getTransactionType() + "</transactionType>\n");
            sb.append("    <requestXSL>" + operation.getRequestXSL() + "</requestXSL>\n");
            sb.append("    <requestSchema>" + operation.getRequestSchema() + "</requestSchema>\n");
            sb.append("    <responseSchema>" + operation.getResponseSchema() + "</responseSchema>\n");
            sb.append("    <responseXSL>" + operation.getResponseXSL() + "</responseXSL>\n");
            sb.append("    <schemaName>" + operation.getSchemaName() + "</schemaName>\n");
            sb.append("    <schemaType>" + operation.getSchemaType() + "</schemaType>\n");
            sb.append("  </operation>");
        }
        sb.append("</operations>");
        sb.append("</IwsServiceDefinition>\n");

        return sb.toString();
    }
}
