package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent entity implementation for ActionMethodCharacteristic.
 *
*/
public class ActionMethodCharacteristic_Per extends ActionMethodCharacteristic_Impl implements ActionMethodCharacteristic, FrameworkBusinessEntity<ActionMethodCharacteristic> {

	/**
	 * The fields start null and are filled either by setAbstractDTOValues or by the setters below.
	 */
	private String characteristicValueForeignKey1;
	private String characteristicValueFK2;
	private String characteristicValueFK5;
	private String characteristicValue;
	private String adhocCharacteristicValue;
	private String searchCharacteristicValue;
	private String characteristicValueFK3;
	private String characteristicValueFk4;

	public ActionMethodCharacteristic_Per() {
		// Freshness information is recorded at construction. Every attribute getter calls
		// verifyFreshState before it reads a field.
		this.storePersistentFreshnessInfo(this);
	}
	

	/**
	 * Normal getter method
	 */
	@Override
	public ActionMethodCharacteristic_Id getId() {
		// getPrivateId may be null for an entity that has no id yet, so the fetchId methods below
		// throw NullPointerException in that state.
		return (ActionMethodCharacteristic_Id)getPrivateId();
	}

	/**
	 * Normal setter method
	 */
	public void setId(ActionMethodCharacteristic_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Normal getter method
	 * Coding for the CHARACTERISTIC_VALUE table.
	 */
	@Override
	public String getCharacteristicValueForeignKey1() {
		verifyFreshState();
		return characteristicValueForeignKey1;
	}
	
	/**
	 * Normal setter method
	 */
	public void setCharacteristicValueForeignKey1(String value) {
		// The setters skip verifyFreshState and modifyVarCharString, storing the value unchanged.
		this.characteristicValueForeignKey1 = value;		
	}
	
	/**
	 * Normal getter method
	 * Coding for the CHARACTERISTIC_VALUE table.
	 */
	@Override
	public String getCharacteristicValueFK2() {
		verifyFreshState();
		return characteristicValueFK2;
	}
	
	/**
	 * Normal setter method
	 */
	public void setCharacteristicValueFK2(String value) {
		this.characteristicValueFK2 = value;		
	}
	
	/**
	 * Normal getter method
	 * Coding for the CHARACTERISTIC_VALUE table.
	 */
	@Override
	public String getCharacteristicValueFK5() {
		verifyFreshState();
		return characteristicValueFK5;
	}
	
	/**
	 * Normal setter method
	 */
	public void setCharacteristicValueFK5(String value) {
		this.characteristicValueFK5 = value;		
	}
	
	/**
	 * Normal getter method
	 * value for the characteristic.
	 */
	@Override
	public String getCharacteristicValue() {
		verifyFreshState();
		return characteristicValue;
	}
	
	/**
	 * Normal setter method
	 */
	public void setCharacteristicValue(String value) {
		this.characteristicValue = value;		
	}
	
	/**
	 * Normal getter method
	 * value for adhoc characteristics.
	 */
	@Override
	public String getAdhocCharacteristicValue() {
		verifyFreshState();
		return adhocCharacteristicValue;
	}
	
	/**
	 * Normal setter method
	 */
	public void setAdhocCharacteristicValue(String value) {
		this.adhocCharacteristicValue = value;		
	}
	
	/**
	 * Normal getter method
	 * Used for finding object.
	 */
	@Override
	public String getSearchCharacteristicValue() {
		verifyFreshState();
		return searchCharacteristicValue;
	}
	
	/**
	 * Normal setter method
	 */
	public void setSearchCharacteristicValue(String value) {
		this.searchCharacteristicValue = value;		
	}
	
	/**
	 * Normal getter method
	 * Coding for the CHARACTERISTIC_VALUE table.
	 */
	@Override
	public String getCharacteristicValueFK3() {
		verifyFreshState();
		return characteristicValueFK3;
	}
	
	/**
	 * Normal setter method
	 */
	public void setCharacteristicValueFK3(String value) {
		this.characteristicValueFK3 = value;		
	}
	
	/**
	 * Normal getter method
	 */
	@Override
	public String getCharacteristicValueFk4() {
		verifyFreshState();
		return characteristicValueFk4;
	}
	
	/**
	 * Normal setter method
	 */
	public void setCharacteristicValueFk4(String value) {
		this.characteristicValueFk4 = value;		
	}
	
	
	/**
	 * Sets the values of this entity from the given data transfer object.
	 * @param dto the DTO data transfer object for this entity
	*/
	@Override
	public void setDTO(DataTransferObject<ActionMethodCharacteristic> dto) {
		// The DTO is passed on to setDTOEtc, which calls setAbstractDTOValues.
		setDTOEtc(dto);
	}
	

	/**
	 * Accessor method to return the values of this entity packaged in a DTO data transfer object.
	 * @return dto the DTO data transfer object for this entity
	*/
	@Override
	public ActionMethodCharacteristic_DTO getDTO() {
		// Fields are read directly rather than through the getters, so the freshness check runs
		// only once for the whole copy.
		verifyFreshState();
	
		ActionMethodCharacteristic_DTO dto = new ActionMethodCharacteristic_DTO();
		dto.setId(getId());
			
		
		// Values pass through the DTO setters, so the DTO's modifyVarCharString handling applies
		// to every field except characteristicValue.
		dto.setCharacteristicValueForeignKey1(characteristicValueForeignKey1);
			
		
		dto.setCharacteristicValueFK2(characteristicValueFK2);
			
		
		dto.setCharacteristicValueFK5(characteristicValueFK5);
			
		
		dto.setCharacteristicValue(characteristicValue);
			
		
		dto.setAdhocCharacteristicValue(adhocCharacteristicValue);
			
		
		dto.setSearchCharacteristicValue(searchCharacteristicValue);
			
		
		dto.setCharacteristicValueFK3(characteristicValueFK3);
			
		
		dto.setCharacteristicValueFk4(characteristicValueFk4);
			
		
		dto.setVersion(this.getVersion());
		return dto;
	}

	/**
	 * Return the name for the physical entity. 
	 * @return name of the same
	 */
	@Override
	public String entityName() {
		return "actionMethodCharacteristic";
	}
	
	/**
	 * Passthrough method to get ID's action method.
	 * Coding for the ACTION_METHOD table.
	 */
	@Override
	public ActionMethod fetchIdActionMethod() {
		return getId().getActionMethod();
	}
	
	/**
	 * Passthrough method to get ID's characteristic type.
	 * Coding for the CHARACTERISTIC_TYPE table.
	 */
	@Override
	public CharacteristicType fetchIdCharacteristicType() {
		return getId().getCharacteristicType();
	}
	
	/**
	 * Passthrough method to get ID's sequence.
	 * Sequence number of the Characteristic.
	 */
	@Override
	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}
	

