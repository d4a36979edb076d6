package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.MessageEncodingLookup;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiClass.XaiClass_Id;
import com.norritec.base.domain.xai.xaiExecuter.XaiExecuter;
import com.norritec.base.domain.xai.xaiExecuter.XaiExecuter_Id;
import com.norritec.base.domain.xai.xaiInService.XaiInService;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection_Id;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection_Id;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue_Id;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

/**
 * Persistent implementation of the XaiReceiver entity.
 */
public class XaiReceiver_Per extends XaiReceiver_Impl implements XaiReceiver, FrameworkBusinessEntity<XaiReceiver> {

    /** The field backing the "isActive" attribute. */
    private Bool isActive;

    /** The field backing the "readInterval" attribute. */
    private java.math.BigInteger readInterval;

    /** The field backing the "messageEncoding" attribute. */
    private MessageEncodingLookup messageEncoding;

    /** The field backing the "startTime" attribute. */
    private Time startTime;

    /** The field backing the "duration" attribute. */
    private java.math.BigInteger duration;

    /** The field backing the "scanDirectory" attribute. */
    private String scanDirectory;

    /** The field backing the "scanFile" attribute. */
    private String scanFile;

    /** The field backing the "isSequentialExecution" attribute. */
    private Bool isSequentialExecution;

    /** The backing _id field for the "executer" parent. */
    private XaiExecuter_Id _id_executer;

    /** The entity backing the "executer" parent. */
    private XaiExecuter executer;

    /** The backing _id field for the "xaiClass" reference. */
    private XaiClass_Id _id_xaiClass;

    /** The entity backing the "xaiClass" reference. */
    private XaiClass xaiClass;

    /** The field backing the "xaiJmsTopicId" attribute. */
    private XaiJmsTopic_Id xaiJmsTopicId;

    /** The entity backing the "xaiJmsTopicId" attribute. */
    private XaiJmsTopic _opt_xaiJmsTopic;

    /** The field backing the "xaiJmsQueueId" attribute. */
    private XaiJmsQueue_Id xaiJmsQueueId;

    /** The entity backing the "xaiJmsQueueId" attribute. */
    private XaiJmsQueue _opt_xaiJmsQueue;

    /** The field backing the "xaiJmsConnectionId" attribute. */
    private XaiJmsConnection_Id xaiJmsConnectionId;

    /** The entity backing the "xaiJmsConnectionId" attribute. */
    private XaiJmsConnection _opt_xaiJmsConnection;

    /** The field backing the "xaiJdbcConnectionId" attribute. */
    private XaiJdbcConnection_Id xaiJdbcConnectionId;

    /** The entity backing the "xaiJdbcConnectionId" attribute. */
    private XaiJdbcConnection _opt_xaiJdbcConnection;

    /** The field backing the "xaiServiceId" attribute. */
    private XaiInService_Id xaiServiceId;

    /** The entity backing the "xaiServiceId" attribute. */
    private XaiInService _opt_xaiService;

    /** The set backing the "groups" component association. */
    private Set<XaiReceiverRuleGroup> groups = new HashSet<XaiReceiverRuleGroup>();

    /** The collection wrapper for the "groups" component association. */
    private com.norritec.base.domain.xai.xaiReceiver.XaiReceiverGroups groupsList;

    /** The set backing the "responses" component association. */
    private Set<XaiReceiverResponse> responses = new HashSet<XaiReceiverResponse>();

    /** The collection wrapper for the "responses" component association. */
    private com.norritec.base.domain.xai.xaiReceiver.XaiReceiverResponses responsesList;

    /** The set backing the "contexts" component association. */
    private Set<XaiReceiverContext> contexts = new HashSet<XaiReceiverContext>();

    /** The collection wrapper for the "contexts" component association. */
    private com.norritec.base.domain.xai.xaiReceiver.XaiReceiverContexts contextsList;

