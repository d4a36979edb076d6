/*
 * Carries the editable values of a performance target type between the maintenance layer and the
 * entity, and exposes a version lock value through Versioned. The string setters pass each value
 * through modifyVarCharString with the field name and a maximum length, while the id, XML and
 * version setters store the value directly. The three fetch methods turn a stored foreign-key id
 * into its entity and return null when there is no usable id. The two description fields are
 * translatable, and they and targetCategory start as empty strings.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class PerformanceTargetType_DTO extends AbstractDataTransferObject<PerformanceTargetType> implements Versioned {

  /**
   * Starts at 0 until set; getVersion returns it as the Versioned lock value.
   */
  private long version;  // VERSION
  /**
   * Defaults to the empty string rather than null, as do both description fields.
   */
  private String targetCategory = "";  // PERF_TARGET_CAT_XFLG
  /**
   * Null until a document is set; the getter and setter pass the same reference with no copy.
   */
  private org.w3c.dom.Document businessObjectXMLDataArea = null;  // BO_XML_DATA_AREA
  private com.norritec.base.domain.common.businessObject.BusinessObject_Id performanceTargetBOId;  // PERF_TARGET_BO_CD
  private com.norritec.base.domain.common.businessObject.BusinessObject_Id businessObjectId;  // BUS_OBJ_CD
  private com.norritec.base.domain.portal.portalPage.PortalPage_Id defaultPortalCdId;  // DEFAULT_PORTAL_CD
  private String language_description = "";  // DESCR100(translatable)
  private String language_longDescription = "";  // DESCRLONG(translatable)

  @Override
  public java.lang.String entityName() {
    // Fixed entity name, not derived from the class.
    return "performanceTargetType";
  }

  @Override
  public PerformanceTargetType_Id getId() {
    // Casts the id held by the base class; the cast throws if a different id type was stored.
    return (PerformanceTargetType_Id) getAbstractId();
  }

  /**
   * this is a version lock holder
   *
   */
  @Override
  public long getVersion() {
    return this.version;
  }

  /**
   * this is a version lock holder
   *
   */
  public void setVersion( long newVersion ) {
    this.version = newVersion;
  }

  public String getTargetCategory() {
    return this.targetCategory;
  }

  public void setTargetCategory( String value ) {
    // Passes the field name and a limit of 254; the stored value is whatever modifyVarCharString
    // returns.
    this.targetCategory = modifyVarCharString( "targetCategory", value, 254);
  }

  public org.w3c.dom.Document getBusinessObjectXMLDataArea() {
    return this.businessObjectXMLDataArea;
  }

  public void setBusinessObjectXMLDataArea( org.w3c.dom.Document value ) {
    this.businessObjectXMLDataArea = value;
  }

  public com.norritec.base.domain.common.businessObject.BusinessObject_Id getPerformanceTargetBOId() {
    return this.performanceTargetBOId;
  }

  public void setPerformanceTargetBOId( com.norritec.base.domain.common.businessObject.BusinessObject_Id theValue ) {
    this.performanceTargetBOId = theValue;
  }

  /**
   * fetch the entity for the foreign key defined by the performanceTargetBOId field
   *
   */
  public com.norritec.base.domain.common.businessObject.BusinessObject fetchPerformanceTargetBO() {
    com.norritec.base.domain.common.businessObject.BusinessObject_Id id = this.getPerformanceTargetBOId();
    // A null reference and an id whose isNull() is true both give null, so getEntity runs only on
    // a set id.
    if ( id == null || id.isNull() ) {
      return null;
    }
    return id.getEntity();
  }

  public com.norritec.base.domain.common.businessObject.BusinessObject_Id getBusinessObjectId() {
    return this.businessObjectId;
  }

  public void setBusinessObjectId( com.norritec.base.domain.common.businessObject.BusinessObject_Id theValue ) {
    this.businessObjectId = theValue;
  }

  /**
   * fetch the entity for the foreign key defined by the businessObjectId field
   *
   */
  public com.norritec.base.domain.common.businessObject.BusinessObject fetchBusinessObject() {
    com.norritec.base.domain.common.businessObject.BusinessObject_Id id = this.getBusinessObjectId();
    if ( id == null || id.isNull() ) {
      return null;
    }
    return id.getEntity();
  }

  public com.norritec.base.domain.portal.portalPage.PortalPage_Id getDefaultPortalCdId() {
    return this.defaultPortalCdId;
  }

  public void setDefaultPortalCdId( com.norritec.base.domain.portal.portalPage.PortalPage_Id theValue ) {
    this.defaultPortalCdId = theValue;
  }

  /**
   * fetch the entity for the foreign key defined by the defaultPortalCdId field
   *
   */
  public com.norritec.base.domain.portal.portalPage.PortalPage fetchDefaultPortalCd() {
    com.norritec.base.domain.portal.portalPage.PortalPage_Id id = this.getDefaultPortalCdId();
    if ( id == null || id.isNull() ) {
      return null;
    }
    return id.getEntity();
  }

  /**
   * Translatable column.
   *
   */
  public String getLanguageDescription() {
    return this.language_description;
  }

  /**
   * Translatable column.
   *
   */
  public void setLanguageDescription( String value ) {
    // Limit of 100 for the short translatable description.
    this.language_description = modifyVarCharString( "language_description", value, 100);
  }

  /**
   * Translatable column.
   *
   */
  public String getLanguageLongDescription() {
    return this.language_longDescription;
  }

  /**
   * Translatable column.
   *
   */
  public void setLanguageLongDescription( String value ) {
    // Limit of 4000 for the long translatable description.
    this.language_longDescription = modifyVarCharString( "language_longDescription", value, 4000);
  }

  /**
   * Create a new PerformanceTargetType.
   *
   */
  @Override
  public PerformanceTargetType newEntity() {
    // Builds the entity through the base class's abstractNewEntity.
    return abstractNewEntity();
  }
}
