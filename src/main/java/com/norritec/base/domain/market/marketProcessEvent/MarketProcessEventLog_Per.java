/*
 * Persistent form of one market process event log entry. It holds the entry's plain values and its
 * foreign keys. Every getter calls verifyFreshState before reading, while setters assign directly.
 * Message and characteristic type are stored as ids, and their entities are loaded lazily on first
 * fetch and dropped whenever the id is set again; the user is kept both as entity and id. getDTO
 * copies state out, and setAbstractDTOValues copies a DTO back in after first capturing the old
 * DTO for change handlers. The id is composite: the parent event plus a sequence, which
 * getOwningLists uses to reach the parent's logs list.
 */
package com.norritec.base.domain.market.marketProcessEvent;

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

public class MarketProcessEventLog_Per extends MarketProcessEventLog_Impl implements MarketProcessEventLog, FrameworkBusinessEntity<MarketProcessEventLog>
{

    private String               statusReason;

    private String               status;

    private String               longDescription;

    private String               characteristicValueForeignKey1;

    private String               characteristicValueFK2;

    private String               characteristicValueFK5;

    private String               characteristicValue;

    private String               adhocCharacteristicValue;

    private LogEntryTypeLookup   logEntryType;

    private String               characteristicValueFK3;

    private String               characteristicValueFk4;

    private DateTime             logDateTime;

    /**
     * Id of the user, kept in step with user by setUser and set straight from the DTO in
     * setAbstractDTOValues; getDTO exports only this id, never the entity.
     */
    private User_Id              _id_user;

    private User                 user;

    private Message_Id           messageId;

    /**
     * Cache for the message entity, filled on the first fetchMessage and cleared by setMessageId;
     * null means either not loaded yet or no message id.
     */
    private Message              _opt_message;

    private CharacteristicType_Id      characteristicTypeId;

    private CharacteristicType         _opt_characteristicType;

    /**
     * Raw set of parameter children; getParameters wraps this same set object, and
     * setRawParameters swaps it for another.
     */
    private Set<MarketProcessEventLogParameter>      parameters                     = new HashSet<MarketProcessEventLogParameter>();

    /**
     * Wrapper over parameters, created on first getParameters and then reused.
     */
    private MarketProcessEventLogParameters   parametersList;

    public MarketProcessEventLog_Per()
    {
        // Runs once per instance; every getter below depends on verifyFreshState, which is called
        // before each field read.
        storePersistentFreshnessInfo(this);
    }

    public MarketProcessEventLog_Id getId()
    {
        return (MarketProcessEventLog_Id) getPrivateId();
    }

    public void setId(MarketProcessEventLog_Id newId)
    {
        setPrivateId(newId);
    }

    public String getStatusReason()
    {
        verifyFreshState();
        return statusReason;
    }

    /**
     * Setters here skip verifyFreshState, unlike the getters, and do no validation or
     * normalisation.
     */
    public void setStatusReason(String value)
    {
        statusReason = value;
    }

    public String getStatus()
    {
        verifyFreshState();
        return status;
    }

    public void setStatus(String value)
    {
        status = value;
    }

    public String getLongDescription()
    {
        verifyFreshState();
        return longDescription;
    }

    public void setLongDescription(String value)
    {
        longDescription = value;
    }

    public String getCharacteristicValueForeignKey1()
    {
        verifyFreshState();
        return characteristicValueForeignKey1;
    }

    public void setCharacteristicValueForeignKey1(String value)
    {
        characteristicValueForeignKey1 = value;
    }

    public String getCharacteristicValueFK2()
    {
        verifyFreshState();
        return characteristicValueFK2;
    }

    public void setCharacteristicValueFK2(String value)
    {
        characteristicValueFK2 = value;
    }

    public String getCharacteristicValueFK5()
    {
        verifyFreshState();
        return characteristicValueFK5;
    }

    public void setCharacteristicValueFK5(String value)
    {
        characteristicValueFK5 = value;
    }

