/*
 * Implements IServiceDispatcher by calling the in-process dispatchers directly. Page, list and
 * search calls cast the interface arguments to their concrete classes and forward them to
 * ServiceDispatcher without opening a session here. Business service, business object, service
 * script and function calls run inside an anonymous LocalServiceSessionHelper. That helper parses
 * the request XML and runs the call either in a new session that is committed or in a read-only
 * session. The overloads that take a ResponseType end in generateResponse, which returns XML or
 * one of two JSON forms. The JSON forms are built from the called service's schema metadata and
 * the request context's iwsName variable.
 */
package com.norritec.serviceclient;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.logging.data.command.AdvancedLoggingCommand;
import com.norritec.base.api.logging.data.logger.AdvancedLoggingHelper;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IListHeader;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.ISearchHeader;
import com.norritec.base.api.service.ISearchList;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.domain.common.function.Function;
import com.norritec.base.domain.common.function.Function_Id;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.messaging.impl.json.XMLToJSONSchemaVisitor;
import com.norritec.base.messaging.impl.json.XMLToJSONSchemaVisitorForIWSV1;
import com.norritec.base.messaging.impl.json.XMLToJSONSchemaVisitorForIWSV2;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessServiceInfo;
import com.norritec.base.support.schema.BusinessServiceInfoCache;
import com.norritec.base.support.schema.ServiceScriptInfo;
import com.norritec.base.support.schema.ServiceScriptInfoCache;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.web.applicationFunction.FunctionHandler;
import com.norritec.base.web.common.AbstractSchemaBasedHelper;
import com.norritec.base.web.common.ServiceScriptHelper;
import com.norritec.base.web.common.UserLogHelper;
import com.norritec.shared.common.ResponseType;

import java.util.List;
import java.util.Map;

import org.dom4j.Document;

public final class LocalServiceDispatcher implements IServiceDispatcher {

    /**
     * Name of the request-context variable read by the ResponseType overloads; it is only passed
     * on to the JSON_V1 converter.
     */
    private static final String IWS_NAME_SCHEMA_NODE = "iwsName";

    /**
     * Protected, so instances can only be made from this package, since the class is final.
     */
    protected LocalServiceDispatcher() {
        // To disable default constructor
    }

    /**
     * Callers must pass the concrete PageBody and RequestContext classes; any other implementation
     * of the interfaces fails here with a ClassCastException, and the same holds for every cast in
     * the forwarding methods below.
     */
    @Override
    public PageBody add(final String serviceName, final IPageBody item, final IRequestContext context) {
        return ServiceDispatcher.addItem(serviceName, ((PageBody) item), (RequestContext) context);//NOSONAR:IPageBody has PageBody impl
    }

    @Override
    public PageBody change(final String serviceName, final IPageBody body, final IRequestContext context) {
        return ServiceDispatcher.changeItem(serviceName, (PageBody) body, (RequestContext) context);//NOSONAR:IPageBody has PageBody impl
    }

    @Override
    public PageBody copy(final String serviceName, final IPageHeader primaryKey, final IRequestContext context) {
        return ServiceDispatcher.copyItem(serviceName, (PageHeader) primaryKey, (RequestContext) context);//NOSONAR:IPageHeader has PageHeader impl
    }

    @Override
    public PageBody defaultItem(final String serviceName, final IPageBody item, final IRequestContext context) {
        return ServiceDispatcher.defaultItem(serviceName, (PageBody) item, (RequestContext) context);//NOSONAR:IPageBody has PageBody impl
    }

    @Override
    public void delete(final String serviceName, final IPageBody item, final IRequestContext context) {
        ServiceDispatcher.deleteItem(serviceName, (PageBody) item, (RequestContext) context);//NOSONAR:IPageBody has PageBody impl
    }

