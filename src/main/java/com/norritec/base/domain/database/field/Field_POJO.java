package com.norritec.base.domain.database.field;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * This is a class that the Hibernate xml mapping file uses to write 
 * BusinessEntities out to the database.
 * 
 */

public class Field_POJO {

  private Field_POJO_Id id;

  private HibernatePOJOLookup dataType;

  private HibernatePOJOLookup extendedDataType;

  /**
   * Flags use the framework Bool type rather than a primitive boolean, so they can also be null.
   */
  private Bool isSigned;

  /**
   * Precision and scale are held as BigInteger and are not checked here for range or sign.
   */
  private BigInteger fieldPrecision;

  private BigInteger fieldScale;

  private String fieldValueCopybook;

  private Bool isWorkField;

  private HibernatePOJOLookup customizationOwner;

  private String objectPropertyName;

  private String f1TranslationContext;

  private HibernatePOJOLookup f1Translatable;

  /**
   * The base field is held by id only, using the same id type as this field, so no parent object
   * is loaded through this reference.
   */
  private Field_POJO_Id baseFieldId;

  /**
   * This set starts empty, but languageEntities starts as null. Callers must handle null for
   * translations until that set is assigned.
   */
  private Set fieldAdditionalAttributes = new HashSet();

  /**
   * The version and languageEntities fields are public, so they can be changed without their
   * accessors.
   */
  public long version;

  /**
   * This is a raw Set. The element type is not enforced here.
   */
  public Set languageEntities;

  public Field_POJO() {
  }

  public Field_POJO_Id getId() {
    return id;
  }

  public void setId(Field_POJO_Id newId) {
    this.id = newId;
  }

  /**
   * Get the dataType
   */
  public HibernatePOJOLookup getDataType() {
    return this.dataType;
  }
  
  /**
   * Set the dataType.
   */
  public void setDataType(
    HibernatePOJOLookup value){
    this.dataType = value;
  }

  /**
   * Get the extendedDataType
   */
  public HibernatePOJOLookup getExtendedDataType() {
    return this.extendedDataType;
  }
  
  /**
   * Set the extendedDataType.
   */
  public void setExtendedDataType(
    HibernatePOJOLookup value){
    this.extendedDataType = value;
  }

  /**
   * Get the isSigned
   */
  public Bool getIsSigned() {
    return this.isSigned;
  }
  
  /**
   * Set the isSigned.
   */
  public void setIsSigned(
    Bool value){
    this.isSigned = value;
  }

  /**
   * Get the fieldPrecision
   */
  public BigInteger getFieldPrecision() {
    return this.fieldPrecision;
  }
  
  /**
   * Set the fieldPrecision.
   */
  public void setFieldPrecision(
    BigInteger value){
    this.fieldPrecision = value;
  }

  /**
   * Get the fieldScale
   */
  public BigInteger getFieldScale() {
    return this.fieldScale;
  }
  
  /**
   * Set the fieldScale.
   */
  public void setFieldScale(
    BigInteger value){
    this.fieldScale = value;
  }

  /**
   * Get the fieldValueCopybook
   */
  public String getFieldValueCopybook() {
    return this.fieldValueCopybook;
  }
  
  /**
   * Set the fieldValueCopybook.
   */
  public void setFieldValueCopybook(
    String value){
    this.fieldValueCopybook = value;
  }

  /**
   * Get the isWorkField
   */
  public Bool getIsWorkField() {
    return this.isWorkField;
  }
  
  /**
   * Set the isWorkField.
   */
  public void setIsWorkField(
    Bool value){
    this.isWorkField = value;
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
  public void setCustomizationOwner(
    HibernatePOJOLookup value){
    this.customizationOwner = value;
  }

  /**
   * Get the objectPropertyName
   */
  public String getObjectPropertyName() {
    return this.objectPropertyName;
  }
  
  /**
   * Set the objectPropertyName.
   */
  public void setObjectPropertyName(
    String value){
    this.objectPropertyName = value;
  }

  /**
   * Get the f1TranslationContext
   */
  public String getF1TranslationContext() {
    return this.f1TranslationContext;
  }
  
  /**
   * Set the f1TranslationContext.
   */
  public void setF1TranslationContext(
    String value){
    this.f1TranslationContext = value;
  }

  /**
   * Get the f1Translatable
   */
  public HibernatePOJOLookup getF1Translatable() {
    return this.f1Translatable;
  }
  
  /**
   * Set the f1Translatable.
   */
  public void setF1Translatable(
    HibernatePOJOLookup value){
    this.f1Translatable = value;
  }

  /**
   * Get the baseFieldId value.
   */
  public Field_POJO_Id getBaseFieldId() {
    return this.baseFieldId;
  }
  
  /**
   * Set the baseFieldId value.
   */
  public void setBaseFieldId(Field_POJO_Id newId) {
    this.baseFieldId = newId;
  }

  /**
   * An accessor for the fieldAdditionalAttributes field.
   * 
   * @return The value of the field.
   */
  public Set getFieldAdditionalAttributes() {
    return this.fieldAdditionalAttributes;
  }

  /**
   * An mutator for the fieldAdditionalAttributes field.
   * 
   * @param newSet
   *            The new value of the field.
   */
  public void setFieldAdditionalAttributes(Set newSet) {
    this.fieldAdditionalAttributes = newSet;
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
  
  /**
   * An accessor for the languageEntities field.
   * 
   * @return The value of the field.
   */
  public Set getLanguageEntities() {
    return this.languageEntities;
  }

  /**
   * An mutator for the languageEntities field.
   * 
   * @param newLanguageEntities
   *            The new value of the field.
   */
  public void setLanguageEntities(Set newLanguageEntities) {
    this.languageEntities = newLanguageEntities;
  }

  /**
   * This displays a simple String representation of this entity.
   * 
   * @return A String containing a simple representation of this entity.
   */
  @Override
  public String toString() {
    return "Entity: " + id.toString();
  }
}