    public XaiReceiver_Per() {
        super();
        // Freshness data is recorded at construction, so the getters' freshness checks have a
        // baseline from the start.
        storePersistentFreshnessInfo(this);
    }

    /**
     * This method returns the value of the "id" attribute.
     */
    @Override
    public XaiReceiver_Id getId() {
        // The stored private id is returned as this entity's own id type.
        return (XaiReceiver_Id) getPrivateId();
    }

    /**
     * This method sets the value of the "id" attribute.
     */
    public void setId(XaiReceiver_Id newId) {
        setPrivateId(newId);
    }

    /**
     * This method returns the value of the "isActive" attribute.
     */
    @Override
    public Bool getIsActive() {
        // Every getter checks freshness before reading state. The setters do not, so values can be
        // written without that check.
        verifyFreshState();
        return isActive;
    }

    /**
     * This method sets the value of the "isActive" attribute.
     */
    public void setIsActive(Bool value) {
        this.isActive = value;
    }

    /**
     * This method returns the value of the "readInterval" attribute.
     */
    @Override
    public java.math.BigInteger getReadInterval() {
        verifyFreshState();
        return readInterval;
    }

    /**
     * This method sets the value of the "readInterval" attribute.
     */
    public void setReadInterval(java.math.BigInteger value) {
        this.readInterval = value;
    }

    /**
     * This method returns the value of the "messageEncoding" attribute.
     */
    @Override
    public MessageEncodingLookup getMessageEncoding() {
        verifyFreshState();
        return messageEncoding;
    }

    /**
     * This method sets the value of the "messageEncoding" attribute.
     */
    public void setMessageEncoding(MessageEncodingLookup value) {
        this.messageEncoding = value;
    }

    /**
     * This method returns the value of the "startTime" attribute.
     */
    @Override
    public Time getStartTime() {
        verifyFreshState();
        return startTime;
    }

    /**
     * This method sets the value of the "startTime" attribute.
     */
    public void setStartTime(Time value) {
        this.startTime = value;
    }

    /**
     * This method returns the value of the "duration" attribute.
     */
    @Override
    public java.math.BigInteger getDuration() {
        verifyFreshState();
        return duration;
    }

    /**
     * This method sets the value of the "duration" attribute.
     */
    public void setDuration(java.math.BigInteger value) {
        this.duration = value;
    }

    /**
     * This method returns the value of the "scanDirectory" attribute.
     */
    @Override
    public String getScanDirectory() {
        verifyFreshState();
        return scanDirectory;
    }

    /**
     * This method sets the value of the "scanDirectory" attribute.
     */
    public void setScanDirectory(String value) {
        this.scanDirectory = value;
    }

    /**
     * This method returns the value of the "scanFile" attribute.
     */
    @Override
    public String getScanFile() {
        verifyFreshState();
        return scanFile;
    }

    /**
     * This method sets the value of the "scanFile" attribute.
     */
    public void setScanFile(String value) {
        this.scanFile = value;
    }

    /**
     * This method returns the value of the "isSequentialExecution" attribute.
     */
    @Override
    public Bool getIsSequentialExecution() {
        verifyFreshState();
        return isSequentialExecution;
    }

    /**
     * This method sets the value of the "isSequentialExecution" attribute.
     */
    public void setIsSequentialExecution(Bool value) {
        this.isSequentialExecution = value;
    }

    /**
     * This method returns the value of the "executer" parent.
     */
    @Override
    public XaiExecuter getExecuter() {
        verifyFreshState();
        return executer;
    }

    /**
     * This method sets the value of the "executer" parent.
     */
    public void setExecuter(XaiExecuter theValue) {
        this.executer = theValue;
        // The entity and its id are kept in step. A null parent clears both, so getDTO reports no
        // executer id.
        if (theValue == null) {
            this._id_executer = null;
        }
        else {
            this._id_executer = theValue.getId();
        }
    }

