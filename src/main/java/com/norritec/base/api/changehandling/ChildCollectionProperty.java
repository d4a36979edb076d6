package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimplePropertyValue;
import com.norritec.base.support.changehandlers.ChildConditionChangeDetail;
import com.norritec.base.support.changehandlers.PropertyGetter;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A collection of child entities of an entity (a child table). Its value is the list of children;
 * its conditions count the children, or the children for which a condition on the child
 * properties holds.
 */
public abstract class ChildCollectionProperty extends SimplePropertyValue<Iterable> {

  public static final String COLLECTION_TYPE = "COL";

  /**
   * @param holder the holder of the parent entity's properties
   * @param propertyName the name of the collection (the list getter of the parent entity)
   * @param tableName the child table
   */
  public ChildCollectionProperty(PropertyHolder holder, String propertyName, String tableName) {
    super(holder, propertyName, COLLECTION_TYPE, tableName, null);
  }

  /**
   * Returns the properties of the child entities.
   */
  public abstract PropertyHolder getAbstractChildProperties();

  /**
   * A collection is populated when it holds at least one child.
   */
  @Override
  public boolean isPopulated(Object newValue) {
    return newValue instanceof Iterable && ((Iterable) newValue).iterator().hasNext();
  }

  /**
   * True when the collection holds no child.
   */
  public Condition isEmpty() {
    return countedChildren(null, 0, 0, "is empty");
  }

  /**
   * True when the collection holds at least one child.
   */
  public Condition containsAtLeastOneChild() {
    return countedChildren(null, 1, Integer.MAX_VALUE, "contains at least one child");
  }

  /**
   * True when the collection holds no more than the given number of children.
   */
  public Condition containsAtMost(int maximum) {
    return countedChildren(null, 0, maximum, "contains at most " + maximum);
  }

  /**
   * True when the collection holds at least the given number of children.
   */
  Condition containsAtLeast(int minimum) {
    return countedChildren(null, minimum, Integer.MAX_VALUE, "contains at least " + minimum);
  }

  /**
   * True when the condition holds for at least one child.
   */
  public Condition containsAtLeastOne(Condition childCondition) {
    return countedChildren(childCondition, 1, Integer.MAX_VALUE, "contains at least one where " + childCondition);
  }

  /**
   * True when the condition holds for no more than one child.
   */
  public Condition containsAtMostOne(Condition childCondition) {
    return countedChildren(childCondition, 0, 1, "contains at most one where " + childCondition);
  }

  /**
   * True when the condition holds for exactly one child.
   */
  public Condition containsExactlyOne(Condition childCondition) {
    return countedChildren(childCondition, 1, 1, "contains exactly one where " + childCondition);
  }

  /**
   * True when no two children hold the same value of the given child property. Children without a
   * value are not compared.
   */
  Condition childValuesAreUnique(final Property childProperty) {
    final ChildCollectionProperty self = this;
    return new Condition(this) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        List<Object> seen = new ArrayList<Object>();
        for (BusinessEntity child : self.getChildren(detail)) {
          Object value = PropertyGetter.createGetter(childProperty).invoke(new ChildConditionChangeDetail(child));
          if (!childProperty.isPopulated(value)) {
            continue;
          }
          for (Object earlier : seen) {
            if (PropertyConditions.areEqual(earlier, value)) {
              return false;
            }
          }
          seen.add(value);
        }
        return true;
      }

      @Override
      public String toString() {
        return self.getPropertyName() + " has unique " + childProperty.getPropertyName();
      }
    };
  }

  private Condition countedChildren(final Condition childCondition, final int minimum, final int maximum,
      final String description) {
    final ChildCollectionProperty self = this;
    return new Condition(this) {
      @Override
      public boolean evaluate(ConditionChangeDetail detail) {
        int count = 0;
        for (BusinessEntity child : self.getChildren(detail)) {
          if (childCondition == null || childCondition.evaluate(new ChildConditionChangeDetail(child))) {
            count++;
            if (count > maximum) {
              return false;
            }
          }
        }
        return count >= minimum;
      }

      @Override
      public String toString() {
        return self.getPropertyName() + " " + description;
      }
    };
  }

  /**
   * Returns the current children of the changed entity, none when the entity has no list.
   */
  List<BusinessEntity> getChildren(ConditionChangeDetail detail) {
    Object value = PropertyGetter.createGetter(this).invoke(detail);
    if (!(value instanceof Iterable)) {
      return Collections.emptyList();
    }
    List<BusinessEntity> children = new ArrayList<BusinessEntity>();
    for (Iterator<?> iter = ((Iterable<?>) value).iterator(); iter.hasNext();) {
      Object each = iter.next();
      if (each instanceof BusinessEntity) {
        children.add((BusinessEntity) each);
      }
    }
    return children;
  }
}
