package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.mapping.MappingsOwner;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The base of the visitors that map between a schema instance and a service body. Each node of the
 * schema is handed to the method for the way it is mapped:
 * <ul>
 * <li>a node stored as XML in a field of the body ("mapXML") to the {@code visitXMLStored...}
 * methods;</li>
 * <li>a field kept in a row of a list of the body (a flattened field) to
 * {@link #visitFlattenedField};</li>
 * <li>a field mapped to a field of the body to {@link #visitNormalField};</li>
 * <li>a group that is not stored as XML to {@link #visitNormalGroup} (its fields are in the same
 * body);</li>
 * <li>a list mapped to a list of the body to {@link #visitServiceListElements}, and one mapped to
 * the rows of a child table to {@link #visitTableBasedListElements}.</li>
 * </ul>
 * A subclass visits the rows of a list itself and calls the list method of this class for each row
 * to walk its children.
 */
public abstract class AbstractServiceRelatedSchemaMapper extends AbstractSchemaInstanceVisitor {

  private static final Logger logger = LoggerFactory.getLogger(AbstractServiceRelatedSchemaMapper.class);

  /**
   * Gives the name of the field of a service body that a schema field's mapping names. The fields
   * of a body are named as the schema names them; for the rows of a child table's list, a field
   * whose name differs only in case or blanks is taken too.
   */
  public static class SchemaFieldToServiceNameMapper {

    private final AbstractBodyField bodyField;

    private final Map<String, String> names = new HashMap<String, String>();

    /**
     * A mapper that keeps the names as they are.
     */
    public SchemaFieldToServiceNameMapper() {
      this.bodyField = null;
    }

    /**
     * A mapper for the rows of the list (of a child table) whose fields the body field describes.
     */
    public SchemaFieldToServiceNameMapper(SchemaListMD listMD, ListBodyField bodyField) {
      this.bodyField = bodyField;
    }

    /**
     * @return the name of the service field for the name the schema maps to
     */
    public String convert(String schemaMappedName) {
      if (schemaMappedName == null || bodyField == null) {
        return schemaMappedName;
      }
      String result = names.get(schemaMappedName);
      if (result == null) {
        result = findName(schemaMappedName);
        names.put(schemaMappedName, result);
      }
      return result;
    }

    private String findName(String schemaMappedName) {
      if (bodyField.getSingletonChild(schemaMappedName) != null) {
        return schemaMappedName;
      }
      String wanted = schemaMappedName.trim();
      for (Iterator<SingletonField> iter = bodyField.singletonIterator(); iter.hasNext();) {
        String name = iter.next().getName();
        if (name != null && name.trim().equalsIgnoreCase(wanted)) {
          return name;
        }
      }
      return schemaMappedName;
    }
  }

  /**
   * @return the name of the list of the body whose rows are the rows of the table (the list naming
   *         the table among its child tables, else the list named as the table), or null
   */
  public static String findListNameForTable(AbstractBodyField bodyField, String tableName) {
    if (bodyField == null || tableName == null) {
      return null;
    }
    String wanted = tableName.trim();
    for (ListField each : bodyField.getLists()) {
      for (String table : each.getChildTables()) {
        if (table.trim().equalsIgnoreCase(wanted)) {
          return each.getName();
        }
      }
    }
    for (ListField each : bodyField.getLists()) {
      if (each.getName() != null && each.getName().trim().equalsIgnoreCase(wanted)) {
        return each.getName();
      }
    }
    return null;
  }

  /**
   * @return the metadata of the rows of the named list of the body, or null
   */
  public static ListBodyField getServiceListMD(AbstractBodyField bodyField, String listName) {
    if (bodyField == null || listName == null) {
      return null;
    }
    ListField list = bodyField.getList(listName);
    return list == null ? null : list.getBody();
  }

  /**
   * What the row mappings of the body being walked hang from: the schema, or the list whose row is
   * walked.
   */
  private MappingsOwner mappingsContext;

  /**
   * @return what the row mappings of the body being walked hang from
   */
  protected MappingsOwner getMappingsContext() {
    return mappingsContext;
  }

  @Override
  public void visitSchema(SchemaMD schema) {
    MappingsOwner original = mappingsContext;
    mappingsContext = schema;
    try {
      super.visitSchema(schema);
    } finally {
      mappingsContext = original;
    }
  }

  /**
   * @return the metadata of the service body being mapped
   */
  protected abstract AbstractBodyField getServiceBodyField();

  /**
   * @return the names of the fields of the service body being mapped
   */
  protected abstract SchemaFieldToServiceNameMapper getNameMapper();

  /**
   * @return the name of the body's list whose rows the rows of the list's child table are
   */
  protected String getServiceListNameFromTableBasedList(SchemaListMD listMD) {
    String result = findListNameForTable(getServiceBodyField(), listMD.getChildTableName());
    if (result == null) {
      throw LoggedException.raised(logger, "The service has no list for table " + listMD.getChildTableName()
          + " of schema list " + listMD.getPath());
    }
    return result;
  }

  /**
   * @return the service name of the field the schema field maps to
   */
  protected String getServiceFieldName(SchemaFieldMD field) {
    return getNameMapper().convert(field.getMapping().getMapValue());
  }

  /**
   * @return the field of the body's metadata that the schema field maps to
   */
  @SuppressWarnings("rawtypes")
  protected SingletonField getCorrespondingServiceField(SchemaFieldMD field, AbstractBodyField bodyField) {
    String name = getNameMapper().convert(field.getMapping().getMapValue());
    SingletonField result = (bodyField == null) ? null : bodyField.getSingletonChild(name);
    if (result == null) {
      throw LoggedException.raised(logger, "Schema field " + field.getPath() + " maps to field " + name
          + ", which the service does not have");
    }
    return result;
  }

  // ---------------------------------------------------------------------------------------------
  // Dispatch on the mapping
  // ---------------------------------------------------------------------------------------------

  @Override
  protected void visitInstanceField(SchemaFieldMD field) {
    if (field.isStoredAsXML()) {
      visitXMLStoredField(field);
    } else if (field.isFlattened()) {
      visitFlattenedField(field, field.getRowMapping());
    } else if (field.getMapping().getMapValue() != null) {
      visitNormalField(field);
    }
  }

  @Override
  protected void visitInstanceGroup(SchemaGroupMD group) {
    if (group.isStoredAsXML()) {
      visitXMLStoredGroup(group);
    } else {
      visitNormalGroup(group);
    }
  }

  @Override
  protected void visitInstanceList(ListContext context, SchemaListMD list) {
    if (list.isStoredAsXML()) {
      visitXMLStoredList(context, list);
    } else if (list.getServiceListName() != null) {
      visitServiceListElements(context, list);
    } else if (list.getChildTableName() != null) {
      visitTableBasedListElements(context, list);
    }
  }

  @Override
  protected void visitInstanceRaw(SchemaRawMD rawMD) {
    if (rawMD.isStoredAsXML()) {
      visitXMLStoredRaw(rawMD);
    }
  }

  protected abstract void visitNormalField(SchemaFieldMD field);

  protected abstract void visitFlattenedField(SchemaFieldMD field, SchemaRowMapping rowMapping);

  protected abstract void visitXMLStoredField(SchemaFieldMD field);

  protected abstract void visitXMLStoredGroup(SchemaGroupMD group);

  protected abstract void visitXMLStoredList(ListContext context, SchemaListMD list);

  protected abstract void visitXMLStoredRaw(SchemaRawMD rawMD);

  /**
   * Walks the children of a group kept in the same body.
   */
  protected void visitNormalGroup(SchemaGroupMD group) {
    super.visitInstanceGroup(group);
  }

  /**
   * Walks the children of the current row of a list mapped to a list of the body.
   */
  protected void visitServiceListElements(ListContext context, SchemaListMD listMD) {
    visitListRowChildren(context, listMD);
  }

  /**
   * Walks the children of the current row of a list mapped to the rows of a child table.
   */
  protected void visitTableBasedListElements(ListContext context, SchemaListMD listMD) {
    visitListRowChildren(context, listMD);
  }

  private void visitListRowChildren(ListContext context, SchemaListMD listMD) {
    MappingsOwner original = mappingsContext;
    mappingsContext = listMD;
    try {
      super.visitInstanceList(context, listMD);
    } finally {
      mappingsContext = original;
    }
  }
}