	/** {@inheritDoc} */ 
	@Override
	public final List<SimpleEntityList<ActionMethodCharacteristic>> getOwningLists() {
		List<SimpleEntityList<ActionMethodCharacteristic>> owners = new ArrayList<SimpleEntityList<ActionMethodCharacteristic>>();
		// There is at most one owner: the action method's characteristics list. When the action
		// method is null, the list comes back empty.
		ActionMethod myActionMethod = getId().getActionMethod();
		if (myActionMethod != null) {
		owners.add (myActionMethod.getCharacteristics());
		}
		return owners;
	}

	/** {@inheritDoc} */
	@Override
	public DataTransferObject<ActionMethodCharacteristic> setAbstractDTOValues(DataTransferObject<ActionMethodCharacteristic> newDto) {
		ActionMethodCharacteristic_DTO dto = (ActionMethodCharacteristic_DTO) newDto;
		Id id = getPrivateId();
		// The entity counts as being added when it has no id or when its id is a NULL id.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		ActionMethodCharacteristic_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old values are captured before any field is overwritten, and only for an existing
		// entity with change handling enabled. Otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// ActionMethodCharacteristic_Id.NULL is passed as this entity's null key for the shared
		// middle step.
		privateSetAbstractDTOValuesMiddle(beingAdded, ActionMethodCharacteristic_Id.NULL, dto, persistenceStrategy);
	    Id proposedId = dto.getId();
	    // The fields, id and version are copied from the DTO only when the persistence strategy
	    // asks for it. Otherwise they are left unchanged.
	    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A NULL proposed id is stored as null, not as the NULL instance.
			id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);

			this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
				
			
			this.characteristicValueFK2 = dto.getCharacteristicValueFK2();
				
			
			this.characteristicValueFK5 = dto.getCharacteristicValueFK5();
				
			
			this.characteristicValue = dto.getCharacteristicValue();
				
			
			this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
				
			
			this.searchCharacteristicValue = dto.getSearchCharacteristicValue();
				
			
			this.characteristicValueFK3 = dto.getCharacteristicValueFK3();
				
			
			this.characteristicValueFk4 = dto.getCharacteristicValueFk4();
				
			
			// The version comes from the DTO, so a stale DTO carries its old version into
			// touchVersion.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	/**
	* Returns the entity object of type CharacteristicValue which is identified by this entity object under the relation signified by the getter getCharacteristicValue. 
	*/
	@Override
	public CharacteristicValue fetchCharacteristicValue() {
		// The key is built from the characteristic type and the raw characteristicValue field,
		// read through the freshness-checked getter.
		return new CharacteristicValue_Id(this.fetchIdCharacteristicType(), this.getCharacteristicValue()).getEntity();
	}
	
	/**
	 * Gets a CharacteristicValueInterface for this entity.
	 **/
	@Override
	public CharacteristicValueInterface toCharacteristicInterface() {
		return new CharacteristicValueInstance(ActionMethodCharacteristic.properties, this) ;
	}
	
	
}
