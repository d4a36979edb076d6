/*
 * Adapts the generic entity page maintenance to cube types. Each final hook gets untyped entities,
 * DTOs and ids from the framework, casts them to CubeType, CubeType_DTO or CubeType_Id, and passes
 * them to a typed overload of the same name. Every typed overload does nothing except
 * copyEntityRoot, which delegates to privateCopyEntity. Subclasses add behaviour around reading,
 * changing, adding, deleting and copying the root entity by overriding the typed overloads.
 * STRUCTURE names the page's row fields and its header key field.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.shared.environ.DataElementDefinition;

abstract class CubeTypeMaintenance_Gen extends com.norritec.base.support.pagemaintenance.EntityPageMaintenance<CubeType> {

	public interface DEFAULTS {
	}

	/**
	 * Each constant names one data element by string. CUBE_TYPE_CD appears both as a row field
	 * and, in HEADER, as a header field.
	 */
	public interface STRUCTURE {
		public static com.norritec.base.support.service.constants.XmlTypeRowField BO_XML_DATA_AREA = new com.norritec.base.support.service.constants.XmlTypeRowField("BO_XML_DATA_AREA");
		public static com.norritec.base.support.service.constants.StringRowField BUS_OBJ_CD = new com.norritec.base.support.service.constants.StringRowField("BUS_OBJ_CD");
		public static com.norritec.base.support.service.constants.StringRowField BUS_SVC_CD = new com.norritec.base.support.service.constants.StringRowField("BUS_SVC_CD");
		public static com.norritec.base.support.service.constants.StringRowField CUBE_TYPE_CD = new com.norritec.base.support.service.constants.StringRowField("CUBE_TYPE_CD");
		public static com.norritec.base.support.service.constants.StringRowField CV_BUS_OBJ_CD = new com.norritec.base.support.service.constants.StringRowField("CV_BUS_OBJ_CD");
		public static com.norritec.base.support.service.constants.StringRowField DESCR100 = new com.norritec.base.support.service.constants.StringRowField("DESCR100");
		public static com.norritec.base.support.service.constants.StringRowField DESCRLONG = new com.norritec.base.support.service.constants.StringRowField("DESCRLONG");
		public static com.norritec.base.support.service.constants.StringRowField FK_REF_CD = new com.norritec.base.support.service.constants.StringRowField("FK_REF_CD");
		/**
		 * VERSION is the only numeric field. The two XML fields pair with the entity's document
		 * properties.
		 */
		public static com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");
		public static com.norritec.base.support.service.constants.XmlTypeRowField VIEW_DATA = new com.norritec.base.support.service.constants.XmlTypeRowField("VIEW_DATA");
		public static com.norritec.base.support.service.constants.StringRowField ZONE_CD = new com.norritec.base.support.service.constants.StringRowField("ZONE_CD");

		public static interface HEADER {
			public static com.norritec.base.support.service.constants.StringHeaderField CUBE_TYPE_CD = new com.norritec.base.support.service.constants.StringHeaderField("CUBE_TYPE_CD");
		}
	}

	/**
	 * These untyped hooks are final and cannot be overridden. A wrong runtime type passed in shows
	 * up as a ClassCastException at the cast.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (CubeType) sourceEntity);
	}

	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (CubeType_DTO) newDTO, (CubeType) originalEntity);
	}

	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (CubeType) targetEntity);
	}

	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (CubeType_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (CubeType) newEntity);
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (CubeType) targetEntity);
	}

	/**
	 * The id is cast as well, so newId must be a CubeType_Id at runtime.
	 */
	protected final CubeType copyEntityRoot(CubeType original, java.util.Map<String, Object> newIdFields, EntityId<? super CubeType> newId, DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (CubeType_Id) newId, childDefinition);
	}

	/**
	 * Does nothing by default. Overrides receive the outgoing element together with the cube type
	 * it was read from.
	 */
	protected void afterReadRoot(DataElement targetElement, CubeType sourceCubeType) {
	}

	/**
	 * Gets both the new DTO and the original entity, so an override can compare them before the
	 * change.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, CubeType_DTO newDTO, CubeType originalCubeType) {
	}

	protected void afterChangeRoot(DataElement sourceElement, CubeType targetCubeType) {
	}

	/**
	 * There is no original entity when adding, so only the element and DTO are passed.
	 */
	protected void beforeAddRoot(DataElement sourceElement, CubeType_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement, CubeType newCubeType) {
	}

	protected void aboutToDeleteRoot(DataElement sourceElement, CubeType targetCubeType) {
	}

	/**
	 * Unlike the other typed hooks, this default does real work by delegating to
	 * privateCopyEntity. An override that does not call super replaces the copy entirely.
	 */
	protected CubeType copyEntityRoot(CubeType originalCubeType, java.util.Map<String, Object> newIdFields, CubeType_Id newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(originalCubeType, newIdFields, newId, childDefinition);
	}
}
