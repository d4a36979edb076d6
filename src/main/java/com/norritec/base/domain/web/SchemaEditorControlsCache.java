package com.norritec.base.domain.web;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.ExtendedLookupValueInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.dom4j.Document;

/**
 * The controls of the schema editor, by the extended lookup business object that defines them.
 * Each control is a value of that business object; its document is the value read as an instance
 * of the business object (holding, for instance, the node's property control). A business
 * object's controls are read once and kept until the context's caches are flushed.
 */
public final class SchemaEditorControlsCache implements ApplicationCache {

  public static final String CACHE_NAME = "SchemaEditorControlsCache";

  private static final SchemaEditorControlsCache INSTANCE = new SchemaEditorControlsCache();

  private final Map<BusinessObject_Id, Map<String, Document>> controlsByBusinessObject =
      new ConcurrentHashMap<BusinessObject_Id, Map<String, Document>>();

  private SchemaEditorControlsCache() {
    ContextHolder.getContext().registerCache(this);
  }

  /**
   * @return the documents of the business object's controls by trimmed value, in value order; null
   *         when there is no such business object
   */
  public static Map<String, Document> getSchemaEditorControls(BusinessObject_Id businessObjectId) {
    return INSTANCE.privateGetControls(businessObjectId);
  }

  /**
   * @return the document of the named control of the business object; null when the business
   *         object or the control does not exist
   */
  public static Document getSchemaNodeControlInfo(BusinessObject_Id businessObjectId, String controlName) {
    Map<String, Document> controls = INSTANCE.privateGetControls(businessObjectId);
    if (controls == null || controlName == null) {
      return null;
    }
    return controls.get(controlName.trim());
  }

  private Map<String, Document> privateGetControls(BusinessObject_Id businessObjectId) {
    if (businessObjectId == null) {
      return null;
    }
    Map<String, Document> controls = controlsByBusinessObject.get(businessObjectId);
    if (controls == null) {
      BusinessObjectInfo info = BusinessObjectInfoCache.getBusinessObjectInfo(businessObjectId);
      if (info == null) {
        return null;
      }
      Map<String, Document> loaded = new LinkedHashMap<String, Document>();
      for (ExtendedLookupValueInfo each : info.getExtendedLookupValues()) {
        loaded.put(each.getValue().trim(), each.getXMLRepresentation());
      }
      controls = Collections.unmodifiableMap(loaded);
      controlsByBusinessObject.put(businessObjectId, controls);
    }
    return controls;
  }

  @Override
  public void flush() {
    controlsByBusinessObject.clear();
  }

  @Override
  public String getName() {
    return CACHE_NAME;
  }
}
