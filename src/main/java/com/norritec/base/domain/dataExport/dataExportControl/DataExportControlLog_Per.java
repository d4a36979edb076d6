/*
 * Holds the stored state of one data export control log entry and moves it to and from
 * DataExportControlLog_DTO. The key is the private id read as a DataExportControlLog_Id, from
 * which the parent control and sequence are taken. The user is kept both as an entity and as an id
 * that setUser keeps in step, while message and characteristic type are kept as ids whose entities
 * fetchMessage and fetchCharacteristicType load on first call and cache until the id changes.
 * getDTO copies the fields out; setAbstractDTOValues copies them back and returns the state from
 * before the change.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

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

/**
 * Persistent state of one log entry of a data export control. Getters check freshness through
 * verifyFreshState before returning a field, while setters assign without that check.
 */
public class DataExportControlLog_Per extends DataExportControlLog_Impl implements DataExportControlLog,
		FrameworkBusinessEntity<DataExportControlLog>
{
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

	private CharacteristicType_Id characteristicTypeId;

	private CharacteristicType _opt_characteristicType;

	private Set<DataExportControlLogParameter> messageParameters;

	private DataExportControlLogMessageParameters messageParametersList;

	public DataExportControlLog_Per()
	{
		super();
		// The set starts empty so a new entity has a set for getMessageParameters to wrap.
		messageParameters = new HashSet<>();
		storePersistentFreshnessInfo(this);

	}

	// Access methods for id
	@Override
	public DataExportControlLog_Id getId()
	{
		return (DataExportControlLog_Id) getPrivateId();
	}

	public void setId(DataExportControlLog_Id newId)
	{
		setPrivateId(newId);
	}

	// Access methods for longDescription
	@Override
	public String getLongDescription()
	{
		verifyFreshState();

		return longDescription;
	}

	public void setLongDescription(String value)
	{
		longDescription = value;
	}

	// Access methods for characteristicValueForeignKey1
	@Override
	public String getCharacteristicValueForeignKey1()
	{
		verifyFreshState();

		return characteristicValueForeignKey1;
	}

	public void setCharacteristicValueForeignKey1(String value)
	{
		characteristicValueForeignKey1 = value;
	}

	// Access methods for characteristicValueFK2
	@Override
	public String getCharacteristicValueFK2()
	{
		verifyFreshState();

		return characteristicValueFK2;
	}

	public void setCharacteristicValueFK2(String value)
	{
		characteristicValueFK2 = value;
	}

	// Access methods for characteristicValueFK5
	@Override
	public String getCharacteristicValueFK5()
	{
		verifyFreshState();

		return characteristicValueFK5;
	}

	public void setCharacteristicValueFK5(String value)
	{
		characteristicValueFK5 = value;
	}

	// Access methods for characteristicValue
	@Override
	public String getCharacteristicValue()
	{
		verifyFreshState();

		return characteristicValue;
	}

	public void setCharacteristicValue(String value)
	{
		characteristicValue = value;
	}

	// Access methods for adhocCharacteristicValue
	@Override
	public String getAdhocCharacteristicValue()
	{
		verifyFreshState();

		return adhocCharacteristicValue;
	}

	public void setAdhocCharacteristicValue(String value)
	{
		adhocCharacteristicValue = value;
	}

	// Access methods for logEntryType
	@Override
	public LogEntryTypeLookup getLogEntryType()
	{
		verifyFreshState();

		return logEntryType;
	}

	public void setLogEntryType(LogEntryTypeLookup value)
	{
		logEntryType = value;
	}

	// Access methods for characteristicValueFK3
	@Override
	public String getCharacteristicValueFK3()
	{
		verifyFreshState();

		return characteristicValueFK3;
	}

	public void setCharacteristicValueFK3(String value)
	{
		characteristicValueFK3 = value;
	}

	// Access methods for characteristicValueFk4
	@Override
	public String getCharacteristicValueFk4()
	{
		verifyFreshState();

		return characteristicValueFk4;
	}

	public void setCharacteristicValueFk4(String value)
	{
		characteristicValueFk4 = value;
	}

	// Access methods for logDateTime
	@Override
	public DateTime getLogDateTime()
	{
		verifyFreshState();

		return logDateTime;
	}

	public void setLogDateTime(DateTime value)
	{
		logDateTime = value;
	}

	// Access methods for user
	@Override
	public User getUser()
	{
		verifyFreshState();

		return user;
	}

	/**
	 * user and _id_user move together and a null user clears the id; getDTO reads _id_user, so a
	 * user set here reaches the DTO through its id.
	 */
	public void setUser(User theValue)
	{
		user = theValue;
		if (theValue == null)
		{
			_id_user = null;
		}
		else
		{
			_id_user = theValue.getId();
		}
	}

	// Access methods for messageId
	@Override
	public Message_Id getMessageId()
	{
		verifyFreshState();

		return messageId;
	}

	/**
	 * An id whose isNull is true is stored as null, so fetchMessage then returns null without a
	 * lookup. The cached message is always dropped, so the next fetchMessage loads the entity for
	 * the new id; for example, replacing id A by id B after A was fetched makes the next call load
	 * B instead of returning A.
	 */
	public void setMessageId(Message_Id newId)
	{
		if (newId != null && newId.isNull())
		{
			messageId = null;
		}
		else
		{
			messageId = newId;
		}
		_opt_message = null;
	}

	@Override
	public Message fetchMessage()
	{
		verifyFreshState();

		// Loads only when nothing is cached and an id is set; the result stays cached until
		// setMessageId runs again.
		if (_opt_message == null && messageId != null)
		{
			_opt_message = messageId.getEntity();
		}
		return _opt_message;
	}

	// Access methods for characteristicTypeId
	@Override
	public CharacteristicType_Id getCharacteristicTypeId()
	{
		verifyFreshState();

		return characteristicTypeId;
	}

	public void setCharacteristicTypeId(CharacteristicType_Id newId)
	{
		// Same rule as setMessageId: a null-valued id becomes null and the cached type is dropped.
		if (newId != null && newId.isNull())
		{
			characteristicTypeId = null;
		}
		else
		{
			characteristicTypeId = newId;
		}
		_opt_characteristicType = null;
	}

	@Override
	public CharacteristicType fetchCharacteristicType()
	{
		verifyFreshState();

		if (_opt_characteristicType == null && characteristicTypeId != null)
		{
			_opt_characteristicType = characteristicTypeId.getEntity();
		}
		return _opt_characteristicType;
	}

	@Override
	public void setDTO(DataTransferObject<DataExportControlLog> dto)
	{
		setDTOEtc(dto);
	}

	@Override
	public DataExportControlLog_DTO getDTO()
	{
		verifyFreshState();

		DataExportControlLog_DTO dto = new DataExportControlLog_DTO();

		// Most values are copied straight from the fields; message and characteristic type ids go
		// through their getters, and the user goes as _id_user only. Message parameters are not
		// copied here.
		dto.setId(getId());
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
		dto.setCharacteristicTypeId(getCharacteristicTypeId());
		dto.setUserId(_id_user);
		return dto;
	}

	@Override
	public String entityName()
	{
		return "dataExportControlLog";
	}

	@Override
	public DataExportControlLogMessageParameters getMessageParameters()
	{
		verifyFreshState();

		// The wrapper is built once around the current raw set and then reused;
		// setRawMessageParameters keeps it pointing at a replaced set.
		if (messageParametersList == null)
		{
			messageParametersList = new DataExportControlLogMessageParameters_Gen(this, messageParameters);
		}
		return messageParametersList;
	}

	/**
	 * Returns the live set without a freshness check, so changes made to it change this entity's
	 * parameter set directly.
	 */
	public Set<DataExportControlLogParameter> getRawMessageParameters()
	{
		return messageParameters;
	}

	public void setRawMessageParameters(Set<DataExportControlLogParameter> newSet)
	{
		messageParameters = newSet;
		// Without this call an existing wrapper from getMessageParameters would keep serving the
		// old set.
		if (messageParametersList != null)
		{
			((EntityList<?>) messageParametersList).updateRawList(messageParameters);
		}
	}

	@Override
	public DataExportControl fetchIdDataExportControl()
	{
		// Reads the parent through the id, which loads and caches it on first use.
		return getId().getDataExportControl();
	}

	@Override
	public BigInteger fetchIdSequence()
	{
		return getId().getSequence();
	}

	@Override
	public final List<SimpleEntityList<DataExportControlLog>> getOwningLists()
	{
		List<SimpleEntityList<DataExportControlLog>> owners = new ArrayList<SimpleEntityList<DataExportControlLog>>();
		// The owning list is the parent control's logs. The list is empty when the id carries no
		// control.
		DataExportControl myDataExportControl = getId().getDataExportControl();
		if (myDataExportControl != null)
		{
			owners.add(myDataExportControl.getLogs());
		}
		return owners;
	}

	@Override
	public DataTransferObject<DataExportControlLog> setAbstractDTOValues(
			DataTransferObject<DataExportControlLog> newDto)
	{
		DataExportControlLog_DTO dto = (DataExportControlLog_DTO) newDto;
		// beingAdded is decided from the id held before the DTO is applied: no id or a null-valued
		// id means a new entity.
		Id id = getPrivateId();
		boolean beingAdded = (id == null || id.isNull());
		verifyFreshState();

		DataExportControlLog_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();

		// The old state is captured only for an existing entity with change handling on, and
		// before any field changes; otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
		{
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, DataExportControlLog_Id.NULL, dto, persistenceStrategy);
		Id proposedId = (Id) dto.getId();
		// Fields are overwritten only when the persistence strategy asks for it; otherwise only
		// the middle step above runs and the old DTO is still returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
		{
			// A null-valued proposed id is stored as null, matching how beingAdded treats such an
			// id.
			id = ((proposedId == null || proposedId.isNull()) ? null : proposedId);
			setPrivateId(id);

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
			// Uses the setters so the null-id rule and cache clearing apply to the DTO's ids.
			setMessageId(dto.getMessageId());
			setCharacteristicTypeId(dto.getCharacteristicTypeId());
			_id_user = dto.getUserId();
			// The user id is checked to exist before the user entity is read from the DTO.
			validateForeignKeyExists(_id_user);
			try
			{
				user = dto.fetchUser();
			}
			catch (EntityIsArchivedError error)
			{
				// An archived user leaves user null but keeps _id_user, so getDTO still reports
				// the user's id.
				user = null;
			}
			// Version is taken from the DTO last, after every field is set.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	@Override
	public CharacteristicValue fetchCharacteristicValue()
	{
		// Builds the value key from the cached characteristic type entity and the stored value
		// string, then loads the matching value.
		return new CharacteristicValue_Id(fetchCharacteristicType(), getCharacteristicValue()).getEntity();
	}

	@Override
	public CharacteristicValueInterface toCharacteristicInterface()
	{
		// Wraps this entity with the entity's property list for characteristic change handling.
		return new CharacteristicValueInstance(DataExportControlLog.properties, this);
	}

}
