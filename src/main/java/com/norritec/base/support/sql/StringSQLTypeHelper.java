package com.norritec.base.support.sql;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DayInMonth;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * Reads a character column. Besides the string itself, the value can be read as the lookup, the
 * switch (Y/N), the day in month (MMDD) or the entity id it holds.
 */
class StringSQLTypeHelper extends SQLTypeHelper {

  private static final Logger logger = LoggerFactory.getLogger(StringSQLTypeHelper.class);

  @Override
  Object getFromResultSet(ResultSet resultSet) throws SQLException {
    return resultSet.getString(getIndex());
  }

  @Override
  String getTypeDescription() {
    return "string";
  }

  @Override
  String getString(Map<String, Object> values) {
    return (String) getRawValue(values);
  }

  @Override
  <T extends Lookup> T getLookup(Map<String, Object> values, Class<T> lookupClass) {
    String string = getString(values);
    return LookupHelper.getLookupInstance(lookupClass, string == null ? "" : string);
  }

  /**
   * "Y" is true and any other value false; a null column stays null.
   */
  @Override
  Bool getBoolean(Map<String, Object> values) {
    String string = getString(values);
    if (string == null) {
      return null;
    }
    return Bool.valueOf("Y".equalsIgnoreCase(string.trim()));
  }

  @Override
  DayInMonth getDayInMonth(Map<String, Object> values) {
    String string = getString(values);
    if (StringUtilities.isBlankOrNull(string)) {
      return null;
    }
    return DayInMonth.fromInternalString(string);
  }

  /**
   * Builds the id from the text with the id class's String constructor; a null column gives no
   * id.
   */
  @Override
  <T extends BusinessEntity> EntityId<T> getId(Map<String, Object> values, Class<T> entityClassName) {
    String string = getString(values);
    if (string == null) {
      return null;
    }
    Class<? extends EntityId<T>> idClass = IdHelper.getIdClassForEntityClass(entityClassName);
    try {
      return idClass.getConstructor(String.class).newInstance(string);
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to create an id of " + idClass.getName() + " from '" + string
          + "' in column " + getColumnName(), e);
    }
  }
}
