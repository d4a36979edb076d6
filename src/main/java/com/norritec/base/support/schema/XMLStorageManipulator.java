/*
 * Merges an incoming XML tree (input) into stored XML (output) while the schema instance is
 * walked. Fields go through a FieldManipulator, which calls back setFieldValue to write or remove
 * the matching output element. Groups and lists point the shared input, output and flag fields at
 * child elements for the nested walk and restore them afterwards, so initialize must run before
 * any visit. Lists are merged in two passes: first rows tagged with the delete action remove their
 * matching existing element, then the other rows are added or updated according to their action
 * attribute, or to whether a match exists, and the list is sorted.
 */
package com.norritec.base.support.schema;

import com.norritec.base.support.schema.fieldHelpers.FieldManipulator;
import com.norritec.base.support.schema.fieldHelpers.FieldMapper;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.constants.SchemaInstanceListAction;
import com.norritec.base.support.schema.metadata.constants.SchemaListInstanceAttribute;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;

import java.util.List;

import org.dom4j.Element;

public class XMLStorageManipulator extends AbstractSchemaInstanceVisitor implements FieldMapper, IXMLVisitor {

    /**
     * Current cursors into the input and stored trees; group and list visits replace them for
     * their subtree and put the old values back.
     */
    private Element input;
    private Element output;

    private FieldManipulator fieldManipulator;
    /**
     * Describe the current list row; exposed through isCurrentTargetBeingAdded and
     * isCurrentTargetBeingDeleted.
     */
    private boolean isTargetBeingAdded;
    private boolean isTargetBeingDeleted;
    /**
     * Whether blank values are written; a group or list with its own storeEmptyNodes setting
     * overrides it for its subtree only.
     */
    private boolean storeEmptyNodes;

    protected XMLStorageManipulator(final boolean isForMaintenanceObject) {
        // The manipulator is given this instance as its FieldMapper, so field values come back
        // through setFieldValue.
        fieldManipulator = new FieldManipulator<>(this, isForMaintenanceObject);
    }

    protected void setManipulator(final FieldManipulator manipulator) {
        this.fieldManipulator = manipulator;
    }

    public void initialize(final Element theInput, final Element theOutput, final boolean isTheTargetBeingAdded,
            final boolean isTheTargetBeingDeleted, final PathComponent theSchemaPath,
            final PathComponent theInstancePath, final boolean storeEmptyNodes) {
        input = theInput;
        output = theOutput;
        isTargetBeingAdded = isTheTargetBeingAdded;
        isTargetBeingDeleted = isTheTargetBeingDeleted;
        this.storeEmptyNodes = storeEmptyNodes;

        initializePaths(theSchemaPath, theInstancePath);
    }

    protected Element getInput() {
        return input;
    }

    protected Element getOutput() {
        return output;
    }

    protected void setInput(final Element input) {
        this.input = input;
    }

    protected void setOutput(final Element output) {
        this.output = output;
    }

    protected boolean getTargetBeingAdded() {
        return isTargetBeingAdded;
    }

    protected void setTargetBeingAdded(final boolean isTargetBeingAdded) {
        this.isTargetBeingAdded = isTargetBeingAdded;
    }

    protected boolean getTargetBeingDeleted() {
        return isTargetBeingDeleted;
    }

    protected void setTargetBeingDeleted(final boolean isTargetBeingDeleted) {
        this.isTargetBeingDeleted = isTargetBeingDeleted;
    }

    protected boolean getStoreEmptyNodes() {
        return storeEmptyNodes;
    }

    protected void setStoreEmptyNodes(final boolean storeEmptyNodes) {
        this.storeEmptyNodes = storeEmptyNodes;
    }

    @Override
    public void visitInstanceField(final SchemaFieldMD fieldMD) {
        fieldManipulator.visitField(fieldMD, input);
    }

    @Override
    public void setFieldValue(final SchemaFieldMD fieldMD, final String stringValue) {
        // A null value always removes the existing output element; a blank one removes it unless
        // storeEmptyNodes is set. For example, with storeEmptyNodes false, an empty string
        // detaches the stored element, while with it true the element is kept with empty text.
        final boolean skipOut = null == stringValue || (!storeEmptyNodes && StringUtilities.isBlankOrNull(stringValue));
        if (skipOut == true) {
            final Element outputField = Dom4JHelper.getSameNameSpacedElement(output, fieldMD.getName());
            if (outputField != null) {
                outputField.detach();
            }
            return;
        }
        final Element outputField = getOrAddElement(fieldMD);
        Dom4JHelper.setFormatSensitiveText(outputField, stringValue);

    }

