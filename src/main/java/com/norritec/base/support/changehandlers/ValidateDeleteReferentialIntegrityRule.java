/*
 * Checks at delete time that no row in another table still refers to a deleted entity. The checks
 * are queued and run later rather than at once. While deleting, each firing rule adds a
 * DelayedIRCheck to a thread-local list keyed by the current RI entity. The caller must call
 * initializeDelayedChecks first, then validateDeletions to run the queued checks, and
 * clearDelayedChecks to reset. Each rule builds its ReferencingValidation list from the table's
 * referencing constraints on first use and keeps it until clearMDReferences drops it; the cache
 * flush calls that for every registered rule.
 */
package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.EntityToTableHelper;
import com.norritec.base.api.PersistentEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.changehandlers.deleteValidation.DelayedIRCheck;
import com.norritec.base.support.changehandlers.deleteValidation.ReferencingValidation;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.concurrent.GuardedBy;

/**
 * A validation rule that handles validating referential integrity deletes.
 * <p>
 * 
 * <pre>
 *  
 *  ONLY FOR USE BY REFERENTIAL INTEGRITY VALIDATIONS AND NOT TO BE UTILIZED BY THE ValidatorFactory.
 *  
 * </pre>
 * 
 * The first constructor argument is a rule id that must be unique within a business object. The second constructor
 * argument is a description of the rule. The third argument is the holder of principal so that the validation rule
 * knows which entity we are dealing with.
 * 
 */
