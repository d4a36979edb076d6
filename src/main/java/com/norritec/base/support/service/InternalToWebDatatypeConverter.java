package com.norritec.base.support.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.PropertyUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Map;

import org.dom4j.Element;

/**
 * Converts the data of a Java page maintenance (a {@link DataElement}, whose values have the
 * framework's types) into the body of its page service (whose values have the web types: text for
 * lookups, dates and times, Boolean for switches, plain numbers for amounts).
 * <p>
 * The fields of the element's DTO rows (by their database field names, as their DTO descriptions
 * name them, keys and references by the names of their columns) go into the body too; the
 * element's own attributes are put last, so they win.
 */
public final class InternalToWebDatatypeConverter {

  private static final Logger logger = LoggerFactory.getLogger(InternalToWebDatatypeConverter.class);

  private InternalToWebDatatypeConverter() {
  }

  public static PageBody convert(DataElement element, String serviceName) {
    PageBody body = new PageBody(serviceName);
    copyInto(element, body);
    return body;
  }

  public static PageHeader convert(PageHeader header, String serviceName) {
    PageHeader result = header.asCopy();
    for (Map.Entry<String, Object> each : header.getAttributes().entrySet()) {
      result.put(each.getKey(), toWeb(each.getValue()));
    }
    return result;
  }

  private static void copyInto(DataElement element, com.norritec.base.api.service.AbstractBody body) {
    for (int i = 0; i < element.getNumberOfRows(); i++) {
      copyDTO(element.getRow(i), body);
    }
    for (Map.Entry<String, Object> each : element.getAttributes().entrySet()) {
      body.put(each.getKey(), toWeb(each.getValue()));
    }
    if (element.getActionFlag() != null) {
      body.put(com.norritec.base.support.service.metainfo.Constants.ACTION_FLAG, element.getActionFlag());
    }
    for (String listName : element.getListNames()) {
      ItemList<DataElement> list = element.getList(listName);
      ItemList<ListBody> webList = new ItemList<ListBody>(listName);
      for (DataElement each : list) {
        ListBody listBody = new ListBody();
        copyInto(each, listBody);
        webList.add(listBody);
      }
      body.addList(webList);
    }
  }

  /**
   * Puts the DTO's values under their database field names.
   */
  private static void copyDTO(DataTransferObject<?> dto, DynamicAttributeObject body) {
    org.dom4j.Document info = dto.metaInfo().getDtoInfo();
    if (info == null) {
      return;
    }
    for (Element each : info.getRootElement().elements()) {
      String field = each.attributeValue("name");
      String property = each.attributeValue("property");
      if (property == null) {
        continue;
      }
      try {
        if ("id".equals(each.getName()) || "foreignKey".equals(each.getName())) {
          copyIdFields(PropertyUtils.getSimpleProperty(dto, property), each, body);
          continue;
        }
        if (field == null) {
          continue;
        }
        body.put(field.trim(), toWeb(PropertyUtils.getSimpleProperty(dto, property)));
      } catch (NoSuchMethodException e) {
        throw LoggedException.wrap(logger, "DTO " + dto + " has no property " + property, e);
      }
    }
  }

  /**
   * Puts the values of a key or reference under the names of its columns ("field" children: "name",
   * the column; "fkName", the key field of the referenced entity). The entity's own key wins over a
   * reference that names a column of it.
   */
  private static void copyIdFields(Object id, Element element, DynamicAttributeObject body) {
    if (!(id instanceof EntityId)) {
      return;
    }
    Map<String, Object> values = ((EntityId<?>) id).toMap();
    for (Element each : element.elements()) {
      String column = each.attributeValue("name").trim();
      String keyField = each.attributeValue("fkName") == null ? column : each.attributeValue("fkName").trim();
      if (values.containsKey(keyField) && ("id".equals(element.getName()) || !body.has(column))) {
        body.put(column, toWeb(values.get(keyField)));
      }
    }
  }

  /**
   * @return the value with its web type
   */
  public static Object toWeb(Object value) {
    if (value instanceof Lookup) {
      return ((Lookup) value).value();
    }
    if (value instanceof Bool) {
      return ((Bool) value).asJavaBoolean();
    }
    if (value instanceof Date || value instanceof DateTime || value instanceof Time) {
      return value.toString();
    }
    if (value instanceof TimeInterval) {
      return ((TimeInterval) value).toSecondsString();
    }
    if (value instanceof Money) {
      return ((Money) value).getAmount();
    }
    if (value instanceof StringId) {
      return ((StringId<?>) value).getIdValue();
    }
    if (value instanceof EntityId) {
      return value.toString();
    }
    return value;
  }
}
