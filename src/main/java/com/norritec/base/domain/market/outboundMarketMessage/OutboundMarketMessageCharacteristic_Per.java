package com.norritec.base.domain.market.outboundMarketMessage;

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
 * Contains Characteristic Type and Characteristic Value fields making up the instance of
 *                             characteristic type assigned to the parent object.
 */
public class OutboundMarketMessageCharacteristic_Per extends OutboundMarketMessageCharacteristic_Impl implements OutboundMarketMessageCharacteristic, FrameworkBusinessEntity<OutboundMarketMessageCharacteristic> {

	/**
	 * Foreign Key field #1.
	 */
	private String characteristicValueForeignKey1;
	/**
	 * Foreign Key field #2.
	 */
	private String characteristicValueFK2;
	/**
	 * Foreign Key field #5.
	 */
	private String characteristicValueFK5;
	/**
	 * Select a Characteristic Value for this Characteristic Type. If the list contains too many values, this field will be converted to ADHOC Characteristic Value.
	 */
	private String characteristicValue;
	/**
	 * Field used to enter a Characteristic Value in ADHOC scenario when list contains more values than field wide. String will still be verified to determine validity.
	 */
	private String adhocCharacteristicValue;
	/**
	 * The Search Character Value.
	 */
	private String searchCharacteristicValue;
	/**
	 * Foreign Key field #3.
	 */
	private String characteristicValueFK3;
	/**
	 * Foreign Key field #4.
	 */
	private String characteristicValueFk4;

	/**
	 * Getters call verifyFreshState before reading a field, while setters assign without that
	 * check, so a stale entity fails on read, not on write.
	 */
	public OutboundMarketMessageCharacteristic_Per() {
		super();
		this.storePersistentFreshnessInfo( this ); 
	}

	/**
	 * Returns the identifier of the instance represented by this instance of DTO.
	 * @return The identifier of the instance represented by this instance of DTO.
	 */
	public OutboundMarketMessageCharacteristic_Id getId() {
		return (OutboundMarketMessageCharacteristic_Id)this.getPrivateId();
	}

	/**
	 * Sets the identifier of the DTO.
	 * @param  newId The new identifier of the DTO.
	 */
	public void setId( OutboundMarketMessageCharacteristic_Id newId ) {
		this.setPrivateId( newId );
	}

	/**
	 * Returns Characteristic Value - Foreign Key field.
	 * @return  Characteristic Value - Foreign Key field.
	 */
	public String getCharacteristicValueForeignKey1() {
		verifyFreshState();
		return this.characteristicValueForeignKey1;
	}

	/**
	 * Sets the Characteristic Value - Foreign Key field.
	 * @param  newValue  Characteristic Value - Foreign Key field.
	 */
	public void setCharacteristicValueForeignKey1(String newValue ) {
		this.characteristicValueForeignKey1 = newValue;
	}

	/**
	 * Returns Foreign Key field #2.
	 * @return  Characteristic Value - Foreign Key field.
	 */
	public String getCharacteristicValueFK2() {
		verifyFreshState();
		return this.characteristicValueFK2;
	}

	/**
	 * Sets the Characteristic Value - Foreign Key field.
	 * @param  newValue  Characteristic Value - Foreign Key field.
	 */
	public void setCharacteristicValueFK2(String newValue ) {
		this.characteristicValueFK2 = newValue;
	}

	/**
	 * Returns Characteristic Value - Foreign Key field.
	 * @return  Characteristic Value - Foreign Key field.
	 */
	public String getCharacteristicValueFK5() {
		verifyFreshState();
		return this.characteristicValueFK5;
	}

	/**
	 * Sets the Characteristic Value - Foreign Key field.
	 * @param  newValue  Characteristic Value - Foreign Key field.
	 */
	public void setCharacteristicValueFK5(String newValue ) {
		this.characteristicValueFK5 = newValue;
	}

	/**
	 * Returns Select a Characteristic Value for this Characteristic Type. If the list contains too many values, this field will be converted to ADHOC Characteristic Value..
	 * @return  Characteristic Value.
	 */
	public String getCharacteristicValue() {
		verifyFreshState();
		return this.characteristicValue;
	}

	/**
	 * Sets the Characteristic Value.
	 * @param  newValue  Characteristic Value.
	 */
	public void setCharacteristicValue(String newValue ) {
		this.characteristicValue = newValue;
	}

