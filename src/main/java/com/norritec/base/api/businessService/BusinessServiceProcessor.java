/*
 * Executes one business service request document against its schema and service metadata.
 * instanceExecuteAsFW sends the request through BusinessServiceExecutionWrapper into
 * privateInstanceExecute. That method validates the request, may check EXECUTE access, then picks
 * search, list or page handling by the metadata type, and for pages by the schema's page action.
 * Each path maps the request to a header or body, calls ServiceDispatcher in the current session,
 * and maps the result back to XML named after the request root. The fast page actions set the
 * instance flag skipPageRead, which changePage, addBody and updateBody read to choose the
 * dispatcher calls that do not re-read the item.
 */
package com.norritec.base.api.businessService;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.AbstractList;
import com.norritec.base.api.service.Header;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.domain.AppLog;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.ApplicationsSecurityLogger;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.AbstractSchemaBasedDispatcher;
import com.norritec.base.support.schema.AbstractServiceBasedSchemaInfo;
import com.norritec.base.support.schema.BusinessServiceInfo;
import com.norritec.base.support.schema.ListActionSupportingRequestToBodyMapper;
import com.norritec.base.support.schema.RequestHeaderAndXMLMerger;
import com.norritec.base.support.schema.RequestToHeaderMapper;
import com.norritec.base.support.schema.ResponseBodyToXMLMapper;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.constants.BusinessServiceAction;
import com.norritec.base.support.schema.validation.BasicSchemaInstanceValidator;
import com.norritec.base.support.schema.validation.SchemaInstanceValidator;
import com.norritec.base.support.service.metainfo.AbstractListField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.support.service.metainfo.ServiceMetaInfo;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;

final class BusinessServiceProcessor extends AbstractSchemaBasedDispatcher<BusinessServiceInfo> {

    private static final Logger logger = LoggerFactory.getLogger(BusinessServiceProcessor.class);

    /**
     * Metadata for the single business service this processor runs; it supplies the schema,
     * service metadata, security service id and names used in logs.
     */
    private final BusinessServiceInfo info;

    /**
     * Assigned only true, by the FAST_CHANGE, FAST_UPDATE and FAST_ADD cases of executePage, and
     * never reset, so once set it holds for the rest of this instance's life.
     */
    private boolean skipPageRead = false;

    BusinessServiceProcessor(BusinessServiceInfo info, boolean checkSecurity) {

        // The flush flag passed to the superclass comes from mustFlush, so it is fixed when the
        // processor is built.
        super(checkSecurity, mustFlush(info));
        this.info = info;
    }

    /**
     * Returns false only for a page service whose page action is FAST_CHANGE, FAST_UPDATE or
     * FAST_ADD. Any other case returns true: a list or search service, a page with no action, or a
     * page with READ.
     */
    private static boolean mustFlush(BusinessServiceInfo info) {

        ServiceMetaInfo serviceMD = info.getServiceMD();
        if (!(serviceMD instanceof PageField)) {
            return true;
        }
        SchemaMD schema = info.getSchemaMD();
        BusinessServiceAction pageAction = schema.getPageAction();
        if (pageAction == null) {
            return true;
        }
        if (pageAction == BusinessServiceAction.FAST_CHANGE) {
            return false;
        }
        if (pageAction == BusinessServiceAction.FAST_UPDATE) {
            return false;
        }
        if (pageAction == BusinessServiceAction.FAST_ADD) {
            return false;
        }

        return true;
    }

    @Override
    protected boolean includeGroupParentsInXMLStorage() {

        return false;
    }

    @Override
    protected boolean isForMaintenanceObject(BusinessServiceInfo info) {

        return info.isForMaintenanceObject();
    }

    @Override
    protected String getSchemaTypeName() {

        return "BusinessService";
    }

    /**
     * The method reference binds to this instance, so privateInstanceExecute runs with this
     * processor's info and skipPageRead. It runs only after the wrapper's deadline check.
     */
    protected Document instanceExecuteAsFW(Document request) {
        return BusinessServiceExecutionWrapper.executeBS(this::privateInstanceExecute, info, request);

    }

