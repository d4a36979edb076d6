/*
 * Carries a constraint field's version and field id separately from the entity; the key comes from
 * the superclass id, and newEntity hands these values to the superclass to build a
 * ConstraintField.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a ConstraintField, used to create or update the entity.
 */
public class ConstraintField_DTO extends AbstractDataTransferObject<ConstraintField> implements Versioned {

  private long version;
  private Field_Id fieldId;

  @Override
  public String entityName() {
    // Same name that ConstraintField_Id.getEntityName returns.
    return "constraintField";
  }

  @Override
  public ConstraintField_Id getId() {
    // A null id stays null; any other id type throws ClassCastException.
    return (ConstraintField_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public Field_Id getFieldId() {
    return fieldId;
  }

  public void setFieldId(Field_Id value) {
    this.fieldId = value;
  }

  @Override
  public ConstraintField newEntity() {
    return abstractNewEntity();
  }
}
