/*
 * Bridges the generic root hooks of EntityPageMaintenance to hooks typed for ObjectErasureSchedule
 * and its DTO. The framework calls the final overrides with generic entities, DTOs and ids; each
 * casts them and calls a same-named overload taking the specific types. Those typed overloads do
 * nothing by default, except the copy, which calls privateCopyEntity. A subclass customizes the
 * page by overriding only the typed overloads. STRUCTURE names the page's fields.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * This is the superclass for the ObjectErasureScheduleMaintenance PageMaintenanceService.
 */
abstract class ObjectErasureScheduleMaintenance_Gen
	extends
		EntityPageMaintenance<ObjectErasureSchedule> {

	/**
	 * ERASURE_SCHED_ID appears both as the header field and as a row field, the key column of the
	 * entity.
	 */
	public interface STRUCTURE {
		public interface HEADER {
			public static final StringHeaderField ERASURE_SCHED_ID = new StringHeaderField(
					"ERASURE_SCHED_ID");
		}

		public static final StringRowField ERASURE_SCHED_ID = new StringRowField(
				"ERASURE_SCHED_ID");

		public static final BigIntegerRowField VERSION = new BigIntegerRowField(
				"VERSION");
	}

	/**
	 * Empty, so the page declares no default values of its own.
	 */
	public interface DEFAULTS {}

	/**
	 * These final overrides cast the generic entity and DTO to the ObjectErasureSchedule types and
	 * forward to the typed hooks below. Subclasses can only customize the typed versions. A
	 * different entity type reaching here fails with ClassCastException.
	 */
	@Override
	protected final void afterReadRoot(final DataElement targetElement,
			final BusinessEntity sourceEntity) {
		// The cast gives the argument the static type ObjectErasureSchedule, so Java picks the
		// protected typed overload below instead of calling this final method again.
		afterReadRoot(targetElement, (ObjectErasureSchedule) sourceEntity);
	}

	@Override
	protected final void beforeChangeRoot(final DataElement sourceElement,
			final DataTransferObject newDTO, final BusinessEntity originalEntity) {
		// Both arguments are cast before the hook runs, so a DTO of another type fails here even
		// when the entity would pass.
		beforeChangeRoot(sourceElement, (ObjectErasureSchedule_DTO) newDTO,
				(ObjectErasureSchedule) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(final DataElement sourceElement,
			final BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (ObjectErasureSchedule) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(final DataElement sourceElement,
			final DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (ObjectErasureSchedule_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(final DataElement sourceElement,
			final BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (ObjectErasureSchedule) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(final DataElement sourceElement,
			final BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (ObjectErasureSchedule) targetEntity);
	}

	/**
	 * Casts the generic new id to ObjectErasureSchedule_Id before delegating. Any other id type fails
	 * the cast.
	 */
	@Override
	protected final ObjectErasureSchedule copyEntityRoot(
			final ObjectErasureSchedule original,
			final Map<String, Object> newIdFields,
			final EntityId<? super ObjectErasureSchedule> newId,
			final DataElementDefinition childDefinition) {
		// As with the hooks, the cast id selects the typed overload rather than this method.
		return copyEntityRoot(original, newIdFields,
				(ObjectErasureSchedule_Id) newId, childDefinition);
	}

	/**
	 * Without an override, reading, changing, adding and deleting behave exactly as in
	 * EntityPageMaintenance, because this hook and the four after it are empty.
	 */
	protected void afterReadRoot(final DataElement targetElement,
			final ObjectErasureSchedule sourceObjectErasureSchedule) {}

	protected void beforeChangeRoot(final DataElement sourceElement,
			final ObjectErasureSchedule_DTO newDTO,
			final ObjectErasureSchedule originalObjectErasureSchedule) {}

	protected void afterChangeRoot(final DataElement sourceElement,
			final ObjectErasureSchedule targetObjectErasureSchedule) {}

	protected void beforeAddRoot(final DataElement sourceElement,
			final ObjectErasureSchedule_DTO newDTO) {}

	protected void afterAddRoot(final DataElement sourceElement,
			final ObjectErasureSchedule newObjectErasureSchedule) {}

	protected void aboutToDeleteRoot(final DataElement sourceElement,
			final ObjectErasureSchedule targetObjectErasureSchedule) {}

		/**
		 * Unlike the other typed hooks this one has a working default. An override that never
		 * calls privateCopyEntity takes over the whole copy.
		 */
		protected ObjectErasureSchedule copyEntityRoot(
				final ObjectErasureSchedule originalObjectErasureSchedule,
				final Map<String, Object> newIdFields,
				final ObjectErasureSchedule_Id newId,
				final DataElementDefinition childDefinition) {
			// Passes all four arguments on unchanged and returns the entity that privateCopyEntity
			// builds.
			return privateCopyEntity(
					originalObjectErasureSchedule, newIdFields, newId,
					childDefinition);
		}

}
