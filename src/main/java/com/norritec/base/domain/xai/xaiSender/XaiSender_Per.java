/*
 * Persistent XaiSender that keeps plain values, a class reference held as both key and entity, and
 * four optional references held as a key plus a lazily loaded entity. getDTO copies the state out
 * into a new DTO. setAbstractDTOValues copies a DTO in, first taking a snapshot of the old state
 * for change handling. completeSetAbstractDTO then passes the DTO to the language row that holds
 * the description. Getters check fresh state through verifyFreshState before they return a value.
 * The simple setters only assign.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.MessageEncodingLookup;
import com.norritec.base.api.lookup.SenderInvocationTypeLookup;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiClass.XaiClass_Id;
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
 * Persistent implementation of the XaiSender entity.
 */
public class XaiSender_Per extends XaiSender_Impl implements XaiSender, FrameworkBusinessEntity<XaiSender> {

    /**
     * Copied in by setAbstractDTOValues and out by getDTO; the setters below assign them without
     * any fresh-state check.
     */
    private Bool isActive;
    private Bool isEnable;
    private MessageEncodingLookup messageEncoding;
    private SenderInvocationTypeLookup senderInvocationType;
    private CustomizationOwnerLookup customizationOwner;

    /** The backing _id field for the "xaiClass" reference. */
    private XaiClass_Id _id_xaiClass;

    /** The entity backing the "xaiClass" reference. */
    private XaiClass xaiClass;

    /**
     * Each optional reference pairs a key with a cache of its entity. The _opt_ field stays null
     * until the matching fetch method loads it, and setting the key clears it.
     */
    private XaiJmsTopic_Id xaiJmsTopicId;
    private XaiJmsTopic _opt_xaiJmsTopic;
    private XaiJmsQueue_Id xaiJmsQueueId;
    private XaiJmsQueue _opt_xaiJmsQueue;
    private XaiJmsConnection_Id xaiJmsConnectionId;
    private XaiJmsConnection _opt_xaiJmsConnection;
    private XaiJdbcConnection_Id xaiJdbcConnectionId;
    private XaiJdbcConnection _opt_xaiJdbcConnection;

    /** The set backing the "contexts" component association. */
    private Set<SenderContext> contexts = new HashSet<SenderContext>();

    /** The collection wrapper for the "contexts" component association. */
    private XaiSenderContexts contextsList;

    public XaiSender_Per() {
        super();
        storePersistentFreshnessInfo(this);
    }

    @Override
    public XaiSender_Id getId() {
        return (XaiSender_Id) getPrivateId();
    }

    public void setId(XaiSender_Id newId) {
        setPrivateId(newId);
    }

    @Override
    public Bool getIsActive() {
        verifyFreshState();
        return isActive;
    }

    public void setIsActive(Bool value) {
        this.isActive = value;
    }

    @Override
    public Bool getIsEnable() {
        verifyFreshState();
        return isEnable;
    }

    public void setIsEnable(Bool value) {
        this.isEnable = value;
    }

    @Override
    public MessageEncodingLookup getMessageEncoding() {
        verifyFreshState();
        return messageEncoding;
    }

    public void setMessageEncoding(MessageEncodingLookup value) {
        this.messageEncoding = value;
    }

    @Override
    public SenderInvocationTypeLookup getSenderInvocationType() {
        verifyFreshState();
        return senderInvocationType;
    }

    public void setSenderInvocationType(SenderInvocationTypeLookup value) {
        this.senderInvocationType = value;
    }

    @Override
    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    @Override
    public XaiClass getXaiClass() {
        verifyFreshState();
        return xaiClass;
    }

    /**
     * Keeps _id_xaiClass in step with the entity, because getDTO takes the class key from
     * _id_xaiClass rather than from xaiClass.
     */
    public void setXaiClass(XaiClass theValue) {
        this.xaiClass = theValue;
        if (theValue == null) {
            this._id_xaiClass = null;
        }
        else {
            this._id_xaiClass = theValue.getId();
        }
    }

    @Override
    public XaiJmsTopic_Id getXaiJmsTopicId() {
        verifyFreshState();
        return xaiJmsTopicId;
    }

    /**
     * A key whose isNull is true is stored as null, so an empty key reads back as no reference.
     * Clearing the cache on every set stops fetchXaiJmsTopic from returning the entity of an
     * earlier key.
     */
    public void setXaiJmsTopicId(XaiJmsTopic_Id newId) {
        if (newId != null && newId.isNull()) {
            this.xaiJmsTopicId = null;
        }
        else {
            this.xaiJmsTopicId = newId;
        }
        this._opt_xaiJmsTopic = null; // throw out cached entity
    }

    @Override
    public XaiJmsTopic fetchXaiJmsTopic() {
        verifyFreshState();
        // Loads only when nothing is cached and a key is set; with no key the result stays null
        // and the load is tried again on the next call.
        if (_opt_xaiJmsTopic == null) {
            if (xaiJmsTopicId != null) {
                _opt_xaiJmsTopic = xaiJmsTopicId.getEntity();
            }
        }
        return _opt_xaiJmsTopic;
    }

    @Override
    public XaiJmsQueue_Id getXaiJmsQueueId() {
        verifyFreshState();
        return xaiJmsQueueId;
    }

