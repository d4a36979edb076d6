package com.norritec.ejb.service;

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
import com.norritec.shared.common.ResponseType;

import java.util.HashMap;
import java.util.LinkedList;

import javax.ejb.Remote;

/**
 * Remote EJB business interface, so every argument and result type crosses a remote call boundary
 * and must be serializable.
 */
@Remote
public interface Service {

	public IPageBody readSystem(String serviceName, IPageHeader header,
			IRequestContext context) throws ServiceBeanException;

	/**
	 * Reads and copy identify the item with a header and return a full body, while change, add,
	 * delete, defaultItem and validate take a complete body.
	 */
	public IPageBody read(String serviceName, IPageHeader header,
			IRequestContext context) throws ServiceBeanException;

	/*
	 * Sends the given body to the named service for change, returning the
	 * resulting body.
	 */
	public IPageBody change(String serviceName, IPageBody body,
			IRequestContext context) throws ServiceBeanException;

	/*
	 * Sends the given body to the named service for creation, returning the
	 * resulting body.
	 */
	public IPageBody add(String serviceName, IPageBody body,
			IRequestContext context) throws ServiceBeanException;

	/**
	 * Unlike change and add, nothing comes back, so a caller that needs the state after deletion
	 * must read it separately.
	 */
	public void delete(String serviceName, IPageBody body,
			IRequestContext context) throws ServiceBeanException;

	/*
	 * Returns a body for the named service with default values applied.
	 */
	public IPageBody defaultItem(String serviceName, IPageBody body,
			IRequestContext context) throws ServiceBeanException;

	public IPageBody copy(String serviceName, IPageHeader header,
			IRequestContext context) throws ServiceBeanException;

	/**
	 * executeInitMethod has the same meaning here as in executeSystemList; the two differ in list
	 * name and header only by the name passed.
	 */
	public IItemList<? extends IListBody> executeList(String listName,
			IListHeader header, boolean executeInitMethod,
			IRequestContext requestContext) throws ServiceBeanException;

	public ISearchList<? extends IListBody> executeSearch(String searchName,
			ISearchHeader searchHeader, IRequestContext context)
			throws ServiceBeanException;

	/**
	 * Validation returns nothing; a failed check can surface only as a ServiceBeanException.
	 */
	public void validate(String serviceName, IPageBody body,
			IRequestContext requestContext) throws ServiceBeanException;

	public IItemList<? extends IListBody> executeSystemList(String systemListName,
			IListHeader listHeader, boolean executeInitMethod,
			IRequestContext requestContext) throws ServiceBeanException;

	public String executeBS(String batchCode, String executionParameters,
			IRequestContext context, boolean overrideJobDefParameters)
			throws ServiceBeanException;

	/*
	 * As above, with the response converted to the given type (XML or JSON).
	 */
	public String executeBS(String request, String businessServiceName,
			IRequestContext context, boolean checkSecurity,
			ResponseType responseType) throws ServiceBeanException;

	// -----------------------------------------------------------------------
	// Business Object
	// -----------------------------------------------------------------------
	public String executeBO(String boName, String state,
			BusinessObjectAction action, IRequestContext context,
			boolean processResultingState) throws ServiceBeanException;

	public String executeBO(String request, String boName,
			BusinessObjectAction action, IRequestContext context,
			boolean checkSecurity, ResponseType responseType)
			throws ServiceBeanException;

	// -----------------------------------------------------------------------
	// Stored Script
	// -----------------------------------------------------------------------

	public String executeSS(String scriptName, String executionParameters,
			IRequestContext context, boolean overrideJobDefParameters)
			throws ServiceBeanException;

	public String executeSS(String scriptName, String parmDocument,
			IRequestContext context, boolean checkSecurity,
			ResponseType responseType) throws ServiceBeanException;

	/**
	 * This overload takes property overrides as a map and has no overrideJobDefParameters flag, so
	 * a single call cannot use both.
	 */
	public String executeSS(String scriptName,
			HashMap<String, String> additionalPropertyMapOverrides,
			String executionParameters, IRequestContext context)
			throws ServiceBeanException;

	// -----------------------------------------------------------------------
	// Function
	// -----------------------------------------------------------------------
	public HashMap<String, String> invokeFunction(String functionName,
			HashMap<String, String> inputParameters, IRequestContext context)
			throws ServiceBeanException;

	// -----------------------------------------------------------------------
	// Caches

	/**
	 * This method flushes every cache managed by the SPL cache manager
	 */
	public void flushAllCaches();
	
	/**
	 * This method flushes the identified caches
	 */
	public void flushCaches(String[] uniqueNames);
	// -----------------------------------------------------------------------

	/**
	 * This method returns the contents of the user's local log. The
	 * maxEntries parameter is a limiter on the size of the list returned.
	 */
	public LinkedList<String> getUserLogEntries(String userId,
			final int maxEntries);

	/**
	 * As above, limited to the entries logged from fromDate until untilDate (either may be null).
	 */
	public LinkedList<String> getUserLogEntries(String userId,
			final int maxEntries, String fromDate, String untilDate);

	/*
	 * This method retrieves the logging configuration of the named user.
	 */
	public String getUserConfigLogEntries(String userId);

	/*
	 * This method executes an already populated logging command.
	 */
	public void executeConfigLogCommand(AdvancedLoggingCommand advLoggingCmd);
}
