/*
 * Copies unmasked XML-stored values from an original body back into a body that was masked. It
 * walks the schema and gives each mapped XML storage field an updater seeded with the original's
 * stored XML. Only XML storage and table-based lists take part: normal and flattened fields are
 * skipped, while direct field writes and service lists raise. While each list row is walked, the
 * unmaskedOriginalBody field is swapped to the matching original row, so lookups read the original
 * at the current level.
 */
package com.norritec.base.support.masking;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.schema.AbstractNonFieldMergingRequestToBodyMapper;
import com.norritec.base.support.schema.AbstractSchemaInstanceVisitor;
import com.norritec.base.support.schema.AbstractServiceBasedSchemaInfo;
import com.norritec.base.support.schema.AbstractServiceRelatedSchemaMapper;
import com.norritec.base.support.schema.AbstractToBodyMapper;
import com.norritec.base.support.schema.BodyAndMD;
import com.norritec.base.support.schema.ExistingListBodyFinder;
import com.norritec.base.support.schema.XMLStorageManipulator;
import com.norritec.base.support.schema.XMLStorageUnmaskingUpdater;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.schema.walkState.XMLStorageFragmentState;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.ListBodyField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

import org.dom4j.Element;

/**
 * Restores masked XML-stored fields of a service body from the unmasked original body.
 */
