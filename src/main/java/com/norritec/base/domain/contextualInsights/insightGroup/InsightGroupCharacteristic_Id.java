package com.norritec.base.domain.contextualInsights.insightGroup;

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
 * Composite key made of an insight group, a characteristic type and a sequence number.
 */
public class InsightGroupCharacteristic_Id extends EntityCompositeId<InsightGroupCharacteristic> { 

	/**
	 * Built from the NULL ids of both parts and a sequence of zero. Zero is also the value
	 * prepareToAdd treats as not yet assigned.
	 */
	public static final InsightGroupCharacteristic_Id NULL = new InsightGroupCharacteristic_Id(InsightGroup_Id.NULL, CharacteristicType_Id.NULL, BigInteger.ZERO);
	/**
	 * These column names must match the keys read by the map constructor and written by toMap.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	
	static {
		constructorFields.add("INSIGHT_GRP_CD");
		constructorFields.add("CHAR_TYPE_CD");
		constructorFields.add("SEQ_NUM");
	}
	/**
	 * The entity references are transient, so only the ids survive serialization. The entities are
	 * reloaded lazily through their ids.
	 */
	private transient InsightGroup _insightGroup;
	private InsightGroup_Id _insightGroupId; 
	private transient CharacteristicType _characteristicType;
	private CharacteristicType_Id _characteristicTypeId; 
	private java.math.BigInteger _sequence;

	
	/**
	 * Stores each entity together with its id, so both forms are available at once.
	 */
	public InsightGroupCharacteristic_Id(InsightGroup insightGroup, CharacteristicType characteristicType, java.math.BigInteger sequence) {
		
		setInsightGroup(insightGroup);
		setCharacteristicType(characteristicType);
		
		setSequence(sequence);
		
	}
	public InsightGroupCharacteristic_Id(InsightGroup_Id insightGroupId, CharacteristicType_Id characteristicTypeId, java.math.BigInteger sequence) {
		
		setInsightGroupId(insightGroupId);
		setCharacteristicTypeId(characteristicTypeId);
		
		setSequence(sequence);
		
	}
	
	/**
	 * This constructor should not be used by User Code.  It is intended for the DTO and Persistence layers.
	 */ 
	public InsightGroupCharacteristic_Id(Map<String, Object> valuePairs) {
		// Each part id is built from a one-entry map keyed by its own column name.
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		subMap.put("INSIGHT_GRP_CD", valuePairs.get("INSIGHT_GRP_CD"));
		setInsightGroupId(new InsightGroup_Id(subMap));
		
		subMap = new HashMap<String, Object>();
		subMap.put("CHAR_TYPE_CD", valuePairs.get("CHAR_TYPE_CD"));
		setCharacteristicTypeId(new CharacteristicType_Id(subMap));
		
		// SEQ_NUM must hold a BigInteger or null; any other type throws ClassCastException.
		setSequence((java.math.BigInteger)valuePairs.get("SEQ_NUM"));
	}
	private InsightGroupCharacteristic_Id() {
	}
	/**
	 * Returns a map of the key fields to be used for persistence purposes.  This method should not be used by User Code.
	 */  
	public Map<String, Object> toMap() {
		// LinkedHashMap keeps the keys in the same order as constructorFields.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		
		if(_insightGroupId != null){
			subMap = _insightGroupId.toMap();
		} else {
			// A null part id is written as the NULL id's value, so both part keys are always
			// present. The sequence, however, may be written as null.
			subMap = InsightGroup_Id.NULL.toMap();
		}
		map.put("INSIGHT_GRP_CD", subMap.get("INSIGHT_GRP_CD"));

		if(_characteristicTypeId != null){
			subMap = _characteristicTypeId.toMap();
		} else {
			subMap = CharacteristicType_Id.NULL.toMap();
		}
		map.put("CHAR_TYPE_CD", subMap.get("CHAR_TYPE_CD"));

		map.put("SEQ_NUM", _sequence);

		return map;
	}
	public InsightGroup getInsightGroup() {
		// Loads the entity once from its id and caches it. After deserialization the cache is
		// empty, so the entity is loaded again.
		if(_insightGroup == null) {
			_insightGroup = _insightGroupId.getEntity();
		}
		return _insightGroup;
	}
	
	private void setInsightGroup(InsightGroup aValue) {
		_insightGroup = aValue;
		if(aValue == null) {
			_insightGroupId = null;
		} else {
			// The id is taken from the entity so that the two cannot disagree.
			_insightGroupId = aValue.getId();
		}
	}
	
	private void setInsightGroupId(InsightGroup_Id anId) {
		this._insightGroupId = anId;
	}
	
	public InsightGroup_Id getInsightGroupId() {
		return _insightGroupId;
	}
	public CharacteristicType getCharacteristicType() {
		if(_characteristicType == null) {
			_characteristicType = _characteristicTypeId.getEntity();
		}
		return _characteristicType;
	}
	
	private void setCharacteristicType(CharacteristicType aValue) {
		_characteristicType = aValue;
		if(aValue == null) {
			_characteristicTypeId = null;
		} else {
			_characteristicTypeId = aValue.getId();
		}
	}
	
	private void setCharacteristicTypeId(CharacteristicType_Id anId) {
		this._characteristicTypeId = anId;
	}
	
	public CharacteristicType_Id getCharacteristicTypeId() {
		return _characteristicTypeId;
	}
	public java.math.BigInteger getSequence() {
		return this._sequence;
	}
	
	
	
	private void setSequence(java.math.BigInteger aValue) {
		this._sequence = aValue;
	}
	
	/**
	 * This method returns the service-base name of the entity type for the entity the id corresponds to. This method should not be used by User Code.
	 */ 
	public String getEntityName() {
		return "insightGroupCharacteristic";
	}
	
	/** 
	 * This method returns a String[] of the relationship fields that may be used to retrieve the
	 * corresponding id fields.
	 * 
	 * For instance, if the fields for this id are A_CODE and B_CODE, the methods to retrieve them might
	 * be call getA() on the entity to retrieve it's entity Id and then call getCode() on that.
	 * Also, you could call the same method on the abstractId to return the related id,
	 * then getCode() on that, and so on.
	 * 
	 * For this method, the application would return {"a", "b"}. 
	 */  
	public String[] getManyToOneProperties() {
		// These names correspond to getInsightGroupId and getCharacteristicTypeId.
		return new String[]{"insightGroupId", "characteristicTypeId"};
	} 
	
	/**
	 * This method returns a String[] of the fields in this id that should be directly returned given a call to getSimpleProperty().
	 * Application code would return the field names, not the column names.
	 */ 
	public String[] getSimpleProperties() {
		// The sequence is the only key field returned directly rather than through a related id.
		return new String[]{"sequence"};
	}
	 
	/**
	 * Returns a Collection of the fields used for constructing the composite id.
	 * Should contain the same values as the constructField static variable.
	 * This method should not be used by User Code.
	 */ 
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}
	
	/**
	 * This method is most generally used by ORM generated code and should not be used by User Code
	 */  
	public List<String> getAllowedNullProperties() {
		// The list is empty, so no key property is allowed to be null.
		List<String> props = new ArrayList<String>();

		return props;
	}
	
	/**
	 * This method should not be used by User Code
	 */  
	public Class<InsightGroupCharacteristic> getEntityInterface(){
		return InsightGroupCharacteristic.class;
	}
}
