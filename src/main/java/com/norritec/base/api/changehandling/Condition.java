package com.norritec.base.api.changehandling;

import com.norritec.base.api.Property;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A test on the property values of an entity, built from its properties (for example
 * {@code Country.properties.address1Available.isTrue()}) and combined with {@link #and},
 * {@link #or} and {@link #not}. Declarative rules evaluate their conditions against each change.
 */
public abstract class Condition {

  /**
   * The properties whose values this condition reads; rules use them to decide whether a change
   * concerns them.
   */
  private final Property[] properties;

  protected Condition(Property... properties) {
    this.properties = properties == null ? new Property[0] : properties;
  }

  /**
   * Evaluates the condition against the given change.
   */
  public abstract boolean evaluate(ConditionChangeDetail detail);

  /**
   * Returns the properties this condition reads, without duplicates.
   */
  public Property[] getProperties() {
    return properties.clone();
  }

  /**
   * True when both this and the other condition are true. The other one is not evaluated when this
   * one is false.
   */
  public Condition and(final Condition other) {
    final Condition self = this;
    return new Condition(merge(this, other)) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        return self.evaluate(detail) && other.evaluate(detail);
      }

      @Override
      public String toString() {
        return "(" + self + " and " + other + ")";
      }
    };
  }

  /**
   * True when this or the other condition is true. The other one is not evaluated when this one is
   * true.
   */
  public Condition or(final Condition other) {
    final Condition self = this;
    return new Condition(merge(this, other)) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        return self.evaluate(detail) || other.evaluate(detail);
      }

      @Override
      public String toString() {
        return "(" + self + " or " + other + ")";
      }
    };
  }

  /**
   * True when this condition is false.
   */
  public Condition not() {
    final Condition self = this;
    return new Condition(properties) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        return !self.evaluate(detail);
      }

      @Override
      public String toString() {
        return "not " + self;
      }
    };
  }

  private static Property[] merge(Condition first, Condition second) {
    Set<Property> merged = new LinkedHashSet<Property>();
    merged.addAll(Arrays.asList(first.properties));
    merged.addAll(Arrays.asList(second.properties));
    return merged.toArray(new Property[merged.size()]);
  }

  /**
   * Returns the given properties followed by those read by the conditions, without duplicates.
   */
  static Property[] propertiesOf(Property[] validated, Condition... conditions) {
    Set<Property> all = new LinkedHashSet<Property>();
    if (validated != null) {
      for (Property each : validated) {
        if (each != null) {
          all.add(each);
        }
      }
    }
    for (Condition each : conditions) {
      if (each != null) {
        all.addAll(Arrays.asList(each.properties));
      }
    }
    return all.toArray(new Property[all.size()]);
  }

  static List<Property> asList(Property... properties) {
    return properties == null ? Collections.<Property>emptyList()
        : new ArrayList<Property>(Arrays.asList(properties));
  }
}
