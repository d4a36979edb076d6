package com.oracle.ouaf.ws;

import com.oracle.ouaf.ws.format.FormatConverter;
import com.oracle.ouaf.ws.utils.xml.Converter;
import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.RequestContext;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * this class manages the actual service.
 */
public abstract class RemoteService {

  private static final Logger logger = LoggerFactory.getLogger(RemoteService.class);

  private static final Set<String> SUPER_USERS = new HashSet<String>();

  private static boolean globalTracing;

  /**
   * Enable tracing globally
   * 
   * @param tracing
   */
  public synchronized static void setGlobalTracing(boolean tracing) {
    globalTracing = tracing;
  }

  /**
   * globalTracing accessor
   * 
   * @return boolean
   */
  private static boolean isGlobalTracing() {
    return globalTracing;
  }

  /**
   * Tracing from the request context.
   * 
   * @return boolean
   */
  private boolean isOnDemandTracing() {
    // Reads the per-request trace flag, so setRemoteServiceContext must have been called first.
    return remoteServiceContext.isTrace();
  }

  /**
   * Get the names of superuser accounts.
   * 
   * @return Set
   */
  public static Set<String> getSuperusers() {
    synchronized (SUPER_USERS) {
      return SUPER_USERS;
    }
  }

  /**
   * Check if the user is a superuser account.
   * 
   * @param name
   * @return boolean
   */
  public static boolean isSuperuser(String name) {
    return SUPER_USERS.contains(name);
  }

  private RemoteServiceContext remoteServiceContext;

  private RequestDocumentContext requestDocumentContext;

  private IwsServiceDefinition serviceDefinition;

  /**
   * Get the service definition.
   * 
   * @return IwsServiceDefinition
   */
  protected IwsServiceDefinition getServiceDefinition() {
    return serviceDefinition;
  }

  /**
   * Execute the request document.
   * 
   * @param request Document
   * @param operationName
   * @return Document the response
   */
  protected Document executeRequest(final Document request, final String operationName) throws Exception {
    IwsServiceDefinition.Operation operation = serviceDefinition.getOperation(operationName);
    // The context is built from the incoming document before any XSL is applied. This lets its
    // namespace and transaction type reflect what the caller sent. executeBO later reads the
    // transaction type from this field.
    requestDocumentContext = new RequestDocumentContext(request);
    requestDocumentContext.setTransactionType(operation);

    // The request pipeline runs in this order: request XSL, then prefix removal when the caller
    // used a namespace, then conversion to internal formats against the business schema.
    Document convertedRequest = processRequestDocument(operation, request);

    String payload = Converter.getStringfromW3C(convertedRequest);
    String result = callEJB(operation, payload);
    Document reponse = Converter.getW3CfromString(result);
    // Response processing mirrors the request steps in reverse. Formats are converted back, nodes
    // are reordered to the schema, the caller's namespace is restored, and the response XSL is
    // applied last.
    Document convertedResponse = processResponseDocument(operation, reponse);
    return convertedResponse;
  }

  /**
   * Process the request document, applying the request xsl, removing prefixes and converting the elements to internal
   * formats.
   * 
   * @param operation
   * @param document Document
   * @return Document
   */
  private Document processRequestDocument(IwsServiceDefinition.Operation operation, Document document)
      throws Exception {
    Document result = null;
    String xslFileName = operation.getRequestXSL();
    if (StringUtilities.notEmptyOrBlank(xslFileName)) {
      result = FormatConverter.applyXSL(xslFileName, document).getOwnerDocument();
    } else {
      result = document;
    }

    // Prefixes are stripped only when the incoming document carried a namespace URI, and it is
    // restored on the response under the same condition.
    if (requestDocumentContext.getDocNsUri() != null) {
      result = FormatConverter.removePrefixes(result).getOwnerDocument();
    }

    Document schema = operation.getBusinessSchema();
    FormatConverter.convertElementsToInternalFormats(result, schema);
    return result;
  }

  /**
   * Process the reponse document.
   * 
   * @param document Document
   * @param operation
   * @return Document
   */
  private Document processResponseDocument(IwsServiceDefinition.Operation operation, Document document)
      throws Exception {
    Document schema = operation.getBusinessSchema();
    FormatConverter.convertElementsFromInternalFormats(document, schema);
    // Reordering uses the business schema, so the element order in the reply follows the schema
    // rather than the order the service produced.
    FormatConverter.reorderNodes(document, schema);
    if (requestDocumentContext.getDocNsUri() != null) {
      FormatConverter.setNamespace(document, requestDocumentContext.getDocNsUri());
    }

    String xslFileName = operation.getResponseXSL();
    if (StringUtilities.notEmptyOrBlank(xslFileName)) {
      return FormatConverter.applyXSL(xslFileName, document).getOwnerDocument();
    } else {
      return document;
    }
  }

