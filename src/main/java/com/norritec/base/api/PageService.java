/*
 * Runs named page services from server code inside the current session. Each method converts the
 * internal header or data element to its web form, then dispatches it with the current thread's
 * request context under the INTERNAL_SECURITY policy. The returned page body is converted back to
 * a data element. The class is abstract and has a private constructor, so only its static methods
 * are used.
 */
package com.norritec.base.api;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.service.InternalToWebDatatypeConverter;
import com.norritec.base.support.service.WebToInternalDatatypeConverter;

public abstract class PageService {
  /**
   * One policy is shared by all five operations, so changing it affects read, change, add,
   * addWithoutRead and delete alike.
   */
  private static final ServiceExecutionPolicy POLICY = ServiceExecutionPolicy.INTERNAL_SECURITY;

  private PageService() {
  }

  public static DataElement read(String serviceName, PageHeader header) {
    PageHeader webHeader = InternalToWebDatatypeConverter.convert(header, serviceName);
    RequestContext context = SessionHolder.getSession().getRequestContext();
    PageBody result = ServiceDispatcher.readItemInSession(serviceName, webHeader, context, POLICY);
    return WebToInternalDatatypeConverter.convert(result);
  }

  public static DataElement change(String serviceName, DataElement inputElement) {
    PageBody webBody = InternalToWebDatatypeConverter.convert(inputElement, serviceName);
    RequestContext context = SessionHolder.getSession().getRequestContext();
    PageBody result = ServiceDispatcher.changeItemInSession(serviceName, webBody, context, POLICY);
    return WebToInternalDatatypeConverter.convert(result);
  }

  public static DataElement add(String serviceName, DataElement inputElement) {
    PageBody webBody = InternalToWebDatatypeConverter.convert(inputElement, serviceName);
    RequestContext context = SessionHolder.getSession().getRequestContext();
    PageBody result = ServiceDispatcher.addItemInSession(serviceName, webBody, context, POLICY);
    return WebToInternalDatatypeConverter.convert(result);
  }

  public static DataElement addWithoutRead(String serviceName, DataElement inputElement) {
    PageBody webBody = InternalToWebDatatypeConverter.convert(inputElement, serviceName);
    RequestContext context = SessionHolder.getSession().getRequestContext();
    // The dispatcher returns only a header here, so it is turned into a body for the named service
    // before the usual conversion back.
    PageHeader result = ServiceDispatcher.addItemWithoutReadInSession(serviceName, webBody, context, POLICY);
    PageBody body = result.toPageBody(serviceName);
    return WebToInternalDatatypeConverter.convert(body);
  }

  public static void delete(String serviceName, DataElement inputElement) {
    PageBody webBody = InternalToWebDatatypeConverter.convert(inputElement, serviceName);
    RequestContext context = SessionHolder.getSession().getRequestContext();
    // Any result from the dispatcher is dropped; callers get no data back from a delete.
    ServiceDispatcher.deleteItemInSession(serviceName, webBody, context, POLICY);
  }

}