    public String getCharacteristicValue()
    {
        verifyFreshState();
        return characteristicValue;
    }

    public void setCharacteristicValue(String value)
    {
        characteristicValue = value;
    }

    public String getAdhocCharacteristicValue()
    {
        verifyFreshState();
        return adhocCharacteristicValue;
    }

    public void setAdhocCharacteristicValue(String value)
    {
        adhocCharacteristicValue = value;
    }

    public LogEntryTypeLookup getLogEntryType()
    {
        verifyFreshState();
        return logEntryType;
    }

    public void setLogEntryType(LogEntryTypeLookup value)
    {
        logEntryType = value;
    }

    public String getCharacteristicValueFK3()
    {
        verifyFreshState();
        return characteristicValueFK3;
    }

    public void setCharacteristicValueFK3(String value)
    {
        characteristicValueFK3 = value;
    }

    public String getCharacteristicValueFk4()
    {
        verifyFreshState();
        return characteristicValueFk4;
    }

    public void setCharacteristicValueFk4(String value)
    {
        characteristicValueFk4 = value;
    }

    public DateTime getLogDateTime()
    {
        verifyFreshState();
        return logDateTime;
    }

    public void setLogDateTime(DateTime value)
    {
        logDateTime = value;
    }


    public User getUser()
    {
        verifyFreshState();
        return user;
    }

    /**
     * A null user clears both the entity and its id; otherwise the id is taken from the entity, so
     * the two never disagree after this call.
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

    public Message_Id getMessageId()
    {
        verifyFreshState();
        return messageId;
    }

    public void setMessageId(Message_Id newId)
    {
        // An id object that reports isNull is stored as Java null, so fetchMessage and getDTO only
        // ever meet one form of "no message".
        if (newId != null && (newId.isNull()))
        {
            messageId = null;
        }
        else
        {
            messageId = newId;
        }
        // Cleared even when the same id is set again, so the next fetchMessage always reloads from
        // the current id.
        _opt_message = null;
    }

    public Message fetchMessage()
    {
        verifyFreshState();
        // Loads at most once per id; with no message id it returns null without a lookup.
        if (_opt_message == null && messageId != null)
        {
            _opt_message = messageId.getEntity();
        }
        return _opt_message;
    }

    public CharacteristicType_Id getCharacteristicTypeId()
    {
        verifyFreshState();
        return characteristicTypeId;
    }

    public void setCharacteristicTypeId(CharacteristicType_Id newId)
    {
        // Same normalisation as setMessageId: a null-valued id becomes null and the cached type is
        // dropped.
        if (newId != null && (newId.isNull()))
        {
            characteristicTypeId = null;
        }
        else
        {
            characteristicTypeId = newId;
        }
        _opt_characteristicType = null;
    }

    public CharacteristicType fetchCharacteristicType()
    {
        verifyFreshState();
        if (_opt_characteristicType == null && characteristicTypeId != null)
        {
            _opt_characteristicType = characteristicTypeId.getEntity();
        }
        return _opt_characteristicType;
    }

    public void setDTO(DataTransferObject<MarketProcessEventLog> dto)
    {
        setDTOEtc(dto);
    }

    /**
     * Builds a fresh DTO from the current fields; the version comes from getVersion, and the user
     * is exported by id only.
     */
    public MarketProcessEventLog_DTO getDTO()
    {
        verifyFreshState();
        MarketProcessEventLog_DTO dto;
        dto = new MarketProcessEventLog_DTO();

        dto.setId(getId());
        dto.setStatusReason(statusReason);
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
        dto.setCharacteristicTypeId(getCharacteristicTypeId());
        dto.setUserId(_id_user);
        return dto;
    }

    public String entityName()
    {
        return "marketProcessEventLog";
    }

    /**
     * The wrapper shares the parameters set rather than copying it, so adds and removes through it
     * change this entity's set directly.
     */
    public MarketProcessEventLogParameters getParameters()
    {
        verifyFreshState();
        if (parametersList == null)
        {
            parametersList = new MarketProcessEventLogParameters_Gen(this, parameters);
        }
        return parametersList;
    }

