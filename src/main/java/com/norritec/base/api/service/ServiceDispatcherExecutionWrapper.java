/*
 * Sends each kind of service call (read, add, change, copy, default, delete, validate, list and
 * search) through one shared wrapper instance. Every public static entry first has the current
 * FrameworkSession assert that its deadline has not been exceeded. It then hands the service
 * function and its context to the matching protected hook on that instance. Each hook in this
 * class just applies the function to the header or item and returns the result. A subclass
 * supplied by the instance factory can therefore override hooks to run code around every dispatch
 * without changing any caller.
 */
package com.norritec.base.api.service;

import com.norritec.base.support.ExtendableInstanceFactory;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.environ.PageMaintenanceDefinition;
import com.norritec.shared.environ.SearchServiceDefinition;
import com.norritec.shared.environ.ServiceDefinition;

import java.util.function.Function;

/**
 * This wrapper code is executed every time the application service dispatcher takes control and dispatches to the service.
 */

public class ServiceDispatcherExecutionWrapper {

  /**
   * Built once when the class initializes and shared by every call. ExtendableInstanceFactory
   * resolves it from the given property name, with a supplier that creates this base class.
   * Overridden hooks take effect only when the factory returns a subclass, because the static
   * entries always call the hooks on this instance.
   */
  private static final ServiceDispatcherExecutionWrapper executionWrapper = new ExtendableInstanceFactory<>(
      "com.oracle.ouaf.serviceDispatcherExecutionWrapperClass",
      ServiceDispatcherExecutionWrapper.class, () -> new ServiceDispatcherExecutionWrapper())
          .getInstance();

  /**
   * The session is cast to FrameworkSession, so the current session must be one or the cast fails.
   * The deadline check runs before the hook, so anything it raises stops the call before the
   * service function is reached.
   */
  public static PageBody add(Function<PageBody, PageBody> function, String serviceName,
      PageMaintenanceDefinition definition, PageBody item, ServiceExecutionPolicy servicePolicy) {
    ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();

    return executionWrapper.privateAdd(function, serviceName, definition, item, servicePolicy);
  }

  /**
   * Same check and delegation as add, but the function yields only a PageHeader rather than a full
   * PageBody.
   */
  public static PageHeader addWithoutRead(Function<PageBody, PageHeader> function,
      String serviceName, PageMaintenanceDefinition definition, PageBody item,
      ServiceExecutionPolicy servicePolicy) {
    ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();

    return executionWrapper.privateAddWithoutRead(function, serviceName, definition, item,
        servicePolicy);
  }

  /**
   * The change counterpart of add. The item in and the body out follow the same pattern.
   */
  public static PageBody change(Function<PageBody, PageBody> function, String serviceName,
      PageMaintenanceDefinition definition, PageBody item, ServiceExecutionPolicy servicePolicy) {
    ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();

    return executionWrapper.privateChange(function, serviceName, definition, item, servicePolicy);
  }

  /**
   * Like changeWithoutRead's add twin, this returns the header the function produces instead of a
   * reread body.
   */
  public static PageHeader changeWithoutRead(Function<PageBody, PageHeader> function,
      String serviceName, PageMaintenanceDefinition definition, PageBody item,
      ServiceExecutionPolicy servicePolicy) {
    ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();

    return executionWrapper.privateChangeWithoutRead(function, serviceName, definition, item,
        servicePolicy);
  }

  /**
   * Copy starts from a PageHeader, not an item, and the function builds the new PageBody from it.
   */
  public static PageBody copy(Function<PageHeader, PageBody> function, String serviceName,
      PageMaintenanceDefinition definition, PageHeader header, ServiceExecutionPolicy servicePolicy) {
    ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();

    return executionWrapper.privateCopy(function, serviceName, definition, header, servicePolicy);
  }

  /**
   * Takes a shouldCommit flag instead of a ServiceExecutionPolicy, and passes it to
   * privateDefaultItem unchanged.
   */
  public static PageBody defaultItem(Function<PageBody, PageBody> function, String serviceName,
      PageMaintenanceDefinition definition, PageBody item, boolean shouldCommit) {
    ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();

    return executionWrapper.privateDefaultItem(function, serviceName, definition, item,
        shouldCommit);
  }

  /**
   * Delete returns nothing. The function's Void result is dropped by privateDelete.
   */
  public static void delete(Function<PageBody, Void> function, String serviceName,
      PageMaintenanceDefinition definition, PageBody item, ServiceExecutionPolicy servicePolicy) {
    ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();

    executionWrapper.privateDelete(function, serviceName, definition, item, servicePolicy);
  }

