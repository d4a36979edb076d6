/*
 * Walks a schema alongside a request's elements, stepping into each group present in the request
 * with the current element swapped in and then restored, skipping lists and anything stored as
 * XML. It keeps the text of the first nonblank field whose mapping value is VERSION.
 * extractVersion returns null early when the service body has no VERSION field, then parses the
 * found text, trimmed, as a BigInteger.
 */
package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Reads the version (the optimistic lock value) of the main body from a schema instance: the value
 * of the field (outside lists and XML storage) that maps to the body's VERSION field.
 */
public final class ExtractVersionSchemaVisitor extends SchemaVisitor {

  public static final String VERSION = "VERSION";

  /**
   * The current element: the root at first, replaced by a group's element while that group's
   * children are visited.
   */
  private Element input;

  /**
   * Null until a version is found; once set, later fields are ignored so the first match wins.
   */
  private String version;

  private ExtractVersionSchemaVisitor(Element input) {
    this.input = input;
  }

  /**
   * @return the version the request holds, or null when it holds none
   */
  public static BigInteger extractVersion(Document request, SchemaMD schema, PageField serviceMD) {
    // Only a known body lacking VERSION stops early; with no service metadata or no body the
    // schema is still walked.
    if (serviceMD != null && serviceMD.getBody() != null && serviceMD.getBody().getSingletonChild(VERSION) == null) {
      return null;
    }
    ExtractVersionSchemaVisitor newMe = new ExtractVersionSchemaVisitor(request.getRootElement());
    newMe.visit(schema);
    if (StringUtilities.isBlankOrNull(newMe.version)) {
      return null;
    }
    // Text such as " 3 " gives 3; text that is not an integer throws NumberFormatException.
    return new BigInteger(newMe.version.trim());
  }

  @Override
  public void visitGroup(SchemaGroupMD group) {
    if (group.isStoredAsXML()) {
      return;
    }
    Element groupElement = Dom4JHelper.getSameNameSpacedElement(input, group.getName());
    if (groupElement == null) {
      return;
    }
    // Restored in finally so fields after this group are read from the parent element even if
    // visiting the children throws.
    Element original = input;
    input = groupElement;
    try {
      visitChildren(group);
    } finally {
      input = original;
    }
  }

  @Override
  public void visitList(SchemaListMD list) {
  }

  @Override
  public void visitField(SchemaFieldMD field) {
    if (version != null || field.isStoredAsXML() || field.isFlattened()
        || !VERSION.equals(field.getMapping().getMapValue())) {
      return;
    }
    // A missing or blank element leaves version null, so a later field mapped to VERSION can still
    // supply it.
    Element value = Dom4JHelper.getSameNameSpacedElement(input, field.getName());
    if (value != null && !StringUtilities.isBlankOrNull(value.getText())) {
      version = value.getText();
    }
  }
}
