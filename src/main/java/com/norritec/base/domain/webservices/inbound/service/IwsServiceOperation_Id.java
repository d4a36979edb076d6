/*
 * Composite key of an operation of an IwsService: the service's key plus an operation name of at
 * most 100 characters. Keys come from the service entity, its IwsService_Id or a column map, and
 * toMap emits IN_SVC_NAME then OPERATION_NAME, the order the map constructor reads. Every way of
 * setting the name goes through validateAndFormatStringComponent, and the service entity is loaded
 * lazily from the stored id.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of IwsServiceOperation: IN_SVC_NAME, OPERATION_NAME.
 */
public class IwsServiceOperation_Id extends EntityCompositeId<IwsServiceOperation> {

  public static final IwsServiceOperation_Id NULL = new IwsServiceOperation_Id(IwsService_Id.NULL, "");

  /**
   * Key columns in key order, as read by the map constructor and written by toMap.
   */
  private static Collection<String> constructorFields = new ArrayList<>();

  static {
    constructorFields.add("IN_SVC_NAME");
    constructorFields.add("OPERATION_NAME");
  }

  private transient IwsService _iwsName;
  private IwsService_Id _iwsNameId;
  private String _operationName;

  public IwsServiceOperation_Id(IwsService iwsName, String operationName) {
    setIwsName(iwsName);
    setOperationName(operationName);
  }

  public IwsServiceOperation_Id(IwsService_Id iwsNameId, String operationName) {
    setIwsNameId(iwsNameId);
    setOperationName(operationName);
  }

  /**
   * Builds the key from column values.
   */
  public IwsServiceOperation_Id(Map<String, Object> valuePairs) {
    super(valuePairs);
    // Only IN_SVC_NAME is copied into the sub-map, so the service id sees no other column;
    // {IN_SVC_NAME=ORDERS, OPERATION_NAME=submit} gives service id ORDERS, and submit is passed on
    // to the validating name setter.
    Map<String, Object> subMap = new HashMap<>();
    subMap.put("IN_SVC_NAME", valuePairs.get("IN_SVC_NAME"));
    setIwsNameId(new IwsService_Id(subMap));
    // A missing OPERATION_NAME passes null into the validating setter, and a value that is not a
    // String fails this cast.
    setOperationName((String) valuePairs.get("OPERATION_NAME"));
  }

  private IwsServiceOperation_Id() {
  }

  @Override
  public Map<String, Object> toMap() {
    Map<String, Object> map = new LinkedHashMap<>();
    // With no service id, the map of IwsService_Id.NULL supplies the IN_SVC_NAME entry.
    Map<String, Object> subMap = _iwsNameId != null ? _iwsNameId.toMap() : IwsService_Id.NULL.toMap();
    map.put("IN_SVC_NAME", subMap.get("IN_SVC_NAME"));
    map.put("OPERATION_NAME", _operationName);
    return map;
  }

  /**
   * Loaded from the id on first use; the loaded entity is not serialized.
   */
  public IwsService getIwsName() {
    if (_iwsName == null) {
      _iwsName = _iwsNameId.getEntity();
    }
    return _iwsName;
  }

  private void setIwsName(IwsService aValue) {
    _iwsName = aValue;
    _iwsNameId = aValue == null ? null : aValue.getId();
  }

  private void setIwsNameId(IwsService_Id anId) {
    _iwsNameId = anId;
  }

  public IwsService_Id getIwsNameId() {
    return _iwsNameId;
  }

  public String getOperationName() {
    return _operationName;
  }

  private void setOperationName(String value) {
    // Uses the same label and 100-character limit as IwsServiceOperation_POJO_Id, which calls the
    // three-argument form without the trailing true.
    _operationName = validateAndFormatStringComponent("OPERATION_NAME                ", value, 100, true);
  }

  @Override
  public String getEntityName() {
    return "iwsServiceOperation";
  }

  @Override
  public String[] getManyToOneProperties() {
    return new String[] {"iwsNameId"};
  }

  @Override
  public String[] getSimpleProperties() {
    return new String[] {"operationName"};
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
  public Class<IwsServiceOperation> getEntityInterface() {
    return IwsServiceOperation.class;
  }
}
