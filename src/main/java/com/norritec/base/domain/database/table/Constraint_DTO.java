/*
 * Holds the editable values of a constraint, with its key read from the base class through
 * getAbstractId and its entity built by the base class's abstractNewEntity. Versioned callers read
 * the version held here. The two fetch methods turn the stored ids into entities only when called.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ConstraintTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a Constraint, used to create or update the entity.
 */
public class Constraint_DTO extends AbstractDataTransferObject<Constraint> implements Versioned {

  private long version;
  /**
   * Starts as the lookup instance for a blank code rather than null, so an untouched DTO carries a
   * blank constraint type.
   */
  private ConstraintTypeLookup constraintType = LookupHelper.getLookupInstance(ConstraintTypeLookup.class, "");
  /**
   * Starts false, so referential integrity is off unless a caller turns it on.
   */
  private Bool isReferentialIntegrityEnabled = Bool.FALSE;
  private String additionalConditionalSQLText = "";
  /**
   * Null until set; both fetch methods treat a null id and an id whose isNull() is true alike, as
   * no reference.
   */
  private Constraint_Id referencedConstraintId;
  private Table_Id tableId;

  @Override
  public String entityName() {
    return "constraint";
  }

  @Override
  public Constraint_Id getId() {
    // The cast holds only if the base class stored a Constraint_Id; any other id type fails here
    // with a ClassCastException.
    return (Constraint_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public ConstraintTypeLookup getConstraintType() {
    return constraintType;
  }

  public void setConstraintType(ConstraintTypeLookup value) {
    this.constraintType = value;
  }

  public Bool getIsReferentialIntegrityEnabled() {
    return isReferentialIntegrityEnabled;
  }

  public void setIsReferentialIntegrityEnabled(Bool value) {
    this.isReferentialIntegrityEnabled = value;
  }

  public String getAdditionalConditionalSQLText() {
    return additionalConditionalSQLText;
  }

  public void setAdditionalConditionalSQLText(String value) {
    this.additionalConditionalSQLText = value;
  }

  public Constraint_Id getReferencedConstraintId() {
    return referencedConstraintId;
  }

  public void setReferencedConstraintId(Constraint_Id value) {
    this.referencedConstraintId = value;
  }

  public Table_Id getTableId() {
    return tableId;
  }

  public void setTableId(Table_Id value) {
    this.tableId = value;
  }

  /**
   * The referenced constraint, or null when none is set.
   */
  public Constraint fetchReferencedConstraint() {
    // The null test runs first so isNull() is never called on a null reference; either case
    // returns null without resolving an entity.
    return referencedConstraintId == null || referencedConstraintId.isNull() ? null : referencedConstraintId.getEntity();
  }

  /**
   * The table of the constraint, or null when none is set.
   */
  public Table fetchTable() {
    return tableId == null || tableId.isNull() ? null : tableId.getEntity();
  }

  @Override
  public Constraint newEntity() {
    // Entity creation is left to the base class; this override only gives the result its
    // Constraint type.
    return abstractNewEntity();
  }
}