    @Override
    public XaiClass getXaiClass() {
        verifyFreshState();
        return xaiClass;
    }

    /**
     * This method sets the value of the "xaiClass" reference.
     */
    public void setXaiClass(XaiClass theValue) {
        // The reference and its id are set together. A null value clears both.
        this.xaiClass = theValue;
        if (theValue == null) {
            this._id_xaiClass = null;
        }
        else {
            this._id_xaiClass = theValue.getId();
        }
    }

    /**
     * This method returns the value of the "xaiJmsTopicId" attribute.
     */
    @Override
    public XaiJmsTopic_Id getXaiJmsTopicId() {
        verifyFreshState();
        return xaiJmsTopicId;
    }

    /**
     * This method sets the value of the "xaiJmsTopicId" attribute.
     */
    public void setXaiJmsTopicId(XaiJmsTopic_Id newId) {
        // An id that reports isNull is stored as Java null. The fetch method then only has to test
        // for null, and getDTO never passes on a null-valued id object.
        if (newId != null && newId.isNull()) {
            this.xaiJmsTopicId = null;
        }
        else {
            this.xaiJmsTopicId = newId;
        }
        // The cached entity belongs to the old id. Clearing it on every call, even when the id is
        // unchanged, makes the next fetch load it again.
        this._opt_xaiJmsTopic = null; // throw out cached entity
    }

    /**
     * This method fetches the actual entity for the "xaiJmsTopicId" attribute.
     */
    @Override
    public XaiJmsTopic fetchXaiJmsTopic() {
        verifyFreshState();
        // The entity is loaded lazily on the first fetch. If loading yields null, nothing is
        // cached and the next call tries again. Without an id this always returns null.
        if (_opt_xaiJmsTopic == null) {
            if (xaiJmsTopicId != null) {
                _opt_xaiJmsTopic = xaiJmsTopicId.getEntity();
            }
        }
        return _opt_xaiJmsTopic;
    }

    /**
     * This method returns the value of the "xaiJmsQueueId" attribute.
     */
    @Override
    public XaiJmsQueue_Id getXaiJmsQueueId() {
        verifyFreshState();
        return xaiJmsQueueId;
    }

    /**
     * This method sets the value of the "xaiJmsQueueId" attribute.
     */
    public void setXaiJmsQueueId(XaiJmsQueue_Id newId) {
        if (newId != null && newId.isNull()) {
            this.xaiJmsQueueId = null;
        }
        else {
            this.xaiJmsQueueId = newId;
        }
        this._opt_xaiJmsQueue = null; // throw out cached entity
    }

    /**
     * This method fetches the actual entity for the "xaiJmsQueueId" attribute.
     */
    @Override
    public XaiJmsQueue fetchXaiJmsQueue() {
        verifyFreshState();
        if (_opt_xaiJmsQueue == null) {
            if (xaiJmsQueueId != null) {
                _opt_xaiJmsQueue = xaiJmsQueueId.getEntity();
            }
        }
        return _opt_xaiJmsQueue;
    }

    /**
     * This method returns the value of the "xaiJmsConnectionId" attribute.
     */
    @Override
    public XaiJmsConnection_Id getXaiJmsConnectionId() {
        verifyFreshState();
        return xaiJmsConnectionId;
    }

    /**
     * This method sets the value of the "xaiJmsConnectionId" attribute.
     */
    public void setXaiJmsConnectionId(XaiJmsConnection_Id newId) {
        if (newId != null && newId.isNull()) {
            this.xaiJmsConnectionId = null;
        }
        else {
            this.xaiJmsConnectionId = newId;
        }
        this._opt_xaiJmsConnection = null; // throw out cached entity
    }

