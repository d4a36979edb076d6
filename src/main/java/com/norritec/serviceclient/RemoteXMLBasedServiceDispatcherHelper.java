/*
 * Template for remote bean calls: doIt looks up the Service bean and runs the subclass's
 * executeService against it. It rethrows a ServiceBeanException's original exception and turns an
 * EJBException into a logged exception labelled with the action.
 */
package com.norritec.serviceclient;

import com.norritec.ejb.service.Service;
import com.norritec.ejb.service.ServiceBeanException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.ejb.EJBException;

public abstract class RemoteXMLBasedServiceDispatcherHelper<T> {

  private static final Logger logger =
      LoggerFactory.getLogger(RemoteXMLBasedServiceDispatcherHelper.class);

  protected abstract T executeService(Service service) throws ServiceBeanException;

  protected T doIt(final String action) {

    // Looked up before the try, so a lookup failure is not relabelled with action.
    Service service = ServiceClientHelper.getServiceBean();

    try {
      return executeService(service);
    } catch (final ServiceBeanException e) {
      throw e.getOriginalException();
    } catch (final EJBException e) {
      throw ServiceClientHelper.wrapRemoteException(logger, e, action);
    }

  }
}
