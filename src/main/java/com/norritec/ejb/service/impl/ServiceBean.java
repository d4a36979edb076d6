/*
 * Implements the remote Service interface by forwarding each request to the dispatcher that
 * ServiceDispatcherFactory returns in this process. The page, list, search, business service,
 * business object, script and function calls all go through call, which supplies the dispatcher
 * and turns any runtime failure into a ServiceBeanException for the remote caller. The cache and
 * log methods call the flusher or dispatcher directly, so their exceptions are not wrapped. Where
 * the interface declares a concrete HashMap or LinkedList, the dispatcher's result is copied into
 * that type, with null passed through as null.
 */
package com.norritec.ejb.service.impl;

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
import com.norritec.base.support.context.ServiceCacheFlusher;
import com.norritec.ejb.service.Service;
import com.norritec.ejb.service.ServiceBeanException;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationException;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ResponseType;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * The service session bean: runs the services that remote clients (the web application's
 * RemoteServiceDispatcher) ask for, in this process. The bean's process is initialized by
 * {@link ServiceBeanContext}, which puts it in the EJB run mode, so the dispatcher it runs the
 * calls through is the local one. Clients find the bean under the JNDI name given by the setting
 * spl.serviceBean.jndi.name (for example java:global/[application]/[module]/ServiceBean).
 * <p>
 * A framework exception is handed back wrapped in a {@link ServiceBeanException}, which the
 * client unwraps, so the caller sees the original exception.
 */
@Stateless(name = "ServiceBean")
@Remote(Service.class)
public class ServiceBean implements Service {

	/**
	 * Used only in call, to log runtime exceptions that are not already framework exceptions.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ServiceBean.class);

	/**
	 * A service call made through the local dispatcher.
	 */
	private interface ServiceCall<T> {
		/**
		 * Gets the dispatcher from call and returns the operation's result. Void operations return
		 * null to fit the generic result type.
		 */
		T execute(IServiceDispatcher dispatcher);
	}

	/**
	 * Runs for each bean instance the container creates. ServiceBeanStartup makes the same touch
	 * call at deployment, so both paths start the shared context.
	 */
	@PostConstruct
	public void initialize() {
		ServiceBeanContext.touch();
	}

	/**
	 * The dispatcher is looked up on every call rather than kept in a field. ApplicationException
	 * and LoggedException are wrapped unchanged. Any other runtime exception first goes through
	 * LoggedException.wrap with a message such as "Failed add CILXAIIP", built from the action
	 * text. Errors are not caught, so they propagate unwrapped.
	 */
	private static <T> T call(String action, ServiceCall<T> serviceCall) throws ServiceBeanException {
		try {
			return serviceCall.execute(ServiceDispatcherFactory.getServiceDispatcher());
		} catch (ApplicationException e) {
			throw new ServiceBeanException(e);
		} catch (LoggedException e) {
			throw new ServiceBeanException(e);
		} catch (RuntimeException e) {
			throw new ServiceBeanException(LoggedException.wrap(logger, "Failed " + action, e));
		}
	}

	@Override
	public IPageBody readSystem(String serviceName, IPageHeader header, IRequestContext context)
			throws ServiceBeanException {
		// The action text is the same "read" label that read uses, so a logged failure does not
		// show whether readSystem or read was called.
		return call("read " + serviceName, d -> d.readSystem(serviceName, header, context));
	}

	@Override
	public IPageBody read(String serviceName, IPageHeader header, IRequestContext context)
			throws ServiceBeanException {
		return call("read " + serviceName, d -> d.read(serviceName, header, context));
	}

	@Override
	public IPageBody change(String serviceName, IPageBody body, IRequestContext context)
			throws ServiceBeanException {
		return call("change " + serviceName, d -> d.change(serviceName, body, context));
	}

	@Override
	public IPageBody add(String serviceName, IPageBody body, IRequestContext context)
			throws ServiceBeanException {
		return call("add " + serviceName, d -> d.add(serviceName, body, context));
	}

	@Override
	public void delete(String serviceName, IPageBody body, IRequestContext context)
			throws ServiceBeanException {
		// The null return only satisfies ServiceCall, and call's result is discarded here. A
		// failure still reaches the client as a ServiceBeanException.
		call("delete " + serviceName, d -> {
			d.delete(serviceName, body, context);
			return null;
		});
	}

	@Override
	public IPageBody defaultItem(String serviceName, IPageBody body, IRequestContext context)
			throws ServiceBeanException {
		return call("default " + serviceName, d -> d.defaultItem(serviceName, body, context));
	}

	@Override
	public IPageBody copy(String serviceName, IPageHeader header, IRequestContext context)
			throws ServiceBeanException {
		return call("copy " + serviceName, d -> d.copy(serviceName, header, context));
	}

	@Override
	public IItemList<? extends IListBody> executeList(String listName, IListHeader header,
			boolean executeInitMethod, IRequestContext requestContext) throws ServiceBeanException {
		// The action label "list " is also used by executeSystemList, so log lines from the two
		// methods read alike.
		return call("list " + listName,
				d -> d.executeList(listName, header, executeInitMethod, requestContext));
	}

	@Override
	public ISearchList<? extends IListBody> executeSearch(String searchName,
			ISearchHeader searchHeader, IRequestContext context) throws ServiceBeanException {
		return call("search " + searchName, d -> d.executeSearch(searchName, searchHeader, context));
	}

