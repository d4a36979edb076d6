package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.scripting.WrappedDom4JElement;
import com.norritec.base.support.scripting.WrappedElement;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.Element;

/**
 * This class is responsible for retrieving PK values for a given element in a list.
 * 
 */
public final class ListElementPKExtractor extends AbstractListFieldVisitor {

    /**
     * Points at the XML level being read; visitGroup moves it down into a group and back.
     */
    private WrappedElement input;

    private final Map<SchemaFieldMD, String> pkValues;

    private ListElementPKExtractor(SchemaListMD listMD, WrappedElement input) {
        super(listMD);
        this.input = input;
        this.pkValues = new LinkedHashMap<SchemaFieldMD, String>();
    }

    private ListElementPKExtractor(SchemaListMD listMD, Map<SchemaFieldMD, String> pkValues) {
        super(listMD);
        this.pkValues = pkValues;
    }

    /**
     * Return the strongly-typed <code>Comparable</code> values of the PK for the given element. The
     * keys are objects of type <code>SchemaFieldMD</code>, and the values are the strongly-typed
     * <code>Comparable</code> instances for the field values. This is useful, for example, for
     * creating key instances or for comparison.
     * 
     * @param listMD
     *            The schema list metadata.
     * @param input
     *            The source element.
     * @return A map of schema field metadata -> field value.
     */
    public static Map<SchemaFieldMD, Comparable> getPKComparableValues(SchemaListMD listMD,
            Element input) {
        // Values are the raw strings as found; conversion to Comparable is done per field.
        Map<SchemaFieldMD, String> pkStringValues = getPKValues(listMD, input);

        Map<SchemaFieldMD, Comparable> result = new HashMap<SchemaFieldMD, Comparable>();
        for (Map.Entry<SchemaFieldMD, String> each : pkStringValues.entrySet()) {
            SchemaFieldMD field = each.getKey();

            result.put(field, field.convertToComparable(each.getValue()));
        }

        return result;
    }

    /**
     * Return the values of the PK for the given element in their native string format. The keys are
     * objects of type <code>SchemaFieldMD</code>, and the values are the string values found in the
     * XML. This is useful, for example, identifying the actual XML element or for comparing elements
     * by their string values (perhaps after normalization through the standardization algorithm
     * associated with the field).
     * 
     * @param listMD
     *            The schema list metadata.
     * @param input
     *            The source element.
     * @return A map of schema field metadata -> field value.
     */
    public static Map<SchemaFieldMD, String> getPKValues(SchemaListMD listMD, Element input) {
        // A null element is passed on as null rather than wrapped.
        return getPKValues(listMD, input == null ? null : new WrappedDom4JElement(input));
    }

    /**
     * Return the values of the PK for the given element in their native string format. The keys are
     * objects of type <code>SchemaFieldMD</code>, and the values are the string values found in the
     * XML. This is useful, for example, identifying the actual XML element or for comparing elements
     * by their string values (perhaps after normalization through the standardization algorithm
     * associated with the field).
     * 
     * @param listMD
     *            The schema list metadata.
     * @param input
     *            The source element.
     * @return A map of schema field metadata -> field value.
     */
    public static Map<SchemaFieldMD, String> getPKValues(SchemaListMD listMD, WrappedElement input) {
        ListElementPKExtractor newMe = new ListElementPKExtractor(listMD, input);
        // Only fields for which isPrimeKey is true are recorded, so a list with no PK fields
        // yields an empty map.
        newMe.visitContainer(listMD);

        return newMe.pkValues;
    }

    @Override
    public void visitField(SchemaFieldMD field) {
        if (!isPrimeKey(field)) {
            return;
        }

        // The value is read by the field's own name from the current level.
        String stringValue = input.elementText(field.getName());

        pkValues.put(field, stringValue);
    }

    @Override
    public void visitGroup(SchemaGroupMD group) {
        // PK fields inside a group are read from the group's child element. If the element is
        // missing, its PK fields are skipped and left out of the map. The input is restored
        // afterwards so sibling fields are read from the list element again.
        WrappedElement originalInput = input;
        input = input.getSameNameSpacedElement(group.getName());

        if (input != null) {
            super.visitGroup(group);
        }
        input = originalInput;
    }

    /**
     * Return the standardized string values of the PK fields for the given element. The keys are
     * objects of type <code>SchemaFieldMD</code>, and the values are the standardized string
     * versions of the text. This is useful for when you want to compare elements by their string
     * representation.
     * 
     * @param listMD
     *            The schema list metadata.
     * @param input
     *            The source element.
     * @return A map of schema field metadata to standardized field value.
     */
    public static Map<SchemaFieldMD, String> getPKStandardizedStringValues(SchemaListMD listMD,
            Element input) {
        // Each raw string is passed through the field's standardization so elements can be
        // compared by text; ExistingListElementFinder keys on these values.
        Map<SchemaFieldMD, String> pkStringValues = getPKValues(listMD, input);

        Map<SchemaFieldMD, String> result = new HashMap<SchemaFieldMD, String>();
        for (Map.Entry<SchemaFieldMD, String> each : pkStringValues.entrySet()) {
            SchemaFieldMD field = each.getKey();

            result.put(field, field.convertToStandardizedString(each.getValue()));
        }

        return result;
    }
}