    /**
     * This method fetches the actual entity for the "xaiJmsConnectionId" attribute.
     */
    @Override
    public XaiJmsConnection fetchXaiJmsConnection() {
        verifyFreshState();
        if (_opt_xaiJmsConnection == null) {
            if (xaiJmsConnectionId != null) {
                _opt_xaiJmsConnection = xaiJmsConnectionId.getEntity();
            }
        }
        return _opt_xaiJmsConnection;
    }

    /**
     * This method returns the value of the "xaiJdbcConnectionId" attribute.
     */
    @Override
    public XaiJdbcConnection_Id getXaiJdbcConnectionId() {
        verifyFreshState();
        return xaiJdbcConnectionId;
    }

    /**
     * This method sets the value of the "xaiJdbcConnectionId" attribute.
     */
    public void setXaiJdbcConnectionId(XaiJdbcConnection_Id newId) {
        if (newId != null && newId.isNull()) {
            this.xaiJdbcConnectionId = null;
        }
        else {
            this.xaiJdbcConnectionId = newId;
        }
        this._opt_xaiJdbcConnection = null; // throw out cached entity
    }

    /**
     * This method fetches the actual entity for the "xaiJdbcConnectionId" attribute.
     */
    @Override
    public XaiJdbcConnection fetchXaiJdbcConnection() {
        verifyFreshState();
        if (_opt_xaiJdbcConnection == null) {
            if (xaiJdbcConnectionId != null) {
                _opt_xaiJdbcConnection = xaiJdbcConnectionId.getEntity();
            }
        }
        return _opt_xaiJdbcConnection;
    }

    /**
     * This method returns the value of the "xaiServiceId" attribute.
     */
    @Override
    public XaiInService_Id getXaiServiceId() {
        verifyFreshState();
        return xaiServiceId;
    }

    /**
     * This method sets the value of the "xaiServiceId" attribute.
     */
    public void setXaiServiceId(XaiInService_Id newId) {
        if (newId != null && newId.isNull()) {
            this.xaiServiceId = null;
        }
        else {
            this.xaiServiceId = newId;
        }
        this._opt_xaiService = null; // throw out cached entity
    }

    /**
     * This method fetches the actual entity for the "xaiServiceId" attribute.
     */
    @Override
    public XaiInService fetchXaiService() {
        verifyFreshState();
        if (_opt_xaiService == null) {
            if (xaiServiceId != null) {
                _opt_xaiService = xaiServiceId.getEntity();
            }
        }
        return _opt_xaiService;
    }

    /**
     * This method sets the entity to that of the DTO provided.
     */
    @Override
    public void setDTO(DataTransferObject<XaiReceiver> dto) {
        // All DTO application is delegated to the shared set path, which in turn calls
        // setAbstractDTOValues.
        setDTOEtc(dto);
    }

    /**
     * This method creates a new DTO filled with the contents of this entity and returns it.
     */
    @Override
    public XaiReceiver_DTO getDTO() {
        // Reading the DTO counts as reading state, so it requires the same freshness check as the
        // getters.
        verifyFreshState();
        XaiReceiver_DTO dto = new XaiReceiver_DTO();

        dto.setId(getId());
        dto.setIsActive(isActive);
        dto.setReadInterval(readInterval);
        dto.setMessageEncoding(messageEncoding);
        dto.setStartTime(startTime);
        dto.setDuration(duration);
        dto.setScanDirectory(scanDirectory);
        dto.setScanFile(scanFile);
        dto.setIsSequentialExecution(isSequentialExecution);
        // The DTO carries the current version, which setAbstractDTOValues passes back through
        // touchVersion.
        dto.setVersion(getVersion());

        dto.setXaiJmsTopicId(getXaiJmsTopicId());
        dto.setXaiJmsQueueId(getXaiJmsQueueId());
        dto.setXaiJmsConnectionId(getXaiJmsConnectionId());
        dto.setXaiJdbcConnectionId(getXaiJdbcConnectionId());
        dto.setXaiServiceId(getXaiServiceId());
        // The parent and class ids come from the raw id fields, not from the entities. An id whose
        // entity could not be fetched because it is archived is still exported.
        dto.setExecuterId(_id_executer);
        dto.setXaiClassId(_id_xaiClass);

        // The description comes from the language entity and is null when there is none.
        dto.setLanguageDescription(fetchLanguageDescription());

        return dto;
    }

