package com.norritec.base.api.changehandling;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimplePropertyValue;
import com.norritec.base.common.NullHelper;
import com.norritec.base.support.changehandlers.PropertyGetter;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A reference from an entity to another entity (a foreign key). Its value is the id of the
 * referenced entity. The generated {@code ReferenceProperty} classes stand for the new value of a
 * reference; a plain value object of the same reference (as returned by their
 * {@code getOldValue()}) stands for the value before the change.
 *
 * @param <T> the referenced entity
 */
public abstract class ManyToOnePropertyValue<T> extends SimplePropertyValue<T> implements ConstraintBasedProperty<T> {

  /**
   * Property type of a reference that is part of the primary key.
   */
  public static final String PK_FOREIGN_KEY_TYPE = "IDF";

  /**
   * Property type of a reference that must be set.
   */
  public static final String REQUIRED_FOREIGN_KEY_TYPE = "FKR";

  /**
   * Property type of a reference that may be empty.
   */
  public static final String OPTIONAL_FOREIGN_KEY_TYPE = "FKO";

  private final String owner;

  private final boolean isInPkProperty;

  private final boolean optionalFK;

  /**
   * @param holder the holder of the referencing entity's properties
   * @param propertyName the name of the property (the id getter of the DTO, such as
   *        {@code businessObjectId})
   * @param localTableName the table of the referencing entity
   * @param dbName the name of the foreign key constraint
   * @param owner the owner of the constraint
   * @param isInPkProperty whether the reference is part of the primary key
   * @param optionalFK whether the reference may be empty
   */
  public ManyToOnePropertyValue(PropertyHolder holder, String propertyName, String localTableName,
      String dbName, String owner, boolean isInPkProperty, boolean optionalFK) {
    super(holder, propertyName, isInPkProperty ? PK_FOREIGN_KEY_TYPE
        : optionalFK ? OPTIONAL_FOREIGN_KEY_TYPE : REQUIRED_FOREIGN_KEY_TYPE, localTableName, dbName);
    this.owner = owner;
    this.isInPkProperty = isInPkProperty;
    this.optionalFK = optionalFK;
  }

  /**
   * Returns the (unpadded) name of the referenced table.
   */
  public abstract String getReferencedTableName();

  public String getOwner() {
    return owner;
  }

  public boolean isPKForeignKeyProperty() {
    return isInPkProperty;
  }

  public boolean isOptionalFKProperty() {
    return optionalFK;
  }

  public boolean isRequiredFKProperty() {
    return !optionalFK;
  }

  public boolean isFieldProperty() {
    return false;
  }

  /**
   * A plain reference value stands for the value before the change.
   */
  public boolean isOldVersion() {
    return true;
  }

  public boolean isNewVersion() {
    return false;
  }

  /**
   * An id that is empty counts as no reference.
   */
  @Override
  public boolean isPopulated(Object newValue) {
    return !NullHelper.isNull(newValue);
  }

  /**
   * True when the reference is empty.
   */
  public Condition isNull() {
    final ManyToOnePropertyValue<T> self = this;
    return new Condition(this) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        return NullHelper.isNull(valueOf(self, detail));
      }

      @Override
      public String toString() {
        return self.getPropertyName() + " is null";
      }
    };
  }

  /**
   * True when the referenced id equals the other operand: an id, or another reference property
   * (read on its own side of the change).
   */
  protected Condition privateEqualTo(final Object other) {
    final ManyToOnePropertyValue<T> self = this;
    Property[] read = other instanceof Property ? new Property[] { this, (Property) other } : new Property[] { this };
    return new Condition(read) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        return PropertyConditions.areEqual(valueOf(self, detail), valueOf(other, detail));
      }

      @Override
      public String toString() {
        return self.getPropertyName() + " = "
            + (other instanceof Property ? ((Property) other).getPropertyName() : String.valueOf(other));
      }
    };
  }

  /**
   * Returns the value of an operand for the change: a reference property is read on its side of
   * the change, another property as its new value, and any other object is its own value.
   */
  static Object valueOf(Object operand, ConditionChangeDetail detail) {
    if (operand instanceof ManyToOnePropertyValue && ((ManyToOnePropertyValue) operand).isOldVersion()) {
      return PropertyGetter.createOldValueGetter((Property) operand).invoke(detail);
    }
    return PropertyConditions.valueOf(operand, detail);
  }

  @Override
  public String toString() {
    return getPropertyName() + " -> " + getReferencedTableName();
  }
}
