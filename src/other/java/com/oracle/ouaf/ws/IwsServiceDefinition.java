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

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Implements the WS service definition.
 */
public class IwsServiceDefinition {

  private static final String KEY1 = SchemaViewService_Gen.STRUCTURE.HEADER.KEY1.getName();
  private static final String KEY2 = SchemaViewService_Gen.STRUCTURE.HEADER.KEY2.getName();
  private static final String SCHEMA_VIEW_TYPE = SchemaViewService_Gen.STRUCTURE.HEADER.SCHEMA_VIEW_TYPE.getName();
  private static final String F1_SCHEMA_DOC = SchemaViewService_Gen.STRUCTURE.F1_SCHEMA_DOC.getName();
  private static final String F1XS = "F1XS";
  private static final String SCHEMA_VIEW_SERVICE = "SchemaViewService";
  private Boolean active;
  private Boolean debugging;
  private Boolean postError;
  private Boolean tracing;
  private String serviceName;
  private Map<String, Operation> operations;

  public IwsServiceDefinition(IPageBody pageBody) {
    serviceName = pageBody.getString("IN_SVC_NAME");
    tracing = pageBody.getBoolean("TRACE_SW");
    debugging = pageBody.getBoolean("DEBUG_SW");
    active = pageBody.getBoolean("ACTIVE_SW");
    postError = pageBody.getBoolean("POST_ERROR_SW");
    // Keyed by operation name. If two rows share a name, the later one replaces the earlier. A
    // null name or operation would make Hashtable throw NullPointerException.
    operations = new Hashtable<String, Operation>();
    IItemList<? extends IListBody> operationsList = pageBody.getList("OPERATIONS");
    for (IListBody operation : operationsList.getListBodies()) {
      IwsServiceDefinition.Operation oper =
          new Operation(operation.getString("OPERATION_NAME"), operation.getString("SCHEMA_TYPE_FLG"),
              operation.getString("SCHEMA_NAME"), operation.getString("REQUEST_SCHEMA"),
              operation.getString("RESPONSE_SCHEMA"), operation.getString("REQUEST_XSL"),
              operation.getString("RESPONSE_XSL"), operation.getString("TRANS_TYPE_FLG"));
      operations.put(oper.getOperationName(), oper);
    }
  }

  /**
   * This is an inner, non-static class, so each Operation is created through its owning
   * IwsServiceDefinition.
   */
  public class Operation {
    private String operationName;
    private SchemaType schemaType;
    private String schemaName;
    private String requestSchema;
    private String responseSchema;
    private String requestXSL;
    private String responseXSL;
    private String transactionType;
    private Document businessSchema;

    /**
     * Constructor for a web service operation
     * 
     * @param name operation name
     * @param schemaType service schema type
     * @param schemaName name of the schema
     * @param requestSchema name of the request schema
     * @param responseSchema name of the response schema
     * @param requestXSL name of the request XSL to apply
     * @param responseXSL name of the response XSL to apply
     * @param transactionType business transaction type
     */
    public Operation(String name, String schemaType, String schemaName, String requestSchema, String responseSchema,
        String requestXSL, String responseXSL, String transactionType) {
      operationName = name;
      // The flag must match a SchemaType constant name exactly. Any other value throws
      // IllegalArgumentException, and null throws NullPointerException, which aborts building the
      // whole service definition.
      this.schemaType = SchemaType.valueOf(SchemaType.class, schemaType);
      this.schemaName = schemaName;
      this.requestSchema = requestSchema;
      this.responseSchema = responseSchema;
      this.requestXSL = requestXSL;
      this.responseXSL = responseXSL;
      this.transactionType = transactionType;
      // Left null so that getBusinessSchema can load it lazily.
      businessSchema = null;
    }

    /**
     * Get the operation name.
     * 
     * @return String
     */
    public String getOperationName() {
      return operationName;
    }

    /**
     * Get the schema type for the service.
     * 
     * @return SchemaType
     */
    public SchemaType getSchemaType() {
      return schemaType;
    }

    /**
     * Get the schema name for the service.
     * 
     * @return String
     */
    public String getSchemaName() {
      return schemaName;
    }

