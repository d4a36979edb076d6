package com.norritec.base.api.batch.file;

import com.norritec.base.support.schema.DelayedElementCreator;
import com.norritec.base.support.schema.ElementGetter;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

import org.dom4j.Element;

/**
 * Walks over a schema tree and constructs an XML document from the values read by the subclass.
 */
public abstract class AbstractStreamToDocumentVisitor extends SchemaVisitor {
  private static final Logger logger =
      LoggerFactory.getLogger(AbstractStreamToDocumentVisitor.class);

  private ElementGetter elementGetter;

  /**
   * True while the current list row holds only provisional values; such a row is not added to the
   * document.
   */
  private boolean isProvisional = true;

  protected AbstractStreamToDocumentVisitor(Element element) {
    this.elementGetter = new ElementGetter.ExistingElementWrapper(element);
  }

  /**
   * Adds the field value without marking the current list element as non-provisional. A list
   * element holding only provisional values is not added to the document.
   *
   * @param field
   * @param val
   */
  protected final void addProvisionalFieldValue(SchemaFieldMD field, String val) {
    // Blank or null values add nothing and leave the provisional flag unchanged.
    if (StringUtilities.isBlankOrNull(val)) {
      return;
    }
    Element fieldElement = elementGetter.getElement().addElement(field.getName());
    fieldElement.addText(val);
  }

  /**
   * Adds the field value and marks the current list element as non-provisional.
   */
  protected final void addFieldValue(SchemaFieldMD field, String val) {
    if (StringUtilities.isBlankOrNull(val)) {
      return;
    }
    isProvisional = false;
    Element fieldElement = elementGetter.getElement().addElement(field.getName());
    fieldElement.addText(val);
  }

  /**
   * Every field, whatever its type, is read through {@link #visitInstanceField(SchemaFieldMD)}.
   */
  @Override
  public final void visitField(SchemaFieldMD field) {
    visitInstanceField(field);
  }

  /**
   * Reads the value of a field from the stream and adds it to the document (see
   * {@link #addFieldValue(SchemaFieldMD, String)} and {@link #addProvisionalFieldValue(SchemaFieldMD, String)}).
   */
  public abstract void visitInstanceField(SchemaFieldMD field);

  /**
   * See AbstractDocumentToStreamVisitor.visitGroup
   */
  @Override
  public final void visitGroup(SchemaGroupMD group) {
    ElementGetter oldElementGetter = elementGetter;
    // Restored afterwards so fields after the group go to the parent's element.
    elementGetter = new DelayedElementCreator(elementGetter, group);
    super.visitGroup(group);
    elementGetter = oldElementGetter;
  }

  /**
   * Visits the list once per element of its size. Each list element is only added to the
   * document if it is no longer provisional after the visit.
   */
  @Override
  public void visitList(SchemaListMD list) {
    int actualSize = getNumberOfElements(list);
    ElementGetter oldElementGetter = elementGetter;
    boolean oldIsProvisional = isProvisional;
    for (int i = 0; i < actualSize; i++) {
      // Each row starts provisional. Example: a size of 3 where only the second row receives a
      // value through addFieldValue yields one list element.
      isProvisional = true;
      Element listElement = Dom4JHelper.createElement(list.getName());
      elementGetter = new ElementGetter.ExistingElementWrapper(listElement);
      super.visitList(list);
      if (!isProvisional) {
        oldElementGetter.getElement().add(listElement);
        // A kept row makes the enclosing row non-provisional too, so a parent row holding only a
        // nested list is still added.
        oldIsProvisional = false;
      }
    }
    elementGetter = oldElementGetter;
    // Restores the enclosing row's flag, now including any kept rows.
    isProvisional = oldIsProvisional;
  }

  private int getNumberOfElements(SchemaListMD list) {
    BigInteger sizeInt =
        SchemaAttributeHelper.getFixedListSizeAttributeValue(list, getListSizeNameSpaceURI());
    BigInteger subclassSize = determineSpecificSize(list);
    // As in the document-to-stream direction, exactly one of the size attribute and
    // determineSpecificSize must give a value.
    if (sizeInt != null && subclassSize != null) {
      throw LoggedException.raised(logger,
          "There is more than 1 way to determine the size of list " + list.getName());
    }
    if (sizeInt == null && subclassSize == null) {
      throw LoggedException.raised(logger,
          "There is no way to process list " + list.getName() + "("
              + list.getPath() + ")"
              + " without special attributes specifying the list size");
    }
    if (sizeInt != null) {
      // intValue keeps only the low 32 bits, so the size must fit in an int.
      return sizeInt.intValue();
    } else if (subclassSize != null) {
      return subclassSize.intValue();
    } else {
      throw LoggedException.raised(logger,
          "Improper setting of list size attributes for " + list.getName() + "(" + list.getPath() + ")");
    }
  }

  /**
   * Returns a list size determined by the subclass, or null if it has none.
   */
  protected BigInteger determineSpecificSize(SchemaListMD list) {
    // Overriding with a non-null value is required for lists without a fixed size attribute and
    // rejected for lists that have one.
    return null;
  }

  @Override
  public void visitRaw(SchemaRawMD rawMD) {
    throw LoggedException.raised(logger, "Raw nodes unsupported");
  }

  protected abstract String getListSizeNameSpaceURI();
}
