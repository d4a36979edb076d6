package com.norritec.base.support.migration;

import com.norritec.base.api.EntityRowData;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.maintenanceObject.MOTableConstraintFieldInfo;
import com.norritec.base.domain.common.maintenanceObject.MOTableConstraintInfo;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.migration.md.TableRowIdCreator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * One row of a table, held as a field-to-value map. The map passed in is stored as given, so set
 * also writes into the caller's map.
 */
public class TableRowData implements EntityRowData {
    private Table_Id tableId;
    private Map<Field_Id, Object> data;
    private Id id;

    public TableRowData(Table_Id tableId, Map<Field_Id, Object> columnValues) {
        this.tableId = tableId;
        this.data = columnValues;
    }

    @Override
    public Object get(String fieldName) {
        return get(new Field_Id(fieldName));
    }

    @Override
    public Object get(Field_Id fieldId) {
        return data.get(fieldId);
    }

    public void set(Field_Id fieldId, Object value) {
        this.data.put(fieldId, value);
    }

    /**
     * Names are trimmed, so field ids that differ only in surrounding spaces collapse to one
     * entry.
     */
    public Set<String> getFieldNameKeys() {
        Set<String> keys = new HashSet<String>();
        for (Field_Id each : data.keySet()) {
            keys.add(each.getTrimmedValue());
        }
        return keys;
    }

    protected Map<Field_Id, Object> getData() {
        return data;
    }

    public String toBluePrintString(TableBluePrintConfig tableBluePrintConfig) {
        return ToDataBluePrintStringVisitor.toBluePrintString(this.tableId, this.data, tableBluePrintConfig);
    }

    public Table_Id getTableId() {
        return this.tableId;
    }

    @Override
    public Id getId() {
        // The id is computed once from the table metadata and then cached. Later set calls do not
        // change it.
        if (id == null) {
            TableMetaData tableMD = TableMetaDataCache.getTableMD(getTableId());
            id = TableRowIdCreator.createId(tableMD, this);
        }
        return id;
    }

    /**
     * Get the row Id for the parent of this node as determined by the MOs tree definition of this table using the constraint to parent
     * information in the given table row and the table metadata of this table row. There may not be a parent; in that case a null
     * will be returned.
     * 
     * We have to pass in the parent table rows as the id for the row may depend upon its one parent's logical key.
     * 
     * @param mo - for determining which table relationship of this table to use
     * @param parentTableRows - for determining the Id for the parent row
     */
    public Id getParentId(MaintenanceObject mo, Map<Id, TableRowData> parentTableRows) {
        // The table's node in this MO's tree decides the parent table. A root node has no parent
        // and gives null.
        MaintenanceObjectTableTreeNode moTableTree = mo.getTableRelationshipTree();
        final MaintenanceObjectTableTreeNode currentTableNode = moTableTree.getNodeWithUniqueTable(getTableId(), true);
        MaintenanceObjectTableTreeNode parentNode = currentTableNode.getParentNode();
        if (null == parentNode) {
            // null would be the root node, and this table row is a root table row
            return null;
        }
        // implies that the parent table rows should have been passed in
        Table_Id parentTableId = parentNode.getTableId();

        TableMetaData parentTableMD = TableMetaDataCache.getTableMD(parentTableId);
        
        // read the constraint info through a framework call stack jump
        RunnableWithResult<MOTableConstraintInfo> runnable = new RunnableWithResult<MOTableConstraintInfo>() {
           @Override
            public void run() {
                setResult(currentTableNode.getConstraintInfo());
            }
        };
        MOTableConstraintInfo constraintToParent = executeCallStackJump(runnable);

        // Logical key constraints need the actual parent rows, because the parent id may rest on
        // the parent's logical key values.
        if (constraintToParent.isLogicalKeyConstraint()) {
            return getParentIdByLogicalKey(parentTableRows, constraintToParent);
        }
        // not relying on logical keys to link to the parents, so generate a faux row with just the ids
        // that make up the parents Id in order to obtain the Id of the parent
        Map<Field_Id, Object> parentIdFieldMap = new LinkedHashMap<Field_Id, Object>();
        // Each constraint field maps this row's value onto the parent's referenced field. The
        // LinkedHashMap keeps the constraint field order, and the fake row holds only these
        // fields.
        for (MOTableConstraintFieldInfo constraintField : constraintToParent.getConstraintFields()) {
            Field_Id currentRowField = constraintField.getFieldId();
            parentIdFieldMap.put(constraintField.getReferencedFieldId(), this.get(currentRowField));
        }
        TableRowData fakeParentRow = new TableRowData(parentTableId, parentIdFieldMap);

        return TableRowIdCreator.createId(parentTableMD, fakeParentRow);
    }

    private Id getParentIdByLogicalKey(Map<Id, TableRowData> parentTableRows, MOTableConstraintInfo constraintToParent) {
        // The first matching row wins, in the iteration order of the given map; null is returned
        // when none matches.
        for (Map.Entry<Id, TableRowData> each : parentTableRows.entrySet()) {
            TableRowData currentParentRow = each.getValue();
            if (isThisOurParent(constraintToParent, currentParentRow)) {
                return currentParentRow.getId();
            }
        }
        // no matching parent row found
        return null;
    }

    private boolean isThisOurParent(MOTableConstraintInfo constraintToParent, TableRowData currentParentRow) {
        // Compares this row's field with the parent's referenced field. Two nulls count as equal, and null against a
        // value never matches. With no constraint fields, every parent row matches.
        boolean stillMatches = true;
        Iterator<MOTableConstraintFieldInfo> iter = constraintToParent.getConstraintFields().iterator();
        while (stillMatches && iter.hasNext()) {
            MOTableConstraintFieldInfo constraintField = iter.next();
            Field_Id currentField = constraintField.getFieldId();
            Object currentRowFieldValue = this.get(currentField);
            Object currentParentRowValue = currentParentRow.get(constraintField.getReferencedFieldId());
            if (currentRowFieldValue == null && currentParentRowValue == null) {
                // that is fine, continue check next field
                continue;
            } else if ((currentRowFieldValue == null && currentParentRowValue != null)
                    || (currentRowFieldValue != null && currentParentRowValue == null)) {
                // cannot be our parent, then
                stillMatches = false;
            } else if (currentRowFieldValue != null && !currentRowFieldValue.equals(currentParentRowValue)) {
                // definitely not our parent
                stillMatches = false;
            }
        }
        return stillMatches;
    }

    /**
     * Runs the given runnable through a generic call stack jump on the current framework session and returns its result.
     * 
     * @param <T> - the runnable result type
     */
    public static <T> T executeCallStackJump(RunnableWithResult<T> runnable) {
        // The current session must be a FrameworkSession, or the cast fails. The result is read
        // after notifyGenericCallStackJump returns, so it holds a value only if the runnable ran
        // during that call.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyGenericCallStackJump(new JumpToFWRunner(runnable), /* suppressEvents = */false);
        return runnable.getResult();
    }
    /**
     * Use {@link #executeCallStackJump(RunnableWithResult)} to obtain and run one of these.
     */
    public static final class JumpToFWRunner implements Runnable {

        private Runnable codeToRun;

        /**
         * Private, so instances come only from executeCallStackJump.
         */
        private JumpToFWRunner(Runnable codeToRun) {
            this.codeToRun = codeToRun;
        }

        @Override
        public void run() {
            this.codeToRun.run();
        }
    }
}
