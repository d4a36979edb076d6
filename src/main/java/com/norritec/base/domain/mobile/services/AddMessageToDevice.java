package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.F1QueueLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage_Id;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

import org.dom4j.Document;

/**
 * Interface for the business component that serves as an API for the Java code.
 *
 */
public interface AddMessageToDevice extends BusinessComponent  {

  /**
   * Creates a queued message-to-device remote message for the terminal and returns its id.
   * primaryKeys must not be null, and only its first five entries are stored.
   */
  public F1RemoteMessage_Id add(F1MobileDataTerminal_Id mdtId,
      F1MobileComponent_Id messageToDeviceMCId, Document messageData, F1QueueLookup priority, 
      MaintenanceObject_Id moId, List<String> primaryKeys);
  
    /**
     * The class that returns instances that provide this API.  Use:
     * AddMessageToDevice.Factory.newInstance()
     *
     */
    public static class Factory {
		
		/**
		 * Resolves the implementation through the current session, so a session must be active
		 * when this is called.
		 */
		public static AddMessageToDevice newInstance() {
			return SessionHolder.getSession().getBusinessComponent(
				AddMessageToDevice.class);
		}
	}
	
}
