/*
 * Persistent form of a mobile component entity. It holds column values and foreign-key ids, and
 * converts itself to and from a DTO. Getters call verifyFreshState before reading; setters do not.
 * The entities behind referenced ids are loaded lazily on the first fetch and cached until the id
 * is set again. The characteristics and contents child sets are wrapped on demand by list views,
 * and those views are resynchronized when a raw set is replaced. Business methods run the
 * inherited implementation between session notifications for a registry interceptor.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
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
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Inherits business logic from F1MobileComponent_Impl; this layer adds field storage, DTO mapping
 * and interceptor notification.
 */
public class F1MobileComponent_Per extends F1MobileComponent_Impl implements F1MobileComponent, FrameworkBusinessEntity<F1MobileComponent> {

    private CustomizationOwnerLookup customizationOwner;
    private String f1MobileComponentType;
    private BigInteger f1ExpirationDays;
    private Document businessObjectXMLDataArea;
    /**
     * Kept in step with businessObject by setBusinessObject and setAbstractDTOValues, but the two
     * can differ: after an archived fetch the id is set while the entity is null.
     */
    private BusinessObject_Id _id_businessObject;
    private BusinessObject businessObject;
    private DataArea_Id dataAreaId;
    /**
     * Lazy cache for dataAreaId: null means either not loaded yet or no id. setDataAreaId clears
     * it so the next fetch reloads.
     */
    private DataArea _opt_dataArea;
    private BusinessObject_Id f1RemoteMessageBusinessObjectId;
    private BusinessObject _opt_f1RemoteMessageBusinessObject;
    private BusinessObject_Id f1MobileComponentBOId;
    private BusinessObject _opt_f1MobileComponentBO;

    /**
     * Raw backing set for the characteristics child rows; starts empty rather than null, so
     * getCharacteristics can wrap it before any load.
     */
    private Set<F1MobileComponentCharacteristic> characteristics = new HashSet<F1MobileComponentCharacteristic>();
    /**
     * View over the characteristics set, created on the first getCharacteristics call and reused
     * afterwards.
     */
    private F1MobileComponentCharacteristics characteristicsList;

    private Set<F1MobileComponentContent> mobileComponentContents = new HashSet<F1MobileComponentContent>();
    private F1MobileComponentMobileComponentContents mobileComponentContentsList;

