/*
 * Collects the distinct explicit metadata field names declared on fields, groups and lists
 * anywhere in a schema, skipping nodes that have none.
 */
package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;

import java.util.HashSet;
import java.util.Set;

public class MDFieldNameAccumulatorSchemaVisitor extends SchemaVisitor {

    private final Set<String> fields = new HashSet<String>();

    private MDFieldNameAccumulatorSchemaVisitor() {
        // Use static methods.
    }

    public static Set<String> getFieldsInSchema(SchemaMD schema) {
        MDFieldNameAccumulatorSchemaVisitor newMe = new MDFieldNameAccumulatorSchemaVisitor();
        newMe.visitTopSchema(schema);
        return newMe.fields;
    }

    @Override
    public void visitField(SchemaFieldMD fieldMD) {
        // Nodes without an explicit name add nothing, and a name seen twice is kept once by the
        // set.
        if (fieldMD.getExplicitMdFieldName() != null) {
            this.fields.add(fieldMD.getExplicitMdFieldName());
        }
    }

    @Override
    public void visitGroup(SchemaGroupMD group) {
        if (group.getExplicitMdFieldName() != null) {
            this.fields.add(group.getExplicitMdFieldName());
        }
        // This override does not call super.visitGroup, so this call is what walks the group's
        // children; without it nothing inside the group would be collected.
        visitContainer(group);
    }

    @Override
    public void visitList(SchemaListMD list) {
        if (list.getExplicitMdFieldName() != null) {
            this.fields.add(list.getExplicitMdFieldName());
        }
        visitContainer(list);
    }

}
