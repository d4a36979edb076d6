/*
 * Gives the etlMappingControl page maintenance its field keys and typed hooks. Each final override
 * inherited from EntityPageMaintenance casts the generic entity or DTO to the EtlMappingControl
 * types and passes it to a protected overload of the same name. Those overloads do nothing here,
 * so a subclass changes behaviour by overriding them rather than the generic ones. Copying is the
 * exception: the typed copyEntityRoot delegates to privateCopyEntity unless a subclass overrides
 * it.
 */
package com.norritec.base.domain.etlMappingControl;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * This is the superclass for the EtlMappingControlMaintenance PageMaintenanceService.
 */
abstract class EtlMappingControlMaintenance_Gen
	extends
		EntityPageMaintenance<EtlMappingControl> {

	/**
	 * Keys for the data element: HEADER holds the target table and column, and the row fields
	 * cover every other column, including a second TARGET_TBL and TARGET_COL.
	 */
	public interface STRUCTURE {
		public interface HEADER {
			public static final StringHeaderField TARGET_TBL = new StringHeaderField(
					"TARGET_TBL");

			public static final StringHeaderField TARGET_COL = new StringHeaderField(
					"TARGET_COL");
		}

		public static final StringRowField BO_DATA_AREA = new StringRowField(
				"BO_DATA_AREA");

		/**
		 * No entity property has this name; the entity's link to a business object is
		 * businessObjectId.
		 */
		public static final StringRowField BUS_OBJ_CD = new StringRowField(
				"BUS_OBJ_CD");

		public static final LookupRowField<CharacteristicEntityLookup, CharacteristicEntityLookup> CHAR_ENTITY_FLG =

		new LookupRowField<CharacteristicEntityLookup, CharacteristicEntityLookup>(
				"CHAR_ENTITY_FLG");

		public static final StringRowField CHAR_SEQ_NUM = new StringRowField(
				"CHAR_SEQ_NUM");

		public static final StringRowField CHAR_TYPE_CD = new StringRowField(
				"CHAR_TYPE_CD");

		public static final DateTimeRowField CRE_DTTM = new DateTimeRowField(
				"CRE_DTTM");

		public static final StringRowField ETL_MAP_STAT_FLG = new StringRowField(
				"ETL_MAP_STAT_FLG");

		public static final StringRowField F1_BI_TYPE_FLD = new StringRowField(
				"F1_BI_TYPE_FLD");

		public static final StringRowField F1_BI_TYPE_VALUE = new StringRowField(
				"F1_BI_TYPE_VALUE");

		public static final StringRowField SRC_CHAR_TBL = new StringRowField(
				"SRC_CHAR_TBL");

		public static final StringRowField SRC_CHAR_TBL_COL = new StringRowField(
				"SRC_CHAR_TBL_COL");

		public static final StringRowField TARGET_COL = new StringRowField(
				"TARGET_COL");

		public static final StringRowField TARGET_TBL = new StringRowField(
				"TARGET_TBL");

		public static final BigIntegerRowField VERSION = new BigIntegerRowField(
				"VERSION");

	}

	public interface DEFAULTS {}

	/**
	 * Being final, the generic signature cannot be overridden; if an entity of any other type
	 * arrived, the cast would throw ClassCastException.
	 */
	@Override
	protected final void afterReadRoot(final DataElement targetElement,
			final BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (EtlMappingControl) sourceEntity);
	}

	/**
	 * Passes the incoming values as the typed DTO, together with the original entity.
	 */
	@Override
	protected final void beforeChangeRoot(final DataElement sourceElement,
			final DataTransferObject newDTO, final BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (EtlMappingControl_DTO) newDTO,
				(EtlMappingControl) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(final DataElement sourceElement,
			final BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (EtlMappingControl) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(final DataElement sourceElement,
			final DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (EtlMappingControl_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(final DataElement sourceElement,
			final BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (EtlMappingControl) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(final DataElement sourceElement,
			final BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (EtlMappingControl) targetEntity);
	}

	/**
	 * Narrows the generic new id to EtlMappingControl_Id before delegating; an id of any other
	 * type would fail the cast.
	 */
	@Override
	protected final EtlMappingControl copyEntityRoot(
			final EtlMappingControl original,
			final Map<String, Object> newIdFields,
			final EntityId<? super EtlMappingControl> newId,
			final DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields,
				(EtlMappingControl_Id) newId, childDefinition);
	}

	/**
	 * An empty hook that runs after the entity is read into the element; override it to adjust the
	 * element.
	 */
	protected void afterReadRoot(final DataElement targetElement,
			final EtlMappingControl sourceEtlMappingControl) {}

	/**
	 * An empty hook that sees both the new DTO and the original entity before a change is applied.
	 */
	protected void beforeChangeRoot(final DataElement sourceElement,
			final EtlMappingControl_DTO newDTO,
			final EtlMappingControl originalEtlMappingControl) {}

	protected void afterChangeRoot(final DataElement sourceElement,
			final EtlMappingControl targetEtlMappingControl) {}

	protected void beforeAddRoot(final DataElement sourceElement,
			final EtlMappingControl_DTO newDTO) {}

	protected void afterAddRoot(final DataElement sourceElement,
			final EtlMappingControl newEtlMappingControl) {}

	/**
	 * An empty hook that runs before the entity is deleted.
	 */
	protected void aboutToDeleteRoot(final DataElement sourceElement,
			final EtlMappingControl targetEtlMappingControl) {}

		/**
		 * The default copy goes straight to privateCopyEntity with the narrowed id; override it to
		 * change how a copy is made.
		 */
		protected EtlMappingControl copyEntityRoot(
				final EtlMappingControl originalEtlMappingControl,
				final Map<String, Object> newIdFields,
				final EtlMappingControl_Id newId,
				final DataElementDefinition childDefinition) {
			return privateCopyEntity(
					originalEtlMappingControl, newIdFields, newId,
					childDefinition);
		}

}
