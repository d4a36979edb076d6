package com.norritec.base.domain.tag.entityTag;

/**
 * Entity Language POJO Class
 */
public class EntityTag_Language_POJO {
	/**
	 * Language id
	 */
	public com.norritec.base.domain.tag.entityTag.EntityTag_POJO_LanguageId id;

	/**
	 * Language description
	 */
	public java.lang.String description;

	/**
	 * Language long description
	 */
	public java.lang.String longDescription;

	/**
	 * CustomizationOwner
	 */
	public com.norritec.base.support.api.HibernatePOJOLookup customizationOwner;

	/**
	 * Used for database entity audits
	 */
	public long version;

	/**
	 *@return : Language id
	 */
	public com.norritec.base.domain.tag.entityTag.EntityTag_POJO_LanguageId getId() {
		// Fields are public as well as having accessors, so direct writes bypass these methods.
		return this.id;
	}

	/**
	 * @param newId : Language id
	 */
	protected void setId (com.norritec.base.domain.tag.entityTag.EntityTag_POJO_LanguageId newId) {
		// The id and description setters are protected: open to this class, its subclasses and the
		// package. setVersion is the only public setter.
		this.id = newId;
	}

	/**
	 *@return : Language description
	 */
	public java.lang.String getDescription() {
		return this.description;
	}

	/**
	 * @param value : Language description
	 */
	protected void setDescription (java.lang.String value) {
		this.description = value;
	}

	/**
	 *@return : Language long description
	 */
	public java.lang.String getLongDescription() {
		return this.longDescription;
	}

	/**
	 * @param value : Language long description
	 */
	protected void setLongDescription (java.lang.String value) {
		this.longDescription = value;
	}

	/**
	 *@return : CustomizationOwner
	 */
	public com.norritec.base.support.api.HibernatePOJOLookup getCustomizationOwner() {
		// The owner is held as a HibernatePOJOLookup rather than a CustomizationOwnerLookup, as in
		// EntityTag_POJO.
		return this.customizationOwner;
	}

	/**
	 * @param value : CustomizationOwner
	 */
	protected void setCustomizationOwner (com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	/**
	 *@return : Used for database entity audits
	 */
	public long getVersion() {
		return this.version;
	}

	/**
	 * @param newVersion : Used for database entity audits
	 */
	public void setVersion (long newVersion) {
		this.version = newVersion;
	}
}
