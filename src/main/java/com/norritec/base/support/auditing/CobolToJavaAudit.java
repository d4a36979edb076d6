package com.norritec.base.support.auditing;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AuditActionLookup;
import com.norritec.base.cobol.zz.CobolCopybookCICZJAUN;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.cobol.FromCobolTCopybook;
import com.norritec.base.support.cobol.entities.TCopybookFactory;

/**
 * Invokes the Java version of an audit. The input is a cobol audit copybook
 * and the before and after row images as TCopybooks.
 */
public final class CobolToJavaAudit
{

    /**
     * Only static use, never instantiated.
     */
    private CobolToJavaAudit()
    {

    }

    /**
     * @param auditCopybook the table name and row action of the audit
     * @param originalTCopybook the row before the change
     * @param newTCopybook the row after the change
     */
    public static void javaAudit(CobolCopybookCICZJAUN auditCopybook, FromCobolTCopybook originalTCopybook, FromCobolTCopybook newTCopybook)
    {
        final String tableName = auditCopybook.get_TBL_NAME();
        final AuditActionLookup auditAction = LookupHelper.getLookupInstance(AuditActionLookup.class, auditCopybook
                .get_ROW_ACTION_FLG());
        // The table named in the copybook supplies the object entity name that selects the
        // TCopybook factory.
        Table table = new Table_Id(tableName).getEntity();

        final String objectEntityName = table.getObjectEntityName();
        TCopybookFactory tcopybookFactory = TCopybookFactory.getFactory(objectEntityName);
        // Adds read only the after image. Changes and deletes read only the before image, so
        // newTCopybook is unused for them.
        if (auditAction.isAddRow())
        {
            TCopybookFactory.GenericCopybookFactory.GenericTCopybook afterImage = tcopybookFactory.newInstance();
            afterImage.readFrom(newTCopybook.getBuffer());
            BusinessEntity changedEntity = afterImage.getDTO().getEntity();
            // The entity and the DTO passed on both come from the same image.
            AuditHandler.handleChange(auditAction, changedEntity, afterImage.getDTO());
        }
        else
        {
            TCopybookFactory.GenericCopybookFactory.GenericTCopybook beforeImage = tcopybookFactory.newInstance();
            beforeImage.readFrom(originalTCopybook.getBuffer());
            DataTransferObject originalDTO = beforeImage.getDTO();
            BusinessEntity changedEntity = originalDTO.getEntity();
            AuditHandler.handleChange(auditAction, changedEntity, originalDTO);
        }
    }
}
