package com.norritec.base.domain.tag.taggedEntity;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.tag.entityTag.EntityTag;
import com.norritec.base.domain.tag.entityTag.EntityTag_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of four parts: tag id, maintenance object id, customization owner and keys. The
 * physical columns are ENTITY_TAG, MAINT_OBJ_CD, OWNER_FLG and KEYS.
 */
@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class TaggedEntity_Id extends EntityCompositeId<TaggedEntity> {

	/**
	 * NULL Instance.
	 */
	public static final TaggedEntity_Id NULL = new TaggedEntity_Id(
		EntityTag_Id.NULL, 
		MaintenanceObject_Id.NULL, 
		LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, ""), 
		"" 
	);

	/**
	 * Static constructor fields.
	 */
	private static Collection<String> constructorFields = new ArrayList<>();

	static {
		// The order matches the constructor arguments and the toMap entry order.
		constructorFields.add("ENTITY_TAG");
		constructorFields.add("MAINT_OBJ_CD");
		constructorFields.add("OWNER_FLG");
		constructorFields.add("KEYS");
	}

	/**
	 * Lazily cached reference to parent entity.
	 */
	private transient EntityTag _tag;

	/**
	 * Reference to the id for the parent.
	 */
	private EntityTag_Id _tagId;

	/**
	 * Lazily cached reference to parent entity.
	 */
	private transient MaintenanceObject _maintenanceObject;

	/**
	 * Reference to the id for the parent.
	 */
	private MaintenanceObject_Id _maintenanceObjectId;

	private CustomizationOwnerLookup _customizationOwner;

	private String _keys;

	// Caches the given parent entities so the getters do not reload them. A null entity leaves its
	// id null.
	public TaggedEntity_Id(EntityTag tag, MaintenanceObject maintenanceObject, CustomizationOwnerLookup customizationOwner, String keys) {
		setTag(tag);
		setMaintenanceObject(maintenanceObject);
		setCustomizationOwner(customizationOwner);
		setKeys(keys);
	}

	// Leaves the entity caches empty; getTag and getMaintenanceObject load them on first call.
	public TaggedEntity_Id(EntityTag_Id tagId, MaintenanceObject_Id maintenanceObjectId, CustomizationOwnerLookup customizationOwner, String keys) {
		setTagId(tagId);
		setMaintenanceObjectId(maintenanceObjectId);
		setCustomizationOwner(customizationOwner);
		setKeys(keys);
	}

	/**
	 * Used for map to object construction. Map keys are physical column names.
	 */
	public TaggedEntity_Id(Map<String, Object> valuePairs) {
		// Each parent id is built from a one-entry map holding only that parent's column.
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<>();
		subMap.put("ENTITY_TAG", valuePairs.get("ENTITY_TAG"));
		setTagId(new EntityTag_Id(subMap));

		subMap = new HashMap<>();
		subMap.put("MAINT_OBJ_CD", valuePairs.get("MAINT_OBJ_CD"));
		setMaintenanceObjectId(new MaintenanceObject_Id(subMap));


		// OWNER_FLG must hold a Lookup or null, and KEYS a String or null; other types throw
		// ClassCastException.
		setCustomizationOwner((Lookup) valuePairs.get("OWNER_FLG"));
		setKeys((String) valuePairs.get("KEYS"));
	}

	/**
	 * Default constructor.
	 */
	private TaggedEntity_Id() {
	}

	/**
	 * Used for object to map construction. Map keys are physical column names.
	 */
	@Override
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps the column order ENTITY_TAG, MAINT_OBJ_CD, OWNER_FLG, KEYS.
		Map<String, Object> map = new LinkedHashMap<>();
		Map<String, Object> subMap = null;
		// A null parent id falls back to that parent's NULL id map, so both column keys are always
		// present.
		if (_tagId != null) {
			subMap = _tagId.toMap();
		} else {
			subMap = EntityTag_Id.NULL.toMap();
		}
		map.put("ENTITY_TAG", subMap.get("ENTITY_TAG"));
		if (_maintenanceObjectId != null) {
			subMap = _maintenanceObjectId.toMap();
		} else {
			subMap = MaintenanceObject_Id.NULL.toMap();
		}
		map.put("MAINT_OBJ_CD", subMap.get("MAINT_OBJ_CD"));
		map.put("OWNER_FLG", _customizationOwner);
		map.put("KEYS", _keys);
		return map;
	}

	/**
	 * Getter for tag.
	 * @return The value of tag
	 */
	public EntityTag getTag() {
		// Loaded once, then cached. The field is transient, so after deserialization it is fetched
		// again from the id.
		if (_tag == null) {
			_tag = _tagId.getEntity();
		}
		return _tag;
	}

	@SuppressWarnings("unused")
	private void setTag(EntityTag aValue) {
		_tag = aValue;
		if (aValue == null) {
			_tagId = null;
		} else {
			// Taking the id from the entity keeps the entity and the id in step.
			_tagId = (EntityTag_Id)aValue.getId();
		}
	}

	@SuppressWarnings("unused")
	private void setTagId(EntityTag_Id anId) {
		_tagId = anId;
	}

	/**
	 * Getter for tagId.
	 * @return The value of tagId
	 */
	public EntityTag_Id getTagId() {
		return _tagId;
	}

	/**
	 * Getter for maintenanceObject.
	 * @return The value of maintenanceObject
	 */
	public MaintenanceObject getMaintenanceObject() {
		if (_maintenanceObject == null) {
			_maintenanceObject = _maintenanceObjectId.getEntity();
		}
		return _maintenanceObject;
	}

	@SuppressWarnings("unused")
	private void setMaintenanceObject(MaintenanceObject aValue) {
		_maintenanceObject = aValue;
		if (aValue == null) {
			_maintenanceObjectId = null;
		} else {
			_maintenanceObjectId = (MaintenanceObject_Id)aValue.getId();
		}
	}

	@SuppressWarnings("unused")
	private void setMaintenanceObjectId(MaintenanceObject_Id anId) {
		_maintenanceObjectId = anId;
	}

	/**
	 * Getter for maintenanceObjectId.
	 * @return The value of maintenanceObjectId
	 */
	public MaintenanceObject_Id getMaintenanceObjectId() {
		return _maintenanceObjectId;
	}

	/**
	 * Getter for customizationOwner.
	 * @return The value of customizationOwner
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		return _customizationOwner;
	}

	private void setCustomizationOwner(Lookup lookup) {
		 // LookupHelper turns a plain Lookup from the map constructor into a
		 // CustomizationOwnerLookup instance.
		 _customizationOwner = (CustomizationOwnerLookup)LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, lookup);
	}

	/**
	 * Getter for keys.
	 * @return The value of keys
	 */
	public String getKeys() {
		return _keys;
	}

	/**
	 * Validates and formats the keys, stored in upper case.
	 */
	private void setKeys(String value) {
		// Validation runs first, then the result is upper-cased, so "ab12" is stored as "AB12".
		// The null check covers a null result.
		_keys = validateAndFormatStringComponent("KEYS                          ", value, 200, true);
		_keys = _keys==null?null:_keys.toUpperCase();
	}

	/**
	 * Returns the entity name that corresponds to this id
	 * @return entity name
	 */
	@Override
	public String getEntityName() {
		return "taggedEntity";
	}

	/**
	 * @see com.norritec.base.api.datatypes.HibernateCompositeId#getManyToOneProperties()
	 */
	@Override
	public String[] getManyToOneProperties() {
		// These names must match the getters, such as getTagId and getMaintenanceObjectId.
		return new String[]{"tagId", "maintenanceObjectId"};
	}

	/**
	 * @see com.norritec.base.api.datatypes.HibernateCompositeId#getSimpleProperties()
	 */
	@Override
	public String[] getSimpleProperties() {
		return new String[]{"customizationOwner", "keys"};
	}

	/**
	 * Returns the names of the constructor fields.
	 * @return Constructor fields
	 */
	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		// Only these two parts may be null; tagId and maintenanceObjectId are not listed.
		List<String> props= new ArrayList<>();
		props.add("customizationOwner");
		props.add("keys");
		return props;
	}

	/**
	 * Get the interface associated with this ID object.
	 *
	 * @return The TaggedEntity interface class object.
	 */
	@Override
	public Class<TaggedEntity> getEntityInterface() {
		return TaggedEntity.class;
	}
}