	/**
	 * Returns Field used to enter a Characteristic Value in ADHOC scenario when list contains more values than field wide. String will still be verified to determine validity..
	 * @return  Characteristic Value - Adhoc field.
	 */
	public String getAdhocCharacteristicValue() {
		verifyFreshState();
		return this.adhocCharacteristicValue;
	}

	/**
	 * Sets the Characteristic Value - Adhoc field.
	 * @param  newValue  Characteristic Value - Adhoc field.
	 */
	public void setAdhocCharacteristicValue(String newValue ) {
		this.adhocCharacteristicValue = newValue;
	}

	/**
	 * Returns The Search Character Value..
	 * @return  Search Character Value.
	 */
	public String getSearchCharacteristicValue() {
		verifyFreshState();
		return this.searchCharacteristicValue;
	}

	/**
	 * Sets the Search Character Value.
	 * @param  newValue  Search Character Value.
	 */
	public void setSearchCharacteristicValue(String newValue ) {
		this.searchCharacteristicValue = newValue;
	}

	/**
	 * Returns Foreign Key field #3.
	 * @return  Characteristic Value - Foreign Key field.
	 */
	public String getCharacteristicValueFK3() {
		verifyFreshState();
		return this.characteristicValueFK3;
	}

	/**
	 * Sets the Foreign Key field #3.
	 * @param  newValue  Foreign Key field #3.
	 */
	public void setCharacteristicValueFK3(String newValue ) {
		this.characteristicValueFK3 = newValue;
	}

	/**
	 * Returns Foreign Key field #4.
	 * @return  Characteristic Value - Foreign Key field.
	 */
	public String getCharacteristicValueFk4() {
		verifyFreshState();
		return this.characteristicValueFk4;
	}

	/**
	 * Sets the Foreign Key field #4.
	 * @param  newValue  Foreign Key field #4.
	 */
	public void setCharacteristicValueFk4(String newValue ) {
		this.characteristicValueFk4 = newValue;
	}

	/**
	 * This method sets values in <code>this</code> properties from those in the DTO. Note: this method is rarely called by application code, but may need to be overriden by custom subclasses.
	 */
	 @Override
	 public void setDTO( DataTransferObject<OutboundMarketMessageCharacteristic> newDTO ) {
		// Delegates in full; the field copying is done in setAbstractDTOValues below.
		this.setDTOEtc( newDTO );
	}

	/**
	 * This method returns a data transfer object containing the data presently in <code>this</code>. Note: this method is rarely called by application code, but may need to be overriden by custom subclasses.
	 * @return properly typed data transfer object.
	 */
	@Override
	public OutboundMarketMessageCharacteristic_DTO getDTO() {
		this.verifyFreshState();
		OutboundMarketMessageCharacteristic_DTO newDTO = new OutboundMarketMessageCharacteristic_DTO();

		newDTO.setId( (OutboundMarketMessageCharacteristic_Id)this.getId());

		// Every persistent field is copied here. A field added to this class must also be copied
		// back in setAbstractDTOValues, or it will be lost on a DTO round trip.
		newDTO.setCharacteristicValueForeignKey1( this.characteristicValueForeignKey1);
		newDTO.setCharacteristicValueFK2( this.characteristicValueFK2);
		newDTO.setCharacteristicValueFK5( this.characteristicValueFK5);
		newDTO.setCharacteristicValue( this.characteristicValue);
		newDTO.setAdhocCharacteristicValue( this.adhocCharacteristicValue);
		newDTO.setSearchCharacteristicValue( this.searchCharacteristicValue);
		newDTO.setCharacteristicValueFK3( this.characteristicValueFK3);
		newDTO.setCharacteristicValueFk4( this.characteristicValueFk4);
		// The version travels with the DTO so that setAbstractDTOValues can restore it through
		// touchVersion.
		newDTO.setVersion(this.getVersion());
		return newDTO;
	}

	/**
	 * This returns the name of the entity represented by this entity.
	 * @return name of this entity
	 */
	@Override
	public String entityName() {
	 	return "outboundMarketMessageCharacteristic";
	}




	/**
	 * Returns the Market Message.
	 * @return  Market Message
	 */
	public OutboundMarketMessage fetchIdMarketMessage() {
		// The three fetchId methods read parts of the composite key (market message,
		// characteristic type, sequence) and fetch nothing else.
		OutboundMarketMessage parent = getId().getMarketMessage();
		return parent;
	}