    @Override
    public String executeBS(final String messageOK, final String serviceName,
            final IRequestContext context, final boolean checkSecurity) {
        // The service name is passed as the first argument of doItInNewSession, and the session is
        // committed only if the call returns without throwing.
        return new LocalServiceSessionHelper<String>() {

            public String executeService() {
                // The request text is parsed inside the session, so malformed XML fails through
                // createDocument's wrapped exception before the business service runs.
                Document document = BusinessServiceDispatcher.execute(createDocument(messageOK), serviceName, 
                        checkSecurity);
                // A null result document from the dispatcher becomes a null string rather than an
                // exception.
                return ((document == null) ? null : document.asXML());
            }

        }.doItInNewSession(serviceName, (RequestContext) context);
    }
    
    @Override
    public String executeBO(final String messageOK, final String businessObjectName,
            final BusinessObjectAction action, final IRequestContext context, final boolean checkSecurity) {
        // The first argument to doItInNewSession joins the object name and the action with " - ".
        return new LocalServiceSessionHelper<String>() {

            public String executeService() {
                Document document = BusinessObjectDispatcher.execute(createDocument(messageOK), businessObjectName,
                        getBusinessObjectActionLookup(action), checkSecurity);
                return ((document == null) ? null : document.asXML());
            }

        }.doItInNewSession(businessObjectName + " - " + action, (RequestContext) context);
    }

    /**
     * Convert BusinessObjectAction to BusinessObjectActionLookup
     */
    private BusinessObjectActionLookup getBusinessObjectActionLookup(final BusinessObjectAction action) {

        // The interface's action value is turned into the lookup type the dispatcher expects,
        // matching on the action's lookup value string.
        String val = action.getLookupValueString();
        return LookupHelper.getLookupInstance(BusinessObjectActionLookup.class, val);
    }
    
    @Override
    public IItemList<? extends IListBody> executeSystemList(final String serviceName, final IListHeader startingPoint,
            final boolean continueFetching, final IRequestContext context) {
        // Differs from executeList only by the extra false argument given to
        // ServiceDispatcher.executeList; the raw cast drops the generic type of the result.
        return (IItemList) ServiceDispatcher.executeList(serviceName, (ListHeader) startingPoint, continueFetching, (RequestContext) context, false);//NOSONAR:IListHeader has ListHeader impl
    }

    @Override
    public IItemList<? extends IListBody> executeList(String serviceName, IListHeader startingPoint,
            boolean continueFetching, IRequestContext context) {
        return (IItemList) ServiceDispatcher.executeList(serviceName, (ListHeader) startingPoint, continueFetching, (RequestContext) context);//NOSONAR:IListHeader has ListHeader impl
    }
    
    /**
     * No session wrapping here; the search runs in whatever context ServiceDispatcher provides.
     */
    @Override
    public ISearchList<? extends IListBody> executeSearch(final String serviceName, final ISearchHeader searchHeader,
            final IRequestContext context) {
        return (ISearchList) ServiceDispatcher.executeSearch(serviceName, (SearchHeader) searchHeader, (RequestContext) context);//NOSONAR:ISearchHeader has SearchHeader impl
    }

    /**
     * Runs in a committed new session; the first argument passed to doItInNewSession joins the
     * script id, "-S-" and the simple class name of the running object.
     */
    @Override
    public String executeSS(final String scriptId, final String parmDocumentString, final IRequestContext context, final boolean checkSecurity) {

        return new LocalServiceSessionHelper<String>() {

            public String executeService() {

                // The parsed document is both the input to the script and the source of the
                // output.
                Document parmDocument = createDocument(parmDocumentString);

                ServiceScriptDispatcher.invoke(new Script_Id(scriptId), parmDocument, checkSecurity);

                // Returns the same document that was passed to invoke, serialized after the call,
                // so the result is whatever the script left in it.
                return ((parmDocument == null) ? null : parmDocument.asXML());
            }// executeService()

        }.doItInNewSession(scriptId + "-S-" + this.getClass().getSimpleName(), (RequestContext) context);
    }// executeSS(--)

