package com.norritec.base.support.schema;

import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.shared.common.ServerMessage;

/**
 * A schema visitor that walks a schema together with an instance of it (an XML document, a service
 * body, ...). The schema's groups, lists, fields and raw nodes come to the {@code visitInstance...}
 * methods; a subclass moves through its instance there and calls the method of this class to walk
 * the node's children. A list is visited once: the subclass visits each of its rows by telling the
 * list context that a row starts and then calling {@link #visitInstanceList} of this class, which
 * walks the children for that row.
 * <p>
 * The visitor keeps the path of the node being walked, in the schema and in the instance (with the
 * row positions), for the errors it reports.
 */
public abstract class AbstractSchemaInstanceVisitor extends SchemaVisitor {

  /**
   * The rows of one list being walked: the position of the row whose children are walked.
   */
  public static final class ListContext {

    private final SchemaListMD list;

    private int rowIndex = -1;

    public ListContext(SchemaListMD list) {
      this.list = list;
    }

    public SchemaListMD getList() {
      return list;
    }

    /**
     * The next row starts.
     */
    public void startProcessingRow() {
      rowIndex++;
    }

    /**
     * The row at the position (from 0) starts.
     */
    public void startProcessingRow(int index) {
      rowIndex = index;
    }

    /**
     * No row has started: the rows are counted again from the first.
     */
    public void reset() {
      rowIndex = -1;
    }

    /**
     * @return the position of the current row, from 0; -1 when no row has started
     */
    public int getRowIndex() {
      return rowIndex;
    }
  }

  private PathComponent schemaPath;

  private PathComponent instancePath;

  /**
   * Starts the paths from those of the walk this one is part of (for a visitor that walks part of
   * another's instance).
   */
  protected void initializePaths(PathComponent theSchemaPath, PathComponent theInstancePath) {
    this.schemaPath = theSchemaPath;
    this.instancePath = theInstancePath;
  }

  protected final PathComponent getSchemaPathComponent() {
    return schemaPath;
  }

  protected final PathComponent getInstancePathComponent() {
    return instancePath;
  }

  /**
   * @return the path in the schema of the container being walked, such as {@code group/list}
   */
  protected final String getSchemaPath() {
    return PathComponent.toPath(schemaPath);
  }

  /**
   * @return the path in the instance of the container being walked, such as {@code group/list[2]}
   */
  protected final String getInstancePath() {
    return PathComponent.toPath(instancePath);
  }

  // ---------------------------------------------------------------------------------------------
  // The schema's nodes
  // ---------------------------------------------------------------------------------------------

  @Override
  public void visitGroup(SchemaGroupMD group) {
    visitInstanceGroup(group);
  }

  @Override
  public void visitList(SchemaListMD list) {
    visitInstanceList(new ListContext(list), list);
  }

  @Override
  public void visitField(SchemaFieldMD field) {
    visitInstanceField(field);
  }

  @Override
  public void visitRaw(SchemaRawMD rawMD) {
    visitInstanceRaw(rawMD);
  }

  /**
   * Visits a field of the instance; by default nothing is done.
   */
  protected void visitInstanceField(SchemaFieldMD field) {
  }

  /**
   * Visits a group of the instance: by default its children.
   */
  protected void visitInstanceGroup(SchemaGroupMD group) {
    PathComponent originalSchemaPath = schemaPath;
    PathComponent originalInstancePath = instancePath;
    schemaPath = PathComponent.child(schemaPath, group.getName());
    instancePath = PathComponent.child(instancePath, group.getName());
    try {
      visitChildren(group);
    } finally {
      schemaPath = originalSchemaPath;
      instancePath = originalInstancePath;
    }
  }

  /**
   * Visits the children of the current row of the list (the row the context has started).
   */
  protected void visitInstanceList(ListContext context, SchemaListMD list) {
    PathComponent originalSchemaPath = schemaPath;
    PathComponent originalInstancePath = instancePath;
    schemaPath = PathComponent.child(schemaPath, list.getName());
    instancePath = PathComponent.row(instancePath, list.getName(), context.getRowIndex() + 1);
    try {
      visitChildren(list);
    } finally {
      schemaPath = originalSchemaPath;
      instancePath = originalInstancePath;
    }
  }

  /**
   * Visits a raw node of the instance; by default nothing is done.
   */
  protected void visitInstanceRaw(SchemaRawMD rawMD) {
  }

  // ---------------------------------------------------------------------------------------------
  // Errors
  // ---------------------------------------------------------------------------------------------

  /**
   * Raises the error for the node, at the instance path being walked.
   */
  protected void addError(ServerMessage message, SchemaNodeMD node) {
    addErrorAtPath(message, node, getInstancePath());
  }

  /**
   * Raises the error for the node below the instance path.
   */
  protected void addErrorAtPath(ServerMessage message, SchemaNodeMD node, String path) {
    String nodePath = (path == null || path.length() == 0) ? node.getName() : path + '/' + node.getName();
    message.setErrorElementPath(nodePath);
    SessionHolder.getSession().addError(message);
  }
}
