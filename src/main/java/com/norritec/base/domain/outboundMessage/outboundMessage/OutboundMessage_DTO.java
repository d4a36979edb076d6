/*
 * Holds an outbound message's values outside the entity. OutboundMessage_Per.getDTO fills it field
 * by field, and OutboundMessage_Per.setAbstractDTOValues reads it back, using fetchType and
 * fetchNotificationExternal to resolve the two references the entity keeps as entities. The
 * strings, lookups, batch number, archiving flag and version start non-null, while the dates, the
 * XML document and the reference ids start null. Two setters pass text through modifyVarCharString
 * with a length argument, and the rest store values as given.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ExtractLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.api.lookup.OutboundMessageStatusLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import org.w3c.dom.Document;

import java.math.BigInteger;

/**
 * Carries the field values of OutboundMessage; newEntity builds the entity from them.
 */
public class OutboundMessage_DTO extends AbstractDataTransferObject<OutboundMessage> implements Versioned {

  /**
   * OutboundMessage_Per.getDTO copies the entity's version here, and setAbstractDTOValues passes
   * it to touchVersion, so a DTO made with new stays at 0 until setVersion is called.
   */
  private long version;
  private String xmlRawResponse = "";
  private String xmlResponse = "";
  /**
   * The three lookups start as instances from LookupHelper rather than null, so a DTO whose
   * setters were never called still passes non-null lookups into the entity through
   * setAbstractDTOValues.
   */
  private OutboundMessageProcessingMethodLookup processingMethod = LookupHelper.getLookupInstance(OutboundMessageProcessingMethodLookup.class, "");
  private OutboundMessageStatusLookup status = LookupHelper.getLookupInstance(OutboundMessageStatusLookup.class, "");
  private ExtractLookup extract = LookupHelper.getLookupInstance(ExtractLookup.class, "");
  /**
   * Starts at zero rather than null, so an entity filled from an unset DTO reads 0 here.
   */
  private BigInteger batchNumber = BigInteger.ZERO;
  /**
   * Has no default: the creation time, ILM date, XML data area and all four reference ids stay
   * null until set.
   */
  private DateTime creationDateTime;
  private String processSignature = "";
  private String xmlSource = "";
  private String errorDetails = "";
  private Date ilmDate;
  private Bool isEligibleForArchiving = Bool.FALSE;
  private Document businessObjectXMLDataArea;
  private OutboundMessageType_Id typeId;
  private NotificationExternalId_Id notificationExternalId;
  private Message_Id messageId;
  private BatchControl_Id batchControlId;

  @Override
  public String entityName() {
    return "outboundMessage";
  }

  /**
   * Narrows the id kept by the base class; if the stored id is not an OutboundMessage_Id, the cast
   * throws ClassCastException.
   */
  @Override
  public OutboundMessage_Id getId() {
    return (OutboundMessage_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getXmlRawResponse() {
    return xmlRawResponse;
  }

  public void setXmlRawResponse(String value) {
    xmlRawResponse = value;
  }

  public String getXmlResponse() {
    return xmlResponse;
  }

  public void setXmlResponse(String value) {
    xmlResponse = value;
  }

  public OutboundMessageProcessingMethodLookup getProcessingMethod() {
    return processingMethod;
  }

  public void setProcessingMethod(OutboundMessageProcessingMethodLookup value) {
    processingMethod = value;
  }

  public OutboundMessageStatusLookup getStatus() {
    return status;
  }

  public void setStatus(OutboundMessageStatusLookup value) {
    status = value;
  }

  public ExtractLookup getExtract() {
    return extract;
  }

  public void setExtract(ExtractLookup value) {
    extract = value;
  }

  public BigInteger getBatchNumber() {
    return batchNumber;
  }

  public void setBatchNumber(BigInteger value) {
    batchNumber = value;
  }

  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    creationDateTime = value;
  }

  public String getProcessSignature() {
    return processSignature;
  }

  public void setProcessSignature(String value) {
    // Only this setter and setErrorDetails run the value through modifyVarCharString, this one
    // with 30 and that one with 4000; OutboundMessage_Per's own setters store text as given.
    processSignature = modifyVarCharString("processSignature", value, 30);
  }

  public String getXmlSource() {
    return xmlSource;
  }

  public void setXmlSource(String value) {
    xmlSource = value;
  }

  public String getErrorDetails() {
    return errorDetails;
  }

  public void setErrorDetails(String value) {
    errorDetails = modifyVarCharString("errorDetails", value, 4000);
  }

  public Date getIlmDate() {
    return ilmDate;
  }

  public void setIlmDate(Date value) {
    ilmDate = value;
  }

  public Bool getIsEligibleForArchiving() {
    return isEligibleForArchiving;
  }

  public void setIsEligibleForArchiving(Bool value) {
    isEligibleForArchiving = value;
  }

  public Document getBusinessObjectXMLDataArea() {
    return businessObjectXMLDataArea;
  }

  public void setBusinessObjectXMLDataArea(Document value) {
    businessObjectXMLDataArea = value;
  }

  public OutboundMessageType_Id getTypeId() {
    return typeId;
  }

  public void setTypeId(OutboundMessageType_Id theValue) {
    typeId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public OutboundMessageType fetchType() {
    // OutboundMessage_Per.setAbstractDTOValues calls this after validateForeignKeyExists and
    // treats an EntityIsArchivedError from this call as no type.
    OutboundMessageType_Id id = getTypeId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public NotificationExternalId_Id getNotificationExternalId() {
    return notificationExternalId;
  }

  public void setNotificationExternalId(NotificationExternalId_Id theValue) {
    notificationExternalId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public NotificationExternalId fetchNotificationExternal() {
    // OutboundMessage_Per.setAbstractDTOValues uses this like fetchType, keeping the id even when
    // the entity comes back null because it is archived.
    NotificationExternalId_Id id = getNotificationExternalId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public Message_Id getMessageId() {
    return messageId;
  }

  public void setMessageId(Message_Id theValue) {
    messageId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public Message fetchMessage() {
    // setAbstractDTOValues takes only the message id from the DTO, so it does not call this; the
    // entity loads its own message later in fetchMessage.
    Message_Id id = getMessageId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public BatchControl_Id getBatchControlId() {
    return batchControlId;
  }

  public void setBatchControlId(BatchControl_Id theValue) {
    batchControlId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public BatchControl fetchBatchControl() {
    // As with fetchMessage, the entity takes just the id and loads the batch control itself on
    // demand.
    BatchControl_Id id = getBatchControlId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  @Override
  public OutboundMessage newEntity() {
    // This override only narrows the return type to OutboundMessage; abstractNewEntity in the base
    // class does the creation.
    return abstractNewEntity();
  }
}
