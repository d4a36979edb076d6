package com.norritec.base.domain.processManagement.processStore;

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
 * Persistent form of a process store detail element. Key parts live in the composite id; this
 * class holds the characteristic value columns.
 */
public class ProcessStoreDetailElements_Per extends ProcessStoreDetailElements_Impl implements ProcessStoreDetailElements, FrameworkBusinessEntity<ProcessStoreDetailElements> {

    private String characteristicValueForeignKey1;
    private String characteristicValueFK2;
    private String characteristicValueFK5;
    private String characteristicValue;
    private String adhocCharacteristicValue;
    private String searchCharacteristicValue;
    private String characteristicValueFK3;
    private String characteristicValueFk4;

    /**
     * Freshness info is recorded at construction so that later getters can check it through
     * verifyFreshState.
     */
    public ProcessStoreDetailElements_Per() {
        //  Recording freshness info for this entity's content.
        storePersistentFreshnessInfo(this);
    }

    /**
     * Returns the Id of the business object.
     */
    @Override
    public ProcessStoreDetailElements_Id getId() {
        return (ProcessStoreDetailElements_Id) getPrivateId();
    }

    /**
     * Sets the Id of the business object.
     */
    public void setId(ProcessStoreDetailElements_Id newId) {
        setPrivateId(newId);
    }

    /**
     * Returns the value of CharacteristicValueForeignKey1.
     */
    @Override
    public String getCharacteristicValueForeignKey1() {
        // Every getter checks freshness before reading. Setters do not check it.
        verifyFreshState();
        return this.characteristicValueForeignKey1;
    }

    /**
     * Sets the value of CharacteristicValueForeignKey1.
     */
    public void setCharacteristicValueForeignKey1(String value) {
        this.characteristicValueForeignKey1 = value;
    }

    /**
     * Returns the value of CharacteristicValueFK2.
     */
    @Override
    public String getCharacteristicValueFK2() {
        verifyFreshState();
        return this.characteristicValueFK2;
    }

    /**
     * Sets the value of CharacteristicValueFK2.
     */
    public void setCharacteristicValueFK2(String value) {
        this.characteristicValueFK2 = value;
    }

    /**
     * Returns the value of CharacteristicValueFK5.
     */
    @Override
    public String getCharacteristicValueFK5() {
        verifyFreshState();
        return this.characteristicValueFK5;
    }

    /**
     * Sets the value of CharacteristicValueFK5.
     */
    public void setCharacteristicValueFK5(String value) {
        this.characteristicValueFK5 = value;
    }

    /**
     * Returns the value of CharacteristicValue.
     */
    @Override
    public String getCharacteristicValue() {
        verifyFreshState();
        return this.characteristicValue;
    }

    /**
     * Sets the value of CharacteristicValue.
     */
    public void setCharacteristicValue(String value) {
        this.characteristicValue = value;

    }

    /**
     * Returns the value of AdhocCharacteristicValue.
     */
    @Override
    public String getAdhocCharacteristicValue() {
        verifyFreshState();
        return this.adhocCharacteristicValue;
    }

    /**
     * Sets the value of AdhocCharacteristicValue.
     */
    public void setAdhocCharacteristicValue(String value) {
        this.adhocCharacteristicValue = value;

    }

    /**
     * Returns the value of SearchCharacteristicValue.
     */
    @Override
    public String getSearchCharacteristicValue() {
        verifyFreshState();
        return this.searchCharacteristicValue;
    }

    /**
     * Sets the value of SearchCharacteristicValue.
     */
    public void setSearchCharacteristicValue(String value) {
        this.searchCharacteristicValue = value;

    }

    /**
     * Returns the value of CharacteristicValueFK3.
     */
    @Override
    public String getCharacteristicValueFK3() {
        verifyFreshState();
        return this.characteristicValueFK3;
    }

    /**
     * Sets the value of CharacteristicValueFK3.
     */
    public void setCharacteristicValueFK3(String value) {
        this.characteristicValueFK3 = value;
    }

    /**
     * Returns the value of CharacteristicValueFk4.
     */
    @Override
    public String getCharacteristicValueFk4() {
        verifyFreshState();
        return this.characteristicValueFk4;
    }

    /**
     * Sets the value of CharacteristicValueFk4.
     */
    public void setCharacteristicValueFk4(String value) {
        this.characteristicValueFk4 = value;
    }

    @Override
    public void setDTO(final DataTransferObject<ProcessStoreDetailElements> dto) {
        setDTOEtc(dto);
    }

