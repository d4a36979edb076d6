package com.norritec.base.domain.mobile.remoteMessage;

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
 * Log.
 */
public class F1RemoteMessageLog_Per extends F1RemoteMessageLog_Impl implements F1RemoteMessageLog, FrameworkBusinessEntity<F1RemoteMessageLog> {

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
	private User_Id _id_user;

	private User user;

	private Message_Id messageId;

	private Message _opt_message;

	private BusinessObjectStatusReason_Id statusReasonId;

	private BusinessObjectStatusReason _opt_statusReason;

	private CharacteristicType_Id characteristicTypeId;

	private CharacteristicType _opt_characteristicType;

	private Set<F1RemoteMessageLogParameter> parameters = new HashSet<>();
	private F1RemoteMessageLogParameters parametersList;

	public F1RemoteMessageLog_Per() {
		super();
		// Records the freshness baseline that every later verifyFreshState call checks against.
		storePersistentFreshnessInfo(this);
	}

	/** Returns the primary key for this object */
	public F1RemoteMessageLog_Id getId() {
		return (F1RemoteMessageLog_Id) getPrivateId();
	}

	public void setId(F1RemoteMessageLog_Id newId) {
		setPrivateId(newId);
	}

	/** Get the <i>status</i> field */
	public String getStatus() {
		// Every getter checks freshness before reading. Setters write without that check.
		verifyFreshState();
		return status;
	}

	/** Set the <i>status</i> field */
	public void setStatus(String value) {
		status = value;
	}

	/** Get the <i>longDescription</i> field */
	public String getLongDescription() {
		verifyFreshState();
		return longDescription;
	}

	/** Set the <i>longDescription</i> field */
	public void setLongDescription(String value) {
		longDescription = value;
	}

	/** Get the <i>characteristicValueForeignKey1</i> field */
	public String getCharacteristicValueForeignKey1() {
		verifyFreshState();
		return characteristicValueForeignKey1;
	}

	/** Set the <i>characteristicValueForeignKey1</i> field */
	public void setCharacteristicValueForeignKey1(String value) {
		characteristicValueForeignKey1 = value;
	}

	/** Get the <i>characteristicValueFK2</i> field */
	public String getCharacteristicValueFK2() {
		verifyFreshState();
		return characteristicValueFK2;
	}

	/** Set the <i>characteristicValueFK2</i> field */
	public void setCharacteristicValueFK2(String value) {
		characteristicValueFK2 = value;
	}

	/** Get the <i>characteristicValueFK5</i> field */
	public String getCharacteristicValueFK5() {
		verifyFreshState();
		return characteristicValueFK5;
	}

	/** Set the <i>characteristicValueFK5</i> field */
	public void setCharacteristicValueFK5(String value) {
		characteristicValueFK5 = value;
	}

	/** Get the <i>characteristicValue</i> field */
	public String getCharacteristicValue() {
		verifyFreshState();
		return characteristicValue;
	}

	/** Set the <i>characteristicValue</i> field */
	public void setCharacteristicValue(String value) {
		characteristicValue = value;
	}

	/** Get the <i>adhocCharacteristicValue</i> field */
	public String getAdhocCharacteristicValue() {
		verifyFreshState();
		return adhocCharacteristicValue;
	}

	/** Set the <i>adhocCharacteristicValue</i> field */
	public void setAdhocCharacteristicValue(String value) {
		adhocCharacteristicValue = value;
	}

	/** Get the <i>logEntryType</i> field */
	public LogEntryTypeLookup getLogEntryType() {
		verifyFreshState();
		return logEntryType;
	}

	/** Set the <i>logEntryType</i> field */
	public void setLogEntryType(LogEntryTypeLookup value) {
		logEntryType = value;
	}

	/** Get the <i>characteristicValueFK3</i> field */
	public String getCharacteristicValueFK3() {
		verifyFreshState();
		return characteristicValueFK3;
	}

	/** Set the <i>characteristicValueFK3</i> field */
	public void setCharacteristicValueFK3(String value) {
		characteristicValueFK3 = value;
	}

	/** Get the <i>characteristicValueFk4</i> field */
	public String getCharacteristicValueFk4() {
		verifyFreshState();
		return characteristicValueFk4;
	}

	/** Set the <i>characteristicValueFk4</i> field */
	public void setCharacteristicValueFk4(String value) {
		characteristicValueFk4 = value;
	}

	/** Get the <i>logDateTime</i> field */
	public DateTime getLogDateTime() {
		verifyFreshState();
		return logDateTime;
	}

	/** Set the <i>logDateTime</i> field */
	public void setLogDateTime(DateTime value) {
		logDateTime = value;
	}

