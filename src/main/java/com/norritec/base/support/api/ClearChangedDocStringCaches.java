package com.norritec.base.support.api;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.TableField_Id;
import com.norritec.base.support.auditing.DTOToTableFieldKeyedMap;
import com.norritec.base.support.context.ContainerRegisteredEntityData;

import java.util.Iterator;
import java.util.Map;

import org.dom4j.Element;

/**
 * Drops the parsed XML elements an entity caches for its XML columns when the column's value
 * changes.
 */
final class ClearChangedDocStringCaches {

  private ClearChangedDocStringCaches() {
  }

  /**
   * Without an old DTO everything is dropped; otherwise only the fields whose value differs
   * between the two DTOs (in the entity's table or its language table).
   */
  static void clearCachedDocString(ContainerRegisteredEntityData<?> metaInfo, Map<String, Element> elementsByFieldName,
      DataTransferObject newDTO, DataTransferObject oldDTO) {
    if (oldDTO == null) {
      elementsByFieldName.clear();
      return;
    }
    Map<TableField_Id, Object> newValues = DTOToTableFieldKeyedMap.buildMap(newDTO);
    Map<TableField_Id, Object> oldValues = DTOToTableFieldKeyedMap.buildMap(oldDTO);
    for (Iterator<String> iter = elementsByFieldName.keySet().iterator(); iter.hasNext();) {
      String fieldName = iter.next();
      TableField_Id key = new TableField_Id(metaInfo.getTableId(), new Field_Id(fieldName));
      if (!newValues.containsKey(key) && metaInfo.getLanguageClass() != null) {
        key = new TableField_Id(metaInfo.getTable().getLanguageTableId(), new Field_Id(fieldName));
      }
      Object newValue = newValues.get(key);
      Object oldValue = oldValues.get(key);
      if (newValue == null ? oldValue != null : !newValue.equals(oldValue)) {
        iter.remove();
      }
    }
  }
}
