package com.norritec.base.support.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.Element;

/**
 * Builds the id of an entity from the key fields of a service body or header: the fields the "id"
 * element of the entity's DTO description names (by "name", or "fkName" for a key taken from a
 * foreign key).
 */
public final class BodyToIdMapper {

  private BodyToIdMapper() {
  }

  /**
   * @param idElement the "id" element of the entity's DTO description
   * @param overrides key values to use instead of those of the body, by field name
   * @return the id, or null when the body has none of the key fields
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <E extends BusinessEntity> EntityId<E> buildId(DynamicAttributeObject body, String entityName,
      Element idElement, Map<String, ?> overrides) {
    ContainerRegisteredEntityData data = ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(entityName);
    Map<String, Object> values = new HashMap<String, Object>();
    boolean any = false;
    if (idElement != null) {
      for (Element each : idElement.elements()) {
        String field = each.attributeValue("fkName");
        if (field == null || field.trim().length() == 0) {
          field = each.attributeValue("name");
        }
        if (field == null) {
          continue;
        }
        field = field.trim();
        Object value = overrides.containsKey(field) ? overrides.get(field) : body.get(field);
        if (value != null) {
          any = true;
        }
        values.put(field, InternalToWebDatatypeConverter.toWeb(value));
      }
    }
    if (!any) {
      return null;
    }
    return (EntityId<E>) IdHelper.createId(data.getIdClass(), values);
  }
}
