/*
 * Holds the data of one mobile data terminal type between the entity and its callers, with a
 * version number for the Versioned contract. Each property has a plain getter and setter with a
 * default value. The BigInteger intervals, time-out and storage size start at zero, strings start
 * empty and the two business object ids start null. The three string setters pass input through
 * modifyVarCharString with a length limit. The two fetch methods turn a stored business object id
 * into its entity only when the id is present and not null-valued.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class F1MobileDataTerminalType_DTO extends AbstractDataTransferObject<F1MobileDataTerminalType> implements Versioned {

  /**
   * Returned by getVersion for the Versioned interface; only setVersion changes it.
   */
  private long version;

  /** Field backing the f1GpsSyncInterval property. */
  private java.math.BigInteger f1GpsSyncInterval = java.math.BigInteger.ZERO;

  /** Field backing the f1SyncTimeOut property. */
  private java.math.BigInteger f1SyncTimeOut = java.math.BigInteger.ZERO;

  /** Field backing the businessObjectXMLDataArea property. */
  private org.w3c.dom.Document businessObjectXMLDataArea = null;

  /** Field backing the f1AsyncInterval property. */
  private java.math.BigInteger f1AsyncInterval = java.math.BigInteger.ZERO;

  /** Field backing the f1GpsLogInterval property. */
  private java.math.BigInteger f1GpsLogInterval = java.math.BigInteger.ZERO;

  /** Field backing the f1AttachmentStorageSize property. */
  private java.math.BigInteger f1AttachmentStorageSize = java.math.BigInteger.ZERO;

  /** Field backing the f1GpsSupported property. */
  private com.norritec.base.api.lookup.F1GpsSupportedLookup f1GpsSupported = com.norritec.base.api.datatypes.LookupHelper
      .getLookupInstance(com.norritec.base.api.lookup.F1GpsSupportedLookup.class, "");

  /** Field backing the attachmentSizeClass property. */
  private String attachmentSizeClass = "";

  /** Field backing the businessObjectId property. */
  private com.norritec.base.domain.common.businessObject.BusinessObject_Id businessObjectId;

  /** Field backing the f1MobileDataTerminalBusinessObjectId property. */
  private com.norritec.base.domain.common.businessObject.BusinessObject_Id f1MobileDataTerminalBusinessObjectId;

  /** Field backing the language_description property. */
  private java.lang.String language_description = "";

  /** Field backing the language_longDescription property. */
  private java.lang.String language_longDescription = "";

  @Override
  public String entityName() {
    return "f1MobileDataTerminalType";
  }

  @Override
  public F1MobileDataTerminalType_Id getId() {
    // Casts whatever id the base class holds to this entity's id type.
    return (F1MobileDataTerminalType_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public java.math.BigInteger getF1GpsSyncInterval() {
    return f1GpsSyncInterval;
  }

  public void setF1GpsSyncInterval(java.math.BigInteger value) {
    this.f1GpsSyncInterval = value;
  }

  public java.math.BigInteger getF1SyncTimeOut() {
    return f1SyncTimeOut;
  }

  public void setF1SyncTimeOut(java.math.BigInteger value) {
    this.f1SyncTimeOut = value;
  }

  public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
    return businessObjectXMLDataArea;
  }

  public void setBusinessObjectXMLDataArea(org.w3c.dom.Document value) {
    this.businessObjectXMLDataArea = value;
  }

  public java.math.BigInteger getF1AsyncInterval() {
    return f1AsyncInterval;
  }

  public void setF1AsyncInterval(java.math.BigInteger value) {
    this.f1AsyncInterval = value;
  }

  public java.math.BigInteger getF1GpsLogInterval() {
    return f1GpsLogInterval;
  }

  public void setF1GpsLogInterval(java.math.BigInteger value) {
    this.f1GpsLogInterval = value;
  }

  public java.math.BigInteger getF1AttachmentStorageSize() {
    return f1AttachmentStorageSize;
  }

  public void setF1AttachmentStorageSize(java.math.BigInteger value) {
    this.f1AttachmentStorageSize = value;
  }

  public com.norritec.base.api.lookup.F1GpsSupportedLookup getF1GpsSupported() {
    return f1GpsSupported;
  }

  public void setF1GpsSupported(com.norritec.base.api.lookup.F1GpsSupportedLookup value) {
    this.f1GpsSupported = value;
  }

  public String getAttachmentSizeClass() {
    return attachmentSizeClass;
  }

  public void setAttachmentSizeClass(String value) {

    // The value goes through modifyVarCharString with the property name and a limit of 254.
    this.attachmentSizeClass = modifyVarCharString("attachmentSizeClass", value, 254);
  }

  public com.norritec.base.domain.common.businessObject.BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  public void setBusinessObjectId(
      com.norritec.base.domain.common.businessObject.BusinessObject_Id theValue) {
    this.businessObjectId = theValue;
  }

  /**
   * Returns null both when no id is set and when the id reports isNull, so callers need only one
   * null check.
   */
  public com.norritec.base.domain.common.businessObject.BusinessObject fetchBusinessObject() {
    com.norritec.base.domain.common.businessObject.BusinessObject_Id id = getBusinessObjectId();
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    return null;
  }

  public com.norritec.base.domain.common.businessObject.BusinessObject_Id getF1MobileDataTerminalBusinessObjectId() {
    return f1MobileDataTerminalBusinessObjectId;
  }

  public void setF1MobileDataTerminalBusinessObjectId(
      com.norritec.base.domain.common.businessObject.BusinessObject_Id theValue) {
    this.f1MobileDataTerminalBusinessObjectId = theValue;
  }

  /**
   * Follows the same null rules as fetchBusinessObject, but for the terminal business object id.
   */
  public com.norritec.base.domain.common.businessObject.BusinessObject fetchF1MobileDataTerminalBusinessObject() {
    com.norritec.base.domain.common.businessObject.BusinessObject_Id id = getF1MobileDataTerminalBusinessObjectId();
    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    return null;
  }

  public java.lang.String getLanguageDescription() {
    return language_description;
  }

  public void setLanguageDescription(java.lang.String value) {

    // Limited to 60 through modifyVarCharString.
    this.language_description = modifyVarCharString("language_description", value, 60);
  }

  public java.lang.String getLanguageLongDescription() {
    return language_longDescription;
  }

  public void setLanguageLongDescription(java.lang.String value) {

    // Limited to 4000 through modifyVarCharString.
    this.language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
  }

  @Override
  public com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType newEntity() {
    // Creates the entity through the base class's abstractNewEntity.
    return abstractNewEntity();
  }

}
