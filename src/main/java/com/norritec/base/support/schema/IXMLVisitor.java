package com.norritec.base.support.schema;

import com.norritec.base.support.schema.AbstractSchemaInstanceVisitor.ListContext;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;

/**
 * A visitor of the nodes of a schema that are stored as XML (in a field of a service body): a
 * mapper hands each such node to it, with the XML storage the node is kept in.
 */
public interface IXMLVisitor {

  void visitInstanceField(SchemaFieldMD fieldMD);

  /**
   * Sets the field's value in the XML storage; null removes it.
   */
  void setFieldValue(SchemaFieldMD fieldMD, String stringValue);

  void visitInstanceGroup(SchemaGroupMD group);

  void visitInstanceList(ListContext context, SchemaListMD listMD);

  void visitInstanceRaw(SchemaRawMD rawMD);

  /**
   * @return whether the values go to XML storage (rather than to the fields of a service body)
   */
  boolean isInXMLStorage();
}
