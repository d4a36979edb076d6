/*
 * Walks a whole schema tree and reports whether at least one field or raw node is marked required.
 */
package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;

public class HasRequiredFieldsVisitor extends SchemaVisitor {

    private boolean hasRequiredField;

    public static boolean hasAnyAbsoluteRequiredFields(SchemaMD schemaMD) {
        HasRequiredFieldsVisitor newMe = new HasRequiredFieldsVisitor();
        newMe.visitTopSchema(schemaMD);
        return newMe.hasRequiredField;
    }

    @Override
    public void visitField(SchemaFieldMD field) {
        // The flag is OR-ed, so once set it stays true for the rest of the walk; nothing here
        // stops the walk early.
        this.hasRequiredField = this.hasRequiredField || field.isRequired();
    }

    @Override
    public void visitRaw(SchemaRawMD field) {
        this.hasRequiredField = this.hasRequiredField || field.isRequired();
    }
}
