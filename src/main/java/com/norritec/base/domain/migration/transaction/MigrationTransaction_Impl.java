package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.Query;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MigrationTransaction_Impl extends MigrationTransaction_Gen {

  private static final Logger logger = LoggerFactory.getLogger(MigrationTransaction_Impl.class);

  /**
   * Compared against MigrationObject status; only these two statuses are selected for apply.
   */
  private final static String MIGR_OBJ_STATUS_APPROVED = "APPROVED";
  private final static String MIGR_OBJ_STATUS_APPLYWITHERRORS = "APPLIEDERROR";
  private final static String MIGR_OBJ_STATUS_UNCHANGED = "UNCHANGED";
  private final static String MIGRATION_TRANSACTION_MO = "F1-MIGRTX";
  private final static String MIGR_OBJ_STATUS_CANNOTAPPLY = "CANNOTAPPLY";

  /**
   * Used for overlap detection business logic, contains tables referenced by Migration Objects in
   * this transaction with a separate set of SQL statements in this transaction that have been
   * executed where that table is referenced.
   */
  private Map<Table_Id, Set<String>> overlappingTableSQLs = null;

  /**
   * Values are kept exactly as the getters return them, including unset slots, so positions stay
   * fixed.
   */
  @Override
  public List<String> getPKValueStrings() {
    List<String> pkValues = new ArrayList<>();
    pkValues.add(this.getPrimaryKeyValue1());
    pkValues.add(this.getPrimaryKeyValue2());
    pkValues.add(this.getPrimaryKeyValue3());
    pkValues.add(this.getPrimaryKeyValue4());
    pkValues.add(this.getPrimaryKeyValue5());

    return pkValues;
  }

  @Override
  public Collection<MigrationObject> getMigrationObjects() {
    // Returns all objects of this transaction, whatever their status.
    Query<MigrationObject> qry =
        this.createQuery("from MigrationObject each where each.migrationTransaction = :this",
            this.getClass().getSimpleName());
    qry.bindEntity("this", this.thisEntity());

    return qry.list();
  }

  /**
   * Get MigrationObjects that are suitable to be applied on this transaction.
   * This will only return migration objects in approved or applied-with-errors status.
   */
  @Override
  public Query<MigrationObject> getMigrationObjectsToApply() {
    Query<MigrationObject> qry =
        this.createQuery("from MigrationObject each where each.migrationTransaction = :this "+
        		"and each.status in (:ready, :retry)",
            this.getClass().getSimpleName());
    qry.bindEntity("this", this.thisEntity());
    qry.bindStringProperty("ready", MigrationObject.properties.status, MIGR_OBJ_STATUS_APPROVED);
    qry.bindStringProperty("retry", MigrationObject.properties.status, MIGR_OBJ_STATUS_APPLYWITHERRORS);

    return qry;
  }

  @Override
  public void initializeOverlappingTableSetForApply() {
    if (this.overlappingTableSQLs != null) {
      throw LoggedException.raised(logger, "Overlapping Tables Set already initialized");
    }
    // Each table maps to the statements already executed against it during this apply.
    this.overlappingTableSQLs = new HashMap<>();

    StringBuilder overlappingTableBuilder = new StringBuilder("from MaintenanceObjectTable as mo1Tbl");
    overlappingTableBuilder.append(", MaintenanceObjectTable as mo2Tbl");
    // The strict less-than pairs each two maintenance objects once and never pairs one with
    // itself. Example: A, B and C all sharing table T give (A,B), (A,C) and (B,C), so T appears
    // three times before distinct reduces it to one.
    overlappingTableBuilder.append(" where mo1Tbl.id.maintenanceObject.id < mo2Tbl.id.maintenanceObject.id");
    overlappingTableBuilder.append(" and mo1Tbl.id.table.id = mo2Tbl.id.table.id");
    // Both maintenance objects must have migration objects in this transaction, so only tables
    // shared within this transaction count as overlapping.
    overlappingTableBuilder.append(" and exists(from MigrationObject migObj1 where migObj1.maintenanceObject.id = mo1Tbl.id.maintenanceObject.id and migObj1.migrationTransaction = :migTrans)");
    overlappingTableBuilder.append(" and exists(from MigrationObject migObj2 where migObj2.maintenanceObject.id = mo2Tbl.id.maintenanceObject.id and migObj2.migrationTransaction = :migTrans)");
    Query<Table_Id> qry = this.createQuery(overlappingTableBuilder.toString(), this.getClass().getSimpleName());
    qry.bindEntity("migTrans", this);
    qry.addResult("table", "mo1Tbl.id.table.id");
    qry.selectDistinct(true);
    // Every overlapping table starts with no statements seen.
    for (Table_Id tblId : qry.list()) {
      this.overlappingTableSQLs.put(tblId, new HashSet<String>());
    }
  }

  @Override
  public void freeOverlappingTableSetForApply() {
    if (this.overlappingTableSQLs == null) {
      throw LoggedException.raised(logger, "Overlapping Tables Set was never initialized.");
    }
    // Cleared to null so a later apply can initialize again.
    this.overlappingTableSQLs = null;
  }

  /**
   * Matching is exact string equality. The first call for a statement on an overlapping table
   * returns true, and later identical calls return false. Statements that differ only in
   * whitespace count as different.
   */
  @Override
  public boolean shouldExecuteSQLStmt(Table_Id tblId, String sqlStatement) {
    if (this.overlappingTableSQLs == null) {
      throw LoggedException.raised(logger, "Overlapping Tables Set was never initialized.");
    }

    // If the table is not part of the overlap set then don't worry about individual sql statements.
    Set<String> tblSqlSet = this.overlappingTableSQLs.get(tblId);
    // Tables outside the overlap set always execute and are not tracked.
    if (tblSqlSet == null) {
      return true;
    }

    // If the execution of a given sql statement does not result in the duplicate sql statement
    // detection then the statement should be executed.
    return tblSqlSet.add(sqlStatement);
  }

  /**
   * True when an object of this transaction is in the given status.
   */
  public boolean hasObjectsInStatus(String status) {
    Query<MigrationObject> qry = this.createQuery("from MigrationObject each where each.migrationTransaction = :this"
        + " and each.status = :status", this.getClass().getSimpleName());
    qry.bindEntity("this", this.thisEntity());
    qry.bindStringProperty("status", MigrationObject.properties.status, status);
    return qry.firstRow() != null;
  }

  /**
   * True when the comparison left an object of this transaction with something to apply: an
   * object that is neither unchanged nor unable to apply.
   */
  public boolean hasApplyableObjects() {
    Query<MigrationObject> qry = this.createQuery("from MigrationObject each where each.migrationTransaction = :this"
        + " and each.status not in (:unchanged, :cannotApply)", this.getClass().getSimpleName());
    qry.bindEntity("this", this.thisEntity());
    qry.bindStringProperty("unchanged", MigrationObject.properties.status, MIGR_OBJ_STATUS_UNCHANGED);
    qry.bindStringProperty("cannotApply", MigrationObject.properties.status, MIGR_OBJ_STATUS_CANNOTAPPLY);
    return qry.firstRow() != null;
  }

  /**
   * Adds an exception entry with the message to the transaction's log; when a migration object and
   * a characteristic type are given, the entry refers to that object through the characteristic.
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  public void addLogEntry(com.norritec.shared.common.ServerMessage message, MigrationObject migrationObject,
      com.norritec.base.domain.common.characteristicType.CharacteristicType characteristicType) {
    com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper logHelper =
        new com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper(
            new com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id(MIGRATION_TRANSACTION_MO).getEntity(),
            this.thisEntity());
    if (migrationObject == null || characteristicType == null) {
      logHelper.addLogEntry(com.norritec.base.api.lookup.LogEntryTypeLookup.constants.EXCEPTION, message, null);
    } else {
      logHelper.addLogEntry(com.norritec.base.api.lookup.LogEntryTypeLookup.constants.EXCEPTION, message, null,
          characteristicType, migrationObject);
    }
  }
}
