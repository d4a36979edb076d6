/*
 * Writes schema instance data out as XML by delegating to an IToXMLMapper, which supplies the
 * current target element, the field input, the business-object input and the walking state. Normal
 * groups, includes and list rows push a new mapper state, let the mapper carry on the walk through
 * its visitSuper callbacks, then restore the saved state, so each nested walk writes under its own
 * element. Fields, groups, lists and raw nodes kept as XML fragments are copied from the state's
 * stored-fragment storage rather than computed. Flattened fields find their input row by following
 * a chain of row mappings, and each resolved row is cached in the mapper's bodies-by-reference
 * map.
 */
package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.AbstractSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.schema.walkState.IToXMLWalkingState;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;

import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public final class ToXMLHelper<I, T extends SchemaMappingInstance<T>, S extends IToXMLWalkingState<I>> {

    /**
     * Callback supplied by the caller of visitListElements to install mapper state for one list
     * row; it receives the row input, the element just added for that row, and a business-object
     * input that visitListElements always passes as null.
     */
    public static abstract class ListStatePusher<T> {
        public abstract void pushListItemState(T prms, Element outputAspect, Element newBoInput);
    }

    private final IToXMLMapper<I, T, S> mapper;

    /**
     * Passed to XMLStoredToXMLHelper on every copy of a stored field, group, list or raw node.
     */
    private boolean emitEmptyXMLStoredGroups = false;

    public ToXMLHelper(final IToXMLMapper<I, T, S> mapper, final boolean emitEmptyXMLStoredGroups) {
        this.mapper = mapper;
        this.emitEmptyXMLStoredGroups = emitEmptyXMLStoredGroups;
    }

    public void visitXMLStoredField(final SchemaFieldMD fieldMD) {
        emitSingleElement(fieldMD);
    }

    public void visitXMLStoredGroup(final SchemaGroupMD groupMD) {
        emitSingleElement(groupMD);
    }

    public void visitXMLStoredList(final AbstractSchemaInstanceVisitor.ListContext context, final SchemaListMD listMD) {
        emitMultipleElements(context, listMD);
        // Runs after all stored list elements have been copied, so the target's elements are
        // reordered once, as listMD requires.
        XMLStorageListSorter.sort(mapper.getTarget(), listMD);
    }

    public void visitRaw(final SchemaRawMD rawMD) {
        emitMultipleElements(null, rawMD);
    }

    public void visitNormalGroup(final SchemaGroupMD group) {
        final Element originalBoInput = mapper.getBoInput();
        // With no business-object input the group gets none either; otherwise it gets the
        // same-namespaced child named after the group, which may also be null.
        final Element newBoInput =
                originalBoInput == null ? null : Dom4JHelper.getSameNameSpacedElement(originalBoInput, group.getName());

        final Element newGroupElement = mapper.getTarget().addElement(group.getName());

        // pushGroupState returns the state in force before the push, and restoring it afterwards
        // makes later siblings write into the outer element again.
        final S originalState = mapper.pushGroupState(group, newGroupElement, newBoInput);

        mapper.visitSuperNormalGroup(group);

        mapper.restoreState(originalState);
    }

    private void emitSingleElement(final MappedSchemaNodeMD theMD) {
        final Element storage = getXMLStorage(theMD.getMappedServiceField());
        XMLStoredToXMLHelper.copyElement(mapper, theMD, storage, emitEmptyXMLStoredGroups);
    }

    private void emitMultipleElements(final AbstractSchemaInstanceVisitor.ListContext context,
            final MappedSchemaNodeMD theMD) {
        final Element storage = getXMLStorage(theMD.getMappedServiceField());
        XMLStoredToXMLHelper.copyElements(mapper, theMD, storage, emitEmptyXMLStoredGroups);
    }

    private void addXMLElementValue(final SchemaFieldMD field, final T valueInput) {
        if (field.isPrivate()) {
            return;
        }

        final String valueText = mapper.getFieldValueAsXMLString(field, valueInput);
        // Blank or null text adds no element unless shouldEmitEmptyElement allows it; for example
        // a null value with emitting allowed adds an empty element with no text, while an empty
        // string adds the element and then sets empty text on it.
        if (StringUtilities.isBlankOrNull(valueText) && !shouldEmitEmptyElement(field)) {
            return;
        }

        final Element newElement = mapper.getTarget().addElement(field.getName());
        if (valueText == null) {
            return;
        }
        Dom4JHelper.setFormatSensitiveText(newElement, valueText);
    }

    private boolean shouldEmitEmptyElement(final SchemaFieldMD field) {
        // The field's own setting wins over the state's: false never emits, true always emits, and
        // null defers to the state; for example field null with state true gives true, and field
        // true with state false also gives true.
        final Boolean fieldEmitEmpty = field.shouldEmitEmptyElements();
        // If the field is saying don't emit
        if (fieldEmitEmpty != null && !fieldEmitEmpty) {
            return false;
        }
        // If the field is not making any recommendation, and the state shouldn't emit
        if (fieldEmitEmpty == null && !mapper.getState().shouldEmitEmptyElements()) {
            return false;
        }

        // Either the field or the state are in favor of emitting and there is no counter
        return true;
    }

    private Element getXMLStorage(final String mapValue) {
        // The storage is looked up by the node's mapped service field through the current state's
        // stored-fragment state.
        return mapper.getState().getStoredXMLFragmentState().getXMLStorage(mapper, mapValue);
    }

    public void visitNormalField(final SchemaFieldMD fieldMD) {
        addXMLElementValue(fieldMD, mapper.getInputAndMD());
    }

    public void visitFlattenedField(final SchemaFieldMD field, final SchemaRowMapping rowMapping) {
        final T bodyAndMD = findReferencedInput(field, rowMapping);
        // No row was resolved, so only an empty element can be written, and only when the field or
        // state allows it.
        if (bodyAndMD == null) {
            if (shouldEmitEmptyElement(field)) {
                mapper.getTarget().addElement(field.getName());
            }
            return;
        }

        addXMLElementValue(field, bodyAndMD);
    }

    public T findReferencedInput(final SchemaFieldMD field, final SchemaRowMapping rowMapping) {
        // A cached row is returned at once; otherwise the path of row mappings from the current
        // mapping context down to rowMapping is walked, starting from the current input.
        final T input = mapper.getBodiesByReference().get(rowMapping);
        if (input != null) {
            return input;
        }

        final List<SchemaRowMapping> mappings =
                AbstractRequestToBodyMapper.getPathFromCurrentMappingContextTo(mapper.getCurrentContext(), rowMapping);
        return getInputFromNestedFlattenedInputs(mappings, mapper.getInputAndMD(), field);
    }

    private T getInputFromNestedFlattenedInputs(final List<SchemaRowMapping> mappings, final T initialBodyAndMD,
            final SchemaFieldMD field) {
        T bodyAndMD = initialBodyAndMD;

        final Map<SchemaRowMapping, T> bodiesByReference = mapper.getBodiesByReference();
        for (final SchemaRowMapping eachMapping : mappings) {
            final T nextBodyAndMD = bodiesByReference.get(eachMapping);
            // A key present with a null value counts as a cached miss and ends the walk without
            // searching again. A newly found row, even null, is cached, so later fields on the
            // same mapping reuse it. For example, with path [A, B], A uncached and B cached as
            // null, the row is searched in the input's A list and cached, then B yields null.
            if (nextBodyAndMD == null && !bodiesByReference.containsKey(eachMapping)) {
                final List<T> list = bodyAndMD.getList(eachMapping);
                bodyAndMD = eachMapping.findFlattenedListRowForRead(list, field, mapper.getBoInput());
                bodiesByReference.put(eachMapping, bodyAndMD);
            } else {
                bodyAndMD = nextBodyAndMD;
            }
            if (bodyAndMD == null) {
                return null;
            }
        }
        return bodyAndMD;
    }

    public void visitSchema(final SchemaMD schema) {
        mapper.visitSuperSchema(schema);
    }

    public void visitListElements(final AbstractSchemaInstanceVisitor.ListContext context, final SchemaListMD listMD,
            final List<T> list, final ListStatePusher<T> statePusher) {
        // A null or empty list writes nothing and leaves the mapper state untouched.
        if (list == null || (list.size() == 0)) {
            return;
        }
        // The state is saved once, before the loop; each row's pusher replaces it and only this
        // original is restored after the last row.
        final S originalState = mapper.getState();
        final String schemaChildName = listMD.getName();
        // Read once so every row element is added under the same list parent, even though pushers
        // change the mapper's target.
        final Element listElement = mapper.getTarget();
        for (final T next : list) {
            // Rows rejected by the filter get no element and do not start a row in the context.
            if (listMD.matchesFilter(next)) {
                context.startProcessingRow();
                final Element newBoInput = null;
                statePusher.pushListItemState(next, listElement.addElement(schemaChildName), newBoInput);
                mapper.visitSuperListElements(context, listMD);
            }
        }
        mapper.restoreState(originalState);
    }

    public void visitForInclude(final AbstractSchemaIncludeMD includeMD) {
        // Includes follow the same push, visit, restore order as normal groups.
        final S originalState = mapper.pushIncludeState(includeMD);
        mapper.visitSuperInclude(includeMD);
        mapper.restoreState(originalState);
    }

    public IToXMLMapper<I, T, S> getMapper() {
        return mapper;
    }
}
