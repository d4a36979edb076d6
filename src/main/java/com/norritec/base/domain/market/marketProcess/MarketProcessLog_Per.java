package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @apiNote  Entity MarketProcessLog_Per 
 */
public class MarketProcessLog_Per extends MarketProcessLog_Impl implements MarketProcessLog,
		FrameworkBusinessEntity<MarketProcessLog> {

	private String status;

	private String longDescription;

	private String characteristicValueForeignKey1;

	private String characteristicValueFK2;

	private String characteristicValueFK5;

	private String characteristicValue;

	private String adhocCharacteristicValue;

	private LogEntryTypeLookup logEntryType;

	private String characteristicValueFK3;

	private String characteristicValueFk4;

	private DateTime logDateTime;

	/**
	 * This id is kept in step with the user field: setUser sets both, and setAbstractDTOValues
	 * sets both from the DTO.
	 */
	private User_Id _id_user;

	private User user;

	private Message_Id messageId;

	private Message _opt_message;

	private BusinessObjectStatusReason_Id statusReasonId;

	private BusinessObjectStatusReason _opt_statusReason;

	private CharacteristicType_Id characteristicTypeId;

	private CharacteristicType _opt_characteristicType;

	private Set<MarketProcessLogParameter> parameters;

	private MarketProcessLogParameters parametersList;

	/**
	 *  Default constructor for MarketProcessLog_Per
	 */
	public MarketProcessLog_Per() {
		// The set starts empty so that getParameters never wraps a null set.
		this.parameters = new HashSet<>();
		// Freshness info is recorded at construction. Every getter checks it through
		// verifyFreshState, but the setters do not.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * This method returns the primary key attribute of this entity
	 * 
	 * @return A MarketProcessLog_Id
	 */
	public MarketProcessLog_Id getId() {
		return (MarketProcessLog_Id) getPrivateId();
	}

	/**
	 * This method sets the primary key attribute of this entity
	 * 
	 */
	public void setId(MarketProcessLog_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * status
	 *
	 * Status
	 * 
	 * @return A String
	 */
	public String getStatus() {
		verifyFreshState();
		return status;
	}

	/**
	 * This method sets the value of status.
	 * @param value  A String
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * longDescription
	 *
	 * Long Description
	 * 
	 * @return A String
	 */
	public String getLongDescription() {
		verifyFreshState();
		return longDescription;
	}

	/**
	 * This method sets the value of longDescription.
	 * @param value  A String
	 */
	public void setLongDescription(String value) {
		this.longDescription = value;
	}

	/**
	 * characteristicValueForeignKey1
	 *
	 * Characteristic Value FK1
	 * 
	 * @return A String
	 */
	public String getCharacteristicValueForeignKey1() {
		verifyFreshState();
		return characteristicValueForeignKey1;
	}

	/**
	 * This method sets the value of characteristicValueForeignKey1.
	 * @param value  A String
	 */
	public void setCharacteristicValueForeignKey1(String value) {
		this.characteristicValueForeignKey1 = value;
	}

	/**
	 * characteristicValueFK2
	 *
	 * Characteristic Value FK2
	 * 
	 * @return A String
	 */
	public String getCharacteristicValueFK2() {
		verifyFreshState();
		return characteristicValueFK2;
	}

	/**
	 * This method sets the value of characteristicValueFK2.
	 * @param value  A String
	 */
	public void setCharacteristicValueFK2(String value) {
		this.characteristicValueFK2 = value;
	}

	/**
	 * characteristicValueFK5
	 *
	 * Characteristic Value FK5
	 * 
	 * @return A String
	 */
	public String getCharacteristicValueFK5() {
		verifyFreshState();
		return characteristicValueFK5;
	}

	/**
	 * This method sets the value of characteristicValueFK5.
	 * @param value  A String
	 */
	public void setCharacteristicValueFK5(String value) {
		this.characteristicValueFK5 = value;
	}

	/**
	 * characteristicValue
	 *
	 * Characteristic Value
	 * 
	 * @return A String
	 */
	public String getCharacteristicValue() {
		verifyFreshState();
		return characteristicValue;
	}

	/**
	 * This method sets the value of characteristicValue.
	 * @param value  A String
	 */
	public void setCharacteristicValue(String value) {
		this.characteristicValue = value;
	}

	/**
	 * adhocCharacteristicValue
	 *
	 * Adhoc Characteristic Value
	 * 
	 * @return A String
	 */
	public String getAdhocCharacteristicValue() {
		verifyFreshState();
		return adhocCharacteristicValue;
	}

	/**
	 * This method sets the value of adhocCharacteristicValue.
	 * @param value  A String
	 */
	public void setAdhocCharacteristicValue(String value) {
		this.adhocCharacteristicValue = value;
	}

	/**
	 * logEntryType
	 *
	 * Log Entry Type
	 * 
	 * @return A LogEntryTypeLookup
	 */
	public LogEntryTypeLookup getLogEntryType() {
		verifyFreshState();
		return logEntryType;
	}

	/**
	 * This method sets the value of logEntryType.
	 * @param value  A LogEntryTypeLookup
	 */
	public void setLogEntryType(LogEntryTypeLookup value) {
		this.logEntryType = value;
	}

	/**
	 * characteristicValueFK3
	 *
	 * Characteristic Value FK3
	 * 
	 * @return A String
	 */
	public String getCharacteristicValueFK3() {
		verifyFreshState();
		return characteristicValueFK3;
	}

	/**
	 * This method sets the value of characteristicValueFK3.
	 * @param value  A String
	 */
	public void setCharacteristicValueFK3(String value) {
		this.characteristicValueFK3 = value;
	}

	/**
	 * characteristicValueFk4
	 *
	 * Characteristic Value FK4
	 * 
	 * @return A String
	 */
	public String getCharacteristicValueFk4() {
		verifyFreshState();
		return characteristicValueFk4;
	}

	/**
	 * This method sets the value of characteristicValueFk4.
	 * @param value  A String
	 */
	public void setCharacteristicValueFk4(String value) {
		this.characteristicValueFk4 = value;
	}

	/**
	 * logDateTime
	 *
	 * Log Date/Time
	 * 
	 * 
	 * @return A DateTime
	 */
	public DateTime getLogDateTime() {
		verifyFreshState();
		return logDateTime;
	}

	/**
	 * This method sets the value of logDateTime.
	 * @param value  A DateTime
	 */
	public void setLogDateTime(DateTime value) {
		this.logDateTime = value;
	}

	/**
	 * user
	 *
	 * User
	 * 
	 * 
	 * @return The related User
	 */
	public User getUser() {
		verifyFreshState();
		return user;
	}

	/**
	 * This method sets the user and its foreign key
	 *
	 * @param theValue a User
	 */
	public void setUser(User theValue) {
		// The user reference and _id_user are always set together, so the id never refers to a
		// different user than the reference.
		this.user = theValue;
		if (theValue == null) {
			this._id_user = null;
		}
		else {
			this._id_user = theValue.getId();
		}
	}

	/**
	 * messageId
	 *
	 * Message ID
	 * 
	 * 
	 * @return A Message_Id
	 */
	public Message_Id getMessageId() {
		verifyFreshState();
		return messageId;
	}

	/**
	 * This is the setter method for the MessageId Id field.
	 *
	 * @param newId a Message_Id
	 */
	public void setMessageId(Message_Id newId) {
		// A null-valued Id is stored as null so that fetchMessage skips the lookup. The cached
		// Message is always cleared, so the next fetch loads the entity for the new id.
		if ((newId != null) && newId.isNull()
			) {
			this.messageId = null;
		}
		else {
			this.messageId = newId;
		}
		this._opt_message = null;
	}

	/**
	 * This is the fetch method for the MessageId
	 *
	 * @return the Message entity
	 */
	public Message fetchMessage() {
		verifyFreshState();
		// The Message is loaded lazily and cached. The result is null while messageId is null.
		if ((_opt_message == null)
			&& (messageId != null)
			) {
			_opt_message = messageId.getEntity();
		}
		return _opt_message;
	}

	/**
	 * statusReasonId
	 *
	 * Status Reason ID
	 * 
	 * 
	 * @return A BusinessObjectStatusReason_Id
	 */
	public BusinessObjectStatusReason_Id getStatusReasonId() {
		verifyFreshState();
		return statusReasonId;
	}

	/**
	 * This is the setter method for the StatusReasonId Id field.
	 *
	 * @param newId a BusinessObjectStatusReason_Id
	 */
	public void setStatusReasonId(BusinessObjectStatusReason_Id newId) {
		if ((newId != null) && newId.isNull()
			) {
			this.statusReasonId = null;
		}
		else {
			this.statusReasonId = newId;
		}
		this._opt_statusReason = null;
	}

	/**
	 * This is the fetch method for the StatusReasonId
	 *
	 * @return the BusinessObjectStatusReason entity
	 */
	public BusinessObjectStatusReason fetchStatusReason() {
		verifyFreshState();
		// This follows the same lazy cache rule as fetchMessage. setStatusReasonId clears the
		// cache.
		if ((_opt_statusReason == null)
			&& (statusReasonId != null)
			) {
			_opt_statusReason = statusReasonId.getEntity();
		}
		return _opt_statusReason;
	}

	/**
	 * characteristicTypeId
	 *
	 * Characteristic Type ID
	 * 
	 * 
	 * @return A CharacteristicType_Id
	 */
	public CharacteristicType_Id getCharacteristicTypeId() {
		verifyFreshState();
		return characteristicTypeId;
	}

	/**
	 * This is the setter method for the CharacteristicTypeId Id field.
	 *
	 * @param newId a CharacteristicType_Id
	 */
	public void setCharacteristicTypeId(CharacteristicType_Id newId) {
		if ((newId != null) && newId.isNull()
			) {
			this.characteristicTypeId = null;
		}
		else {
			this.characteristicTypeId = newId;
		}
		this._opt_characteristicType = null;
	}

	/**
	 * This is the fetch method for the CharacteristicTypeId
	 *
	 * @return the CharacteristicType entity
	 */
	public CharacteristicType fetchCharacteristicType() {
		verifyFreshState();
		// This follows the same lazy cache rule as fetchMessage. setCharacteristicTypeId clears
		// the cache.
		if ((_opt_characteristicType == null)
			&& (characteristicTypeId != null)
			) {
			_opt_characteristicType = characteristicTypeId.getEntity();
		}
		return _opt_characteristicType;
	}

	/**
	 * This is the setDTO method that is used to change this entity. 
	 *
	 * @param dto DTO to set the values on this entity to
	 */
	public void setDTO(DataTransferObject<MarketProcessLog> dto){
		this.setDTOEtc(dto);
	}

	/**
	 * This method gets a DataTransferObject containing all appropriate fields of this object.
	 *
	 * @return A MarketProcessLog_DTO
	 */
	public MarketProcessLog_DTO getDTO() {
		verifyFreshState();
		MarketProcessLog_DTO dto = new MarketProcessLog_DTO();
		dto.setId(getId());
		dto.setStatus(status);
		dto.setLongDescription(longDescription);
		dto.setCharacteristicValueForeignKey1(characteristicValueForeignKey1);
		dto.setCharacteristicValueFK2(characteristicValueFK2);
		dto.setCharacteristicValueFK5(characteristicValueFK5);
		dto.setCharacteristicValue(characteristicValue);
		dto.setAdhocCharacteristicValue(adhocCharacteristicValue);
		dto.setLogEntryType(logEntryType);
		dto.setCharacteristicValueFK3(characteristicValueFK3);
		dto.setCharacteristicValueFk4(characteristicValueFk4);
		dto.setLogDateTime(logDateTime);
		dto.setVersion(getVersion());
		dto.setMessageId(getMessageId());
		dto.setStatusReasonId(getStatusReasonId());
		dto.setCharacteristicTypeId(getCharacteristicTypeId());
		// The user is exported by its id field, not by loading the User entity.
		dto.setUserId(_id_user);
		
		return dto;
	}

	/**
	 * This method retrieves the entity name for this object.
	 *
	 * @return A String, the name of this entity
	 */
	public String entityName() {
		return "marketProcessLog";
	}

	/**
	 * Get a EntityList containing any related MarketProcessLogParameter objects.
	 * @return A list of MarketProcessLogParameter objects
	 */
	public MarketProcessLogParameters getParameters() {
		verifyFreshState();
		// The list wrapper is built once, over the raw set current at that time. setRawParameters
		// keeps an existing wrapper pointed at a replacement set.
		if(this.parametersList == null){
			this.parametersList = new MarketProcessLogParameters_Gen(this, this.parameters);
		}
		return this.parametersList;
	}

	/**
	 * Get the raw children objects.
	 * @return The raw set of children
	 */
	public Set<MarketProcessLogParameter> getRawParameters() {
		// This returns the live set itself, without a freshness check, so changes made to it are
		// changes to this entity's children.
		return this.parameters;
	}

	/**
	 * Set the raw children objects.
	 */
	public void setRawParameters(Set<MarketProcessLogParameter> newSet){
		this.parameters = newSet;
		if(this.parametersList != null){
			((EntityList<MarketProcessLogParameter>)this.parametersList).updateRawList(this.parameters);
		}
	}

	/**
	 * Method to get Id MarketProcess.
	 * @return MarketProcess
	 */
	public MarketProcess fetchIdMarketProcess() {
		return getId().getMarketProcess();
	}

	/**
	 * Method to get Id Sequence.
	 * @return Sequence
	 */
	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	/**
	 * This method returns all owning entity lists.
	 *
	 *@return A list of all associations that might bidirectionally update the child
	 */
	public final List<SimpleEntityList<MarketProcessLog>> getOwningLists() {
		List<SimpleEntityList<MarketProcessLog>>
		owners = new ArrayList<SimpleEntityList<MarketProcessLog>>();
		// The only owning list is the parent market process's logs. The result is empty when the
		// id carries no market process.
		MarketProcess myMarketProcess = getId().getMarketProcess();
		if (myMarketProcess != null) {
			owners.add(myMarketProcess.getLogs());
		}
		return owners;
	}

	/**
	 * This method sets the values on this entity to the values in the DTO.
	 *
	 * @param newDto the DTO to retrieve the values from
	 *
	 * @return DataTransferObject<MarketProcessLog> original Entity the way it was before the method got called
	 */
	public DataTransferObject<MarketProcessLog> setAbstractDTOValues(DataTransferObject<MarketProcessLog> newDto){
		MarketProcessLog_DTO dto = (MarketProcessLog_DTO) newDto;
		Id id = getPrivateId();
		// An entity whose private id is null, or an Id holding a null value, is treated as being
		// added, so no old snapshot is taken for it.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		MarketProcessLog_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
		// The old snapshot has to be taken here, before any field is overwritten below. It is only
		// taken for an existing entity while change handling is on; otherwise this method returns
		// null.
		if ( ! beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		this.privateSetAbstractDTOValuesMiddle(beingAdded, MarketProcessLog_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// Fields are copied only when the persistence strategy asks for it. Otherwise the entity
		// is left as it was and only the old snapshot is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id holding a null value is stored as Java null, the same rule the id
			// setters follow.
			id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;
			this.setPrivateId(id);
			status = dto.getStatus();
			longDescription = dto.getLongDescription();
			characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
			characteristicValueFK2 = dto.getCharacteristicValueFK2();
			characteristicValueFK5 = dto.getCharacteristicValueFK5();
			characteristicValue = dto.getCharacteristicValue();
			adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
			logEntryType = dto.getLogEntryType();
			characteristicValueFK3 = dto.getCharacteristicValueFK3();
			characteristicValueFk4 = dto.getCharacteristicValueFk4();
			logDateTime = dto.getLogDateTime();
			// These ids go through their setters rather than direct assignment. That way a
			// null-valued id becomes null and any cached related entity is dropped.
			setMessageId(dto.getMessageId());
			setStatusReasonId(dto.getStatusReasonId());
			setCharacteristicTypeId(dto.getCharacteristicTypeId());
			// The user id is copied as given and then checked to exist. The User entity is loaded
			// separately below.
			this._id_user = dto.getUserId();
			this.validateForeignKeyExists(this._id_user);

			// An archived user leaves the user reference null while the user id is kept. After
			// this, getUser can return null even though getDTO still reports a user id.
			try{
				this.user = dto.fetchUser();
			}catch (EntityIsArchivedError e){
				this.user = null;
			}
			// The version is touched last, after every value from the DTO has been applied.
			this.touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	/**
	 * Fetch the associated entity CharacteristicValue.
	 * @return CharacteristicValue
	 */
	public CharacteristicValue fetchCharacteristicValue() {
		// The characteristic value is looked up by the fetched characteristic type together with
		// the stored value string.
		return new CharacteristicValue_Id(fetchCharacteristicType(), getCharacteristicValue()).getEntity();
	}
	
	/**
	 * Convert the entity to a characteristic interface
	 *
	 * @return an instance of CharacteristicValueInterface
	 */
	public CharacteristicValueInterface toCharacteristicInterface() {
		return new CharacteristicValueInstance(MarketProcessLog.properties,this);
	}
}
