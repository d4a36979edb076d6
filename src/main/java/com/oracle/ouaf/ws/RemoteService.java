package com.oracle.ouaf.ws;

import com.oracle.ouaf.ws.IwsServiceDefinition.Operation;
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

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Abstract base class for all inbound iws services.
 */
public abstract class RemoteService {

    /** Standard logger for class. */
    private static final Logger logger = LoggerFactory.getLogger(RemoteService.class);

    /** list of authorized super users */
    private static final Set<String> SUPER_USERS = new HashSet<String>();

    /** defines if tracing is globally activated or not */
    private static boolean globalTracing;

    /** contextual data at the level of the remote service */
    private RemoteServiceContext remoteServiceContext;

    /** contextual data at the level of the document */
    private RequestDocumentContext requestDocumentContext;

    /** information on the service to be invoked */
    private IwsServiceDefinition serviceDefinition;

    /**
     * Set the global tracing flag for all remote services.
     * 
     * @param globalTracing
     *            The globalTracing flag.
     */
    public static synchronized void setGlobalTracing(final boolean globalTracing) {
        // Applies to every RemoteService instance and is checked first in shouldTrace.
        RemoteService.globalTracing = globalTracing;
    }

    /**
     * Returns the global tracing flag for all remote services.
     * 
     * @return true or false, indicating whether inbound web services should be traced.
     */
    private static boolean isGlobalTracing() {
        return globalTracing;
    }

    /**
     * Return the on-demand tracing flag.
     * 
     * @return true or false, indicating whether this request should be traced.
     */
    private boolean isOnDemandTracing() {
        // Requires setRsContext to have been called; a null context throws here.
        return remoteServiceContext.isTrace();
    }

    /**
     * Returns the list of authorized super users.
     * 
     * @return the list of super users.
     */
    public static Set<String> getSuperusers() {
        // Returns the shared set itself, not a copy. Names added through it are seen by
        // isSuperuser, and the lock covers only the return.
        synchronized (SUPER_USERS) {
            return SUPER_USERS;
        }
    }

    /**
     * Are we a superuser?
     * 
     * @param name
     *            The name of the superuser to test.
     * @return True, if this is the name of a superuser.
     */
    public static boolean isSuperuser(final String name) {
        // Exact, case-sensitive match on the set's contents.
        return SUPER_USERS.contains(name);
    }

    /**
     * Returns the service definition.
     * 
     * @return the service definition.
     */
    protected IwsServiceDefinition getServiceDefinition() {
        return this.serviceDefinition;
    }

    /**
     * Executes a request.
     * 
     * @param a
     *            document.
     * @param an
     *            operation name;
     * @param fast
     *            flag passed on to the request document context.
     * @return a document.
     * @throws an
     *             Exception.
     */
    protected Document executeRequest(final Document request, final String operationName, final boolean fast)
            throws Exception {

        // Build the context of the document
        final Operation operation = this.serviceDefinition.getOperation(operationName);
        // An unknown operation is rejected before any document context is created or any transform
        // runs.
        if (operation == null) {
            final ServerMessage sm = new ServerMessage();
            sm.setMessageText("Invalid operation name '" + operationName + "'");
            throw new ApplicationError(sm);
        }

        // Replaces any context given through setRdContext. Because this per-request state is held
        // in a field, one instance serves one request at a time.
        this.requestDocumentContext = new RequestDocumentContext(request, fast);
        // Must come before callEJB, because executeBO reads the business action derived from this
        // transaction type.
        this.requestDocumentContext.setTransactionType(operation);

        // Apply the XSL on the request document
        final String payload = processRequestDocument(operation, request);

        // Call the EJB
        final String response = callEJB(operation, payload);

        // Process the response document
        return processResponseDocument(operation, response);
    }

    /**
     * Process the request document.
     * 
     * @param the
     *            operation.
     * @param the
     *            request document.
     * @return the processed document.
     * @throws Exception
     *             if the document cannot be processed.
     */
    private String processRequestDocument(final Operation operation, final Document document)
            throws Exception {

        // Prepare the input doc
        return processInputDocument(operation, document);
    }