    /**
     * Execute business service by 1. Converting request to a service specific header and body using schema metadata. 2.
     * Executing service 3. Creating response XML using schema metadata.
     */
    protected Document privateInstanceExecute(Document request) {

        AdvancedLoggerUtility.logStartInvokeBS(info, request);

        // Only when the policy asks for it; checkSecurity reports a denial through a session error
        // rather than a return value.
        if (getServicePolicy().shouldCheckBusinessObjectServices()) {
            checkSecurity(getActiveContextUserId());
        }

        // Required fields are checked up front except for maintenance-object services whose page
        // action is UPDATE. A null page action makes equals false, so validation stays ON. A
        // non-maintenance-object UPDATE also gets ON.
        boolean validateRequiredFieldsUpFront = !info.isForMaintenanceObject() || !BusinessServiceAction.UPDATE
                .equals(info.getSchemaMD().getPageAction());
        SchemaInstanceValidator.validateIncludingRequiredFields(request, info.getSchemaMD(),
                validateRequiredFieldsUpFront ? BasicSchemaInstanceValidator.RequiredFieldsValidationType.ON
                        : BasicSchemaInstanceValidator.RequiredFieldsValidationType.OFF);

        // The response reuses the request's root element name.
        String responseRootName = request.getRootElement().getName(); 
        ServiceMetaInfo serviceMD = info.getServiceMD();
        Document result = null;
        // SearchField is tested before ListField, so a metadata object that is both is handled as
        // a search.
        if (serviceMD instanceof SearchField) {
            result = executeSearch((SearchField) serviceMD, request, responseRootName);
        } else if (serviceMD instanceof ListField) {
            result = executeList((ListField) serviceMD, request, responseRootName);
        } else if (serviceMD instanceof PageField) {
            result = executePage((PageField) serviceMD, request, responseRootName);
        } else {
            throw LoggedException.raised(logger,
                    "Business Service does not support service type " + serviceMD.getClass());
        }
        AdvancedLoggerUtility.logEndInvokeBS(result);
        return result;
    }

    /**
     * A null or blank request user id gives a null User_Id, which then goes to the access check as
     * is.
     */
    private User_Id getActiveContextUserId() {

        Session session = getSession();
        String userId = session.getRequestContext().getUserId();
        if (StringUtilities.isBlankOrNull(userId)) {
            return null;
        }

        return new User_Id(userId);
    }

    /**
     * With no security service id on the info, no check is made. Otherwise the helper is asked
     * whether the user has EXECUTE access. On a denial, an authorization failure with the user,
     * business service, service id and mode is logged, and an error is added to the session.
     */
    private void checkSecurity(User_Id userId) {

        ApplicationService_Id appServiceId = info.getSecurityServiceId();

        if (appServiceId == null) {
            return;
        }
        AccessModeLookup accessMode = AccessModeLookup.constants.EXECUTE;

        ApplicationServiceHelper helper = ApplicationServiceHelper.Factory.newInstance();

        if (!helper.doesUserHaveAccess(appServiceId, userId, accessMode)) {
            ApplicationsSecurityLogger.logBusinessServiceAuthorizationFailure(logger, "User " + userId
                    + " attempted access to BS " + info.getName() + " secured by service "
                    + appServiceId.getTrimmedValue() + " access mode " + accessMode + " which they are not authorized for",
                    userId, info.getBusinessServiceId(), appServiceId, accessMode);

            // A denied user gets a logged failure and a session error, and the service is not
            // dispatched.
            SessionHolder.getSession().addError(StandardMessages.unauthorizedActionForUser(appServiceId.getIdValue(), accessMode));
        }
    }

    private Document executePage(PageField field, Document request, String responseRootName) {

        SchemaMD schema = info.getSchemaMD();
        BusinessServiceAction pageAction = schema.getPageAction();
        // A null page action defaults to READ, matching mustFlush, which returns true for it.
        if (pageAction == null) {
            // If not defined, default to read
            pageAction = BusinessServiceAction.READ;
        }
        switch (pageAction) {
            case READ:
                return readPage(request, responseRootName);
            case ADD:
                return addViaPageService(info, request, responseRootName);
            case CHANGE:
                return changePage(request, responseRootName);
            case FAST_CHANGE:
                // The flag must be set before the call so changePage picks the without-read
                // dispatcher path and log label.
                skipPageRead = true;
                // A null root name is fine here: with skipPageRead set, changePage returns before
                // any XML is built.
                changePage(request, null);
                return null;
            case COPY:
                return copyPage(request, responseRootName);
            case UPDATE:
                return updateViaPageService(info, request, responseRootName, null);
            case DELETE:
                deleteViaPageService(info, request);
                return null;
            // Like FAST_CHANGE, the response is dropped and null is returned.
            case FAST_UPDATE:
                // skip the read; no response is returned
                skipPageRead = true;
                updateViaPageService(info, request, null, null);
                return null;
            case FAST_ADD:
                // Unlike the other fast actions, FAST_ADD still returns XML, built in addBody from
                // the result header alone.
                skipPageRead = true;
                return addViaPageService(info, request, responseRootName);
            default:
                throw LoggedException.raised(logger, "Unhandled  page action '" + pageAction + "' for a Business Service on schema "
                        + schema.getName());
        }
    }

