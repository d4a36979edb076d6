/*
 * Persistent form of one log entry of an inbound market message: it holds the entry's column
 * values, checks freshness in most getters, and converts to and from InboundMarketMessageLog_DTO.
 * The message and characteristic type are stored as ids and loaded lazily into caches, which the
 * id setters clear. The user is stored as both entity and id. setAbstractDTOValues takes a
 * snapshot of the old values before writing the DTO's values in. The id is composite (owning
 * market message plus sequence), and it also decides which owner's logs list holds this entry.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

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

public class InboundMarketMessageLog_Per extends InboundMarketMessageLog_Impl implements InboundMarketMessageLog,
        FrameworkBusinessEntity<InboundMarketMessageLog> {

    // persistent values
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
    private User_Id userId;
    /**
     * Kept paired with userId: setUser updates both, while setAbstractDTOValues sets userId first
     * and then fetches the entity, which can leave user null while userId is set.
     */
    private User user;
    private Message_Id messageId;
    /**
     * Lazily loaded entity for messageId; null means not yet loaded or no message, and
     * setMessageId resets it.
     */
    private Message cachedMessage;
    private CharacteristicType_Id characteristicTypeId;
    private CharacteristicType cachedCharacteristicType;
    /**
     * Raw parameter set behind parametersList; it starts empty, so getParameters has a set to wrap
     * from the first call.
     */
    private Set<InboundMarketMessageLogParameter> parameters;
    private InboundMarketMessageLogParameters parametersList;

    public InboundMarketMessageLog_Per() {
        parameters = new HashSet<InboundMarketMessageLogParameter>();
        storePersistentFreshnessInfo(this);
    }

    @Override
	public InboundMarketMessageLog_Id getId() {
        return (InboundMarketMessageLog_Id) getPrivateId();
    }

    public void setId(InboundMarketMessageLog_Id newId) {
        setPrivateId(newId);
    }

    @Override
	public String getStatus() {
        verifyFreshState();
        return status;
    }

    /**
     * Plain setters like this one assign without a freshness check; setAbstractDTOValues writes
     * most fields directly rather than through them.
     */
    public void setStatus(final String value) {
        status = value;
    }

    @Override
	public String getLongDescription() {
        verifyFreshState();
        return longDescription;
    }

    public void setLongDescription(final String value) {
        longDescription = value;
    }

    @Override
	public String getCharacteristicValueForeignKey1() {
        verifyFreshState();
        return characteristicValueForeignKey1;
    }

    public void setCharacteristicValueForeignKey1(final String value) {
        characteristicValueForeignKey1 = value;
    }

    @Override
	public String getCharacteristicValueFK2() {
        verifyFreshState();
        return characteristicValueFK2;
    }

    public void setCharacteristicValueFK2(final String value) {
        characteristicValueFK2 = value;
    }

    @Override
	public String getCharacteristicValueFK5() {
        verifyFreshState();
        return characteristicValueFK5;
    }

    public void setCharacteristicValueFK5(final String value) {
        characteristicValueFK5 = value;
    }

    @Override
	public String getCharacteristicValue() {
        verifyFreshState();
        return characteristicValue;
    }

    public void setCharacteristicValue(final String value) {
        characteristicValue = value;
    }

    @Override
	public String getAdhocCharacteristicValue() {
        verifyFreshState();
        return adhocCharacteristicValue;
    }

    public void setAdhocCharacteristicValue(final String value) {
        adhocCharacteristicValue = value;
    }

    @Override
	public LogEntryTypeLookup getLogEntryType() {
        verifyFreshState();
        return logEntryType;
    }

    public void setLogEntryType(final LogEntryTypeLookup value) {
        logEntryType = value;
    }

    @Override
	public String getCharacteristicValueFK3() {
        verifyFreshState();
        return characteristicValueFK3;
    }

    public void setCharacteristicValueFK3(final String value) {
        characteristicValueFK3 = value;
    }

    @Override
	public String getCharacteristicValueFk4() {
        verifyFreshState();
        return characteristicValueFk4;
    }

    public void setCharacteristicValueFk4(final String value) {
        characteristicValueFk4 = value;
    }

    @Override
	public DateTime getLogDateTime() {
        verifyFreshState();
        return logDateTime;
    }

    public void setLogDateTime(final DateTime value) {
        logDateTime = value;
    }

    @Override
	public User getUser() {
        verifyFreshState();
        return user;
    }

    public void setUser(final User theValue) {
        this.user = theValue;

        // A null user clears the id as well, so getDTO then reports no user id.
        if (theValue == null) {
            userId = null;
        } else {
            userId = theValue.getId();
        }
    }

    @Override
	public Message_Id getMessageId() {
        verifyFreshState();
        return messageId;
    }

    public void setMessageId(final Message_Id newId) {
        // An id whose isNull() is true is stored as plain null, so fetchMessage needs only one
        // null test for both kinds of missing id.
        if ((newId == null) || newId.isNull()) {
            messageId = null;
        } else {
            messageId = newId;
        }

        // Clearing the cache makes the next fetchMessage load the entity for the new id instead of
        // returning the one for the old id.
        cachedMessage = null;
    }

    @Override
	public Message fetchMessage() {
        verifyFreshState();

        // Loads only on a cache miss with an id present; with no id it returns null, and a null
        // result from getEntity is not cached, so the next call tries again.
        if ((cachedMessage == null) && (messageId != null)) {
            cachedMessage = messageId.getEntity();
        }

        return cachedMessage;
    }

    @Override
	public CharacteristicType_Id getCharacteristicTypeId() {
        verifyFreshState();
        return characteristicTypeId;
    }

    public void setCharacteristicTypeId(final CharacteristicType_Id newId) {
        // Normalises null-object ids the same way as setMessageId, and also clears the cached
        // type.
        if ((newId == null) || newId.isNull()) {
            characteristicTypeId = null;
        } else {
            characteristicTypeId = newId;
        }

        cachedCharacteristicType = null;
    }

    @Override
	public CharacteristicType fetchCharacteristicType() {
        verifyFreshState();

        // Same lazy load as fetchMessage: no id gives null, and a loaded entity is reused until
        // the id changes.
        if ((cachedCharacteristicType == null) && (characteristicTypeId != null)) {
            cachedCharacteristicType = characteristicTypeId.getEntity();
        }

        return cachedCharacteristicType;
    }

    /**
     * Set DTO values onto this entity.
     */
    @Override
	public void setDTO(final DataTransferObject<InboundMarketMessageLog> dto) {
        setDTOEtc(dto);
    }

    /**
     * Get DTO values from this entity.
     */
    @Override
	public InboundMarketMessageLog_DTO getDTO() {
        verifyFreshState();

        // The snapshot carries ids, not entities: userId rather than user, and the message and
        // characteristic type ids through their getters, together with the id and version.
        InboundMarketMessageLog_DTO dto = new InboundMarketMessageLog_DTO();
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
        dto.setCharacteristicTypeId(getCharacteristicTypeId());
        dto.setUserId(userId);

        return dto;
    }

    /**
     * Return the entity name of the logic bean for this type.
     */
    @Override
	public String entityName() {
        return "inboundMarketMessageLog";
    }

    @Override
	public InboundMarketMessageLogParameters getParameters() {
        verifyFreshState();

        // The wrapper is built once, on the first call, and then reused; setRawParameters keeps it
        // in step when the set is replaced.
        if (parametersList == null) {
            parametersList = new InboundMarketMessageLogParameters_Gen(this, parameters);
        }

        return parametersList;
    }

    public Set<InboundMarketMessageLogParameter> getRawParameters() {
        return parameters;
    }

    public void setRawParameters(final Set<InboundMarketMessageLogParameter> newSet) {
        parameters = newSet;

        // Only an existing wrapper is updated with the new set; if none exists yet, the next
        // getParameters builds one from the new set.
        if (parametersList != null) {
            ((EntityList) parametersList).updateRawList(parameters);
        }
    }

    @Override
	public InboundMarketMessage fetchIdMarketMessage() {
        // Requires the id to be set, because the market message comes from the composite id, not
        // from a stored field.
        return getId().getMarketMessage();
    }

    @Override
	public BigInteger fetchIdSequence() {
        return getId().getSequence();
    }

    /**
     * Return a list of Owning Lists
     */
    @Override
	public final List<SimpleEntityList<InboundMarketMessageLog>> getOwningLists() {
        List<SimpleEntityList<InboundMarketMessageLog>> owners =
                new ArrayList<SimpleEntityList<InboundMarketMessageLog>>();
        // The owner comes from the id; if the id has no market message, the result is an empty
        // list rather than null.
        InboundMarketMessage myInboundMarketMessage = getId().getMarketMessage();

        if (myInboundMarketMessage != null) {
            owners.add(myInboundMarketMessage.getLogs());
        }

        return owners;
    }

    /**
     * @return the values that were set before setting the passed in values onto this instance.
     */
    @Override
	public DataTransferObject<InboundMarketMessageLog> setAbstractDTOValues(final DataTransferObject<InboundMarketMessageLog> newDto) {
        InboundMarketMessageLog_DTO dto = (InboundMarketMessageLog_DTO) newDto;
        
        // Read before any change, because this id decides whether the entity is being added.
        Id id = getPrivateId();

        // No id, or a null-object id, means a new entity, which has no previous values to
        // snapshot.
        boolean beingAdded = (id == null) || id.isNull();
        verifyFreshState();
        InboundMarketMessageLog_DTO oldDTO = null;

        FrameworkSession frameworkSession = (FrameworkSession) getSession();

        // The old snapshot is taken only for existing entities while change handling is on; in
        // every other case the method returns null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // The null-object id constant is passed in along with the add flag and the strategy,
        // before any field is overwritten.
        privateSetAbstractDTOValuesMiddle(beingAdded, InboundMarketMessageLog_Id.NULL, dto, persistenceStrategy);

        Id proposedId = dto.getId();

        // If the strategy says not to set internal values, no field, id or version changes here
        // and only the snapshot is returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A proposed null-object id becomes null, the same form a new entity has.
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
            // These two go through their setters so that the lazy caches are cleared along with
            // the id.
            setMessageId(dto.getMessageId());
            setCharacteristicTypeId(dto.getCharacteristicTypeId());
            userId = dto.getUserId();

            // The user foreign key is checked before the user entity is fetched.
            validateForeignKeyExists(userId);

            // An archived user leaves user null but keeps userId. getUser then returns null, while
            // getDTO still reports the id.
            try {
                user = dto.fetchUser();
            } catch (EntityIsArchivedError error) {
                user = null;
            }

            // The version is taken from the DTO last, after every value has been copied.
            touchVersion(dto.getVersion());
        }

        return oldDTO;
    }

    @Override
	public CharacteristicValue fetchCharacteristicValue() {
        // The value's id is built from the fetched type and the stored value string; with no
        // characteristic type id, the type passed in is null.
        return new CharacteristicValue_Id(this.fetchCharacteristicType(), this.getCharacteristicValue()).getEntity();
    }

    @Override
    public CharacteristicValueInterface toCharacteristicInterface() {
        // Exposes this entry through the shared InboundMarketMessageLog properties for
        // characteristic change handling.
        return new CharacteristicValueInstance(InboundMarketMessageLog.properties, this);
    }
}