    /**
     * Process the input document.
     * 
     * @param the
     *            operation.
     * @param the
     *            input document.
     * @return the processed document.
     * @throws Exception
     *             if the document cannot be processed.
     */
    private String processInputDocument(final Operation operation, final Document document) throws Exception {

        // Apply the XSL
        Document result = document;
        final String xslFileName = operation.getRequestXSL();
        // A null or blank XSL name means the document passes through untransformed.
        if (StringUtilities.notEmptyOrBlank(xslFileName)) {
            if (shouldDebug()) {
                logger.info("Applying xsl transform (" + xslFileName + ") to the input document");
                logger.info("Before : \n" + Converter.getStringfromW3C(result));
            }

            // applyXSL returns a node, and its owner document becomes the result. The transform is
            // always applied to the original request document.
            result = FormatConverter.applyXSL(xslFileName, document).getOwnerDocument();

            if (shouldDebug()) {
                logger.info("After  : \n" + Converter.getStringfromW3C(result));
            }
        }

        // Remove namespace prefixes when the request document has a namespace
        if (requestDocumentContext.getDocNsUri() != null) {
            // Runs after the XSL, so the stylesheet still sees the prefixed request. The namespace
            // is put back on the response in processOutputDocument.
            result = FormatConverter.removePrefixes(result).getOwnerDocument();
        }

        // Return string representation of the result
        return Converter.getStringfromW3C(result);
    }

    /**
     * Process the output document.
     * 
     * @param the
     *            operation.
     * @param the
     *            output document.
     * @return the processed document.
     * @throws Exception
     *             if the document cannot be processed.
     */
    protected Document processOutputDocument(final Operation operation, final String response)
            throws Exception {

        // Parse response to document
        Document document = Converter.getW3CfromString(response);

        // Get response document schema
        Document schema = operation.getBusinessSchema();

        // Reorder response document
        FormatConverter.reorderNodes(document, schema);

        // Add namespace coming from request
        if (requestDocumentContext.getDocNsUri() != null) {
            // Restores the namespace that processInputDocument stripped from the request.
            FormatConverter.setNamespace(document, requestDocumentContext.getDocNsUri());
        }

        // Apply the XSL
        final String xslFileName = operation.getResponseXSL();
        if (StringUtilities.notEmptyOrBlank(xslFileName)) {
            if (shouldDebug()) {
                logger.info("Applying xsl transform (" + xslFileName + ") to the output document");
                logger.info("Before : \n" + Converter.getStringfromW3C(document));
            }

            document = FormatConverter.applyXSL(xslFileName, document).getOwnerDocument();

            if (shouldDebug()) {
                logger.info("After  : \n" + Converter.getStringfromW3C(document));
            }
        }

        return document;
    }

    /**
     * Process the response document.
     * 
     * @param the
     *            operation.
     * @param the
     *            response document.
     * @return the processed document.
     * @throws Exception
     *             if the document cannot be processed.
     */
    protected abstract Document processResponseDocument(final Operation operation, final String response)
            throws Exception;

    /**
     * Executes a F1 web service.
     * 
     * @param the
     *            operation.
     * @param the
     *            request document.
     * @return the response.
     */
    private String callEJB(final Operation operation, final String payload) {

        String response = null;
        // The security check is always requested for every schema type.
        final boolean checkSecurity = true;

        // Request context taken from the remote service context
        final RequestContext requestContext = this.remoteServiceContext.getRequestContext();
        if (shouldDebug()) {
            // Debug mode traces the request context of the call.
            requestContext.traceAll();
        }

        // schemaType is never null, because the Operation constructor would already have thrown.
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
            // Reached for any SchemaType constant other than F1BO, F1BS and F1SC.
            default:
                final ServerMessage sm = new ServerMessage();
                sm.setMessageText("Inbound service '" + this.serviceDefinition.getServiceName()
                        + "' not implemented as webservice");
                throw new ApplicationError(sm);
        }

        if (StringUtilities.isBlankOrNull(response)) {
            // Gives the response parser a root element. For example, operation "getAccount" with
            // an empty result yields "<getAccount/>".
            response = "<" + operation.getOperationName() + "/>";
        }

