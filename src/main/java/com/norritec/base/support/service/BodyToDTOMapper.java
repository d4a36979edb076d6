package com.norritec.base.support.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.Element;

/**
 * Builds the DTO of an entity from the values of a service body: each field of the entity's DTO
 * description ("name", the database field; "property", the DTO property) takes the body's value of
 * that name, converted to the property's type. The key fields make the DTO's id, the columns of a
 * reference ("foreignKey") the id of the entity it refers to.
 */
public final class BodyToDTOMapper {

  private static final Logger logger = LoggerFactory.getLogger(BodyToDTOMapper.class);

  private BodyToDTOMapper() {
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <E extends BusinessEntity<E>, D extends DataTransferObject<E>> D buildDTO(DynamicAttributeObject body, String entityName) {
    ContainerRegisteredEntityData data = ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(entityName);
    D dto;
    try {
      dto = (D) data.getDtoClass().getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw LoggedException.wrap(logger, "Unable to create the DTO of " + entityName, e);
    }
    Element root = data.getDtoInfo().getRootElement();
    Element idElement = root.element("id");
    Map<String, Object> idValues = new HashMap<String, Object>();
    if (idElement != null) {
      for (Element each : idElement.elements()) {
        String field = each.attributeValue("name");
        if (field != null && body.has(field.trim())) {
          idValues.put(field.trim(), body.get(field.trim()));
        }
      }
      if (!idValues.isEmpty()) {
        EntityId id = IdHelper.createId(data.getIdClass(), idValues);
        dto.setId(id);
      }
    }
    for (Element each : root.elements()) {
      if (each == idElement) {
        continue;
      }
      if ("foreignKey".equals(each.getName())) {
        setReference(dto, each, body, idValues.keySet());
        continue;
      }
      String field = each.attributeValue("name");
      String property = each.attributeValue("property");
      if (field == null || property == null || !body.has(field.trim())) {
        continue;
      }
      Object value = WebToInternalDatatypeConverter.toInternalForProperty(dto, property, field.trim(), body.get(field.trim()));
      try {
        PropertyUtils.setSimpleProperty(dto, property, value);
      } catch (NoSuchMethodException e) {
        throw LoggedException.wrap(logger, "DTO of " + entityName + " has no property " + property, e);
      }
    }
    return dto;
  }

  /**
   * Sets a reference of the DTO from the body's values of its columns ("field" children: "name", the
   * column; "fkName", the key field of the referenced entity). A reference whose columns are the
   * entity's own key columns is not mapped (the entity's DTO description names no column for it).
   */
  private static void setReference(DataTransferObject<?> dto, Element foreignKey, DynamicAttributeObject body,
      java.util.Set<String> keyColumns) {
    Map<String, Object> values = new HashMap<String, Object>();
    for (Element each : foreignKey.elements()) {
      String column = each.attributeValue("name").trim();
      if (!body.has(column) || keyColumns.contains(column)) {
        return;
      }
      values.put(each.attributeValue("fkName").trim(), body.get(column));
    }
    String property = foreignKey.attributeValue("property").trim();
    try {
      Class<?> idClass = PropertyUtils.getPropertyDescriptor(dto, property).getPropertyType();
      PropertyUtils.setSimpleProperty(dto, property, IdHelper.createId(idClass, values));
    } catch (NoSuchMethodException e) {
      throw LoggedException.wrap(logger, "DTO " + dto + " has no property " + property, e);
    }
  }
}
