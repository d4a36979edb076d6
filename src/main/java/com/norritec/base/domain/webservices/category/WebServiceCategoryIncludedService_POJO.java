package com.norritec.base.domain.webservices.category;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Hibernate mapping of the same entity. It holds the key as
 * WebServiceCategoryIncludedService_POJO_Id and the maintenance object as a POJO rather than as an
 * id.
 */
public class WebServiceCategoryIncludedService_POJO {

	/**
	 * The primary key, modelled as a POJO class
	 */
	private WebServiceCategoryIncludedService_POJO_Id id;
	/**
	 * Business name: Primary Key Value 1<br>
	 */
	private String primaryKeyValue1;
	/**
	 * Business name: Customization Owner<br>
	 */
	private HibernatePOJOLookup customizationOwner;
	/**
	 * Business name: Maintenance Object<br>
	 */
	private MaintenanceObject_POJO maintenanceObject;
	/**
	 * The entity version
	 */
	public long version;

	/**
	 * The getter of the entity's primary key
	 * 
	 * @return The primary key, modelled as a POJO class
	 */
	public WebServiceCategoryIncludedService_POJO_Id getId() {
		return id;
	}

	/**
	 * The setter of the entity's primary key.
	 * 
	 * @param newId the new primary key
	 */
	public void setId(WebServiceCategoryIncludedService_POJO_Id newId) {
		id = newId;
	}

	/**
	 * Get the Primary Key Value 1
	 */
	public String getPrimaryKeyValue1() {
		return primaryKeyValue1;
	}

	/**
	 * Set the Primary Key Value 1
	 * @param	value
	 */
	public void setPrimaryKeyValue1(String value) {
		this.primaryKeyValue1 = value;
	}

	/**
	 * Get the Customization Owner
	 */
	public HibernatePOJOLookup getCustomizationOwner() {
		return customizationOwner;
	}

	/**
	 * Set the Customization Owner
	 * @param	value
	 */
	public void setCustomizationOwner(HibernatePOJOLookup value) {
		// The cast does nothing, because the parameter already has this type.
		this.customizationOwner = (HibernatePOJOLookup)value;
	}

	/**
	 * Get the Maintenance Object
	 */
	public MaintenanceObject_POJO getMaintenanceObject() {
		return maintenanceObject;
	}

	/**
	 * Set the Maintenance Object
	 * @param	theValue
	 */
	public void setMaintenanceObject(MaintenanceObject_POJO theValue) {
		this.maintenanceObject = theValue;
	}

	/**
	 * Get the Version
	 */
	public long getVersion() {
		return version;
	}

	/**
	 * Set the Version
	 * @param	newVersion
	 */
	public void setVersion(long newVersion) {
		this.version = newVersion;
	} 
	
	/**
	 * Return the entity ID as a human readable string
	 */
	@Override
	public String toString() {
		return "Entity: " + id.toString();
	}
}
