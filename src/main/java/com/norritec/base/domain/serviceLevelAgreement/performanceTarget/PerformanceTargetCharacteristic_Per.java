package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 *     A PerformanceTargetCharacteristic is a database object that the framework will use to store
 *     values associated with PerformanceTarget.
 *
 */
public class PerformanceTargetCharacteristic_Per extends PerformanceTargetCharacteristic_Impl implements PerformanceTargetCharacteristic, FrameworkBusinessEntity<PerformanceTargetCharacteristic> {

    /**
     * Construct an 'empty' instance.
     */
    public PerformanceTargetCharacteristic_Per() {
        super();
        /**
         * Mark it as 'known to be fresh'.
         */
        storePersistentFreshnessInfo(this);
    }

    @Override
    public PerformanceTargetCharacteristic_Id getId() {
        // The private id is set by setId and by setAbstractDTOValues from the DTO; this cast holds
        // only while both store a PerformanceTargetCharacteristic_Id.
        return (PerformanceTargetCharacteristic_Id) getPrivateId();
    }

    /**
     * Sets the private id.
     * @param newId The id being set.
     */
    public void setId(PerformanceTargetCharacteristic_Id newId) {
        setPrivateId(newId);
    }

    private String characteristicValue;

    /**
     * Returns the value of this 'Characteristic Value' property.
     * @return The value of this 'Characteristic Value' property.
     */
    @Override
    public String getCharacteristicValue() {
        // Every getter checks freshness first, but the setters do not, so writes are accepted
        // without that check.
        verifyFreshState();
        return characteristicValue;
    }

    /**
     * Set the value of this 'Characteristic Value' property.
     * @param value The value to set.
     */
    public void setCharacteristicValue(String value) {
        // Stores the value as given; the length bounds apply only where a value passes through the
        // DTO setters.
        characteristicValue = value;
    }

    /**
     * This field holds an ad hoc value for adhoc characteristics.
     */
    private String adhocCharacteristicValue;

    /**
     * Returns the value of this 'Adhoc Characteristic Value' property.
     * @return The value of this 'Adhoc Characteristic Value' property.
     */
    @Override
    public String getAdhocCharacteristicValue() {
        verifyFreshState();
        return adhocCharacteristicValue;
    }

    /**
     * Set the value of this 'Adhoc Characteristic Value' property.
     * @param value The value to set.
     */
    public void setAdhocCharacteristicValue(String value) {
        adhocCharacteristicValue = value;
    }

    private String characteristicValueForeignKey1;

    /**
     * Returns the value of this 'Characteristic Value Foreign Key 1' property.
     * @return The value of this 'Characteristic Value Foreign Key 1' property.
     */
    @Override
    public String getCharacteristicValueForeignKey1() {
        verifyFreshState();
        return characteristicValueForeignKey1;
    }

    /**
     * Set the value of this 'Characteristic Value Foreign Key 1' property.
     * @param value The value to set.
     */
    public void setCharacteristicValueForeignKey1(String value) {
        characteristicValueForeignKey1 = value;
    }

    private String characteristicValueFK2;

    /**
     * Returns the value of this 'Characteristic Value FK 2' property.
     * @return The value of this 'Characteristic Value FK 2' property.
     */
    @Override
    public String getCharacteristicValueFK2() {
        verifyFreshState();
        return characteristicValueFK2;
    }

    /**
     * Set the value of this 'Characteristic Value FK 2' property.
     * @param value The value to set.
     */
    public void setCharacteristicValueFK2(String value) {
        characteristicValueFK2 = value;
    }

    private String characteristicValueFK3;

    /**
     * Returns the value of this 'Characteristic Value FK3' property.
     * @return The value of this 'Characteristic Value FK3' property.
     */
    @Override
    public String getCharacteristicValueFK3() {
        verifyFreshState();
        return characteristicValueFK3;
    }

    /**
     * Set the value of this 'Characteristic Value FK3' property.
     * @param value The value to set.
     */
    public void setCharacteristicValueFK3(String value) {
        characteristicValueFK3 = value;
    }

    private String characteristicValueFk4;

    /**
     * Returns the value of this 'Characteristic Value FK4' property.
     * @return The value of this 'Characteristic Value FK4' property.
     */
    @Override
    public String getCharacteristicValueFk4() {
        verifyFreshState();
        return characteristicValueFk4;
    }

    /**
     * Set the value of this 'Characteristic Value FK4' property.
     * @param value The value to set.
     */
    public void setCharacteristicValueFk4(String value) {
        characteristicValueFk4 = value;
    }

    private String characteristicValueFK5;

    /**
     * Returns the value of this 'Characteristic Value FK 5' property.
     * @return The value of this 'Characteristic Value FK 5' property.
     */
    @Override
    public String getCharacteristicValueFK5() {
        verifyFreshState();
        return characteristicValueFK5;
    }

    /**
     * Set the value of this 'Characteristic Value FK 5' property.
     * @param value The value to set.
     */
    public void setCharacteristicValueFK5(String value) {
        characteristicValueFK5 = value;
    }

    private String searchCharacteristicValue;

    /**
     * Returns the value of this 'Search Characteristic Value' property.
     * @return The value of this 'Search Characteristic Value' property.
     */
    @Override
    public String getSearchCharacteristicValue() {
        verifyFreshState();
        return searchCharacteristicValue;
    }

    /**
     * Set the value of this 'Search Characteristic Value' property.
     * @param value The value to set.
     */
    public void setSearchCharacteristicValue(String value) {
        searchCharacteristicValue = value;
    }

    @Override
    public void setDTO(DataTransferObject<PerformanceTargetCharacteristic> dto) {
        setDTOEtc(dto);
    }