    /**
     * Returns a DTO containing all the pertinent values from this business object. Does not fill in
     * the contained children.
     */
    @Override
    public ProcessStoreDetailElements_DTO getDTO() {
        // The fields are copied directly after a single freshness check, rather than through the
        // getters that would check again.
        verifyFreshState();
        final ProcessStoreDetailElements_DTO dto = new ProcessStoreDetailElements_DTO();
        dto.setId(getId());
        dto.setCharacteristicValueForeignKey1(this.characteristicValueForeignKey1);
        dto.setCharacteristicValueFK2(this.characteristicValueFK2);
        dto.setCharacteristicValueFK5(this.characteristicValueFK5);
        dto.setCharacteristicValue(this.characteristicValue);
        dto.setAdhocCharacteristicValue(this.adhocCharacteristicValue);
        dto.setSearchCharacteristicValue(this.searchCharacteristicValue);
        dto.setCharacteristicValueFK3(this.characteristicValueFK3);
        dto.setCharacteristicValueFk4(this.characteristicValueFk4);
        dto.setVersion(getVersion());
        return dto;
    }

    /**
     * Returns the name of the entity.
     */
    @Override
    public String entityName() {
        return "processStoreDetailElements";
    }

    /**
     * Returns the value of processStore from the composite id object.
     *
     * @return The processStore.
     */
    @Override
    public ProcessStore fetchIdProcessStore() {
        // Requires an assigned id. getId() is null until one is set (see beingAdded below), and
        // the call would then fail.
        return getId().getProcessStore();
    }

    /**
     * Returns the value of characteristicType from the composite id object.
     *
     * @return The characteristicType.
     */
    @Override
    public CharacteristicType fetchIdCharacteristicType() {
        return getId().getCharacteristicType();
    }

    /**
     * Returns the value of sequence from the composite id object.
     *
     * @return The sequence.
     */
    @Override
    public BigInteger fetchIdSequence() {
        return getId().getSequence();
    }

    /**
     * Returns the list(s) that own this entity.
     */
    @Override
    public final List<SimpleEntityList<ProcessStoreDetailElements>> getOwningLists() {
        // There is at most one owner: the parent process store's detail list. The result is empty
        // when the id names no process store.
        List<SimpleEntityList<ProcessStoreDetailElements>> owners = new ArrayList<>();
        ProcessStore myProcessStore = this.getId().getProcessStore();
        if (myProcessStore != null) {
            owners.add(myProcessStore.getProcessStoreDetailElements());
        }
        return owners;
    }

    @SuppressWarnings("unchecked")
    @Override
    public DataTransferObject<ProcessStoreDetailElements> setAbstractDTOValues(
            final DataTransferObject<ProcessStoreDetailElements> newDto) {

        final ProcessStoreDetailElements_DTO dto = (ProcessStoreDetailElements_DTO) newDto;

        final Id id = getPrivateId();
        // A missing id and a null-valued id both count as a new entity.
        final boolean beingAdded = ((id == null) || id.isNull());

        verifyFreshState();

        ProcessStoreDetailElements_DTO oldDTO = null;
        final FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The prior state is captured before any value is overwritten, so change handling can
        // compare old and new. It is left null for additions or when change handling is off. That
        // null is also the return value.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // Runs before the internal fields are replaced below, while they still hold the old
        // values.
        privateSetAbstractDTOValuesMiddle(beingAdded, ProcessStoreDetailElements_Id.NULL, dto,
                persistenceStrategy);

        final Id proposedId = dto.getId();
        // If the strategy declines, no field, id or version changes here, and only oldDTO is
        // returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued proposed id is stored as null, matching the beingAdded test above.
            setPrivateId(((proposedId != null) && !proposedId.isNull()) ? proposedId : null);
            this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
            this.characteristicValueFK2 = dto.getCharacteristicValueFK2();
            this.characteristicValueFK5 = dto.getCharacteristicValueFK5();
            this.characteristicValue = dto.getCharacteristicValue();
            this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
            this.searchCharacteristicValue = dto.getSearchCharacteristicValue();
            this.characteristicValueFK3 = dto.getCharacteristicValueFK3();
            this.characteristicValueFk4 = dto.getCharacteristicValueFk4();
            touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

    /**
     * Returns the value of characteristicValue.
     *
     * @return The characteristicValue
     */
    @Override
    public CharacteristicValue fetchCharacteristicValue() {
        // The characteristic value is looked up by the type taken from the composite id together
        // with the stored value string.
        return new CharacteristicValue_Id(fetchIdCharacteristicType(), getCharacteristicValue()).getEntity();
    }

    /**
     * Returns the characteristic access interface.
     */
    @Override
    public CharacteristicValueInterface toCharacteristicInterface() {
        // Exposes this entity through the shared property metadata of ProcessStoreDetailElements.
        return new CharacteristicValueInstance(ProcessStoreDetailElements.properties, this);
    }

}
