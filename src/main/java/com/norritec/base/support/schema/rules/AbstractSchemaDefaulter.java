package com.norritec.base.support.schema.rules;

import com.norritec.base.support.schema.AbstractSchemaInstanceVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.scripting.WrappedElement;
import com.norritec.shared.common.StringUtilities;

import java.util.List;

/**
 * The base of the visitors that give a schema instance its defaults: a field without a value that
 * has a default value (or a default reference) gets it. The elements of groups are made only when
 * a value is put in them; the rows of lists are those the instance has.
 */
public abstract class AbstractSchemaDefaulter extends AbstractSchemaInstanceVisitor {

  /**
   * Gives the element values are put in, made in its parent's element when first asked for.
   */
  protected static final class WrappedElementGetter {

    private final WrappedElementGetter parent;

    private final String name;

    private WrappedElement element;

    WrappedElementGetter(WrappedElement existing) {
      this.parent = null;
      this.name = null;
      this.element = existing;
    }

    WrappedElementGetter(WrappedElementGetter parent, String name) {
      this.parent = parent;
      this.name = name;
    }

    /**
     * @return the element if it exists (without making it), or null
     */
    public WrappedElement getExistingElement() {
      if (element == null && parent != null) {
        WrappedElement parentElement = parent.getExistingElement();
        element = (parentElement == null) ? null : parentElement.getSameNameSpacedElement(name);
      }
      return element;
    }

    /**
     * @return the element, made in its parent's element if it does not exist
     */
    public WrappedElement getOrCreateElement() {
      WrappedElement existing = getExistingElement();
      if (existing == null && parent != null) {
        element = parent.getOrCreateElement().addElement(name);
      }
      return element;
    }
  }

  private WrappedElementGetter elementGetter;

  protected AbstractSchemaDefaulter(WrappedElement element) {
    this.elementGetter = new WrappedElementGetter(element);
  }

  /**
   * @return the getter of the element of the container being walked
   */
  protected final WrappedElementGetter getElementGetter() {
    return elementGetter;
  }

  /**
   * @return the getter of the group's element (in the element of the container being walked)
   */
  protected final WrappedElementGetter getGroupElementGetter(SchemaGroupMD group) {
    return new WrappedElementGetter(elementGetter, group.getName());
  }

  /**
   * @return the field's element in the element being walked, or null when there is none
   */
  protected final WrappedElement getFieldElement(SchemaFieldMD field) {
    WrappedElement element = elementGetter.getExistingElement();
    return (element == null) ? null : element.getSameNameSpacedElement(field.getName());
  }

  /**
   * Gives the field its default when it has no value.
   */
  @Override
  public void visitInstanceField(SchemaFieldMD field) {
    if (field.isPrivate() || !field.hasDefaultValueOrReference()) {
      return;
    }
    WrappedElement fieldElement = getFieldElement(field);
    if (fieldElement != null && !StringUtilities.isBlankOrNull(fieldElement.getText())) {
      return;
    }
    WrappedElement parent = elementGetter.getExistingElement();
    String value = field.evaluateDefault(parent == null ? elementGetter.getOrCreateElement() : parent);
    if (StringUtilities.isBlankOrNull(value)) {
      return;
    }
    if (fieldElement == null) {
      fieldElement = elementGetter.getOrCreateElement().addElement(field.getName());
    }
    fieldElement.setText(value);
  }

  @Override
  protected void visitInstanceGroup(SchemaGroupMD group) {
    WrappedElementGetter original = elementGetter;
    elementGetter = getGroupElementGetter(group);
    try {
      super.visitInstanceGroup(group);
    } finally {
      elementGetter = original;
    }
  }

  /**
   * Walks each row the instance has.
   */
  @Override
  protected void visitInstanceList(ListContext context, SchemaListMD list) {
    WrappedElementGetter original = elementGetter;
    WrappedElement parent = original.getExistingElement();
    if (parent == null) {
      return;
    }
    List<WrappedElement> rows = parent.getSameNameSpacedElements(list.getName());
    try {
      for (WrappedElement each : rows) {
        context.startProcessingRow();
        elementGetter = new WrappedElementGetter(each);
        super.visitInstanceList(context, list);
      }
    } finally {
      elementGetter = original;
    }
  }
}
