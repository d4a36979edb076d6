package com.norritec.base.support.encryption;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.masking.OriginalServicePageBodyGetter;
import com.norritec.base.support.schema.AbstractSchemaInstanceVisitor;
import com.norritec.base.support.schema.AbstractServiceBasedSchemaInfo;
import com.norritec.base.support.schema.AbstractServiceRelatedSchemaMapper;
import com.norritec.base.support.schema.AbstractToBodyMapper;
import com.norritec.base.support.schema.BodyAndMD;
import com.norritec.base.support.schema.ExistingListBodyFinder;
import com.norritec.base.support.schema.IXMLVisitor;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Element;

/**
 * This class is capable of encrypting the data from the service BO's XML stored
 * table based list fields and stored flattened fields, based on the metadata for the table the data comes from.
 * @see ServiceBOXMLStoredFieldsUnmasker
 */
public final class ServiceBOXMLStoredFieldsEncrypter extends AbstractToBodyMapper<BodyAndMD, EncryptingToBodyState>
{
	private static final Logger logger = LoggerFactory.getLogger(ServiceBOXMLStoredFieldsEncrypter.class);
	private AbstractBody originalBody; // unencrypted, but original body
	private boolean encryptedAny = false;
	boolean includePathInXMLStorage;

	private ServiceBOXMLStoredFieldsEncrypter(AbstractBody bodyToEncrypt, AbstractBody originalBody,
			AbstractBodyField serviceMD, boolean includePathInXMLStorage) {
		super(new EncryptingToBodyState(bodyToEncrypt, originalBody, serviceMD, includePathInXMLStorage));
		this.originalBody = originalBody;
		this.includePathInXMLStorage = includePathInXMLStorage;
	}
	/**
	 * This method will encrypt the stored XML fields of the service BO based on the schema info passed in.
	 * @param bodyToEncrypt the body to encrypt which should end up having encrypted maskable fields, and the encrypted stored XML Table based lists fields
	 * and flattened fields.
	 * @param originalBodyGetter an instance used to get the original body without masked fields in the XML Storage. This may be null, if
	 * the maskable fields are absent from XML storage in the body to encrypt
	 * @param schemaInfo The schema info used to explain the mapping of fields to the blob/clob storage in the service bo body.
	 * @return a boolean indicating if any changes were made. 
	 */
	public static boolean encrypt(PageBody bodyToEncrypt, OriginalServicePageBodyGetter originalBodyGetter,
			AbstractServiceBasedSchemaInfo schemaInfo) {
		SchemaMD schemaMD = schemaInfo.getSchemaMD();
		// Returns before the original body getter is used, reporting that nothing changed.
		if (!schemaMD.mightNeedXMLStoredEncrypting()) {
			return false;
		}
		// A null getter leaves the original body null, so table-based rows are then matched
		// against no existing list.
		AbstractBody originalBody = originalBodyGetter == null ? null : originalBodyGetter.getBody();
		ServiceBOXMLStoredFieldsEncrypter newMe = new ServiceBOXMLStoredFieldsEncrypter(bodyToEncrypt, originalBody,
				schemaInfo.getServiceMD().getBody(), schemaInfo.shouldIncludePathInXMLStorage());
		newMe.visit(schemaMD);
		// The result is true if any changed(true) call arrived during the walk.
		return newMe.encryptedAny;
	}

	@Override
	protected IXMLVisitor getXMLStorageManipulator(String mappedServiceField, Element targetStorage) {
		// Each mapped storage field gets a fresh updater that reports back through changed(),
		// paired with the same field's fragment taken from the original body.
		XMLStorageEncryptionUpdater manipulator = new XMLStorageEncryptionUpdater(this);
		Element existingStorage = getState().getExistingStoredXMLFragmentState().getOrCreateXMLStorage(
				mappedServiceField);
		manipulator.initialize(targetStorage, existingStorage, getSchemaPathComponent(), getInstancePathComponent());
		return manipulator;
	}