  /**
   * Validate has no ServiceExecutionPolicy, so its hook receives only the function, name,
   * definition and item.
   */
  public static void validate(Function<PageBody, Void> function, String serviceName,
      PageMaintenanceDefinition definition, PageBody item) {
    ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();

    executionWrapper.privateValidate(function, serviceName, definition, item);
  }

  /**
   * The continueFetching flag and policy reach the hook alongside the ListHeader. Here the
   * function gets only the header.
   */
  public static ItemList<ListBody> list(Function<ListHeader, ItemList<ListBody>> function,
      String serviceName, ServiceDefinition definition, ListHeader header, boolean continueFetching,
      ServiceExecutionPolicy servicePolicy) {
    ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();

    return executionWrapper.privateList(function, serviceName, definition, header, continueFetching,
        servicePolicy);
  }

  /**
   * Search uses a SearchServiceDefinition and a SearchHeader, and returns a SearchList rather than
   * a plain ItemList.
   */
  public static SearchList<ListBody> search(Function<SearchHeader, SearchList<ListBody>> function,
      String serviceName, SearchServiceDefinition definition, SearchHeader header,
      ServiceExecutionPolicy servicePolicy) {
    ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();

    return executionWrapper.privateSearch(function, serviceName, definition, header, servicePolicy);
  }

  public static PageBody read(Function<PageHeader, PageBody> function, String serviceName,
      PageMaintenanceDefinition definition, PageHeader header, ServiceExecutionPolicy servicePolicy) {
    ((FrameworkSession) SessionHolder.getSession()).assertDeadlineNotExceeded();

    return executionWrapper.privateRead(function, serviceName, definition, header, servicePolicy);
  }

  /**
   * Hooks like this one are the extension points. An override must still apply the function and
   * return its result, because the static entry returns whatever the hook returns.
   */
  protected PageBody privateRead(Function<PageHeader, PageBody> function, String serviceName,
      PageMaintenanceDefinition definition, PageHeader header, ServiceExecutionPolicy servicePolicy) {

    return function.apply(header);
  }

  protected PageBody privateAdd(Function<PageBody, PageBody> function, String serviceName,
      PageMaintenanceDefinition definition, PageBody item, ServiceExecutionPolicy servicePolicy) {

    return function.apply(item);
  }

  protected PageHeader privateAddWithoutRead(Function<PageBody, PageHeader> function,
      String serviceName, PageMaintenanceDefinition definition, PageBody item,
      ServiceExecutionPolicy servicePolicy) {

    return function.apply(item);
  }

  protected PageBody privateChange(Function<PageBody, PageBody> function, String serviceName,
      PageMaintenanceDefinition definition, PageBody item, ServiceExecutionPolicy servicePolicy) {

    return function.apply(item);
  }

  protected PageHeader privateChangeWithoutRead(Function<PageBody, PageHeader> function,
      String serviceName, PageMaintenanceDefinition definition, PageBody item,
      ServiceExecutionPolicy servicePolicy) {

    return function.apply(item);
  }

  protected PageBody privateCopy(Function<PageHeader, PageBody> function, String serviceName,
      PageMaintenanceDefinition definition, PageHeader header, ServiceExecutionPolicy servicePolicy) {

    return function.apply(header);
  }

  /**
   * The shouldCommit flag is part of the signature so an overriding hook can act on it around the
   * call.
   */
  protected PageBody privateDefaultItem(Function<PageBody, PageBody> function, String serviceName,
      PageMaintenanceDefinition definition, PageBody item, boolean shouldCommit) {

    return function.apply(item);
  }

  protected void privateValidate(Function<PageBody, Void> function, String serviceName,
      PageMaintenanceDefinition definition, PageBody item) {

    function.apply(item);
  }

  protected void privateDelete(Function<PageBody, Void> function, String serviceName,
      PageMaintenanceDefinition definition, PageBody item, ServiceExecutionPolicy servicePolicy) {

    function.apply(item);
  }

  /**
   * The service name, definition, continueFetching and policy are given to the hook so an override
   * can decide how to wrap the list call. Only the header is passed on to the function.
   */
  protected ItemList<ListBody> privateList(Function<ListHeader, ItemList<ListBody>> function,
      String serviceName, ServiceDefinition definition, ListHeader header, boolean continueFetching,
      ServiceExecutionPolicy servicePolicy) {

    return function.apply(header);
  }

  /**
   * As with the other hooks, the returned SearchList comes straight from the function.
   */
  protected SearchList<ListBody> privateSearch(Function<SearchHeader, SearchList<ListBody>> function,
      String serviceName, SearchServiceDefinition definition, SearchHeader header,
      ServiceExecutionPolicy servicePolicy) {

    return function.apply(header);
  }
}