    /**
     * Copy maps the request to a page header, copies the item in the session, and builds the
     * response from the copied body. It passes no header, so no header fields are merged back in.
     */
    private Document copyPage(Document request, String responseRootName) {

        String loggedBSAction = "page:copy";
        logStart(info, request, loggedBSAction);
        SchemaMD schema = info.getSchemaMD();
        PageHeader header = RequestToHeaderMapper.convert(request, schema, (PageField) info.getServiceMD());
        logConvertedHeader(info, header);
        PageBody changedBody = ServiceDispatcher.copyItemInSession(info.getServiceMD().getServiceName(), header,
                SessionHolder.getSession().getRequestContext(), getServicePolicy());
        return convertBodyToResultXML(info, responseRootName, loggedBSAction, changedBody, null, request);
    }

    /**
     * The request is mapped to a full page body by the list-action-aware mapper, not to a header.
     * In fast mode the change goes through without a read and null is returned; otherwise the
     * changed body becomes the response.
     */
    private Document changePage(Document request, String responseRootName) {

        String loggedBSAction = skipPageRead ? "page:fastChange" : "page:change";
        logStart(info, request, loggedBSAction);
        PageField field = (PageField) info.getServiceMD();
        SchemaMD schema = info.getSchemaMD();
        PageBody body = ListActionSupportingRequestToBodyMapper.convert(request, info, info.isForMaintenanceObject());
        logConvertedBody(info, body);
        if (skipPageRead) {
            ServiceDispatcher.changeItemWithoutReadInSession(field.getServiceName(), body,
                    SessionHolder.getSession().getRequestContext(), getServicePolicy());
            return null;
        }
        PageBody changedBody = ServiceDispatcher.changeItemInSession(field.getServiceName(), body,
                SessionHolder.getSession().getRequestContext(), getServicePolicy());
        return convertBodyToResultXML(info, responseRootName, loggedBSAction, changedBody, null, request);
    }

    /**
     * Read is the only page action here whose header is passed to convertBodyToResultXML, so the
     * request's header values are merged into the response.
     */
    private Document readPage(Document request, String responseRootName) {

        PageField field = (PageField) info.getServiceMD();
        SchemaMD schema = info.getSchemaMD();
        String loggedBSAction = "page:read";
        logStart(info, request, loggedBSAction);
        PageHeader header = RequestToHeaderMapper.convert(request, schema, field);
        logConvertedHeader(info, header);
        PageBody changedBody = ServiceDispatcher.readItemInSession(field.getServiceName(), header,
                SessionHolder.getSession().getRequestContext(), getServicePolicy());
        return convertBodyToResultXML(info, responseRootName, loggedBSAction, changedBody, header, request);
    }

    /**
     * In fast-add mode the dispatcher returns only a page header. The header must pass
     * assertIsWeb, and the response is built from its attributes alone. Otherwise the full added
     * body is mapped.
     */
    @Override
    protected Document addBody(BusinessServiceInfo info, SchemaMD schema, PageField serviceMD, PageBody body,
            String responseRootName, Document request) {

        if (skipPageRead) {
            PageHeader resultHeader = ServiceDispatcher.addItemWithoutReadInSession(serviceMD.getServiceName(), body,
                    SessionHolder.getSession().getRequestContext(), getServicePolicy());
            resultHeader.assertIsWeb();
            return convertHeaderToResultXML(info, responseRootName, "fastAdd", resultHeader, request);
        }
        PageBody resultBody = ServiceDispatcher.addItemInSession(serviceMD.getServiceName(), body,
                SessionHolder.getSession().getRequestContext(), getServicePolicy());
        return convertBodyToResultXML(info, responseRootName, "add", resultBody, null, request);
    }

    /**
     * Fast update changes without a read and returns null. A normal update maps the changed body
     * and merges the given header into the response.
     */
    @Override
    protected Document updateBody(BusinessServiceInfo info, SchemaMD schema, PageField serviceMD, PageHeader header,
            PageBody convertedBody, String responseRootName, Document request) {

        if (skipPageRead) {
            ServiceDispatcher.changeItemWithoutReadInSession(serviceMD.getServiceName(), convertedBody,
                    SessionHolder.getSession().getRequestContext(), getServicePolicy());
            return null;
        }
        PageBody resultBody = ServiceDispatcher.changeItemInSession(serviceMD.getServiceName(), convertedBody,
                SessionHolder.getSession().getRequestContext(), getServicePolicy());
        return convertBodyToResultXML(info, responseRootName, "update", resultBody, header, request);
    }

    /**
     * The result is logged against this.info, while the info parameter is used only to map the
     * body.
     */
    private Document convertBodyToResultXML(BusinessServiceInfo info, String responseRootName, String loggedBSAction,
            PageBody changedBody, PageHeader header, Document request) {

        logResultBody(changedBody);
        Document result = mapBodyToXML(responseRootName, info, changedBody, header, request);
        logResultXML(this.info, result, loggedBSAction);
        return result;
    }

