/*
 * Holds the field values of an XAI sender: its version, active and enable flags, three lookup
 * codes, a language description, and the ids of its XAI class, JMS topic, JMS queue, JMS
 * connection and JDBC connection. Each id has a getter, a setter and a fetch method that turns it
 * into the linked entity, returning null when no id is set. newEntity builds the XaiSender from
 * these values through the base class.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.MessageEncodingLookup;
import com.norritec.base.api.lookup.SenderInvocationTypeLookup;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiClass.XaiClass_Id;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection_Id;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection_Id;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue_Id;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of XaiSender; newEntity builds the entity from them.
 */
public class XaiSender_DTO extends AbstractDataTransferObject<XaiSender> implements Versioned {

  /**
   * Starts at zero until setVersion is called.
   */
  private long version;
  /**
   * The flags and lookups start non-null, unlike the five id fields below, which stay null until
   * their setters run.
   */
  private Bool isActive = Bool.FALSE;
  private Bool isEnable = Bool.FALSE;
  private MessageEncodingLookup messageEncoding = LookupHelper.getLookupInstance(MessageEncodingLookup.class, "");
  private SenderInvocationTypeLookup senderInvocationType = LookupHelper.getLookupInstance(SenderInvocationTypeLookup.class, "");
  private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  /**
   * A null id here makes the matching fetch method return null rather than fail.
   */
  private XaiClass_Id xaiClassId;
  private XaiJmsTopic_Id xaiJmsTopicId;
  private XaiJmsQueue_Id xaiJmsQueueId;
  private XaiJmsConnection_Id xaiJmsConnectionId;
  private XaiJdbcConnection_Id xaiJdbcConnectionId;
  /**
   * Starts empty rather than null. Only values passed through the setter below go through the
   * limit of 60.
   */
  private String languageDescription = "";

  @Override
  public String entityName() {
    return "xaiSender";
  }

  @Override
  public XaiSender_Id getId() {
    // getAbstractId returns the base class's id, and the cast throws ClassCastException if an id
    // of another type was stored.
    return (XaiSender_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public Bool getIsActive() {
    return isActive;
  }

  public void setIsActive(Bool value) {
    isActive = value;
  }

  public Bool getIsEnable() {
    return isEnable;
  }

  public void setIsEnable(Bool value) {
    isEnable = value;
  }

  public MessageEncodingLookup getMessageEncoding() {
    return messageEncoding;
  }

  public void setMessageEncoding(MessageEncodingLookup value) {
    messageEncoding = value;
  }

  public SenderInvocationTypeLookup getSenderInvocationType() {
    return senderInvocationType;
  }

  public void setSenderInvocationType(SenderInvocationTypeLookup value) {
    senderInvocationType = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public XaiClass_Id getXaiClassId() {
    return xaiClassId;
  }

  /**
   * No check is made here. A null or null-valued id is accepted and later makes fetchXaiClass
   * return null.
   */
  public void setXaiClassId(XaiClass_Id theValue) {
    xaiClassId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiClass fetchXaiClass() {
    // The null check runs before getEntity, so getEntity is never called on a missing id. A set id
    // is resolved by getEntity on every call, and nothing is cached in this object.
    XaiClass_Id id = getXaiClassId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public XaiJmsTopic_Id getXaiJmsTopicId() {
    return xaiJmsTopicId;
  }

  public void setXaiJmsTopicId(XaiJmsTopic_Id theValue) {
    xaiJmsTopicId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiJmsTopic fetchXaiJmsTopic() {
    // Each fetch method repeats the same check on its own id field, so the five links stay
    // independent of one another.
    XaiJmsTopic_Id id = getXaiJmsTopicId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public XaiJmsQueue_Id getXaiJmsQueueId() {
    return xaiJmsQueueId;
  }

  public void setXaiJmsQueueId(XaiJmsQueue_Id theValue) {
    xaiJmsQueueId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiJmsQueue fetchXaiJmsQueue() {
    XaiJmsQueue_Id id = getXaiJmsQueueId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public XaiJmsConnection_Id getXaiJmsConnectionId() {
    return xaiJmsConnectionId;
  }

  public void setXaiJmsConnectionId(XaiJmsConnection_Id theValue) {
    xaiJmsConnectionId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiJmsConnection fetchXaiJmsConnection() {
    XaiJmsConnection_Id id = getXaiJmsConnectionId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public XaiJdbcConnection_Id getXaiJdbcConnectionId() {
    return xaiJdbcConnectionId;
  }

  public void setXaiJdbcConnectionId(XaiJdbcConnection_Id theValue) {
    xaiJdbcConnectionId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiJdbcConnection fetchXaiJdbcConnection() {
    XaiJdbcConnection_Id id = getXaiJdbcConnectionId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public String getLanguageDescription() {
    return languageDescription;
  }

  public void setLanguageDescription(String value) {
    // The stored value is whatever modifyVarCharString returns for this property name and a limit
    // of 60, not necessarily the argument itself.
    languageDescription = modifyVarCharString("languageDescription", value, 60);
  }

  @Override
  public XaiSender newEntity() {
    // The new XaiSender comes from abstractNewEntity in the base class, and this override only
    // narrows the return type.
    return abstractNewEntity();
  }
}