	@Override
	public void visitSchema(SchemaMD schema) {
		// Both fragment states must be filled before the walk, because the updaters read them; the
		// write-back must come after it so their changes reach the target.
		getState().getExistingStoredXMLFragmentState().populateXMLStorageFromExistingBody(schema, originalBody);
		getState().getStoredXMLFragmentState().populateXMLStorageFromExistingBody(schema, getTarget());
		super.visitSchema(schema);
		getState().getStoredXMLFragmentState().populateXMLStoredFragmentsInto(getTarget());
	}

	@Override
	public void setFieldValue(SchemaFieldMD field, String stringValue) {
		// This visitor only rewrites XML storage through updaters, so a direct field set is
		// treated as an error.
		throw (LoggedException.raised(logger, "Shouldn't get here?!"));
	}

	@Override
	protected void visitFlattenedField(SchemaFieldMD field, SchemaRowMapping rowMapping) {

	}

	@Override
	protected void visitNormalField(SchemaFieldMD field) {
		// nothing to do here
	}

	@Override
	protected void visitTableBasedListElements(AbstractSchemaInstanceVisitor.ListContext context, SchemaListMD listMD) {
		AbstractBody target = getState().getTarget();
		// Without a target body there is nothing to encrypt.
		if (target == null) {
			return;
		}
		String serviceListName = getServiceListNameFromTableBasedList(listMD);
		ItemList<ListBody> list = target.getList(serviceListName);
		// Returns before any state is pushed, so no restore is needed on this path.
		if ((list == null) || (list.size() == 0)) {
			return;
		}
		ItemList<ListBody> existingList = originalBody == null ? null : originalBody
				.getList(serviceListName);
		// Every row pushes its own state; putting back this saved state once after the loop undoes
		// them all.
		EncryptingToBodyState originalState = getState();
		AbstractBodyField bodyField = originalState.getServiceBodyField();
		ListField listField = bodyField.getList(serviceListName);
		for (ListBody each : list) {
			context.startProcessingRow();
			// May yield null when the row has no match in the original list or there is no
			// original body.
			ListBody existingListBody = (ListBody) ExistingListBodyFinder.findExistingListBody(listField, each,
					existingList);
			EncryptingToBodyState state = getState();
			pushState(EncryptingToBodyState.getListItemState(each, existingListBody, listField.getBody(),
					new AbstractServiceRelatedSchemaMapper.SchemaFieldToServiceNameMapper(listMD, listField.getBody()),
					includePathInXMLStorage));
			// Same order as visitSchema, per row: load existing and current fragments, walk, then
			// write the fragments back into the row.
			getState().getExistingStoredXMLFragmentState().populateXMLStorageFromExistingBody(listMD,
					existingListBody);
			getState().getStoredXMLFragmentState().populateXMLStorageFromExistingBody(listMD, each);
			super.visitTableBasedListElements(context, listMD);
			getState().getStoredXMLFragmentState().populateXMLStoredFragmentsInto(each);
		}
		restoreState(originalState);
	}

	@Override
	public final void visitNormalGroup(SchemaGroupMD group) {
		// The group's state applies only while its children are visited.
		EncryptingToBodyState originalState = pushState(getState().getGroupState(group));
		super.visitNormalGroup(group);
		restoreState(originalState);
	}

	@Override
	protected void visitServiceListElements(AbstractSchemaInstanceVisitor.ListContext context, SchemaListMD listMD) {
		// Service-based lists are not expected in this walk; reaching here is an error.
		throw (LoggedException.raised(logger,
				"ServiceBOXMLStoredFieldsUnmasker.visitServiceListElements should not be called!!!"));
	}

	@Override
	protected Class<? extends EncryptingToBodyState> getStateClass() {
		return (EncryptingToBodyState.class);
	}

	public void changed(boolean wasChanged) {
		// Sticky: once true it stays true for the rest of the walk.
		encryptedAny = encryptedAny || wasChanged;
	}

	@Override
	public boolean isInXMLStorage() {
		// Every field this visitor sees is handled as XML-stored.
		return true;
	}
}
