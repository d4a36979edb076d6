package com.norritec.base.api.audit;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.AuditActionLookup;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField_Id;
import com.norritec.base.support.auditing.DTOToTableFieldKeyedMap;

import java.util.Collections;
import java.util.Map;

/**
 * Base of audit programs that work on the column values of the changed row, keyed by table field.
 */
public abstract class AbstractTableBasedAuditor extends GenericBusinessComponent implements EntityChangeAuditor {

  private AuditActionLookup action;
  private BusinessEntity entity;
  private Table table;
  private Map<TableField_Id, Object> originalValues = Collections.emptyMap();
  private Map<TableField_Id, Object> newValues = Collections.emptyMap();

  @Override
  public void setAuditInformation(AuditActionLookup auditAction, BusinessEntity changedEntity,
      DataTransferObject originalDTO, DataTransferObject newDTO) {
    action = auditAction;
    entity = changedEntity;
    DataTransferObject anyDTO = originalDTO != null ? originalDTO : newDTO;
    table = anyDTO == null ? changedEntity.metaInfo().getTable() : anyDTO.metaInfo().getTable();
    originalValues = DTOToTableFieldKeyedMap.buildMap(originalDTO);
    newValues = DTOToTableFieldKeyedMap.buildMap(newDTO);
  }

  public AuditActionLookup getAction() {
    return action;
  }

  public BusinessEntity getBusinessEntity() {
    return entity;
  }

  /**
   * The audited table.
   */
  public Table getTable() {
    return table;
  }

  /**
   * The row's values before the change; empty for an add.
   */
  public Map<TableField_Id, Object> getOriginalValues() {
    return originalValues;
  }

  /**
   * The row's values after the change; empty for a delete.
   */
  public Map<TableField_Id, Object> getNewValues() {
    return newValues;
  }
}
