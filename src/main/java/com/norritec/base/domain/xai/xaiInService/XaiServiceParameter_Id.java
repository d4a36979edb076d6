/*
 * Composite key of a service parameter, made of the owning inbound service's key and a parameter
 * name. It can be built from a service entity, from a service key, or from a column map keyed by
 * XAI_IN_SVC_ID and XAI_SVC_PARM. toMap writes the same two columns back in that order. The
 * service entity sits in a transient field and is loaded through its key on first access. Every
 * constructor with arguments sends the name through validateAndFormatStringComponent with a size
 * of 18.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of XaiServiceParameter: XAI_IN_SVC_ID, XAI_SVC_PARM.
 */
public class XaiServiceParameter_Id extends EntityCompositeId<XaiServiceParameter> {

  /**
   * Empty key, made of the empty service key and an empty name. XaiServiceParameter_Per passes it
   * to privateSetAbstractDTOValuesMiddle as the entity's null key.
   */
  public static final XaiServiceParameter_Id NULL = new XaiServiceParameter_Id(XaiInService_Id.NULL, "");

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("XAI_IN_SVC_ID");
    constructorFields.add("XAI_SVC_PARM");
  }

  private transient XaiInService _xaiService;
  private XaiInService_Id _xaiServiceId;
  private String _parameter;

  public XaiServiceParameter_Id(XaiInService xaiService, String parameter) {
    setXaiService(xaiService);
    setParameter(parameter);
  }

  public XaiServiceParameter_Id(XaiInService_Id xaiServiceId, String parameter) {
    setXaiServiceId(xaiServiceId);
    setParameter(parameter);
  }

  /**
   * Builds the key from column values.
   */
  public XaiServiceParameter_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // The service key gets a map holding only its own column, not the whole map with the parameter
    // column.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("XAI_IN_SVC_ID", valuePairs.get("XAI_IN_SVC_ID"));
    setXaiServiceId(new XaiInService_Id(subMap));
    setParameter((String) valuePairs.get("XAI_SVC_PARM"));
  }

  private XaiServiceParameter_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // A key with no service id still yields both columns, because the service column is then taken
    // from the NULL service key.
    Map<String, Object> subMap = _xaiServiceId != null ? _xaiServiceId.toMap() : XaiInService_Id.NULL.toMap();
    map.put("XAI_IN_SVC_ID", subMap.get("XAI_IN_SVC_ID"));
    map.put("XAI_SVC_PARM", _parameter);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public XaiInService getXaiService() {
    // Keys built from an id or a map, and keys that have been deserialized, start with no cached
    // entity, so the first call loads it through the id. The service id must therefore be non-null
    // here.
    if (_xaiService == null) {
      _xaiService = _xaiServiceId.getEntity();
    }
    return _xaiService;
  }

  private void setXaiService(XaiInService aValue) {
    _xaiService = aValue;
    // Keeps the id in step with the entity, so toMap and getXaiServiceId work without loading
    // anything.
    _xaiServiceId = aValue == null ? null : aValue.getId();
  }

  private void setXaiServiceId(XaiInService_Id anId) {
    _xaiServiceId = anId;
  }

  public XaiInService_Id getXaiServiceId() {
    return _xaiServiceId;
  }

  public String getParameter() {
    return _parameter;
  }

  private void setParameter(String value) {
    // The stored name is the value returned by the framework check, not the raw argument; 18 is
    // the size passed for the name.
    _parameter = validateAndFormatStringComponent("XAI_SVC_PARM                  ", value, 18, true);
  }

  @Override
  public String getEntityName() {
    return "xaiServiceParameter";
  }

  @Override
  public String[] getManyToOneProperties() {
    // Declares xaiServiceId as a reference to another entity and parameter as a plain value.
    // Together they are the two key parts listed in constructorFields.
    return new String[] {"xaiServiceId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"parameter"};
  }

  @Override
  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * No key part may be null.
   */
  @Override
  public List<String> getAllowedNullProperties() {
    return new ArrayList<>();
  }

  @Override
  public Class<XaiServiceParameter> getEntityInterface() {
    return XaiServiceParameter.class;
  }
}
