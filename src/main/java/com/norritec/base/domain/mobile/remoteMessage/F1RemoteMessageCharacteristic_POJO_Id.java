/*
 * Composite key for the characteristic holder, made of remote message, characteristic type and
 * sequence, where each reference is kept both as an object and as its id. Setting an object also
 * takes its id, or clears the id when given null. Setting an id alone leaves the object untouched,
 * so the two can differ.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

public class F1RemoteMessageCharacteristic_POJO_Id extends HibernatePOJOCompositeId {
	private F1RemoteMessage_POJO _f1RemoteMessage;
	private F1RemoteMessage_POJO_Id _f1RemoteMessageId; 
	private CharacteristicType_POJO _characteristicType;
	private CharacteristicType_POJO_Id _characteristicTypeId; 
	private java.math.BigInteger _sequence;


	/**
	 * Returns only what was stored, with no lookup from the id, so this is null when only the id
	 * was set.
	 */
	public F1RemoteMessage_POJO getF1RemoteMessage() {
		return _f1RemoteMessage;
	}
	
	protected void setF1RemoteMessage(F1RemoteMessage_POJO aValue) {
		_f1RemoteMessage = aValue;
		if(aValue == null) {
			_f1RemoteMessageId = null;
		} else {
			_f1RemoteMessageId = aValue.getId();
		}
	}
	
	protected void setF1RemoteMessageId(F1RemoteMessage_POJO_Id anId) {
		this._f1RemoteMessageId = anId;
	}
	
	public F1RemoteMessage_POJO_Id getF1RemoteMessageId() {
		return _f1RemoteMessageId;
	}
	public CharacteristicType_POJO getCharacteristicType() {
		return _characteristicType;
	}
	
	protected void setCharacteristicType(CharacteristicType_POJO aValue) {
		_characteristicType = aValue;
		if(aValue == null) {
			_characteristicTypeId = null;
		} else {
			_characteristicTypeId = aValue.getId();
		}
	}
	
	protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId) {
		this._characteristicTypeId = anId;
	}
	
	public CharacteristicType_POJO_Id getCharacteristicTypeId() {
		return _characteristicTypeId;
	}
	public java.math.BigInteger getSequence() {
		return this._sequence;
	}
	
	
	
	/**
	 * Setters are protected, so they can be reached only from subclasses and this package.
	 */
	protected void setSequence(java.math.BigInteger aValue) {
		this._sequence = aValue;
	}
	
	public String getEntityName() {
		return "f1RemoteMessageCharacteristic";
	}
	
	/**
	 * The names match the id getters, f1RemoteMessageId and characteristicTypeId, while sequence
	 * is the one simple property.
	 */
	public String[] getManyToOneProperties() {
		return new String[]{"f1RemoteMessageId", "characteristicTypeId"};
	} 
	
	
	
	public String[] getSimpleProperties() {
		return new String[]{"sequence"};
	}
	
	
}
