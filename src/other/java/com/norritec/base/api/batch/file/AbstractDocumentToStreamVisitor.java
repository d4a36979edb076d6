/*
 * Walks a schema tree over an input XML element so a subclass can write the field values to a
 * stream. The current element is held in input and swapped as groups and list elements are
 * entered, then restored on the way out; subclasses read values through getXMLValue. A null input
 * means the node is absent, and every field below it then reads as null, which is also how the
 * empty rows of fixed-size lists are produced.
 */
package com.norritec.base.api.batch.file;

import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.SchemaVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Collections;
import java.util.List;

import org.dom4j.Element;

/**
 * @see AbstractStreamToDocumentVisitor
 */
public abstract class AbstractDocumentToStreamVisitor extends SchemaVisitor {
  private static final Logger logger =
      LoggerFactory.getLogger(AbstractDocumentToStreamVisitor.class);

  private Element input;

  protected AbstractDocumentToStreamVisitor(Element in) {
    input = in;
  }

  /**
   * Adjusts group scope, delegates to super visit.
   */
  @Override
  public final void visitGroup(SchemaGroupMD group) {
    Element oldElement = input;
    // Moves input to the child element named after the group; a missing child or a null input
    // leaves null, so the whole group reads as empty.
    input = (input != null) ? Dom4JHelper.getSameNameSpacedElement(input, group.getName()) : null;
    super.visitGroup(group);
    input = oldElement;
  }

  /**
   * Visits the list either as a fixed sized list, when a size attribute is present, or as a
   * variable sized list, when the subclass supports it. Exactly one of the two must apply,
   * otherwise an exception is raised.
   * <p>
   * A fixed sized list visits every element of the input followed by empty rows up to the fixed
   * size; more elements than the fixed size add an error to the session.
   */
  @Override
  public void visitList(SchemaListMD list) {
    // Exactly one sizing source is allowed: a fixed size attribute in the subclass's namespace, or
    // the subclass's variable-size support.
    BigInteger sizeInt =
        SchemaAttributeHelper.getFixedListSizeAttributeValue(list, getListSizeNameSpaceURI());
    boolean supportsVariableSizedList = supportsVariableSizedList(list);
    if (sizeInt != null && supportsVariableSizedList) {
      throw LoggedException.raised(logger,
          "There is more than 1 way to determine the size of list " + list.getName());
    }
    if (sizeInt == null && !supportsVariableSizedList) {
      throw LoggedException.raised(logger,
          "There is no way to process list " + list.getName() + "("
              + list.getPath() + ")"
              + " without special attributes specifying the list size");
    }

    List<Element> elements;
    if (input == null) {
      elements = Collections.emptyList();
    } else {
      elements = Dom4JHelper.getSameNameSpacedElements(input, list.getName());
    }

    if (sizeInt != null) {
      visitFixedSizedList(list, elements, sizeInt.longValue());
    } else {
      visitVariableSizedList(list, elements);
    }
  }

  /**
   * The size is written before any element, then each element is visited in document order.
   */
  private void visitVariableSizedList(SchemaListMD list, List<Element> elements) {
    outputVariableListSize(list, elements.size());

    Element originalInput = input;
    for (Element each : elements) {
      input = each;
      super.visitList(list);
    }
    input = originalInput;
  }

  private void visitFixedSizedList(SchemaListMD list, List<Element> elements, long fixedSize) {
    if (elements.size() > fixedSize) {
      SessionHolder.getSession().addError(
          MessageRepository.tooManyListElements(list, elements, fixedSize));
    }
    // With a fixed size of 3 and one element, the element is visited and then two empty rows; with
    // 5 elements the error is added, the count is negative, no empty rows follow and all 5
    // elements are still visited.
    long numberOfEmptyRows = fixedSize - elements.size();

    Element originalInput = input;
    for (Element each : elements) {
      input = each;
      super.visitList(list);
    }
    input = null;
    for (int i = 0; i < numberOfEmptyRows; i++) {
      super.visitList(list);
    }
    input = originalInput;
  }

  protected boolean supportsVariableSizedList(SchemaListMD list) {
    return false;
  }

  /**
   * Subclasses that return true from supportsVariableSizedList must override this, since the
   * default raises an exception.
   */
  protected void outputVariableListSize(SchemaListMD list, int size) {
    throw LoggedException.raised(logger,
        "Variable sized list not implemented in " + getClass().getName());
  }

  @Override
  public void visitRaw(SchemaRawMD rawMD) {
    throw LoggedException.raised(logger, "Raw nodes unsupported");
  }

  protected abstract String getListSizeNameSpaceURI();

  /**
   * Returns the text of the same-namespaced child element named after the field, or null when
   * there is no current element or no such child.
   */
  protected String getXMLValue(SchemaFieldMD field) {
    if (input == null) {
      return null;
    }
    Element element = Dom4JHelper.getSameNameSpacedElement(input, field.getName());
    if (element == null) {
      return null;
    }
    return element.getText();
  }
}