    private Element getOrAddElement(final SchemaNodeMD fieldMD) {
        // Looks first for a same-namespaced direct child by node name, then evaluates the schema
        // path with every "schema/" removed as an XPath relative to output, for example
        // "schema/a/b" becomes "a/b", and only adds a new child when both find nothing.
        Element outputField = Dom4JHelper.getSameNameSpacedElement(output, fieldMD.getNodeName());

        // Fall back to looking the node up by its schema path relative to the output element.
        outputField = outputField == null
                ? (Element) output.selectSingleNode(fieldMD.getPath().replace("schema/", ""))
                : outputField;

        return outputField != null ? outputField : output.addElement(fieldMD.getNodeName());
    }

    @Override
    public void visitInstanceGroup(final SchemaGroupMD group) {

        final Element originalInput = input;
        final Element originalOutput = output;
        boolean addedPlaceHolder = false;
        final boolean oldStoreEmptyElements = storeEmptyNodes;

        // Applies for this group's subtree and is put back once the group is done.
        final Boolean shouldStoreEmptyNodes = group.storeEmptyNodes();
        if (shouldStoreEmptyNodes != null) {
            storeEmptyNodes = shouldStoreEmptyNodes;
        }

        // When the input has no element for the group, a placeholder is added so the nested walk
        // has an input to read; it is detached in the finally block so the input tree is left as
        // it was.
        input = Dom4JHelper.getSameNameSpacedElement(input, group.getName());
        if (input == null) {
            input = originalInput.addElement(group.getName());
            addedPlaceHolder = true;
        }
        try {
            // Make sure that an output element exists for the group.
            output = getOrAddElement(group);

            super.visitInstanceGroup(group);
        } finally {
            if (addedPlaceHolder) {
                // Make sure anything added during this group's processing is removed.
                // input.detach() will detach and remove itself from the parent tree.
                input.detach();
            }
        }

        storeEmptyNodes = oldStoreEmptyElements;

        input = originalInput;
        output = originalOutput;
    }

    @Override
    public void visitInstanceList(final ListContext context, final SchemaListMD listMD) {
        // A null result means there is nothing to merge; an empty list still passes through both
        // passes, which return at once, and the sort.
        final List<Element> inputElements = Dom4JHelper.getSameNameSpacedElements(input, listMD.getName());
        if (inputElements == null) {
            return;
        }
        final List<Element> existingElements = Dom4JHelper.getBackedSameNameSpacedElements(output, listMD.getName());

        final boolean originalTargetBeingAdded = isTargetBeingAdded;
        final boolean originalTargetBeingDeleted = isTargetBeingDeleted;
        final boolean oldStoreEmptyElements = storeEmptyNodes;

        final Boolean shouldStoreEmptyNodes = listMD.storeEmptyNodes();
        if (shouldStoreEmptyNodes != null) {
            storeEmptyNodes = shouldStoreEmptyNodes;
        }

        final Element originalInput = input;
        final Element originalOutput = output;

        // Built once and shared by both passes, so an element it removes while handling a delete
        // cannot be matched by a later row.
        final ExistingListElementFinder existingElementHelper = new ExistingListElementFinder(listMD, existingElements);

        performDeletes(context, listMD, existingElementHelper, inputElements, existingElements);

        output = originalOutput;
        input = originalInput;

        // Restarts row counting so the second pass numbers rows as the first did.
        context.reset();

        // Iterate through the list, merging in each element
        performNonDeletes(context, listMD, existingElementHelper, inputElements, existingElements);

        // Sorts the list parent, since output was last left pointing at a row element.
        XMLStorageListSorter.sort(originalOutput, listMD);

        storeEmptyNodes = oldStoreEmptyElements;

        output = originalOutput;
        input = originalInput;

        isTargetBeingAdded = originalTargetBeingAdded;
        isTargetBeingDeleted = originalTargetBeingDeleted;
    }