    /**
     * This method returns the entity's string name.
     */
    @Override
    public String entityName() {
        // This fixed string is the entity's name for the framework.
        return "xaiReceiver";
    }

    /**
     * This method returns the groups collection, creating its wrapper on first use.
     */
    @Override
    public XaiReceiverGroups getGroups() {
        verifyFreshState();
        if (this.groupsList == null) {
            // The wrapper is built once, on first use, around the set held at that moment. Later
            // set replacement must go through setRawGroups to keep the two aligned.
            this.groupsList = new XaiReceiverGroups_Gen(this, this.groups);
        }
        return this.groupsList;
    }

    /**
     * This method returns the actual java set used for groups.
     */
    public Set<XaiReceiverRuleGroup> getRawGroups() {
        return this.groups;
    }

    /**
     * This method sets the actual java set for java set-based relationships.
     */
    public void setRawGroups(Set<XaiReceiverRuleGroup> newSet) {
        this.groups = newSet;
        // An existing wrapper is pointed at the new set. Without this it would keep serving the
        // replaced set. If no wrapper exists yet, it will wrap the new set when first requested.
        if (this.groupsList != null) {
            ((EntityList) this.groupsList).updateRawList(this.groups);
        }
    }

    /**
     * This method returns the responses collection, creating its wrapper on first use.
     */
    @Override
    public XaiReceiverResponses getResponses() {
        verifyFreshState();
        if (this.responsesList == null) {
            this.responsesList = new XaiReceiverResponses_Gen(this, this.responses);
        }
        return this.responsesList;
    }

    /**
     * This method returns the actual java set used for responses.
     */
    public Set<XaiReceiverResponse> getRawResponses() {
        return this.responses;
    }

    /**
     * This method sets the actual java set for java set-based relationships.
     */
    public void setRawResponses(Set<XaiReceiverResponse> newSet) {
        this.responses = newSet;
        // Same rule as for groups. An existing wrapper must be pointed at the replacement set.
        if (this.responsesList != null) {
            ((EntityList) this.responsesList).updateRawList(this.responses);
        }
    }

    /**
     * This method returns the contexts collection, creating its wrapper on first use.
     */
    @Override
    public XaiReceiverContexts getContexts() {
        verifyFreshState();
        if (this.contextsList == null) {
            this.contextsList = new XaiReceiverContexts_Gen(this, this.contexts);
        }
        return this.contextsList;
    }

    /**
     * This method returns the actual java set used for contexts.
     */
    public Set<XaiReceiverContext> getRawContexts() {
        return this.contexts;
    }

    /**
     * This method sets the actual java set for java set-based relationships.
     */
    public void setRawContexts(Set<XaiReceiverContext> newSet) {
        this.contexts = newSet;
        // Same rule as for groups. An existing wrapper must be pointed at the replacement set.
        if (this.contextsList != null) {
            ((EntityList) this.contextsList).updateRawList(this.contexts);
        }
    }

    @Override
    public Class getLanguageEntityIdClass() {
        // The language id class is given so the shared language handling can build ids for this
        // entity's language rows.
        return XaiReceiver_LanguageId.class;
    }

    @Override
    public XaiReceiver_Language fetchLanguageEntity() {
        verifyFreshState();
        // The result of the shared language lookup is cast to this entity's language type.
        return (XaiReceiver_Language) super.fetchAbstractLanguageEntity();
    }