public final class ServiceBOXMLStoredFieldsUnmasker extends
		AbstractToBodyMapper<BodyAndMD, AbstractNonFieldMergingRequestToBodyMapper.ToBodyWalkingState> {

	private static final Logger logger = LoggerFactory.getLogger(ServiceBOXMLStoredFieldsUnmasker.class);
	/**
	 * Points at the whole original body except while a table-based list row is walked, when it
	 * holds that row's matching original row.
	 */
	private AbstractBody unmaskedOriginalBody;
	private boolean includePathInXMLStorage;

	private ServiceBOXMLStoredFieldsUnmasker(AbstractBody bodyToUnmask, AbstractBody unmaskedOriginalBody,
			AbstractBodyField serviceMD, boolean includePathInXMLStorage) {
		super(new AbstractNonFieldMergingRequestToBodyMapper.ToBodyWalkingState(null, bodyToUnmask, serviceMD,includePathInXMLStorage));
		this.unmaskedOriginalBody = unmaskedOriginalBody;
		this.includePathInXMLStorage = includePathInXMLStorage;
	}

	public static void unmask(PageBody bodyToUnmask, OriginalServicePageBodyGetter unmaskedOriginalBodyGetter,
			AbstractServiceBasedSchemaInfo schemaInfo) {
		SchemaMD schemaMD = schemaInfo.getSchemaMD();
		// The original body getter is called only after this check, so schemas without possible
		// masking never fetch it.
		if (!schemaMD.mightNeedXMLStoredMasking()) {
			return;
		}
		AbstractBody originalBody = unmaskedOriginalBodyGetter.getBody();
		ServiceBOXMLStoredFieldsUnmasker newMe = new ServiceBOXMLStoredFieldsUnmasker(bodyToUnmask, originalBody, schemaInfo.getServiceMD().getBody(),schemaInfo.shouldIncludePathInXMLStorage());
		newMe.visit(schemaMD);
	}

	@Override
	protected XMLStorageManipulator getXMLStorageManipulator(String mappedServiceField, Element targetElement) {
		// Reads the stored XML under the same service field name from the current original, which
		// is a list row during row walks, and parses it into the element set as the updater's
		// original.
		String xmlString = unmaskedOriginalBody.getString(mappedServiceField);
		Element inputElement = getState().getStoredXMLFragmentState().createStorageFromXMLString(mappedServiceField, xmlString);
		XMLStorageUnmaskingUpdater manipulator = new XMLStorageUnmaskingUpdater(true);
		manipulator.setOriginalElement(inputElement);
		manipulator.initialize(targetElement, targetElement, false, false, getSchemaPathComponent(),
				getInstancePathComponent(), false);
		return manipulator;
	}

	@Override
	public void visitSchema(SchemaMD schema) {
		// Storage fragments are loaded from the body before the walk and written back into it only
		// after every field has been visited, so each fragment is saved once with all its updates.
		getState().getStoredXMLFragmentState().populateXMLStorageFromExistingBody(schema, getTarget());
		
		super.visitSchema(schema);
		
		getState().getStoredXMLFragmentState().populateXMLStoredFragmentsInto(getTarget());
	}

	@Override
	public void setFieldValue(SchemaFieldMD field, String stringValue) {
		// Values reach the body only through XML storage manipulators here, so any direct field
		// write raises a logged exception.
		throw LoggedException.raised(logger, "Shouldn't get here?!");
	}

	@Override
	protected void visitFlattenedField(SchemaFieldMD field, SchemaRowMapping rowMapping) {
		//Masking currently doesn't update flattened field
	}

	@Override
	protected void visitNormalField(SchemaFieldMD field) {
		//Masking currently doesn't update normal fields.
	}

	@Override
	protected void visitTableBasedListElements(AbstractSchemaInstanceVisitor.ListContext context, SchemaListMD listMD) {
		// Rows of the body being unmasked are walked, each paired with the row of the same key in
		// the unmasked original body. When either body has no such list, nothing is done for this
		// list, and a row with no original row is left as it is.
		String serviceListName = getServiceListNameFromTableBasedList(listMD);
		ItemList<ListBody> list = getTarget().getList(serviceListName);
		ItemList<ListBody> originalList = unmaskedOriginalBody.getList(serviceListName);
		if (list == null || originalList == null) {
			return;
		}
		ListField listField = getServiceBodyField().getList(serviceListName);
		ListBodyField listBodyField = listField.getBody();
		for (Iterator<ListBody> iterator = list.iterator(); iterator.hasNext();) {
			ListBody each = iterator.next();
			AbstractBody originalRow = ExistingListBodyFinder.findExistingListBody(listField, each, originalList);
			if (originalRow == null) {
				continue;
			}
			// Both the original body and the walking state are saved before the row and restored
			// after it, so the next row and the rest of the schema walk see the outer body again.
			AbstractBody oldOriginalBody = unmaskedOriginalBody;
			unmaskedOriginalBody = originalRow;
			AbstractServiceRelatedSchemaMapper.SchemaFieldToServiceNameMapper schemaFieldToServiceNameMapper = new AbstractServiceRelatedSchemaMapper.SchemaFieldToServiceNameMapper();
			// Each row gets a fresh schema-field-to-service-name mapper and a list item state over
			// the row, so field lookups inside the row resolve against the list body definition.
			AbstractNonFieldMergingRequestToBodyMapper.ToBodyWalkingState oldState = pushState(AbstractNonFieldMergingRequestToBodyMapper.ToBodyWalkingState.getListItemState(null, each, listBodyField, schemaFieldToServiceNameMapper,includePathInXMLStorage));
			// The row's own storage fragments are loaded before walking its elements and written
			// back into the row afterwards, mirroring visitSchema at the body level.
			getState().getStoredXMLFragmentState().populateXMLStorageFromExistingBody(listMD, each);
			super.visitTableBasedListElements(context, listMD);
			getState().getStoredXMLFragmentState().populateXMLStoredFragmentsInto(each);
			restoreState(oldState);
			unmaskedOriginalBody = oldOriginalBody;
		}
	}

	@Override
	protected void visitServiceListElements(AbstractSchemaInstanceVisitor.ListContext context, SchemaListMD listMD) {
		// Only table-based lists are supported; a service list reaching this walk raises a logged
		// exception.
		throw LoggedException.raised(logger,"ServiceBOXMLStoredFieldsUnmasker.visitServiceListElements should not be called!!!");
	}

	@Override
	protected Class<? extends AbstractNonFieldMergingRequestToBodyMapper.ToBodyWalkingState> getStateClass() {
		return AbstractNonFieldMergingRequestToBodyMapper.ToBodyWalkingState.class;
	}

	@Override
	public boolean isInXMLStorage() {
		return true;
	}
}
