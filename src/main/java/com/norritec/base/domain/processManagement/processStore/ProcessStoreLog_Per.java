/*
 * Persistent form of a process store log entry. It holds plain column values, foreign-key ids next
 * to lazily fetched entities, and a set of child parameters. Every getter calls verifyFreshState
 * first, while setters assign without that check. Data leaves through getDTO, which copies the
 * fields into a new DTO. Data enters through setAbstractDTOValues, which, when the persistence
 * strategy allows, overwrites the fields from a DTO and returns a snapshot taken before the
 * change. The id is composite, carrying the owning process store and a sequence, which
 * fetchIdProcessStore, fetchIdSequence and getOwningLists read back.
 */
package com.norritec.base.domain.processManagement.processStore;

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
 * Process Store Log
 */
public class ProcessStoreLog_Per extends ProcessStoreLog_Impl implements ProcessStoreLog, FrameworkBusinessEntity<ProcessStoreLog> {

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
     * User id kept beside the user entity; setUser keeps both in step, and getDTO exports this id
     * rather than the entity.
     */
    private User_Id _id_user;

    private User user;

    private Message_Id messageId;

    /**
     * Cache filled on demand by fetchMessage and cleared whenever setMessageId runs, so it never
     * outlives a change of messageId.
     */
    private Message _opt_message;

    private BusinessObjectStatusReason_Id statusReasonId;

    /**
     * Cache for fetchStatusReason, cleared by setStatusReasonId.
     */
    private BusinessObjectStatusReason _opt_statusReason;

    private CharacteristicType_Id characteristicTypeId;

    /**
     * Cache for fetchCharacteristicType, cleared by setCharacteristicTypeId.
     */
    private CharacteristicType _opt_characteristicType;

    /**
     * Backing set of child parameters; getRawParameters hands out this live set itself, not a
     * copy.
     */
    private Set<ProcessStoreLogParameter> parameters = new HashSet<ProcessStoreLogParameter>();

    /**
     * Wrapper over the parameters set, built on the first getParameters call and null until then.
     */
    private ProcessStoreLogParameters parametersList;

    public ProcessStoreLog_Per() {
        storePersistentFreshnessInfo(this);
    }

    public ProcessStoreLog_Id getId() {
        return (ProcessStoreLog_Id) getPrivateId();
    }

    public void setId(ProcessStoreLog_Id newId) {
        setPrivateId(newId);
    }

    public String getStatus() {
        verifyFreshState();
        return status;
    }

    public void setStatus(String value) {
        // Setters only assign the field: they neither check freshness nor touch the version; only
        // the getters run verifyFreshState.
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
        user = theValue;
        // A null user clears the stored id too, so getDTO never exports the id of a user that has
        // been removed.
        if (theValue == null) {
            _id_user = null;
        } else {
            _id_user = theValue.getId();
        }
    }

    public Message_Id getMessageId() {
        verifyFreshState();
        return messageId;
    }

    public void setMessageId(Message_Id newId) {
        // An id whose isNull() is true is stored as Java null, so fetchMessage and getDTO see one
        // empty form; the cached entity is dropped so the next fetch loads from the new id.
        if ((newId != null) && (newId.isNull()))
            messageId = null;
        else
            messageId = newId;
        _opt_message = null;
    }

    public Message fetchMessage() {
        verifyFreshState();
        // Loads only when nothing is cached and an id is present; with no messageId it returns
        // null, and a loaded entity stays cached until setMessageId runs.
        if ((_opt_message == null) && (messageId != null)) {
            _opt_message = messageId.getEntity();
        }
        return _opt_message;
    }

    public BusinessObjectStatusReason_Id getStatusReasonId() {
        verifyFreshState();
        return statusReasonId;
    }

    public void setStatusReasonId(BusinessObjectStatusReason_Id newId) {
        // Same rule as setMessageId: null-like ids become null and the cached status reason is
        // dropped.
        if ((newId != null) && (newId.isNull()))
            statusReasonId = null;
        else
            statusReasonId = newId;
        _opt_statusReason = null;
    }

    public BusinessObjectStatusReason fetchStatusReason() {
        verifyFreshState();
        if ((_opt_statusReason == null) && (statusReasonId != null)) {
            _opt_statusReason = statusReasonId.getEntity();
        }
        return _opt_statusReason;
    }

    public CharacteristicType_Id getCharacteristicTypeId() {
        verifyFreshState();
        return characteristicTypeId;
    }

    public void setCharacteristicTypeId(CharacteristicType_Id newId) {
        // Same rule as setMessageId: null-like ids become null and the cached characteristic type
        // is dropped.
        if ((newId != null) && (newId.isNull()))
            characteristicTypeId = null;
        else
            characteristicTypeId = newId;
        _opt_characteristicType = null;
    }

