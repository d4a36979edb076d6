/*
 * Declares the base of a migration transaction entity: getters for its status, five primary-key
 * value strings, retry counters, its data set, business object, maintenance object, plan and logs.
 * Each non-abstract member except thisEntity is a stub that throws UnsupportedOperationException,
 * so a subclass has to supply it. The abstract methods, implemented in MigrationTransaction_Impl,
 * list and query the transaction's migration objects and manage a per-apply set of overlapping
 * tables. That set must be built by initializeOverlappingTableSetForApply before
 * shouldExecuteSQLStmt is called, and released afterwards by freeOverlappingTableSetForApply.
 */
package com.norritec.base.domain.migration.transaction;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.base.domain.migration.object.MigrationObject;
import com.norritec.base.domain.migration.plan.MigrationPlan;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.Collection;
import java.util.List;

public abstract class MigrationTransaction_Gen extends
        AbstractBusinessEntity<MigrationTransaction> {

    /**
     * The cast holds because the class's type parameter is MigrationTransaction; it lets
     * subclasses pass themselves to queries as that entity type.
     */
    protected MigrationTransaction thisEntity() {
        return (MigrationTransaction) this;
    }

    /**
     * 
     * DTO Getter
     */
    public MigrationTransaction_Id getId() {
        // Every stub getter follows this pattern, so calling one on an object that has not
        // overridden it fails at run time, not at compile time.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public String getStatus() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public DateTime getStatusDateTime() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public String getStatusReason() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public String getPrimaryKeyValue1() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public String getPrimaryKeyValue2() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public String getPrimaryKeyValue3() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public String getPrimaryKeyValue4() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public String getPrimaryKeyValue5() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public BigInteger getRetryIterationNumber() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public BigInteger getTransactionRetryNumber() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public MigrationDataSet getMigrationDataSet() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public BusinessObject getBusinessObject() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * 
     * DTO Getter
     */
    public MaintenanceObject getMaintenanceObject() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Returns the value of the id property with name idMigrationPlan. Does not return the entity.
     */
    public MigrationPlan_Id getMigrationPlanId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Fetches the entity referenced by this property.
     */
    @SuppressWarnings("unused")
    public MigrationPlan fetchMigrationPlan() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * An overload of the setDTO below: a call whose argument is statically typed
     * MigrationTransaction_DTO binds here, while other DataTransferObject arguments go to the
     * override.
     */
    public void setDTO(final MigrationTransaction_DTO lowestDto) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * DTO Getter
     */
    @Override
    public MigrationTransaction_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Get the collection of MigrationTransactionLogs if available
     * 
     * @return MigrationTransactionLogs
     */
    public MigrationTransactionLogs getLogs() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * The implementation returns exactly five entries in key order 1 to 5, adding each getter's
     * result unchecked, so an unused key value is passed through as returned.
     */
    public abstract List<String> getPKValueStrings();

    /**
     * The implementation queries every migration object whose migrationTransaction is this entity,
     * regardless of status.
     */
    public abstract Collection<MigrationObject> getMigrationObjects();

    /**
     * The implementation returns the query itself, with its parameters already bound, limited to
     * objects in APPROVED or APPLIEDERROR status; callers decide how to run it.
     */
    public abstract com.norritec.base.api.Query<MigrationObject> getMigrationObjectsToApply();

    /**
     * The implementation collects each table shared by two different maintenance objects that both
     * have migration objects in this transaction, each with an empty statement set. It throws if
     * the set is already initialized.
     */
    public abstract void initializeOverlappingTableSetForApply();

    /**
     * The implementation throws if the set was never initialized, then drops it so a later apply
     * can initialize it again.
     */
    public abstract void freeOverlappingTableSetForApply();

    /**
     * The implementation returns true for tables outside the overlap set. For an overlapping table
     * it returns true only the first time a given statement text is seen, because Set.add returns
     * false for a duplicate: for a shared table, the first call with a statement gives true, and a
     * repeat with the same text gives false.
     */
    public abstract boolean shouldExecuteSQLStmt(Table_Id tblId, String sqlStatement);

    @Override
    public void setDTO(final DataTransferObject<MigrationTransaction> entity) {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Deletes the entity from the database.
     */
    public void delete() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

}
