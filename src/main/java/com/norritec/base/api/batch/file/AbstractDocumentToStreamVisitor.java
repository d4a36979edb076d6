/*
 * Walks a schema definition alongside a dom4j element tree, keeping the cursor `input` on the
 * element that matches the schema node being visited, so subclasses can read field values through
 * getXMLValue and getElement. Each group or list step moves the cursor to child elements and
 * restores it afterwards. Each list must have exactly one size source: a fixed-size attribute in
 * the namespace the subclass returns, or variable-size support declared by the subclass. Fixed
 * lists are padded with rows visited under a null cursor, and raw nodes are rejected.
 */
package com.norritec.base.api.batch.file;

import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.AbstractSchemaInstanceVisitor;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMDNonContainer;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Collections;
import java.util.List;

import org.dom4j.Element;

/**
 * 
 * Base implementation for visitors that convert document elements to some output stream, be it fixed width
 * records, delimiter-separated, property file, or something else.
 * 
 */
public abstract class AbstractDocumentToStreamVisitor
    extends AbstractSchemaInstanceVisitor {

  private final static Logger logger = LoggerFactory
      .getLogger(AbstractDocumentToStreamVisitor.class);

  private Element input;

  protected AbstractDocumentToStreamVisitor(Element in) {
    super();
    this.input = in;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void visitInstanceGroup(SchemaGroupMD group) {
    // The parent element is saved and restored so that sibling nodes visited after this group
    // resolve against the parent, not the group. A null cursor is passed on, so an absent group is
    // still visited with no data.
    Element oldElement = input;
    input =
        (input != null) ? Dom4JHelper.getSameNameSpacedElement(input, group.getName()) : null;
    super.visitInstanceGroup(group);
    input = oldElement;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void visitInstanceList(AbstractSchemaInstanceVisitor.ListContext context,
      SchemaListMD list) {
    BigInteger sizeInt =
        SchemaAttributeHelper.getFixedListSizeAttributeValue(list, getListSizeNameSpaceURI());
    boolean supportsVariableSizedList = supportsVariableSizedList(list);
    // Both size sources present, or neither, is a schema setup error and stops the visit before
    // any row is written.
    if ((sizeInt != null) && supportsVariableSizedList) {
      throw LoggedException.raised(logger,
          "There is more than 1 way to determine the size of list " + list.getName());
    } else if (!((sizeInt != null) || supportsVariableSizedList)) {
      throw LoggedException.raised(logger, "There is no way to process list "
          + list.getName() + '(' + list.getPath()
          + ") without special attributes specifying the list size");
    }

    List<Element> elements;
    // A null cursor gives an empty element list, so a fixed list writes only padding rows and a
    // variable list writes a size of 0.
    if (input == null) {
      elements = Collections.emptyList();
    } else {
      elements = Dom4JHelper.getSameNameSpacedElements(input, list.getName());
    }
    if (sizeInt != null) {
      visitFixedSizedList(context, list, elements, sizeInt.longValue());
    } else {
      visitVariableSizedList(context, list, elements);
    }
  }

  private void visitVariableSizedList(AbstractSchemaInstanceVisitor.ListContext context,
      SchemaListMD list, List<Element> elements) {
    // The size is written before the rows, so three matching elements produce the size value 3
    // followed by three rows.
    outputVariableListSize(list, elements.size());
    Element originalInput = input;
    for (Element each : elements) {
      input = each;
      context.startProcessingRow();
      visitChildListElement(context, list);
    }
    input = originalInput;
  }

  private void visitFixedSizedList(AbstractSchemaInstanceVisitor.ListContext context,
      SchemaListMD list, List<Element> elements, long fixedSize) {
    // An oversized list only records a session error and still writes every element. With a fixed
    // size of 5 and 6 elements, 6 rows are written and the padding count is -1, so the padding
    // loop does not run.
    if (elements.size() > fixedSize) {
      SessionHolder.getSession().addError(
          MessageRepository.tooManyListElements(list, elements, fixedSize));
    }

    // With a fixed size of 5 and 3 elements, this gives 2 padding rows after the 3 data rows.
    long numberOfEmptyRows = fixedSize - elements.size();

    Element originalInput = input;
    for (Element each : elements) {
      input = each;
      context.startProcessingRow();
      visitChildListElement(context, list);
    }
    input = null; //make it null so that we write empty rows
    for (int i = 0; i < numberOfEmptyRows; i++) {
      context.startProcessingRow();
      visitChildListElement(context, list);
    }
    input = originalInput;
  }

  protected void visitChildListElement(AbstractSchemaInstanceVisitor.ListContext context,
      SchemaListMD list) {
    super.visitInstanceList(context, list);
  }

  /**
   * A subclass that returns true here must also override outputVariableListSize, whose default
   * throws.
   */
  protected boolean supportsVariableSizedList(SchemaListMD list) {
    return false;
  }

  protected void outputVariableListSize(SchemaListMD list, int size) {
    throw LoggedException.raised(logger, "Variable sized list not " +
        "implemented in " + getClass().getName());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void visitInstanceRaw(SchemaRawMD rawMD) {
    throw LoggedException.raised(logger, "Raw nodes unsupported");
  }

  /**
   * Returns the element that is being visited. Note that this method may return null for elements
   * that are nested in optional lists. It is up to the implementing class to never return null
   * fields for those cases.
   */
  public Element getElement() {
    return input;
  }

  protected abstract String getListSizeNameSpaceURI();

  /**
   * Returns the string form of the XML value.
   */
  protected String getXMLValue(SchemaMDNonContainer field) {
    // Returns null when there is no cursor or no matching child element.
    if (input == null) {
      return null;
    }
    
    Element element = Dom4JHelper.getSameNameSpacedElement(input, field.getName());
    if (element == null) {
      return null;
    }
    
    StringBuilder result = new StringBuilder();
    // When the child element has no text, its own child elements are serialized as XML and
    // concatenated to form the value. An element with neither text nor children therefore gives an
    // empty string.
    if (!StringUtilities.notEmpty(element.getText())) {
      for (Element elem : element.elements()) {
        result.append(elem.asXML());
      }
    }
    else {
      result.append(element.getText());
    }
    
    return result.toString();
  }

}
