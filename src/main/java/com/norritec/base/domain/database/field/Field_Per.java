/*
 * Holds the stored attributes of a field definition and connects them to the business logic
 * inherited from Field_Impl. The attribute getters call verifyFreshState before they return
 * anything, while the setters assign values without that check. Data moves in both directions
 * through a DTO. getDTO takes a snapshot of the plain attributes plus the labels read from a
 * separate language entity. setAbstractDTOValues copies a DTO back into the fields when the
 * persistence strategy allows it, and returns the earlier snapshot for change handling. The base
 * field is loaded lazily from its id. Each inherited business method is wrapped in a pair of
 * interceptor notifications on the current session.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.ExtendedDataTypeLookup;
import com.norritec.base.api.lookup.TranslatableLookup;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Persistent side of Field. It keeps the raw column values and caches, while Field_Impl provides
 * the behaviour that the overrides at the end of the class wrap.
 */
public class Field_Per extends Field_Impl implements Field, FrameworkBusinessEntity<Field> {

    private DataTypeLookup dataType;

    private ExtendedDataTypeLookup extendedDataType;

    private Bool isSigned;

    private BigInteger fieldPrecision;

    private BigInteger fieldScale;

    private String fieldValueCopybook;

    private Bool isWorkField;

    private CustomizationOwnerLookup customizationOwner;

    private String objectPropertyName;

    private String f1TranslationContext;

    private TranslatableLookup f1Translatable;

    /**
     * Stored reference to the base field. setBaseFieldId keeps this as either a real id or Java
     * null, never an id object whose isNull() is true.
     */
    private Field_Id baseFieldId;

    /**
     * Cache for the entity that baseFieldId points to. fetchBaseField fills it and setBaseFieldId
     * clears it, so the two fields must only change through those methods.
     */
    private Field baseField;

    /**
     * Starts as an empty set rather than null, so the wrapper built in
     * getFieldAdditionalAttributes always has a set to work on.
     */
    private Set<FieldAdditionalAttribute> fieldAdditionalAttributes = new HashSet<>();

    /**
     * Built lazily around fieldAdditionalAttributes. When setRawFieldAdditionalAttributes swaps
     * the raw set, this wrapper has to be told about it.
     */
    private FieldFieldAdditionalAttributes fieldAdditionalAttributesList;

    public Field_Per() {

        // Freshness information is stored as soon as the instance exists, before any getter can
        // run its verifyFreshState check.
        storePersistentFreshnessInfo(this);
    }

    /**
     * Unlike the attribute getters, this does no freshness check. It simply casts whatever private
     * id the superclass holds, which is null for an entity not yet added.
     */
    public Field_Id getId() {
        return (Field_Id) getPrivateId();
    }

    public void setId(Field_Id newId) {
        setPrivateId(newId);
    }

    /**
     * Shared getter pattern: verify freshness first, then return the field as stored, which may be
     * null. The matching setters skip the check and accept null.
     */
    public DataTypeLookup getDataType() {
        verifyFreshState();

        return this.dataType;
    }

    public void setDataType(DataTypeLookup value) {

        this.dataType = value;
    }

    public ExtendedDataTypeLookup getExtendedDataType() {
        verifyFreshState();

        return this.extendedDataType;
    }

    public void setExtendedDataType(ExtendedDataTypeLookup value) {

        this.extendedDataType = value;
    }

    public Bool getIsSigned() {
        verifyFreshState();

        return this.isSigned;
    }

    public void setIsSigned(Bool value) {

        this.isSigned = value;
    }

    public BigInteger getFieldPrecision() {
        verifyFreshState();

        return this.fieldPrecision;
    }

    public void setFieldPrecision(BigInteger value) {

        this.fieldPrecision = value;
    }

    public BigInteger getFieldScale() {
        verifyFreshState();

        return this.fieldScale;
    }

    public void setFieldScale(BigInteger value) {

        this.fieldScale = value;
    }

    public String getFieldValueCopybook() {
        verifyFreshState();

        return this.fieldValueCopybook;
    }

    public void setFieldValueCopybook(String value) {

        this.fieldValueCopybook = value;
    }

    public Bool getIsWorkField() {
        verifyFreshState();

        return this.isWorkField;
    }