    @Override
    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
        XaiReceiver_DTO thisNewDTO = (XaiReceiver_DTO) newDTO;
        // The id is copied into the DTO before the language entity receives it, so the language
        // data is tied to this entity's id. The superclass step runs last.
        thisNewDTO.setId(getId());
        XaiReceiver_Language languageEntity = fetchLanguageEntity();
        if (languageEntity != null) {
            languageEntity.setDTO(thisNewDTO);
        }
        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    @Override
    public String fetchLanguageDescription() {
        verifyFreshState();
        XaiReceiver_Language languageEntity = fetchLanguageEntity();

        // A missing language entity yields a null description instead of an exception.
        return languageEntity == null ? null : languageEntity.getDescription();
    }

    @Override
    public void delete() {
        // Deletion is handled entirely by the shared delete path.
        executeDelete();
    }

    /**
     * This method assigns the passed DTO's raw attribute values to the entity and returns the
     * previous state as a DTO when change handling is active for an existing entity.
     */
    @Override
    public DataTransferObject<XaiReceiver> setAbstractDTOValues(DataTransferObject<XaiReceiver> newDto) {
        XaiReceiver_DTO dto = (XaiReceiver_DTO) newDto;
        Id id = (Id) this.getPrivateId();
        // An id that is Java null or reports isNull marks an entity being added. This is decided
        // before any field is overwritten, so it reflects the state before the DTO is applied.
        boolean beingAdded = (id == null || id.isNull());
        this.verifyFreshState();
        XaiReceiver_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // A snapshot of the previous state is taken only for an existing entity while change
        // handling is enabled. Otherwise the method returns null, so callers must accept null as
        // "no previous state".
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            // This must run before privateSetAbstractDTOValuesMiddle and the assignments below.
            // Taken later, the snapshot would already hold the new values.
            oldDTO = this.getDTO();
        }
        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        // XaiReceiver_Id.NULL is passed as the null-id value for this entity type, together with
        // the flag computed above.
        this.privateSetAbstractDTOValuesMiddle(beingAdded, XaiReceiver_Id.NULL, dto, persistenceStrategy);
        Id proposedId = (Id) dto.getId();
        // Fields are copied only when the persistence strategy asks for it. When it does not, the
        // entity keeps its values, but the snapshot taken above is still returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A proposed id that is null or reports isNull is stored as plain null, so the entity
            // counts as new again on the next call.
            id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
            this.setPrivateId(id);
            this.isActive = dto.getIsActive();
            this.readInterval = dto.getReadInterval();
            this.messageEncoding = dto.getMessageEncoding();
            this.startTime = dto.getStartTime();
            this.duration = dto.getDuration();
            this.scanDirectory = dto.getScanDirectory();
            this.scanFile = dto.getScanFile();
            this.isSequentialExecution = dto.getIsSequentialExecution();
            // The setters are used instead of direct assignment. They turn isNull ids into null
            // and drop any entity cached for the previous id.
            this.setXaiJmsTopicId(dto.getXaiJmsTopicId());
            this.setXaiJmsQueueId(dto.getXaiJmsQueueId());
            this.setXaiJmsConnectionId(dto.getXaiJmsConnectionId());
            this.setXaiJdbcConnectionId(dto.getXaiJdbcConnectionId());
            this.setXaiServiceId(dto.getXaiServiceId());
            // The parent id is assigned and checked for existence before its entity is fetched.
            this._id_executer = (XaiExecuter_Id) dto.getExecuterId();
            this.validateForeignKeyExists(this._id_executer);
            try {
                this.executer = dto.fetchExecuter();
            }
            catch (EntityIsArchivedError error) {
                this.executer = null;
            }

            this._id_xaiClass = (XaiClass_Id) dto.getXaiClassId();
            this.validateForeignKeyExists(this._id_xaiClass);
            try {
                this.xaiClass = dto.fetchXaiClass();
            }
            catch (EntityIsArchivedError error) {
                this.xaiClass = null;
            }
            // The version is applied last, after all attribute and reference values are in place.
            this.touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

}
