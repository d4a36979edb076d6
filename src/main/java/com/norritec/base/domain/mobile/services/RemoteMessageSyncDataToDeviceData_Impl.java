/*
 * Holds one to-device remote message as a value object: its remote message ID, message name,
 * serialized message data and queue priority. Each field is set and read through matching
 * accessors with no checks. The sync processor fills one instance per queued message and adds it
 * to its to-device list, and any field it does not set stays null.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.F1QueueLookup;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id;
import com.norritec.base.domain.mobile.remoteMessage.F1RemoteMessage_Id;

public class RemoteMessageSyncDataToDeviceData_Impl extends GenericBusinessComponent implements
  RemoteMessageSyncDataToDeviceData {

  private F1RemoteMessage_Id remoteMessageId;
  private F1MobileComponent_Id messageName;
  /**
   * When set by the sync processor, this is XML text whose root element is msgData.
   */
  private String messageData;
  private F1QueueLookup priority;

  @Override
  public void setF1RemoteMessageId(F1RemoteMessage_Id remoteMessageId) {
    this.remoteMessageId = remoteMessageId;
  }

  @Override
  public F1RemoteMessage_Id getF1RemoteMessageId() {
    return this.remoteMessageId;
  }

  @Override
  public void setMessageName(F1MobileComponent_Id messageName) {
    this.messageName = messageName;
  }

  @Override
  public F1MobileComponent_Id getMessageName() {
    return this.messageName;
  }

  @Override
  public void setMessageData(String messageData) {
    this.messageData = messageData;

  }

  @Override
  public String getMessageData() {
    return this.messageData;
  }

  @Override
  public void setPriority(F1QueueLookup priority) {
    this.priority = priority;
  }

  @Override
  public F1QueueLookup getPriority() {
    return this.priority;
  }

}
