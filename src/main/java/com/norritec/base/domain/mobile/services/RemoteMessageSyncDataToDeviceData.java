package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.F1QueueLookup;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage_Id;
import com.norritec.base.support.context.SessionHolder;

/**
 * Carries one outbound remote message to the device: its ID, component name, XML data and queue
 * priority. The sync processor builds one per queued message that it reads successfully.
 */
public interface RemoteMessageSyncDataToDeviceData extends BusinessComponent {

  /**
   * Sets the remote message table ID
   *
   * @param remoteMessageId
   */
  public void setF1RemoteMessageId(F1RemoteMessage_Id remoteMessageId);

  /**
   * Retrieves the remote message table ID
   */
  public F1RemoteMessage_Id getF1RemoteMessageId();

  /**
   * Sets the message name to be sent to the device
   *
   * @param messageName
   */
  public void setMessageName(F1MobileComponent_Id messageName);

  /**
   * Retrieves the message name to be sent to the device
   */
  public F1MobileComponent_Id getMessageName();

  /**
   * Sets the message data in string format
   *
   * @param messageData
   */
  public void setMessageData(String messageData);

  /**
   * Retrieves the message data in string format
   */
  public String getMessageData();

  /**
   * Sets the priority of the message to be sent to the device
   *
   * @param priority
   */
  public void setPriority(F1QueueLookup priority);

  /**
   * Retrieves the priority of the message
   */
  public F1QueueLookup getPriority();

  /**
   * Instances are obtained from the current session's business component lookup rather than by
   * constructing the implementation class directly.
   */
  public static class Factory {

    public static RemoteMessageSyncDataToDeviceData newInstance() {

      return
        SessionHolder.getSession().getBusinessComponent(
          RemoteMessageSyncDataToDeviceData.class);
    }

  }
}