    @Override
    public String executeSS(String ssCode, Map<String, String> inputs, String output, IRequestContext context) {

    	// Runs in a read-only session, so nothing the script changes is committed through this
    	// helper.
    	return new LocalServiceSessionHelper<String>() {

			public String executeService() {
				
                AbstractSchemaBasedHelper.Result<ServiceScriptInstance> result = ServiceScriptHelper.execute(ssCode, inputs, output);
                
				// A null result becomes an empty string, unlike the XML-based overloads, which
				// return null.
				return ((result == null) ? "" : result.getValue());
			}
        }.doItInReadOnlySession(ssCode + "-S-" + this.getClass().getSimpleName(), (RequestContext) context);
    }//executeSS(--)
    
    
    @Override
    public IPageBody readSystem(final String serviceName, final IPageHeader primaryKey, final IRequestContext context) {
        // Differs from read only by the extra false argument passed to readItem.
        return ServiceDispatcher.readItem(serviceName, (PageHeader) primaryKey, (RequestContext) context, false);//NOSONAR:IPageHeader has PageHeader impl
    }
    
    @Override
    public IPageBody read(final String serviceName, final IPageHeader primaryKey, final IRequestContext context) {
    	return ServiceDispatcher.readItem(serviceName, (PageHeader) primaryKey, (RequestContext) context);//NOSONAR:IPageHeader has PageHeader impl
    }
     
    @Override
    public void validate(final String serviceName, final IPageBody item, final IRequestContext context) {
        ServiceDispatcher.validateItem(serviceName, (PageBody) item, (RequestContext) context);//NOSONAR:IPageBody has PageBody impl
    }

    /**
     * Runs the function in a read-only session, so any changes it makes are not committed by the
     * helper.
     */
    @Override
    @Deprecated
    public Map<String, String> invokeFunction(final String functionCode, final Map<String, String> parameters, final IRequestContext context) {

        return new LocalServiceSessionHelper<Map<String, String>>() {

            public Map<String, String> executeService() {
                // The function definition is loaded by its code inside the session before it is
                // invoked with the caller's parameters and context.
                Function funcDef = new Function_Id(functionCode).getEntity();
                return FunctionHandler.invoke(funcDef, parameters, (RequestContext) context);
            }

        }.doItInReadOnlySession(functionCode + "-F-" + this.getClass().getSimpleName(), (RequestContext) context);
    }

    /**
     * No caches are flushed by the local dispatcher; the same holds for flushCaches.
     */
    @Override
    public void flushAllCaches() {
    	// Intentionally empty
    }

    @Override
    public void flushCaches(String... cacheNames) {
    	// Intentionally empty
    }

    /**
     * Passing null for both dates gives the same result as calling the interface's four-argument
     * default with no date range.
     */
    @Override
    public List<String> getUserLogEntries(final String logName, final int tailSize) {
        return UserLogHelper.getUserLogEntries(logName, tailSize, null, null);
    }
    
    /**
     * Reads the configured log through the shared AdvancedLoggingHelper instance rather than
     * through the session helper.
     */
    @Override
    public String getUserConfigLogEntries(final String loggerName) {
        AdvancedLoggingHelper helper = AdvancedLoggingHelper.getInstance();
        return helper.getUserLog(loggerName);
    }

    /**
     * The command runs directly in the caller's thread with no session around it.
     */
    @Override
    public void executeConfigLogCommand(final AdvancedLoggingCommand cmd) {
        cmd.execute();
    }

	/**
	 * Same execution as the four-argument executeBS, but the result is formatted by
	 * generateResponse according to responseType.
	 */
	@Override
	public String executeBS(final String request, final String businessServiceName, final IRequestContext context,
			final boolean checkSecurity, final ResponseType responseType) {

		return new LocalServiceSessionHelper<String>() {

			public String executeService() {
				Document document = BusinessServiceDispatcher.execute(createDocument(request), businessServiceName,
						checkSecurity);
				// The schema metadata is looked up only after the business service has run, and it
				// is needed only by the JSON branches of generateResponse.
				BusinessServiceInfo businessServiceInfo = BusinessServiceInfoCache
						.getRequiredBusinessServiceInfo(businessServiceName);
				RequestContext reqCtx = (RequestContext) context;
				// Only the JSON_V1 branch uses this value.
				String iwsName = reqCtx.getVariable(IWS_NAME_SCHEMA_NODE);
				return generateResponse(responseType, document, businessServiceInfo.getSchemaMD(), iwsName);
			}
		}.doItInNewSession(businessServiceName, (RequestContext) context);
	}
	
	