public class ValidateDeleteReferentialIntegrityRule<T extends BusinessEntity> extends AbstractValidationRule<T>
implements ValidationRule {
    private static final Logger logger = LoggerFactory.getLogger(ValidateDeleteReferentialIntegrityRule.class);

    /**
     * Supplies the entity name used to find the table and the "id" property reported as the
     * validated property.
     */
    private final PropertyHolder<T> holder;

    /**
     * Null means not built yet or dropped by a flush. getReferences and clearMDReferences are both
     * synchronized on this instance, so they read and write it under the same lock.
     */
    @GuardedBy("this")
    private List<ReferencingValidation> referencingValidations;

    /**
     * Creates an instance of <code>ValidateDeleteReferentialIntegrityRule</code>.
     * 
     * @param ruleId The rule id.
     */
    public ValidateDeleteReferentialIntegrityRule(String ruleId, String description, PropertyHolder<T> holder) {
        super(ruleId, description);
        this.holder = holder;
        // Registering here lets the cache flush reach every constructed rule and discard its built
        // validations.
        ValidationDeleteReferentialIntegrityRuleCache.getInstance().addRule(this);
    }

    /**
     * Initializes the processing to validate referential integrity during a change.
     * <p>
     * This must be called before deletions start.
     */
    public static void initializeDelayedChecks(PersistentEntity entity) {
        ThreadlocalStorage storage = ThreadlocalStorage.getLinkedStorage();

        // must be null currently
        if (null != storage.getDelayedRIChecks(entity)) {
            throw LoggedException.raised(logger, "Error- delayed RI check list is not empty yet should be");
        }
        storage.initializeDelayedRIChecks(entity);
    }

    public static void clearDelayedChecks(PersistentEntity entity) {
        ThreadlocalStorage.getLinkedStorage().resetDelayedRIChecks(entity);
    }

    /**
     * Executes validation on delayed deletions.
     */
    public static void validateDeletions(PersistentEntity entity) {
        List<DelayedIRCheck> checks = ThreadlocalStorage.getLinkedStorage().getDelayedRIChecks(entity);
        if (null == checks) {
            throw LoggedException.raised(logger, "Error- no deletions to validate");
        }

        // This reverses the stored list in place, so checks run last-queued first. For example,
        // deletions queued as A, B, C are validated as C, B, A.
        Collections.reverse(checks);
        validateDeletions(checks);
    }

    /**
     * Performs the actual RI check on some deletions.
     */
    private static void validateDeletions(List<DelayedIRCheck> ids) {
        Iterator<DelayedIRCheck> iter = ids.iterator();

        while (iter.hasNext()) {
            DelayedIRCheck check = iter.next();

            // Each check carries the rule that queued it, so entities of different types are each
            // validated by their own rule's references.
            check.getRule().validateDeleteOf(check.getId());
        }
    }

    /**
     * Checks if the two tables occur in the same MO by looking at all of the MOs that occur for the parent table and
     * then checking if the child table is included in any of them.
     * 
     * @param tableId The id of the parent table
     * @param childTableId The id of the child table.
     */
    private static boolean sameMO(Table_Id tableId, Table_Id childTableId) {
        // These are the maintenance objects in which the parent table appears in any role.
        Collection<MaintenanceObjectInfo> mosForTable =
                MaintenanceObjectInfoCache.getMaintenanceObjectInfosForAnyMOTable(tableId);

        for (MaintenanceObjectInfo moInfo : mosForTable) {
            if (moInfo.containsTableId(childTableId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the holder
     */
    public PropertyHolder<T> getPropertyHolder() {
        return this.holder;
    }

    /**
     * Writes an RI check to a storage area for later processing.
     * 
     * @param id an id to use in the check
     */
    public void storeDelayedRICheck(EntityId<T> id) {
        // The list is looked up through the current RI entity, not the entity being deleted. That
        // entity must be set, and its list must have been initialized beforehand.
        PersistentEntity riCheckEntity = ThreadlocalStorage.getLinkedStorage().getCurrentRIEntity();
        List<DelayedIRCheck> checks = null;
        if (null != riCheckEntity) {
            checks = ThreadlocalStorage.getLinkedStorage().getDelayedRIChecks(riCheckEntity);
        }

        // The list is null either when there is no current RI entity or when its list was never
        // initialized.
        if (null == checks) {
            throw LoggedException.raised(logger, "Error storing deletion of " + id + " - delayed RI check list is null");
        }
        checks.add(new DelayedIRCheck(this, id));
    }

    @Override
    protected boolean shouldRuleFire(ChangeEventHandler<T> changeEventHandler) {
        // Only deletions fire this rule. Adds and changes never reach
        // handleWhenConditionalsAreTrue.
        return changeEventHandler.isBeingDeleted();
    }

    @Override
    protected void handleWhenConditionalsAreTrue(ChangeEventHandler<T> changeEventHandler) {
        // Only the id is queued. The reference checks run later, when validateDeletions is called.
        EntityId<T> id = changeEventHandler.getChangeDetail().getEntityId();
        storeDelayedRICheck(id);
    }

    private void validateDeleteOf(EntityId<T> id) {
        // The flag is read from thread-local storage on every validation, so it can differ between
        // runs on different threads.
        boolean skipSameMORefIntChecks = ThreadlocalStorage.getLinkedStorage().getSkipSameMORefIntChecks();
        ContainerRegisteredEntityData<T> metaInfo = id.metaInfo();
        Table_Id tableId = metaInfo.getTableId();

        List<ReferencingValidation> references = getReferences();

        Iterator<ReferencingValidation> iter = references.iterator();
        while (iter.hasNext()) {
            ReferencingValidation val = iter.next();

            Table_Id childTableId = val.getReferencingTableId();
            // With the flag set, a referencing table that shares any maintenance object with the
            // deleted entity's table is skipped. Only references from tables outside those objects
            // are checked.
            if (skipSameMORefIntChecks && sameMO(tableId, childTableId)) {
                continue;
            }

            val.validateDeleteOf(id);
        }
    }

    /**
     * The list is built on first use. Because the method is synchronized, concurrent callers wait
     * and then share one built list.
     */
    private synchronized List<ReferencingValidation> getReferences() {
        if (null != referencingValidations) {
            return referencingValidations;
        }
        // The field is set to an empty list before building. A re-entrant call on the same thread
        // during the build therefore returns this list instead of starting another build.
        referencingValidations = new ArrayList<ReferencingValidation>();

        SessionExecutable<List<ReferencingValidation>> executable =
                new SessionExecutable<List<ReferencingValidation>>() {
            @Override
            public List<ReferencingValidation> execute() {
                return privateInitializeReferenceValidations();
            }
        };
        List<ReferencingValidation> built = null;
        try {
            built = executable.doAsReadOnlyInCurrentSessionIfAvailable(ValidateDeleteReferentialIntegrityRule.class.getSimpleName());
        } finally {
            // If building throws, built stays null and the field is reset to null. The next call
            // then retries the build instead of keeping the empty placeholder.
            referencingValidations = built;
        }
        return referencingValidations;
    }

    public synchronized void clearMDReferences() {
        referencingValidations = null;
    }

    FrameworkSession getSession() {
        return (FrameworkSession) SessionHolder.getSession();
    }

    @Override
    protected ServerMessageTemplate getDefaultServerMessage() {
        return null;
    }

    @Override
    protected Property[] getValidatedProperties() {
        return new Property[] { holder.getProperty("id") };
    }

    // It should be impossible to reach this method.
    @Override
    protected final void handleWhenConditionalsAreFalse(ChangeEventHandler changeEventHandler) {
        throw LoggedException.raised(logger, "It should be impossible for this method to be called");
    }

    private List<ReferencingValidation> privateInitializeReferenceValidations() {
        String entityName = holder.getEntityName();
        List<ReferencingValidation> result = new ArrayList<ReferencingValidation>();
        Table theTable = EntityToTableHelper.getTableForEntityName(entityName);
        // A missing table is fatal. Through getReferences the field goes back to null, so each
        // later delete retries the build and fails again.
        if (theTable == null) {
            throw LoggedException.raised(logger, "Unable to find table for entity name '" + entityName + "'");
        }
        // When integrity is disabled for the table, an empty list is returned and cached, so no
        // reference checks run until the next flush.
        if (theTable.getIsReferentialIntegrityEnabled().isFalse()) {
            logger.info("Referential integrity disabled for " + entityName + ", table=" + theTable);
            return result;
        }
        long start = System.nanoTime();

        // Each constraint that points at this table yields at most one validation. Constraints
        // whose own integrity flag is false are skipped.
        List<Constraint> refConstsAndTables = theTable.getReferencingConstraints();
        List<Constraint> referencesInError = new ArrayList<Constraint>();
        Iterator<Constraint> iter = refConstsAndTables.iterator();
        while (iter.hasNext()) {
            Constraint referencingConstraint = iter.next();
            Table referencingTable = referencingConstraint.fetchTable();
            if (referencingConstraint.getIsReferentialIntegrityEnabled().isFalse()) {
                continue;
            }
            // Creation failures are collected rather than thrown at once, so every failing
            // constraint is logged before a single combined exception.
            try {
                ReferencingValidation val =
                        ReferencingValidation.createReferencingValidation(this, referencingTable,
                                referencingConstraint);
                result.add(val);
            } catch (Exception e) {
                logger.error("Unable to create a referencing validation for table " + theTable + " from "
                        + referencingTable + " via constraint " + referencingConstraint, e);
                referencesInError.add(referencingConstraint);
            }
        }

        // Even one failed constraint makes the whole build fail. No partial list is ever cached.
        if (!referencesInError.isEmpty()) {
            reportReferencesInError(referencesInError);
        }

        // The start value from System.nanoTime is passed so the log line can include the elapsed
        // build time.
        logger.infoTime("Built " + result.size() + " referential integrity validations built for " + entityName
                + ", table=" + theTable, start);
        return result;
    }

    private void reportReferencesInError(List<Constraint> referencesInError) {
        // Each failing entry is appended as the constraint followed by its referenced table in
        // parentheses, with no separator between entries.
        StringBuffer buffer =
                new StringBuffer(
                "The following constraint(s) can not be checked during reference validations. See log for details. ");
        Iterator<Constraint> iter = referencesInError.iterator();
        while (iter.hasNext()) {
            Constraint referencingConstraint = iter.next();
            buffer.append(referencingConstraint);
            buffer.append(" (");
            buffer.append(referencingConstraint.fetchReferencedTable());
            buffer.append(")");
        }

        // This always throws, so privateInitializeReferenceValidations never returns a list when
        // any constraint failed.
        throw LoggedException.raised(logger, buffer.toString());
    }
}