    /**
     * Get the request schema for the service.
     * 
     * @return String
     */
    public String getRequestSchema() {
      return requestSchema;
    }

    /**
     * Get the response schema for the service.
     * 
     * @return String
     */
    public String getResponseSchema() {
      return responseSchema;
    }

    /**
     * Get the request XSL for the service.
     * 
     * @return String
     */
    public String getRequestXSL() {
      return requestXSL;
    }

    /**
     * Get the response XSL for the service.
     * 
     * @return String
     */
    public String getResponseXSL() {
      return responseXSL;
    }

    /**
     * Get the transaction type for the service.
     * 
     * @return String
     */
    public String getTransactionType() {
      return transactionType;
    }

    /**
     * Get the business schema for the service.
     * 
     * @return Document - the business schema
     */
    public Document getBusinessSchema() {
      // The schema is fetched and parsed on the first call only. Later calls return the same
      // cached Document for this Operation.
      if (businessSchema == null) {
        String schema = retrieveBusinessSchema();
        DocumentBuilderFactory builderFactory = XMLParserHelper.getDocumentBuilderFactory();
        InputStream stream = new ByteArrayInputStream(schema.getBytes());
        // This must be set before newDocumentBuilder(), because factory settings apply only to
        // builders created afterwards.
        builderFactory.setNamespaceAware(true);
        try {
          businessSchema = builderFactory.newDocumentBuilder().parse(stream);
        } catch (Exception e) {
          ServerMessage sm = new ServerMessage();
          sm.setMessageText("Cannot parse " + schemaName + " schema");
          throw new ApplicationError(sm);
        }
      }
      return businessSchema;
    }

    /**
     * Retrieve the business schema for the service.
     * 
     * @return String
     */
    private String retrieveBusinessSchema() {
      IPageHeader header = new PageHeader();
      // The lookup key is view type F1XS, with KEY1 set to the schema name and KEY2 set to the
      // schema type value.
      header.put(IwsServiceDefinition.SCHEMA_VIEW_TYPE, F1XS);
      header.put(IwsServiceDefinition.KEY1, schemaName);
      header.put(IwsServiceDefinition.KEY2, schemaType.getValue());

      // This runs under a system request context, not the caller's, so the schema read does not
      // depend on the requesting user.
      IRequestContext context = RequestContext.buildSystemRequestContext();

      IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();

      IPageBody body = serviceDispatcher.readSystem(SCHEMA_VIEW_SERVICE, header, context);

      return body.getString(F1_SCHEMA_DOC);
    }
  }

  /**
   * Get the service name.
   * 
   * @return String
   */
  public String getServiceName() {
    return serviceName;
  }

  /**
   * Get the active flag for the service definition. Used to determine if the service is active.
   * 
   * @return Boolean - the active flag
   */
  public Boolean isActive() {
    return active;
  }

  /**
   * Get the debugging flag for the service definition.
   * 
   * @return Boolean - the debugging flag
   */
  public Boolean isDebugging() {
    return debugging;
  }

  /**
   * Get the post error flag for the service definition.
   * 
   * @return Boolean - the post error flag
   */
  public Boolean isPostError() {
    return postError;
  }

  /**
   * Get the tracing flag for the service definition.
   * 
   * @return Boolean
   */
  public Boolean isTracing() {
    return tracing;
  }

  /**
   * Get an operation from the service definition.
   * 
   * @param operation name of the operation
   * @return Operation the operation definition
   */
  public Operation getOperation(String operation) {
    // Returns null for an operation name the service does not define.
    return operations.get(operation);
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("<IwsServiceDefinition>\n");
    sb.append("<serviceName>" + serviceName + "</serviceName>\n");
    sb.append("<active>" + active + "</active>\n");
    sb.append("<debugging>" + debugging + "</debugging>\n");
    sb.append("<postError>" + postError + "</postError>\n");
    sb.append("<tracing>" + tracing + "</tracing>\n");
    sb.append("<operations>\n");
    // Hashtable iteration order is unspecified, so operations may appear in any order.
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
