package com.norritec.base.api.changehandling;

import com.norritec.base.api.Property;
import com.norritec.base.support.changehandlers.PropertyGetter;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * Builds the conditions that the properties offer (equality, order, population, change). An
 * operand is either a plain value, a {@link Constant} or another property, whose new value is then
 * read from the same change.
 */
final class PropertyConditions {

  private PropertyConditions() {
  }

  /**
   * Returns the value of an operand for the change.
   */
  static Object valueOf(Object operand, ConditionChangeDetail detail) {
    if (operand instanceof Property) {
      return PropertyGetter.createGetter((Property) operand).invoke(detail);
    }
    if (operand instanceof Constant) {
      return ((Constant) operand).getValue();
    }
    return operand;
  }

  static Object newValue(Property property, ConditionChangeDetail detail) {
    return PropertyGetter.createGetter(property).invoke(detail);
  }

  /**
   * Two values are equal when both are null, when they are numbers of equal value, or by equals.
   */
  static boolean areEqual(Object first, Object second) {
    if (first == null || second == null) {
      return first == second;
    }
    BigDecimal firstNumber = toDecimal(first);
    BigDecimal secondNumber = toDecimal(second);
    if (firstNumber != null && secondNumber != null) {
      return firstNumber.compareTo(secondNumber) == 0;
    }
    return first.equals(second);
  }

  /**
   * Compares two values: numbers by value, other comparable values by their natural order.
   * Returns null when either value is null or they cannot be compared.
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  static Integer compare(Object first, Object second) {
    if (first == null || second == null) {
      return null;
    }
    BigDecimal firstNumber = toDecimal(first);
    BigDecimal secondNumber = toDecimal(second);
    if (firstNumber != null && secondNumber != null) {
      return Integer.valueOf(firstNumber.compareTo(secondNumber));
    }
    if (first instanceof Comparable && first.getClass().isInstance(second)) {
      return Integer.valueOf(((Comparable) first).compareTo(second));
    }
    return null;
  }

  private static BigDecimal toDecimal(Object value) {
    if (value instanceof BigDecimal) {
      return (BigDecimal) value;
    }
    if (value instanceof java.math.BigInteger) {
      return new BigDecimal((java.math.BigInteger) value);
    }
    if (value instanceof com.ibm.icu.math.BigDecimal) {
      return ((com.ibm.icu.math.BigDecimal) value).toBigDecimal();
    }
    if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
      return BigDecimal.valueOf(((Number) value).longValue());
    }
    return null;
  }

  private static String describe(Object operand) {
    if (operand instanceof Property) {
      return ((Property) operand).getPropertyName();
    }
    if (operand instanceof Object[]) {
      return Arrays.toString((Object[]) operand);
    }
    return String.valueOf(operand);
  }

  private static Property[] read(Property property, Object operand) {
    return operand instanceof Property ? new Property[] { property, (Property) operand } : new Property[] { property };
  }

  /**
   * True when the new value of the property equals the operand.
   */
  static Condition isEqualTo(final Property property, final Object operand) {
    return new Condition(read(property, operand)) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        return areEqual(newValue(property, detail), valueOf(operand, detail));
      }

      @Override
      public String toString() {
        return property.getPropertyName() + " = " + describe(operand);
      }
    };
  }

  /**
   * True when the new values of two string properties are equal ignoring case; both null is equal.
   */
  static Condition isEqualToIgnoreCase(final Property property, final Object operand) {
    return new Condition(read(property, operand)) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        Object first = newValue(property, detail);
        Object second = valueOf(operand, detail);
        if (first == null || second == null) {
          return first == second;
        }
        return first.toString().equalsIgnoreCase(second.toString());
      }

      @Override
      public String toString() {
        return property.getPropertyName() + " = (ignoring case) " + describe(operand);
      }
    };
  }

  /**
   * True when the new value of the property equals one of the values.
   */
  static Condition isOneOf(final Property property, final Object[] values) {
    return new Condition(property) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        Object value = newValue(property, detail);
        for (Object each : values) {
          if (areEqual(value, valueOf(each, detail))) {
            return true;
          }
        }
        return false;
      }

      @Override
      public String toString() {
        return property.getPropertyName() + " in " + describe(values);
      }
    };
  }

  /**
   * True when the property holds no value (as the property itself judges population).
   */
  static Condition isNull(final Property property) {
    return new Condition(property) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        return !property.isPopulated(newValue(property, detail));
      }

      @Override
      public String toString() {
        return property.getPropertyName() + " is null";
      }
    };
  }

  /**
   * True when the comparison of the new value of the property with the operand has the wanted
   * sign (negative, zero or positive), or one of two signs when orEqual is set. False when either
   * value is null.
   */
  static Condition compares(final Property property, final Object operand, final int wantedSign,
      final boolean orEqual) {
    return new Condition(read(property, operand)) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        Integer result = compare(newValue(property, detail), valueOf(operand, detail));
        if (result == null) {
          return false;
        }
        int sign = Integer.signum(result.intValue());
        return sign == wantedSign || (orEqual && sign == 0);
      }

      @Override
      public String toString() {
        String operator = wantedSign < 0 ? "<" : ">";
        return property.getPropertyName() + " " + operator + (orEqual ? "= " : " ") + describe(operand);
      }
    };
  }

  /**
   * True when the new value of the property lies between the two bounds, both included.
   */
  static Condition isBetween(Property property, Object low, Object high) {
    return compares(property, low, 1, true).and(compares(property, high, -1, true));
  }

  /**
   * True when the new value of the property differs from its value before the change. A property
   * of an entity being added has no old value and counts as changed when it holds a value.
   */
  static Condition wasChanged(final Property property) {
    return new Condition(property) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        Object newValue = newValue(property, detail);
        if (detail.getPrechangeDTO() == null) {
          return property.isPopulated(newValue);
        }
        Object oldValue = PropertyGetter.createOldValueGetter(property).invoke(detail);
        return !areEqual(newValue, oldValue);
      }

      @Override
      public String toString() {
        return property.getPropertyName() + " was changed";
      }
    };
  }
}
