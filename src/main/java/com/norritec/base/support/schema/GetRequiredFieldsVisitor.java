/*
 * Walks a whole schema tree and collects, in visit order, the path of every field and raw node
 * whose metadata is marked required.
 */
package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;

import java.util.ArrayList;
import java.util.List;

public class GetRequiredFieldsVisitor extends SchemaVisitor {

    private List<String> requiredFieldXpaths = new ArrayList<String>();

    /**
     * A fresh visitor per call keeps paths from carrying over between schemas; the caller gets the
     * visitor's own list, with any repeated paths kept.
     */
    public static List<String> getAllRequiredFieldsXpaths(SchemaMD schemaMD) {
        GetRequiredFieldsVisitor newMe = new GetRequiredFieldsVisitor();
        newMe.visitTopSchema(schemaMD);
        return newMe.requiredFieldXpaths;
    }

    @Override
    public void visitField(SchemaFieldMD field) {
        if (field.isRequired()) {
            this.requiredFieldXpaths.add(field.getPath());
        }
    }
    
    @Override
    public void visitRaw(SchemaRawMD field) {
        if (field.isRequired()) {
            this.requiredFieldXpaths.add(field.getPath());
        }
    }
    
    
}
