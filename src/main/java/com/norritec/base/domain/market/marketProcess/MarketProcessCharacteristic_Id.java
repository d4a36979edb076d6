package com.norritec.base.domain.market.marketProcess;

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
 * A composite id for the {@link MarketProcessCharacteristic} entity.
 */
public class MarketProcessCharacteristic_Id extends EntityCompositeId<MarketProcessCharacteristic> {

	/**
	 * Placeholder id built from both parents' NULL ids and sequence zero. The change handler
	 * treats a zero sequence as "assign the next one".
	 */
	public static final MarketProcessCharacteristic_Id NULL = new MarketProcessCharacteristic_Id(MarketProcess_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);

	/**
	 * Column names of the id, in key order: market process, characteristic type, sequence.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	static {
		constructorFields.add("MKTPROC_ID");
		constructorFields.add("CHAR_TYPE_CD");
		constructorFields.add("SEQ_NUM");
	}

	/**
	 * Construct a MarketProcessCharacteristic_Id. for an entity instance
	 */
	public MarketProcessCharacteristic_Id(MarketProcess marketProcess, CharacteristicType characteristicType, BigInteger sequence) {
		// Keeps the given entities and takes their ids. A null entity leaves the matching id null.
		setMarketProcess(marketProcess);
		setCharacteristicType(characteristicType);
		setSequence(sequence);
	}
	
	/**
	 * Construct a MarketProcessCharacteristic_Id. with the ids of the foreign entities,
	 * so that the entities can be "faulted in" later if they are needed.
	 */
	public MarketProcessCharacteristic_Id(MarketProcess_Id marketProcessId, CharacteristicType_Id characteristicTypeId, BigInteger sequence) {
		// Stores only the ids. The parent entities are fetched on first call to their getters.
		setMarketProcessId(marketProcessId);
		setCharacteristicTypeId(characteristicTypeId);
		setSequence(sequence);
	}

	/**
	 * Construct a MarketProcessCharacteristic_Id. from a Map of column values.
	 */
	public MarketProcessCharacteristic_Id(Map<String, Object> valuePairs) {
		// Reads the MKTPROC_ID, CHAR_TYPE_CD and SEQ_NUM keys. SEQ_NUM must hold a BigInteger or
		// the cast throws.
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("MKTPROC_ID", valuePairs.get("MKTPROC_ID"));
		setMarketProcessId(new MarketProcess_Id(subMap));
		subMap = new HashMap<String, Object>();
		subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
		setCharacteristicTypeId(new CharacteristicType_Id(subMap));
		setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
	}

	private MarketProcessCharacteristic_Id() {
	}
	
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// A missing parent id falls back to the NULL id's value, so the MKTPROC_ID key is always
		// present.
		if (_marketProcessId != null) {
			subMap = _marketProcessId.toMap();
		} else {
			subMap = MarketProcess_Id.NULL.toMap();
		}
		map.put("MKTPROC_ID", subMap.get("MKTPROC_ID"));
		if (_characteristicTypeId != null) {
			subMap = _characteristicTypeId.toMap();
		} else {
			subMap = CharacteristicType_Id.NULL.toMap();
		}
		map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));
		// The sequence is stored as is and may be null.
		map.put("SEQ_NUM", _sequence);
		return map;
	}
	
	/**
	 * Transient cache. It is not serialized and is fetched again from _marketProcessId when next
	 * requested.
	 */
	private transient MarketProcess _marketProcess;
	private MarketProcess_Id _marketProcessId;
	public MarketProcess getMarketProcess() {
		// Fetched once from the stored id, then reused.
		if (_marketProcess == null) {
			_marketProcess = _marketProcessId.getEntity();
		}
		return _marketProcess;
	}
	
	/**
	 * Use the {@link MarketProcessCharacteristic_Id} constructor to update the entire id.
	 */
	private void setMarketProcess(MarketProcess aValue){
		_marketProcess = aValue;
		if (aValue == null) {
			_marketProcessId = null;
		} else {
			_marketProcessId = aValue.getId();
		}
	}

	/**
	 * Use the {@link MarketProcessCharacteristic_Id} constructor to update the entire id.
	 */
	private void setMarketProcessId(MarketProcess_Id anId){
		 _marketProcessId = anId;
	}
	
	/** 
	 * Get the Id of the parent entity.
	 */ 
	public MarketProcess_Id getMarketProcessId() {
		return _marketProcessId;
	}
	
	private transient CharacteristicType _characteristicType;
	private CharacteristicType_Id _characteristicTypeId;
	public CharacteristicType getCharacteristicType() {
		if (_characteristicType == null) {
			_characteristicType = _characteristicTypeId.getEntity();
		}
		return _characteristicType;
	}
	
	/**
	 * Use the {@link MarketProcessCharacteristic_Id} constructor to update the entire id.
	 */
	private void setCharacteristicType(CharacteristicType aValue){
		_characteristicType = aValue;
		if (aValue == null) {
			_characteristicTypeId = null;
		} else {
			_characteristicTypeId = aValue.getId();
		}
	}

	/**
	 * Use the {@link MarketProcessCharacteristic_Id} constructor to update the entire id.
	 */
	private void setCharacteristicTypeId(CharacteristicType_Id anId){
		 _characteristicTypeId = anId;
	}
	
	/** 
	 * Get the Id of the parent entity.
	 */ 
	public CharacteristicType_Id getCharacteristicTypeId() {
		return _characteristicTypeId;
	}
	
	private BigInteger _sequence;
	public BigInteger getSequence() {
		return _sequence;
	}

	/**
	 * Use the {@link MarketProcessCharacteristic_Id} constructor to update the entire id.
	 */
	private void setSequence(BigInteger value){
		 _sequence = value;
	}
	
	public String getEntityName() {
		return "marketProcessCharacteristic";
	}
	
	public String[] getManyToOneProperties(){
		return new String[] { "marketProcessId", "characteristicTypeId"};
	}
	
	public String[] getSimpleProperties(){
		return new String[] {"sequence"};
	}

	protected Collection<String> getConstructorFields() {
		return MarketProcessCharacteristic_Id.constructorFields;
	}
	
	/**
	 * This method returns a list of properties that are permitted to be null in the Id.
	 * This is generally an empty list, but can be overridden in the child class to 
	 * allow certain properties to be null.
	 */
	public List<String> getAllowedNullProperties() {
		// Returns an empty list, so no id property is permitted to be null.
		List<String> props = new ArrayList<String>();
		return props;
	}

	public Class<MarketProcessCharacteristic> getEntityInterface() {
		return MarketProcessCharacteristic.class;
	}
}
