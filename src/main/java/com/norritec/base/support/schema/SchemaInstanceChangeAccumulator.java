package com.norritec.base.support.schema;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.SchemaChangedFieldValue;
import com.norritec.base.api.businessObject.SchemaGroupChanges;
import com.norritec.base.api.businessObject.SchemaInstanceChanges;
import com.norritec.base.api.businessObject.SchemaInstanceRawNodeChange;
import com.norritec.base.api.businessObject.SchemaListChanges;
import com.norritec.base.api.businessObject.SchemaListElementChanges;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaInstanceListAction;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.util.NodeComparator;

/**
 * The workhorse class designed to go through an existing schema and figure out
 * what has changed. For simple scalar fields, just compare them. For groups,
 * recurse down. For lists, try to find the parallel element from before in the
 * list of after elements using the primary keys. If we find it, process as a
 * change, if we don't find it, process a delete, after that process adds. For
 * changes, since each list element is a group, we can simply process the
 * children and then add it to the list. You can see how it uses natural
 * recursion to handle aggregated items to arbitrary depths down the tree.
 *
 */
public final class SchemaInstanceChangeAccumulator extends AbstractSchemaInstanceVisitor {

  private static final Logger logger = LoggerFactory.getLogger(SchemaInstanceChangeAccumulator.class);

  private Element before;
  private Element after;
  private AbstractSchemaInstanceChanges changes;

  /**
   * Creates a new instance of SchemaInstanceChangeAccumulator.
   *
   */
  private SchemaInstanceChangeAccumulator(Document before, Document after, SchemaMD schema) {
    this.changes = new SchemaInstanceChanges(schema);

    // A missing document counts as an absent side. Every field is then reported with a null before
    // or after value.
    this.before = (before != null) ? before.getRootElement() : null;
    this.after = (after != null) ? after.getRootElement() : null;
  }

  public static SchemaInstanceChanges findDifferences(Document before, Document after, SchemaMD schema) {
    SchemaInstanceChangeAccumulator newMe = new SchemaInstanceChangeAccumulator(before, after, schema);
    newMe.visitTopSchema(schema);
    // This cast holds because the constructor sets changes to a SchemaInstanceChanges, and every
    // visit restores the value it found.
    return (SchemaInstanceChanges) newMe.changes;
  }

  private String getText(Element element, String name) {
    if (element == null) {
      return null;
    }
    return element.elementText(name);
  }

  @Override
  public void visitInstanceField(SchemaFieldMD field) {
    if (field.shouldSkipAudit()) {
      logger.debug("Skipping audit of Schema field " + field.getPath() + " due to field's setting");
      return;
    }
    
    String name = field.getName();
    String beforeValue = getText(before, name);
    String afterValue = getText(after, name);

    // The field is missing on both sides, so there is nothing to record.
    if (beforeValue == null && afterValue == null) {
      // nothing to compare
      return;
    }

    // For numbers or money, 1 and 1.0 should be treated as equal.
    // By comparing BigDecimals we can achieve this.
    if (((field.getDataType() == SchemaDataType.NUMBER) || (field.getDataType() == SchemaDataType.MONEY)) && (beforeValue != null)
        && (afterValue != null) && (!beforeValue.isEmpty()) && (!afterValue.isEmpty())) {
      // Non-numeric text makes the BigDecimal constructor throw NumberFormatException. For
      // example, "1" and "1.0" compare as 0, so no change is recorded.
      BigDecimal beforeVal = new BigDecimal(beforeValue);
      BigDecimal afterVal = new BigDecimal(afterValue);
      int comparison = beforeVal.compareTo(afterVal);
      if (comparison == 0) { // they are equals
        return;
      }

      SchemaChangedFieldValue fieldChange = new SchemaChangedFieldValue(changes, field, beforeValue, afterValue);
      changes.add(fieldChange);
    }
    else {
      // otherwise just use equals to find it.
      boolean isUnchanged = ((beforeValue != null) && beforeValue.equals(afterValue));
      // Both values null already returned above. So a null before with a non-null after always
      // counts as a change.
      if (isUnchanged) {
        return;
      }

      SchemaChangedFieldValue fieldChange = new SchemaChangedFieldValue(changes, field, beforeValue, afterValue);
      changes.add(fieldChange);
    }
  }

