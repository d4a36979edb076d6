/*
 * Rewrites in place the text of every element whose field might need masking, walking the schema
 * alongside a wrapped element. Groups move the current element down to their own element, and each
 * element of a list becomes the current element while the list's children are visited. The
 * previous element is restored in finally. mask returns early unless the schema reports XML-stored
 * masking or a separate visitor pass finds a field that might mask.
 */
package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.scripting.WrappedElement;
import com.norritec.shared.common.StringUtilities;

/**
 * Masks the values of a schema instance that their fields mask (such as the digits of a card
 * number), in place.
 */
public final class SchemaInstanceMasker extends SchemaVisitor {

  private WrappedElement element;

  private SchemaInstanceMasker(WrappedElement element) {
    this.element = element;
  }

  /**
   * @param element the element holding the schema's nodes; nothing is done for null
   */
  public static void mask(WrappedElement element, SchemaMD schema) {
    if (element == null || schema == null || !schema.mightNeedXMLStoredMasking() && !anyFieldMasks(schema)) {
      return;
    }
    new SchemaInstanceMasker(element).visitChildren(schema);
  }

  private static boolean anyFieldMasks(SchemaMD schema) {
    // A one-element array lets the anonymous visitor set the result. Every field is still visited
    // even after one is found.
    final boolean[] result = new boolean[1];
    new SchemaVisitor() {
      @Override
      public void visitField(SchemaFieldMD field) {
        result[0] = result[0] || field.mightNeedMasking();
      }
    }.visitChildren(schema);
    return result[0];
  }

  @Override
  public void visitGroup(SchemaGroupMD group) {
    WrappedElement groupElement = element.getSameNameSpacedElement(group.getName());
    if (groupElement == null) {
      return;
    }
    WrappedElement original = element;
    element = groupElement;
    try {
      visitChildren(group);
    } finally {
      element = original;
    }
  }

  @Override
  public void visitList(SchemaListMD list) {
    WrappedElement original = element;
    try {
      // Each row of the list is visited in turn, with that row's element as the current element.
      for (WrappedElement each : original.getSameNameSpacedElements(list.getName())) {
        element = each;
        visitChildren(list);
      }
    } finally {
      element = original;
    }
  }

  @Override
  public void visitField(SchemaFieldMD field) {
    if (!field.mightNeedMasking()) {
      return;
    }
    for (WrappedElement each : element.getSameNameSpacedElements(field.getName())) {
      String value = each.getText();
      // Blank or null values are left as they are.
      if (!StringUtilities.isBlankOrNull(value)) {
        // The enclosing element, not the field's own element, is passed to mask alongside the
        // value.
        each.setText(field.mask(value, element));
      }
    }
  }
}
