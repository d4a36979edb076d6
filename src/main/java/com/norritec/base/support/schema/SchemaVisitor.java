package com.norritec.base.support.schema;

import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.metadata.AbstractSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.BusinessObjectSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.BusinessServiceSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.DataAreaSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldBooleanMD;
import com.norritec.base.support.schema.metadata.SchemaFieldDateMD;
import com.norritec.base.support.schema.metadata.SchemaFieldDateTimeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldExtendedLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMoneyMD;
import com.norritec.base.support.schema.metadata.SchemaFieldNumberMD;
import com.norritec.base.support.schema.metadata.SchemaFieldStringMD;
import com.norritec.base.support.schema.metadata.SchemaFieldTimeIntervalMD;
import com.norritec.base.support.schema.metadata.SchemaFieldTimeMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.ServiceScriptSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.UiMapSchemaIncludeMD;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This is the basic visitor used to navigate the {@code Schema} definition.
 * 
 */
public abstract class SchemaVisitor implements SchemaFieldDispatcher {

    private static final Logger logger = LoggerFactory.getLogger(SchemaVisitor.class);

    public void visitTopSchema(SchemaMD schemaMD) {
        // The schema itself is visited first. Only data area schemas then go on to pull in their
        // extensions.
        visitSchema(schemaMD);
        Schema_Id schemaId = schemaMD.getSchemaId();
        if (!schemaId.getSchemaType().isDataArea()) {
            return;
        }
        // Looks for any data areas that extend the current schemaMd
        // and visits their children.
        DataArea_Id dataAreaId = new DataArea_Id(schemaId.getSchemaName());
        // The entity is only checked for existence. A data area schema with no stored data area is
        // treated as an error.
        DataArea da = dataAreaId.getEntity();
        if (da == null) {
            throw LoggedException.raised(logger,
                    "Could not find owning Data Area for schema " + schemaId);
        } 
        // Only the children of each extension are visited, so they appear as if declared in the
        // base schema rather than as a nested schema.
        for (DataAreaInfo each: schemaMD.getExtendingDataAreaInfos()) {
            // These are data area extensions.
            visitChildren(each.getSchemaMD());
        }
    }

    /**
     * Visit the given schema MD.
     *
     * @param node  the MD to visit.
     */
    public void visit(SchemaMD node) {
        visitSchema(node);
    }

    /**
     * Visit a schema node (not the top level schema node).
     *
     * @param node  the node to visit.
     */
    public void visit(SchemaNodeMD node) {
        // Double dispatch: the node calls back the visit method for its own type.
        node.accept(this);
    }

    /**
     * Visits a boolean field.
     *
     * @param field  the boolean field MD to process.
     */
    @Override
    public void visitBoolean(SchemaFieldBooleanMD field) {
        // Every field type funnels into visitField. Overriding visitField covers all field types,
        // while overriding a typed method changes that type alone.
        visitField(field);
    }

    /**
     * Visits a date field.
     *
     * @param field  the date field MD to process.
     */
    @Override
    public void visitDate(SchemaFieldDateMD field) {
        visitField(field);
    }

    /**
     * Visits a date-time field.
     *
     * @param field  the date-time field MD to process.
     */
    @Override
    public void visitDateTime(SchemaFieldDateTimeMD field) {
        visitField(field);
    }

    /**
     * Visits a time field.
     *
     * @param field  the time field MD to process.
     */
    @Override
    public void visitTime(SchemaFieldTimeMD field) {
        visitField(field);
    }

    /**
     * Visits a time interval field.
     *
     * @param field  the time interval field MD to process.
     */
    @Override
    public void visitTimeInterval(SchemaFieldTimeIntervalMD field) {
        visitField(field);
    }

    /**
     * Visits a number field.
     *
     * @param field  the number field MD to process.
     */
    @Override
    public void visitNumber(SchemaFieldNumberMD field) {
        visitField(field);
    }

    /**
     * Visits a money field.
     *
     * @param field  the money field MD to process.
     */
    @Override
    public void visitMoney(SchemaFieldMoneyMD field) {
        visitField(field);
    }

    /**
     * Visits a string field.
     *
     * @param field  the string field MD to process.
     */
    @Override
    public void visitString(SchemaFieldStringMD field) {
        visitField(field);
    }