  @Override
  public void visitInstanceGroup(SchemaGroupMD group) {
    
    if (group.shouldSkipAudit()) {
      logger.debug("Skipping audit of Schema group " + group.getPath() + " due to group's setting");
      return;
    }
    
    String name = group.getName();
    
    // If the group exists on only one side, the children are still visited with the other side
    // null. Its fields then show up as added or removed.
    Element newBefore = (before != null) ? Dom4JHelper.getSameNameSpacedElement(before, name) : null;
    Element newAfter = (after != null) ? Dom4JHelper.getSameNameSpacedElement(after, name) : null;
    
    if (newBefore == null && newAfter == null) {
      // nothing to do.
      return;
    }

    Element originalBefore = before;
    Element originalAfter = after;
    AbstractSchemaInstanceChanges originalChanges = changes;

    SchemaGroupChanges groupChanges = new SchemaGroupChanges(changes, group);
    changes = groupChanges;
    
    before = newBefore;
    after = newAfter;
    
    super.visitInstanceGroup(group);
    // The parent must be restored before groupChanges is added. Otherwise the group would be added
    // to itself, and later siblings would read the inner elements.
    changes = originalChanges;
    before = originalBefore;
    after = originalAfter;
    if (groupChanges.hasChanges()) {
      changes.add(groupChanges);
    }
  }

  @Override
  public void visitInstanceList(ListContext context, SchemaListMD list) {
    
    if (list.shouldSkipAudit()) {
      logger.debug("Skipping audit of Schema list " + list.getPath() + " due to list's setting");
      return;
    }

    // since all we want to do of a schema is grab its elements
    // we can do it in one call
    String listName = list.getName();
    List<Element> beforeElements = ((before != null) ? Dom4JHelper.getElements(before, listName) : Collections.emptyList());
    // This is copied into a mutable list because each matched element is removed from it while
    // changes are found. Whatever is left afterwards is treated as an add. When the after side is
    // absent, the list is empty, so nothing is ever removed from it.
    List<Element> afterElements = ( (after != null) ? new ArrayList<Element>(Dom4JHelper.getElements(after, listName)) : Collections.<Element>emptyList());
    
    if (beforeElements.isEmpty() && afterElements.isEmpty()) {
      // no point in adding it if there is nothing.
      return;
    }

    // store the originals
    Element originalBefore = before;
    Element originalAfter = after;
    AbstractSchemaInstanceChanges originalChanges = changes;
    
    SchemaListChanges listChanges = new SchemaListChanges(changes, list);
    
    // now that we've created the list of changes
    // we should recurse any existing children.
    accumulateChangedAndDeletedListElements(context, list, beforeElements, afterElements, listChanges);

    // finally deal with adds.
    accumulateAddedListElements(context, list, afterElements, listChanges);
  
    // reset to the originals.
    changes = originalChanges;
    // Restoring before, after and changes is required. The list helpers leave them pointing at the
    // last element processed, which would misdirect sibling fields and the add below.
    after = originalAfter;
    before = originalBefore;
    
    if (!listChanges.isEmpty()) {
      changes.add(listChanges);
    }
  }

  /**
   * Process the elements in {@code afterElements} as "adds" no elements
   * from here can have any corresponding elements in beforeElements, since if
   * they did, they would have been removed from the earlier call.
   */
  private void accumulateAddedListElements(ListContext context, SchemaListMD list, List<Element> afterElements, SchemaListChanges listChanges) {
    // no correlating prior element.
    before = null;

    // now process the remaining elements as new elements where before is null.
    for (final Element newAfter : afterElements) {
      after = newAfter;
      Map<SchemaFieldMD, String> pkValues = getPKValues(list, after);
      accumulateListElement(context, list, listChanges, pkValues, SchemaInstanceListAction.ADD);
    }
    
  }