	/**
	 * Returns the Characteristic Type.
	 * @return  Characteristic Type
	 */
	public CharacteristicType fetchIdCharacteristicType() {
		CharacteristicType parent = getId().getCharacteristicType();
		return parent;
	}

	/**
	 * Returns the Sequence.
	 * @return  Sequence
	 */
	public BigInteger fetchIdSequence() {
		BigInteger sequence = getId().getSequence();
		return sequence;
	}



	/**
	 * This returns a collections of all lists that contain <code>this</code>. This will normally be zero or one list, but may be more than one in certain cases.
	 * @return parent list
	 */
	@Override
	 @SuppressWarnings("unchecked")
	final public List<SimpleEntityList<OutboundMarketMessageCharacteristic>> getOwningLists() {
		// This holds at most one list: the parent message's characteristics. It is empty when the
		// id names no market message.
		List<SimpleEntityList<OutboundMarketMessageCharacteristic>> 
			owners = new ArrayList<SimpleEntityList<OutboundMarketMessageCharacteristic>>();
		
		OutboundMarketMessage myOutboundMarketMessage = this.getId().getMarketMessage();
		
		if (myOutboundMarketMessage != null)
		{
			owners.add(myOutboundMarketMessage.getCharacteristics());
		}

		return owners;
	}

	/**
	 * This method takes the DTO tree passed in and wires up the newly created or existing objects.
	 * @param newDto new DTO that should be actually set
	 * @return old DTO
	 */
	@Override
	 public DataTransferObject<OutboundMarketMessageCharacteristic> setAbstractDTOValues( DataTransferObject<OutboundMarketMessageCharacteristic> newDto ) {
		OutboundMarketMessageCharacteristic_DTO dto = (OutboundMarketMessageCharacteristic_DTO)newDto;
			Id id = this.getPrivateId();
		// A missing id and a null-valued id both count as a row being added.
		boolean beingAdded = (id == null || id.isNull());
		this.verifyFreshState();
		OutboundMarketMessageCharacteristic_DTO oldDTO = null;

		FrameworkSession frameworkSession = (FrameworkSession)this.getSession();

		// There is no before-image when adding, since nothing is stored yet, or when change
		// handling is off. In both cases the caller gets null back.
		if (beingAdded || frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = null;
		} else {
			// keep the previous state for change handling
			oldDTO = this.getDTO();
		}

		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

		// This runs after the before-image is taken and before any field below is overwritten.
		// Moving it later would change what it sees.
		this.privateSetAbstractDTOValuesMiddle( beingAdded, OutboundMarketMessageCharacteristic_Id.NULL, dto, persistenceStrategy );


		Id proposedId = (Id)dto.getId();

		// When the strategy declines, the id and all fields stay as they were and only the
		// before-image is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

			// A null-valued proposed id is stored as Java null, so both forms of "no id" end up
			// the same.
			id = (proposedId != null && !proposedId.isNull() ) ? proposedId : null;
			this.setPrivateId( id );


			this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1(); 
			this.characteristicValueFK2 = dto.getCharacteristicValueFK2(); 
			this.characteristicValueFK5 = dto.getCharacteristicValueFK5(); 
			this.characteristicValue = dto.getCharacteristicValue(); 
			this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue(); 
			this.searchCharacteristicValue = dto.getSearchCharacteristicValue(); 
			this.characteristicValueFK3 = dto.getCharacteristicValueFK3(); 
			this.characteristicValueFk4 = dto.getCharacteristicValueFk4(); 
			// The version is taken from the DTO, matching the value getDTO writes into it.
			this.touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
	
	/**
	 * Returns the Characteristic Value.
	 * @return  Characteristic Value
	 */	
	public CharacteristicValue fetchCharacteristicValue() {
		// The key is this row's characteristic type plus the characteristicValue field only. The
		// adhoc, search and foreign key fields play no part, and a new id is built on every call.
		return new CharacteristicValue_Id(fetchIdCharacteristicType(), this.getCharacteristicValue()).getEntity();
	}
	
	/**
	 * Create a CharacteristicValueInterface that uses this object as its storage.
	 */
	public CharacteristicValueInterface toCharacteristicInterface() {
		// Each call returns a new wrapper bound to the shared properties metadata and to this
		// entity.
		return new CharacteristicValueInstance(OutboundMarketMessageCharacteristic.properties, this);
	}	
}
