package com.norritec.base.api.changehandling;

import com.norritec.base.api.SimplePropertyValue;
import com.norritec.base.common.NullHelper;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The id (primary key) property of an entity; its value is the entity's id.
 *
 * @param <T> the entity
 */
public class IdProperty<T> extends SimplePropertyValue<T> {

  public static final String PROPERTY_NAME = "id";

  public static final String ID_TYPE = "ID";

  private final String owner;

  /**
   * @param holder the holder of the entity's properties
   * @param tableName the table of the entity
   * @param constraintName the name of the primary key constraint
   * @param owner the owner of the constraint
   */
  public IdProperty(PropertyHolder holder, String tableName, String constraintName, String owner) {
    super(holder, PROPERTY_NAME, ID_TYPE, tableName, constraintName);
    this.owner = owner;
  }

  public String getOwner() {
    return owner;
  }

  @Override
  public boolean isPopulated(Object newValue) {
    return !NullHelper.isNull(newValue);
  }

  public Condition isEqualTo(Object id) {
    return PropertyConditions.isEqualTo(this, id);
  }
}
