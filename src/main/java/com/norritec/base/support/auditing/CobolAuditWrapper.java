/*
 * Passes a table row's audit data to a Cobol audit program whose name is given through
 * setCobolProgramName. invoke builds a CobolAuditProgram, fills its CICZADTN copybook with the
 * table name, the row action flag and one AUDIT_COLL row per field, then calls the program.
 * Primary key fields are written first. The remaining fields follow, taken from the original
 * values on delete or from the new values otherwise. Each row holds the field name, its before
 * and/or after value as text depending on the action, the field length and a primary key switch.
 */
package com.norritec.base.support.auditing;

import com.norritec.base.api.audit.AbstractTableBasedAuditor;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.AuditActionLookup;
import com.norritec.base.cobol.zz.CobolCopybookCICZADTN;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.TableField_Id;
import com.norritec.base.support.cobol.CobolStringField;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Used to interface into cobol audit programs.
 */
public class CobolAuditWrapper extends AbstractTableBasedAuditor
{
    private final static Logger logger = LoggerFactory.getLogger(CobolAuditWrapper.class);

    private String cobolProgramName;

    /**
     * call the cobol audit program.
     */
    @Override
    public void invoke()
    {
        // The session is cast to FrameworkSession. When it reports shouldExitAudit, no Cobol
        // program is built or called.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

        if (session.shouldExitAudit())
        {
            return;
        }

        logger.debug("Calling cobol audit program " + cobolProgramName);

        CobolAuditProgram auditProgram = new CobolAuditProgram(cobolProgramName);
        CobolCopybookCICZADTN auditCopybook = auditProgram.getCobolCopybookCICZADTN();
        auditCopybook.set_TBL_NAME(getTable().getId().getIdValue());
        auditCopybook.set_ROW_ACTION_FLG(getAction().value());

        CobolCopybookCICZADTN.AUDIT_COLL fieldAudits = auditCopybook.get_AUDIT_COLL();
        Map<TableField_Id, Object> origValues = getOriginalValues();
        Map<TableField_Id, Object> newValues = getNewValues();

        AuditActionLookup action = getAction();

        // count tracks the rows appended to fieldAudits, so that AUDIT_COLL_CNT matches the rows
        // written. visitedFieldIds records the primary key fields so the second loop does not
        // write them again.
        int count = 0;
        Set<TableField_Id> visitedFieldIds = new HashSet<TableField_Id>();

        // first gather up all pk fields into the fieldAudits
        for (ConstraintField eachCF : getTable().fetchPrimeKeyConstraint().getFields())
        {
            TableField_Id tableFieldId = new TableField_Id(getTable().getId(), eachCF.getFieldId());
            visitedFieldIds.add(tableFieldId);
            addFieldValue(fieldAudits, origValues, newValues, action, tableFieldId);
            count ++;
        }

        // then gather up all non-pk changed fields
        Set<TableField_Id> tableFields = action.isDeleteRow() ? origValues.keySet() : newValues.keySet();
        // A deleted row has no new values, so on delete the field set comes from the original
        // values. Fields already written as primary key columns are skipped, which keeps each
        // field to one row.
        for (TableField_Id tableFieldId : tableFields)
        {
            if ( visitedFieldIds.contains(tableFieldId))
            {
                continue;
            }
            addFieldValue(fieldAudits, origValues, newValues, action, tableFieldId);
            count++;
        }
        
        auditCopybook.set_AUDIT_COLL_CNT(BigInteger.valueOf(count));

        auditProgram.callCobol();

    }

    private void addFieldValue(CobolCopybookCICZADTN.AUDIT_COLL fieldAudits, Map<TableField_Id, Object> origValues, Map<TableField_Id, Object> newValues, AuditActionLookup action, TableField_Id tableFieldId)
    {
        // Each call appends one row through newRow(). A deleted row has no after image and an
        // added row has no before image, so the matching value is forced to null whatever the maps
        // hold.
        Object newValue = action.isDeleteRow() ? null : newValues.get(tableFieldId);
        Object origValue = action.isAddRow() ? null : origValues.get(tableFieldId);
        setFieldValue(fieldAudits.newRow(), action, tableFieldId, newValue, origValue);
    }

    private void setFieldValue(CobolCopybookCICZADTN.AUDIT_COLL_Row fieldAudit, AuditActionLookup action, TableField_Id tableFieldId, Object newValue, Object origValue)
    {
        // Name of field
        fieldAudit.set_FLD_NAME(tableFieldId.getFieldId().getIdValue());
        
        TableField tableField = tableFieldId.getEntity();
        
        // allow truncation on non-pk fields
        boolean allowTruncation = ! tableField.isPKField();

        // VALUE_AFTER is filled for add and change, and VALUE_BEFORE for change and delete. A null
        // value is written as an empty string. Primary key values are set with truncation
        // disallowed, while other fields may be cut to fit the Cobol field.
        if (action.isChangeRow() || action.isAddRow())
        {
            String newStringValue = newValue != null ? newValue.toString() : ""; 
            CobolStringField stringField = (CobolStringField) fieldAudit.getCobolField("VALUE_AFTER");
            stringField.setValue(newStringValue, allowTruncation);
        }
        if (action.isChangeRow() || action.isDeleteRow())
        {
            String originalStringValue = origValue != null ? origValue.toString() : ""; 
            CobolStringField stringField = (CobolStringField) fieldAudit.getCobolField("VALUE_BEFORE");
            stringField.setValue(originalStringValue, allowTruncation);
        }
        
        // Field Length
        Field field = tableField.fetchIdField();
        // The length is precision plus scale. For example, precision 10 and scale 2 give 12.
        fieldAudit.set_FLD_LENGTH(field.getFieldPrecision().add(field.getFieldScale()));


        // PK Flag
        fieldAudit.set_PK_SW(Bool.valueOf(tableField.isPKField()));
    }

    /**
     * Set the cobol program name for this audit. This is the name that
     * identifies the Cobol program input to the auditItem for invocation.
     * 
     * @param aCobolProgramName
     */
    public void setCobolProgramName(String aCobolProgramName)
    {
        cobolProgramName = aCobolProgramName;

        // A blank or null name raises a LoggedException after the field has already been assigned.
        if (StringUtilities.isBlankOrNull(aCobolProgramName))
        {
            throw LoggedException
                    .raised(logger, "Input COBOL program name is required.");
        }
    }
}
