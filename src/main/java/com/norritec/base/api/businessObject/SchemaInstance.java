/*
 * Pairs a document-backed node with the schema info it was built from: the node's metadata comes
 * from that schema, and the schema's name serves as the root name. It also carries a file name and
 * a record XML node string that callers set.
 */
package com.norritec.base.api.businessObject;

import com.norritec.base.support.schema.AbstractSchemaInfo;

import org.dom4j.Document;
import org.dom4j.Element;

/** A {@link SchemaInstance} is an instance of a {@link AbstractSchemaInfo schema}. */
public abstract class SchemaInstance extends DocBasedCOTSNode {
  private final AbstractSchemaInfo schemaInfo;
  /**
   * Both strings start non-null and keep that value until a setter replaces them.
   */
  private String recordXMLNode = new String();
  private String fileName = new String();

  /** Construct a {@link SchemaInstance}. */
  protected SchemaInstance(AbstractSchemaInfo schemaInfo, Document doc) {
    super(schemaInfo.getSchemaMD(), doc);
    this.schemaInfo = schemaInfo;
  }

  /** Construct a {@link SchemaInstance}. */
  protected SchemaInstance(AbstractSchemaInfo schemaInfo, Element element) {
    super(schemaInfo.getSchemaMD(), element);
    this.schemaInfo = schemaInfo;
  }

  public String getSchemaName() {
    return schemaInfo.getName();
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public AbstractSchemaInfo getSchemaInfo() {
    return schemaInfo;
  }

  /**
   * The root name is the schema name.
   */
  String getRootName() {
    return getSchemaName();
  }

  public void setRecordXMLNode(String recordXMLNode) {
    this.recordXMLNode = recordXMLNode;
  }

  public String getRecordXMLNode() {
    return recordXMLNode;
  }

}
