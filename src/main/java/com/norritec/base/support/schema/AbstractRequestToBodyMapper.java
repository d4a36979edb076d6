package com.norritec.base.support.schema;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.schema.fieldHelpers.FieldManipulator;
import com.norritec.base.support.schema.fieldHelpers.FlattenedFieldMapper;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.constants.SchemaInstanceListAction;
import com.norritec.base.support.schema.metadata.mapping.MappingsOwner;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.schema.walkState.SchemaServiceWalkingState;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.PageBodyField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

/**
 * An abstract class for mapping from an input request to B. Subclasses define how the request is mapped;
 * this can include both standard input fields and fields on child flattened rows.
 */
public abstract class AbstractRequestToBodyMapper<B extends AbstractBodyAndMD<B>, S extends SchemaServiceWalkingState<Element, AbstractBody, B>>
		extends AbstractToBodyMapper<B, S>
		// Supports request schemas that include fields on flattened rows.
		implements FlattenedFieldMapper {

	private static final Logger logger = LoggerFactory.getLogger(AbstractRequestToBodyMapper.class);

	private final FieldManipulator fieldManipulator;

	private final FieldManipulator flattenedFieldManipulator;

	private final boolean isForMaintenanceObject;

	private final boolean includePathInXMLStorage;

	private final FromXMLFlattenedHelper<B> flatteningHelper;

	// Tracks the store empty nodes setting of the enclosing group or list.
	// Assumes that schema service walking proceeds forwards; it is saved and restored around each traversal.
	private boolean storeEmptyElements = false;

	protected AbstractRequestToBodyMapper(S state, boolean isForMO, boolean includePathInXMLStorage) {
		super(state);
		this.includePathInXMLStorage = includePathInXMLStorage;
		this.isForMaintenanceObject = isForMO;
		this.fieldManipulator = createFieldManipulator();
		this.flattenedFieldManipulator = createFlattenedFieldManipulator();
		
		// The helper calls back into this mapper each time, so it sees the context, input and
		// current body as they are at that call.
		final AbstractRequestToBodyMapper<B, S> me = this;
		
		this.flatteningHelper = new FromXMLFlattenedHelper<>(
			new FromXMLFlattenedCaller<B>() {
				@Override 
				public MappingsOwner getCurrentContext() {
					return me.getCurrentContext();
				}
				@Override
				public Element getInput() {
					return me.getInput();
				}
				@Override
				public B getTarget() {
					return me.getCurrentBodyAndMD();
				}
				@Override
				public Map<SchemaRowMapping, B> getTargetsByReference() {
					return AbstractRequestToBodyMapper.this.getBodiesByReference();
				}
			}
		);
	}

	/**
	 * Copies prime key values from the list row into the page body. A value is copied only where
	 * the row value is non-null and the page body has no value yet, so existing values are never
	 * overwritten.
	 */
	protected static void mergeTopLevelEntityListPKFields(PageBodyField bodyField, PageBody result, ListBody body) {
		Iterator<SingletonField> iter = bodyField.singletonIterator();
		while (iter.hasNext()) {
			SingletonField field = iter.next();
			if (!field.isPrimeKey()) {
				continue;
			}
			Object listValue = body.get(field.getName());
			if ((listValue != null) && (result.get(field.getName()) == null)) {
				result.put(field.getName(), listValue);
			}
		}
	}

	/**
	 * A null original leaves the new body untouched. Otherwise every singleton is copied under its
	 * converted name, null values included.
	 */
	protected static void copySingletonBodyFields(AbstractBody newBody, AbstractBody original,
		AbstractBodyField serviceMD, AbstractServiceRelatedSchemaMapper.SchemaFieldToServiceNameMapper mapper) {
		if (original == null) {
			return;
		}
		Iterator<SingletonField> iter = serviceMD.singletonIterator();
		while (iter.hasNext()) {
			SingletonField field = iter.next();
			String name = mapper.convert(field.getName());
			newBody.put(name, original.get(name));
		}
	}

	protected final boolean shouldIncludePathInXMLStorage() {
		return includePathInXMLStorage;
	}

	protected abstract FieldManipulator createFlattenedFieldManipulator();

	protected abstract FieldManipulator createFieldManipulator();

	protected abstract S pushGroupState(Element groupElement);

	@Override
	public final void visitNormalGroup(SchemaGroupMD group) {
		// Before we traverse this group check if there is something to do with removing empty fragments.
		boolean oldStoreEmptyElements = this.storeEmptyElements;
		// A null setting inherits the enclosing group's or list's setting. The old value is put
		// back after the traversal.
		Boolean shouldStoreEmptyNodes = group.storeEmptyNodes();
		if (shouldStoreEmptyNodes != null) {
			this.storeEmptyElements = shouldStoreEmptyNodes.booleanValue();
		}

		boolean addedPlaceHolder = false;
		Element input = getInput();
		// A missing group element gets a placeholder, so the group's fields still have an input
		// element to visit. It is detached in the finally block so the request is not left with
		// the extra element.
		Element groupInput = Dom4JHelper.getSameNameSpacedElement(input, group.getName());
		if (groupInput == null) {
			addedPlaceHolder = true;
			groupInput = input.addElement(group.getName());
		}
		S originalState = pushGroupState(groupInput);
		try {
			super.visitNormalGroup(group);
		} finally {
			if (addedPlaceHolder) {
				groupInput.detach();
			}
		}
		restoreState(originalState);
		this.storeEmptyElements = oldStoreEmptyElements;
	}

	@Override
	protected final void visitNormalField(SchemaFieldMD field) {
		fieldManipulator.visitField(field, getInput());
	}

	@Override
	public final void setFieldValue(SchemaFieldMD field, String stringValue) {
		B bodyAndMD = getCurrentBodyAndMD();
		SingletonField serviceField = getCorrespondingServiceField(field, bodyAndMD.getBodyField());
		// The hook runs before the value is stored; the default does nothing.
		preNormalFieldUpdate(field, serviceField, bodyAndMD, stringValue);
		this.basicSetFieldValue(field, stringValue, bodyAndMD, serviceField);
	}

	protected void preNormalFieldUpdate(SchemaFieldMD field, SingletonField serviceField, B bodyAndMD, String stringValue) {

	}

	@Override
	protected final void visitFlattenedField(SchemaFieldMD field, SchemaRowMapping rowMapping) {
		flattenedFieldManipulator.visitField(field, getInput());
	}

	@Override
	public final void setFlattenedFieldValue(SchemaFieldMD field, String stringValue) {
		flatteningHelper.setFlattenedFieldValue(field, stringValue);
	}

	/**
	 * Simply sets the value on the actual body of the body and md passed. 
	 */
	public void basicSetFieldValue(SchemaFieldMD field, String stringValue, B bodyAndMD, SingletonField serviceField) {
		// The XML string is converted to the service field's type before being put into the body.
		bodyAndMD.getBody().put(serviceField.getName(),
				field.convertXMLStringToServiceType(stringValue, serviceField));
	}

	// Flattened rows may have been added provisionally; this confirms the row.
	protected final void markRowAsNonprovisional(B bodyAndMD) {
		flatteningHelper.markRowAsNonprovisional(bodyAndMD);
	}

	/**
	 * Returns the body already mapped for this row mapping, and confirms it when reallyAdd is set.
	 * Otherwise the helper adds the flattened children along the path under the current body,
	 * passing reallyAdd through.
	 */
	public final B getBodyAndMD(SchemaRowMapping rowMapping, boolean reallyAdd, SchemaFieldMD field) {
		B bodyAndMD = getBodiesByReference().get(rowMapping);
		if (bodyAndMD != null) {
			if (reallyAdd) {
				markRowAsNonprovisional(bodyAndMD);
			}
			return bodyAndMD;
		}
		List<SchemaRowMapping> mappings = getPathFromCurrentMappingContextTo(getCurrentContext(), rowMapping);
		bodyAndMD = getCurrentBodyAndMD();

		return (B) flatteningHelper.addRequiredFlattenedChildren(mappings, bodyAndMD, reallyAdd, field);
	}

	protected abstract B getCurrentBodyAndMD();

	@Override
	public final void visitServiceListElements(ListContext context, SchemaListMD listMD) {
		String serviceListName = listMD.getServiceListName();
		boolean oldStoreEmptyElements = this.storeEmptyElements;
		Boolean shouldStoreEmptyNodes = listMD.storeEmptyNodes();
		if (shouldStoreEmptyNodes != null) {
			this.storeEmptyElements = shouldStoreEmptyNodes.booleanValue();
		}

		visitListElements(context, listMD, serviceListName);
		this.storeEmptyElements = oldStoreEmptyElements;
	}

	@Override
	protected final void visitTableBasedListElements(ListContext context, SchemaListMD listMD) {
		String serviceListName = getServiceListNameFromTableBasedList(listMD);
		// Before we traverse this group check if there is something to do with removing empty fragments.
		boolean oldStoreEmptyElements = this.storeEmptyElements;
		Boolean shouldStoreEmptyNodes = listMD.storeEmptyNodes();
		if (shouldStoreEmptyNodes != null) {
			this.storeEmptyElements = shouldStoreEmptyNodes.booleanValue();
		}
		visitListElements(context, listMD, serviceListName);
		this.storeEmptyElements = oldStoreEmptyElements;
	}

	protected abstract void visitListElements(ListContext context, SchemaListMD listMD, String serviceListName);

	protected final void visitListElements(ListContext context, SchemaListMD listMD, String serviceListName,
			ListItemStatePusher statePusher) {
		// With no matching elements the method returns before creating the service list. The
		// target therefore gets a list only when at least one row element exists.
		List<Element> list = Dom4JHelper.getSameNameSpacedElements(getInput(), listMD.getName());
		if ((list == null) || (list.size() == 0)) {
			return;
		}

		S originalState = getState();
		ListBodyField bodyField = getServiceListMD(getServiceBodyField(), serviceListName);
		AbstractBody body = getTarget();
		ItemList<ListBody> itemList = body.getList(serviceListName);
		if (itemList == null) {
			itemList = body.newList(serviceListName);
		}
		List<Element> firstPassList = getFirstPassListElements(context, listMD, serviceListName, list);
		List<Element> secondPassList = new ArrayList<>(list);
		// Rows handled in the first pass are not visited again in the second pass.
		secondPassList.removeAll(firstPassList);

		// ------------------------------------------------------------------------
		// First pass - the elements chosen by getFirstPassListElements
		// ------------------------------------------------------------------------
		for (Element each : firstPassList) {
			// The index is the row's position in the full input list, so the context sees the same
			// position whichever pass handles the row.
			int index = list.indexOf(each);

			context.startProcessingRow(index);
			ListBody newListBody = itemList.newListBody();
			listMD.populateFilterFields(bodyField, newListBody);

			// push the state for this list item
			statePusher.pushListItemState(each, newListBody, bodyField);

			// First pass order is first-pass hook, action, mappings. These rows get no pre or post
			// hook and no unchanged-row check, so stored XML fragments are not populated per row
			// here.
			visitFirstPassListElement(listMD, each, newListBody, bodyField);
			// set the action flag before visiting the row's mappings
			determineListBodyAction(listMD, newListBody, each);

			super.visitServiceListElements(context, listMD);
			restoreState(originalState);
		}

		// Reset the row context before the second pass.
		context.reset();

		// ------------------------------------------------------------------------
		// Second (or default) pass - the remaining elements
		// ------------------------------------------------------------------------
		for (Element each : secondPassList) {
			int index = list.indexOf(each);

			context.startProcessingRow(index);
			ListBody newListBody = itemList.newListBody();
			listMD.populateFilterFields(bodyField, newListBody);
			// push the state for this list item
			statePusher.pushListItemState(each, newListBody, bodyField);

			preVisitListElement(listMD);

			determineListBodyAction(listMD, newListBody, each);

			// Save the attributes to compare after mapping
			Map<String, Object> originalAttributes = new HashMap<>();
			originalAttributes.putAll(newListBody.getAttributes());

			super.visitServiceListElements(context, listMD);

			postVisitListElement(listMD);

			// restore the state so that the next row starts from the original state
			restoreState(originalState);

			// a row whose child rows carry an action keeps its own action
			if (newListBody.hasLists() && !checkChildNullAction(newListBody)) {
				continue;
			}

			checkChangeAction(originalAttributes, newListBody);
		}
	}

	/**
	 * This method compares the original ListBody and the one Changed/mapped now.If there are no changes we set the Action as null.
	 */
	private void checkChangeAction(Map<String, Object> orgList, ListBody newListBody) {

		// Only rows flagged "C" are affected. If mapping left their attributes equal to the
		// snapshot, the flag is cleared and the row is no longer submitted as a change.
		if (null != newListBody && "C".equals(newListBody.getActionFlag())) {
			Map<String, Object> updatedList = newListBody.getAttributes();

			if (orgList.equals(updatedList)) {
				//No Change in the Record 
				newListBody.setActionFlag(null);
			}
		}
	}

	/**
	 * Returns true when no child row in any list has an action flag. This includes the case where
	 * every child list is null or empty.
	 */
	private boolean checkChildNullAction(ListBody newListBody) {

		Iterator<String> listItr = newListBody.listIterator();
		while (listItr.hasNext()) {
			ItemList<ListBody> childLists = newListBody.getList(listItr.next());

			if (null == childLists) {
				continue;
			}
			List<ListBody> childListBodies = childLists.getListBodies();
			for (ListBody child : childListBodies) {

				String actionFlag = child.getActionFlag();
				if (actionFlag != null) {
					//Child Node has Action
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Overriding this method is how subclasses can inject a first pass of mapping over the list rows.
	 * 
	 * @param listMD - this is the same mapping passed later to visitServiceListElements
	 * @param each - the XML fragment for the current row element under consideration
	 * @param newListBody - the current body item list under consideration
	 * @param bodyField - the metadata for the above ListBody
	 */
	protected void visitFirstPassListElement(SchemaListMD listMD, Element each, ListBody newListBody,
			ListBodyField bodyField) {
	}

	/**
	 * Overriding this method is how subclasses can determine which rows get processed
	 * in the first pass; the remaining rows get processed in the second pass.
	 */
	protected List<Element> getFirstPassListElements(ListContext context, SchemaListMD listMD,
			String serviceListName, List<Element> list) {
		// The default is empty, so every row is handled in the second pass.
		return Collections.emptyList();
	}

	/**
	 * Hook called for each second pass row before its action is determined and its mappings are visited.
	 */
	protected void preVisitListElement(SchemaListMD listMD) {
	}

	/**
	 * Subclasses that override this without calling super lose the per-row population of stored
	 * XML fragments.
	 */
	protected void postVisitListElement(SchemaListMD listMD) {
		// Populate the stored XML fragments into the current target after each row.
		populateXMLStoredFragments();
	}

	/**
	 * By default every row is marked as an add.
	 */
	protected void determineListBodyAction(SchemaListMD listMD, ListBody newListBody, Element inputElement) {
		newListBody.prepareToAdd();
	}

	protected final SchemaInstanceListAction populateSpecifiedListAction(SchemaListMD listMD,
			ListBody newListBody, Element inputElement, String listElementAction) {
		// ADD, DELETE and UPDATE set the matching flag on the row. Any other action leaves the
		// row's flag as it was.
		SchemaInstanceListAction action = SchemaInstanceListAction.fromContext(listMD, listElementAction, inputElement);
		switch (action) {
		case ADD:
			newListBody.prepareToAdd();
			break;
		case DELETE:
			newListBody.prepareToDelete();
			break;
		case UPDATE:
			newListBody.prepareToChange();
			break;
		default:
			// any other action leaves the row unchanged
			break;
		}
		return action;
	}

	@Override
	public void visitSchema(SchemaMD schema) {
		// The walk runs first, then stored XML fragments go into the top-level target.
		// Provisionally added rows are cleaned up last, after every field has had the chance to
		// confirm them.
		super.visitSchema(schema);
		populateXMLStoredFragments();
		this.flatteningHelper.cleanupProvisionallyAddedRows();
	}

	private void populateXMLStoredFragments() {
		AbstractBody target = getTarget();
		getState().getStoredXMLFragmentState()
				.populateXMLStoredFragmentsInto(target);
	}

	/**
	 * Builds the row mapping chain that leads from the current context to the given mapping,
	 * outermost first. The loop stops at the first owner that is not a row mapping. A parent row
	 * mapping is added only when it is owned directly by the current context. For example, with
	 * target M owned by row P and P owned by the context, the result is [P, M]. If P has any other
	 * owner, the result is just [M].
	 */
	public static List<SchemaRowMapping> getPathFromCurrentMappingContextTo(MappingsOwner currentContext, SchemaRowMapping mapping) {
		List<SchemaRowMapping> mappings = new ArrayList<>();
		SchemaRowMapping aRowMapping = mapping;
		mappings.add(aRowMapping);
		while (true) {
			MappingsOwner mappingsOwner = aRowMapping.getOwningMappings().getMappingsOwner();
			if (!(mappingsOwner instanceof SchemaRowMapping)) {
				break;
			}
			aRowMapping = (SchemaRowMapping) mappingsOwner;
			if (currentContext != aRowMapping.getOwningMappings().getMappingsOwner()) {
				break;
			}
			mappings.add(aRowMapping);
		}
		Collections.reverse(mappings);
		return mappings;
	}

	@Override
	protected final XMLStorageManipulator getXMLStorageManipulator(String stringmappedServiceField, Element storage) {
		// A new manipulator is created on each call. It captures the current add and delete
		// status, the path components and the store empty elements setting in force at that
		// moment.
		XMLStorageManipulator manipulator = createNewXMLStorageManipulator();
		manipulator.initialize(getInput(), storage, isCurrentBodyBeingAdded(), isCurrentBodyBeingDeleted(),
				getSchemaPathComponent(), getInstancePathComponent(), this.storeEmptyElements);
		return manipulator;
	}

	/**
	 * By default the current body is treated as being added and never as being deleted.
	 */
	protected boolean isCurrentBodyBeingAdded() {
		return true;
	}

	protected boolean isCurrentBodyBeingDeleted() {
		return false;
	}

	protected abstract XMLStorageManipulator createNewXMLStorageManipulator();

	protected final boolean isForMaintenanceObject() {
		return isForMaintenanceObject;
	}

	// try to limit use of this
	protected FromXMLFlattenedHelper<B> getFlatteningHelper() {
		return this.flatteningHelper;
	}
}