    private void performDeletes(final ListContext context, final SchemaListMD listMD,
            final ExistingListElementFinder existingElementHelper, final List<Element> inputElements,
            final List<Element> existingElements) {

        // Handle deletes.
        //
        if (inputElements.isEmpty()) {
            // Every row, not just delete rows, starts a row in the context, so row positions match
            // those of the second pass.
            return;
        }
        for (final Element each : inputElements) {
            context.startProcessingRow();
            input = each;
            isTargetBeingAdded = false;
            isTargetBeingDeleted = true;
            final String action = Dom4JHelper.getSameNameSpacedAttributeValue(input,
                    SchemaListInstanceAttribute.ACTION.attributeName());
            if (SchemaInstanceListAction.DELETE.attributeValue().equals(action)) {
                final Element existingElement = existingElementHelper.findAndRemoveExistingElementFor(input);
                // A missing match records an error and the pass goes on; removing the null match
                // from the list then changes nothing.
                if (existingElement == null) {
                    addError(MessageRepository.xmlStorageElementDeleteRequestedButDoesNotExist(listMD, input,
                            existingElements), listMD);
                }
                existingElements.remove(existingElement);
            }
        }
    }

    private void performNonDeletes(final ListContext context, final SchemaListMD listMD,
            final ExistingListElementFinder existingElementHelper, final List<Element> inputElements,
            final List<Element> existingElements) {

        if (inputElements.isEmpty()) {
            return;
        }
        // Kept because output is reassigned to each row's element inside the loop.
        Element outputListParent = output;
        for (final Element each : inputElements) {
            context.startProcessingRow();
            input = each;
            isTargetBeingAdded = false;
            isTargetBeingDeleted = false;

            // Looked up before the action is read, so a row without an action updates its match in
            // place and gets a new element only when none exists.
            final Element existingElement = existingElementHelper.findExistingElementFor(input);

            final String action = Dom4JHelper.getSameNameSpacedAttributeValue(input,
                    SchemaListInstanceAttribute.ACTION.attributeName());
            if (action != null) {
                output = performSpecifiedListAction(listMD, existingElement, outputListParent, action);
            } else {
                output = addOrUpdateListElement(listMD, existingElement, outputListParent);
            }

            // A null output, from a delete row, an unknown action or an update with no match,
            // skips the nested visit of that row.
            if (output != null) {
                super.visitInstanceList(context, listMD);
            }
        }
    }

    private Element performSpecifiedListAction(final SchemaListMD listMD, final Element existingElement,
            final Element outputListParent, final String action) {
        // An add that finds a match records an error but still appends a new element and marks the
        // row as being added.
        if (SchemaInstanceListAction.ADD.attributeValue().equals(action)) {
            if (existingElement != null) {
                addError(MessageRepository.xmlStorageElementAddRequestedElementAlreadyExist(listMD, input,
                        existingElement), listMD);
            }
            isTargetBeingAdded = true;
            return outputListParent.addElement(listMD.getName());
        } else if (SchemaInstanceListAction.UPDATE.attributeValue().equals(action)) {
            if (existingElement == null) {
                addError(MessageRepository.xmlStorageElementUpdateRequestedButDoesNotExist(listMD, input), listMD);
            }
            return existingElement;
        } else if (SchemaInstanceListAction.DELETE.attributeValue().equals(action)) {
            // should not happen as deletes happen in another pass.
            return null;
        }

        // Any action value other than add, update or delete records an error and yields no element
        // to visit.
        addError(MessageRepository.invalidSchemaListAction(listMD, action, input), listMD);

        return null;
    }

    public boolean isCurrentTargetBeingAdded() {
        return isTargetBeingAdded;
    }

    public boolean isCurrentTargetBeingDeleted() {
        return isTargetBeingDeleted;
    }

    private Element addOrUpdateListElement(final SchemaListMD listMD, final Element originalElement,
            final Element originalOutput) {
        if (originalElement != null) {
            return originalElement;
        } else {
            // Marks the row as newly created for the field manipulation that follows.
            isTargetBeingDeleted = false;
            isTargetBeingAdded = true;
            return originalOutput.addElement(listMD.getName());
        }
    }

    @Override
    public void visitInstanceRaw(final SchemaRawMD rawMD) {
        final List<Element> rawElements = Dom4JHelper.getSameNameSpacedElements(input, rawMD.getName());
        // An input with no raw elements of this name leaves the stored ones untouched.
        if (rawElements.isEmpty()) {
            return;
        }

        final List<Element> existingRawElements = Dom4JHelper.getBackedSameNameSpacedElements(output, rawMD.getName());
        // The existing stored raw elements are cleared before copies of every input element are
        // appended, so raw content is replaced, never merged.
        existingRawElements.clear();
        for (final Element each : rawElements) {
            output.add(each.createCopy());
        }
    }

    @Override
    public boolean isInXMLStorage() {
        return true;
    }
}