    public void setIsWorkField(Bool value) {

        this.isWorkField = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();

        return this.customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {

        this.customizationOwner = value;
    }

    public String getObjectPropertyName() {
        verifyFreshState();

        return this.objectPropertyName;
    }

    public void setObjectPropertyName(String value) {

        this.objectPropertyName = value;
    }

    public String getF1TranslationContext() {
        verifyFreshState();

        return this.f1TranslationContext;
    }

    public void setF1TranslationContext(String value) {

        this.f1TranslationContext = value;
    }

    public TranslatableLookup getF1Translatable() {
        verifyFreshState();

        return this.f1Translatable;
    }

    public void setF1Translatable(TranslatableLookup value) {

        this.f1Translatable = value;
    }

    public Field_Id getBaseFieldId() {
        verifyFreshState();

        return this.baseFieldId;
    }

    /**
     * A Field_Id that reports isNull() is turned into Java null. This lets fetchBaseField use a
     * plain null test for both cases. A real id, or null itself, is stored unchanged.
     */
    public void setBaseFieldId(Field_Id newId) {

        if ((newId != null) && newId.isNull()) {
            this.baseFieldId = null;
        } else {
            this.baseFieldId = newId;
        }

        // The cache is cleared on every call, even when the id did not change. The next
        // fetchBaseField therefore resolves the entity again instead of returning one that belongs
        // to an older id.
        this.baseField = null;

    }

    /**
     * Lazy load: when nothing is cached and an id exists, the entity is resolved through the id
     * and kept. With no id the result is null, and the lookup is retried on every call.
     */
    public Field fetchBaseField() {
        verifyFreshState();

        if ((this.baseField == null) && (this.baseFieldId != null)) {
            this.baseField = this.baseFieldId.getEntity();

        }

        return this.baseField;

    }

    /**
     * All of the work happens in the inherited setDTOEtc. This class contributes through the
     * setAbstractDTOValues and completeSetAbstractDTO hooks further down.
     */
    public void setDTO(DataTransferObject<Field> dto) {
        setDTOEtc(dto);

    }

    /**
     * Most attributes are copied straight from the fields instead of through their getters, so
     * freshness is checked once at the top. Id, version and base field id come from accessors. The
     * label values come from the language entity, and they are null when that entity is absent.
     */
    public Field_DTO getDTO() {
        verifyFreshState();

        Field_DTO dto = new Field_DTO();

        dto.setId(this.getId());

        dto.setDataType(this.dataType);

        dto.setExtendedDataType(this.extendedDataType);

        dto.setIsSigned(this.isSigned);

        dto.setFieldPrecision(this.fieldPrecision);

        dto.setFieldScale(this.fieldScale);

        dto.setFieldValueCopybook(this.fieldValueCopybook);

        dto.setIsWorkField(this.isWorkField);

        dto.setCustomizationOwner(this.customizationOwner);

        dto.setObjectPropertyName(this.objectPropertyName);

        dto.setF1TranslationContext(this.f1TranslationContext);

        dto.setF1Translatable(this.f1Translatable);

        // Carrying the current version into the snapshot lets a DTO sent back through
        // setAbstractDTOValues pass it to touchVersion.
        dto.setVersion(getVersion());

        dto.setBaseFieldId(this.getBaseFieldId());

        // Each of these thirteen label fetches runs its own freshness check and calls
        // fetchLanguageEntity again, so building one DTO resolves the language entity thirteen
        // times.
        dto.setLanguageLongLabel(fetchLanguageLongLabel());

        dto.setLanguageLongDescription(fetchLanguageLongDescription());

        dto.setLanguageOverrideLabel(fetchLanguageOverrideLabel());

        dto.setLanguageLongDescriptionOverride(fetchLanguageLongDescriptionOverride());

        dto.setLanguageContextLabel3(fetchLanguageContextLabel3());

        dto.setLanguageContextLabelType2(fetchLanguageContextLabelType2());

        dto.setLanguageContextLabel2(fetchLanguageContextLabel2());

        dto.setLanguageContextLabelType1(fetchLanguageContextLabelType1());

        dto.setLanguageContextLabel1(fetchLanguageContextLabel1());

        dto.setLanguageContextLabelType3(fetchLanguageContextLabelType3());

        dto.setLanguageOverrideContextLabel3(fetchLanguageOverrideContextLabel3());

        dto.setLanguageOverrideContextLabel1(fetchLanguageOverrideContextLabel1());

        dto.setLanguageOverrideContextLabel2(fetchLanguageOverrideContextLabel2());

        return dto;

    }

    /**
     * Fixed entity name. It matches the "field_" prefix used in the interceptor registry keys
     * below.
     */
    public String entityName() {
    
        return "field";
    }

    /**
     * The wrapper is created on first use and then reused. It is given the raw set that is current
     * at that moment, which is why replacing the set later needs the update in
     * setRawFieldAdditionalAttributes.
     */
    public FieldFieldAdditionalAttributes getFieldAdditionalAttributes() {
        verifyFreshState();

        if (this.fieldAdditionalAttributesList == null) {
            this.fieldAdditionalAttributesList = new FieldFieldAdditionalAttributes_Gen(this,
                    this.fieldAdditionalAttributes);
        }

        return this.fieldAdditionalAttributesList;
    }

    /**
     * Returns the field itself, not a copy, and does no freshness check.
     */
    public Set<FieldAdditionalAttribute> getRawFieldAdditionalAttributes() {
        return fieldAdditionalAttributes;
    }

    /**
     * Replaces the raw set. If the wrapper already exists, updateRawList passes it the new set so
     * it stops referring to the old one. If the wrapper does not exist yet, the next
     * getFieldAdditionalAttributes builds it on the new set. A null argument is stored without any
     * check.
     */
    public void setRawFieldAdditionalAttributes(Set<FieldAdditionalAttribute> newSet) {
        this.fieldAdditionalAttributes = newSet;
        if (this.fieldAdditionalAttributesList != null) {
            ((EntityList) this.fieldAdditionalAttributesList).updateRawList(this.fieldAdditionalAttributes);
        }

    }

    /**
     * Tells the inherited language-entity lookup which id class identifies this entity's language
     * row.
     */
    public Class getLanguageEntityIdClass() {
        return Field_LanguageId.class;
    }

    /**
     * Narrows the inherited lookup to Field_Language. The result can be null, and every label
     * fetch below checks for that.
     */
    public Field_Language fetchLanguageEntity() {
        verifyFreshState();

        return (Field_Language) super.fetchAbstractLanguageEntity();
    }

    /**
     * Called with the new and old DTOs after values are set. The DTO is cast without a check, so
     * it must be a Field_DTO.
     */
    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
        Field_DTO thisNewDTO = (Field_DTO) newDTO;

        // Stamps the entity's current id onto the DTO before the language entity receives it, so
        // the language row is written against this entity's id and not whatever id the incoming
        // DTO carried.
        thisNewDTO.setId(getId());

        Field_Language languageEntity = fetchLanguageEntity();
        // With no language entity, only the superclass completion runs and the labels in the DTO
        // are ignored here.
        if (languageEntity != null) {
            languageEntity.setDTO(thisNewDTO);
        }

        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    /**
     * Shared pattern for all language labels: verify freshness, resolve the language entity, and
     * return its value, or null when no language entity exists.
     */
    public String fetchLanguageLongLabel() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getLongLabel());

    }

    public String fetchLanguageLongDescription() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getLongDescription());

    }

    public String fetchLanguageOverrideLabel() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getOverrideLabel());

    }

    public String fetchLanguageLongDescriptionOverride() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getLongDescriptionOverride());

    }

    public String fetchLanguageContextLabel3() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getContextLabel3());

    }

    public String fetchLanguageContextLabelType2() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getContextLabelType2());

    }

    public String fetchLanguageContextLabel2() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getContextLabel2());

    }

    public String fetchLanguageContextLabelType1() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getContextLabelType1());

    }

    public String fetchLanguageContextLabel1() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getContextLabel1());

    }

    public String fetchLanguageContextLabelType3() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getContextLabelType3());

    }

    /**
     * The override context labels follow the same null-safe pattern. For each one the language
     * entity is resolved separately.
     */
    public String fetchLanguageOverrideContextLabel3() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getOverrideContextLabel3());

    }

    public String fetchLanguageOverrideContextLabel1() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getOverrideContextLabel1());

    }

    public String fetchLanguageOverrideContextLabel2() {
        verifyFreshState();

        Field_Language languageEntity = fetchLanguageEntity();
        return ((languageEntity == null) ? null : languageEntity.getOverrideContextLabel2());

    }

    /**
     * Deletion is handed entirely to the inherited executeDelete.
     */
    public void delete() {
        this.executeDelete();
    }

    /**
     * The incoming DTO is cast without a check, so it must be a Field_DTO. The entity counts as
     * being added when its private id is null or reports isNull(). For example, a freshly
     * constructed instance with no id gives beingAdded = true.
     */
    public DataTransferObject<Field> setAbstractDTOValues(DataTransferObject<Field> newDto) {
        Field_DTO dto = (Field_DTO) newDto;
        Id id = getPrivateId();
        boolean beingAdded = id == null || id.isNull();
        // This check runs after the id has been read, but before any state is snapshotted or
        // changed.
        verifyFreshState();

        Field_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // An old snapshot is taken only for an existing entity whose session has change handling
        // enabled. In every other case oldDTO stays null. The snapshot has to be taken here,
        // before the middle step and the copy below change the fields.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        // build the PersistenceStrategy to use below
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // GETS THE STARTING ATTRIBUTES FROM CUSTOM CODE AND OTHERWISE.
        // For example it sets the new id if we are creating this entity.
        privateSetAbstractDTOValuesMiddle(beingAdded, Field_Id.NULL, dto, persistenceStrategy);

        // Id according to new DTO
        Id proposedId = dto.getId();

        // When the strategy declines, none of the fields below are touched, but the old snapshot
        // is still returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // Same normalization as setBaseFieldId: an id that reports isNull() becomes Java null
            // before it is stored.
            id = (proposedId == null) || proposedId.isNull() ? null : proposedId;
            setPrivateId(id);

            this.dataType = dto.getDataType();

            this.extendedDataType = dto.getExtendedDataType();

            this.isSigned = dto.getIsSigned();

            this.fieldPrecision = dto.getFieldPrecision();

            this.fieldScale = dto.getFieldScale();

            this.fieldValueCopybook = dto.getFieldValueCopybook();

            this.isWorkField = dto.getIsWorkField();

            this.customizationOwner = dto.getCustomizationOwner();

            this.objectPropertyName = dto.getObjectPropertyName();

            this.f1TranslationContext = dto.getF1TranslationContext();

            this.f1Translatable = dto.getF1Translatable();

            // Goes through the setter instead of assigning the field, so a null-valued id is
            // normalized and the cached base field is dropped.
            setBaseFieldId(dto.getBaseFieldId());

            // The DTO's version is passed on, which is why getDTO includes the version in its
            // snapshot.
            touchVersion(dto.getVersion());

        } // if we should set internal values from the newDto

        // The state as it was before this update. It is null for a new entity or when change
        // handling is disabled, so callers comparing old and new values must allow for null.
        return oldDTO;

    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isDayInMonth() {
        // The interceptor is looked up by "field_" plus the exact method signature. Renaming a
        // method or changing its parameters needs a matching registry key.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isDayInMonth()");
        // The session comes from SessionHolder and is cast to FrameworkSession.
        // setAbstractDTOValues instead uses the entity's own getSession().
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        // The returned notification sits in finally, so each intercepted notification gets its
        // matching returned notification even when the inherited method throws.
        try {
            return super.isDayInMonth();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isMoney() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isMoney()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isMoney();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public String fetchEffectiveLanguageLongDescription() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_fetchEffectiveLanguageLongDescription()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.fetchEffectiveLanguageLongDescription();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isTimeInterval() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isTimeInterval()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isTimeInterval();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean hasMatchingTypePrecisionAndScale(Field otherField) {
        // Parameter types in the key are written as fully qualified class names, as here with
        // Field.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_hasMatchingTypePrecisionAndScale(com.norritec.base.domain.database.field.Field)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.hasMatchingTypePrecisionAndScale(otherField);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public String getContextLabel(String contextType) {
        // The two getContextLabel overloads are told apart only by the parameter list in their
        // keys: java.lang.String here and an empty list at the second overload.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_getContextLabel(java.lang.String)");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.getContextLabel(contextType);
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isCurrencySourceString() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isCurrencySourceString()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isCurrencySourceString();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isLookup() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isLookup()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isLookup();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isBoolean() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isBoolean()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isBoolean();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isInteger() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isInteger()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isInteger();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public String toLocalizedString() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_toLocalizedString()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.toLocalizedString();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public Field getActiveField() {
        // Same wrapping for a method that returns a Field. The interceptor is notified around the
        // inherited call, and its result is returned unchanged.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_getActiveField()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.getActiveField();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isVersionField() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isVersionField()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isVersionField();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isDecimal() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isDecimal()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isDecimal();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public ExtendedDataTypeLookup getActiveExtendedDataType() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_getActiveExtendedDataType()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.getActiveExtendedDataType();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isMonthInYear() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isMonthInYear()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isMonthInYear();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public BigInteger getActiveFieldScale() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_getActiveFieldScale()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.getActiveFieldScale();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public String getTypePrecisionScaleString() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_getTypePrecisionScaleString()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.getTypePrecisionScaleString();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isTime() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isTime()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isTime();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public List<String> getContextLabel() {
        // No-argument overload. Its key "field_getContextLabel()" must stay distinct from the
        // String overload's key, or both would share one interceptor.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_getContextLabel()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.getContextLabel();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public LookupField getCorrespondingLookupField() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_getCorrespondingLookupField()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.getCorrespondingLookupField();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isDate() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isDate()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isDate();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public BigInteger getActiveFieldPrecision() {
        // Same pattern for the active precision. Only the inherited getActiveFieldPrecision
        // decides the value, and this wrapper just adds the notifications.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_getActiveFieldPrecision()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.getActiveFieldPrecision();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public Bool getActiveIsSigned() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_getActiveIsSigned()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.getActiveIsSigned();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isDateTime() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isDateTime()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isDateTime();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public boolean isString() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_isString()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.isString();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public String fetchEffectiveLanguageLabel() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_fetchEffectiveLanguageLabel()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.fetchEffectiveLanguageLabel();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

    /**
     * Overridden in order to notify business method interceptors
     */
    public DataTypeLookup getActiveDataType() {
        // Last wrapped business method. Like the others, it adds session notifications and leaves
        // the inherited result unchanged.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
                .get("field_getActiveDataType()");
        FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);

        try {
            return super.getActiveDataType();
        } finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }

}
