/*
 * Carries every field of a receiver between callers and the entity. Most fields start non-null:
 * Bool.FALSE, BigInteger.ZERO, empty strings and the empty-string encoding lookup. startTime and
 * all reference ids start null. The three string setters store the result of modifyVarCharString,
 * called with the property name and a length limit. Each fetch method turns a reference id into
 * its entity, returning null for an absent or null id. newEntity builds the entity through the
 * base class.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.MessageEncodingLookup;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiClass.XaiClass_Id;
import com.norritec.base.domain.xai.xaiExecuter.XaiExecuter;
import com.norritec.base.domain.xai.xaiExecuter.XaiExecuter_Id;
import com.norritec.base.domain.xai.xaiInService.XaiInService;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection_Id;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection_Id;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue_Id;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * Carries the field values of XaiReceiver; newEntity builds the entity from them.
 */
public class XaiReceiver_DTO extends AbstractDataTransferObject<XaiReceiver> implements Versioned {

  /**
   * Zero until setVersion is called.
   */
  private long version;
  /**
   * Both flags start as Bool.FALSE, and setIsActive and setIsSequentialExecution accept any value
   * unchanged.
   */
  private Bool isActive = Bool.FALSE;
  /**
   * The numeric fields readInterval and duration start at zero rather than null.
   */
  private BigInteger readInterval = BigInteger.ZERO;
  /**
   * The default is the lookup instance for the empty string, so callers get an object even before
   * setMessageEncoding is called.
   */
  private MessageEncodingLookup messageEncoding = LookupHelper.getLookupInstance(MessageEncodingLookup.class, "");
  /**
   * Has no default, so it stays null until setStartTime is called.
   */
  private Time startTime;
  private BigInteger duration = BigInteger.ZERO;
  private String scanDirectory = "";
  private String scanFile = "";
  private Bool isSequentialExecution = Bool.FALSE;
  /**
   * All six reference ids start null. The fetch methods treat null and isNull ids alike.
   */
  private XaiExecuter_Id executerId;
  private XaiClass_Id xaiClassId;
  private XaiJmsTopic_Id xaiJmsTopicId;
  private XaiJmsQueue_Id xaiJmsQueueId;
  private XaiJmsConnection_Id xaiJmsConnectionId;
  private XaiJdbcConnection_Id xaiJdbcConnectionId;
  private XaiInService_Id xaiServiceId;
  /**
   * XaiReceiver_Language.setDTO copies this value into the per-language row.
   */
  private String languageDescription = "";

  @Override
  public String entityName() {
    return "xaiReceiver";
  }

  @Override
  public XaiReceiver_Id getId() {
    return (XaiReceiver_Id) getAbstractId();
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

  public BigInteger getReadInterval() {
    return readInterval;
  }

  public void setReadInterval(BigInteger value) {
    readInterval = value;
  }

  public MessageEncodingLookup getMessageEncoding() {
    return messageEncoding;
  }

  public void setMessageEncoding(MessageEncodingLookup value) {
    messageEncoding = value;
  }

  public Time getStartTime() {
    return startTime;
  }

  public void setStartTime(Time value) {
    startTime = value;
  }

  public BigInteger getDuration() {
    return duration;
  }

  public void setDuration(BigInteger value) {
    duration = value;
  }

  public String getScanDirectory() {
    return scanDirectory;
  }

  public void setScanDirectory(String value) {
    // The value, its property name and the limit 254 go to modifyVarCharString, and its result is
    // stored.
    scanDirectory = modifyVarCharString("scanDirectory", value, 254);
  }

  public String getScanFile() {
    return scanFile;
  }

  public void setScanFile(String value) {
    // The same handling as scanDirectory, with the limit 254.
    scanFile = modifyVarCharString("scanFile", value, 254);
  }

  public Bool getIsSequentialExecution() {
    return isSequentialExecution;
  }

  public void setIsSequentialExecution(Bool value) {
    isSequentialExecution = value;
  }

  public XaiExecuter_Id getExecuterId() {
    return executerId;
  }

  public void setExecuterId(XaiExecuter_Id theValue) {
    executerId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiExecuter fetchExecuter() {
    XaiExecuter_Id id = getExecuterId();
    // Checking for null first keeps isNull from being called on a null id.
    if (id == null || id.isNull()) {
      return null;
    }
    // Loading the entity is left to the id.
    return id.getEntity();
  }

  public XaiClass_Id getXaiClassId() {
    return xaiClassId;
  }

  public void setXaiClassId(XaiClass_Id theValue) {
    xaiClassId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiClass fetchXaiClass() {
    XaiClass_Id id = getXaiClassId();
    if (id == null || id.isNull()) {
      return null;
    }
    // The same pattern holds for the other fetch methods below, each reading its own id field.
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

  public XaiInService_Id getXaiServiceId() {
    return xaiServiceId;
  }

  public void setXaiServiceId(XaiInService_Id theValue) {
    xaiServiceId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public XaiInService fetchXaiService() {
    XaiInService_Id id = getXaiServiceId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public String getLanguageDescription() {
    return languageDescription;
  }

  public void setLanguageDescription(String value) {
    // The value goes through modifyVarCharString with the smaller limit of 60.
    languageDescription = modifyVarCharString("languageDescription", value, 60);
  }

  @Override
  public XaiReceiver newEntity() {
    // The entity type is fixed by the generic parameter of AbstractDataTransferObject.
    return abstractNewEntity();
  }
}
