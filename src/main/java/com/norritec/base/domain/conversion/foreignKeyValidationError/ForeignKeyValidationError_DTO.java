/*
 * Holds a foreign key validation error's values apart from the entity: a version for Versioned,
 * ten primary key values and ten foreign key field names, each with a value. Every string field
 * starts as an empty string rather than null. Each setter stores its argument as given, with no
 * trimming or null check, so a caller passing null leaves null. The id is kept untyped by the base
 * DTO class and read back typed through getId. newEntity builds the entity from these values
 * through the base class.
 */
package com.norritec.base.domain.conversion.foreignKeyValidationError;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a ForeignKeyValidationError, used to create or update the entity.
 */
public class ForeignKeyValidationError_DTO extends AbstractDataTransferObject<ForeignKeyValidationError> implements Versioned {

  /**
   * Returned through Versioned. It starts at 0 until setVersion is called.
   */
  private long version;
  /**
   * Primary key value slots 1 to 10. Any slot never set reads back as an empty string.
   */
  private String primaryKeyValue1 = "";
  private String primaryKeyValue2 = "";
  private String primaryKeyValue3 = "";
  private String primaryKeyValue4 = "";
  private String primaryKeyValue5 = "";
  private String primaryKeyValue6 = "";
  private String primaryKeyValue7 = "";
  private String primaryKeyValue8 = "";
  private String primaryKeyValue9 = "";
  private String primaryKeyValue10 = "";
  /**
   * Ten numbered slots follow, each a field name and then a value. Slots not set stay empty
   * strings.
   */
  private String foreignKeyFieldName1 = "";
  private String foreignKeyValue1 = "";
  private String foreignKeyFieldName2 = "";
  private String foreignKeyValue2 = "";
  private String foreignKeyFieldName3 = "";
  private String foreignKeyValue3 = "";
  private String foreignKeyFieldName4 = "";
  private String foreignKeyValue4 = "";
  private String foreignKeyFieldName5 = "";
  private String foreignKeyValue5 = "";
  private String foreignKeyFieldName6 = "";
  private String foreignKeyValue6 = "";
  private String foreignKeyFieldName7 = "";
  private String foreignKeyValue7 = "";
  private String foreignKeyFieldName8 = "";
  private String foreignKeyValue8 = "";
  private String foreignKeyFieldName9 = "";
  private String foreignKeyValue9 = "";
  private String foreignKeyFieldName10 = "";
  private String foreignKeyValue10 = "";

  @Override
  public String entityName() {
    // The same string that ForeignKeyValidationError_Id.getEntityName returns.
    return "foreignKeyValidationError";
  }

