package com.norritec.base.api.service;

import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.service.InternalToWebDatatypeConverter;
import com.norritec.base.support.service.WebToInternalDatatypeConverter;

/**
 * Calls page maintenance services from the server's own code with the maintenances' items (data
 * elements), in the current session.
 */
public final class MaintenanceDispatcher {

  private MaintenanceDispatcher() {
  }

  /**
   * Adds the item with the service.
   *
   * @return the item as the service reads it after the add
   */
  public static DataElement addItem(String serviceName, DataElement item) {
    PageBody body = InternalToWebDatatypeConverter.convert(item, serviceName);
    PageBody result = ServiceDispatcher.addItemInSession(serviceName, body,
        SessionHolder.getSession().getRequestContext(), ServiceExecutionPolicy.INTERNAL_SECURITY);
    return WebToInternalDatatypeConverter.convert(result);
  }
}