    public F1MobileComponent_Per() {
        // Freshness info is stored as soon as the object is built, before any getter runs
        // verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    @Override
    public F1MobileComponent_Id getId() {
        // The private id is cast to this entity's id type, so it must hold an F1MobileComponent_Id
        // or be null.
        return (F1MobileComponent_Id) getPrivateId();
    }

    @SuppressWarnings("javadoc")
    public void setId(F1MobileComponent_Id newId) {
        setPrivateId(newId);
    }

    @Override
    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    /**
     * Plain setters write straight to the field without verifyFreshState, unlike the getters.
     */
    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    @Override
    public String getF1MobileComponentType() {
        verifyFreshState();
        return f1MobileComponentType;
    }

    public void setF1MobileComponentType(String value) {
        this.f1MobileComponentType = value;
    }

    @Override
    public BigInteger getF1ExpirationDays() {
        verifyFreshState();
        return f1ExpirationDays;
    }

    public void setF1ExpirationDays(BigInteger value) {
        this.f1ExpirationDays = value;
    }

    @Override
    public Document getBusinessObjectXMLDataArea() {
        verifyFreshState();
        return businessObjectXMLDataArea;
    }

    public void setBusinessObjectXMLDataArea(Document value) {
        this.businessObjectXMLDataArea = value;
    }

    @Override
    public BusinessObject getBusinessObject() {
        verifyFreshState();
        return businessObject;
    }

    public void setBusinessObject(BusinessObject theValue) {
        // The entity and its id are updated together, so getDTO, which exports only the id,
        // reflects the new reference; passing null clears both.
        this.businessObject = theValue;
        if (theValue == null) {
            _id_businessObject = null;
        } else {
            _id_businessObject = theValue.getId();
        }
    }

    @Override
    public DataArea_Id getDataAreaId() {
        verifyFreshState();
        return dataAreaId;
    }

    public void setDataAreaId(DataArea_Id newId) {
        // An id whose isNull() is true is stored as null, so later code tests only for null. The
        // cache is dropped so fetchDataArea loads the entity for the new id.
        if ((newId != null) && newId.isNull()) {
            dataAreaId = null;
        } else {
            dataAreaId = newId;
        }
        _opt_dataArea = null;
    }

    @Override
    public DataArea fetchDataArea() {
        verifyFreshState();
        // Loads at most once per id while the result is non-null. If getEntity returns null, the
        // cache stays null and the next call tries again.
        if ((_opt_dataArea == null) && (dataAreaId != null)) {
            _opt_dataArea = dataAreaId.getEntity();
        }
        return _opt_dataArea;
    }

    @Override
    public BusinessObject_Id getF1RemoteMessageBusinessObjectId() {
        verifyFreshState();
        return f1RemoteMessageBusinessObjectId;
    }

    public void setF1RemoteMessageBusinessObjectId(BusinessObject_Id newId) {
        // Same normalization as setDataAreaId: a null-valued id becomes null and the cached entity
        // is discarded.
        if ((newId != null) && newId.isNull()) {
            f1RemoteMessageBusinessObjectId = null;
        } else {
            f1RemoteMessageBusinessObjectId = newId;
        }
        _opt_f1RemoteMessageBusinessObject = null;
    }

    @Override
    public BusinessObject fetchF1RemoteMessageBusinessObject() {
        verifyFreshState();
        // Lazy load with the same rules as fetchDataArea, cached in
        // _opt_f1RemoteMessageBusinessObject.
        if ((_opt_f1RemoteMessageBusinessObject == null) && (f1RemoteMessageBusinessObjectId != null)) {
            _opt_f1RemoteMessageBusinessObject = f1RemoteMessageBusinessObjectId.getEntity();
        }
        return _opt_f1RemoteMessageBusinessObject;
    }

    @Override
    public BusinessObject_Id getF1MobileComponentBOId() {
        verifyFreshState();
        return f1MobileComponentBOId;
    }

    public void setF1MobileComponentBOId(BusinessObject_Id newId) {
        // A null-valued id becomes null and the cached entity is cleared, so
        // fetchF1MobileComponentBO reloads.
        if ((newId != null) && newId.isNull()) {
            f1MobileComponentBOId = null;
        } else {
            f1MobileComponentBOId = newId;
        }
        _opt_f1MobileComponentBO = null;
    }

    @Override
    public BusinessObject fetchF1MobileComponentBO() {
        verifyFreshState();
        if ((_opt_f1MobileComponentBO == null) && (f1MobileComponentBOId != null)) {
            _opt_f1MobileComponentBO = f1MobileComponentBOId.getEntity();
        }
        return _opt_f1MobileComponentBO;
    }

    @Override
    public void setDTO(DataTransferObject<F1MobileComponent> dto) {
        // Delegates to the inherited setDTOEtc; the subclass hooks used during a DTO write are
        // setAbstractDTOValues and completeSetAbstractDTO below.
        this.setDTOEtc(dto);
    }

    @Override
    public F1MobileComponent_DTO getDTO() {
        // Builds a snapshot DTO from the current fields. Referenced entities appear only as ids,
        // and the two descriptions come from the language entity, or null when there is none.
        verifyFreshState();

        F1MobileComponent_DTO dto = new F1MobileComponent_DTO();
        dto.setId(getId());
        dto.setCustomizationOwner(customizationOwner);
        dto.setF1MobileComponentType(f1MobileComponentType);
        dto.setF1ExpirationDays(f1ExpirationDays);
        dto.setBusinessObjectXMLDataArea(businessObjectXMLDataArea);
        dto.setVersion(getVersion());
        dto.setDataAreaId(getDataAreaId());
        dto.setF1RemoteMessageBusinessObjectId(getF1RemoteMessageBusinessObjectId());
        dto.setF1MobileComponentBOId(getF1MobileComponentBOId());
        // Uses the stored id, not businessObject.getId(), so an id from a DTO is exported even
        // when the entity could not be loaded.
        dto.setBusinessObjectId(_id_businessObject);
        dto.setLanguageLongDescription(fetchLanguageLongDescription());
        dto.setLanguageDetailDescription(fetchLanguageDetailDescription());

        return dto;
    }

    @Override
    public String entityName() {
        return "f1MobileComponent";
    }

    @Override
    public F1MobileComponentCharacteristics getCharacteristics() {
        verifyFreshState();

        // The view wraps the current raw set by reference and is kept for later calls.
        if (this.characteristicsList == null) {
            this.characteristicsList = new F1MobileComponentCharacteristics_Gen(this, this.characteristics);
        }
        return this.characteristicsList;
    }

    public Set<F1MobileComponentCharacteristic> getRawCharacteristics() {
        return this.characteristics;
    }

    public void setRawCharacteristics(Set<F1MobileComponentCharacteristic> newSet) {
        this.characteristics = newSet;
        // Without this update an existing view would keep pointing at the old set after the raw
        // set is replaced.
        if (this.characteristicsList != null) {
            ((EntityList) this.characteristicsList).updateRawList(this.characteristics);
        }
    }

    @Override
    public F1MobileComponentMobileComponentContents getMobileComponentContents() {
        verifyFreshState();

        if (this.mobileComponentContentsList == null) {
            // Built once per instance over the current contents set, like the characteristics
            // view.
            this.mobileComponentContentsList = new F1MobileComponentMobileComponentContents_Gen(this,
                    this.mobileComponentContents);
        }
        return this.mobileComponentContentsList;
    }

    public Set<F1MobileComponentContent> getRawMobileComponentContents() {
        return this.mobileComponentContents;
    }

    public void setRawMobileComponentContents(Set<F1MobileComponentContent> newSet) {
        this.mobileComponentContents = newSet;
        // Resyncs an existing contents view to the replacement set, as setRawCharacteristics does.
        if (this.mobileComponentContentsList != null) {
            ((EntityList) this.mobileComponentContentsList).updateRawList(this.mobileComponentContents);
        }
    }

    @Override
    public Class getLanguageEntityIdClass() {
        return F1MobileComponent_LanguageId.class;
    }

    @Override
    public F1MobileComponent_Language fetchLanguageEntity() {
        verifyFreshState();
        // The inherited lookup is cast to this entity's language type.
        return (F1MobileComponent_Language) super.fetchAbstractLanguageEntity();
    }

    @Override
    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
        F1MobileComponent_DTO thisNewDTO = (F1MobileComponent_DTO) newDTO;
        // The entity's own id is stamped on the new DTO before the language entity reads it, so
        // the language row is written under this entity's id.
        thisNewDTO.setId(this.getId());
        F1MobileComponent_Language languageEntity = fetchLanguageEntity();
        if (languageEntity != null) {
            languageEntity.setDTO(thisNewDTO);
        }
        // The inherited completion runs last, after the language entity has been updated.
        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    @Override
    public String fetchLanguageLongDescription() {
        verifyFreshState();
        F1MobileComponent_Language languageEntity = this.fetchLanguageEntity();
        // Returns null when no language entity exists, rather than failing.
        return languageEntity == null ? null : languageEntity.getLongDescription();
    }

    @Override
    public String fetchLanguageDetailDescription() {
        verifyFreshState();
        F1MobileComponent_Language languageEntity = this.fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDetailDescription();
    }

    @Override
    public void delete() {
        executeDelete();
    }

    @Override
    public DataTransferObject<F1MobileComponent> setAbstractDTOValues(DataTransferObject<F1MobileComponent> newDto) {
        // Applies a DTO's values and returns the pre-change DTO. An entity counts as new when its
        // private id is null or null-valued.
        F1MobileComponent_DTO dto = (F1MobileComponent_DTO) newDto;
        Id id = getPrivateId();
        boolean beingAdded = (id == null) || id.isNull();

        verifyFreshState();
        F1MobileComponent_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();

        // The old snapshot is taken before any field is overwritten, and only for existing
        // entities with change handling on. New entities, or sessions with change handling off,
        // get null back.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }

        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

        // The shared middle step receives the add flag, this type's null id constant and the
        // persistence strategy. It runs whether or not fields are copied below.
        this.privateSetAbstractDTOValuesMiddle(beingAdded, F1MobileComponent_Id.NULL, dto,
                persistenceStrategy);

        Id proposedId = dto.getId();
        // Fields are copied only when the strategy asks for it; otherwise only the middle step
        // runs.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A DTO id that is null or isNull() becomes a null private id; any other id is kept as
            // given.
            id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;
            setPrivateId(id);
            this.customizationOwner = dto.getCustomizationOwner();
            this.f1MobileComponentType = dto.getF1MobileComponentType();
            this.f1ExpirationDays = dto.getF1ExpirationDays();
            this.businessObjectXMLDataArea = dto.getBusinessObjectXMLDataArea();
            // The setters are used for these three ids so null-valued ids are normalized and the
            // cached entities are cleared.
            this.setDataAreaId(dto.getDataAreaId());
            this.setF1RemoteMessageBusinessObjectId(dto.getF1RemoteMessageBusinessObjectId());
            this.setF1MobileComponentBOId(dto.getF1MobileComponentBOId());
            this._id_businessObject = dto.getBusinessObjectId();
            // The business object id is validated before the entity is fetched.
            validateForeignKeyExists(_id_businessObject);
            try {
                // An archived business object leaves _id_businessObject set but businessObject
                // null. getBusinessObject then returns null while getDTO still reports the id.
                this.businessObject = dto.fetchBusinessObject();
            } catch (EntityIsArchivedError error) {
                this.businessObject = null;
            }
            // The version comes from the DTO and is applied after all fields are copied.
            touchVersion(dto.getVersion());

        }

        return oldDTO;
    }

