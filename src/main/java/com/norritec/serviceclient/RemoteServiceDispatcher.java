/*
 * Implements the dispatcher interface by forwarding each call to a Service bean and passing back
 * its result. Page, list and search operations each build an anonymous
 * RemotePageServiceDispatcherHelper. Business service, business object, server script and function
 * operations each build an anonymous RemoteXMLBasedServiceDispatcherHelper. In both cases
 * executeService hands the captured arguments to the matching bean method, and doIt runs it under
 * an action label. The cache and log methods instead fetch the bean themselves and call it inline,
 * turning an EJBException into a logged runtime exception named after the method. The class keeps
 * no instance state, so one instance can serve every caller.
 */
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
import com.norritec.ejb.service.Service;
import com.norritec.ejb.service.ServiceBeanException;
import com.norritec.shared.common.ResponseType;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBException;

/**
 * Routes service requests to a remote EJB implementation.
 */
public final class RemoteServiceDispatcher implements IServiceDispatcher {

  //
  // Private Constants
  //

  private static final String LIST_SERVICE = "list service";

  private static final String SEARCH_SERVICE = "search service";

  /**
   * Both executeBS overloads use this label, so their failures read alike; through
   * RemoteXMLBasedServiceDispatcherHelper an EJBException becomes "Failed execute business service
   * due to EJBException".
   */
  private static final String BUSINESS_SERVICE_ACTION = "execute business service";

  private static final String BUSINESS_OBJECT_ACTION = "execute business object";

  private static final String SERVER_SCRIPT_ACTION = "execute server script";

  /**
   * Only the inline cache and log methods pass this logger to wrapRemoteException; the
   * helper-based calls do not use it.
   */
  private static final Logger logger = LoggerFactory.getLogger(RemoteServiceDispatcher.class);

  //
  // Constructor
  //

  protected RemoteServiceDispatcher() {}

  /**
   * Returns null unchanged and returns any HashMap as the same instance, so only other Map types
   * are copied; for example, a two-entry TreeMap becomes a new two-entry HashMap and loses its
   * sorted order.
   */
  private static HashMap<String, String> toHashMap(final Map<String, String> map) {

    if (map == null || map instanceof HashMap) {
      // A map that is already a HashMap is not copied, so the bean call receives the caller's own
      // object.
      return (HashMap<String, String>) map;
    }
    return new HashMap<String, String>(map);
  }

  //
  // IServiceDispatcher methods
  //

  @Override
  public IPageBody readSystem(final String serviceName,final IPageHeader header,
      final IRequestContext requestContext) {

    // Labelled "read" like read(), so failures of the two methods are reported under the same
    // action.
    return new RemotePageServiceDispatcherHelper<IPageBody>() {

      @Override
      protected IPageBody executeService(final Service service) throws ServiceBeanException {

        return service.readSystem(serviceName, header, requestContext);
      }
    }.doIt("read");
  }

  @Override
  public IItemList<? extends IListBody> executeSystemList(final String serviceName,
      final IListHeader header,final boolean continueFetching,final IRequestContext requestContext) {

    // Shares LIST_SERVICE with executeList; continueFetching is handed to the bean exactly as
    // given.
    return new RemotePageServiceDispatcherHelper<IItemList<? extends IListBody>>() {

      @Override
      protected IItemList<? extends IListBody> executeService(final Service service)
          throws ServiceBeanException {

        return service.executeSystemList(serviceName, header, continueFetching, requestContext);
      }
    }.doIt(LIST_SERVICE);
  }

  @Override
  public IPageBody read(final String serviceName,final IPageHeader header,
      final IRequestContext requestContext) {

    return new RemotePageServiceDispatcherHelper<IPageBody>() {

      @Override
      protected IPageBody executeService(final Service service) throws ServiceBeanException {

        return service.read(serviceName, header, requestContext);
      }
    }.doIt("read");
  }

  @Override
  public IPageBody change(final String serviceName,final IPageBody body,
      final IRequestContext requestContext) {

    return new RemotePageServiceDispatcherHelper<IPageBody>() {

      @Override
      protected IPageBody executeService(final Service service) throws ServiceBeanException {

        return service.change(serviceName, body, requestContext);
      }
    }.doIt("change");
  }

  @Override
  public IPageBody add(final String serviceName,final IPageBody item,
      final IRequestContext requestContext) {

    return new RemotePageServiceDispatcherHelper<IPageBody>() {

      @Override
      protected IPageBody executeService(final Service service) throws ServiceBeanException {

        return service.add(serviceName, item, requestContext);
      }
    }.doIt("add");
  }

