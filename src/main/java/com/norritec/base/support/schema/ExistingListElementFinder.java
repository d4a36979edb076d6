package com.norritec.base.support.schema;

import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

/**
 * This class is responsible for locating elements that already exist in a database schema by
 * examining an input schema.
 * 
 */
public final class ExistingListElementFinder {

    private static final Logger logger = LoggerFactory.getLogger(ExistingListElementFinder.class);

    private final SchemaListMD listMD;

    /**
     * Keyed by the map of standardized PK strings, so lookups match on content: two rows whose PK
     * text differs only in a way standardization removes land on the same key.
     */
    private final Map<Map<SchemaFieldMD, String>, Element> elementsByPKValues = new HashMap<>();

    /**
     * @param existingElements
     *            A list of elements that contain all of the data from a list on a DB schema.
     */
    public ExistingListElementFinder(SchemaListMD listMD, List<Element> existingElements) {

        this.listMD = listMD;

        for (Element each : existingElements) {
            Map<SchemaFieldMD, String> values = ListElementPKExtractor.getPKStandardizedStringValues(
                listMD, each);

            // A list without PK fields, or a row with no PK values, yields an empty map; such rows
            // are never stored and so can never be matched.
            if (values.isEmpty()) {
                // we can't properly store or use a non-PK list
                continue;
            }

            // On a duplicate PK the later element replaces the earlier one in the map, and both
            // are reported in the error.
            Element previous = this.elementsByPKValues.put(values, each);

            if (previous != null) {
                // Multiple existing elements in the database schema have the same PK.
                List<Element> matchingElements = new ArrayList<Element>();
                matchingElements.add(previous);
                matchingElements.add(each);

                SessionHolder.getSession().addError(
                    MessageRepository.multipleExistingElementsFound2(matchingElements, each, null));
            }
        }
    }

    /**
     * Given a new element that is being inserted into the list, determine if the database contains a
     * corresponding element, and return that element.
     */
    public Element findExistingElementFor(Element in) {
        Map<SchemaFieldMD, String> inPKVals = ListElementPKExtractor.getPKStandardizedStringValues(
            listMD, in);

        return findElementWithPKValues(inPKVals, false);
    }

    /**
     * Given a new element that is being inserted into the list, determine if the database contains a
     * corresponding element. If so, remove that element from the list of possible existing
     * elements for this list.
     */
    public Element findAndRemoveExistingElementFor(Element in) {
        // Removing the match means a second input row with the same PK finds nothing.
        Map<SchemaFieldMD, String> inPKVals = ListElementPKExtractor.getPKStandardizedStringValues(
            listMD, in);

        return findElementWithPKValues(inPKVals, true);
    }

    /**
     * Given an input element and a Map of PK field names to values that can be coerced to field
     * values, look up the existing element that applies to that data.
     */
    public Element findElementWithPKValues(Element input, Map<SchemaFieldMD, String> inPKVals) {
        // Raw values are standardized first so they compare equal to the keys built in the
        // constructor.
        Map<SchemaFieldMD, String> result = new HashMap<SchemaFieldMD, String>();
        for (Map.Entry<SchemaFieldMD, String> each : inPKVals.entrySet()) {
            SchemaFieldMD field = each.getKey();
            result.put(field, field.convertToStandardizedString(each.getValue()));
        }

        return findElementWithPKValues(result, false);

    }

    private Element findElementWithPKValues(Map<SchemaFieldMD, String> inPKVals, boolean remove) {
        // Empty PK values never match, even if the map has entries.
        if (inPKVals.isEmpty()) {
            // we can't find a list without a PK
            return null;
        }

        if (remove) {
            return this.elementsByPKValues.remove(inPKVals);
        }

        return this.elementsByPKValues.get(inPKVals);
    }
}
