/*
 * Searches a schema tree for nodes whose mapped service field equals the trimmed field id, and
 * gathers them into a SchemaFieldReferenceImpl keyed by slash-separated paths. Groups and lists
 * stored as XML are matched as a whole and not descended into; other containers extend the current
 * path and are walked. Each non-XML list gets its own nested reference collection, attached to the
 * enclosing one only when something inside it matched, so matches stay grouped under their list.
 */
package com.norritec.base.support.schema;

import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;

/**
 * Visitor for finding all references to a given field id.
 */
public final class SchemaFieldReferenceFinder extends SchemaVisitor {

    private final Field_Id fieldId;

    private SchemaFieldReferenceImpl references;

    /**
     * Path of the container being visited, relative to the top schema. It is empty at the top, and
     * each descended group or list appends its name and a slash, so a field inside list a within
     * group g sees g/a/.
     */
    private String currentPath = "";

    private SchemaFieldReferenceFinder(Field_Id fieldId) {
        this.fieldId = fieldId;

        this.references = new SchemaFieldReferenceImpl(fieldId);
    }

    /**
     * Find all references to the schema field with the given field id in the given
     * schema node metadata.
     * 
     * @param schemaMD
     *            The schema node metadata to examine.
     * @param fieldId
     *            The field id to search for.
     */
    public static SchemaFieldReferenceImpl findReferences(SchemaMD schemaMD, Field_Id fieldId) {

        SchemaFieldReferenceFinder newMe = new SchemaFieldReferenceFinder(fieldId);

        newMe.visitTopSchema(schemaMD);

        return newMe.references;
    }

    // -- end public API

    private String getFieldName() {
        return this.fieldId.getTrimmedValue();
    }

    @Override
    public void visitField(SchemaFieldMD field) {
        if (getFieldName().equals(field.getMappedServiceField())) {
            this.references.add(this.currentPath, field);
        }
    }

    @Override
    public void visitGroup(SchemaGroupMD group) {
        // An XML-stored group is recorded only by its own mapped field; its children are not
        // visited.
        if (group.isStoredAsXML()) {
            if (getFieldName().equals(group.getMappedServiceField())) {
                this.references.addXMLStored(this.currentPath, group);
            }
        } else {
            String originalPath = this.currentPath;
            this.currentPath += group.getName() + "/";

            super.visitGroup(group);
            this.currentPath = originalPath;
        }
    }

    @Override
    public void visitList(SchemaListMD list) {
        if (list.isStoredAsXML()) {
            if (getFieldName().equals(list.getMappedServiceField())) {
                this.references.addXMLStored(this.currentPath, list);
            }
        } else {
            String originalPath = this.currentPath;
            SchemaFieldReferenceImpl originalReferences = this.references;
            // Matches inside the list go into a fresh collection so they can be attached as one
            // unit under the list's path.
            this.references = new SchemaFieldReferenceImpl(this.fieldId);

            this.currentPath += list.getName() + "/";
            super.visitList(list);

            if (this.references.hasAnyReferences()) {
                originalReferences.addListReferences(this.currentPath, list, this.references);
            }
            this.references = originalReferences;

            this.currentPath = originalPath;
        }
    }

    @Override
    public void visitRaw(SchemaRawMD rawMD) {
        if (getFieldName().equals(rawMD.getMappedServiceField())) {
            this.references.add(this.currentPath, rawMD);
        }
    }
}