	@Override
	public void validate(String serviceName, IPageBody body, IRequestContext requestContext)
			throws ServiceBeanException {
		// Validation returns nothing, so the only way a failed check reaches the client is as an
		// exception wrapped by call.
		call("validate " + serviceName, d -> {
			d.validate(serviceName, body, requestContext);
			return null;
		});
	}

	@Override
	public IItemList<? extends IListBody> executeSystemList(String systemListName,
			IListHeader listHeader, boolean executeInitMethod, IRequestContext requestContext)
			throws ServiceBeanException {
		return call("list " + systemListName,
				d -> d.executeSystemList(systemListName, listHeader, executeInitMethod, requestContext));
	}

	@Override
	public String executeBS(String request, String businessServiceName, IRequestContext context,
			boolean checkSecurity) throws ServiceBeanException {
		// Both executeBS overloads log under the same "business service " label. Only the argument
		// list tells them apart.
		return call("business service " + businessServiceName,
				d -> d.executeBS(request, businessServiceName, context, checkSecurity));
	}

	@Override
	public String executeBS(String request, String businessServiceName, IRequestContext context,
			boolean checkSecurity, ResponseType responseType) throws ServiceBeanException {
		return call("business service " + businessServiceName,
				d -> d.executeBS(request, businessServiceName, context, checkSecurity, responseType));
	}

	@Override
	public String executeBO(String request, String boName, BusinessObjectAction action,
			IRequestContext context, boolean checkSecurity) throws ServiceBeanException {
		// The dispatcher receives the arguments in the order the bean declares them: request,
		// business object name, action, context, security flag.
		return call("business object " + boName,
				d -> d.executeBO(request, boName, action, context, checkSecurity));
	}

	@Override
	public String executeBO(String request, String boName, BusinessObjectAction action,
			IRequestContext context, boolean checkSecurity, ResponseType responseType)
			throws ServiceBeanException {
		return call("business object " + boName,
				d -> d.executeBO(request, boName, action, context, checkSecurity, responseType));
	}

	@Override
	public String executeSS(String scriptName, String parmDocument, IRequestContext context,
			boolean checkSecurity) throws ServiceBeanException {
		return call("service script " + scriptName,
				d -> d.executeSS(scriptName, parmDocument, context, checkSecurity));
	}

	@Override
	public String executeSS(String scriptName, String parmDocument, IRequestContext context,
			boolean checkSecurity, ResponseType responseType) throws ServiceBeanException {
		return call("service script " + scriptName,
				d -> d.executeSS(scriptName, parmDocument, context, checkSecurity, responseType));
	}

	@Override
	public String executeSS(String scriptName, HashMap<String, String> additionalPropertyMapOverrides,
			String executionParameters, IRequestContext context) throws ServiceBeanException {
		// Both the property-override map and the execution parameters are passed on unchanged to
		// the dispatcher's matching overload.
		return call("service script " + scriptName,
				d -> d.executeSS(scriptName, additionalPropertyMapOverrides, executionParameters, context));
	}

	@Override
	@SuppressWarnings("deprecation")
	public HashMap<String, String> invokeFunction(String functionName,
			HashMap<String, String> inputParameters, IRequestContext context) throws ServiceBeanException {
		// The dispatcher returns a Map, but the remote interface declares HashMap. The result is
		// therefore copied into a new HashMap; for example, a two-entry map becomes a two-entry
		// HashMap. A null result stays null.
		return call("function " + functionName, d -> {
			Map<String, String> result = d.invokeFunction(functionName, inputParameters, context);
			return result == null ? null : new HashMap<String, String>(result);
		});
	}

	@Override
	public void flushAllCaches() {
		// A new flusher is created for each request. Because this does not go through call, any
		// exception reaches the remote client as is.
		new ServiceCacheFlusher().flushAllRequested();
	}

	@Override
	public void flushCaches(String[] uniqueNames) {
		// The array of cache names goes to the flusher unchanged, with no check for null or empty
		// input.
		new ServiceCacheFlusher().flushRequested(uniqueNames);
	}

	@Override
	public LinkedList<String> getUserLogEntries(String userId, int maxEntries) {
		// Not routed through call, so a failure in the dispatcher is neither logged here nor
		// wrapped in ServiceBeanException.
		return toLinkedList(ServiceDispatcherFactory.getServiceDispatcher().getUserLogEntries(userId, maxEntries));
	}

	@Override
	public LinkedList<String> getUserLogEntries(String userId, int maxEntries, String fromDate,
			String untilDate) {
		// The date bounds are passed through as given. The resulting list is converted to a
		// LinkedList in the same way as in the shorter overload.
		return toLinkedList(ServiceDispatcherFactory.getServiceDispatcher().getUserLogEntries(userId, maxEntries,
				fromDate, untilDate));
	}

	/**
	 * Copies the entries in their original order to match the LinkedList the remote interface
	 * declares. For example, a three-entry list becomes a LinkedList of the same three entries. A
	 * null list stays null.
	 */
	private static LinkedList<String> toLinkedList(List<String> entries) {
		return entries == null ? null : new LinkedList<String>(entries);
	}

	@Override
	public String getUserConfigLogEntries(String userId) {
		// Returns the dispatcher's text directly; nothing is copied or converted.
		return ServiceDispatcherFactory.getServiceDispatcher().getUserConfigLogEntries(userId);
	}

	@Override
	public void executeConfigLogCommand(AdvancedLoggingCommand advLoggingCmd) {
		// The command must already be populated, as the interface requires. It is run directly,
		// without call's exception wrapping.
		ServiceDispatcherFactory.getServiceDispatcher().executeConfigLogCommand(advLoggingCmd);
	}
}