  @Override
  public void delete(final String serviceName,final IPageBody item,
      final IRequestContext requestContext) {

    // Typed Object because nothing is returned; executeService can still declare IPageBody, since
    // a covariant return satisfies T = Object.
    new RemotePageServiceDispatcherHelper<Object>() {

      @Override
      protected IPageBody executeService(final Service service) throws ServiceBeanException {

        service.delete(serviceName, item, requestContext);

        // The null only satisfies the return type; delete() discards the result of doIt.
        return null;
      }
    }.doIt("delete");
  }

  @Override
  public IPageBody defaultItem(final String serviceName,final IPageBody item,
      final IRequestContext requestContext) {

    return new RemotePageServiceDispatcherHelper<IPageBody>() {

      @Override
      protected IPageBody executeService(final Service service) throws ServiceBeanException {

        return service.defaultItem(serviceName, item, requestContext);
      }
    }.doIt("default");
  }

  @Override
  public IPageBody copy(final String serviceName,final IPageHeader header,
      final IRequestContext requestContext) {

    return new RemotePageServiceDispatcherHelper<IPageBody>() {

      @Override
      protected IPageBody executeService(final Service service) throws ServiceBeanException {

        return service.copy(serviceName, header, requestContext);
      }
    }.doIt("copy");
  }

  @Override
  public void validate(final String serviceName,final IPageBody item,
      final IRequestContext requestContext) {

    // Same shape as delete: the bean's validate returns nothing, so only an exception from doIt
    // tells the caller that validation failed.
    new RemotePageServiceDispatcherHelper<Object>() {

      @Override
      protected IPageBody executeService(final Service service) throws ServiceBeanException {

        service.validate(serviceName, item, requestContext);

        return null;
      }
    }.doIt("validate");
  }

  @Override
  public IItemList<? extends IListBody> executeList(final String serviceName,
      final IListHeader header,final boolean continueFetching,final IRequestContext requestContext) {

    return new RemotePageServiceDispatcherHelper<IItemList<? extends IListBody>>() {

      @Override
      protected IItemList<? extends IListBody> executeService(final Service service)
          throws ServiceBeanException {

        return service.executeList(serviceName, header, continueFetching, requestContext);
      }
    }.doIt(LIST_SERVICE);
  }

  @Override
  public ISearchList<? extends IListBody> executeSearch(final String serviceName,
      final ISearchHeader header,final IRequestContext requestContext) {

    return new RemotePageServiceDispatcherHelper<ISearchList<? extends IListBody>>() {

      @Override
      protected ISearchList<? extends IListBody> executeService(final Service service)
          throws ServiceBeanException {

        return service.executeSearch(serviceName, header, requestContext);
      }
    }.doIt(SEARCH_SERVICE);
  }

  @Override
  public String executeBS(final String request,final String businessServiceName,
      final IRequestContext requestContext,final boolean checkSecurity) {

    // Business service, business object, script and function calls use the XML-based helper. It
    // looks up the bean, rethrows a ServiceBeanException's original exception and wraps an
    // EJBException with the given label.
    return new RemoteXMLBasedServiceDispatcherHelper<String>() {

      @Override
      protected String executeService(final Service service) throws ServiceBeanException {

        return service.executeBS(request, businessServiceName, requestContext, checkSecurity);
      }
    }.doIt(BUSINESS_SERVICE_ACTION);
  }

  @Override
  public String executeBO(final String request,final String businessObjName,
      final BusinessObjectAction action,final IRequestContext requestContext,
      final boolean checkSecurity) {

    return new RemoteXMLBasedServiceDispatcherHelper<String>() {

      @Override
      protected String executeService(final Service service) throws ServiceBeanException {

        return service.executeBO(request, businessObjName, action, requestContext, checkSecurity);
      }
    }.doIt(BUSINESS_OBJECT_ACTION);

  }

  @Override
  public String executeSS(final String scriptId,final String parmDocument,
      final IRequestContext requestContext,final boolean checkSecurity) {

    return new RemoteXMLBasedServiceDispatcherHelper<String>() {

      @Override
      protected String executeService(final Service service) throws ServiceBeanException {

        return service.executeSS(scriptId, parmDocument, requestContext, checkSecurity);
      }
    }.doIt(SERVER_SCRIPT_ACTION);
  }

  /**
   * Unlike the scriptId overload, this one takes no checkSecurity flag and sends inputs through
   * toHashMap before the bean call.
   */
  @Override
  public String executeSS(final String ssCode,final Map<String, String> inputs,final String output,
      final IRequestContext requestContext) {

    return new RemoteXMLBasedServiceDispatcherHelper<String>() {

      @Override
      protected String executeService(final Service service) throws ServiceBeanException {

        // A caller's map that is not a HashMap is copied into one before the call.
        return service.executeSS(ssCode, toHashMap(inputs), output, requestContext);
      }
    }.doIt(SERVER_SCRIPT_ACTION);
  }

