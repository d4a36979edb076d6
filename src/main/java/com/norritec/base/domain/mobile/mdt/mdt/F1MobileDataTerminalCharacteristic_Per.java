/*
 * Concrete persistent entity for a terminal characteristic, holding its eight column values and a
 * composite id kept by the framework base. Each getter, and getDTO, first calls verifyFreshState.
 * getDTO copies the fields into a new DTO, and setAbstractDTOValues copies a DTO back into the
 * fields, returning the state from before the change. The key parts, the owning terminal's list
 * and the characteristic value entity are all resolved through
 * F1MobileDataTerminalCharacteristic_Id.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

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

public class F1MobileDataTerminalCharacteristic_Per extends F1MobileDataTerminalCharacteristic_Impl implements F1MobileDataTerminalCharacteristic,FrameworkBusinessEntity<F1MobileDataTerminalCharacteristic> {
    private String characteristicValueForeignKey1;
    private String characteristicValueFK2;
    private String characteristicValueFK5;
    private String characteristicValue;
    private String adhocCharacteristicValue;
    private String searchCharacteristicValue;
    private String characteristicValueFK3;
    private String characteristicValueFk4;
    

    public F1MobileDataTerminalCharacteristic_Per() {
        super();
        // Calls storePersistentFreshnessInfo from the constructor, before any getter can run its
        // verifyFreshState check.
        storePersistentFreshnessInfo(this);
    }
    
    @Override
    public F1MobileDataTerminalCharacteristic_Id getId() {
        // The id is held by the framework base as a private id. The cast assumes it was set
        // through setId or setAbstractDTOValues.
        return (F1MobileDataTerminalCharacteristic_Id) getPrivateId();
    }
    
    public void setId(F1MobileDataTerminalCharacteristic_Id newId) {
        setPrivateId(newId);
    }
    
    @Override
    public String getCharacteristicValueForeignKey1() {
        verifyFreshState();
        return characteristicValueForeignKey1;
    }
    
    /**
     * The plain setters store their argument directly. They do not check freshness, and they do
     * not pass through the DTO's modifyVarCharString.
     */
    public void setCharacteristicValueForeignKey1(String value) {
        this.characteristicValueForeignKey1 = value;
    }
    
    @Override
    public String getCharacteristicValueFK2() {
        verifyFreshState();
        return characteristicValueFK2;
    }
    
    public void setCharacteristicValueFK2(String value) {
        this.characteristicValueFK2 = value;
    }
    
    @Override
    public String getCharacteristicValueFK5() {
        verifyFreshState();
        return characteristicValueFK5;
    }
    
    public void setCharacteristicValueFK5(String value) {
        this.characteristicValueFK5 = value;
    }
    
    @Override
    public String getCharacteristicValue() {
        verifyFreshState();
        return characteristicValue;
    }
    
    public void setCharacteristicValue(String value) {
        this.characteristicValue = value;
    }
    
    @Override
    public String getAdhocCharacteristicValue() {
        verifyFreshState();
        return adhocCharacteristicValue;
    }
    
    public void setAdhocCharacteristicValue(String value) {
        this.adhocCharacteristicValue = value;
    }
    
    @Override
    public String getSearchCharacteristicValue() {
        verifyFreshState();
        return searchCharacteristicValue;
    }
    
    public void setSearchCharacteristicValue(String value) {
        this.searchCharacteristicValue = value;
    }
    
    @Override
    public String getCharacteristicValueFK3() {
        verifyFreshState();
        return characteristicValueFK3;
    }
    
    public void setCharacteristicValueFK3(String value) {
        this.characteristicValueFK3 = value;
    }
    
    @Override
    public String getCharacteristicValueFk4() {
        verifyFreshState();
        return characteristicValueFk4;
    }
    
    public void setCharacteristicValueFk4(String value) {
        this.characteristicValueFk4 = value;
    }
    
    @Override
    public void setDTO(DataTransferObject<F1MobileDataTerminalCharacteristic> dto) {
        // Only forwards the DTO to setDTOEtc.
        setDTOEtc(dto); 
    }

    @Override
    public F1MobileDataTerminalCharacteristic_DTO getDTO() {
        // Freshness is checked once here. After that the raw fields are read directly rather than
        // through the getters, which would each run the check again.
        verifyFreshState();
        F1MobileDataTerminalCharacteristic_DTO dto = new F1MobileDataTerminalCharacteristic_DTO();
        dto.setId(getId());
        dto.setCharacteristicValueForeignKey1(this.characteristicValueForeignKey1);
        dto.setCharacteristicValueFK2(this.characteristicValueFK2);
        dto.setCharacteristicValueFK5(this.characteristicValueFK5);
        dto.setCharacteristicValue(this.characteristicValue);
        dto.setAdhocCharacteristicValue(this.adhocCharacteristicValue);
        dto.setSearchCharacteristicValue(this.searchCharacteristicValue);
        dto.setCharacteristicValueFK3(this.characteristicValueFK3);
        dto.setCharacteristicValueFk4(this.characteristicValueFk4);
        // The DTO takes its version from the base class's getVersion, so a DTO sent back through
        // setAbstractDTOValues carries the version that was current when the DTO was read.
        dto.setVersion(getVersion());
        return dto;
    }
    
    @Override
    public String entityName() {
        return "f1MobileDataTerminalCharacteristic";
    }
    
    @Override
    public F1MobileDataTerminal fetchIdF1Mdt() {
        // Each of the three fetch methods reads from getId(). The terminal and type may trigger a
        // lazy load in the id, and all three throw NullPointerException if the id is null.
        return getId().getF1Mdt();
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
    * Finds the owning lists containing the current entity.
    *
    * @return The lists that contain this entity.
    */
    @Override
    public final List<SimpleEntityList<F1MobileDataTerminalCharacteristic>> getOwningLists() {
        List<SimpleEntityList<F1MobileDataTerminalCharacteristic>> owners = new ArrayList<SimpleEntityList<F1MobileDataTerminalCharacteristic>>();
        // The only possible owner is the terminal's characteristics list. If the terminal resolves
        // to null, the method returns an empty list.
        com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal myF1MobileDataTerminal = getId().getF1Mdt();
        if (myF1MobileDataTerminal != null) {
            owners.add(myF1MobileDataTerminal.getCharacteristics());
        }
        return owners;
    }
    

    @Override
    public DataTransferObject<F1MobileDataTerminalCharacteristic> setAbstractDTOValues(DataTransferObject<F1MobileDataTerminalCharacteristic> newDto) {
        F1MobileDataTerminalCharacteristic_DTO dto = (F1MobileDataTerminalCharacteristic_DTO) newDto;
        Id id = getPrivateId();
        // Example: a new entity has a null id, and one built from the NULL constant has isNull
        // true. In both cases beingAdded is true and the method returns null.
        boolean beingAdded = (id == null) || (id.isNull());
        verifyFreshState();
        F1MobileDataTerminalCharacteristic_DTO oldDTO = null;
        // Get the current values if it's not for add and change handling isn't disabled.
        FrameworkSession frameworkSession = (FrameworkSession) getSession(); 
        // The old state is captured only for an update while change handling is on. The snapshot
        // must be taken here, before privateSetAbstractDTOValuesMiddle and the field assignments
        // below, so that it still holds the previous values.
        if ((!beingAdded) && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        privateSetAbstractDTOValuesMiddle(beingAdded, F1MobileDataTerminalCharacteristic_Id.NULL, dto, persistenceStrategy);
        Id proposedId = dto.getId();
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null or NULL id from the DTO is stored as null, so on the next call beingAdded is
            // true again.
            id = proposedId == null || proposedId.isNull() ? null : proposedId;
            setPrivateId(id);
            // The DTO's values are assigned straight to the fields, bypassing this class's
            // setters.
            this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
            this.characteristicValueFK2 = dto.getCharacteristicValueFK2();
            this.characteristicValueFK5 = dto.getCharacteristicValueFK5();
            this.characteristicValue = dto.getCharacteristicValue();
            this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
            this.searchCharacteristicValue = dto.getSearchCharacteristicValue();
            this.characteristicValueFK3 = dto.getCharacteristicValueFK3();
            this.characteristicValueFk4 = dto.getCharacteristicValueFk4();
            // Sets the version from the DTO through touchVersion, the last step of the copy.
            touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

    @Override
    public CharacteristicValue fetchCharacteristicValue() {
        // Builds a CharacteristicValue id from this row's characteristic type and its stored
        // value, then loads that entity. The type lookup goes through the composite id.
        return new CharacteristicValue_Id(this.fetchIdCharacteristicType(), this.getCharacteristicValue()).getEntity();
    }

    @Override
    public CharacteristicValueInterface toCharacteristicInterface() {
        // Wraps this entity together with the interface's static properties constant in a
        // CharacteristicValueInstance.
        return new CharacteristicValueInstance(F1MobileDataTerminalCharacteristic.properties, this);
    }
    
}
