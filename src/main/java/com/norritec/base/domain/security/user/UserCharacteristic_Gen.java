/*
 * Abstract entity base for user characteristics. It gives bodies to the UserCharacteristic
 * getters, getId, getDTO, both setDTO overloads and getOwningLists, but each body fails at run
 * time, so the entity works only through a subclass that replaces them. This class does not itself
 * implement UserCharacteristic; thisEntity bridges that gap with a cast.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Generated base for UserCharacteristic. Every accessor here throws UnsupportedOperationException, so each one
 * must be overridden by the persistence subclass.
 */
public abstract class UserCharacteristic_Gen extends AbstractBusinessEntity<UserCharacteristic> {

	/**
	 * The cast succeeds only when the concrete subclass implements UserCharacteristic.
	 */
	protected UserCharacteristic thisEntity() {
		return (UserCharacteristic) this;
	}

	public UserCharacteristic_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The eight string getters from here down all follow this pattern. Each matches a getter
	 * declared on UserCharacteristic, so one that is not overridden still compiles and fails only
	 * when a caller uses it.
	 */
	public String getCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getAdhocCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueForeignKey1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueFK2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueFK3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueFk4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getCharacteristicValueFK5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getSearchCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Java picks this overload when the argument's static type is UserCharacteristic_DTO, and the
	 * one below for a plain DataTransferObject, so a subclass must override both to cover every
	 * caller.
	 */
	public void setDTO(UserCharacteristic_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * The return type narrows to UserCharacteristic_DTO, matching the covariant getDTO declared on
	 * the interface.
	 */
	public UserCharacteristic_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<UserCharacteristic> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<UserCharacteristic>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