	@Override
	public String executeBO(final String request, final String businessObjName, final BusinessObjectAction action,
			final IRequestContext context, final boolean checkSecurity, final ResponseType responseType) {
		return new LocalServiceSessionHelper<String>() {

			public String executeService() {
				Document document = BusinessObjectDispatcher.execute(createDocument(request), businessObjName,
						getBusinessObjectActionLookup(action), checkSecurity);
				// The BO info is cast to BusinessObjectInfo to reach its schema metadata.
				BusinessObjectInfo businessObjInfo = (BusinessObjectInfo) BusinessObjectDispatcher.getBOInfo(businessObjName);
				RequestContext reqCtx = (RequestContext) context;
				String iwsName = reqCtx.getVariable(IWS_NAME_SCHEMA_NODE);
				return generateResponse(responseType, document, businessObjInfo.getSchemaMD(), iwsName);
			}

		}.doItInNewSession(businessObjName + " - " + action, (RequestContext) context);
	}

	/**
	 * As in the four-argument executeSS, the parameter document is updated in place by the script
	 * and then formatted, here according to responseType.
	 */
	@Override
	public String executeSS(final String scriptId, final String parmDocumentString, final IRequestContext context,
			final boolean checkSecurity, final ResponseType responseType) {

		return new LocalServiceSessionHelper<String>() {

			public String executeService() {

				Document parmDocument = createDocument(parmDocumentString);

				ServiceScriptDispatcher.invoke(new Script_Id(scriptId), parmDocument, checkSecurity);
				// The script info is fetched by the same id that was used to invoke the script.
				ServiceScriptInfo serviceScriptInfo = ServiceScriptInfoCache.getServiceScriptInfo(scriptId);
				RequestContext reqCtx = (RequestContext) context;
				String iwsName = reqCtx.getVariable(IWS_NAME_SCHEMA_NODE);
				return generateResponse(responseType, parmDocument, serviceScriptInfo.getSchemaMD(), iwsName);

			}

		}.doItInNewSession(scriptId + "-S-" + this.getClass().getSimpleName(), (RequestContext) context);

	}

	/**
	 * Chooses the output format. A null document gives null for every type; XML gives the document
	 * text; JSON_V2 and JSON_V1 convert the root element with the schema metadata, and only V1
	 * takes iwsName.
	 */
	private String generateResponse(final ResponseType responseType, final Document document, final SchemaNodeMD schemaMD,
			final String iwsName) {
		// Checked first so that the converters below never receive a null root element.
		if (null == document) {
			return null;
		}
		XMLToJSONSchemaVisitor xmlToJSONVisitor = null;
		// The constant is the receiver of equals, so a null responseType falls through every
		// branch and ends at the final XML return.
		if (ResponseType.XML.equals(responseType)) {
			return document.asXML();
		}

		if (ResponseType.JSON_V2.equals(responseType)) {
			xmlToJSONVisitor = new XMLToJSONSchemaVisitorForIWSV2(document.getRootElement());
			return xmlToJSONVisitor.toJSON(schemaMD).toString();
		}
		// Any other value, including null, reaches the final return and yields the same XML as the
		// XML branch.
		if (ResponseType.JSON_V1.equals(responseType)) {
			xmlToJSONVisitor = new XMLToJSONSchemaVisitorForIWSV1(document.getRootElement(), iwsName);
			return xmlToJSONVisitor.toJSON(schemaMD).toString();
		} 
		/* default returns dto xml */
		return document.asXML(); 

	}
}
