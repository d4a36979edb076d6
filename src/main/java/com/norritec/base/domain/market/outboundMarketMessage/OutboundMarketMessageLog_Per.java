/*
 * Persistent form of one log entry of an outbound market message, holding its columns as plain
 * fields. Each getter calls verifyFreshState before reading, while the setters write without that
 * check. The message and characteristic type are kept as ids, and the fetch methods resolve and
 * cache the entity; setting the id clears that cache. getDTO copies the state out, and
 * setAbstractDTOValues reads a DTO back in, first taking a snapshot of the old state for change
 * handling. The composite id carries the owning market message and a sequence, which is how
 * getOwningLists finds the owner's log list.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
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

public class OutboundMarketMessageLog_Per extends OutboundMarketMessageLog_Impl
	implements OutboundMarketMessageLog, FrameworkBusinessEntity<OutboundMarketMessageLog> {
	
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
	 * Id of the user, kept in step with the user field by setUser; it can still hold an id when
	 * the user entity itself could not be loaded.
	 */
	private User_Id _id_user;
	
	private User user;
	
	private Message_Id messageId;
	
	/**
	 * Cache for the message resolved from messageId; null means it has not been fetched yet or was
	 * cleared by setMessageId.
	 */
	private Message _opt_message;
	
	private CharacteristicType_Id characteristicTypeId;
	
	private CharacteristicType  _opt_characteristicType;
	
	/**
	 * Raw child set behind the parameters wrapper; it starts empty rather than null, so the
	 * wrapper always has a set to hold.
	 */
	private Set<OutboundMarketMessageLogParameter> parameters = new HashSet<OutboundMarketMessageLogParameter>();
	
	/**
	 * Created lazily by getParameters; setRawParameters pushes any replacement set into it.
	 */
	private OutboundMarketMessageLogParameters parametersList;
	
	public OutboundMarketMessageLog_Per() {
	
		// Registers this instance through storePersistentFreshnessInfo before any field is read,
		// since every getter below begins with verifyFreshState.
		storePersistentFreshnessInfo(this);
	}
	
	public OutboundMarketMessageLog_Id getId() {
		// Returns null for an entity whose private id has not been set yet, as in
		// setAbstractDTOValues for an entity being added.
		return (OutboundMarketMessageLog_Id)getPrivateId();
	}
	
	public void setId(OutboundMarketMessageLog_Id newId) {
		setPrivateId(newId);
	}
	
	public String getStatus() {
		// Each getter checks freshness before returning the field, but the matching setter assigns
		// directly with no check.
		verifyFreshState();
		return status;
	}
	
	public void setStatus(String value) {
		status = value;
	}
	
	public String getLongDescription() {
		verifyFreshState();
		return longDescription;
	}
	
	public void setLongDescription(String value) {
		longDescription = value;
	}
	
	public String getCharacteristicValueForeignKey1() {
		verifyFreshState();
		return characteristicValueForeignKey1;
	}
	
	public void setCharacteristicValueForeignKey1(String value) {
		characteristicValueForeignKey1 = value;
	}
	
	public String getCharacteristicValueFK2() {
		verifyFreshState();
		return characteristicValueFK2;
	}
	
	public void setCharacteristicValueFK2(String value) {
		characteristicValueFK2 = value;
	}
	
	public String getCharacteristicValueFK5() {
		verifyFreshState();
		return characteristicValueFK5;
	}
	
	public void setCharacteristicValueFK5(String value) {
		characteristicValueFK5 = value;
	}
	
	public String getCharacteristicValue() {
		verifyFreshState();
		return characteristicValue;
	}
	
	public void setCharacteristicValue(String value) {
		characteristicValue = value;
	}
	
	public String getAdhocCharacteristicValue() {
		verifyFreshState();
		return adhocCharacteristicValue;
	}
	
	public void setAdhocCharacteristicValue(String value) {
		adhocCharacteristicValue = value;
	}
	
	public LogEntryTypeLookup getLogEntryType() {
		verifyFreshState();
		return logEntryType;
	}
	
	public void setLogEntryType(LogEntryTypeLookup value) {
		logEntryType = value;
	}
	
	public String getCharacteristicValueFK3() {
		verifyFreshState();
		return characteristicValueFK3;
	}
	
	public void setCharacteristicValueFK3(String value) {
		characteristicValueFK3 = value;
	}
	
	public String getCharacteristicValueFk4() {
		verifyFreshState();
		return characteristicValueFk4;
	}
	
	public void setCharacteristicValueFk4(String value) {
		characteristicValueFk4 = value;
	}
	
	public DateTime getLogDateTime() {
		verifyFreshState();
		return logDateTime;
	}
	
	public void setLogDateTime(DateTime value) {
		logDateTime = value;
	}
	
	public User getUser() {
		verifyFreshState();
		return user;
	}
	
	public void setUser(User theValue) {
		// Keeps the id in step with the object: passing null clears both, otherwise the id is
		// taken from the user so getDTO reports it.
		user = theValue;
		if(theValue == null) {
			_id_user = null;
		}
		else {
			_id_user  = theValue.getId();
		}
		
	}
	
	public Message_Id getMessageId() {
		verifyFreshState();
		return messageId;
	}
	
	public void setMessageId(Message_Id newId) {
		// A non-null id whose isNull() is true is stored as null, so the rest of the class only
		// has to test for null.
		if(newId != null && newId.isNull()) {
			messageId = null;
		}
		else {
			messageId = newId;
		}
		
		// Dropping the cached message forces the next fetchMessage to resolve the new id instead
		// of returning the old entity.
		_opt_message = null; 
		
	}
	
	public Message fetchMessage() {
		verifyFreshState();
		// Resolves the entity once per id and reuses it afterwards; with no id the result stays
		// null.
		if(_opt_message == null && messageId != null) {
			_opt_message = (Message)messageId.getEntity();
		}
		return _opt_message;
	}
	
	public CharacteristicType_Id getCharacteristicTypeId() {
		verifyFreshState();
		return characteristicTypeId;
	}
	
	public void setCharacteristicTypeId(CharacteristicType_Id newId) {
		if(newId != null && newId.isNull()) {
			characteristicTypeId = null;
		}
		else {
			characteristicTypeId = newId;
		}
		
		_opt_characteristicType = null; 
		
	}
	
	public CharacteristicType fetchCharacteristicType() {
		verifyFreshState();
		if(_opt_characteristicType == null && characteristicTypeId != null) {
			_opt_characteristicType = (CharacteristicType)characteristicTypeId.getEntity();
		}
		return _opt_characteristicType;
	}
	
	public void setDTO(DataTransferObject<OutboundMarketMessageLog> dto) {
		setDTOEtc(dto);
	}
	
	public OutboundMarketMessageLog_DTO getDTO() {
		verifyFreshState();
		// The DTO carries only ids for the user, message and characteristic type, never the cached
		// entity objects.
		OutboundMarketMessageLog_DTO dto = new OutboundMarketMessageLog_DTO();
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
		
		// The version travels with the DTO so setAbstractDTOValues can hand it back to
		// touchVersion.
		dto.setVersion(getVersion());
		dto.setMessageId(getMessageId());
		dto.setCharacteristicTypeId(getCharacteristicTypeId());
		dto.setUserId(_id_user);
		return dto;
	}
	
	public String entityName() {
		return "outboundMarketMessageLog";
	}
	
	public OutboundMarketMessageLogParameters getParameters() {
		verifyFreshState();
		if(parametersList == null) {
			// Built on first use over whatever raw set is current at that moment.
			parametersList = new OutboundMarketMessageLogParameters_Gen(this, parameters);
		}
		return parametersList;
	}
	
	public Set<OutboundMarketMessageLogParameter> getRawParameters() {
		return parameters;
	}
	
	public void setRawParameters(Set<OutboundMarketMessageLogParameter> newSet) {
		parameters = newSet;
		// Without this update an existing wrapper would keep pointing at the old set.
		if(parametersList != null) {
			((EntityList)parametersList).updateRawList(parameters);
		}
	}
	
	public OutboundMarketMessage fetchIdMarketMessage() {
		// The market message comes from the composite id, not from a field, as does the sequence
		// below.
		return getId().getMarketMessage();
	}
	
	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}
	
	@Override
	final public List<SimpleEntityList<OutboundMarketMessageLog>> getOwningLists() {
		List<SimpleEntityList<OutboundMarketMessageLog>> owners = new ArrayList<SimpleEntityList<OutboundMarketMessageLog>>();
		// Yields at most one owning list, the owner's logs, and an empty list when the id names no
		// market message.
		OutboundMarketMessage myOutboundMarketMessage = getId().getMarketMessage();
		if (myOutboundMarketMessage != null) {
			owners.add(myOutboundMarketMessage.getLogs());
		} 
		return owners;
	}
	
	public DataTransferObject<OutboundMarketMessageLog> setAbstractDTOValues(DataTransferObject<OutboundMarketMessageLog> newDto) {
		OutboundMarketMessageLog_DTO oldDTO = null;
		OutboundMarketMessageLog_DTO dto = (OutboundMarketMessageLog_DTO)newDto;
		Id id = getPrivateId();
		// An entity counts as new when it has no id or its id reports isNull().
		boolean beingAdded = id == null || id.isNull();
		
		verifyFreshState();
		
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old state is captured before any field changes, and only for an existing entity
		// while change handling is on; otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		} 
		
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The middle step runs with the null id constant before any internal value is copied,
		// whichever persistence strategy is in use.
		privateSetAbstractDTOValuesMiddle(beingAdded, OutboundMarketMessageLog_Id.NULL, dto, persistenceStrategy);
		
		Id proposedId = dto.getId();
		// When the strategy declines, the fields stay untouched and only the middle step and the
		// snapshot take effect.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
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
			// These go through the setters so that the null-id rule and the cache clearing apply.
			setMessageId(dto.getMessageId());
			setCharacteristicTypeId(dto.getCharacteristicTypeId());
			_id_user = dto.getUserId();
			// The user id is checked before the user is loaded from the DTO.
			validateForeignKeyExists(_id_user);
			try {
				user = dto.fetchUser();
			}
			catch (EntityIsArchivedError error) {
				user = null;
			}
			touchVersion(dto.getVersion());
		}
		return oldDTO;		
	}
	public CharacteristicValue fetchCharacteristicValue() {
		// Builds the composite id from the fetched characteristic type and the stored value
		// string, then resolves the value entity from it.
		return  new CharacteristicValue_Id(fetchCharacteristicType(), getCharacteristicValue()).getEntity();
		
	}
	
	public CharacteristicValueInterface toCharacteristicInterface() {
		return new CharacteristicValueInstance(OutboundMarketMessageLog.properties, this);
		
	}
	
}
