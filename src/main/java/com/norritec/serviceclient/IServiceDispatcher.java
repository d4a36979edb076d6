package com.norritec.serviceclient;

import com.norritec.base.api.businessObject.BusinessObjectAction;
import com.norritec.base.api.logging.data.command.AdvancedLoggingCommand;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IListHeader;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.ISearchHeader;
import com.norritec.base.api.service.ISearchList;
import com.norritec.base.web.common.UserLogHelper;
import com.norritec.shared.common.ResponseType;

import java.util.List;
import java.util.Map;

/**
 * This interface contains all of the methods that are shared between local and
 * remote implementations of service dispatchers. By using a common interface, it
 * makes it possible to run against local or remote instances
 * of the service dispatcher by changing the implementation.
 */
public interface IServiceDispatcher {

	/** Look up an instance of a given page service, identified by its key, as a system read.
	 * @param serviceName
	 * The name of the Page Service to read.
	 * @param primaryKey
	 * The primary key of the page service instance to read.
	 * @param context
	 * The {@link IRequestContext} that should be used in processing this
	 * request.
	 * @return A {@link com.norritec.base.api.service.IPageBody page body} that represents the read page service instance.
	 */
	IPageBody readSystem(String serviceName, IPageHeader primaryKey, IRequestContext context);

	/** Look up an instance of a given page service, identified by its key.
	 * @param serviceName
	 * The name of the Page Service to read.
	 * @param primaryKey
	 * The primary key of the page service instance to read.
	 * @param context
	 * The {@link IRequestContext} that should be used in processing this
	 * request.
	 * @return A {@link com.norritec.base.api.service.IPageBody page body} that represents the read page service instance.
	 */
	IPageBody read(String serviceName, IPageHeader primaryKey, IRequestContext context);

    /** Change a page service instance.
     * @param serviceName
     * The name of the Page Service of the item to change.
     * @param data
     * The {@link com.norritec.base.api.service.IPageBody pagebody} that represents the new content for the
     * page service instance.
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
     * @return
     * A {@link com.norritec.base.api.service.IPageBody pageBody} that represents the updated page service instance.
     */
	IPageBody change(String serviceName, IPageBody data, IRequestContext context);

	/** Add a page service instance.
     * @param serviceName
     * The name of the Page Service to create.
     * @param data
     * The {@link com.norritec.base.api.service.IPageBody pagebody} that represents the content for the
     * page service instance
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
     * @return
     * A {@link com.norritec.base.api.service.IPageBody pageBody} that represents the created page service instance.
     */
	IPageBody add(String serviceName, IPageBody data, IRequestContext context);

	/**
	 * Delete a page service item.
	 * @param serviceName
	 * The name of the Page Service from which to delete the page service instance.
     * @param data
     * The {@link com.norritec.base.api.service.IPageBody pagebody} that represents the content for the
     * page service instance.
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
	 */
    void delete(String serviceName, IPageBody data, IRequestContext context);

    /**
     * Instantiates a new instance of a Page Service that has been populated
     * with default data.
     * @param serviceName
 	 * The name of the Page Service whose metadata is used in creating this
 	 * service instance.
     * @param pageBody
     * The current data.
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
     * @return
     * A {@link com.norritec.base.api.service.IPageBody pageBody} that represents the page service instance as defaulted.
     */
	IPageBody defaultItem(String serviceName, IPageBody pageBody, IRequestContext context); 
	
    /**
     * Instantiates a new instance of a Page Service that has been populated
     * with the data of an existing instance.
     * @param serviceName
 	 * The name of the Page Service whose metadata is used in creating this
 	 * service instance.
     * @param pageHeader
     * The keys for the copy operation.
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
     * @return
     * A {@link com.norritec.base.api.service.IPageBody pageBody} that represents the page service instance as copied.
     */
	IPageBody copy(String serviceName, IPageHeader pageHeader, IRequestContext context);

    /**
     * Runs a given service instance through the validation process without
     * persisting it.
     * @param serviceName
 	 * The name of the Page Service whose metadata is used for the validation.
     * @param data
     * The {@link com.norritec.base.api.service.IPageBody pageBody} to validate.
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
     */
	void validate(String serviceName, IPageBody data, IRequestContext context);
    
	/** Invoke the <CODE>executeList</CODE> method of a list service as a system list.
	 * @param serviceName
	 * The name of the List Service whose <CODE>executeList</CODE> method to invoke
	 * @param startingPoint
	 * The {@link com.norritec.base.api.service.IListHeader IListHeader} that is the starting point for
	 * the query.
	 * @param continueFetching
	 * Whether to continue fetching the list.
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
	 * @return An {@link IItemList} containing the records as read
	 * and a list header
	 */
	IItemList<? extends IListBody> executeSystemList(String serviceName, IListHeader startingPoint, boolean continueFetching, IRequestContext context);

	/** Invoke the <CODE>executeList</CODE> method of a list service.
	 * @param serviceName
	 * The name of the List Service whose <CODE>executeList</CODE> method to invoke
	 * @param startingPoint
	 * The {@link com.norritec.base.api.service.IListHeader IListHeader} that is the starting point for
	 * the query.
	 * @param continueFetching
	 * Whether to continue fetching the list.
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
	 * @return An {@link IItemList} containing the records as read
	 * and a list header
	 */
	IItemList<? extends IListBody> executeList(String serviceName, IListHeader startingPoint, boolean continueFetching, IRequestContext context);

	/** Invoke the <CODE>executeSearch</CODE> method of a search service.
	 * @param serviceName
	 * The name of the Search Service whose <CODE>executeSearch</CODE> method to invoke
	 * @param searchHeader
	 * The {@link com.norritec.base.api.service.ISearchHeader ISearchHeader} of the search
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
	 * @return An {@link ISearchList} containing the records as read
	 * and a search header
	 */
	ISearchList<? extends IListBody> executeSearch(String serviceName, ISearchHeader searchHeader, IRequestContext context);

