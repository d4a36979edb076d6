package com.norritec.base.support.auditing;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.TableField_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The values of a DTO keyed by the table column each one is stored in, as the entity's properties
 * describe them (the language description, for example, under its column of the language table).
 */
public final class DTOToTableFieldKeyedMap {

  private static final Logger logger = LoggerFactory.getLogger(DTOToTableFieldKeyedMap.class);

  private DTOToTableFieldKeyedMap() {
  }

  /**
   * One entry per column property of the DTO's entity; a null DTO gives an empty map.
   */
  public static Map<TableField_Id, Object> buildMap(DataTransferObject<?> dto) {
    Map<TableField_Id, Object> map = new HashMap<TableField_Id, Object>();
    if (dto == null) {
      return map;
    }
    PropertyHolder holder = dto.metaInfo().getPropertyHolder();
    for (Property<?> each : holder.getAllProperties()) {
      if (!each.isFieldProperty()) {
        continue;
      }
      Object value;
      try {
        value = PropertyUtils.getSimpleProperty(dto, each.getPropertyName());
      } catch (Exception e) {
        throw LoggedException.wrap(logger, "Error reading property " + each.getPropertyName() + " of " + dto, e);
      }
      map.put(new TableField_Id(new Table_Id(each.getTableName()), new Field_Id(each.getDbName())), value);
    }
    return map;
  }
}
