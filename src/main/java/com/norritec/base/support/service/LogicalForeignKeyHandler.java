package com.norritec.base.support.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;

import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.Element;

/**
 * A logical foreign key of a DTO (see {@link DTOInfoVisitor}): fields of the entity that hold the
 * key of another entity without a database constraint. Each field element of the key names the
 * entity's field ("name") and the field of the other entity's key it holds ("fkName", else the same
 * name).
 *
 * @param <E> the other entity
 */
public class LogicalForeignKeyHandler<E extends BusinessEntity> {

  private final Map<String, String> keyFieldsByField = new LinkedHashMap<String, String>();

  public LogicalForeignKeyHandler(Element element) {
    for (Element each : Dom4JHelper.getElements(element)) {
      String name = each.attributeValue("name");
      if (StringUtilities.isBlankOrNull(name)) {
        continue;
      }
      String keyField = each.attributeValue("fkName");
      keyFieldsByField.put(name.trim(), StringUtilities.isBlankOrNull(keyField) ? name.trim() : keyField.trim());
    }
  }

  /**
   * @return the values the entity's fields hold for the key, by field name (all null for no key)
   */
  public Map<String, Object> getLogicalFieldValues(EntityId<E> id) {
    Map<String, Object> keyValues = (id == null) ? null : id.toMap();
    Map<String, Object> result = new LinkedHashMap<String, Object>();
    for (Map.Entry<String, String> each : keyFieldsByField.entrySet()) {
      result.put(each.getKey(), keyValues == null ? null : keyValues.get(each.getValue()));
    }
    return result;
  }
}
