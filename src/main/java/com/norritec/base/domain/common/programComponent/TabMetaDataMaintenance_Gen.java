package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Generated abstract base class for TabMetaDataMaintenance services.
 */
abstract class TabMetaDataMaintenance_Gen extends
	EntityPageMaintenance<TabMetaData> {

	/**
	 * No default values are declared for this service.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Field names of the service structure. PROG_COM_ID and TAB_NAME appear both under HEADER and
	 * among the row fields.
	 */
	public static interface STRUCTURE {

		public static interface HEADER {
			public static final StringHeaderField PROG_COM_ID =
				new StringHeaderField("PROG_COM_ID");

			public static final StringHeaderField TAB_NAME =
				new StringHeaderField("TAB_NAME");
		}

		public static final StringRowField LABEL_FLD_NAME = new StringRowField(
			"LABEL_FLD_NAME");

		public static final StringRowField NAVIGATION_KEY = new StringRowField(
			"NAVIGATION_KEY");

		public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG =
			new LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup>(
				"OWNER_FLG");

		public static final StringRowField PROG_COM_ID = new StringRowField(
			"PROG_COM_ID");

		public static final StringRowField SCRIPT = new StringRowField("SCRIPT");

		public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField(
			"SEQ_NUM");

		public static final StringRowField TAB_NAME = new StringRowField(
			"TAB_NAME");

		public static final StringRowField URL = new StringRowField("URL");

		public static final BigIntegerRowField VERSION = new BigIntegerRowField(
			"VERSION");
	}

	/**
	 * Each final bridge narrows the framework's generic arguments to the TabMetaData types and
	 * forwards to the overridable hook of the same name. An argument of another type fails the
	 * cast with ClassCastException.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement,
		BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (TabMetaData) sourceEntity);
	}

	@Override
	protected final void beforeChangeRoot(DataElement sourceElement,
		DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (TabMetaData_DTO) newDTO,
			(TabMetaData) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (TabMetaData) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(DataElement sourceElement,
		DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (TabMetaData_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(DataElement sourceElement,
		BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (TabMetaData) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement,
		BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (TabMetaData) targetEntity);
	}

	/**
	 * newId is cast to TabMetaData_Id before the typed copy hook runs.
	 */
	@Override
	protected final TabMetaData copyEntityRoot(TabMetaData original,
		Map<String, Object> newIdFields, EntityId<? super TabMetaData> newId,
		DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (TabMetaData_Id) newId,
			childDefinition);
	}

	/**
	 * Override this method for additional operations after the Root entity has
	 * been read. That is, after a read request on TabMetaDataMaintenance.
	 */
	protected void afterReadRoot(DataElement targetElement,
		TabMetaData sourceTabMetaData) {
	}

	/**
	 * Override this method for additional operations before an update, given
	 * the new DTO and the original Root entity.
	 */
	protected void beforeChangeRoot(DataElement sourceElement,
		TabMetaData_DTO newDTO, TabMetaData originalTabMetaData) {
	}

	/**
	 * Override this method for additional operations after an update.
	 */
	protected void afterChangeRoot(DataElement sourceElement,
		TabMetaData targetTabMetaData) {
	}

	/**
	 * Override this method for additional operations before an add.
	 */
	protected void beforeAddRoot(DataElement sourceElement,
		TabMetaData_DTO newDTO) {
	}

	/**
	 * Override this method for additional operations after an add.
	 */
	protected void afterAddRoot(DataElement sourceElement,
		TabMetaData newTabMetaData) {
	}

	/**
	 * Override this method for additional operations before a delete.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement,
		TabMetaData targetTabMetaData) {
	}

	/**
	 * Override this method to customize copying of the Root entity.
	 */
	protected TabMetaData copyEntityRoot(TabMetaData originalTabMetaData,
		Map<String, Object> newIdFields, TabMetaData_Id newId,
		DataElementDefinition childDefinition) {
		// Unless overridden, the copy defers to privateCopyEntity with the same arguments.
		return privateCopyEntity(originalTabMetaData, newIdFields, newId,
			childDefinition);
	}
}
