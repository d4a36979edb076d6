/*
 * Abstract base for the remote message characteristic entity. Every accessor, both setDTO
 * overloads, getDTO and getOwningLists throw UnsupportedOperationException, so a subclass must
 * override each one it uses. Only thisEntity does any work, casting the instance to the entity
 * interface.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class F1RemoteMessageCharacteristic_Gen extends AbstractBusinessEntity<F1RemoteMessageCharacteristic> {

	protected F1RemoteMessageCharacteristic thisEntity() {
		// The cast throws ClassCastException when the runtime object does not implement
		// F1RemoteMessageCharacteristic.
		return (F1RemoteMessageCharacteristic)this;
	}

	public F1RemoteMessageCharacteristic_Id getId() {
		// Calling this on an instance that does not override it fails at once instead of returning
		// a null id.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * The eight characteristic value getters below follow the same pattern: each throws until a
	 * subclass overrides it.
	 */
	public java.lang.String getCharacteristicValueForeignKey1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public java.lang.String getCharacteristicValueFK2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public java.lang.String getCharacteristicValueFK5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public java.lang.String getCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public java.lang.String getAdhocCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public java.lang.String getSearchCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public java.lang.String getCharacteristicValueFK3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public java.lang.String getCharacteristicValueFk4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Sets the DTO in the Lowest Subtype hierarchy.
	 */	
	public void setDTO(F1RemoteMessageCharacteristic_DTO lowestDto){

		// This overload takes the concrete DTO type, so a call whose argument is statically typed
		// as F1RemoteMessageCharacteristic_DTO binds here rather than to the generic overload.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code"); 
	}


	/**
	 * Gets the DTO interface.  Provides external coders access to the DTO version.  DO NOT IMPLEMENT.
	 */
	
	public F1RemoteMessageCharacteristic_DTO getDTO() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
 

	/**
	 * Sets the DTO interface.  Provides external coders access to the DTO version. DO NOT IMPLEMENT.
	 */
	
	public void setDTO(DataTransferObject<F1RemoteMessageCharacteristic> dto) {

		// This overload is chosen only when the argument's static type is the generic
		// DataTransferObject, so the two overloads must be overridden separately.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	
	public List<SimpleEntityList<F1RemoteMessageCharacteristic>> getOwningLists() {

		// This throws like the other stubs, so a caller needs an override before asking which
		// lists own this entity.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
