package com.oracle.ouaf.ws.page;

import com.oracle.ouaf.ws.page.request.RequestType;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Calls the service dispatcher operation corresponding to the request type.
 * The possibilities are:
 * request Type             Operation
 * READ UPDATE				read
 * DELETE 					delete
 * CHANGE					change
 * ADD					    add
 * SEARCH					executeSearch
 * LIST						executeList
 * DEFAULT					defaultItem
 * COPY						copy
 *
 */
public class CorDaptixService {
	private static final Logger logger = LoggerFactory.getLogger(CorDaptixService.class);

	private String cdxServiceName;
	private RequestContext requestContext;
	
	public CorDaptixService(String cdxServiceName, RequestContext requestContext) {
		this.cdxServiceName = cdxServiceName;
		this.requestContext = requestContext;
	}

	/**
	 * Call a CorDaptix service
	 * @param requestType
	 * @param parmToMethod
	 * @param shouldGetAllRowsInList should all rows be fetched and returned
	 * @return the return from the CorDaptix service
	 * @throws XaiException
	 */
	public Object callCorDaptixService(RequestType requestType,
			DynamicAttributeObject parmToMethod, boolean shouldGetAllRowsInList) throws XaiException {
		Object result = null;
		try {
			// Any failure, including getting the dispatcher, is mapped by the catches below.
			IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
			switch(requestType) 
			{
			// UPDATE falls through to a plain read; the caller issues the CHANGE afterwards.
			case UPDATE:
			case READ:        
				result = serviceDispatcher.read(cdxServiceName, (PageHeader)parmToMethod, requestContext);
				break;
			case DELETE:
				serviceDispatcher.delete(cdxServiceName, (PageBody)parmToMethod, requestContext);
				// Delete returns nothing, so the input object is handed back as the result.
				result = parmToMethod;
				break;
			case CHANGE:
				result = serviceDispatcher.change(cdxServiceName, (PageBody)parmToMethod, requestContext);
				break;
			case ADD:
				result = serviceDispatcher.add(cdxServiceName, (PageBody)parmToMethod, requestContext);
				break;
			case SEARCH:
				result = serviceDispatcher.executeSearch(cdxServiceName, (SearchHeader)parmToMethod, requestContext);
				break;
			case LIST:
				// Only the list call uses shouldGetAllRowsInList.
				result = serviceDispatcher.executeList(cdxServiceName, (ListHeader)parmToMethod, shouldGetAllRowsInList, requestContext);
				break;
			case DEFAULT:
				result = serviceDispatcher.defaultItem(cdxServiceName, (PageBody)parmToMethod, requestContext);
				break;
			case COPY:
				result = serviceDispatcher.copy(cdxServiceName, (PageHeader)parmToMethod, requestContext);
				break;
			default:
				//no action.
				result = parmToMethod;
			}
		}
		catch (ApplicationError exc)
		{
			exc.printStackTrace();
			// Errors are rethrown as XaiException with message 2013, carrying the error's fault
			// code.
			XaiMessage errorMessage = new XaiMessage(2013, exc);
			errorMessage.setFaultCode(exc);

			throw new XaiException(errorMessage);
		} 
		catch (ApplicationWarning warning) {
			// A warning leaves no result, so, like an error, it ends the call as message 2013 with
			// the warnings' text.
			warning.printStackTrace();
			throw new XaiException(new XaiMessage(2013, warning.toString()));
		}
		catch (Throwable e) {
			// Any other throwable becomes message 2013 with its toString text.
			logger.error("CISG3A Unexpected exception while calling service : " + e.toString(), e);
			XaiMessage errorMessage = new XaiMessage(2013, e.toString());
			throw new XaiException(errorMessage);
		}

		return result;
	}
}