	/**
	 * Get the <i>user</i> many-to-1 relationship.
	 */
	public User getUser() {
		verifyFreshState();
		return user;
	}

	/**
	 * Sets the <i>user</i> many-to-1 relationship. Can be set to null.
	 */
	public void setUser(User theValue) {
		user = theValue;
		// Keeps the stored user key in step with the entity. Null clears both.
		if (theValue == null) {
			_id_user = null;
		} else {
			_id_user = theValue.getId();
		}
	}

	/**
	 * Get the optional <i>message</i> many-to-1 relationship with nullable foreign key. Note: prefer {@link #fetchMessage} if you expect that the target
	 * record might be missing.
	 */
	public Message_Id getMessageId() {
		verifyFreshState();
		return messageId;
	}

	/**
	 * Sets the optional <i>message</i> many-to-1 relationship. Can be set to null to clear the relationship. Can set to an EntityId object whose isNull()
	 * returns true to clear the relationship; calling <i>getter</i> after doing this returns null, rather than a null entityId. Does not do any DB calls to
	 * verify the ID.
	 */
	public void setMessageId(Message_Id newId) {
		// An id whose isNull() is true is stored as plain null, so the getter never returns a
		// null-valued id.
		if ((newId != null) && newId.isNull()) {
			messageId = null;
		} else {
			messageId = newId;
		}
		// Drops the cached entity so the next fetchMessage loads the entity for the new id.
		_opt_message = null;
	}

	/**
	 * Get the optional <i>message</i> many-to-1 relationship with nullable foreign key. Returns null if record has a null relationship. Allows the target
	 * record to be missing.
	 */
	public Message fetchMessage() {
		verifyFreshState();
		// Loads lazily and only when an id is set. A null result leaves the cache empty, so the
		// lookup repeats on the next call.
		if ((_opt_message == null) && (messageId != null)) {
			_opt_message = messageId.getEntity();
		}
		return _opt_message;
	}

	/**
	 * Get the optional <i>statusReason</i> many-to-1 relationship with nullable foreign key. Note: prefer {@link #fetchStatusReason} if you expect that the
	 * target record might be missing.
	 */
	public BusinessObjectStatusReason_Id getStatusReasonId() {
		verifyFreshState();
		return statusReasonId;
	}

	/**
	 * Sets the optional <i>statusReason</i> many-to-1 relationship. Can be set to null to clear the relationship. Can set to an EntityId object whose
	 * isNull() returns true to clear the relationship; calling <i>getter</i> after doing this returns null, rather than a null entityId. Does not do any DB
	 * calls to verify the ID.
	 */
	public void setStatusReasonId(BusinessObjectStatusReason_Id newId) {
		if ((newId != null) && newId.isNull()) {
			statusReasonId = null;
		} else {
			statusReasonId = newId;
		}
		_opt_statusReason = null;
	}

	/**
	 * Get the optional <i>statusReason</i> many-to-1 relationship with nullable foreign key. Returns null if record has a null relationship. Allows the
	 * target record to be missing.
	 */
	public BusinessObjectStatusReason fetchStatusReason() {
		verifyFreshState();
		// Same lazy load and repeat-on-null behaviour as fetchMessage.
		if ((_opt_statusReason == null) && (statusReasonId != null)) {
			_opt_statusReason = statusReasonId.getEntity();
		}
		return _opt_statusReason;
	}

	/**
	 * Get the optional <i>characteristicType</i> many-to-1 relationship with nullable foreign key. Note: prefer {@link #fetchCharacteristicType} if you
	 * expect that the target record might be missing.
	 */
	public CharacteristicType_Id getCharacteristicTypeId() {
		verifyFreshState();
		return characteristicTypeId;
	}

	/**
	 * Sets the optional <i>characteristicType</i> many-to-1 relationship. Can be set to null to clear the relationship. Can set to an EntityId object whose
	 * isNull() returns true to clear the relationship; calling <i>getter</i> after doing this returns null, rather than a null entityId. Does not do any DB
	 * calls to verify the ID.
	 */
	public void setCharacteristicTypeId(CharacteristicType_Id newId) {
		if ((newId != null) && newId.isNull()) {
			characteristicTypeId = null;
		} else {
			characteristicTypeId = newId;
		}
		_opt_characteristicType = null;
	}

	/**
	 * Get the optional <i>characteristicType</i> many-to-1 relationship with nullable foreign key. Returns null if record has a null relationship. Allows the
	 * target record to be missing.
	 */
	public CharacteristicType fetchCharacteristicType() {
		verifyFreshState();
		// Same lazy load and repeat-on-null behaviour as fetchMessage.
		if ((_opt_characteristicType == null) && (characteristicTypeId != null)) {
			_opt_characteristicType = characteristicTypeId.getEntity();
		}
		return _opt_characteristicType;
	}

