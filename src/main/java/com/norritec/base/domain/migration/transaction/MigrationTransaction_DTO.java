/*
 * Holds a detached set of MigrationTransaction values. Each field has a plain getter and setter,
 * and newEntity asks the framework base class for an entity typed as MigrationTransaction. The
 * strings start empty and the two retry counters start at zero, so a DTO built from scratch
 * returns neither as null. The DateTime and the four referenced ids start as null. The three fetch
 * methods turn a referenced id back into its entity, and give null for a missing id or one whose
 * isNull is true instead of looking it up.
 */
package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet_Id;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import java.math.BigInteger;

/**
 * Detached copy of the values of a MigrationTransaction, used to create or update the entity.
 */
public class MigrationTransaction_DTO extends AbstractDataTransferObject<MigrationTransaction> implements Versioned {

  /**
   * MigrationTransaction_Per.getDTO fills this from the entity's current version.
   * setAbstractDTOValues passes it to touchVersion after all other values are copied.
   */
  private long version;
  private String status = "";
  private DateTime statusDateTime;
  private String statusReason = "";
  private String primaryKeyValue1 = "";
  private String primaryKeyValue2 = "";
  private String primaryKeyValue3 = "";
  private String primaryKeyValue4 = "";
  private String primaryKeyValue5 = "";
  /**
   * The counters start at BigInteger.ZERO rather than null, so a new DTO carries zero retries
   * unless a caller sets them.
   */
  private BigInteger retryIterationNumber = BigInteger.ZERO;
  private BigInteger transactionRetryNumber = BigInteger.ZERO;
  /**
   * References to other entities are kept only as ids. The fetch methods below resolve them on
   * demand, but the migration plan has no fetch method here.
   */
  private MigrationDataSet_Id migrationDataSetId;
  private BusinessObject_Id businessObjectId;
  private MaintenanceObject_Id maintenanceObjectId;
  private MigrationPlan_Id migrationPlanId;

  @Override
  public String entityName() {
    // This is the same name returned by MigrationTransaction_Id.getEntityName and
    // MigrationTransaction_Per.entityName.
    return "migrationTransaction";
  }

  @Override
  public MigrationTransaction_Id getId() {
    // The base class holds the id untyped. The cast assumes it was set to a
    // MigrationTransaction_Id, as MigrationTransaction_Per.getDTO does.
    return (MigrationTransaction_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String value) {
    this.status = value;
  }

  public DateTime getStatusDateTime() {
    return statusDateTime;
  }

  public void setStatusDateTime(DateTime value) {
    this.statusDateTime = value;
  }

  public String getStatusReason() {
    return statusReason;
  }

  public void setStatusReason(String value) {
    this.statusReason = value;
  }

  public String getPrimaryKeyValue1() {
    return primaryKeyValue1;
  }

  public void setPrimaryKeyValue1(String value) {
    this.primaryKeyValue1 = value;
  }

  public String getPrimaryKeyValue2() {
    return primaryKeyValue2;
  }

  public void setPrimaryKeyValue2(String value) {
    this.primaryKeyValue2 = value;
  }

  public String getPrimaryKeyValue3() {
    return primaryKeyValue3;
  }

  public void setPrimaryKeyValue3(String value) {
    this.primaryKeyValue3 = value;
  }

  public String getPrimaryKeyValue4() {
    return primaryKeyValue4;
  }

  public void setPrimaryKeyValue4(String value) {
    this.primaryKeyValue4 = value;
  }

  public String getPrimaryKeyValue5() {
    return primaryKeyValue5;
  }

  public void setPrimaryKeyValue5(String value) {
    this.primaryKeyValue5 = value;
  }

  public BigInteger getRetryIterationNumber() {
    return retryIterationNumber;
  }

  public void setRetryIterationNumber(BigInteger value) {
    this.retryIterationNumber = value;
  }

  public BigInteger getTransactionRetryNumber() {
    return transactionRetryNumber;
  }

  public void setTransactionRetryNumber(BigInteger value) {
    this.transactionRetryNumber = value;
  }

  public MigrationDataSet_Id getMigrationDataSetId() {
    return migrationDataSetId;
  }

  public void setMigrationDataSetId(MigrationDataSet_Id value) {
    this.migrationDataSetId = value;
  }

  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  public void setBusinessObjectId(BusinessObject_Id value) {
    this.businessObjectId = value;
  }

  public MaintenanceObject_Id getMaintenanceObjectId() {
    return maintenanceObjectId;
  }

  public void setMaintenanceObjectId(MaintenanceObject_Id value) {
    this.maintenanceObjectId = value;
  }

  public MigrationPlan_Id getMigrationPlanId() {
    return migrationPlanId;
  }

  public void setMigrationPlanId(MigrationPlan_Id value) {
    this.migrationPlanId = value;
  }

  public com.norritec.base.domain.migration.dataset.MigrationDataSet fetchMigrationDataSet() {
    // A null id and an id whose isNull is true both count as no reference, and both give null
    // without any lookup. MigrationTransaction_Per.setAbstractDTOValues calls these fetch methods
    // inside a catch for EntityIsArchivedError.
    return (migrationDataSetId == null || migrationDataSetId.isNull()) ? null : migrationDataSetId.getEntity();
  }

  public com.norritec.base.domain.common.businessObject.BusinessObject fetchBusinessObject() {
    return (businessObjectId == null || businessObjectId.isNull()) ? null : businessObjectId.getEntity();
  }

  public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject fetchMaintenanceObject() {
    return (maintenanceObjectId == null || maintenanceObjectId.isNull()) ? null : maintenanceObjectId.getEntity();
  }

  @Override
  public MigrationTransaction newEntity() {
    // Returns the framework base class's abstractNewEntity result, typed as MigrationTransaction.
    return abstractNewEntity();
  }
}