	/** This method invokes the business service with the given request XML.
	 * @param request
	 * The request XML message.
	 * @param serviceName
	 * The name of the service to be called.
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
	 * @param checkSecurity
	 * Determines whether security is checked. If false, security checks are bypassed.
	 * @return
	 * The response XML message.
	 */
	String executeBS(String request, String serviceName, IRequestContext context, boolean checkSecurity);

	/** This method invokes an action on a business object with the given request XML.
	 * @param request
	 * The request XML message.
	 * @param businessObjectName
	 * The name of the business object.
     * @param action
     * The {@link BusinessObjectAction} to perform.
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
     * @param checkSecurity
     * Determines whether security is checked. If false, security checks are bypassed.
     * @return
     * The response XML message.
	 */
	String executeBO(String request, String businessObjectName, BusinessObjectAction action, 
			IRequestContext context, boolean checkSecurity);
	
	/** This method invokes a service script.
	 * @param scriptId
	 * The id of the service script.
	 * @param parmDocumentString
	 * The XML message with the script data.
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
	 * @param checkSecurity
	 * Determines whether security is checked. If false, security checks are bypassed.
	 * @return
	 * The updated script data as XML.
	 */
	String executeSS(String scriptId, String parmDocumentString, IRequestContext context, boolean checkSecurity);

	/**
	 * Executes a service script with the given inputs and returns the requested output.
	 * @param ssName
	 * The service script name
	 * @param parmList
	 * The input name value pairs
	 * @param output
	 * The output to return
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
	 * @return
	 * The value of the requested output
	 */
	String executeSS(String ssName, Map<String, String> parmList, String output, IRequestContext context);

	/**
	 * Invoke the given function with the given parameters in a separate session.
	 */
	@Deprecated
	Map<String, String> invokeFunction(String functionCode, Map<String, String> parameters, IRequestContext requestContext);

	/**
	 * Flush all caches.
	 */
	void flushAllCaches();
	
	/**
	 * Flush the caches with the given names.
	 */
	void flushCaches(String... cacheNames);
	
	/**
	 * Returns the most recent 'tailSize' entries from the given user's log.
	 */
	List<String> getUserLogEntries(String logName, int tailSize);

	/**
	 * This method returns User Configured Log entries as a string.
	 */
	String getUserConfigLogEntries(String loggerName);

	/**
	 * Executes an advanced logging command.
	 */
	void executeConfigLogCommand(AdvancedLoggingCommand cmd);

	/**
	 * This method invokes the business service with the given request XML.
	 * @param request
	 *            The decoded message that has to be processed. The user of this api has to ensure xml message is decoded.
	 * @param businessServiceName
	 *            The name of the business service to be called.
	 * @param context
	 *            The {@link IRequestContext} that should be used in processing this request.
	 * @param checkSecurity
	 *            Determines whether security is checked. If false, security checks are bypassed.
	 * @param destinationResponseType
	 *            Of type {@link ResponseType} which determines in which format the response will be returned.
	 * @return response A String message containing the results. It will be in Xml/JSON format based on the @param destinationResponseType
	 */
	String executeBS(String request, String businessServiceName, IRequestContext context, boolean checkSecurity, ResponseType destinationResponseType);

	/**
	 * This method invokes an action on a business object with the given request XML.
	 * @param request
	 *            The decoded message that has to be processed. The user of this api has to ensure xml message is decoded.
	 * @param businessObjectName
	 * The name of the business object.
     * @param action
     * The {@link BusinessObjectAction} to perform.
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
     * @param checkSecurity
     * Determines whether security is checked. If false, security checks are bypassed.
	 * @param destinationResponseType
	 *            Of type {@link ResponseType} which determines in which format the response will be returned.
	 * @return The result in Xml/JSON format based on the destinationResponseType
	 */
	String executeBO(String request, String businessObjectName, BusinessObjectAction action, IRequestContext context, boolean checkSecurity,
			ResponseType destinationResponseType);

	/** This method invokes a service script.
	 * @param scriptId
	 * The id of the service script.
	 * @param parmDocumentString
	 * The XML message with the script data.
     * @param context
     * The {@link IRequestContext} that should be used in processing this
     * request.
	 * @param checkSecurity
	 * Determines whether security is checked. If false, security checks are bypassed.
	 * @param destinationResponseType
	 *            Of type {@link ResponseType} which determines in which format the response will be returned.
	 * @return
	 * The updated script data in Xml/JSON format based on the destinationResponseType.
	 */
	String executeSS(String scriptId, String parmDocumentString, IRequestContext context, boolean checkSecurity, ResponseType destinationResponseType);

	/**
	 * This method returns the given user's log entries within the given date range.
	 * @param logName
	 * 	The user whose log is read. 
	 * @param noOfEntries 
	 * 	Last number of entries to be read.
	 * @param fromDate
	 * 	Starting date from where the entries are read.
	 * @param untilDate
	 * 	Until date up to where the entries are read. 
	 * @return the log entries
	 */
	default List<String> getUserLogEntries(String logName, int noOfEntries, String fromDate, String untilDate) {
		// Default implementation that calls UserLogHelper directly in the calling JVM, so an
		// implementation that does not override it reads the local user log.
		// LocalServiceDispatcher's two-argument getUserLogEntries calls the same helper with both
		// dates null, so it matches calling this method with fromDate and untilDate null. The
		// dates are passed through as strings without parsing or validation here.
		return UserLogHelper.getUserLogEntries(logName, noOfEntries, fromDate, untilDate);
	}

}
