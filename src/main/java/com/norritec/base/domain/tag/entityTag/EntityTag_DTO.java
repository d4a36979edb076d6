package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.TagClassLookup;
import com.norritec.base.api.lookup.TagStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Data Transfer Object for EntityTag.
 */
public class EntityTag_DTO extends AbstractDataTransferObject<EntityTag> implements Versioned {

	/** DTO fields from tag */
	private long version;

	private TagClassLookup tagClass;
	private TagStatusLookup tagStatus;
	private String businessObjectDataArea;
	private CustomizationOwnerLookup customizationOwner;

	/** DTO fields from tag_l */
	private String language_description;
	private String language_longDescription;

	private BusinessObject_Id businessObjectId;

	/** Maintenance Object Id */
	private MaintenanceObject_Id maintenanceObjectId;

	/**
	 * Default constructor that sets fields to default values.
	 */
	public EntityTag_DTO() {

		// Lookups and strings start blank instead of null, so their getters return a value before
		// any setter runs. The two id fields are not set here and start null, and version starts
		// at 0.
		tagClass = LookupHelper.getLookupInstance(TagClassLookup.class, "");
		tagStatus = LookupHelper.getLookupInstance(TagStatusLookup.class, "");
		businessObjectDataArea = "";
		customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
		language_description = "";
		language_longDescription = "";

	}

	/**
	 * The entity name this DTO corresponds to.
	 */
	@Override
	public String entityName() {
		return "entityTag";
	}

	/**
	 * Gets the id of the underlying EntityTag entity.
	 */
	@Override
	public EntityTag_Id getId() {

		return (EntityTag_Id) getAbstractId();
	}

	/**
	 * Gets the version of the underlying EntityTag.
	 */
	@Override
	public long getVersion() {

		// This value backs the optimistic concurrency check through the VERSION field on the page.
		return this.version;
	}

	/**
	 * Sets the version of the EntityTag.
	 * 
	 * @param newVersion
	 */
	public void setVersion(long newVersion) {

		this.version = newVersion;
	}

	/**
	 * Gets a value from the tagClass field.
	 */
	public TagClassLookup getTagClass() {

		return tagClass;
	}

	/**
	 * Sets a value to the tagClass field.
	 * 
	 * @param value
	 *            the tag class
	 */
	public void setTagClass(TagClassLookup value) {

		tagClass = value;
	}

	/**
	 * Gets a value from the tagStatus field.
	 */
	public TagStatusLookup getTagStatus() {

		return tagStatus;
	}

	/**
	 * Sets a value to the tagStatus field.
	 * 
	 * @param value
	 *            the tag status
	 */
	public void setTagStatus(TagStatusLookup value) {

		// Accepts null. EntityTag_CHandler replaces a null or blank status with ACTIVE on add and
		// change.
		tagStatus = value;
	}

	/**
	 * Gets a value from the businessObjectDataArea field.
	 */
	public String getBusinessObjectDataArea() {

		return businessObjectDataArea;
	}

	/**
	 * Sets a value to the businessObjectDataArea field.
	 * 
	 * @param value
	 *            the business object data area
	 */
	public void setBusinessObjectDataArea(String value) {

		this.businessObjectDataArea = value;
	}

	/**
	 * Gets a value from the customizationOwner field.
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {

		return customizationOwner;
	}

	/**
	 * Sets a value to the customizationOwner field.
	 *
	 * @param value
	 *            the customization owner
	 */
	public void setCustomizationOwner(CustomizationOwnerLookup value) {

		customizationOwner = value;
	}

	/**
	 * Gets the value for the businessObjectId.
	 * 
	 * @return BusinessObjectId, may be null
	 */
	public BusinessObject_Id getBusinessObjectId() {

		return businessObjectId;
	}

	/**
	 * Sets the value for the businessObjectId.
	 * 
	 * @param theValue
	 *            , may be null
	 */
	public void setBusinessObjectId(BusinessObject_Id theValue) {

		businessObjectId = theValue;
	}

	/**
	 * Fetches the Business Object
	 */
	public BusinessObject fetchBusinessObject() {

		BusinessObject_Id id = getBusinessObjectId();
		// Returns null both for a missing id and for an id whose isNull() is true, so callers must
		// null-check the result.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	/**
	 * Gets the value for the maintenanceObjectId.
	 * 
	 * @return MaintenanceObjectId, may be null
	 */
	public MaintenanceObject_Id getMaintenanceObjectId() {

		return maintenanceObjectId;
	}

	/**
	 * Sets the value for the maintenanceObjectId.
	 * 
	 * @param theValue
	 *            , may be null
	 */
	public void setMaintenanceObjectId(MaintenanceObject_Id theValue) {

		maintenanceObjectId = theValue;
	}

	/**
	 * Fetches the Maintenance Object
	 */
	public MaintenanceObject fetchMaintenanceObject() {

		MaintenanceObject_Id id = getMaintenanceObjectId();
		// As in fetchBusinessObject, null comes back for both a missing id and an empty one.
		// EntityTag_CHandler relies on this null to skip its maintenance object check.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	/**
	 * Gets a value from the language_description field.
	 */
	public String getLanguageDescription() {

		return language_description;
	}

	/**
	 * The description can be up to 100 characters.
	 * 
	 * @param value
	 *            the language description
	 */
	public void setLanguageDescription(String value) {

		// The limit of 100 matches DESCR100 on the page. The value is stored as returned by
		// modifyVarCharString, not as given.
		this.language_description = modifyVarCharString("language_description", value, 100);
	}

	/**
	 * Gets a value from the language_longDescription field.
	 */
	public String getLanguageLongDescription() {

		return language_longDescription;
	}

	/**
	 * The longDescription field will have maximum of 4000 characters
	 * 
	 * @param value
	 *            the language long description
	 */
	public void setLanguageLongDescription(String value) {

		// The limit passed for the long description is 4000. As with the short description, the
		// stored value is the one modifyVarCharString returns.
		this.language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
	}

	/**
	 * Returns a newly created instance of the underlying entity type. The Id will be set from this
	 * DTO's Id.
	 */
	@Override
	public EntityTag newEntity() {

		return abstractNewEntity();
	}
}
