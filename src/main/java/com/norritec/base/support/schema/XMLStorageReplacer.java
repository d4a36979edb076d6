/*
 * Replaces a stored XML list wholesale instead of merging it row by row: every existing element of
 * the list is removed from the output, then copies of each input row not tagged with the delete
 * action are appended and the list is sorted. This override does not visit rows field by field, so
 * no per-row add or update checks run. The other visiting behaviour comes from XMLStorageUpdater.
 */
package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.constants.SchemaInstanceListAction;
import com.norritec.base.support.schema.metadata.constants.SchemaListInstanceAttribute;
import com.norritec.shared.common.Dom4JHelper;

import java.util.List;

import org.dom4j.Element;

public class XMLStorageReplacer extends XMLStorageUpdater {

    public XMLStorageReplacer(final RequestAndBodyToBodyMerger requestAndBodyToBodyMerger,
            final boolean isForMaintenanceObject, final boolean maskingApplies) {
        super(requestAndBodyToBodyMerger, isForMaintenanceObject, maskingApplies);
    }

    @Override
    public void visitInstanceList(final ListContext context, final SchemaListMD listMD) {
        final List<Element> inputElements = Dom4JHelper.getSameNameSpacedElements(getInput(), listMD.getName());
        // A null result leaves the stored list alone, but an empty input list still removes every
        // existing element, clearing the stored list.
        if (inputElements == null) {
            return;
        }
        final List<Element> existingElements =
                Dom4JHelper.getBackedSameNameSpacedElements(getOutput(), listMD.getName());

        final boolean originalTargetBeingAdded = getTargetBeingAdded();
        final boolean originalTargetBeingDeleted = getTargetBeingDeleted();
        final boolean oldStoreEmptyElements = getStoreEmptyNodes();

        final Boolean shouldStoreEmptyNodes = listMD.storeEmptyNodes();
        if (shouldStoreEmptyNodes != null) {
            setStoreEmptyNodes(shouldStoreEmptyNodes);
        }

        final Element originalInput = getInput();
        final Element originalOutput = getOutput();

        // Delete everything first
        for (final Element each : existingElements) {
            // Done before any copy is added, so only the input rows remain under the parent
            // afterwards.
            originalOutput.remove(each);
        }

        // Add everything not tagged as deleted
        for (final Element inputElement : inputElements) {
            final String action = Dom4JHelper.getSameNameSpacedAttributeValue(inputElement,
                    SchemaListInstanceAttribute.ACTION.attributeName());
            // Only delete-tagged rows are dropped; every other row is copied as a whole, including
            // its action attribute.
            if (SchemaInstanceListAction.DELETE.attributeValue().equals(action)) {
                continue;
            }

            final Element element = inputElement.createCopy();
            originalOutput.add(element);
        }

        // Make sure this list is properly sorted
        XMLStorageListSorter.sort(originalOutput, listMD);

        // Puts back the list-level storeEmptyNodes override together with the cursors and row
        // flags saved on entry.
        setStoreEmptyNodes(oldStoreEmptyElements);

        setOutput(originalOutput);
        setInput(originalInput);

        setTargetBeingAdded(originalTargetBeingAdded);
        setTargetBeingDeleted(originalTargetBeingDeleted);
    }
}
