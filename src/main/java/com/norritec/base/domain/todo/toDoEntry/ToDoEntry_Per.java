package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.SendToLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ToDoEntry_Per extends ToDoEntry_Impl implements ToDoEntry, FrameworkBusinessEntity<ToDoEntry> {
    private java.math.BigInteger batchNumber;

    private ToDoEntryStatusLookup toDoEntryStatus;

    private DateTime creationDateTime;

    private DateTime assignedDateTime;

    private DateTime completedDatetime;

    private String comments;

    private TodoPriorityFlagLookup toDoPriority;

    private Date ilmDate;

    private Bool isEligibleForArchiving;

    /**
     * Kept in step with message by setMessage and setAbstractDTOValues. getDTO reads the message
     * id from this field, not from the Message object, so the id survives when message is null.
     */
    private Message_Id _id_message;

    private Message message;

    private ToDoType_Id _id_toDoType;

    private ToDoType toDoType;

    private Role_Id _id_toDoRole;

    private Role toDoRole;

    /**
     * User and batch-control references store only the id. The matching _opt_ field is a cache
     * that is filled on the first fetch and cleared every time the id is set.
     */
    private User_Id assignedByUserId;

    private User _opt_assignedByUser;

    private User_Id completedByUserId;

    private User _opt_completedByUser;

    private User_Id assignedToUserId;

    private User _opt_assignedToUser;

    private BatchControl_Id batchControlId;

    private BatchControl _opt_batchControl;

    /**
     * Each raw child set starts empty and non-null. The ...List field beside it holds a wrapper
     * that is built on first access from this entity and the raw set.
     */
    private Set<ToDoEntryCharacteristic> characteristics = new HashSet<ToDoEntryCharacteristic>();

    private ToDoEntryCharacteristics characteristicsList;

    private Set<ToDoEntryTransactionHistory> transactionHistories = new HashSet<ToDoEntryTransactionHistory>();

    private ToDoEntryTransactionHistories transactionHistoriesList;

    private Set<ToDoSortKeyValue> sortKeyValues = new HashSet<ToDoSortKeyValue>();

    private ToDoEntrySortKeyValues sortKeyValuesList;

    private Set<ToDoMessageParameter> messageParameters = new HashSet<ToDoMessageParameter>();

    private ToDoEntryMessageParameters messageParametersList;

    private Set<ToDoDrillKeyValue> drillKeyValues = new HashSet<ToDoDrillKeyValue>();

    private ToDoEntryDrillKeyValues drillKeyValuesList;

    @SuppressWarnings("unused")
    public ToDoEntry_Per() {

        // Called once at construction, before any field is set. The getters later call
        // verifyFreshState.
        storePersistentFreshnessInfo(this);

    }

    @Override
    public ToDoEntry_Id getId() {
        // Casts the private id held by the superclass. It throws ClassCastException if an Id of
        // another type was stored there.
        return (ToDoEntry_Id) getPrivateId();
    }

    public void setId(ToDoEntry_Id newId) {

        setPrivateId(newId);

    }

    @Override
    public java.math.BigInteger getBatchNumber() {
        // Getters check freshness first. Setters skip that check and accept null.
        verifyFreshState();
        return batchNumber;
    }

    public void setBatchNumber(java.math.BigInteger value) {

        batchNumber = value;

    }

    @Override
    public ToDoEntryStatusLookup getToDoEntryStatus() {
        verifyFreshState();
        return toDoEntryStatus;
    }

    public void setToDoEntryStatus(ToDoEntryStatusLookup value) {

        toDoEntryStatus = value;

    }

    @Override
    public DateTime getCreationDateTime() {
        verifyFreshState();
        return creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {

        creationDateTime = value;

    }

    @Override
    public DateTime getAssignedDateTime() {
        verifyFreshState();
        return assignedDateTime;
    }

    public void setAssignedDateTime(DateTime value) {

        assignedDateTime = value;

    }

    @Override
    public DateTime getCompletedDatetime() {
        verifyFreshState();
        return completedDatetime;
    }

    public void setCompletedDatetime(DateTime value) {

        completedDatetime = value;

    }

    @Override
    public String getComments() {
        verifyFreshState();
        return comments;
    }

    public void setComments(String value) {

        comments = value;

    }

    @Override
    public TodoPriorityFlagLookup getToDoPriority() {
        verifyFreshState();
        return toDoPriority;
    }

    public void setToDoPriority(TodoPriorityFlagLookup value) {

        toDoPriority = value;

    }

    @Override
    public Date getIlmDate() {
        verifyFreshState();
        return ilmDate;
    }

    public void setIlmDate(Date value) {

        ilmDate = value;

    }

    @Override
    public Bool getIsEligibleForArchiving() {
        verifyFreshState();
        return isEligibleForArchiving;
    }

    public void setIsEligibleForArchiving(Bool value) {

        isEligibleForArchiving = value;

    }

    @Override
    public Message getMessage() {
        verifyFreshState();
        return message;
    }

    public void setMessage(Message theValue) {

        // Keeps the entity and its id together. Passing null clears both, and otherwise the id is
        // taken from the entity. For example, after setMessage(null), getDTO reports a null
        // message id.
        message = theValue;
        if (theValue == null) {
            _id_message = null;
        } else {
            _id_message = theValue.getId();
        }

    }

    @Override
    public ToDoType getToDoType() {
        verifyFreshState();
        return toDoType;
    }

    public void setToDoType(ToDoType theValue) {

        // Same pairing of entity and id as setMessage, here for the to-do type.
        toDoType = theValue;
        if (theValue == null) {
            _id_toDoType = null;
        } else {
            _id_toDoType = theValue.getId();
        }

    }

    @Override
    public Role getToDoRole() {
        verifyFreshState();
        return toDoRole;
    }

    public void setToDoRole(Role theValue) {

        // Same pairing of entity and id as setMessage, here for the role.
        toDoRole = theValue;
        if (theValue == null) {
            _id_toDoRole = null;
        } else {
            _id_toDoRole = theValue.getId();
        }

    }

    @Override
    public com.norritec.base.domain.security.user.User_Id getAssignedByUserId() {
        verifyFreshState();
        return assignedByUserId;
    }

    public void setAssignedByUserId(com.norritec.base.domain.security.user.User_Id newId) {

        // An Id whose isNull() is true is stored as plain null, so later null checks cover both
        // forms. The cached User is dropped even when the id is unchanged, so the next fetch
        // resolves it again.
        if (newId != null && newId.isNull()) {
            assignedByUserId = null;
        } else {
            assignedByUserId = newId;
        }
        _opt_assignedByUser = null;

    }

    @Override
    public com.norritec.base.domain.security.user.User fetchAssignedByUser() {
        verifyFreshState();
        // Lazy load: the first call with a non-null id resolves the user through getEntity and
        // caches it. With a null id this returns null each time and does no lookup. If getEntity
        // yields null, the lookup is repeated on the next call.
        if (_opt_assignedByUser == null && assignedByUserId != null) {
            _opt_assignedByUser = assignedByUserId.getEntity();
        }
        return _opt_assignedByUser;
    }

    @Override
    public com.norritec.base.domain.security.user.User_Id getCompletedByUserId() {
        verifyFreshState();
        return completedByUserId;
    }

    public void setCompletedByUserId(com.norritec.base.domain.security.user.User_Id newId) {

        // Same normalisation of a null-valued Id and the same cache reset as setAssignedByUserId.
        if (newId != null && newId.isNull()) {
            completedByUserId = null;
        } else {
            completedByUserId = newId;
        }
        _opt_completedByUser = null;

    }

    @Override
    public com.norritec.base.domain.security.user.User fetchCompletedByUser() {
        verifyFreshState();
        // Same lazy, cached lookup as fetchAssignedByUser, for the completing user.
        if (_opt_completedByUser == null && completedByUserId != null) {
            _opt_completedByUser = completedByUserId.getEntity();
        }
        return _opt_completedByUser;
    }

    @Override
    public com.norritec.base.domain.security.user.User_Id getAssignedToUserId() {
        verifyFreshState();
        return assignedToUserId;
    }

    public void setAssignedToUserId(com.norritec.base.domain.security.user.User_Id newId) {

        // Same normalisation of a null-valued Id and the same cache reset as setAssignedByUserId.
        if (newId != null && newId.isNull()) {
            assignedToUserId = null;
        } else {
            assignedToUserId = newId;
        }
        _opt_assignedToUser = null;

    }

    @Override
    public com.norritec.base.domain.security.user.User fetchAssignedToUser() {
        verifyFreshState();
        // Same lazy, cached lookup as fetchAssignedByUser, for the assigned user.
        if (_opt_assignedToUser == null && assignedToUserId != null) {
            _opt_assignedToUser = assignedToUserId.getEntity();
        }
        return _opt_assignedToUser;
    }

    @Override
    public BatchControl_Id getBatchControlId() {
        verifyFreshState();
        return batchControlId;
    }

    public void setBatchControlId(BatchControl_Id newId) {

        // A null-valued batch-control id becomes null, and the cached BatchControl is cleared so
        // fetchBatchControl looks it up again.
        if (newId != null && newId.isNull()) {
            batchControlId = null;
        } else {
            batchControlId = newId;
        }
        _opt_batchControl = null;

    }

    @Override
    public BatchControl fetchBatchControl() {
        verifyFreshState();
        // Same lazy, cached lookup as the user references.
        if (_opt_batchControl == null && batchControlId != null) {
            _opt_batchControl = batchControlId.getEntity();
        }
        return _opt_batchControl;
    }

    public void setDTO(DataTransferObject<ToDoEntry> dto) {
        setDTOEtc(dto);
    }

    public ToDoEntry_DTO getDTO() {

        verifyFreshState();

        // Builds a new DTO from the current fields. References go out only as ids.
        ToDoEntry_DTO dto = new ToDoEntry_DTO();

        dto.setId(getId());
        dto.setBatchNumber(batchNumber);
        dto.setToDoEntryStatus(toDoEntryStatus);
        dto.setCreationDateTime(creationDateTime);
        dto.setAssignedDateTime(assignedDateTime);

        dto.setCompletedDatetime(completedDatetime);
        dto.setComments(comments);
        dto.setToDoPriority(toDoPriority);
        dto.setIlmDate(ilmDate);
        dto.setIsEligibleForArchiving(isEligibleForArchiving);

        // The version comes from the superclass. The user and batch-control ids come through their
        // getters, which are already normalised to null.
        dto.setVersion(getVersion());
        dto.setAssignedByUserId(getAssignedByUserId());
        dto.setCompletedByUserId(getCompletedByUserId());
        dto.setAssignedToUserId(getAssignedToUserId());
        dto.setBatchControlId(getBatchControlId());
        // The message, type and role ids are taken from the _id_ fields, so they reach the DTO
        // even when the loaded object is null, as after an archived fetch.
        dto.setMessageId(_id_message);
        dto.setToDoTypeId(_id_toDoType);
        dto.setToDoRoleId(_id_toDoRole);

        return dto;

    }

    public String entityName() {
        return "toDoEntry";
    }

    public ToDoEntryCharacteristics getCharacteristics() {
        verifyFreshState();

        // The wrapper is built once from this entity and the current raw set, and the same wrapper
        // is returned on every later call.
        if (characteristicsList == null) {
            characteristicsList = new ToDoEntryCharacteristics_Gen(this, characteristics);
        }
        return characteristicsList;
    }

    @SuppressWarnings("unchecked")
    public Set<ToDoEntryCharacteristic> getRawCharacteristics() {
        // Returns the raw set field itself and skips the freshness check that the wrapped getter
        // performs.
        return characteristics;
    }

    public void setRawCharacteristics(Set<ToDoEntryCharacteristic> newSet) {
        // Replaces the raw set. A wrapper that already exists is handed the new set through
        // updateRawList. If there is no wrapper yet, the next getCharacteristics builds one over
        // the new set.
        characteristics = newSet;
        if (characteristicsList != null) {
            ((EntityList<ToDoEntryCharacteristic>) characteristicsList).updateRawList(characteristics);
        }
    }

    public ToDoEntryTransactionHistories getTransactionHistories() {
        verifyFreshState();

        // Same lazy wrapper as getCharacteristics, for transaction histories.
        if (transactionHistoriesList == null) {
            transactionHistoriesList = new ToDoEntryTransactionHistories_Gen(this, transactionHistories);
        }
        return transactionHistoriesList;
    }

    @SuppressWarnings("unchecked")
    public Set<ToDoEntryTransactionHistory> getRawTransactionHistories() {
        return transactionHistories;
    }

    public void setRawTransactionHistories(Set<ToDoEntryTransactionHistory> newSet) {
        // Same replacement rule as setRawCharacteristics: an existing wrapper receives the new
        // set.
        transactionHistories = newSet;
        if (transactionHistoriesList != null) {
            ((EntityList<ToDoEntryTransactionHistory>) transactionHistoriesList).updateRawList(transactionHistories);
        }
    }

    public ToDoEntrySortKeyValues getSortKeyValues() {
        verifyFreshState();

        // Same lazy wrapper as getCharacteristics, for sort key values.
        if (sortKeyValuesList == null) {
            sortKeyValuesList = new ToDoEntrySortKeyValues_Gen(this, sortKeyValues);
        }
        return sortKeyValuesList;
    }

    @SuppressWarnings("unchecked")
    public Set<ToDoSortKeyValue> getRawSortKeyValues() {
        return sortKeyValues;
    }

    public void setRawSortKeyValues(Set<ToDoSortKeyValue> newSet) {
        // Same replacement rule as setRawCharacteristics.
        sortKeyValues = newSet;
        if (sortKeyValuesList != null) {
            ((EntityList<ToDoSortKeyValue>) sortKeyValuesList).updateRawList(sortKeyValues);
        }
    }

    public ToDoEntryMessageParameters getMessageParameters() {
        verifyFreshState();

        // Same lazy wrapper as getCharacteristics, for message parameters.
        if (messageParametersList == null) {
            messageParametersList = new ToDoEntryMessageParameters_Gen(this, messageParameters);
        }
        return messageParametersList;
    }

    @SuppressWarnings("unchecked")
    public Set<ToDoMessageParameter> getRawMessageParameters() {
        return messageParameters;
    }

    public void setRawMessageParameters(Set<ToDoMessageParameter> newSet) {
        // Same replacement rule as setRawCharacteristics.
        messageParameters = newSet;
        if (messageParametersList != null) {
            ((EntityList<ToDoMessageParameter>) messageParametersList).updateRawList(messageParameters);
        }
    }

    public ToDoEntryDrillKeyValues getDrillKeyValues() {
        verifyFreshState();

        // Same lazy wrapper as getCharacteristics, for drill key values.
        if (drillKeyValuesList == null) {
            drillKeyValuesList = new ToDoEntryDrillKeyValues_Gen(this, drillKeyValues);
        }
        return drillKeyValuesList;
    }

    @SuppressWarnings("unchecked")
    public Set<ToDoDrillKeyValue> getRawDrillKeyValues() {
        return drillKeyValues;
    }

    public void setRawDrillKeyValues(Set<ToDoDrillKeyValue> newSet) {
        // Same replacement rule as setRawCharacteristics.
        drillKeyValues = newSet;
        if (drillKeyValuesList != null) {
            ((EntityList<ToDoDrillKeyValue>) drillKeyValuesList).updateRawList(drillKeyValues);
        }
    }

    public void delete() {
        executeDelete();
    }

    public DataTransferObject<ToDoEntry> setAbstractDTOValues(DataTransferObject<ToDoEntry> newDto) {
        ToDoEntry_DTO dto = (ToDoEntry_DTO) newDto;
        Id id = getPrivateId();
        // The entry counts as new when its id is null or a null-valued Id. For example, a freshly
        // constructed entry with no id set counts as new, so no old snapshot is taken.
        boolean beingAdded = (id == null || id.isNull());
        verifyFreshState();
        ToDoEntry_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The snapshot is taken before any field is overwritten, and it is what the method
        // returns. It stays null for a new entry or when change handling is disabled, so callers
        // must allow a null result.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        privateSetAbstractDTOValuesMiddle(beingAdded, ToDoEntry_Id.NULL, dto, persistenceStrategy);
        Id proposedId = dto.getId();

        // Fields change only when the strategy allows it. Otherwise the method returns the
        // snapshot and leaves the entity untouched.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued proposed id is stored as plain null, matching the way the reference
            // setters normalise their ids.
            if (proposedId != null && !proposedId.isNull()) {
                id = proposedId;
            } else {
                id = null;
            }

            setPrivateId(id);

            this.batchNumber = dto.getBatchNumber();

            this.toDoEntryStatus = dto.getToDoEntryStatus();

            this.creationDateTime = dto.getCreationDateTime();

            this.assignedDateTime = dto.getAssignedDateTime();

            this.completedDatetime = dto.getCompletedDatetime();

            this.comments = dto.getComments();

            this.toDoPriority = dto.getToDoPriority();

            this.ilmDate = dto.getIlmDate();

            this.isEligibleForArchiving = dto.getIsEligibleForArchiving();

            // Reference ids go through their setters, so null-valued ids become null and any
            // cached objects are dropped.
            setAssignedByUserId(dto.getAssignedByUserId());

            setCompletedByUserId(dto.getCompletedByUserId());

            setAssignedToUserId(dto.getAssignedToUserId());

            setBatchControlId(dto.getBatchControlId());

            _id_message = dto.getMessageId();

            // The message id is checked for existence before the Message object is fetched from
            // the DTO.
            validateForeignKeyExists(_id_message);

            try {

                // When the fetch throws EntityIsArchivedError, message becomes null but
                // _id_message keeps the id. getMessage then returns null while getDTO still
                // reports the id.
                this.message = dto.fetchMessage();
            } catch (com.norritec.shared.common.EntityIsArchivedError error) {
                this.message = null;
            }

            _id_toDoType = dto.getToDoTypeId();

            // The type id is validated first, and an archived type is handled the same way as an
            // archived message.
            validateForeignKeyExists(_id_toDoType);

            try {

                this.toDoType = dto.fetchToDoType();
            } catch (com.norritec.shared.common.EntityIsArchivedError error) {
                this.toDoType = null;
            }

            _id_toDoRole = dto.getToDoRoleId();

            // The role id is validated first, and an archived role is handled the same way as an
            // archived message.
            validateForeignKeyExists(_id_toDoRole);

            try {

                this.toDoRole = dto.fetchToDoRole();
            } catch (com.norritec.shared.common.EntityIsArchivedError error) {
                this.toDoRole = null;
            }

            // The version is touched last, after every field has been set from the DTO.
            touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

    public void addToDoEntryMessageParam(String msgParam) {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("toDoEntry_addToDoEntryMessageParam(java.lang.String)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            super.addToDoEntryMessageParam(msgParam);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public DateTime getLatestAssignedDateTime() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("toDoEntry_getLatestAssignedDateTime()");
        // Same bracketing as addToDoEntryMessageParam. The superclass result is returned
        // unchanged.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getLatestAssignedDateTime();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public String getMessageText() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("toDoEntry_getMessageText()");
        // Same bracketing. The key has empty parentheses because the method takes no parameters.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getMessageText();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public void complete() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("toDoEntry_complete()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            super.complete();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public void addToDoEntryDrillKeys() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("toDoEntry_addToDoEntryDrillKeys()");
        // Same bracketing around the superclass call that adds drill keys.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            super.addToDoEntryDrillKeys();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public String getInfo() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("toDoEntry_getInfo()");
        // Same bracketing. The superclass result is passed through unchanged.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getInfo();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public void addLogEntry(SendToLookup sendTo) {
        // The key names the parameter by its fully qualified type, SendToLookup.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("toDoEntry_addLogEntry(com.norritec.base.api.lookup.SendToLookup)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            super.addLogEntry(sendTo);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public ToDoRequiredSkillsRetriever_Impl.SkillLevel getRequiredTopSkillLevelFromCharacteristics() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("toDoEntry_getRequiredTopSkillLevelFromCharacteristics()");
        // Same bracketing. The skill level from the superclass is returned as is.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getRequiredTopSkillLevelFromCharacteristics();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public void addToDoEntrySortKeys(String incomingSections) {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("toDoEntry_addToDoEntrySortKeys(java.lang.String)");
        // Same bracketing. incomingSections is passed on unchanged.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            super.addToDoEntrySortKeys(incomingSections);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public void complete(boolean ignoreSkipRoleValidations) {
        // The boolean overload is registered under its own key, so an interceptor for one complete
        // overload is not looked up for the other.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("toDoEntry_complete(boolean)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            super.complete(ignoreSkipRoleValidations);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public long getNumberOfLogEntries() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("toDoEntry_getNumberOfLogEntries()");
        // Same bracketing. The count from the superclass is returned unchanged.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getNumberOfLogEntries();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public void forwardToUser(
            com.norritec.base.domain.security.user.User_Id assignToUserIdIn,
            String userCommentsIn) {
        // For two parameters, the key lists both fully qualified types in order, separated by a
        // comma with no space.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("toDoEntry_forwardToUser(com.norritec.base.domain.security.user.User_Id,java.lang.String)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            super.forwardToUser(assignToUserIdIn, userCommentsIn);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public Map<String, Integer> getRequiredSkillLevelsFromCharacteristics() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("toDoEntry_getRequiredSkillLevelsFromCharacteristics()");
        // Same bracketing. The map built by the superclass is returned directly.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getRequiredSkillLevelsFromCharacteristics();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public void forwardToRole(
            com.norritec.base.domain.todo.role.Role_Id assignToRoleIdIn,
            String userCommentsIn) {
        // Same two-parameter key format as forwardToUser, with Role_Id in place of User_Id.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("toDoEntry_forwardToRole(com.norritec.base.domain.todo.role.Role_Id,java.lang.String)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            super.forwardToRole(assignToRoleIdIn, userCommentsIn);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    public java.math.BigInteger getNextLogEntrySequence() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("toDoEntry_getNextLogEntrySequence()");
        // Same bracketing. The sequence value from the superclass is returned unchanged.
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getNextLogEntrySequence();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

}
