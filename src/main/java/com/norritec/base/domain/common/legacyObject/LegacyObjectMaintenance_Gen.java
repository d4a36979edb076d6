/*
 * Adapts the generic entity page-maintenance base to legacy objects. Each final override casts the
 * untyped element, DTO and entity arguments to the legacy-object types and forwards them to a
 * same-named typed overload. The typed overloads are empty hooks a subclass may override, except
 * copyEntityRoot, which by default copies through privateCopyEntity. STRUCTURE names the row
 * fields the page exchanges, one per column in LegacyObject.EntityProperties plus the id and
 * version; HEADER names the key field.
 */
package com.norritec.base.domain.common.legacyObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.LegacyObjCategoryLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class LegacyObjectMaintenance_Gen extends EntityPageMaintenance<LegacyObject> {

	public interface DEFAULTS {}

	/**
	 * Field names repeat the column names used in LegacyObject's property metadata, so the two
	 * must be kept in step when a column is renamed.
	 */
	public interface STRUCTURE {
		public static final StringRowField CHANGE_REF_NAME = new StringRowField("CHANGE_REF_NAME");

		public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

		public static final LookupRowField<LegacyObjCategoryLookup, LegacyObjCategoryLookup> LGCY_CAT_FLG = new LookupRowField(
		        "LGCY_CAT_FLG");

		public static final StringRowField LGCY_OBJ_ID = new StringRowField("LGCY_OBJ_ID");

		public static final StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");

		public static final LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField(
		        "OWNER_FLG");

		public static final StringRowField PK_VAL1 = new StringRowField("PK_VAL1");

		public static final StringRowField PK_VAL2 = new StringRowField("PK_VAL2");

		public static final StringRowField PK_VAL3 = new StringRowField("PK_VAL3");

		public static final StringRowField PK_VAL4 = new StringRowField("PK_VAL4");

		public static final StringRowField PK_VAL5 = new StringRowField("PK_VAL5");

		public static final StringRowField RELEASE_VER = new StringRowField("RELEASE_VER");

		/**
		 * VERSION is read through a BigIntegerRowField, while the DTO and POJO hold the version as
		 * a long.
		 */
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

		public static interface HEADER {
			/**
			 * Same name as LegacyObject_Id.getFieldName, so the header key and the row key share
			 * one name.
			 */
			public static final StringHeaderField LGCY_OBJ_ID = new StringHeaderField("LGCY_OBJ_ID");
		}
	}

	/**
	 * Because these dispatchers are final, a subclass can customize behavior only through the
	 * typed overloads below. Each cast throws ClassCastException if the base class passes an
	 * object of another type.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (LegacyObject) sourceEntity);
	}

	@Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
	        BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (LegacyObject_DTO) newDTO, (LegacyObject) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (LegacyObject) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (LegacyObject_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (LegacyObject) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (LegacyObject) targetEntity);
	}

	/**
	 * Narrows the generic EntityId to LegacyObject_Id before delegating; an id of any other type
	 * fails the cast.
	 */
	@Override
	protected final LegacyObject copyEntityRoot(LegacyObject original, Map<String, Object> newIdFields,
	        EntityId<? super LegacyObject> newId, DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (LegacyObject_Id) newId, childDefinition);
	}

	/**
	 * Empty by default, so reading, adding, changing and deleting do nothing extra unless a
	 * subclass overrides the matching hook.
	 */
	protected void afterReadRoot(DataElement targetElement, LegacyObject sourceLegacyObject) {}

	protected void beforeChangeRoot(DataElement sourceElement, LegacyObject_DTO newDTO,
	        LegacyObject originalLegacyObject) {}

	protected void afterChangeRoot(DataElement sourceElement, LegacyObject targetLegacyObject) {}

	protected void beforeAddRoot(DataElement sourceElement, LegacyObject_DTO newDTO) {}

	protected void afterAddRoot(DataElement sourceElement, LegacyObject newLegacyObject) {}

	protected void aboutToDeleteRoot(DataElement sourceElement, LegacyObject targetLegacyObject) {}

	/**
	 * The default copy delegates to the base's privateCopyEntity with the already-cast id; an
	 * override that does not call super skips that copy.
	 */
	protected LegacyObject copyEntityRoot(LegacyObject originalLegacyObject, Map<String, Object> newIdFields,
	        LegacyObject_Id newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(originalLegacyObject, newIdFields, newId, childDefinition);
	}
}
