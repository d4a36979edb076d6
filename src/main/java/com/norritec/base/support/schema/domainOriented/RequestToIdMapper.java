package com.norritec.base.support.schema.domainOriented;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Reads the id of the entity a business object instance is about from its key fields.
 */
public final class RequestToIdMapper {

  private RequestToIdMapper() {
  }

  /**
   * @return the id, or null when the instance has none of the key fields
   */
  public static EntityId<?> convert(SchemaMD schema, Document request, BusinessObjectInfo boInfo) {
    Map<String, Object> values = new HashMap<String, Object>();
    boolean any = false;
    Element root = request.getRootElement();
    for (Map.Entry<String, String> each : KeySchemaElementExtractor.extractKeySchemaFields(boInfo).entrySet()) {
      Element field = Dom4JHelper.getSameNameSpacedElement(root, each.getKey());
      String text = field == null ? null : field.getText();
      if (!StringUtilities.isBlankOrNull(text)) {
        any = true;
        values.put(each.getValue(), text.trim());
      } else {
        values.put(each.getValue(), "");
      }
    }
    if (!any) {
      return null;
    }
    return IdHelper.createId(boInfo.getMaintenanceObjectInfo().getMetaInfo().getIdClass(), values);
  }
}
