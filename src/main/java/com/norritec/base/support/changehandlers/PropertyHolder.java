package com.norritec.base.support.changehandlers;

import com.norritec.base.api.Property;
import com.norritec.base.api.SingleValueProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the static properties of an entity (the generated {@code EntityProperties} of each entity
 * interface extend it). A holder reached through a reference, as in
 * {@code TableField.properties.lookOnParentField()}, keeps the referencing property, so that its
 * properties are read on the referenced entity.
 *
 * @param <T> the entity whose properties are held
 */
public abstract class PropertyHolder<T> {

  /**
   * The property through which this holder is reached, or null for the static holder of an entity.
   */
  private final Property referencingProperty;

  protected PropertyHolder(Property<?> referencingProperty) {
    this.referencingProperty = referencingProperty;
  }

  /**
   * Returns the name of the entity whose properties are held.
   */
  public abstract String getEntityName();

  /**
   * Returns all properties of the entity.
   */
  public abstract Property[] getAllProperties();

  /**
   * Returns the property through which this holder is reached, or null for the static holder.
   */
  public Property getReferencingProperty() {
    return referencingProperty;
  }

  /**
   * Returns the property of the given name, or null when the entity has none.
   */
  public Property getProperty(String propertyName) {
    Property[] all = getAllProperties();
    for (int i = 0; i < all.length; i++) {
      if (all[i] != null && propertyName.equals(all[i].getPropertyName())) {
        return all[i];
      }
    }
    return null;
  }

  /**
   * Returns the single value property stored in the given database field (leading and trailing
   * blanks of the names ignored), or null when there is none.
   */
  public SingleValueProperty getSimplePropertyForField(String fieldName) {
    String wanted = fieldName.trim();
    Property[] all = getAllProperties();
    for (int i = 0; i < all.length; i++) {
      if (all[i] instanceof SingleValueProperty) {
        SingleValueProperty each = (SingleValueProperty) all[i];
        if (each.getDbName() != null && wanted.equalsIgnoreCase(each.getDbName().trim())) {
          return each;
        }
      }
    }
    return null;
  }

  /**
   * Returns the properties stored in the language table of the entity.
   */
  public Property[] getLanguageProperties() {
    List<Property> result = new ArrayList<Property>();
    Property[] all = getAllProperties();
    for (int i = 0; i < all.length; i++) {
      if (all[i] instanceof SingleValueProperty && ((SingleValueProperty) all[i]).isLanguageProperty()) {
        result.add(all[i]);
      }
    }
    return result.toArray(new Property[result.size()]);
  }

  @Override
  public String toString() {
    return referencingProperty == null ? getEntityName()
        : getEntityName() + " via " + referencingProperty.getPropertyName();
  }
}
