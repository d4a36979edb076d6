/*
 * Typed layer over the generic page maintenance for geographic types. The final overrides receive
 * generic entities and DTOs, cast them to the geographic type classes and call same-named hooks,
 * which are empty here so a subclass overrides only what it needs. STRUCTURE lists the row and
 * header field constants of the page's data element, and copying an entity is routed through an
 * overridable typed method to privateCopyEntity.
 */
package com.norritec.base.domain.common.geographicType;

import java.util.Map;

abstract class GeographicTypeMaintenance_Gen extends com.norritec.base.support.pagemaintenance.EntityPageMaintenance<GeographicType>
{
	/**
	 * Each final bridge casts without a check, so an entity or DTO of another type raises
	 * ClassCastException before any hook runs.
	 */
	protected final void afterReadRoot(com.norritec.base.api.service.DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity){
		afterReadRoot(targetElement, (GeographicType) sourceEntity);
	}
	protected final void beforeChangeRoot(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO, com.norritec.base.api.BusinessEntity originalEntity){
		beforeChangeRoot(sourceElement, (GeographicType_DTO)newDTO, (GeographicType) originalEntity);
	}
	protected final void afterChangeRoot(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity){
		afterChangeRoot(sourceElement, (GeographicType) targetEntity);
	}
	protected final void beforeAddRoot(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.DataTransferObject newDTO){
		beforeAddRoot(sourceElement, (GeographicType_DTO)newDTO);
	}
	protected final void afterAddRoot(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity newEntity){
		afterAddRoot(sourceElement, (GeographicType) newEntity);
	}
	protected final void aboutToDeleteRoot(com.norritec.base.api.service.DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity){
		aboutToDeleteRoot(sourceElement, (GeographicType) targetEntity);
	}
	
	/**
	 * Field names of the page data: description, code, format algorithm code and version, with the
	 * code also available as a header field.
	 */
	public static interface STRUCTURE {
		public static final com.norritec.base.support.service.constants.StringRowField DESCR = new com.norritec.base.support.service.constants.StringRowField("DESCR");
		public static final com.norritec.base.support.service.constants.StringRowField GEO_TYPE_CD = new com.norritec.base.support.service.constants.StringRowField("GEO_TYPE_CD");
		public static final com.norritec.base.support.service.constants.StringRowField GEO_VAL_FMT_ALG_CD = new com.norritec.base.support.service.constants.StringRowField("GEO_VAL_FMT_ALG_CD");
		public static final com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");
		public static interface HEADER {
			public static final com.norritec.base.support.service.constants.StringHeaderField GEO_TYPE_CD = new com.norritec.base.support.service.constants.StringHeaderField("GEO_TYPE_CD");
		}
	}
	
	/**
	 * No default values are defined for this page.
	 */
	public static interface DEFAULTS {
	}
	
	/**
	 * Empty hook; override to adjust the element after the root entity is read.
	 */
	protected void afterReadRoot(com.norritec.base.api.service.DataElement targetElement, GeographicType sourceGeographicType) {
	}
	
	protected void beforeChangeRoot(com.norritec.base.api.service.DataElement sourceElement, GeographicType_DTO newDTO, GeographicType originalGeographicType) {
	}
	
	protected void afterChangeRoot(com.norritec.base.api.service.DataElement sourceElement, GeographicType targetGeographicType) {
	}
	
	protected void beforeAddRoot(com.norritec.base.api.service.DataElement sourceElement, GeographicType_DTO newDTO) {
	}
	
	protected void afterAddRoot(com.norritec.base.api.service.DataElement sourceElement, GeographicType newGeographicType) {
	}
	
	protected void aboutToDeleteRoot(com.norritec.base.api.service.DataElement sourceElement, GeographicType targetGeographicType) {
	}
	
	/**
	 * Casts the generic id to GeographicType_Id and forwards to the overridable typed copy method.
	 */
	protected final GeographicType copyEntityRoot(GeographicType originalGeographicType, Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<? super GeographicType> newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return copyEntityRoot(originalGeographicType, newIdFields, (GeographicType_Id)newId, childDefinition);
	}
	
	/**
	 * Override to change how the root is copied; by default the new id and id fields go to
	 * privateCopyEntity.
	 */
	protected GeographicType copyEntityRoot(GeographicType originalGeographicType, Map<String, Object> newIdFields, GeographicType_Id newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return this.privateCopyEntity(originalGeographicType, newIdFields, newId, childDefinition);
	}
}