    @Override
    public boolean hasCustomizationOwner() {

        // The interceptor is looked up by a key made of the entity name and the method signature.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("f1MobileComponent_hasCustomizationOwner()");

        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        // The session is told before the inherited method runs. The finally block sends the
        // returned notice even when the method throws.
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.hasCustomizationOwner();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    @Override
    public String getComponentName() {

        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("f1MobileComponent_getComponentName()");

        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            // The result of the inherited method is returned unchanged; only the notifications are
            // added.
            return super.getComponentName();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    @Override
    public BusinessObjectInstance getBOInstance() {

        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("f1MobileComponent_getBOInstance()");

        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            // Same bracketing, so notifications always come in pairs around the inherited call.
            return super.getBOInstance();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    @Override
    public MobileComponentType getMobileComponentType() {

        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("f1MobileComponent_getMobileComponentType()");

        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getMobileComponentType();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    @Override
    public List<F1MobileComponentContent> getMobileContentForTypeOwner(F1ContentTypeLookup type,
            CustomizationOwnerLookup owner) {

        // Keys for methods with parameters list the fully qualified parameter types, so this
        // overload and getMobileContentForType have distinct keys.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
                "f1MobileComponent_getMobileContentForTypeOwner(com.norritec.base.api.lookup.F1ContentTypeLookup,com.norritec.base.api.lookup.CustomizationOwnerLookup)");

        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getMobileContentForTypeOwner(type, owner);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    @Override
    public boolean hasCharacteristics() {

        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("f1MobileComponent_hasCharacteristics()");

        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.hasCharacteristics();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    @Override
    public List<F1MobileComponentContent> getMobileContentForType(F1ContentTypeLookup type) {

        // Uses a one-parameter key, separate from the two-parameter overload's key.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("f1MobileComponent_getMobileContentForType(com.norritec.base.api.lookup.F1ContentTypeLookup)");

        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getMobileContentForType(type);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    @Override
    public List<F1MobileComponentContent> getAllMobileContent() {

        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("f1MobileComponent_getAllMobileContent()");

        final FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            // The inherited list is returned as is, under the same paired notifications.
            return super.getAllMobileContent();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

}