    /**
     * Same empty-key handling and cache reset as setXaiJmsTopicId.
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

    @Override
    public XaiJmsConnection_Id getXaiJmsConnectionId() {
        verifyFreshState();
        return xaiJmsConnectionId;
    }

    /**
     * Same empty-key handling and cache reset as setXaiJmsTopicId.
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

    @Override
    public XaiJdbcConnection_Id getXaiJdbcConnectionId() {
        verifyFreshState();
        return xaiJdbcConnectionId;
    }

    /**
     * Same empty-key handling and cache reset as setXaiJmsTopicId.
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

    @Override
    public void setDTO(DataTransferObject<XaiSender> dto) {
        setDTOEtc(dto);
    }

    @Override
    public XaiSender_DTO getDTO() {
        verifyFreshState();
        // Each call builds a new DTO. References go out as keys, taken through their getters and
        // from _id_xaiClass, so no referenced entity is loaded. The description is null when there
        // is no language row.
        XaiSender_DTO dto = new XaiSender_DTO();

        dto.setId(getId());
        dto.setIsActive(isActive);
        dto.setIsEnable(isEnable);
        dto.setMessageEncoding(messageEncoding);
        dto.setSenderInvocationType(senderInvocationType);
        dto.setCustomizationOwner(customizationOwner);
        dto.setVersion(getVersion());

        dto.setXaiJmsTopicId(getXaiJmsTopicId());
        dto.setXaiJmsQueueId(getXaiJmsQueueId());
        dto.setXaiJmsConnectionId(getXaiJmsConnectionId());
        dto.setXaiJdbcConnectionId(getXaiJdbcConnectionId());
        dto.setXaiClassId(_id_xaiClass);

        dto.setLanguageDescription(fetchLanguageDescription());

        return dto;
    }

    @Override
    public String entityName() {
        return "xaiSender";
    }

    @Override
    public XaiSenderContexts getContexts() {
        verifyFreshState();
        // The wrapper is built once, on first call, over the current set; setRawContexts points it
        // at a replacement set.
        if (this.contextsList == null) {
            this.contextsList = new XaiSenderContexts_Gen(this, this.contexts);
        }
        return this.contextsList;
    }

    public Set<SenderContext> getRawContexts() {
        return this.contexts;
    }

    public void setRawContexts(Set<SenderContext> newSet) {
        this.contexts = newSet;
        // Without this, a wrapper created earlier would keep reading the set that was replaced.
        if (this.contextsList != null) {
            ((EntityList) this.contextsList).updateRawList(this.contexts);
        }
    }

    @Override
    public Class getLanguageEntityIdClass() {
        return XaiSender_LanguageId.class;
    }

    @Override
    public XaiSender_Language fetchLanguageEntity() {
        verifyFreshState();
        return (XaiSender_Language) super.fetchAbstractLanguageEntity();
    }

    @Override
    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
        // Stamps the DTO with this entity's key first, because XaiSender_Language.setDTO keys its
        // row by dto.getId(). With no language row, only the base step runs.
        XaiSender_DTO thisNewDTO = (XaiSender_DTO) newDTO;
        thisNewDTO.setId(getId());
        XaiSender_Language languageEntity = fetchLanguageEntity();
        if (languageEntity != null) {
            languageEntity.setDTO(thisNewDTO);
        }
        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    @Override
    public String fetchLanguageDescription() {
        verifyFreshState();
        XaiSender_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDescription();
    }

    @Override
    public void delete() {
        executeDelete();
    }

    @Override
    public DataTransferObject<XaiSender> setAbstractDTOValues(DataTransferObject<XaiSender> newDto) {
        XaiSender_DTO dto = (XaiSender_DTO) newDto;
        Id id = (Id) this.getPrivateId();
        // An entity with no key, or with a null-valued key, counts as being added.
        boolean beingAdded = (id == null || id.isNull());
        this.verifyFreshState();
        XaiSender_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // The old snapshot must be taken before any field is overwritten. It exists only for an
        // existing entity with change handling enabled; otherwise null is returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }
        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        // The base-class step runs between the snapshot and the field copy, with XaiSender_Id.NULL
        // as the empty-key value.
        this.privateSetAbstractDTOValuesMiddle(beingAdded, XaiSender_Id.NULL, dto, persistenceStrategy);
        Id proposedId = (Id) dto.getId();
        // When the strategy declines, none of the fields below change.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // An empty proposed key becomes null; for example, a DTO carrying XaiSender_Id.NULL
            // leaves this entity with no private id.
            id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
            this.setPrivateId(id);
            this.isActive = dto.getIsActive();
            this.isEnable = dto.getIsEnable();
            this.messageEncoding = dto.getMessageEncoding();
            this.senderInvocationType = dto.getSenderInvocationType();
            this.customizationOwner = dto.getCustomizationOwner();
            // Goes through the setters so that empty keys become null and stale cached entities
            // are dropped.
            this.setXaiJmsTopicId(dto.getXaiJmsTopicId());
            this.setXaiJmsQueueId(dto.getXaiJmsQueueId());
            this.setXaiJmsConnectionId(dto.getXaiJmsConnectionId());
            this.setXaiJdbcConnectionId(dto.getXaiJdbcConnectionId());

            this._id_xaiClass = (XaiClass_Id) dto.getXaiClassId();
            // The class key is checked before the entity is fetched. An archived class leaves
            // xaiClass null while _id_xaiClass keeps the key.
            this.validateForeignKeyExists(this._id_xaiClass);
            try {
                this.xaiClass = dto.fetchXaiClass();
            }
            catch (EntityIsArchivedError error) {
                this.xaiClass = null;
            }
            // Version is taken from the DTO last, after all values are copied.
            this.touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

}
