/*
 * Persistent form of a market process event characteristic, holding the column values in its own
 * fields. Each getter first calls verifyFreshState, while each setter only assigns the value.
 * getDTO copies the fields into a new DTO, and setAbstractDTOValues copies a DTO back into the
 * fields. Before changing an existing row, setAbstractDTOValues takes a DTO of the old values for
 * change handling. The key's event and type entities are reached through the id, which looks them
 * up and keeps them.
 */
package com.norritec.base.domain.market.marketProcessEvent;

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

public class MarketProcessEventCharacteristic_Per extends MarketProcessEventCharacteristic_Impl
        implements MarketProcessEventCharacteristic, FrameworkBusinessEntity<MarketProcessEventCharacteristic> {

    private String characteristicValueForeignKey1;

    private String characteristicValueFK2;

    private String characteristicValueFK5;

    private String characteristicValue;

    private String adhocCharacteristicValue;

    private String searchCharacteristicValue;

    private String characteristicValueFK3;

    private String characteristicValueFk4;

    public MarketProcessEventCharacteristic_Per() {
        // Freshness information is recorded when the object is constructed; getters, getDTO and
        // setAbstractDTOValues check it through verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    @Override
    public MarketProcessEventCharacteristic_Id getId() {
        // The id lives in the base class's private id slot; the cast expects that slot to hold a
        // MarketProcessEventCharacteristic_Id or null.
        return (MarketProcessEventCharacteristic_Id) getPrivateId();
    }

    public void setId(MarketProcessEventCharacteristic_Id newId) {
        setPrivateId(newId);
    }

    @Override
    public String getCharacteristicValueForeignKey1() {
        // Freshness is checked on each read; the setters below do no such check.
        verifyFreshState();

        return characteristicValueForeignKey1;
    }

    public void setCharacteristicValueForeignKey1(String value) {
        // Assigns the raw value; length limits are applied only when values pass through the DTO
        // setters.
        characteristicValueForeignKey1 = value;
    }

    @Override
    public String getCharacteristicValueFK2() {
        verifyFreshState();

        return characteristicValueFK2;
    }

    public void setCharacteristicValueFK2(String value) {
        characteristicValueFK2 = value;
    }

    @Override
    public String getCharacteristicValueFK5() {
        verifyFreshState();

        return characteristicValueFK5;
    }

    public void setCharacteristicValueFK5(String value) {
        characteristicValueFK5 = value;
    }

    @Override
    public String getCharacteristicValue() {
        verifyFreshState();

        return characteristicValue;
    }

    public void setCharacteristicValue(String value) {
        characteristicValue = value;
    }

    @Override
    public String getAdhocCharacteristicValue() {
        verifyFreshState();

        return adhocCharacteristicValue;
    }

    public void setAdhocCharacteristicValue(String value) {
        adhocCharacteristicValue = value;
    }

    @Override
    public String getSearchCharacteristicValue() {
        verifyFreshState();

        return searchCharacteristicValue;
    }

    public void setSearchCharacteristicValue(String value) {
        searchCharacteristicValue = value;
    }

    @Override
    public String getCharacteristicValueFK3() {
        verifyFreshState();

        return characteristicValueFK3;
    }

    public void setCharacteristicValueFK3(String value) {
        characteristicValueFK3 = value;
    }

    @Override
    public String getCharacteristicValueFk4() {
        verifyFreshState();

        return characteristicValueFk4;
    }

    public void setCharacteristicValueFk4(String value) {
        characteristicValueFk4 = value;
    }

    /**
     * Applies the given DTO to this entity.
     * @param dto the DTO
     */
    @Override
    public void setDTO(DataTransferObject<MarketProcessEventCharacteristic> dto) {
        setDTOEtc(dto);

    }

    @Override
    public MarketProcessEventCharacteristic_DTO getDTO() {
        verifyFreshState();

        // The new DTO starts with "" in every string field, and each value is then passed through
        // its DTO setter; the 50 and 254 length checks apply, but characteristicValue is not
        // checked.
        MarketProcessEventCharacteristic_DTO dto = new MarketProcessEventCharacteristic_DTO();
        dto.setId(getId());
        dto.setCharacteristicValueForeignKey1(characteristicValueForeignKey1);
        dto.setCharacteristicValueFK2(characteristicValueFK2);
        dto.setCharacteristicValueFK5(characteristicValueFK5);
        dto.setCharacteristicValue(characteristicValue);
        dto.setAdhocCharacteristicValue(adhocCharacteristicValue);
        dto.setSearchCharacteristicValue(searchCharacteristicValue);
        dto.setCharacteristicValueFK3(characteristicValueFK3);
        dto.setCharacteristicValueFk4(characteristicValueFk4);
        // The current version goes with the DTO; setAbstractDTOValues passes the DTO's version on
        // to touchVersion.
        dto.setVersion(getVersion());
        return dto;
    }

    @Override
    public String entityName() {
        return "marketProcessEventCharacteristic";
    }

    @Override
    public MarketProcessEvent fetchIdMarketProcessEvent() {
        // Each fetchId method reads a part of the key; the event and type are looked up through
        // the id on first use and kept there.
        return getId().getMarketProcessEvent();
    }

    @Override
    public CharacteristicType fetchIdCharacteristicType() {
        return getId().getCharacteristicType();
    }

    @Override
    public BigInteger fetchIdSequence() {
        return getId().getSequence();
    }

    /**
     * Returns the lists that own this entity: the characteristics list of its market process event.
     * @return List of the owning lists
     */
    @Override
    public final java.util.List<SimpleEntityList<MarketProcessEventCharacteristic>> getOwningLists() {
        final java.util.List<SimpleEntityList<MarketProcessEventCharacteristic>> owners = new ArrayList<>();

        // Gives an empty list when the event is null, otherwise a list with just that event's
        // characteristics list.
        final MarketProcessEvent myMarketProcessEvent = getId().getMarketProcessEvent();

        if (myMarketProcessEvent != null) {
            owners.add(myMarketProcessEvent.getCharacteristics());
        }

        return owners;
    }

    @Override
    public DataTransferObject<MarketProcessEventCharacteristic> setAbstractDTOValues(
            DataTransferObject<MarketProcessEventCharacteristic> newDto) {

        // Stays null when a new row is being added or change handling is off; it is what this
        // method returns.
        MarketProcessEventCharacteristic_DTO oldDTO = null;

        final MarketProcessEventCharacteristic_DTO dto = (MarketProcessEventCharacteristic_DTO) newDto;
        Id id = getPrivateId();
        // A row counts as being added when it has no id yet or its id reports isNull.
        final boolean beingAdded = id == null || id.isNull();

        verifyFreshState();

        FrameworkSession frameworkSession = null;
        frameworkSession = (FrameworkSession) getSession();

        // The old values are captured before any field below is overwritten, so the returned DTO
        // shows the row as it was.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        final PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // The add flag and this type's NULL id go with the DTO and the strategy into the shared
        // processing step.
        privateSetAbstractDTOValuesMiddle(beingAdded, MarketProcessEventCharacteristic_Id.NULL, dto, persistenceStrategy);

        final Id proposedId = dto.getId();

        // Only when the strategy asks for it are the id, the fields and the version replaced;
        // otherwise this method leaves them as they are and still returns oldDTO.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null or null-marker proposed id is stored as null; for example, a DTO carrying
            // NULL leaves the entity with no id, so a later call still sees it as being added.
            id = proposedId != null && !proposedId.isNull() ? proposedId : null;
            setPrivateId(id);
            characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
            characteristicValueFK2 = dto.getCharacteristicValueFK2();
            characteristicValueFK5 = dto.getCharacteristicValueFK5();
            characteristicValue = dto.getCharacteristicValue();
            adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
            searchCharacteristicValue = dto.getSearchCharacteristicValue();
            characteristicValueFK3 = dto.getCharacteristicValueFK3();
            characteristicValueFk4 = dto.getCharacteristicValueFk4();

            touchVersion(dto.getVersion());

        }
        return oldDTO;

    }

    @Override
    public CharacteristicValue fetchCharacteristicValue() {

        // Looks up the characteristic value whose key is this row's characteristic type together
        // with its characteristicValue string.
        return new CharacteristicValue_Id(fetchIdCharacteristicType(), getCharacteristicValue()).getEntity();
    }

    @Override
    public CharacteristicValueInterface toCharacteristicInterface() {

        // Wraps this entity with the property set declared on MarketProcessEventCharacteristic.
        return new CharacteristicValueInstance(MarketProcessEventCharacteristic.properties, this);
    }

}
