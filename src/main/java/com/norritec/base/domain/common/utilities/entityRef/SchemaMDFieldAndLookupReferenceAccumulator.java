/*
 * Walks the schema metadata of a business object and records, into a caller-supplied
 * EntityReferences, every metadata field and lookup that its instance fields refer to, each tagged
 * with the schema path where it occurs. The static addFKReferences is the entry point: it binds a
 * new visitor to the result and starts the visit from the business object's schema. The inherited
 * visitor then calls back for each element. Only visitInstanceField adds anything. The raw, group
 * and list callbacks pass straight to the superclass.
 */
package com.norritec.base.domain.common.utilities.entityRef;

import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.schema.AbstractSchemaInstanceVisitor;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Collects the fields and lookups referenced by the schema of a business object.
 */
public class SchemaMDFieldAndLookupReferenceAccumulator extends AbstractSchemaInstanceVisitor {
    
    private final static Logger logger = LoggerFactory.getLogger(SchemaMDFieldAndLookupReferenceAccumulator.class);

    /**
     * Owned by the caller; this class only adds to it and never reads or clears it.
     */
    private final EntityReferences entityReferences ;

    /**
     * Each call uses a fresh visitor but writes into the caller's result, so one EntityReferences
     * can gather references from several business objects.
     */
    public static void addFKReferences(BusinessObjectInfo boInfo, EntityReferences result) {
        SchemaMDFieldAndLookupReferenceAccumulator newMe = new SchemaMDFieldAndLookupReferenceAccumulator(result);
        newMe.visit(boInfo.getSchemaMD());
    }

    private SchemaMDFieldAndLookupReferenceAccumulator(EntityReferences entityReferences) {
        this.entityReferences = entityReferences;
    }
 
    @Override
    protected void visitInstanceField(SchemaFieldMD field) {
        String fieldName = field.getMdFieldName();
        // The path is read once and shared by both references this field may add.
        String schemaPath = getSchemaPath();
        // Fields with an empty or blank metadata field name add no field reference but can still
        // add a lookup reference below.
        if (StringUtilities.notEmptyOrBlank(fieldName)) {
            entityReferences.addSchemaMDFieldReference(new Field_Id(fieldName), field, schemaPath);
        }
        if (field.getDataType() == SchemaDataType.LOOKUP) {
            // The cast relies on every field of LOOKUP data type being a SchemaFieldLookupMD; any
            // other class throws ClassCastException here.
            SchemaFieldLookupMD lookupField = (SchemaFieldLookupMD) field;
            entityReferences.addSchemaLookupReference(lookupField.getLookupFieldId(), lookupField, schemaPath);
        }
    }

    @Override
    protected void visitInstanceRaw(SchemaRawMD rawMD) {
        super.visitInstanceRaw(rawMD);
    }

    @Override
    protected void visitInstanceGroup(SchemaGroupMD group) {
        super.visitInstanceGroup(group);
    }

    @Override
    protected void visitInstanceList(ListContext context, SchemaListMD list) {
        super.visitInstanceList(context, list);
    }
}
