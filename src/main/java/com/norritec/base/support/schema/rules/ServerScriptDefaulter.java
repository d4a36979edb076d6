/*
 * Adds empty elements to an output element for schema fields that have no element yet, when the
 * schema, include, group, list or field says empty elements should be emitted. The setting is
 * carried down the visit in emitEmptyElements: schema, include, group and list visits each
 * override it when their metadata gives a non-null value, visit their children, then restore the
 * saved value, so a setting holds only within its own subtree. Business-object, business-service
 * and service-script includes are skipped because their visit methods are empty.
 */
package com.norritec.base.support.schema.rules;

import com.norritec.base.support.schema.AbstractSchemaInstanceVisitor;
import com.norritec.base.support.schema.metadata.AbstractSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.BusinessObjectSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.BusinessServiceSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.ServiceScriptSchemaIncludeMD;
import com.norritec.base.support.scripting.WrappedElement;

/**
 * Visitor that will put new empty elements for fields that do not exist yet, when configured to
 * emit empty elements.
 * 
 */
public final class ServerScriptDefaulter extends AbstractSchemaDefaulter {

  /**
   * Starts false, so without any explicit setting on the way down no empty elements are created.
   */
  private Boolean emitEmptyElements = false;


  private ServerScriptDefaulter(WrappedElement out) {
    super(out);
  }


  /**
   * Applies defaults to a given element.
   * <p>
   * Will create any empty fields that do not have values, unless configured otherwise.
   * 
   * @param schema the schema to apply defaults to
   * @param out the element to apply defaults to
   */
  public static void applyDefaults(SchemaMD schema, WrappedElement out) {
    ServerScriptDefaulter newMe = new ServerScriptDefaulter(out);
    // A new visitor per call, since emitEmptyElements changes while the schema is visited.
    newMe.visitTopSchema(schema);
  }


  /** {@inheritDoc} */
  @Override
  public void visitBusinessObjectInclude(BusinessObjectSchemaIncludeMD includeMD) {
  }


  /** {@inheritDoc} */
  @Override
  public void visitBusinessServiceInclude(BusinessServiceSchemaIncludeMD includeMD) {
  }


  /** {@inheritDoc} */
  @Override
  public void visitServiceScriptInclude(ServiceScriptSchemaIncludeMD includeMD) {
  }


  /** {@inheritDoc} */
  @Override
  public void visitInstanceField(SchemaFieldMD field) {
    // The inherited field handling runs first, so an element present for the field after it is
    // found by the lookup below and no empty one is added.
    super.visitInstanceField(field);
    if (field.isPrivate()) {
      return;
    }
    WrappedElement fieldElement = getFieldElement(field);
    if (fieldElement != null) {
      return;
    }

    Boolean fieldEmitEmpty = field.shouldEmitEmptyElements();
    // The field's own setting wins: an explicit false suppresses the element even when the
    // surrounding flag is true, an explicit true emits it even when the flag is false, and only
    // null falls back to the inherited flag.
    if (fieldEmitEmpty != null && !fieldEmitEmpty) {
      return;
    }
    if (fieldEmitEmpty == null && !emitEmptyElements) {
      return;
    }
    WrappedElement output = getElementGetter().getOrCreateElement();
    // Adds an empty child named after the field under the current output element, creating that
    // element first if needed.
    output.addElement(field.getName());
  }


  /**
   * @see com.norritec.base.support.schema.rules.AbstractSchemaDefaulter#visitInstanceGroup(com.norritec.base.support.schema.metadata.SchemaGroupMD)
   */
  @Override
  protected void visitInstanceGroup(SchemaGroupMD group) {
    boolean originalEmitEmptyElements = emitEmptyElements;
    if (group.shouldEmitEmptyElements() != null) {
      emitEmptyElements = group.shouldEmitEmptyElements();
    }
    super.visitInstanceGroup(group);
    // The flag still holds this group's setting here, so a group set to emit empty elements gets
    // its own element even when none of its fields added one.
    if (emitEmptyElements) {
      getGroupElementGetter(group).getOrCreateElement();
    }
    // Restoring lets the nodes visited after this group see the enclosing setting again.
    emitEmptyElements = originalEmitEmptyElements;
  }


  /**
   * @see com.norritec.base.support.schema.rules.AbstractSchemaDefaulter#visitInstanceList(com.norritec.base.support.schema.AbstractSchemaInstanceVisitor.ListContext,
   *      com.norritec.base.support.schema.metadata.SchemaListMD)
   */
  @Override
  protected void visitInstanceList(AbstractSchemaInstanceVisitor.ListContext context, SchemaListMD list) {
    boolean originalEmitEmptyElements = emitEmptyElements;
    if (list.shouldEmitEmptyElements() != null) {
      emitEmptyElements = list.shouldEmitEmptyElements();
    }
    super.visitInstanceList(context, list);
    emitEmptyElements = originalEmitEmptyElements;
  }


  /** {@inheritDoc} */
  @Override
  public void visitSchema(SchemaMD schema) {
    boolean originalEmitEmptyElements = emitEmptyElements;
    if (schema.shouldEmitEmptyElements() != null) {
      emitEmptyElements = schema.shouldEmitEmptyElements();
    }
    super.visitSchema(schema);
    emitEmptyElements = originalEmitEmptyElements;
  }


  /** {@inheritDoc} */
  @Override
  public void visitSchemaInclude(AbstractSchemaIncludeMD includeMD) {
    boolean originalEmitEmptyElements = emitEmptyElements;
    // The included schema's own setting applies to its fields, read from the included schema
    // metadata rather than from the include node.
    if (includeMD.getIncludedSchema().shouldEmitEmptyElements() != null) {
      emitEmptyElements = includeMD.getIncludedSchema().shouldEmitEmptyElements();
    }
    super.visitSchemaInclude(includeMD);
    emitEmptyElements = originalEmitEmptyElements;
  }
}