  /**
   * Finds the corresponding element in {@code afterElements} for each before element and processes that as a change. If there is no
   * corresponding element, processes it as a delete.
   */
  private void accumulateChangedAndDeletedListElements(ListContext context, SchemaListMD list, List<Element> beforeElements,
      List<Element> afterElements, SchemaListChanges listChanges) {
    
    // Updates and deletes must be handled before adds. Adds are only the after elements that no
    // before element claimed by primary key.
    ExistingListElementFinder finder = new ExistingListElementFinder(list, afterElements);
    
    for (final Element newBefore : beforeElements) {
      before = newBefore;
      Map<SchemaFieldMD, String> pkValues = getPKValues(list, before);
      // If no after element has the same primary key values, this is null and the before element
      // is recorded as a DELETE.
      after = findAndRemoveCorrespondingAfterElement(afterElements, finder, pkValues);

      SchemaInstanceListAction action = ((after == null) ? SchemaInstanceListAction.DELETE : SchemaInstanceListAction.UPDATE);
      accumulateListElement(context, list, listChanges, pkValues, action);
    }
  }

  /**
   * Finds the element with matching key in the list and removes equivalent one from {@code afterElements}.
   */
  private Element findAndRemoveCorrespondingAfterElement(List<Element> afterElements, ExistingListElementFinder finder,
      Map<SchemaFieldMD, String> pkValues) {
    Element element = finder.findElementWithPKValues(null, pkValues);
    if (element != null) {
      // since we've found it, we should make sure we
      // don't add this as an element.
      afterElements.remove(element);
    }
    return element;
  }

  private Map<SchemaFieldMD, String> getPKValues(SchemaListMD list, Element element) {
    return ListElementPKExtractor.getPKValues(list, element);
  }

  /**
   * Process this list element as an add/update/delete change given the list context. Processes all its children into a new SchemaListElementChanges
   */
  private void accumulateListElement(ListContext context, SchemaListMD list, SchemaListChanges listChanges, Map<SchemaFieldMD, String> pkValues,
      SchemaInstanceListAction action) {
    
    SchemaListElementChanges elementChange = new SchemaListElementChanges(listChanges, pkValues, action);
    // This is deliberately not restored here. The next element replaces it, and visitInstanceList
    // restores the parent once all elements are done.
    changes = elementChange;
    // Children of this element are visited with before and after set to the matched pair, either
    // of which may be null.
    super.visitInstanceList(context, list);

    // now that all of the children have been populated on that
    // element in 'changes' we can check if they have been
    // modified and if so, add it.
    if (changes.hasChanges()) {
      // An element is recorded only if some child produced a change, whatever its action.
      listChanges.add(elementChange);
    }
  }

  @Override
  public void visitInstanceRaw(SchemaRawMD rawMD) {
    
    if (rawMD.shouldSkipAudit()) {
      logger.debug("Skipping audit of Schema raw field " + rawMD.getPath() + " due to field's setting");
      return;
    }

    String nodeName = rawMD.getName();
    List<Element> beforeElements = (before != null) ? Dom4JHelper.getElements(before, nodeName) : Collections.<Element>emptyList();
    List<Element> afterElements = (after != null) ? Dom4JHelper.getElements(after, nodeName) : Collections.<Element>emptyList();
    // Raw nodes are compared in order, so reordering identical nodes still counts as a change.
    if (isEqual(beforeElements, afterElements)) {
      return;
    }
    SchemaInstanceRawNodeChange rawChange = new SchemaInstanceRawNodeChange(changes, rawMD, beforeElements, afterElements);
    changes.add(rawChange);
  }

  /**
   * Compares both lists element by element, in order. Two empty lists are considered equal.
   */
  private boolean isEqual(List<Element> beforeElements, List<Element> afterElements) {
    int beforeSize = beforeElements.size();
    if (beforeSize != afterElements.size()) {
      return false;
    }
    
    NodeComparator comparator = new NodeComparator();

    // both lists should be the same size. And in the same order.
    for (int i = 0; i < beforeSize; i++) {
      Element beforeElement = beforeElements.get(i);
      Element afterElement = afterElements.get(i);
      // A non-zero result means the two nodes differ in name, content or structure.
      if (comparator.compare(beforeElement, afterElement) != 0) {
        return false;
      }
    }
    
    return true;
  }
}
