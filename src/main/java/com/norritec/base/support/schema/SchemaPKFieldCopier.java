/*
 * Copies the key-field elements of a list row from source to target, walking the list's schema and
 * moving both down into matching groups. Copies are deep and appended to the current target.
 * visitGroup creates the target group element before visiting the group and removes it again if
 * nothing was copied into it.
 */
package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Element;

/**
 * Copies the key fields of a row of a list (those inside its groups too, in their groups) from one
 * element to another.
 */
public final class SchemaPKFieldCopier extends AbstractListFieldVisitor {

  private Element source;

  private Element target;

  private SchemaPKFieldCopier(SchemaListMD listMD, Element source, Element target) {
    super(listMD);
    this.source = source;
    this.target = target;
  }

  public static void copyPKFields(SchemaListMD listMD, Element source, Element target) {
    new SchemaPKFieldCopier(listMD, source, target).visitContainer(listMD);
  }

  @Override
  public void visitField(SchemaFieldMD field) {
    if (!isPrimeKey(field)) {
      return;
    }
    // Only the first same-named element is copied, and a missing key field is skipped.
    Element value = Dom4JHelper.getSameNameSpacedElement(source, field.getName());
    if (value != null) {
      target.add(value.createCopy());
    }
  }

  @Override
  public void visitGroup(SchemaGroupMD group) {
    Element originalSource = source;
    Element originalTarget = target;
    // A group absent from the source is skipped entirely. Both pointers are restored afterwards in
    // either case.
    source = Dom4JHelper.getSameNameSpacedElement(originalSource, group.getName());
    if (source != null) {
      int before = originalTarget.elements().size();
      target = originalTarget.addElement(group.getName());
      super.visitGroup(group);
      // The group element added above is detached when it got no children, so a group with no key
      // fields leaves no empty element behind.
      if (target.elements().isEmpty() && originalTarget.elements().size() > before) {
        target.detach();
      }
    }
    source = originalSource;
    target = originalTarget;
  }
}