  @Override
  public Map<String, String> invokeFunction(final String functionCode,
      final Map<String, String> paramMap,final IRequestContext requestContext) {

    return new RemoteXMLBasedServiceDispatcherHelper<Map<String, String>>() {

      @Override
      protected Map<String, String> executeService(final Service service)
          throws ServiceBeanException {

        // Same as executeSS: a paramMap that is not a HashMap is copied into one.
        return service.invokeFunction(functionCode, toHashMap(paramMap),
            requestContext);
      }
    }.doIt("invoke function");
  }

  /**
   * The cache and log operations call the bean directly rather than through a helper. The bean
   * lookup sits inside the try, but only EJBException is caught there, so a lookup failure
   * propagates as ServiceClientHelper raises it.
   */
  @Override
  public void flushAllCaches() {

    try {
      final Service service = ServiceClientHelper.getServiceBean();

      service.flushAllCaches();
    } catch (final EJBException e) {
      throw ServiceClientHelper.wrapRemoteException(logger, e, "flushAllCaches");
    }
  }

  @Override
  public void flushCaches(final String... cacheNames) {

    try {
      final Service service = ServiceClientHelper.getServiceBean();

      service.flushCaches(cacheNames);
    } catch (final EJBException e) {
      // The cache names go into the label; for example, flushCaches("a", "b") fails with "Failed
      // flushCaches: '[a, b]' due to EJBException".
      throw ServiceClientHelper.wrapRemoteException(logger, e,
          "flushCaches: '" + Arrays.toString(cacheNames) + "'");
    }
  }

  /**
   * Both getUserLogEntries overloads report failures under the same label; tailSize and the
   * date-time strings are handed to the bean as given.
   */
  @Override
  public List<String> getUserLogEntries(final String userId,final int tailSize) {

    try {
      final Service service = ServiceClientHelper.getServiceBean();

      return service.getUserLogEntries(userId, tailSize);
    } catch (final EJBException e) {
      throw ServiceClientHelper.wrapRemoteException(logger, e, "getUserLogEntries");
    }
  }

  @Override
  public List<String> getUserLogEntries(final String userId,final int tailSize,
      final String startDateTime,final String endDateTime) {

    try {
      final Service service = ServiceClientHelper.getServiceBean();

      return service.getUserLogEntries(userId, tailSize, startDateTime, endDateTime);
    } catch (final EJBException e) {
      throw ServiceClientHelper.wrapRemoteException(logger, e, "getUserLogEntries");
    }
  }

  @Override
  public String getUserConfigLogEntries(final String userId) {

    try {
      final Service service = ServiceClientHelper.getServiceBean();

      return service.getUserConfigLogEntries(userId);
    } catch (final EJBException e) {
      throw ServiceClientHelper.wrapRemoteException(logger, e, "getUserConfigLogEntries");
    }
  }

  /**
   * Nothing is returned, so a failure reaches the caller only as the wrapped exception.
   */
  @Override
  public void executeConfigLogCommand(final AdvancedLoggingCommand command) {

    try {
      final Service service = ServiceClientHelper.getServiceBean();

      service.executeConfigLogCommand(command);
    } catch (final EJBException e) {
      throw ServiceClientHelper.wrapRemoteException(logger, e, "executeConfigLogCommand");
    }
  }

  /**
   * The ResponseType overloads mirror the earlier ones, reuse their labels and pass responseType
   * as the last bean argument.
   */
  @Override
  public String executeBS(final String request,final String businessServiceName,
      final IRequestContext requestContext,final boolean checkSecurity,
      final ResponseType responseType) {

    return new RemoteXMLBasedServiceDispatcherHelper<String>() {

      @Override
      protected String executeService(final Service service) throws ServiceBeanException {

        return service.executeBS(request, businessServiceName, requestContext, checkSecurity,
            responseType);
      }
    }.doIt(BUSINESS_SERVICE_ACTION);
  }

  @Override
  public String executeBO(final String request,final String businessObjName,
      final BusinessObjectAction action,final IRequestContext requestContext,
      final boolean checkSecurity,final ResponseType responseType) {

    return new RemoteXMLBasedServiceDispatcherHelper<String>() {

      @Override
      protected String executeService(final Service service) throws ServiceBeanException {

        return service.executeBO(request, businessObjName, action, requestContext, checkSecurity,
            responseType);
      }
    }.doIt(BUSINESS_OBJECT_ACTION);

  }

  @Override
  public String executeSS(final String scriptId,final String parmDocument,
      final IRequestContext requestContext,final boolean checkSecurity,
      final ResponseType responseType) {

    return new RemoteXMLBasedServiceDispatcherHelper<String>() {

      @Override
      protected String executeService(final Service service) throws ServiceBeanException {

        return service.executeSS(scriptId, parmDocument, requestContext, checkSecurity,
            responseType);
      }
    }.doIt(SERVER_SCRIPT_ACTION);
  }
}
