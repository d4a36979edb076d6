package com.norritec.base.api;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.shared.common.ServerMessage;

import java.util.List;

/**
 * Base class for single value properties such as STRING or NUMBER.
 * 
 * A single-value property relates a property to one field, identified by a table name and a
 * database field name.
 */
public abstract class SingleValueProperty<T> extends SimplePropertyValue<T> {

  private final SinglePropertyStaticMetadata metadata;

  public SingleValueProperty(final PropertyHolder holder, final String propertyName,
      final String propertyType, final String newTableShortName,
      final String newDbMemberName) {
    super(holder, propertyName, propertyType, newTableShortName, newDbMemberName);
    // With this constructor there is no metadata, so getMetadata returns null and
    // isLanguageProperty returns false.
    metadata = null;
  }

  public SingleValueProperty(final SinglePropertyStaticMetadata metadata) {
    // A primary-key field gets property type "IDC", any other field "FLD". The metadata must not
    // be null.
    super(metadata.getHolder(), metadata.getPropertyName(), metadata.isInPK() ? "IDC"
        : "FLD", metadata.getTableName(), metadata.getDbName());
    this.metadata = metadata;
  }

  protected SinglePropertyStaticMetadata getMetadata() {
    return metadata;
  }

  @Override
  public String getNameForDisplay() {
    return MessageParameters.getFieldDescription(getTableName(), getDbName());
  }

  @Override
  public boolean isPopulated(final Object newValue) {
    // Only null counts as unpopulated; an empty string or zero counts as populated.
    return newValue != null;
  }

  /**
   * Add this property to the given list of property getters for a holder.
   */
  @Override
  public void addToPropertyGetters(final List<Property> values) {
    // A single-value property is its own getter, so it adds just itself.
    values.add(this);
  }

  /**
   * Returns whether the property value size should be validated; false by default.
   */
  public boolean shouldValidateSize() {
    return false;
  }

  /**
   * Validates the property value size.
   * 
   * @param newPropertyValue the new value to check the size on.
   * 
   * @return A validation message if the property value size is not legal; otherwise null. By
   * default always null.
   */
  public ServerMessage validateSize(final Object newPropertyValue) {
    return null;
  }

  public boolean isLanguageProperty() {
    return metadata == null ? false : metadata.isLanguageProperty();
  }
}
