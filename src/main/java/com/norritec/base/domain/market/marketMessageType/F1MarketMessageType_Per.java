package com.norritec.base.domain.market.marketMessageType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketMessageFlowLookup;
import com.norritec.base.api.lookup.MarketMessageTypeStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Id: com.norritec.base.domain.market.marketMessageType.F1MarketMessageType
 * 
 */
public class F1MarketMessageType_Per extends F1MarketMessageType_Impl implements F1MarketMessageType,
        FrameworkBusinessEntity<F1MarketMessageType> {

    private MarketMessageFlowLookup marketMessageFlow;

    private MarketMessageTypeStatusLookup marketMessageTypeStatus;

    private Document businessObjectXMLDataArea;

    private BusinessObject_Id _id_businessObject;

    private BusinessObject businessObject;

    private BusinessObject_Id _id_marketMessageBO;

    private BusinessObject marketMessageBO;

    private OutboundMessageType_Id typeId;

    private OutboundMessageType _opt_type;

    // collections
    private Set<F1MarketMessageTypeCharacteristic> characteristics = new HashSet<F1MarketMessageTypeCharacteristic>();

    private F1MarketMessageTypeCharacteristics characteristicsList;

    /**
     * This constructor initializes an instance of this F1MarketMessageType business entity. It need
     * not be called by code external to this class.
     */
    public F1MarketMessageType_Per() {
        super();
        // Runs once per instance, before any getter, because every getter below starts with
        // verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    public F1MarketMessageType_Id getId() {
        // The private id slot is untyped, so it is narrowed here. setId and setAbstractDTOValues
        // are the only writers shown.
        return (F1MarketMessageType_Id) getPrivateId();
    }

    public void setId(F1MarketMessageType_Id newId) {
        setPrivateId(newId);
    }

    public MarketMessageFlowLookup getMarketMessageFlow() {
        verifyFreshState();
        return marketMessageFlow;
    }

    /**
     * Setters write the field directly and skip verifyFreshState; only reads are checked.
     */
    public void setMarketMessageFlow(MarketMessageFlowLookup value) {
        marketMessageFlow = value;
    }

    public MarketMessageTypeStatusLookup getMarketMessageTypeStatus() {
        verifyFreshState();
        return marketMessageTypeStatus;
    }

    public void setMarketMessageTypeStatus(MarketMessageTypeStatusLookup value) {
        marketMessageTypeStatus = value;
    }

    public Document getBusinessObjectXMLDataArea() {
        verifyFreshState();
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
        businessObjectXMLDataArea = value;
    }

    public BusinessObject getBusinessObject() {
        verifyFreshState();
        return businessObject;
    }

    /**
     * Keeps the cached foreign-key id in step with the entity. Passing null clears both, so getDTO
     * then reports no business object id.
     */
    public void setBusinessObject(BusinessObject theValue) {
        businessObject = theValue;
        if (theValue == null) {
            _id_businessObject = null;
        } else {
            _id_businessObject = theValue.getId();
        }
    }

    public BusinessObject getMarketMessageBO() {
        verifyFreshState();
        return marketMessageBO;
    }

    /**
     * Same pairing as setBusinessObject: the entity and its id always change together here.
     */
    public void setMarketMessageBO(BusinessObject theValue) {
        marketMessageBO = theValue;
        if (theValue == null) {
            _id_marketMessageBO = null;
        } else {
            _id_marketMessageBO = theValue.getId();
        }
    }

    public OutboundMessageType_Id getTypeId() {
        verifyFreshState();
        return typeId;
    }

    public void setTypeId(OutboundMessageType_Id newId) {
        // A non-null id that reports isNull() is stored as null. After this, typeId != null always
        // means a real key.
        if ((newId != null) && (newId.isNull())) {
            typeId = null;
        } else {
            typeId = newId;
        }
        // Clear the cache value so that when the next access happens, it will build the object
        // again.
        _opt_type = null;
    }

    /**
     * Lazily loads the type and caches it until setTypeId resets the cache. With no typeId it
     * returns null. If getEntity yields null, the lookup is repeated on the next call.
     */
    public OutboundMessageType fetchType() {
        verifyFreshState();
        if ((_opt_type == null) && (typeId != null)) {
            _opt_type = typeId.getEntity();
        }
        return _opt_type;
    }

    public void setDTO(DataTransferObject<F1MarketMessageType> dto) {
        // setting into this instance of execution.
        this.setDTOEtc(dto);
    }

    /**
     * Copies ids, not referenced entities. The language texts are read through
     * fetchLanguageEntity, so they are null when there is no language row.
     */
    public F1MarketMessageType_DTO getDTO() {
        verifyFreshState();
        F1MarketMessageType_DTO dto = new F1MarketMessageType_DTO();
        dto.setId(this.getId());
        dto.setMarketMessageFlow(this.marketMessageFlow);
        dto.setMarketMessageTypeStatus(this.marketMessageTypeStatus);
        dto.setBusinessObjectXMLDataArea(this.businessObjectXMLDataArea);
        dto.setVersion(this.getVersion());
        dto.setTypeId(this.getTypeId());
        dto.setBusinessObjectId(this._id_businessObject);
        dto.setMarketMessageBOId(this._id_marketMessageBO);
        dto.setLanguageDescription(this.fetchLanguageDescription());
        dto.setLanguageLongDescription(this.fetchLanguageLongDescription());
        return dto;
    }

    /**
     * This method is just a getter for the entity name.
     */
    public String entityName() {
        return "f1MarketMessageType";
    }

    /**
     * Retrieves a reference to a collection of assigned data items.
     */
    public F1MarketMessageTypeCharacteristics getCharacteristics() {
        verifyFreshState();
        // The wrapper is built once and holds the same set as characteristics, so edits through it
        // land in the raw set.
        if (this.characteristicsList == null) {
            this.characteristicsList = new F1MarketMessageTypeCharacteristics_Gen(this,
                    this.characteristics);
        }
        return characteristicsList;
    }

    /**
     * Retrieves the raw set of collections elements.
     */
    public Set<F1MarketMessageTypeCharacteristic> getRawCharacteristics() {
        // Returns the field itself, not a copy, and without a freshness check.
        return characteristics;
    }

    /**
     * Set in a new collection implementation 
     */
    public void setRawCharacteristics(Set<F1MarketMessageTypeCharacteristic> newSet) {
        // If the wrapper already exists, it is repointed at the new set. Otherwise it would keep
        // editing the replaced one.
        characteristics = newSet;
        if (characteristicsList != null) {
            ((EntityList<F1MarketMessageTypeCharacteristic>) characteristicsList).updateRawList(characteristics);
        }
    }

    public Class getLanguageEntityIdClass() {
        return F1MarketMessageType_LanguageId.class;
    }

    public F1MarketMessageType_Language fetchLanguageEntity() {
        verifyFreshState();
        // delegate to the superclass
        return (F1MarketMessageType_Language) super.fetchAbstractLanguageEntity();
    }

    /**
     * This method copies the id and the language specific values into the new DTO before
     * delegating to the superclass.
     */
    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
        // down cast to real type
        F1MarketMessageType_DTO thisNewDTO = (F1MarketMessageType_DTO) newDTO;
        // set key and child keys
        thisNewDTO.setId(this.getId());
        // set language specific DTO
        F1MarketMessageType_Language languageEntity = this.fetchLanguageEntity();
        if (languageEntity != null) {
            languageEntity.setDTO(thisNewDTO);
        }
        // delegate to super
        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    /**
     * This method simply navigates to the market message type language description.
     */
    public String fetchLanguageDescription() {
        verifyFreshState();
        F1MarketMessageType_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDescription();
    }

    /**
     * This method simply navigates to the market message type language long description.
     */
    public String fetchLanguageLongDescription() {
        verifyFreshState();
        F1MarketMessageType_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getLongDescription();
    }

    public void delete() {
        executeDelete();
    }

    /**
     * Entity specific implementation of the setAbstractDTOValues method.
     * It returns the old DTO value when an existing entity is changed with change handling
     * enabled, and null otherwise.
     */
    @SuppressWarnings("unchecked")
    public DataTransferObject<F1MarketMessageType> setAbstractDTOValues(
            DataTransferObject<F1MarketMessageType> newDto) {
        // Downcast just for convenience - no danger here!
        final F1MarketMessageType_DTO dto = (F1MarketMessageType_DTO) newDto;
        final Id mgrKey = this.getPrivateId();
        // A missing id or a null-valued id both count as a new entity.
        final boolean beingAdded = mgrKey == null || mgrKey.isNull();
        // we may not always need an old dto - in fact, only if there will be more work to do
        // logically after this setvalues flow
        verifyFreshState();
        F1MarketMessageType_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // The old DTO must be taken before any field below is overwritten, since getDTO reads the
        // current fields. It is built only for updates with change handling on, so inserts return
        // null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }
        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        // key related work
        privateSetAbstractDTOValuesMiddle(beingAdded, F1MarketMessageType_Id.NULL, dto,
                persistenceStrategy);
        // get the id
        Id proposedId = dto.getId();
        // When the strategy says no, the fields are left as they were, but the old DTO is still
        // returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // set the id
            Id id = proposedId != null && !proposedId.isNull() ? proposedId : null;
            this.setPrivateId(id);
            // single setter instance data
            this.marketMessageFlow = dto.getMarketMessageFlow();
            this.marketMessageTypeStatus = dto.getMarketMessageTypeStatus();
            this.businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
            // Goes through setTypeId so a null-valued id becomes null and the cached type is
            // dropped.
            this.setTypeId(dto.getTypeId());
            this._id_businessObject = dto.getBusinessObjectId();
            // The key is checked before the entity is fetched for it.
            this.validateForeignKeyExists(this._id_businessObject);
            try {
                // An archived business object leaves the reference null but keeps its id, so
                // getDTO still carries the id.
                this.businessObject = dto.fetchBusinessObject();
            } catch (EntityIsArchivedError e) {
                this.businessObject = null;
            }
            this._id_marketMessageBO = dto.getMarketMessageBOId();
            // Same check-then-fetch order as for the business object, with the same archived
            // handling below.
            this.validateForeignKeyExists(this._id_marketMessageBO);
            try {
                this.marketMessageBO = dto.fetchMarketMessageBO();
            } catch (EntityIsArchivedError e) {
                this.marketMessageBO = null;
            }
            // Version is applied last, after all data fields are set.
            this.touchVersion(dto.getVersion());
        }
        // return the old dto value
        return oldDTO;
    }
}
