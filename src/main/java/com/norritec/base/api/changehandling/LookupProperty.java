package com.norritec.base.api.changehandling;

import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;

/**
 * A lookup property of an entity: its values are the values of a lookup field. The blank lookup
 * value counts as not populated.
 *
 * @param <T> the lookup class
 */
public class LookupProperty<T> extends SingleValueProperty<T> implements ConstraintBasedProperty<T> {

  public LookupProperty(SinglePropertyStaticMetadata metadata) {
    super(metadata);
  }

  @Override
  public boolean isPopulated(Object newValue) {
    return newValue != null && !(newValue instanceof Lookup && ((Lookup) newValue).isBlankLookupValue());
  }

  /**
   * True when the property holds no value or the blank lookup value.
   */
  public Condition isNull() {
    return PropertyConditions.isNull(this);
  }

  public Condition isEqualTo(T value) {
    return PropertyConditions.isEqualTo(this, value);
  }

  public Condition isEqualTo(LookupProperty<T> other) {
    return PropertyConditions.isEqualTo(this, other);
  }

  /**
   * True when the property holds no value or the given value.
   */
  public Condition isNullOrEqualTo(T value) {
    return isNull().or(isEqualTo(value));
  }

  /**
   * True when the value is one of the given values.
   */
  public Condition isOneOf(T[] values) {
    return PropertyConditions.isOneOf(this, values);
  }

  /**
   * True when the value of this lookup and that of the other property, a lookup of another lookup
   * field, have the same code (ignoring padding); also when neither holds a value.
   */
  public Condition isRawLookupStringEqualTo(final LookupProperty<?> other) {
    final LookupProperty<T> self = this;
    return new Condition(this, other) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        return PropertyConditions.areEqual(rawString(PropertyConditions.newValue(self, detail)),
            rawString(PropertyConditions.newValue(other, detail)));
      }

      @Override
      public String toString() {
        return self.getPropertyName() + " has the code of " + other.getPropertyName();
      }
    };
  }

  private static String rawString(Object value) {
    if (value instanceof Lookup) {
      return ((Lookup) value).isBlankLookupValue() ? null : ((Lookup) value).trimmedValue();
    }
    return value == null ? null : value.toString().trim();
  }

  public Condition wasChanged() {
    return PropertyConditions.wasChanged(this);
  }
}
