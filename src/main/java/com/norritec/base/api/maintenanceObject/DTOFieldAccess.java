package com.norritec.base.api.maintenanceObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Reads and sets the values of a DTO by the table columns its entity's properties are stored in.
 */
final class DTOFieldAccess {

  private static final Logger logger = LoggerFactory.getLogger(DTOFieldAccess.class);

  private DTOFieldAccess() {
  }

  /**
   * @return the property of the entity stored in the column, or null
   */
  static Property findProperty(PropertyHolder<?> holder, String column) {
    if (holder == null || StringUtilities.isBlankOrNull(column)) {
      return null;
    }
    for (Property<?> each : holder.getAllProperties()) {
      if (each.isFieldProperty() && each.getDbName() != null && column.trim().equals(each.getDbName().trim())) {
        return each;
      }
    }
    return null;
  }

  static Object get(DataTransferObject<?> dto, Property property) {
    if (property == null) {
      return null;
    }
    try {
      return PropertyUtils.getSimpleProperty(dto, property.getPropertyName());
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to read " + property.getPropertyName() + " of " + dto, e);
    }
  }

  static void set(DataTransferObject<?> dto, Property property, Object value) {
    if (property == null) {
      return;
    }
    try {
      PropertyUtils.setSimpleProperty(dto, property.getPropertyName(), value);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to set " + property.getPropertyName() + " of " + dto, e);
    }
  }

  /**
   * @return whether the value is missing (null, or blank text)
   */
  static boolean isBlank(Object value) {
    return value == null || StringUtilities.isBlankOrNull(value.toString());
  }
}
