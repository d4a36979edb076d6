/*
 * Walks a schema in step with the XML written for a service call and fills in values taken from
 * the call's header. The output field always points at the response element that matches the
 * schema node being visited: visitGroup moves it down into the group's element and puts it back
 * afterwards. visitField looks up the header field that the schema field maps to and writes the
 * header's value only where the response has no value of its own. Lists are not entered, and nodes
 * stored as XML are skipped.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.service.Header;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.service.metainfo.AbstractListField;
import com.norritec.base.support.service.metainfo.CollectionField;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Puts the values of a service call's header into the response written for it: a field of the
 * schema (outside its lists and XML storage) that maps to a field of the header, and that the
 * response has no value for, gets the header's value.
 */
public final class RequestHeaderAndXMLMerger extends SchemaVisitor {

  private final Header header;

  private final CollectionField headerMD;

  /**
   * The element that the current node's children are read from and added to; it changes as groups
   * are entered and left.
   */
  private Element output;

  private RequestHeaderAndXMLMerger(Header header, CollectionField headerMD, Element output) {
    this.header = header;
    this.headerMD = headerMD;
    this.output = output;
  }

  public static void merge(PageHeader header, Document result, SchemaMD schema, PageField serviceMD) {
    merge(header, serviceMD.getHeader(), result, schema);
  }

  public static void merge(Header header, Document result, SchemaMD schema, AbstractListField serviceMD) {
    merge(header, serviceMD.getHeader(), result, schema);
  }

  /**
   * When any of the header, its metadata or the result is null, the merge returns and leaves the
   * result unchanged.
   */
  private static void merge(Header header, CollectionField headerMD, Document result, SchemaMD schema) {
    if (header == null || headerMD == null || result == null) {
      return;
    }
    new RequestHeaderAndXMLMerger(header, headerMD, result.getRootElement()).visit(schema);
  }

  @Override
  public void visitGroup(SchemaGroupMD group) {
    if (group.isStoredAsXML()) {
      return;
    }
    Element original = output;
    Element groupElement = Dom4JHelper.getSameNameSpacedElement(output, group.getName());
    boolean added = groupElement == null;
    // A missing group element is created so that header values can be written beneath it.
    output = added ? original.addElement(group.getName()) : groupElement;
    try {
      visitChildren(group);
    } finally {
      // A group element created here that received no children is removed again, so no empty group
      // is left in the response; the finally block restores the parent element even when a child
      // visit throws.
      if (added && output.elements().isEmpty()) {
        output.detach();
      }
      output = original;
    }
  }

  @Override
  public void visitList(SchemaListMD list) {
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void visitField(SchemaFieldMD field) {
    if (field.isStoredAsXML() || field.isFlattened() || field.isPrivate()) {
      return;
    }
    // Finds the header field through the schema field's map value; a null result means the field
    // is not mapped to the header.
    SingletonField headerField = RequestToHeaderMapper.findHeaderField(headerMD, field.getMapping().getMapValue());
    if (headerField == null) {
      return;
    }
    Object value = header.get(headerField.getName());
    if (value == null) {
      return;
    }
    Element existing = Dom4JHelper.getSameNameSpacedElement(output, field.getName());
    // A non-blank value already in the response wins; an element that is blank still receives the
    // header's value.
    if (existing != null && !StringUtilities.isBlankOrNull(existing.getText())) {
      return;
    }
    String text = field.convertServiceTypeToXMLString(value, headerField);
    // When the header value converts to blank text, nothing is written and no empty element is
    // added.
    if (StringUtilities.isBlankOrNull(text)) {
      return;
    }
    if (existing == null) {
      existing = output.addElement(field.getName());
    }
    Dom4JHelper.setFormatSensitiveText(existing, text);
  }
}
