package com.norritec.base.domain.tag.entityTag;

/**
 * Entity POJO Class
 */
public class EntityTag_POJO {

	/**
	 * EntityTag
	 */
	private EntityTag_POJO_Id id;

	/**
	 * Tag Class
	 */
	private com.norritec.base.support.api.HibernatePOJOLookup tagClass;

	/**
	 * Tag Status
	 */
	private com.norritec.base.support.api.HibernatePOJOLookup tagStatus;

	/**
	 * Business Object Data Area
	 */
	private java.lang.String businessObjectDataArea;

	/**
	 * Customization Owner
	 */
	private com.norritec.base.support.api.HibernatePOJOLookup customizationOwner;

	/**
	 * Business Object
	 */
	private com.norritec.base.domain.common.businessObject.BusinessObject_POJO businessObject;

	/**
	 * Maintenance Object Id
	 */
	private com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO_Id maintenanceObjectId;

	/**
	 * Entity Characteristic
	 */
	private java.util.Set characteristics = new java.util.HashSet();

	/**
	 * Used for database entity audits
	 */
	public long version;

	/**
	 * Locale Dependent Entity
	 */
	public java.util.Set languageEntities;


	/**
	 *@return : EntityTag
	 */
	public com.norritec.base.domain.tag.entityTag.EntityTag_POJO_Id getId() {
		// Plain mirror of EntityTag_Per's persisted state. Lookups are held as
		// HibernatePOJOLookup, and references as POJO ids or POJOs.
		return this.id;
	}

	/**
	 * @param newId : EntityTag
	 */
	public void setId (com.norritec.base.domain.tag.entityTag.EntityTag_POJO_Id newId) {
		this.id = newId;
	}

	/**
	 *@return : Tag Class
	 */
	public com.norritec.base.support.api.HibernatePOJOLookup getTagClass() {
		return this.tagClass;
	}

	/**
	 * @param value : Tag Class
	 */
	public void setTagClass (com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.tagClass = value;
	}

	/**
	 *@return : Tag Status
	 */
	public com.norritec.base.support.api.HibernatePOJOLookup getTagStatus() {
		return this.tagStatus;
	}

	/**
	 * @param value : Tag Status
	 */
	public void setTagStatus (com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.tagStatus = value;
	}

	/**
	 *@return : Business Object Data Area
	 */
	public java.lang.String getBusinessObjectDataArea() {
		return this.businessObjectDataArea;
	}

	/**
	 * @param value : Business Object Data Area
	 */
	public void setBusinessObjectDataArea (java.lang.String value) {
		this.businessObjectDataArea = value;
	}

	/**
	 *@return : Customization Owner
	 */
	public com.norritec.base.support.api.HibernatePOJOLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	/**
	 * @param value : Customization Owner
	 */
	public void setCustomizationOwner (com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	/**
	 *@return : Business Object
	 */
	public com.norritec.base.domain.common.businessObject.BusinessObject_POJO getBusinessObject() {
		return this.businessObject;
	}

	/**
	 * @param theValue : Business Object
	 */
	public void setBusinessObject (com.norritec.base.domain.common.businessObject.BusinessObject_POJO theValue) {
		// The business object is held as a full POJO, while the maintenance object is kept only by
		// its POJO id.
		this.businessObject = theValue;
	}

	/**
	 *@return : Maintenance Object Id
	 */
	public com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO_Id getMaintenanceObjectId() {
		return this.maintenanceObjectId;
	}

	/**
	 * @param newId : Maintenance Object Id
	 */
	public void setMaintenanceObjectId (com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO_Id newId) {
		this.maintenanceObjectId = newId;
	}

	/**
	 *@return : Entity Characteristic Raw Set Accessor
	 */
	public java.util.Set getCharacteristics () {
		// Returns the live set, not a copy. It starts as an empty HashSet, so it stays non-null
		// unless setCharacteristics passes null.
		return this.characteristics;
	}

	/**
	 * @param newSet : Entity Characteristic Raw Set Accessor
	 */
	public void setCharacteristics (java.util.Set newSet) {
		// Replaces the reference, so callers holding the old set no longer see this entity's
		// characteristics.
		this.characteristics = newSet;
	}

	/**
	 * @return entity version
	 */
	public long getVersion() {
		// version and languageEntities are public fields as well, so they can change without these
		// methods.
		return this.version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
	 *@return : Language Entities
	 */

	public java.util.Set getLanguageEntities() {
		// languageEntities has no initializer, unlike characteristics, so this returns null until
		// set.
		return this.languageEntities;
	}

	/**
	 * @param newLanguageEntities : Language Entities
	 */
	public void setLanguageEntities(java.util.Set newLanguageEntities) {
		this.languageEntities = newLanguageEntities;
	}

  @Override
  public String toString() {
    String toStr;
    toStr = "Entity: "+id.toString();
    return toStr;
  }

}
