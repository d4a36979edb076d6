/*
 * Fills a page, list or search service header from a request document by walking the schema with a
 * visitor that tracks the current input element. Each public convert creates the right kind of
 * header and hands it to map, which walks the schema's nodes. Groups move the input down to their
 * own element while their children are visited, then move it back. Lists are never entered, and
 * fields stored as XML or flattened are skipped. Every other field is matched to a header field by
 * its mapping value and, when present in the request, put into the header under that header
 * field's name.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.service.Header;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.service.metainfo.CollectionField;
import com.norritec.base.support.service.metainfo.IField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Builds the header of a service call from a schema instance: the fields of the instance (outside
 * its lists and XML storage) that map to fields of the service's header.
 */
public final class RequestToHeaderMapper extends SchemaVisitor {

  private final Header header;

  private final CollectionField headerMD;

  /**
   * The element whose children are the nodes of the schema level being visited; visitGroup swaps
   * it for the group's element and puts it back, which is why it is not final.
   */
  private Element input;

  private RequestToHeaderMapper(Header header, CollectionField headerMD, Element input) {
    this.header = header;
    this.headerMD = headerMD;
    this.input = input;
  }

  public static PageHeader convert(Document request, SchemaMD schema, PageField serviceMD) {
    PageHeader header = new PageHeader();
    map(header, serviceMD.getHeader(), request, schema);
    return header;
  }

  public static ListHeader convert(Document request, SchemaMD schema, ListField serviceMD) {
    ListHeader header = new ListHeader();
    map(header, serviceMD.getHeader(), request, schema);
    return header;
  }

  public static SearchHeader convert(Document request, SchemaMD schema, SearchField serviceMD) {
    SearchHeader header = new SearchHeader();
    map(header, serviceMD.getHeader(), request, schema);
    return header;
  }

  private static void map(Header header, CollectionField headerMD, Document request, SchemaMD schema) {
    // Without header metadata or a request, the header the caller created is returned empty rather
    // than null.
    if (headerMD == null || request == null) {
      return;
    }
    new RequestToHeaderMapper(header, headerMD, request.getRootElement()).visit(schema);
  }

  /**
   * @return the singleton field of the header named so, or null
   */
  static SingletonField<?> findHeaderField(CollectionField headerMD, String name) {
    if (headerMD == null || name == null) {
      return null;
    }
    // Depth-first: a nested collection is searched before the siblings that follow it. With
    // children [C containing "X", X], the X inside C is the one returned.
    for (IField each : headerMD.getChildren()) {
      if (each instanceof SingletonField && name.equals(((SingletonField<?>) each).getName())) {
        return (SingletonField<?>) each;
      }
      if (each instanceof CollectionField) {
        SingletonField<?> result = findHeaderField((CollectionField) each, name);
        if (result != null) {
          return result;
        }
      }
    }
    return null;
  }

  @Override
  public void visitGroup(SchemaGroupMD group) {
    if (group.isStoredAsXML()) {
      return;
    }
    // A group with no element in the request is skipped along with all of its children.
    Element groupElement = Dom4JHelper.getSameNameSpacedElement(input, group.getName());
    if (groupElement == null) {
      return;
    }
    // The outer element is restored in finally, so the group's later siblings are read from the
    // right level even if a child throws.
    Element original = input;
    input = groupElement;
    try {
      visitChildren(group);
    } finally {
      input = original;
    }
  }

  /**
   * Empty on purpose: rows of a list never feed the header, and nothing inside a list is visited.
   */
  @Override
  public void visitList(SchemaListMD list) {
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void visitField(SchemaFieldMD field) {
    if (field.isStoredAsXML() || field.isFlattened()) {
      return;
    }
    // The mapping value names the header field. A schema field with no matching header field
    // contributes nothing.
    SingletonField headerField = findHeaderField(headerMD, field.getMapping().getMapValue());
    if (headerField == null) {
      return;
    }
    // A field absent from the request puts nothing, so the header gets no entry for it rather than
    // a null entry.
    Element value = Dom4JHelper.getSameNameSpacedElement(input, field.getName());
    if (value == null) {
      return;
    }
    // The text is converted to the header field's own type. Raw types are used because the field's
    // generic type is not known here.
    header.put(headerField.getName(), field.convertXMLStringToServiceType(value.getText(), headerField));
  }
}