	/** Transfer the DTO field values to this entity. */
	public void setDTO(DataTransferObject<F1RemoteMessageLog> dto) {
		setDTOEtc(dto);
	}

	/** @return a DTO based on the values of this entity */
	public F1RemoteMessageLog_DTO getDTO() {
		// The snapshot copies fields directly and carries the stored user key, so it does not load
		// the user entity.
		verifyFreshState();
		F1RemoteMessageLog_DTO dto = new F1RemoteMessageLog_DTO();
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
		dto.setUserId(_id_user);
		return dto;
	}

	public String entityName() {
		return "f1RemoteMessageLog";
	}

	//
	// Simple getters and setters for parameters.
	//

	/** Gets the <i>parameters</i> list. */
	public F1RemoteMessageLogParameters getParameters() {
		verifyFreshState();
		// The wrapper is built once around the current set and reused. setRawParameters pushes any
		// replacement set into it.
		if (parametersList == null) {
			parametersList = new F1RemoteMessageLogParameters_Gen(this, parameters);
		}
		return parametersList;
	}

	/** Gets the actual set used to store the <i>parameters</i> objects. */
	public Set<F1RemoteMessageLogParameter> getRawParameters() {
		// Returns the backing set itself, so changes made here bypass the list wrapper.
		return parameters;
	}

	/**
	 * Sets the set used to store the <i>parameters</i> objects and refreshes the list wrapper, if one exists.
	 */
	public void setRawParameters(Set<F1RemoteMessageLogParameter> newSet) {
		parameters = newSet;
		// Without a wrapper there is nothing to refresh. getParameters will later build one around
		// the new set.
		if (parametersList != null) {
			((EntityList) parametersList).updateRawList(parameters);
		}
	}

	public F1RemoteMessage fetchIdF1RemoteMessage() {
		// Needs an id. A new entity whose id is still null throws NullPointerException here.
		return getId().getF1RemoteMessage();
	}

	public BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	// Code to handle "parent" lists

	@Override
	public final List<SimpleEntityList<F1RemoteMessageLog>> getOwningLists() {
		List<SimpleEntityList<F1RemoteMessageLog>> owners = new ArrayList<>();
		// The only owning list is the parent's logs list. The result is empty when the id carries
		// no parent.
		F1RemoteMessage myF1RemoteMessage = getId().getF1RemoteMessage();
		if (myF1RemoteMessage != null) {
			owners.add(myF1RemoteMessage.getLogs());
		}
		return owners;
	}

	/** Sets all the passed-in <code>dto</code> values onto this entity. */
	public DataTransferObject<F1RemoteMessageLog> setAbstractDTOValues(DataTransferObject<F1RemoteMessageLog> newDto) {
		// Returns the pre-change snapshot for change handling. It is null when adding or when
		// change handling is disabled.
		F1RemoteMessageLog_DTO dto = (F1RemoteMessageLog_DTO) newDto;
		Id id = getPrivateId();
		// An id that is null or null-valued means the entity is being added.
		boolean beingAdded = (id == null) || id.isNull();
		F1RemoteMessageLog_DTO oldDTO = null;
		verifyFreshState();
		FrameworkSession frameworkSession = ((FrameworkSession) getSession());
		// The snapshot must be taken before any field is overwritten, so that it reflects the old
		// state.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		// Runs before the id and fields are overwritten.
		privateSetAbstractDTOValuesMiddle(beingAdded, F1RemoteMessageLog_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// Fields are copied only when the strategy asks for it. Otherwise only the middle step
		// applies, and the old snapshot is still returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as null.
			id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;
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
			// Relationships go through their setters so null-valued ids are normalized and cached
			// entities are dropped.
			setMessageId(dto.getMessageId());
			setStatusReasonId(dto.getStatusReasonId());
			setCharacteristicTypeId(dto.getCharacteristicTypeId());
			_id_user = dto.getUserId();
			// The user key is checked before the user entity is fetched.
			validateForeignKeyExists(_id_user);
			try {
				user = dto.fetchUser();
			} catch (EntityIsArchivedError error) {
				user = null;
			}

			// Version is applied last, after all values are copied.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	@Override
	public CharacteristicValue fetchCharacteristicValue() {
		// The key combines the fetched characteristic type with the stored characteristic value.
		return new CharacteristicValue_Id(this.fetchCharacteristicType(), this.getCharacteristicValue()).getEntity();
	}

	@Override
	public CharacteristicValueInterface toCharacteristicInterface() {
		return new CharacteristicValueInstance(F1RemoteMessageLog.properties, this);
	}
}