        return response;
    }

    /**
     * Execute a BS payload.
     * 
     * @param the
     *            operation.
     * @param the
     *            payload.
     * @param the
     *            request context.
     * @param the
     *            security flag.
     * @return the response.
     */
    private String executeBS(final Operation operation, final String payload,
            final IRequestContext requestContext, final boolean checkSecurity) {
        // executeBS takes the payload before the schema name, while executeSS below takes them the
        // other way round.
        return ServiceDispatcherFactory.getServiceDispatcher().executeBS(payload,
                operation.getSchemaName(), requestContext, checkSecurity);
    }

    /**
     * Execute a SS payload.
     * 
     * @param the
     *            operation.
     * @param the
     *            payload.
     * @param the
     *            request context.
     * @param the
     *            security flag.
     * @return the response.
     */
    private String executeSS(final Operation operation, final String payload,
            final IRequestContext requestContext, final boolean checkSecurity) {
        return ServiceDispatcherFactory.getServiceDispatcher().executeSS(
                operation.getSchemaName(), payload, requestContext, checkSecurity);
    }

    /**
     * Execute a BO payload.
     * 
     * @param the
     *            operation.
     * @param the
     *            payload.
     * @param the
     *            request context.
     * @param the
     *            security flag.
     * @return the response.
     */
    private String executeBO(final Operation operation, final String payload,
            final IRequestContext requestContext, final boolean checkSecurity) {

        // Check if the action is valid
        final BusinessObjectAction action = this.requestDocumentContext.getBusinessAction();
        // A null action means the request's transaction type maps to no business object action.
        if (action == null) {
            final ServerMessage sm = new ServerMessage();
            sm.setMessageText("Invalid business object action: '"
                    + this.requestDocumentContext.getTransactionType() + "'");
            throw new ApplicationError(sm);
        }

        return ServiceDispatcherFactory.getServiceDispatcher().executeBO(payload,
                operation.getSchemaName(), action, requestContext, checkSecurity);
    }

    /**
     * Loads the definition of the named service and checks that it is active.
     * 
     * @param serviceName
     *            the service name.
     */
    protected void buildServiceDefinition(final String serviceName) {

        // Load the configuration for the service
        logger.debug("Retrieving IWS definition for - service name = '" + serviceName + "'");
        this.serviceDefinition = IwsServiceRepository.getServiceDefinition(serviceName);
        // An unknown service and an inactive service are reported with different messages.
        if (this.serviceDefinition == null) {
            final ServerMessage sm = new ServerMessage();
            sm.setMessageText("Inbound service " + serviceName + " not implemented");
            throw new ApplicationError(sm);
        } else if (!this.serviceDefinition.isActive()) {
            final ServerMessage sm = new ServerMessage();
            sm.setMessageText("Inbound service " + serviceName + " is not active");
            throw new ApplicationError(sm);
        }
    }

    /**
     * Returns if the service should be traced.
     * 
     * @return true if the service should be traced, false otherwise.
     */
    protected boolean shouldTrace() {
        // Global tracing is checked before the remote service context, and the context is read
        // before the definition. Until a definition is loaded, every request is traced.
        return isGlobalTracing() || isOnDemandTracing() || getServiceDefinition() == null
                || getServiceDefinition().isTracing();
    }

    /**
     * Returns if the service should be debugged.
     * 
     * @return true if the service should be debugged, false otherwise.
     */
    protected boolean shouldDebug() {
        // Debugging stays off until buildServiceDefinition has loaded a definition.
        return getServiceDefinition() != null && getServiceDefinition().isDebugging();
    }

    /**
     * Returns the remote service context.
     * 
     * @return the remote service context.
     */
    protected RemoteServiceContext getRsContext() {
        return this.remoteServiceContext;
    }

    /**
     * Set the context information at the level of the remote service.
     * 
     * @param the
     *            remote service context.
     */
    public void setRsContext(final RemoteServiceContext rsContext) {
        this.remoteServiceContext = rsContext;
    }

    /**
     * Set the context information at the level of the request document.
     * 
     * @param the
     *            request document context.
     */
    public void setRdContext(final RequestDocumentContext rdContext) {
        // executeRequest overwrites this value with a new context for each request.
        this.requestDocumentContext = rdContext;
    }
}
