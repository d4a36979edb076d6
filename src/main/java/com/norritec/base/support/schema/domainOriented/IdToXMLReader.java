package com.norritec.base.support.schema.domainOriented;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.service.InternalToWebDatatypeConverter;
import com.norritec.shared.common.Dom4JHelper;

import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Writes the key of an entity as a business object instance that holds only its key fields.
 */
public final class IdToXMLReader {

  private IdToXMLReader() {
  }

  /**
   * @return a document with the given root whose key fields hold the id's values
   */
  public static <E extends BusinessEntity> Document read(BusinessObjectInfo boInfo, EntityId<E> id, String rootName) {
    Document document = Dom4JHelper.createDocument(rootName);
    Map<String, Object> values = id.toMap();
    for (Map.Entry<String, String> each : KeySchemaElementExtractor.extractKeySchemaFields(boInfo).entrySet()) {
      Object value = values.get(each.getValue());
      Element field = document.getRootElement().addElement(each.getKey());
      if (value != null) {
        Object web = InternalToWebDatatypeConverter.toWeb(value);
        field.setText(web == null ? "" : web.toString().trim());
      }
    }
    return document;
  }
}