  @Override
  public ForeignKeyValidationError_Id getId() {
    // The base class holds the id untyped. This cast holds only when a
    // ForeignKeyValidationError_Id was set, and a null id returns null.
    return (ForeignKeyValidationError_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    // Stored as given, with no comparison to an earlier version.
    this.version = newVersion;
  }


  public String getPrimaryKeyValue1() {
    return primaryKeyValue1;
  }

  /**
   * Like every setter in this class, it replaces the empty default with exactly the value passed,
   * null included.
   */
  public void setPrimaryKeyValue1(String value) {
    this.primaryKeyValue1 = value;
  }

  public String getPrimaryKeyValue2() {
    return primaryKeyValue2;
  }

  public void setPrimaryKeyValue2(String value) {
    this.primaryKeyValue2 = value;
  }

  public String getPrimaryKeyValue3() {
    return primaryKeyValue3;
  }

  public void setPrimaryKeyValue3(String value) {
    this.primaryKeyValue3 = value;
  }

  public String getPrimaryKeyValue4() {
    return primaryKeyValue4;
  }

  public void setPrimaryKeyValue4(String value) {
    this.primaryKeyValue4 = value;
  }

  public String getPrimaryKeyValue5() {
    return primaryKeyValue5;
  }

  public void setPrimaryKeyValue5(String value) {
    this.primaryKeyValue5 = value;
  }

  public String getPrimaryKeyValue6() {
    return primaryKeyValue6;
  }

  public void setPrimaryKeyValue6(String value) {
    this.primaryKeyValue6 = value;
  }

  public String getPrimaryKeyValue7() {
    return primaryKeyValue7;
  }

  public void setPrimaryKeyValue7(String value) {
    this.primaryKeyValue7 = value;
  }

  public String getPrimaryKeyValue8() {
    return primaryKeyValue8;
  }

  public void setPrimaryKeyValue8(String value) {
    this.primaryKeyValue8 = value;
  }

  public String getPrimaryKeyValue9() {
    return primaryKeyValue9;
  }

  public void setPrimaryKeyValue9(String value) {
    this.primaryKeyValue9 = value;
  }

  public String getPrimaryKeyValue10() {
    return primaryKeyValue10;
  }

  public void setPrimaryKeyValue10(String value) {
    // The last primary key slot, so there is no place for an eleventh key value.
    this.primaryKeyValue10 = value;
  }

  public String getForeignKeyFieldName1() {
    return foreignKeyFieldName1;
  }

  /**
   * A foreign key field name and its value are set through separate setters, and nothing here
   * checks that both are filled.
   */
  public void setForeignKeyFieldName1(String value) {
    this.foreignKeyFieldName1 = value;
  }

  public String getForeignKeyValue1() {
    return foreignKeyValue1;
  }

  public void setForeignKeyValue1(String value) {
    // The value is kept as a string, whatever the type of the field it came from.
    this.foreignKeyValue1 = value;
  }

  public String getForeignKeyFieldName2() {
    return foreignKeyFieldName2;
  }

  public void setForeignKeyFieldName2(String value) {
    this.foreignKeyFieldName2 = value;
  }

  public String getForeignKeyValue2() {
    return foreignKeyValue2;
  }

  public void setForeignKeyValue2(String value) {
    this.foreignKeyValue2 = value;
  }

  public String getForeignKeyFieldName3() {
    return foreignKeyFieldName3;
  }

  public void setForeignKeyFieldName3(String value) {
    this.foreignKeyFieldName3 = value;
  }

  public String getForeignKeyValue3() {
    return foreignKeyValue3;
  }

  public void setForeignKeyValue3(String value) {
    this.foreignKeyValue3 = value;
  }

  public String getForeignKeyFieldName4() {
    return foreignKeyFieldName4;
  }

  public void setForeignKeyFieldName4(String value) {
    this.foreignKeyFieldName4 = value;
  }

  public String getForeignKeyValue4() {
    return foreignKeyValue4;
  }

  public void setForeignKeyValue4(String value) {
    this.foreignKeyValue4 = value;
  }

  public String getForeignKeyFieldName5() {
    return foreignKeyFieldName5;
  }

  public void setForeignKeyFieldName5(String value) {
    this.foreignKeyFieldName5 = value;
  }

  public String getForeignKeyValue5() {
    return foreignKeyValue5;
  }

  public void setForeignKeyValue5(String value) {
    this.foreignKeyValue5 = value;
  }

  public String getForeignKeyFieldName6() {
    return foreignKeyFieldName6;
  }

  public void setForeignKeyFieldName6(String value) {
    this.foreignKeyFieldName6 = value;
  }

  public String getForeignKeyValue6() {
    return foreignKeyValue6;
  }

  public void setForeignKeyValue6(String value) {
    this.foreignKeyValue6 = value;
  }

  public String getForeignKeyFieldName7() {
    return foreignKeyFieldName7;
  }

  public void setForeignKeyFieldName7(String value) {
    this.foreignKeyFieldName7 = value;
  }

  public String getForeignKeyValue7() {
    return foreignKeyValue7;
  }

  public void setForeignKeyValue7(String value) {
    this.foreignKeyValue7 = value;
  }

  public String getForeignKeyFieldName8() {
    return foreignKeyFieldName8;
  }

  public void setForeignKeyFieldName8(String value) {
    this.foreignKeyFieldName8 = value;
  }

  public String getForeignKeyValue8() {
    return foreignKeyValue8;
  }

  public void setForeignKeyValue8(String value) {
    this.foreignKeyValue8 = value;
  }

  public String getForeignKeyFieldName9() {
    return foreignKeyFieldName9;
  }

  public void setForeignKeyFieldName9(String value) {
    this.foreignKeyFieldName9 = value;
  }

  public String getForeignKeyValue9() {
    return foreignKeyValue9;
  }

  public void setForeignKeyValue9(String value) {
    this.foreignKeyValue9 = value;
  }

  public String getForeignKeyFieldName10() {
    return foreignKeyFieldName10;
  }

  public void setForeignKeyFieldName10(String value) {
    // The last foreign key slot. Beyond ten pairs there is no field to hold more.
    this.foreignKeyFieldName10 = value;
  }

  public String getForeignKeyValue10() {
    return foreignKeyValue10;
  }

  public void setForeignKeyValue10(String value) {
    // Stored as given, like foreignKeyValue1 through foreignKeyValue9.
    this.foreignKeyValue10 = value;
  }

  @Override
  public ForeignKeyValidationError newEntity() {
    // abstractNewEntity in the base class builds the entity, typed as ForeignKeyValidationError by
    // the class's generic parameter.
    return abstractNewEntity();
  }
}
