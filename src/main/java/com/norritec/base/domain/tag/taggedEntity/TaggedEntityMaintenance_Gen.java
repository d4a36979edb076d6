/*
 * Adapts the generic page-maintenance framework to tagged entities. STRUCTURE names the row and
 * header fields the page exchanges. Each framework callback is a final override that casts the
 * generic entity or DTO to the tagged-entity types and forwards to a typed hook. Every typed hook
 * here does nothing except copyEntityRoot, which delegates to the framework's privateCopyEntity,
 * so subclasses extend behaviour by overriding the typed hooks only.
 */
package com.norritec.base.domain.tag.taggedEntity;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class TaggedEntityMaintenance_Gen extends EntityPageMaintenance<TaggedEntity> {
	
	public interface DEFAULTS {
		
	}	
	
	public interface STRUCTURE {
		
		/**
		 * Row field constants for the full record, created once because interface fields are
		 * implicitly static and final.
		 */
		public StringRowField ENTITY_TAG = new StringRowField("ENTITY_TAG");
		
		public StringRowField KEYS = new StringRowField("KEYS");
		
		public StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");
		
		public LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>("OWNER_FLG");
		
		public StringRowField PK_VALUE1 = new StringRowField("PK_VALUE1");
		
		public StringRowField PK_VALUE2 = new StringRowField("PK_VALUE2");
		
		public StringRowField PK_VALUE3 = new StringRowField("PK_VALUE3");
		
		public StringRowField PK_VALUE4 = new StringRowField("PK_VALUE4");
		
		public StringRowField PK_VALUE5 = new StringRowField("PK_VALUE5");
		
		public StringRowField REFERENCE_NAME = new StringRowField("REFERENCE_NAME");
		
		public BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		
		/**
		 * A subset of the row fields that uses header field types but the same name strings as the
		 * matching row constants.
		 */
		public interface HEADER {
			
			public StringHeaderField ENTITY_TAG = new StringHeaderField("ENTITY_TAG");
			
			public LookupHeaderField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupHeaderField<>("OWNER_FLG");
			
			public StringHeaderField MAINT_OBJ_CD = new StringHeaderField("MAINT_OBJ_CD");
			
			public StringHeaderField KEYS = new StringHeaderField("KEYS");
			
		}
	}
		
	/**
	 * Final, so subclasses cannot skip the cast; a source entity that is not a TaggedEntity throws
	 * ClassCastException here instead of reaching the typed hook.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, ((TaggedEntity)sourceEntity));
	}
		
	/**
	 * Typed hook called after the root record is read into the target element; it is empty by
	 * default.
	 */
	protected void afterReadRoot(DataElement targetElement, TaggedEntity sourceTaggedEntity){
		
	}
	
	/**
	 * The change, add and delete callbacks below follow the same cast-and-forward pattern: the DTO
	 * is cast to TaggedEntity_DTO and the entity to TaggedEntity.
	 */
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, ((TaggedEntity_DTO)newDTO), ((TaggedEntity)originalEntity));
	}
		
	/**
	 * Receives the new DTO together with the entity as it was before the change; it is empty by
	 * default.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, TaggedEntity_DTO newDTO, TaggedEntity originalTaggedEntity){
		
	}
	
	@Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, ((TaggedEntity)targetEntity));
	}
		
	protected void afterChangeRoot(DataElement sourceElement, TaggedEntity targetTaggedEntity){
		
	}
	
	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, ((TaggedEntity_DTO)newDTO));
	}
		
	/**
	 * Empty hook that receives the DTO of a new record before it is added.
	 */
	protected void beforeAddRoot(DataElement sourceElement, TaggedEntity_DTO newDTO){
		
	}
	
	@Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, ((TaggedEntity)newEntity));
	}
		
	protected void afterAddRoot(DataElement sourceElement, TaggedEntity newTaggedEntity){
		
	}
	
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, ((TaggedEntity)targetEntity));
	}
		
	/**
	 * Empty hook that receives the entity about to be deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, TaggedEntity targetTaggedEntity){
		
	}
	
	/**
	 * Narrows newId to TaggedEntity_Id; an id of any other type fails the cast.
	 */
	@Override
	protected final TaggedEntity copyEntityRoot(TaggedEntity original, Map<String, Object> newIdFields,
			EntityId<? super TaggedEntity> newId, DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, ((TaggedEntity_Id)newId), childDefinition);
	}
		
	/**
	 * The default copy delegates to privateCopyEntity with the new id fields; override it to
	 * change how a copied tagged entity is built.
	 */
	protected TaggedEntity copyEntityRoot(TaggedEntity originalTaggedEntity, Map<String, Object> newIdFields,
			TaggedEntity_Id newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(originalTaggedEntity, newIdFields, newId, childDefinition);
	}
	
}
