/*
 * Identifies one action-method characteristic by three parts: an action method, a characteristic
 * type and a sequence number. Each related part is held as an id and also as an entity that is
 * loaded from that id on first use. Constructors take entities, ids, or a column map keyed
 * ACTION_METHOD_CD, CHAR_TYPE_CD and SEQ_NUM. toMap writes the ids back out under those same
 * column keys. The property-name arrays and the constructor field list describe the key to the
 * composite-id base class.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entity generated class for ActionMethodCharacteristic entity.
*/
public class ActionMethodCharacteristic_Id extends EntityCompositeId<ActionMethodCharacteristic> {

	/**
	 * Null instance of this entity, if there is one.
	 */
	public static final ActionMethodCharacteristic_Id NULL = 
		new ActionMethodCharacteristic_Id(ActionMethod_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);
	
	/**
	 * Column names in key order, shared by every instance and handed out through
	 * getConstructorFields.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
		static {
			constructorFields.add("ACTION_METHOD_CD");
			constructorFields.add("CHAR_TYPE_CD");
			constructorFields.add("SEQ_NUM");
		}	
	
	/**
	 * The transient entity fields are caches and are not serialized; the id fields are, so the
	 * entities can be looked up again after deserialization.
	 */
	private transient ActionMethod _actionMethod;
	private ActionMethod_Id _actionMethodId;
	private transient CharacteristicType _characteristicType;
	private CharacteristicType_Id _characteristicTypeId;
	private BigInteger _sequence;
	
	/**
	 * Canonical constructor for this entity.
	 */
	public ActionMethodCharacteristic_Id(ActionMethod actionMethod, CharacteristicType characteristicType, BigInteger sequence) {
		setActionMethod(actionMethod);
		
		setCharacteristicType(characteristicType);
		
		setSequence(sequence);
	}
	
	/**
	 * Constructor with ids for this entity.
	 */
	public ActionMethodCharacteristic_Id(	ActionMethod_Id actionMethodId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		setActionMethodId(actionMethodId);
		setCharacteristicTypeId(characteristicTypeId);
		setSequence(sequence);
	}

	/**
	 * Constructor with map.
	 */
	public ActionMethodCharacteristic_Id(Map<String, Object> valuePairs) {
		// Each nested id is built from a one-entry map that holds only its own column, for example
		// {CHAR_TYPE_CD: value}. SEQ_NUM is cast to BigInteger, so a value of another type throws
		// ClassCastException, and a missing key leaves the sequence null.
		super(valuePairs);
	
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("ACTION_METHOD_CD", valuePairs.get("ACTION_METHOD_CD"));
		
		setActionMethodId(new ActionMethod_Id(subMap));
		subMap = new HashMap<String, Object>();
		subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
		
		setCharacteristicTypeId(new CharacteristicType_Id(subMap));
	
		setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
	}
	
	/**
	 * Constructor required for identifiers.
	 */
	@SuppressWarnings("unused")
	private ActionMethodCharacteristic_Id() {
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, Object> toMap() {
		// A LinkedHashMap keeps the entries in the same column order as constructorFields.
		Map<String, Object> map = new LinkedHashMap<String, Object>();

		Map<String, Object> subMap;
		
		// A null id falls back to the NULL id's map, so the ACTION_METHOD_CD key is always present
		// in the result.
		if (_actionMethodId != null) {
			subMap = _actionMethodId.toMap();
		} else {
			subMap = ActionMethod_Id.NULL.toMap();
		}
		map.put("ACTION_METHOD_CD", subMap.get("ACTION_METHOD_CD"));
		
		// Same fallback for the characteristic type, so CHAR_TYPE_CD is always present as well.
		if (_characteristicTypeId != null) {
			subMap = _characteristicTypeId.toMap();
		} else {
			subMap = CharacteristicType_Id.NULL.toMap();
		}
		map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
		
		map.put("SEQ_NUM", _sequence);

		return map;
	}
	
	/**
	 * Normal getter method
	 * Coding for the ACTION_METHOD table.
	 */
	public ActionMethod getActionMethod() {
		// Resolves the entity from the id on first call and caches it for later calls. If both the
		// cache and the id are null, this throws NullPointerException.
		if (_actionMethod == null) {
			_actionMethod = _actionMethodId.getEntity();
		}
		
		return _actionMethod;
	}
	
	/**
	 * Normal setter method
	 */
	private void setActionMethod(ActionMethod aValue) {
		_actionMethod = aValue;
		
		// Keeps the id in step with the given entity; a null entity also clears the id.
		if (aValue == null) {
			_actionMethodId = null;
		} else {
			_actionMethodId = aValue.getId();
		}
	}
	
	/**
	 * Normal id based setter.
	 */
	private void setActionMethodId(ActionMethod_Id anId){
			_actionMethodId = anId;
		}

	/**
	 * Normal id based getter.
	 */
	public ActionMethod_Id getActionMethodId() {	
		return _actionMethodId;
	}
	
	/**
	 * Normal getter method
	 * Coding for the CHARACTERISTIC_TYPE table.
	 */
	public CharacteristicType getCharacteristicType() {
		if (_characteristicType == null) {
			_characteristicType = _characteristicTypeId.getEntity();
		}
		
		return _characteristicType;
	}
	
	/**
	 * Normal setter method
	 */
	private void setCharacteristicType(CharacteristicType aValue) {
		_characteristicType = aValue;
		
		// Same pairing as for the action method: the id always follows the entity passed in.
		if (aValue == null) {
			_characteristicTypeId = null;
		} else {
			_characteristicTypeId = aValue.getId();
		}
	}
	
	/**
	 * Normal id based setter.
	 */
	private void setCharacteristicTypeId(CharacteristicType_Id anId){
			_characteristicTypeId = anId;
		}

	/**
	 * Normal id based getter.
	 */
	public CharacteristicType_Id getCharacteristicTypeId() {	
		return _characteristicTypeId;
	}

	
	/**
	 * Normal getter method
	 * Sequence number of the Characteristic.
	 */
	public BigInteger getSequence() {
		return _sequence;
	}
	
	/**
	 * Normal setter method
	 */
	private void setSequence(BigInteger value) {
		_sequence = value;		
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getEntityName() {
		return "actionMethodCharacteristic";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String[] getManyToOneProperties() {
		// These are property names, not column names, and they match getActionMethodId and
		// getCharacteristicTypeId.
		return new String[] { "actionMethodId", "characteristicTypeId" };
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String> getAllowedNullProperties() {
		// An empty list means that no key part is declared as allowed to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}
	
	@Override
	public Class<ActionMethodCharacteristic> getEntityInterface() {
		return ActionMethodCharacteristic.class;
	}
}