    public CharacteristicType fetchCharacteristicType() {
        verifyFreshState();
        if ((_opt_characteristicType == null) && (characteristicTypeId != null)) {
            _opt_characteristicType = characteristicTypeId.getEntity();
        }
        return _opt_characteristicType;
    }

    public void setDTO(DataTransferObject<ProcessStoreLog> dto) {
        this.setDTOEtc(dto);
    }

    public ProcessStoreLog_DTO getDTO() {
        verifyFreshState();
        // A new DTO is built on each call. The three foreign-key ids go through their getters,
        // which re-run verifyFreshState, and the user is exported as its id only.
        ProcessStoreLog_DTO dto = new ProcessStoreLog_DTO();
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

    /**
     * Return the name of the schema entity.
     */
    public String entityName() {
        return "processStoreLog";
    }

    public ProcessStoreLogParameters getParameters() {
        verifyFreshState();
        // Built once over the current parameters set; if setRawParameters later swaps the set, it
        // passes the new set to this wrapper through updateRawList.
        if (parametersList == null) {
            parametersList = new ProcessStoreLogParameters_Gen(this, parameters);
        }
        return parametersList;
    }

    public Set<ProcessStoreLogParameter> getRawParameters() {
        return parameters;
        
    }

    public void setRawParameters(Set<ProcessStoreLogParameter> newSet) {
        parameters = newSet;
        // When the wrapper already exists it gets the new set so it does not keep the old one;
        // when it does not exist yet, getParameters will build it over newSet.
        if (parametersList != null) {
            ((EntityList<ProcessStoreLogParameter>)parametersList).updateRawList(parameters);
        }
    }

    public ProcessStore fetchIdProcessStore() {
        // Both fetchId methods read the composite id and need getId() to be non-null, or they
        // throw NullPointerException.
        return this.getId().getProcessStore();
    }

    public BigInteger fetchIdSequence() {
        return this.getId().getSequence();
    }

    /**
     * Return all the lists that this object is in.
     */
    public final List<SimpleEntityList<ProcessStoreLog>> getOwningLists() {
        List<SimpleEntityList<ProcessStoreLog>> owners = new ArrayList<SimpleEntityList<ProcessStoreLog>>();
        // The result has at most one element, the owning store's logs list, and is empty when the
        // id carries no process store.
        ProcessStore myProcessStore = getId().getProcessStore();
        if (myProcessStore != null) {
            owners.add(myProcessStore.getLogs());
        }
        return owners;
    }

    /**
     * Set the entity's fields based on the update DTO.
     */
    public DataTransferObject<ProcessStoreLog> setAbstractDTOValues(DataTransferObject<ProcessStoreLog> newDto) {
        ProcessStoreLog_DTO dto = (ProcessStoreLog_DTO) newDto;

        // If Id is null, we're being added.
        Id id = getPrivateId();
        // An entity counts as new when it has no id at all or an id whose isNull() is true.
        boolean beingAdded = (id == null) || (id.isNull());

        verifyFreshState();
        ProcessStoreLog_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The old snapshot is taken only for existing entities and only while change handling is
        // enabled, and before any field is overwritten; otherwise the method returns null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        privateSetAbstractDTOValuesMiddle(beingAdded,
                ProcessStoreLog_Id.NULL, dto, persistenceStrategy);
        Id proposedId = dto.getId();
        // Fields are copied only when the persistence strategy asks for it; otherwise the method
        // just returns the snapshot.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-like proposed id is stored as null, for example a DTO for a new entry with an
            // id whose isNull() is true.
            id = ((proposedId != null) && (!proposedId.isNull())) ? proposedId : null;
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
            // The foreign-key ids go through their setters so null-like ids are normalised and the
            // cached entities are cleared.
            setMessageId(dto.getMessageId());
            setStatusReasonId(dto.getStatusReasonId());
            setCharacteristicTypeId(dto.getCharacteristicTypeId());
            _id_user = dto.getUserId();
            // The user id is assigned first and then checked with validateForeignKeyExists before
            // the entity is fetched.
            validateForeignKeyExists(this._id_user);
            // If the user is archived, fetchUser throws EntityIsArchivedError and the entity
            // reference becomes null, but _id_user keeps the id, so getDTO still exports it.
            try {
                user = dto.fetchUser();
            } catch (EntityIsArchivedError error) {
                user = null;
            }
            // The version from the DTO is applied after all fields have been copied.
            touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

    /**
     * Return the CharacteristicValue of this type that's related to me.
     */
    public CharacteristicValue fetchCharacteristicValue() {
        // Builds the value id from the fetched characteristic type and the characteristicValue
        // string and loads that entity; when characteristicTypeId is null, the type passed in is
        // null.
        return new CharacteristicValue_Id(fetchCharacteristicType(), getCharacteristicValue())
        .getEntity();
    }

    public CharacteristicValueInterface toCharacteristicInterface() {
        return new CharacteristicValueInstance(ProcessStoreLog.properties, this);
    }
}