  /**
   * Dispatch the payload to the operation's business object, business service or service script.
   * 
   * @param operation
   * @param payload
   * @return reponse document
   */
  private String callEJB(IwsServiceDefinition.Operation operation, String payload) {

    String response = null;
    // Every dispatch in this class passes true, so security is checked on every call.
    boolean checkSecurity = true;

    RequestContext requestContext = remoteServiceContext.createRequestContext();
    try {

      // Only F1BO, F1BS and F1SC are dispatched. Any other schema type raises "not implemented as
      // webservice".
      switch (operation.getSchemaType()) {
      case F1BO:
        response = executeBO(operation, payload, requestContext, checkSecurity);
        break;
      case F1BS:
        response = executeBS(operation, payload, requestContext, checkSecurity);
        break;
      case F1SC:
        response = executeSS(operation, payload, requestContext, checkSecurity);
        break;
      default:
        ServerMessage sm = new ServerMessage();
        sm.setMessageText("Inbound service '" + serviceDefinition.getServiceName() + "' not implemented as webservice");
        throw new ApplicationError(sm);

      }
    } finally {
      // The diagnostic context is cleared even when the dispatch throws.
      requestContext.clearDiagnosticContext();
    }

    // A null or blank result is replaced with an empty element named after the operation, so the
    // reply still parses as XML. For example, operation "getAccount" gives "<getAccount/>".
    if ((response == null) || (response.trim().equals(""))) {
      response = "<" + operation.getOperationName() + "/>";
    }
    return response;
  }

  /**
   * Call the business service using ServiceDispatcher.
   * 
   * @param operation
   * @param payload - document payload
   * @param requestContext - context
   * @param checkSecurity
   * @return response document
   */
  private String executeBS(IwsServiceDefinition.Operation operation, String payload, IRequestContext requestContext,
      boolean checkSecurity) {

    // Unlike executeSS, the payload comes before the schema name in this call.
    String response = ServiceDispatcherFactory.getServiceDispatcher().executeBS(payload, operation.getSchemaName(),
        requestContext, checkSecurity);

    return response;
  }

  /**
   * Call the script service using ServiceDispatcher.
   * 
   * @param operation
   * @param payload - document payload
   * @param requestContext - context
   * @param checkSecurity
   * @return response document
   */
  private String executeSS(IwsServiceDefinition.Operation operation, String payload, IRequestContext requestContext,
      boolean checkSecurity) {
    String response = ServiceDispatcherFactory.getServiceDispatcher().executeSS(operation.getSchemaName(), payload,
        requestContext, checkSecurity);
    return response;
  }

  /**
   * Call the bussines object using ServiceDispatcher.
   * 
   * @param operation
   * @param payload - document payload
   * @param requestContext - context
   * @param checkSecurity
   * @return response document
   */
  private String executeBO(IwsServiceDefinition.Operation operation, String payload, IRequestContext requestContext,
      boolean checkSecurity) {

    // Only business object calls use the transaction type. An unmapped type is rejected before any
    // dispatch.
    BusinessObjectAction action = getBusinessObjectAction(requestDocumentContext.getTransactionType());
    if (action == null) {
      ServerMessage sm = new ServerMessage();
      sm.setMessageText("Invalid business object action: '" + requestDocumentContext.getTransactionType() + "'");
      throw new ApplicationError(sm);
    }

    String response = ServiceDispatcherFactory.getServiceDispatcher().executeBO(payload, operation.getSchemaName(),
        action, requestContext, checkSecurity);

    return response;
  }

  private static Map<String, BusinessObjectAction> mapper = null;

  static {
    // These four short codes are checked first, so "DELT" gives DELETE and "UPDT" gives UPDATE.
    // Any other code falls through to BusinessObjectAction.getMappedAction.
    mapper = new HashMap<String, BusinessObjectAction>();
    mapper.put("READ", BusinessObjectAction.READ);
    mapper.put("ADD", BusinessObjectAction.ADD);
    mapper.put("DELT", BusinessObjectAction.DELETE);
    mapper.put("UPDT", BusinessObjectAction.UPDATE);
  }

  /**
   * Map a transaction type to a business object action.
   * 
   * @param transType
   * @return BusinessObjectAction
   */
  private BusinessObjectAction getBusinessObjectAction(String transType) {
    BusinessObjectAction action = mapper.get(transType);
    // When neither the table nor getMappedAction recognises the type, null is returned, and
    // executeBO turns that into an error.
    if (action == null) {
      action = BusinessObjectAction.getMappedAction(transType);
    }
    return action;
  }

  /**
   * Set the service definition given the name.
   * 
   * @param serviceName
   */
  protected void buildServiceDefinition(String serviceName) {

    logger.debug("--service---" + serviceName);
    // Served from the shared repository cache, so an instance holds the same object that other
    // requests use.
    serviceDefinition = IwsServiceRepository.getServiceDefinition(serviceName);
    if (serviceDefinition == null) {
      ServerMessage sm = new ServerMessage();
      sm.setMessageText("Inbound service " + serviceName + " not implemented");
      throw new ApplicationError(sm);
    } else {
      // isActive() is unboxed here, and an inactive service is rejected before any request is
      // processed.
      if (!serviceDefinition.isActive()) {
        ServerMessage sm = new ServerMessage();
        sm.setMessageText("Inbound service " + serviceName + " is not active");
        throw new ApplicationError(sm);
      }
    }
  }

  /**
   * Check to see if tracing should be enabled for service.
   * 
   * @return boolean
   */
  protected boolean shouldTrace() {
    // Tracing is on when any one source asks for it. A service whose definition has not been
    // loaded yet is always traced.
    return isGlobalTracing() || isOnDemandTracing() || getServiceDefinition() == null
        || getServiceDefinition().isTracing();
  }

  /**
   * Return the RemoteServiceContext.
   * 
   * @return RemoteServiceContext
   */
  protected RemoteServiceContext getRemoteServiceContext() {
    return remoteServiceContext;
  }

  /**
   * Set the RemoteServiceContext.
   * 
   * @param remoteServiceContext RemoteServiceContext
   */
  protected void setRemoteServiceContext(RemoteServiceContext remoteServiceContext) {
    this.remoteServiceContext = remoteServiceContext;
  }
}
