/*
 * Carries a migration request instruction's editable values apart from the entity. Callers fill it
 * through the setters, and newEntity hands the object to the inherited creation step. The key is
 * not a field here; getId reads the inherited abstract id and casts it.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PkSelectTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a MigrationRequestInstruction, used to create or update the entity.
 */
public class MigrationRequestInstruction_DTO extends AbstractDataTransferObject<MigrationRequestInstruction> implements Versioned {

  /**
   * Zero until set; getVersion reports it for the Versioned contract.
   */
  private long version;
  /**
   * The lookup fields start with an instance obtained from LookupHelper rather than being unset,
   * and the text fields start as empty strings rather than null.
   */
  private PkSelectTypeLookup selectionType = LookupHelper.getLookupInstance(PkSelectTypeLookup.class, "");
  private String sqlStatementText = "";
  private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  /**
   * The two reference ids have no default and stay null until they are set.
   */
  private MigrationPlan_Id migrationPlanId;
  private Algorithm_Id algorithmId;
  private String languageDescription = "";

  @Override
  public String entityName() {
    return "migrationRequestInstruction";
  }

  @Override
  public MigrationRequestInstruction_Id getId() {
    // The cast fails with a ClassCastException if the inherited id is of another key type.
    return (MigrationRequestInstruction_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }


  public PkSelectTypeLookup getSelectionType() {
    return selectionType;
  }

  public void setSelectionType(PkSelectTypeLookup value) {
    this.selectionType = value;
  }

  public String getSqlStatementText() {
    return sqlStatementText;
  }

  public void setSqlStatementText(String value) {
    this.sqlStatementText = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }

  public MigrationPlan_Id getMigrationPlanId() {
    return migrationPlanId;
  }

  public void setMigrationPlanId(MigrationPlan_Id value) {
    this.migrationPlanId = value;
  }

  public Algorithm_Id getAlgorithmId() {
    return algorithmId;
  }

  public void setAlgorithmId(Algorithm_Id value) {
    this.algorithmId = value;
  }

  public String getLanguageDescription() {
    return languageDescription;
  }

  public void setLanguageDescription(String value) {
    this.languageDescription = value;
  }

  @Override
  public MigrationRequestInstruction newEntity() {
    // Creation happens in the inherited abstractNewEntity; this method only narrows the return
    // type.
    return abstractNewEntity();
  }
}
