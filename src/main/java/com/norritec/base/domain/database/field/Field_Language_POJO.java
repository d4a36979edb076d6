package com.norritec.base.domain.database.field;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * This is a POJO class that is used by Hibernate to do persistence for 
 * Fields
 * 
 */
public class Field_Language_POJO  {

  /**
   * The fields are public and also have accessors, so values can be read or written either way.
   */
  public Field_POJO_LanguageId id;

  public String longLabel;

  public String longDescription;

  public HibernatePOJOLookup customizationOwner;

  public String overrideLabel;

  public String longDescriptionOverride;

  public String contextLabel3;

  public String contextLabelType2;

  public String contextLabel2;

  public String contextLabelType1;

  public String contextLabel1;

  public String contextLabelType3;

  public String overrideContextLabel3;

  public String overrideContextLabel1;

  public String overrideContextLabel2;

  /**
   * The version exists only on this POJO, not on the entity class. It starts at 0 until it is set.
   */
  public long version;

  /**
   * Hibernate needs a no-argument constructor to create instances when it loads rows.
   */
  public Field_Language_POJO() {
  }

  public Field_POJO_LanguageId getId() {
    return id;
  }

  /**
   * The setters are protected, so outside the package and subclasses only setVersion is public.
   */
  protected void setId(Field_POJO_LanguageId newId) {
    id = newId;
  }

  /**
   * Get the longLabel
   */
  public String getLongLabel() {
    // Unlike the entity, these getters do no freshness check and return the field as it stands.
    return this.longLabel;
  }
  
  /**
   * Set the longLabel.
   */
  protected void setLongLabel(
    String value){
    longLabel = value;
  }

  /**
   * Get the longDescription
   */
  public String getLongDescription() {
    return this.longDescription;
  }
  
  /**
   * Set the longDescription.
   */
  protected void setLongDescription(
    String value){
    longDescription = value;
  }

  /**
   * Get the customizationOwner
   */
  public HibernatePOJOLookup getCustomizationOwner() {
    return this.customizationOwner;
  }
  
  /**
   * Set the customizationOwner.
   */
  protected void setCustomizationOwner(
    HibernatePOJOLookup value){
    customizationOwner = value;
  }

  /**
   * Get the overrideLabel
   */
  public String getOverrideLabel() {
    return this.overrideLabel;
  }
  
  /**
   * Set the overrideLabel.
   */
  protected void setOverrideLabel(
    String value){
    overrideLabel = value;
  }

  /**
   * Get the longDescriptionOverride
   */
  public String getLongDescriptionOverride() {
    return this.longDescriptionOverride;
  }
  
  /**
   * Set the longDescriptionOverride.
   */
  protected void setLongDescriptionOverride(
    String value){
    longDescriptionOverride = value;
  }

  /**
   * Get the contextLabel3
   */
  public String getContextLabel3() {
    return this.contextLabel3;
  }
  
  /**
   * Set the contextLabel3.
   */
  protected void setContextLabel3(
    String value){
    contextLabel3 = value;
  }

  /**
   * Get the contextLabelType2
   */
  public String getContextLabelType2() {
    return this.contextLabelType2;
  }
  
  /**
   * Set the contextLabelType2.
   */
  protected void setContextLabelType2(
    String value){
    contextLabelType2 = value;
  }

  /**
   * Get the contextLabel2
   */
  public String getContextLabel2() {
    return this.contextLabel2;
  }
  
  /**
   * Set the contextLabel2.
   */
  protected void setContextLabel2(
    String value){
    contextLabel2 = value;
  }

  /**
   * Get the contextLabelType1
   */
  public String getContextLabelType1() {
    return this.contextLabelType1;
  }
  
  /**
   * Set the contextLabelType1.
   */
  protected void setContextLabelType1(
    String value){
    contextLabelType1 = value;
  }

  /**
   * Get the contextLabel1
   */
  public String getContextLabel1() {
    return this.contextLabel1;
  }
  
  /**
   * Set the contextLabel1.
   */
  protected void setContextLabel1(
    String value){
    contextLabel1 = value;
  }

  /**
   * Get the contextLabelType3
   */
  public String getContextLabelType3() {
    return this.contextLabelType3;
  }
  
  /**
   * Set the contextLabelType3.
   */
  protected void setContextLabelType3(
    String value){
    contextLabelType3 = value;
  }

  /**
   * Get the overrideContextLabel3
   */
  public String getOverrideContextLabel3() {
    return this.overrideContextLabel3;
  }
  
  /**
   * Set the overrideContextLabel3.
   */
  protected void setOverrideContextLabel3(
    String value){
    overrideContextLabel3 = value;
  }

  /**
   * Get the overrideContextLabel1
   */
  public String getOverrideContextLabel1() {
    return this.overrideContextLabel1;
  }
  
  /**
   * Set the overrideContextLabel1.
   */
  protected void setOverrideContextLabel1(
    String value){
    overrideContextLabel1 = value;
  }

  /**
   * Get the overrideContextLabel2
   */
  public String getOverrideContextLabel2() {
    return this.overrideContextLabel2;
  }
  
  /**
   * Set the overrideContextLabel2.
   */
  protected void setOverrideContextLabel2(
    String value){
    overrideContextLabel2 = value;
  }

  /**
   * An accessor for the version field.
   * 
   * @return The value of the field.
   */
  public long getVersion() {
    return this.version;
  }

  /**
   * An mutator for the version field.
   * 
   * @param newVersion
   *            The new value of the field.
   */
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }
}
