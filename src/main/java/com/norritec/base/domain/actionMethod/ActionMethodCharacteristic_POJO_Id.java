package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_POJO_Id;

import java.math.BigInteger;

/**
 * Hybrid POJO Id class for ActionMethodCharacteristic entity.
 */
 
public class ActionMethodCharacteristic_POJO_Id extends HibernatePOJOCompositeId {

	/**
	 * The related POJO and its id are held side by side. setActionMethod keeps them in step, while
	 * setActionMethodId changes only the id and leaves the held POJO as it was.
	 */
	private ActionMethod_POJO _actionMethod;
	private ActionMethod_POJO_Id _actionMethodId;
	private CharacteristicType_POJO _characteristicType;
	private CharacteristicType_POJO_Id _characteristicTypeId;
	private BigInteger _sequence;
	
	
	/**
	 * Normal Getter method
	 */
	public ActionMethod_POJO getActionMethod() {
		return _actionMethod;
	}
	
	/**
	 * Normal Setter method
	 */
	protected void setActionMethod(ActionMethod_POJO aValue) {
		// Passing null clears both the POJO and its id.
		_actionMethod = aValue;
		
		if (aValue == null) {
			_actionMethodId = null;
		} else {
			_actionMethodId = aValue.getId();
		}
	}
	
	/**
	 * Normal id based setter.
	 */
	protected void setActionMethodId(ActionMethod_POJO_Id anId){
			// The setters are protected, so only subclasses and code in this package can change
			// key parts.
			_actionMethodId = anId;
		}

	/**
	 * Normal id based getter.
	 */
	public ActionMethod_POJO_Id getActionMethodId() {
		return _actionMethodId;
	}
	
	
	/**
	 * Normal Getter method
	 */
	public CharacteristicType_POJO getCharacteristicType() {
		return _characteristicType;
	}
	
	/**
	 * Normal Setter method
	 */
	protected void setCharacteristicType(CharacteristicType_POJO aValue) {
		_characteristicType = aValue;
		
		if (aValue == null) {
			_characteristicTypeId = null;
		} else {
			_characteristicTypeId = aValue.getId();
		}
	}
	
	/**
	 * Normal id based setter.
	 */
	protected void setCharacteristicTypeId(CharacteristicType_POJO_Id anId){
			_characteristicTypeId = anId;
		}

	/**
	 * Normal id based getter.
	 */
	public CharacteristicType_POJO_Id getCharacteristicTypeId() {
		return _characteristicTypeId;
	}
	
	

	/**
	 * Normal Getter method
	 */
	public BigInteger getSequence() {
		return _sequence;
	}
	
	/**
	 * Normal Setter method 
	 */
	protected void setSequence(BigInteger value) {
		_sequence = value;
	}
	

	/**
	 * Physical entity name.
	 */
	@Override
	public String getEntityName() {
		return "actionMethodCharacteristic";
	}
	
	
	/**
	 * Overridden method returning the many-to-one properties in this entity.
	 */ 
	@Override
	public String[] getManyToOneProperties() 
	{
		// These names must match the getters getActionMethodId and getCharacteristicTypeId.
		return new String[] {"actionMethodId", "characteristicTypeId"};
	}
	
	/**
	 * Overridden method returning the simple properties in this entity.
	 */ 
	@Override
	public String[] getSimpleProperties() 
	{
		return new String[] {"sequence"};
	}
	
}
