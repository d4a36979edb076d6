/*
 * Runs one call against the service bean returned by ServiceClientHelper. A ServiceBeanException
 * is unwrapped to the exception it carries. An EJBException is wrapped through
 * ServiceClientHelper, with the action name in upper case.
 */
package com.norritec.serviceclient;

import com.norritec.ejb.service.Service;
import com.norritec.ejb.service.ServiceBeanException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import javax.ejb.EJBException;

public abstract class RemotePageServiceDispatcherHelper<T> {

    private final static Logger logger = LoggerFactory.getLogger(
            RemotePageServiceDispatcherHelper.class);

    abstract protected T executeService(Service serviceBean) throws ServiceBeanException;

    protected T doIt(String action) {
        Service service = ServiceClientHelper.getServiceBean();
        try {
            return executeService(service);
        } catch (final ServiceBeanException sbe) {
            throw sbe.getOriginalException();
        }
        catch (EJBException e) {
            // action is only used on this path, where a null action would throw
            // NullPointerException.
            throw ServiceClientHelper.wrapRemoteException(logger, e, action.toUpperCase());
        }// catch
    }// doIt(-)

}// class