    /**
     * Returns a DTO containing all of the details of this object.
     * @return The populated DTO.
     */
    @Override
    public PerformanceTargetCharacteristic_DTO getDTO() {
        /**
         * Check that the entity is 'fresh' before allowing this operation.
         */
        verifyFreshState();
    
        // The copy goes through the DTO setters, so the adhoc, foreign-key and search values pass
        // through modifyVarCharString there, while this entity's own fields are left as they are.
        PerformanceTargetCharacteristic_DTO dto = new PerformanceTargetCharacteristic_DTO();
    
        dto.setId(this.getId());
        dto.setCharacteristicValue(characteristicValue);
        dto.setAdhocCharacteristicValue(adhocCharacteristicValue);
        dto.setCharacteristicValueForeignKey1(characteristicValueForeignKey1);
        dto.setCharacteristicValueFK2(characteristicValueFK2);
        dto.setCharacteristicValueFK3(characteristicValueFK3);
        dto.setCharacteristicValueFk4(characteristicValueFk4);
        dto.setCharacteristicValueFK5(characteristicValueFK5);
        dto.setSearchCharacteristicValue(searchCharacteristicValue);
        // The DTO carries the version so that a later setAbstractDTOValues can hand it to
        // touchVersion.
        dto.setVersion(this.getVersion());
    
        return dto;
    }

    /**
     * Return the unqualified name of this entity.
     */
    @Override
    public String entityName() {
        return "performanceTargetCharacteristic";
    }

    /**
     * Return the id constituents.
     */
    @Override
    public PerformanceTarget fetchIdPerfTarget() {
        // May fetch the performance target through the id on first use, as
        // PerformanceTargetCharacteristic_Id.getPerfTarget does.
        return this.getId().getPerfTarget();
    }

    /**
     * Return the id constituents.
     */
    @Override
    public CharacteristicType fetchIdCharacteristicType() {
        return this.getId().getCharacteristicType();
    }

    /**
     * Return the id constituents.
     */
    @Override
    public BigInteger fetchIdSequence() {
        return this.getId().getSequence();
    }

    /**
     * Returns the characteristic lists of the owning performance target.
     */
    @Override
    public final List<SimpleEntityList<PerformanceTargetCharacteristic>> getOwningLists() {
        // Holds at most one list: the owning target's characteristics, or nothing when the id
        // yields no target.
        List<SimpleEntityList<PerformanceTargetCharacteristic>> owners =
                new ArrayList<SimpleEntityList<PerformanceTargetCharacteristic>>();
    
        PerformanceTarget myPerformanceTarget = this.getId().getPerfTarget();
        if (myPerformanceTarget != null) {
            owners.add(myPerformanceTarget.getCharacteristics());
        }
    
        return owners;
    }

    /**
     * Set only the values from provided DTO.
     *
     * @param newDto
     */
    @Override
    public DataTransferObject<PerformanceTargetCharacteristic> setAbstractDTOValues(DataTransferObject<PerformanceTargetCharacteristic> newDto) {
    
        PerformanceTargetCharacteristic_DTO dto = (PerformanceTargetCharacteristic_DTO) newDto;
    
        Id id = this.getPrivateId();
        // Either a missing id or a NULL id means the entity is being added.
        boolean beingAdded = id == null || id.isNull();
    
        /**
         * Check that the entity is 'fresh' before allowing this operation.
         */
        verifyFreshState();
    
        PerformanceTargetCharacteristic_DTO oldDTO = null;
    
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The prior state is copied only for an existing entity while change handling is enabled;
        // in every other case null is returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            /**
             * Copy the original state, so the entity will be in the proper state
             * when the ChangeHandler is called.
             */
            oldDTO = this.getDTO();
    
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    
        // Runs after the old state is captured and before any field of this entity is changed,
        // with the NULL key as the template.
        privateSetAbstractDTOValuesMiddle(beingAdded, PerformanceTargetCharacteristic_Id.NULL, dto, persistenceStrategy);
    
        Id proposedId = dto.getId();
        // When the strategy declines, the id, the values and the version are all left unchanged
        // here.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            /**
             * Set the values of the Id object.
             */
            id = (proposedId == null || proposedId.isNull()) ? null : (proposedId);
            // A NULL id in the DTO is stored as null, so a later call treats this entity as being
            // added again.
            this.setPrivateId(id);
            characteristicValue = dto.getCharacteristicValue();
            adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
            characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
            characteristicValueFK2 = dto.getCharacteristicValueFK2();
            characteristicValueFK3 = dto.getCharacteristicValueFK3();
            characteristicValueFk4 = dto.getCharacteristicValueFk4();
            characteristicValueFK5 = dto.getCharacteristicValueFK5();
            searchCharacteristicValue = dto.getSearchCharacteristicValue();
            // The DTO's version is applied last, after all the values.
            touchVersion(dto.getVersion());
        }
        // Null when adding, when change handling is disabled, or when the entity is new.
        return oldDTO;
    
    }

    @Override
    public CharacteristicValue fetchCharacteristicValue() {
        // Looks up the characteristic value entity by this row's characteristic type and
        // characteristicValue. The adhoc, foreign-key and search values play no part in it.
        return (new CharacteristicValue_Id(fetchIdCharacteristicType(), getCharacteristicValue())).getEntity();
    }

    @Override
    public CharacteristicValueInterface toCharacteristicInterface() {
        // Wraps this entity together with the static property list of
        // PerformanceTargetCharacteristic.
        return new CharacteristicValueInstance(PerformanceTargetCharacteristic.properties, this);
    }
}
