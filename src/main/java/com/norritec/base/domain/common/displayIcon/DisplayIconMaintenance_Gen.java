package com.norritec.base.domain.common.displayIcon;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IconTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Base page maintenance for display icons. Passes the generic callbacks on to
 * typed hooks that subclasses can override.
 */
abstract class DisplayIconMaintenance_Gen extends EntityPageMaintenance<DisplayIcon> {
	
	/**
	 * The generic callbacks are final and only cast and pass on, so subclasses override the typed
	 * hooks instead. A non-DisplayIcon entity fails with ClassCastException.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, ((DisplayIcon) sourceEntity));
	}
	
	/**
	 * This method is called from the afterReadRoot method.
	 * Override it to perform additional setup after the entity is read.
	 */
	protected void afterReadRoot(DataElement targetElement, DisplayIcon sourceDisplayIcon) {
	}
	
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
		// The DTO is cast once, and the typed hook gets the same object, so changes it makes reach
		// the caller.
		DisplayIcon_DTO workingDTO = ((DisplayIcon_DTO) newDTO);
		beforeChangeRoot(sourceElement, workingDTO, ((DisplayIcon) originalEntity));
	}
	
	/**
	 * This method is called from the beforeChangeRoot method.
	 * Override it to perform additional setup before the entity is changed.
	 */
	protected void beforeChangeRoot(DataElement sourceElement, DisplayIcon_DTO newDTO, DisplayIcon originalDisplayIcon) {
	}
	
	@Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, ((DisplayIcon) targetEntity));
	}
	
	/**
	 * This method is called from the afterChangeRoot method.
	 * Override it to perform additional setup after the entity is changed.
	 */
	protected void afterChangeRoot(DataElement sourceElement, DisplayIcon targetDisplayIcon) {
	}
	
	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		DisplayIcon_DTO workingDTO = ((DisplayIcon_DTO) newDTO);
		beforeAddRoot(sourceElement, workingDTO);
	}
	
	/**
	 * This method is called from the beforeAddRoot method.
	 * Override it to perform additional setup before the entity is Added.
	 */
	protected void beforeAddRoot(DataElement sourceElement, DisplayIcon_DTO newDTO) {
	}
	
	@Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, ((DisplayIcon) newEntity));
	}
	
	/**
	 * This method is called from the afterAddRoot method.
	 * Override it to perform additional setup after the entity is added.
	 */
	protected void afterAddRoot(DataElement sourceElement, DisplayIcon newDisplayIcon) {
	}
	
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, ((DisplayIcon) targetEntity));
	}
	
	/**
	 * This method is called from the aboutToDeleteRoot method.
	 * Override this method to perform additional actions before the entity is deleted.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement, DisplayIcon targetDisplayIcon) {
	}
		
	/**
	 * Copy the entity and give it a new id.  The newIdFields parameter contains overrides 
	 * given by the user for particular ID fields, keyed by field name.
	 */
	@Override
	protected final DisplayIcon copyEntityRoot(DisplayIcon original, Map<String, Object> newIdFields, EntityId<? super DisplayIcon> newId, DataElementDefinition childDefinition) {
		// Casting newId selects the typed overload below instead of calling this method again.
		return copyEntityRoot(original, newIdFields, ((DisplayIcon_Id) newId), childDefinition);
	}
	
	/**
	 * This method is called from the copyEntityRoot method and performs the copy.
	 * Override it to customize how the entity is copied.
	 */
	protected DisplayIcon copyEntityRoot(DisplayIcon originalDisplayIcon, Map<String, Object> newIdFields, DisplayIcon_Id newId, DataElementDefinition childDefinition) {
		// Default copy. An override replaces it entirely, including the use of newIdFields.
		return privateCopyEntity(originalDisplayIcon, newIdFields, newId, childDefinition);
	}

	
	/**
	 * This interface defines default field values.
	 */
	public interface DEFAULTS{
	}
	
	/**
	 * This interface can be used while referencing the structural elements of the maintenance object.
	 */
	public interface STRUCTURE {
		/**
		 * Row field names match the column names in DisplayIcon's property metadata. DESCR belongs
		 * to the language table.
		 */
		StringRowField DESCR = new StringRowField("DESCR");
		StringRowField DISP_ICON_CD = new StringRowField("DISP_ICON_CD");
		LookupRowField<IconTypeLookup,IconTypeLookup> ICON_TYPE_FLG = new LookupRowField<IconTypeLookup,IconTypeLookup>("ICON_TYPE_FLG");
		LookupRowField<CustomizationOwnerLookup,CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<CustomizationOwnerLookup,CustomizationOwnerLookup>("OWNER_FLG");
		StringRowField URL = new StringRowField("URL");
		BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		
		interface HEADER{
			/**
			 * The header carries only the icon code, the key of the record.
			 */
			StringHeaderField DISP_ICON_CD = new StringHeaderField("DISP_ICON_CD");
		}
	}
}
