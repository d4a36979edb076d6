package com.norritec.base.messaging.impl.soap;

import javax.xml.soap.SOAPMessage;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;

/**
 * 
 * This interface is used to define varying behaviours depending on whether we
 * want to enable WSSecurity or not.
 * 
 *
 */

public interface Behaviors {
	/**
	 * Called before the port and dispatch are set up. applySecurity runs after SOAP headers are
	 * added and before saveChanges.
	 */
	Service createService();
	void applySecurity(BindingProvider dispatch, SOAPMessage soapRequest)
			throws Exception;
}