    /**
     * The mapping uses the info parameter, while the result XML is logged against this.info.
     */
    private Document convertHeaderToResultXML(BusinessServiceInfo info, String responseRootName, String loggedBSAction,
            PageHeader header, Document request) {

        SchemaMD schema = this.info.getSchemaMD();
        logResultHeader(header);
        Document result = mapHeaderToXML(responseRootName, info, header, request);
        logResultXML(this.info, result, loggedBSAction);
        return result;
    }

    /**
     * Debug-gated, so the header's toString is built only when debugging is on.
     */
    private void logResultHeader(PageHeader header) {

        if (!shouldDebug()) {
            return;
        }
        AppLog.logger.info("Received from service call " + header.toString());
    }

    /**
     * The body is converted with this.info, while the header merge uses the info parameter. A null
     * header skips the merge, as for add, change, copy and fast paths. Masking follows the service
     * policy.
     */
    private Document mapBodyToXML(String responseRootName, AbstractServiceBasedSchemaInfo info, PageBody changedBody,
            PageHeader header, Document request) {

        // The request root element is passed along for use in the response.
        Document result = ResponseBodyToXMLMapper.convert(changedBody, this.info, responseRootName,
                request.getRootElement(), getServicePolicy().shouldApplySchemaBasedMasking());
        if (header != null) {
            RequestHeaderAndXMLMerger.merge(header, result, info.getSchemaMD(), (PageField) info.getServiceMD());
        }
        return result;
    }

    private Document mapHeaderToXML(String responseRootName, AbstractServiceBasedSchemaInfo info, PageHeader header,
            Document request) {

        // create a body that only contains the header attributes
        PageBody fakeBody = new PageBody();
        fakeBody.putAll(header.getAttributes());

        return ResponseBodyToXMLMapper.convert(fakeBody, info, responseRootName,
                request.getRootElement(), getServicePolicy().shouldApplySchemaBasedMasking());
    }

    /**
     * Skips building the body's string form unless debugging is on.
     */
    private void logResultBody(AbstractBody body) {

        if (!shouldDebug()) {
            return;
        }
        AppLog.logger.info("Received from service call " + body.toString());
    }

    /**
     * A list request is mapped to a list header and run in the session. The response always has
     * the header merged back in by convertListToResultXML.
     */
    private Document executeList(ListField serviceMD, Document request, String responseRootName) {

        SchemaMD schema = info.getSchemaMD();
        logStart(info, request, "list");
        ListHeader header = RequestToHeaderMapper.convert(request, schema, serviceMD);
        logConvertedHeader(info, header);
        ItemList<ListBody> list = ServiceDispatcher.executeListInSession(serviceMD.getServiceName(), header, true,
                SessionHolder.getSession().getRequestContext(), getServicePolicy());
        return convertListToResultXML(serviceMD, responseRootName, schema, header, list, "list");
    }

    private Document executeSearch(SearchField serviceMD, Document request, String responseRootName) {

        SchemaMD schema = info.getSchemaMD();

        SearchTypeLookup searchType = schema.getSearchType();
        // With no search type on the schema, a missing-field error is added and null is returned,
        // so no search is dispatched.
        if (searchType == null) {
            SessionHolder.getSession().addError(StandardMessages.fieldMissing("SEARCH_TYPE_FLG"));
            return null;
        }
        logStart(info, request, "search:" + searchType.trimmedValue());
        SearchHeader header = RequestToHeaderMapper.convert(request, schema, serviceMD);
        logConvertedHeader(info, header);

        // The search type's short value becomes the header's search-by flag, and its trimmed value
        // is used in the log label, for example "search:" followed by that value.
        header.setSearchByFlag(searchType.shortValue());
        SearchList<ListBody> list = ServiceDispatcher.executeSearchInSession(serviceMD.getServiceName(), header,
                SessionHolder.getSession().getRequestContext(), getServicePolicy());
        return convertListToResultXML(serviceMD, responseRootName, schema, header, list,
                "search:" + searchType.trimmedValue());
    }

    /**
     * Shared by list and search; masking follows the policy. The request header is always merged
     * into the result, unlike the page paths, where it is merged only when a header is given.
     */
    private Document convertListToResultXML(AbstractListField serviceMD, String responseRootName, SchemaMD schema,
            Header header, AbstractList<ListBody> list, String action) {

        logResultList(list);
        Document result = ResponseBodyToXMLMapper.convert(list, info, serviceMD, responseRootName,
                getServicePolicy().shouldApplySchemaBasedMasking());
        RequestHeaderAndXMLMerger.merge(header, result, schema, serviceMD);
        logResultXML(info, result, action);
        return result;
    }

    /**
     * Debug-gated like the body and header loggers, so a large list is not turned into a string
     * unless needed.
     */
    private void logResultList(AbstractList<ListBody> list) {
        if (!shouldDebug()) {
            return;
        }
        AppLog.logger.info("Received from service call " + list.toString());
    }
}
