package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Business Entity Generated Base Class for ActionMethodCharacteristic entity.
 */
public abstract class ActionMethodCharacteristic_Gen extends AbstractBusinessEntity<ActionMethodCharacteristic> {

	/**
	 * Returns the entity object for this generated base class.
	 * @return the entity object for this generated base class
	*/
	protected ActionMethodCharacteristic thisEntity() {
		// This cast succeeds only because the concrete subclass, ActionMethodCharacteristic_Per,
		// implements ActionMethodCharacteristic.
		return (ActionMethodCharacteristic) this;
	}

	/**
	 * Returns the actionMethodCharacteristic_Id associated with this business object.
	 * @return the id of this entity
	 */
	public ActionMethodCharacteristic_Id getId() {
		// Every accessor in this class throws UnsupportedOperationException. A concrete subclass
		// must override each one that is called, or the call fails at run time.
		// ActionMethodCharacteristic_Per overrides getId and each attribute getter.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Accessor method for the persisted attribute characteristicValueForeignKey1.
	 * @return the attribute value
	 */
	public String getCharacteristicValueForeignKey1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Accessor method for the persisted attribute characteristicValueFK2.
	 * @return the attribute value
	 */
	public String getCharacteristicValueFK2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Accessor method for the persisted attribute characteristicValueFK5.
	 * @return the attribute value
	 */
	public String getCharacteristicValueFK5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Accessor method for the persisted attribute characteristicValue.
	 * @return the attribute value
	 */
	public String getCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Accessor method for the persisted attribute adhocCharacteristicValue.
	 * @return the attribute value
	 */
	public String getAdhocCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Accessor method for the persisted attribute searchCharacteristicValue.
	 * @return the attribute value
	 */
	public String getSearchCharacteristicValue() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Accessor method for the persisted attribute characteristicValueFK3.
	 * @return the attribute value
	 */
	public String getCharacteristicValueFK3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	/**
	 * Accessor method for the persisted attribute characteristicValueFk4.
	 * @return the attribute value
	 */
	public String getCharacteristicValueFk4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Sets the given DTO values to this entity.
	 * @param dto - the DTO data transfer object for this entity
	*/
	public void setDTO(ActionMethodCharacteristic_DTO dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}		

	/**
	 * Accessor method to return the entity's values packaged in a DTO data transfer object.
	 * @return dto the DTO data transfer object for this entity
	*/
	@Override
	public ActionMethodCharacteristic_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

	}

	/**
	 * This generic overload is the one ActionMethodCharacteristic_Per overrides; it passes the DTO
	 * on to setDTOEtc.
	 */
	@Override
	public void setDTO(DataTransferObject<ActionMethodCharacteristic> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

	}
	
	/**
	 * ActionMethodCharacteristic_Per overrides this as a final method that returns the owning
	 * action method's characteristics list.
	 */
	public List<SimpleEntityList<ActionMethodCharacteristic>> getOwningLists () {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	

}
