package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_Id;
import com.norritec.base.domain.market.marketProcess.MarketProcess;
import com.norritec.base.domain.market.marketProcess.MarketProcess_Id;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * This data transfer object corresponds to the entity: Outbound Market Message
 *
 */
public class OutboundMarketMessage_DTO extends AbstractDataTransferObject<OutboundMarketMessage> implements
    Versioned {

  /**
   * The version of the Data transfer object.
   */
  private long version;
  /**
   * The status value.
   *
   */
  private String status = "";
  /**
   * The marketOrganization value.
   *
   */
  private String marketOrganization = "";
  /**
   * The marketParticipant value.
   *
   */
  private String marketParticipant = "";
  /**
   * The actualEffectiveDateTime value.
   *
   */
  private DateTime actualEffectiveDateTime = null;
  /**
   * The statusDateTime value.
   *
   */
  private DateTime statusDateTime = null;
  /**
   * The value represents type of service for the eligible customers for the market service
   *
   */
  private String marketServiceType = "";
  /**
   * The ILM Date.
   *
   */
  private Date ilmDate = null;
  /**
   * The value is of Calculated Effective Date Time.
   *
   */
  private DateTime calculatedEffectiveDateTime = null;
  /**
   * The isEligibleForArchiving value.
   *
   */
  private Bool isEligibleForArchiving = Bool.FALSE;
    
    
  /**
   * The Resend Count value.
   *
   */
  private BigInteger resendCount = BigInteger.ZERO;

  /**
   * The Market Effective Date Time value.
   *
   */
  private DateTime marketEffectiveDateTime = null;
  /**
   * Creation Date Time value.
   *
   */
  private DateTime creationDateTime = null;
  /**
   * Market Registration Number value.
   *
   */
  private String marketRegistrationNumber = "";
  /**
   * Market Jurisdiction value.
   *
   */
  private String marketJurisdiction = "";
  /**
   * The Message Sub Type
   *
   */
  private String marketMessageSubType = "";

  /**
   * The business object.
   *
   */
  private BusinessObject_Id businessObjectId;

  /**
   * The outbound message.
   *
   */
  private OutboundMessage_Id outboundMessageId;
  /**
   * The market process.
   *
   */
  private MarketProcess_Id marketProcessId;
  /**
   * The value identifies the message type for the outbound Market message
   *
   */
  private F1MarketMessageType_Id marketMessageTypeId;
  /**
   * The notificationExternal value.
   *
   */
  private NotificationExternalId_Id notificationExternalId;

  /**
   * Returns the name of the entity.
   */
  public String entityName() {

    // This is the same name the persistent class reports for the entity.
    return "outboundMarketMessage";
  }

  /**
   * Returns the Id of this entity. This will be an instance of composite Id class corresponding to this entity.
   */
  public OutboundMarketMessage_Id getId() {

    // The stored id is cast to this entity's id type. A different id type fails with a
    // ClassCastException.
    return (OutboundMarketMessage_Id) getAbstractId();
  }

  /**
   * Gets the version of this entity.
   */
  public long getVersion() {

    return this.version;
  }

  /**
   * Sets the version of this entity.
   */
  public void setVersion(long newVersion) {

    // Version is carried unchanged. This DTO applies no checks to it.
    this.version = newVersion;
  }

  /**
   * This method gets the value of status.
   */
  public String getStatus() {

    return this.status;
  }

  /**
   * This method sets the value of status.
   */
  public void setStatus(String value) {

    // Status is stored as given, with no length handling. String fields start as "" rather than
    // null, so getters return "" until set.
    this.status = value;
  }

  /**
   * This method gets the value of marketOrganization.
   */
  public String getMarketOrganization() {

    return this.marketOrganization;
  }

  /**
   * This method sets the value of marketOrganization.
   */
  public void setMarketOrganization(String value) {

    // Goes through modifyVarCharString with limit 30. The same applies to participant, service
    // type, registration number and jurisdiction.
    this.marketOrganization = modifyVarCharString("marketOrganization", value, 30);
  }

  /**
   * This method gets the value of marketParticipant.
   */
  public String getMarketParticipant() {

    return this.marketParticipant;
  }

  /**
   * This method sets the value of marketParticipant.
   */
  public void setMarketParticipant(String value) {

    this.marketParticipant = modifyVarCharString("marketParticipant", value, 30);
  }

  /**
   * This method gets the value of actualEffectiveDateTime.
   */
  public DateTime getActualEffectiveDateTime() {

    return this.actualEffectiveDateTime;
  }

  /**
   * This method sets the value of actualEffectiveDateTime.
   */
  public void setActualEffectiveDateTime(DateTime value) {

    this.actualEffectiveDateTime = value;
  }

  /**
   * This method gets the value of statusDateTime.
   */
  public DateTime getStatusDateTime() {

    return this.statusDateTime;
  }

  /**
   * This method sets the value of statusDateTime.
   */
  public void setStatusDateTime(DateTime value) {

    this.statusDateTime = value;
  }

  /**
   * This method gets the value of marketServiceType.
   */
  public String getMarketServiceType() {

    return this.marketServiceType;
  }

  /**
   * This method sets the value of marketServiceType.
   */
  public void setMarketServiceType(String value) {

    this.marketServiceType = modifyVarCharString("marketServiceType", value, 30);
  }

  /**
   * This method gets the value of ilmDate.
   */
  public Date getIlmDate() {

    return this.ilmDate;
  }

  /**
   * This method sets the value of ilmDate.
   */
  public void setIlmDate(Date value) {

    // ILM date starts as null. The change handler fills it on add when still null.
    this.ilmDate = value;
  }

  /**
   * This method gets the value of calculatedEffectiveDateTime.
   */
  public DateTime getCalculatedEffectiveDateTime() {

    return this.calculatedEffectiveDateTime;
  }

  /**
   * This method sets the value of calculatedEffectiveDateTime.
   */
  public void setCalculatedEffectiveDateTime(DateTime value) {

    this.calculatedEffectiveDateTime = value;
  }

  /**
   * This method gets the value of isEligibleForArchiving.
   */
  public Bool getIsEligibleForArchiving() {

    return this.isEligibleForArchiving;
  }

  /**
   * This method sets the value of isEligibleForArchiving.
   */
  public void setIsEligibleForArchiving(Bool value) {

    // The field starts as FALSE, but this setter accepts null. On add the change handler turns a
    // null back into FALSE.
    this.isEligibleForArchiving = value;
  }

  /**
   * This method gets the value of resendCount.
   */
  public BigInteger getResendCount() {

    return this.resendCount;
  }

  /**
   * This method sets the value of resendCount.
   */
  public void setResendCount(BigInteger value) {

    // Starts at zero. Any value, including null, is accepted here.
    this.resendCount = value;
  }
  
  /**
   * This method gets the value of marketEffectiveDateTime.
   */
  public DateTime getMarketEffectiveDateTime() {

    return this.marketEffectiveDateTime;
  }

  /**
   * This method sets the value of marketEffectiveDateTime.
   */
  public void setMarketEffectiveDateTime(DateTime value) {

    this.marketEffectiveDateTime = value;
  }

  /**
   * This method gets the value of creationDateTime.
   */
  public DateTime getCreationDateTime() {

    return this.creationDateTime;
  }

  /**
   * This method sets the value of creationDateTime.
   */
  public void setCreationDateTime(DateTime value) {

    this.creationDateTime = value;
  }

  /**
   * This method gets the value of marketRegistrationNumber.
   */
  public String getMarketRegistrationNumber() {

    return this.marketRegistrationNumber;
  }

  /**
   * This method sets the value of marketRegistrationNumber.
   */
  public void setMarketRegistrationNumber(String value) {

    this.marketRegistrationNumber = modifyVarCharString("marketRegistrationNumber", value, 30);
  }

  /**
   * This method gets the value of marketJurisdiction.
   */
  public String getMarketJurisdiction() {

    return this.marketJurisdiction;
  }

  /**
   * This method sets the value of marketJurisdiction.
   */
  public void setMarketJurisdiction(String value) {

    this.marketJurisdiction = modifyVarCharString("marketJurisdiction", value, 30);
  }

  /**
   * This method gets the value of marketMessageSubType.
   */
  public String getMarketMessageSubType() {

    return this.marketMessageSubType;
  }

  /**
   * This method sets the value of marketMessageSubType.
   */
  public void setMarketMessageSubType(String value) {

    // Unlike the other short text fields, the sub type skips modifyVarCharString.
    this.marketMessageSubType = value;
  }

  /**
   * This method gets the value of businessObject.
   */
  public BusinessObject_Id getBusinessObjectId() {

    // References to other entities are held only as ids. The matching fetch method loads the
    // entity on demand.
    return businessObjectId;
  }

  /**
   * This method sets the value of businessObject.
   */
  public void setBusinessObjectId(BusinessObject_Id theValue) {

    businessObjectId = theValue;
  }

  /**
   * Returns null both for a missing id and for a null-valued id. Only a real id is resolved to its
   * entity.
   */
  public BusinessObject fetchBusinessObject() {

    BusinessObject_Id id = this.getBusinessObjectId();
    if ((id != null) && (!id.isNull()))
      return id.getEntity();
    else
      return null;
  }

  /**
   * This method gets the value of outboundMessage.
   */
  public OutboundMessage_Id getOutboundMessageId() {

    return outboundMessageId;
  }

  /**
   * This method sets the value of outboundMessage.
   */
  public void setOutboundMessageId(OutboundMessage_Id theValue) {

    outboundMessageId = theValue;
  }

  /**
   * Same null rule as fetchBusinessObject: a missing or null-valued id gives null.
   */
  public OutboundMessage fetchOutboundMessage() {

    OutboundMessage_Id id = this.getOutboundMessageId();
    if ((id != null) && (!id.isNull()))
      return id.getEntity();
    else
      return null;
  }

  /**
   * This method gets the value of marketProcess.
   */
  public MarketProcess_Id getMarketProcessId() {

    return marketProcessId;
  }

  /**
   * This method sets the value of marketProcess.
   */
  public void setMarketProcessId(MarketProcess_Id theValue) {

    marketProcessId = theValue;
  }

  /**
   * A missing or null-valued id gives null. Otherwise the process entity is loaded.
   */
  public MarketProcess fetchMarketProcess() {

    MarketProcess_Id id = this.getMarketProcessId();
    if ((id != null) && (!id.isNull()))
      return id.getEntity();
    else
      return null;
  }

  /**
   * This method gets the value of marketMessageType.
   */
  public F1MarketMessageType_Id getMarketMessageTypeId() {

    return marketMessageTypeId;
  }

  /**
   * This method sets the value of marketMessageType.
   */
  public void setMarketMessageTypeId(F1MarketMessageType_Id theValue) {

    marketMessageTypeId = theValue;
  }

  /**
   * A missing or null-valued id gives null. Otherwise the message type entity is loaded.
   */
  public F1MarketMessageType fetchMarketMessageType() {

    F1MarketMessageType_Id id = this.getMarketMessageTypeId();
    if ((id != null) && (!id.isNull()))
      return id.getEntity();
    else
      return null;
  }

  /**
   * This method gets the value of notificationExternal.
   */
  public NotificationExternalId_Id getNotificationExternalId() {

    return notificationExternalId;
  }

  /**
   * This method sets the value of notificationExternal.
   */
  public void setNotificationExternalId(NotificationExternalId_Id theValue) {

    notificationExternalId = theValue;
  }

  /**
   * A missing or null-valued id gives null. Otherwise the notification entity is loaded.
   */
  public NotificationExternalId fetchNotificationExternal() {

    NotificationExternalId_Id id = this.getNotificationExternalId();
    if ((id != null) && (!id.isNull()))
      return id.getEntity();
    else
      return null;
  }

  /**
   * This method creates a new instance of the entity class represented by this DTO and instantiates values in it from this DTO.
   */
  public OutboundMarketMessage newEntity() {

    // Builds a new entity from this DTO's current values.
    return abstractNewEntity();
  }
}