    /**
     * Visits a lookup field.
     *
     * @param field  the lookup field MD to process.
     */
    @Override
    public void visitLookup(SchemaFieldLookupMD field) {
        visitField(field);
    }
    
    /*
     * (non-Javadoc)
     * @see com.norritec.base.support.schema.SchemaFieldDispatcher#visitExtendedLookup(com.norritec.base.support.schema.metadata.SchemaFieldExtendedLookupMD)
     */
    @Override
    public void visitExtendedLookup(SchemaFieldExtendedLookupMD field) {
        visitField(field);
    }

    /**
     * Visit a schema group.
     *
     * @param group  the schema group MD to visit.
     */
    public void visitGroup(SchemaGroupMD group) {
        visitContainer(group);
    }

    /**
     * Visit a schema list.
     *
     * @param list  the schema list MD to visit.
     */
    public void visitList(SchemaListMD list) {
        visitContainer(list);
    }
    
    /**
     * Visit a raw element.
     * 
     * @param rawMD the raw MD to visit
     */
    public void visitRaw(SchemaRawMD rawMD) {
        
    }

    /**
     * Visit a schema.
     *
     * @param schema  the schema MD to visit.
     */
    public void visitSchema(SchemaMD schema) {
        // Schemas, groups and lists all pass through visitContainer, so one override there changes
        // all three.
        visitContainer(schema);
    }

    /**
     * Visit a schema container.
     *
     * @param container  the schema container to visit.
     */
    public void visitContainer(SchemaMDContainer container) {
        visitChildren(container);
    }

    /**
     * Visit a schema field.
     *
     * @param field  the field to visit.
     */
    public void visitField(SchemaFieldMD field) {
    }
    
    /**
     * Visit the children of a schema container.
     * 
     * @param container  the container whose children will be visited
     */
    public void visitChildren(SchemaMDContainer container) {
        // Children are visited in the order the container returns them, each dispatching to the
        // method for its own type.
        for (SchemaNodeMD node: container.getChildren()) {
            node.accept(this);
        }
    }
    
    /**
     * Handles the {@code BusinessObjectSchemaIncludeMD} node type.
     *
     * @param includeMD
     */
    public void visitBusinessObjectInclude(BusinessObjectSchemaIncludeMD includeMD) {
        // Every include type funnels into visitSchemaInclude unless its own method is overridden.
        visitSchemaInclude(includeMD);
    }
    
    /**
     * Handles the {@code BusinessServiceSchemaIncludeMD} node type.
     *
     * @param includeMD
     */
    public void visitBusinessServiceInclude(BusinessServiceSchemaIncludeMD includeMD) {
        visitSchemaInclude(includeMD);

    }
    
    /**
     * Handles the {@code DataAreaSchemaIncludeMD} node type.
     *
     * @param includeMD
     */
    public void visitDataAreaInclude(DataAreaSchemaIncludeMD includeMD) {
        visitSchemaInclude(includeMD);
    }

    /**
     * Handles the {@code UiMapSchemaIncludeMD} node type.
     *
     * @param includeMD
     */
    public void visitUiMapInclude(UiMapSchemaIncludeMD includeMD) {
        visitSchemaInclude(includeMD);
    }
    
    /**
     * Handles the {@code ServiceScriptSchemaIncludeMD} node type.
     *
     * @param includeMD
     */
    public void visitServiceScriptInclude(ServiceScriptSchemaIncludeMD includeMD) {
        visitSchemaInclude(includeMD);
    }

    /**
     * Handles any of the {@code AbstractSchemaIncludeMD} node
     * types. Instead of directly overriding this method, most visitors will instead override one or more of the
     * {@code visit[Schema Name]Include} methods. The default implementation of this will delegate to the
     * {@link com.norritec.base.support.schema.metadata.AbstractSchemaIncludeMD#visitForInclude(SchemaVisitor)} method
     * on the given {@code includeMD}.
     *
     * @param includeMD
     */
     public void visitSchemaInclude(AbstractSchemaIncludeMD includeMD) {
         // The include node decides how this visitor walks into the included schema.
         includeMD.visitForInclude(this);
     }
}
