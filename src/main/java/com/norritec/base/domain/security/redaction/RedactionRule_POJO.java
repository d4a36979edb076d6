/*
 * Plain Hibernate-mapped bean for a redaction rule. It holds a string id, a field source type
 * lookup, filter and XPath expressions, a redaction function name, ids of a linked business
 * object, table and two fields, a version, and a set of language rows. Links are held as POJO id
 * objects rather than as loaded entities, so no accessor here touches the database. Each getter
 * and setter only reads or writes its field, with no checks or conversions.
 */
package com.norritec.base.domain.security.redaction;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id;
import com.norritec.base.domain.database.field.Field_POJO_Id;
import com.norritec.base.domain.database.table.Table_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.Set;

public class RedactionRule_POJO {

  private com.norritec.base.domain.security.redaction.RedactionRule_POJO_Id id;

  /**
   * Kept as a generic Hibernate lookup value, not as a typed lookup class.
   */
  private com.norritec.base.support.api.HibernatePOJOLookup fieldSourceType;

  private java.lang.String filterExpression;

  private java.lang.String xpathExpression;

  private java.lang.String redactionFunction;

  /**
   * The linked records are stored only as id objects, and nothing here resolves them to the
   * objects they name.
   */
  private com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id businessObjectId;

  private com.norritec.base.domain.database.table.Table_POJO_Id tableId;

  /**
   * The reference field and the field below have the same id type, so callers must keep them apart
   * by which accessor they use.
   */
  private com.norritec.base.domain.database.field.Field_POJO_Id referenceFieldId;

  private com.norritec.base.domain.database.field.Field_POJO_Id fieldId;

  /**
   * Public like languageEntities, so it can be changed directly as well as through its setter.
   */
  public long version;

  /**
   * A raw Set: the element type is not declared here, so callers must cast what they read from it.
   */
  public Set languageEntities;

  public com.norritec.base.domain.security.redaction.RedactionRule_POJO_Id getId() {
    return id;
  }

  public void setId(com.norritec.base.domain.security.redaction.RedactionRule_POJO_Id newId) {
    id = newId;
  }

  public com.norritec.base.support.api.HibernatePOJOLookup getFieldSourceType() {
    return fieldSourceType;
  }

  public void setFieldSourceType(com.norritec.base.support.api.HibernatePOJOLookup value) {
    fieldSourceType = value;
  }

  public java.lang.String getFilterExpression() {
    return filterExpression;
  }

  public void setFilterExpression(java.lang.String value) {
    filterExpression = value;
  }

  public java.lang.String getXpathExpression() {
    return xpathExpression;
  }

  public void setXpathExpression(java.lang.String value) {
    xpathExpression = value;
  }

  public java.lang.String getRedactionFunction() {
    return redactionFunction;
  }

  public void setRedactionFunction(java.lang.String value) {
    redactionFunction = value;
  }

  public com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id getBusinessObjectId() {
    return businessObjectId;
  }

  public void setBusinessObjectId(
      com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id newId) {
    businessObjectId = newId;
  }

  public com.norritec.base.domain.database.table.Table_POJO_Id getTableId() {
    return tableId;
  }

  public void setTableId(com.norritec.base.domain.database.table.Table_POJO_Id newId) {
    tableId = newId;
  }

  public com.norritec.base.domain.database.field.Field_POJO_Id getReferenceFieldId() {
    return referenceFieldId;
  }

  public void setReferenceFieldId(
      com.norritec.base.domain.database.field.Field_POJO_Id newId) {
    referenceFieldId = newId;
  }

  public com.norritec.base.domain.database.field.Field_POJO_Id getFieldId() {
    return fieldId;
  }

  public void setFieldId(com.norritec.base.domain.database.field.Field_POJO_Id newId) {
    fieldId = newId;
  }

  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public Set getLanguageEntities() {
    return languageEntities;
  }

  public void setLanguageEntities(Set newLanguageEntities) {
    languageEntities = newLanguageEntities;
  }

  /**
   * Shows only the id, as "Entity: " followed by the id's own toString, and calls it without a
   * null check.
   */
  public String toString() {
    return "Entity: " + id.toString();
  }
}
