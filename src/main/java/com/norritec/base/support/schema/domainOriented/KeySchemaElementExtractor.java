package com.norritec.base.support.schema.domainOriented;

import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.dom4j.Element;

/**
 * Finds the fields of a business object's schema that hold the key of its maintenance object's
 * primary entity: the top-level fields mapped to a key field of the entity (or marked as prime
 * key).
 */
public final class KeySchemaElementExtractor {

  private KeySchemaElementExtractor() {
  }

  /**
   * @return the key fields of the schema by name, with the entity's key field each maps to
   */
  public static Map<String, String> extractKeySchemaFields(BusinessObjectInfo boInfo) {
    Set<String> keyFields = entityKeyFields(boInfo.getMaintenanceObjectInfo().getMetaInfo());
    Map<String, String> result = new LinkedHashMap<String, String>();
    for (MappedSchemaNodeMD each : boInfo.getSchemaMD().getMappedChildren()) {
      if (!(each instanceof SchemaFieldMD) || each.isStoredAsXML()) {
        continue;
      }
      String mapped = each.getMappedServiceField();
      if (mapped != null && (keyFields.contains(mapped) || ((SchemaFieldMD<?>) each).isPrimeKey())) {
        result.put(each.getName(), mapped);
      }
    }
    return result;
  }

  /**
   * @return the database names of the key fields of the entity
   */
  static Set<String> entityKeyFields(ContainerRegisteredEntityData<?> metaInfo) {
    Set<String> result = new HashSet<String>();
    if (metaInfo == null || metaInfo.getDtoInfo() == null) {
      return result;
    }
    Element idElement = metaInfo.getDtoInfo().getRootElement().element("id");
    if (idElement == null) {
      return result;
    }
    for (Element each : idElement.elements()) {
      String name = each.attributeValue("fkName");
      if (name == null || name.trim().length() == 0) {
        name = each.attributeValue("name");
      }
      if (name != null) {
        result.add(name.trim());
      }
    }
    return result;
  }
}
