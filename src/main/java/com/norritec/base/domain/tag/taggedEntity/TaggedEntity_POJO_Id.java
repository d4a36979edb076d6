package com.norritec.base.domain.tag.taggedEntity;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_POJO_Id;
import com.norritec.base.domain.tag.entityTag.EntityTag_POJO;
import com.norritec.base.domain.tag.entityTag.EntityTag_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Holds the same four key parts as TaggedEntity_Id. Parent references here are plain fields, not
 * loaded on demand.
 */
public class TaggedEntity_POJO_Id extends HibernatePOJOCompositeId {

	/**
	 * Reference to parent entity.
	 */
	private EntityTag_POJO _tag;

	/**
	 * Reference to the id for the parent.
	 */
	private EntityTag_POJO_Id _tagId;

	/**
	 * Reference to parent entity.
	 */
	private MaintenanceObject_POJO _maintenanceObject;

	/**
	 * Reference to the id for the parent.
	 */
	private MaintenanceObject_POJO_Id _maintenanceObjectId;

	private HibernatePOJOLookup _customizationOwner;

	private String _keys;

	/**
	 * Getter for tag.
	 * @return The value of tag
	 */
	public EntityTag_POJO getTag() {
		return _tag;
	}

	protected void setTag(EntityTag_POJO aValue) {
		_tag = aValue;
		if (aValue == null) {
			_tagId = null;
		} else {
			// setTagId below changes only the id, so a previously set _tag stays as it was.
			_tagId = aValue.getId();
		}
	}

	protected void setTagId(EntityTag_POJO_Id anId) {
		_tagId = anId;
	}

	/**
	 * Getter for tagId.
	 * @return The value of tagId
	 */
	public EntityTag_POJO_Id getTagId() {
		return _tagId;
	}

	/**
	 * Getter for maintenanceObject.
	 * @return The value of maintenanceObject
	 */
	public MaintenanceObject_POJO getMaintenanceObject() {
		return _maintenanceObject;
	}

	protected void setMaintenanceObject(MaintenanceObject_POJO aValue) {
		_maintenanceObject = aValue;
		if (aValue == null) {
			_maintenanceObjectId = null;
		} else {
			_maintenanceObjectId = aValue.getId();
		}
	}

	protected void setMaintenanceObjectId(MaintenanceObject_POJO_Id anId) {
		_maintenanceObjectId = anId;
	}

	/**
	 * Getter for maintenanceObjectId.
	 * @return The value of maintenanceObjectId
	 */
	public MaintenanceObject_POJO_Id getMaintenanceObjectId() {
		return _maintenanceObjectId;
	}

	/**
	 * Getter for customizationOwner.
	 * @return The value of customizationOwner
	 */
	public HibernatePOJOLookup getCustomizationOwner() {
		return _customizationOwner;
	}

	protected void setCustomizationOwner(HibernatePOJOLookup lookup) {
		 // Stored as given, with none of the LookupHelper conversion done in TaggedEntity_Id.
		 _customizationOwner = lookup;
	}

	/**
	 * Getter for keys.
	 * @return The value of keys
	 */
	public String getKeys() {
		return _keys;
	}

	protected void setKeys(String value) {
		// Uses the three-argument form, while TaggedEntity_Id passes true as a fourth. The result
		// is upper-cased the same way.
		_keys = validateAndFormatStringComponent("KEYS                          ", value, 200);
		_keys = _keys==null?null:_keys.toUpperCase();
	}

	/**
	 * Returns the entity name that corresponds to this id
	 * @return entity name
	 */
	public String getEntityName() {
		return "taggedEntity";
	}

	/**
	 * @see com.norritec.base.api.datatypes.HibernateCompositeId#getManyToOneProperties()
	 */
	public String[] getManyToOneProperties() {
		// Property names match TaggedEntity_Id, so both ids expose the same properties.
		return new String[]{"tagId", "maintenanceObjectId"};
	}

	/**
	 * @see com.norritec.base.api.datatypes.HibernateCompositeId#getSimpleProperties()
	 */
	public String[] getSimpleProperties() {
		return new String[]{"customizationOwner", "keys"};
	}
}