    /**
     * Returns the field itself, not a copy.
     */
    public Set<MarketProcessEventLogParameter> getRawParameters()
    {
        return parameters;
    }

    public void setRawParameters(Set<MarketProcessEventLogParameter> newSet)
    {
        parameters = newSet;
        // An existing wrapper is repointed at the new set; if none exists yet, the next
        // getParameters builds one around it.
        if (parametersList != null)
        {
            ((EntityList)parametersList).updateRawList(parameters);
        }
    }

    /**
     * Both parts come from the composite id, not from separate fields.
     */
    public MarketProcessEvent fetchIdMarketProcessEvent()
    {
        return getId().getMarketProcessEvent();
    }

    public BigInteger fetchIdSequence()
    {
        return getId().getSequence();
    }

    /**
     * Holds at most one list, the parent event's logs, and is empty when the id carries no event.
     */
    final public List<SimpleEntityList<MarketProcessEventLog>> getOwningLists()
    {

        List<SimpleEntityList<MarketProcessEventLog>> owners = new ArrayList<>();
        MarketProcessEvent myMarketProcessEvent = getId().getMarketProcessEvent();
        if (myMarketProcessEvent != null)
        {
            owners.add(myMarketProcessEvent.getLogs());
        }

        return owners;
    }



    /**
     * Returns the DTO taken before the change, or null when the entity is being added or change
     * handling is off.
     */
    public DataTransferObject<MarketProcessEventLog> setAbstractDTOValues(DataTransferObject<MarketProcessEventLog> newDto)
    {
        MarketProcessEventLog_DTO dto = (MarketProcessEventLog_DTO) newDto;
        Id myId = getPrivateId();
        // An entity counts as new when it has no id yet or its id reports isNull.
        boolean beingAdded = myId == null || myId.isNull();
        verifyFreshState();

        /*
         * Setting the values may trigger a change handler, which may need the old
         * state of the entity. So we get the old entity and hold on to it
         */
        MarketProcessEventLog_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
        {
            // Skipped for new entities, which have no earlier state to compare against.
            oldDTO = this.getDTO();
        }
        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        // This middle step runs before any field is overwritten, so it still sees the entity's
        // current values.
        this.privateSetAbstractDTOValuesMiddle(beingAdded, MarketProcessEventLog_Id.NULL, dto, persistenceStrategy);
        Id proposedId = dto.getId();

        // When the strategy declines, none of the fields change and only the captured old DTO is
        // returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
        {
            // A null-valued proposed id is stored as null, matching the normalisation the id
            // setters use.
            if (proposedId == null || proposedId.isNull())
            {
                myId = null;
            }
            else
            {
                myId = proposedId;
            }
            setPrivateId(myId);
            statusReason = dto.getStatusReason();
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
            // These go through the setters, so null-valued ids become null and the cached message
            // and type entities are dropped.
            setMessageId(dto.getMessageId());
            setCharacteristicTypeId(dto.getCharacteristicTypeId());
            _id_user = dto.getUserId();
            // The user key is checked before the entity is fetched; the id stays set even if the
            // fetch below yields nothing.
            validateForeignKeyExists(_id_user);
            try {
                user = dto.fetchUser();
            } catch (EntityIsArchivedError err) {
                user = null;
            }
            touchVersion(dto.getVersion());
        }

        return oldDTO;
    }

	/**
	 * Builds a characteristic value id from the fetched type and the raw value string, then loads
	 * that entity; both parts come from this entry.
	 */
	public CharacteristicValue fetchCharacteristicValue() {
		return new CharacteristicValue_Id(this.fetchCharacteristicType(), this.getCharacteristicValue())
		.getEntity();
	}

	/**
	 * Wraps this entry with the interface's shared property metadata.
	 */
	public CharacteristicValueInterface toCharacteristicInterface() {

		return new CharacteristicValueInstance(MarketProcessEventLog.properties, this);
	}}
