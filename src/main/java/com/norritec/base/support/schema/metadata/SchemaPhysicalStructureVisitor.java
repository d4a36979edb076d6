package com.norritec.base.support.schema.metadata;

import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.SchemaVisitor;

/**
 * A visitor of the structure of a schema as its instances hold it: every node in document order,
 * with the children of included schemas walked in place of their include nodes (unless a subclass
 * handles includes itself, as {@link ToXMLSchemaVisitor} does).
 * <p>
 * The visitor keeps the table the nodes it walks are stored in: the primary table of a business
 * object schema's maintenance object (unless overridden before the walk), the child table of each
 * list while its children are walked, and whatever a subclass sets for an included schema.
 */
public abstract class SchemaPhysicalStructureVisitor extends SchemaVisitor {

  private Table_Id tableId;

  /**
   * The schema whose table is the current one, when it has not been looked up yet.
   */
  private Schema_Id tableSchemaId;

  protected SchemaPhysicalStructureVisitor() {
    super();
  }

  /**
   * @return the table the nodes being walked are stored in, or null when there is none (a schema
   *         that is not a business object's)
   */
  protected Table_Id getTableId() {
    if (tableId == null && tableSchemaId != null) {
      tableId = tableOf(tableSchemaId);
      tableSchemaId = null;
    }
    return tableId;
  }

  /**
   * Makes the table the one the nodes walked from now on are stored in.
   */
  protected void overrideTableId(Table_Id theTableId) {
    this.tableId = theTableId;
    this.tableSchemaId = null;
  }

  /**
   * Makes the table of the schema (see {@link #getTableId}) the one the nodes walked from now on
   * are stored in.
   */
  protected void overrideTableIdFromSchemaId(Schema_Id schemaId) {
    this.tableId = null;
    this.tableSchemaId = schemaId;
  }

  /**
   * @param lookInLanguageTable whether a field the table lacks is looked for in its language table
   * @return the field of the current table the node is mapped to, or null when the node is not
   *         mapped to a field of it
   */
  protected TableField getPhysicalTableField(SchemaMDNonContainer node, boolean lookInLanguageTable) {
    String fieldName = node.getMappedServiceField();
    Table_Id currentTableId = getTableId();
    if (fieldName == null || currentTableId == null) {
      return null;
    }
    Table table = currentTableId.getEntity();
    if (table == null) {
      return null;
    }
    TableField field = table.getFieldNamed(fieldName.trim());
    if (field == null && lookInLanguageTable && table.getLanguageTableId() != null) {
      Table languageTable = table.fetchLanguageTable();
      if (languageTable != null) {
        field = languageTable.getFieldNamed(fieldName.trim());
      }
    }
    return field;
  }

  /**
   * Walks the children with the table they are stored in as the current one: a list's child
   * table, or a top schema's table when none is set.
   */
  @Override
  public void visitChildren(SchemaMDContainer container) {
    Table_Id originalTableId = tableId;
    Schema_Id originalTableSchemaId = tableSchemaId;
    if (container instanceof SchemaListMD && ((SchemaListMD) container).getChildTableName() != null) {
      overrideTableId(new Table_Id(((SchemaListMD) container).getChildTableName().trim()));
    } else if (container instanceof SchemaMD && tableId == null && tableSchemaId == null) {
      overrideTableIdFromSchemaId(((SchemaMD) container).getSchemaId());
    }
    try {
      super.visitChildren(container);
    } finally {
      tableId = originalTableId;
      tableSchemaId = originalTableSchemaId;
    }
  }

  private static Table_Id tableOf(Schema_Id schemaId) {
    if (schemaId == null || schemaId.getSchemaType() == null || !schemaId.getSchemaType().isBusinessObject()) {
      return null;
    }
    BusinessObjectInfo info = BusinessObjectInfoCache.getBusinessObjectInfo(schemaId.getSchemaName().trim());
    return (info == null) ? null : info.getMaintenanceObjectInfo().getPrimaryTableId();
  }
}
