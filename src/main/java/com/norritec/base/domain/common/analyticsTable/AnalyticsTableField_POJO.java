/*
 * Plain bean holding the analytics table field's columns in a mapping-friendly form: lookups as
 * HibernatePOJOLookup, flags as Bool, and related rows as POJOs or POJO ids. Every getter returns
 * its field and every setter stores the value as given, with no checks or conversion. The version
 * counter is a public field that is also reachable through its accessors, and toString reports
 * only the composite id.
 */
package com.norritec.base.domain.common.analyticsTable;

public class AnalyticsTableField_POJO {
 
  /**
   * Composite key carrying the parent analytics table and the sequence.
   */
  private com.norritec.base.domain.common.analyticsTable.AnalyticsTableField_POJO_Id id;
  /**
   * Lookup columns use the generic HibernatePOJOLookup here, where the persistent entity holds
   * typed lookup classes for the same properties.
   */
  private com.norritec.base.support.api.HibernatePOJOLookup aggregationRule;
  /**
   * Flag columns are Bool objects, so null is a possible third state besides the two flag values.
   */
  private com.norritec.base.api.datatypes.Bool degenerate;
  private com.norritec.base.support.api.HibernatePOJOLookup fieldTypeFlag;
  private com.norritec.base.api.datatypes.Bool internal;
  private java.lang.String calculationExpression;
  private com.norritec.base.api.datatypes.Bool hideTime;
  private com.norritec.base.support.api.HibernatePOJOLookup processingOption;
  private java.math.BigInteger displaySequence;
  private com.norritec.base.support.api.HibernatePOJOLookup customizationOwner;
  private java.lang.String elementName;
  private java.lang.String logicalDmName;
  /**
   * The field reference is held as a full POJO, while the two references below are held only as
   * ids.
   */
  private com.norritec.base.domain.database.field.Field_POJO field;
  /**
   * Only the key of the bucket configuration business object is stored, not the row itself.
   */
  private com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id bucketConfigurationBOId;
  /**
   * Only the key of the override field is stored, not the row itself.
   */
  private com.norritec.base.domain.database.field.Field_POJO_Id overrideFieldNameId;
  /**
   * Row version counter; being public it can be changed without going through setVersion.
   */
  public long version;

  public com.norritec.base.domain.common.analyticsTable.AnalyticsTableField_POJO_Id getId() {
    return this.id;
  }

  public void setId(com.norritec.base.domain.common.analyticsTable.AnalyticsTableField_POJO_Id newId) {
    this.id = newId;
  }

  public com.norritec.base.support.api.HibernatePOJOLookup getAggregationRule() {
    return aggregationRule;
  }

  public void setAggregationRule(com.norritec.base.support.api.HibernatePOJOLookup value) {
    this.aggregationRule = value;
  }

  public com.norritec.base.api.datatypes.Bool getDegenerate() {
    return degenerate;
  }

  public void setDegenerate(com.norritec.base.api.datatypes.Bool value) {
    this.degenerate = value;
  }

  public com.norritec.base.support.api.HibernatePOJOLookup getFieldTypeFlag() {
    return fieldTypeFlag;
  }

  public void setFieldTypeFlag(com.norritec.base.support.api.HibernatePOJOLookup value) {
    this.fieldTypeFlag = value;
  }

  public com.norritec.base.api.datatypes.Bool getInternal() {
    return internal;
  }

  public void setInternal(com.norritec.base.api.datatypes.Bool value) {
    this.internal = value;
  }

  public java.lang.String getCalculationExpression() {
    return calculationExpression;
  }

  public void setCalculationExpression(java.lang.String value) {
    this.calculationExpression = value;
  }

  public com.norritec.base.api.datatypes.Bool getHideTime() {
    return hideTime;
  }

  public void setHideTime(com.norritec.base.api.datatypes.Bool value) {
    this.hideTime = value;
  }

  public com.norritec.base.support.api.HibernatePOJOLookup getProcessingOption() {
    return processingOption;
  }

  public void setProcessingOption(com.norritec.base.support.api.HibernatePOJOLookup value) {
    this.processingOption = value;
  }

  public java.math.BigInteger getDisplaySequence() {
    return displaySequence;
  }

  public void setDisplaySequence(java.math.BigInteger value) {
    this.displaySequence = value;
  }

  public com.norritec.base.support.api.HibernatePOJOLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(com.norritec.base.support.api.HibernatePOJOLookup value) {
    this.customizationOwner = value;
  }

  public java.lang.String getElementName() {
    return elementName;
  }

  public void setElementName(java.lang.String value) {
    this.elementName = value;
  }

  public java.lang.String getLogicalDmName() {
    return logicalDmName;
  }

  public void setLogicalDmName(java.lang.String value) {
    this.logicalDmName = value;
  }

  public com.norritec.base.domain.database.field.Field_POJO getField() {
    return field;
  }

  /**
   * Stores the related field POJO as given; no separate id is kept in step with it.
   */
  public void setField(com.norritec.base.domain.database.field.Field_POJO theValue) {
    this.field = theValue;
  }

  public com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id getBucketConfigurationBOId() {
    return this.bucketConfigurationBOId;
  }

  public void setBucketConfigurationBOId(com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id newId) {
    this.bucketConfigurationBOId = newId;
  }

  public com.norritec.base.domain.database.field.Field_POJO_Id getOverrideFieldNameId() {
    return this.overrideFieldNameId;
  }

  public void setOverrideFieldNameId(com.norritec.base.domain.database.field.Field_POJO_Id newId) {
    this.overrideFieldNameId = newId;
  }

  /**
   * Returns the same value as the public field.
   */
  public long getVersion() {
    return this.version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  @Override
  public java.lang.String toString() {
    // Needs a non-null id; an unset id makes this throw NullPointerException.
    return "Entity: " + id.toString();
  }


}
