/*
 * Persistent form of one mobile component characteristic row, keyed by a composite id of
 * component, characteristic type and sequence, holding nine value fields. It copies those fields
 * to and from a DTO and reports which parent list owns it. Every getter and getDTO call
 * verifyFreshState first, while the setters write their field directly. setAbstractDTOValues first
 * snapshots the current state as a DTO, then runs the inherited middle step, then copies the new
 * DTO in only when the persistence strategy asks for it, and returns the snapshot.
 * fetchCharacteristicValue and toCharacteristicInterface expose the stored value through the
 * shared characteristic-value types.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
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

@SuppressWarnings("serial")
public class F1MobileComponentCharacteristic_Per extends F1MobileComponentCharacteristic_Impl implements
F1MobileComponentCharacteristic, FrameworkBusinessEntity<F1MobileComponentCharacteristic> { 

    private String characteristicValueForeignKey1;

    private String characteristicValueFK2;

    private String characteristicValueFK5;

    private String characteristicValue;

    private String adhocCharacteristicValue;

    private String searchCharacteristicValue;

    private String characteristicValueFK3;

    private String characteristicValueFk4;

    private CustomizationOwnerLookup customizationOwner;


    
    public F1MobileComponentCharacteristic_Per() {
        super();
        // Records freshness information for this new instance, which the verifyFreshState calls in
        // the getters and getDTO check against later.
        storePersistentFreshnessInfo(this);
    }
    @Override
    public F1MobileComponentCharacteristic_Id getId() {
        // The cast expects the private id to be a F1MobileComponentCharacteristic_Id, as setId and
        // setAbstractDTOValues store; a null private id simply returns null.
        return (F1MobileComponentCharacteristic_Id) getPrivateId();
    }




    public void setId(F1MobileComponentCharacteristic_Id newId) {
        setPrivateId(newId);
    }



    @Override
    public String getCharacteristicValueForeignKey1() {
        verifyFreshState();
        return this.characteristicValueForeignKey1;
    }




    /**
     * Like every setter here, this skips verifyFreshState and writes the field as given, null
     * included.
     */
    public void setCharacteristicValueForeignKey1 (String  newValue) {
        this.characteristicValueForeignKey1 = newValue;
    }


    @Override
    public String getCharacteristicValueFK2() {
        verifyFreshState();
        return this.characteristicValueFK2;
    }




    public void setCharacteristicValueFK2 (String  newValue) {
        this.characteristicValueFK2 = newValue;
    }


    @Override
    public String getCharacteristicValueFK5() {
        verifyFreshState();
        return this.characteristicValueFK5;
    }




    public void setCharacteristicValueFK5 (String  newValue) {
        this.characteristicValueFK5 = newValue;
    }


    @Override
    public String getCharacteristicValue() {
        verifyFreshState();
        return this.characteristicValue;
    }




    public void setCharacteristicValue (String  newValue) {
        this.characteristicValue = newValue;
    }


    @Override
    public String getAdhocCharacteristicValue() {
        verifyFreshState();
        return this.adhocCharacteristicValue;
    }




    public void setAdhocCharacteristicValue (String  newValue) {
        this.adhocCharacteristicValue = newValue;
    }


    @Override
    public String getSearchCharacteristicValue() {
        verifyFreshState();
        return this.searchCharacteristicValue;
    }




    public void setSearchCharacteristicValue (String  newValue) {
        this.searchCharacteristicValue = newValue;
    }


    @Override
    public String getCharacteristicValueFK3() {
        verifyFreshState();
        return this.characteristicValueFK3;
    }




    public void setCharacteristicValueFK3 (String  newValue) {
        this.characteristicValueFK3 = newValue;
    }


    @Override
    public String getCharacteristicValueFk4() {
        verifyFreshState();
        return this.characteristicValueFk4;
    }




    public void setCharacteristicValueFk4 (String  newValue) {
        this.characteristicValueFk4 = newValue;
    }


    @Override
    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return this.customizationOwner;
    }




    public void setCustomizationOwner (CustomizationOwnerLookup  newValue) {
        this.customizationOwner = newValue;
    }



    @Override
    public void setDTO(DataTransferObject<F1MobileComponentCharacteristic> dto) {
        setDTOEtc(dto);
    }

    @Override
    public F1MobileComponentCharacteristic_DTO getDTO() {
        verifyFreshState();
        // Each call builds a new DTO from the current fields, and the version is copied so that
        // passing this DTO back through setAbstractDTOValues hands the same version to
        // touchVersion.
        F1MobileComponentCharacteristic_DTO dto = new F1MobileComponentCharacteristic_DTO() ;
        dto.setId(getId());
        dto.setCharacteristicValueForeignKey1(this.characteristicValueForeignKey1);
        dto.setCharacteristicValueFK2(this.characteristicValueFK2);
        dto.setCharacteristicValueFK5(this.characteristicValueFK5);
        dto.setCharacteristicValue(this.characteristicValue);
        dto.setAdhocCharacteristicValue(this.adhocCharacteristicValue);
        dto.setSearchCharacteristicValue(this.searchCharacteristicValue);
        dto.setCharacteristicValueFK3(this.characteristicValueFK3);
        dto.setCharacteristicValueFk4(this.characteristicValueFk4);
        dto.setCustomizationOwner(this.customizationOwner);
        dto.setVersion(this.getVersion());
        return dto;
    }
    @Override
    public String entityName() { //NOPMD
        return "f1MobileComponentCharacteristic";
    }
    @Override
    public F1MobileComponent fetchIdF1ComponentName() {
        // The fetchId methods read parts of the composite id, so they throw NullPointerException
        // while the entity has no id.
        return this.getId().getF1ComponentName();
    }

    @Override
    public CharacteristicType fetchIdCharacteristicType() {
        return this.getId().getCharacteristicType();
    }

    @Override
    public BigInteger fetchIdSequence() {
        return this.getId().getSequence();
    }

    @Override
    public final List<SimpleEntityList<F1MobileComponentCharacteristic>> getOwningLists() {
        // The list holds at most one owner, the parent component's characteristics list, and it is
        // empty when the id has no component.
        List<SimpleEntityList<F1MobileComponentCharacteristic>> owners = new ArrayList<SimpleEntityList<F1MobileComponentCharacteristic>>();
        F1MobileComponent myF1MobileComponent = getId().getF1ComponentName();
        if (myF1MobileComponent != null) {
            owners.add(myF1MobileComponent.getCharacteristics());
        }
        return owners;
    }

    @Override
    public DataTransferObject<F1MobileComponentCharacteristic> setAbstractDTOValues(DataTransferObject<F1MobileComponentCharacteristic> newDto) {
        // The cast requires a F1MobileComponentCharacteristic_DTO; any other DTO type throws
        // ClassCastException.
        F1MobileComponentCharacteristic_DTO dto = (F1MobileComponentCharacteristic_DTO) newDto;
        Id id = this.getPrivateId();
        // An entity counts as new when it has no private id at all or only a null-valued one.
        boolean beingAdded = id == null || id.isNull();
        verifyFreshState();
        F1MobileComponentCharacteristic_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        boolean changeHandlingSuspended = frameworkSession.isChangeHandlingDisabled();
        // The old state is snapshotted before any field is overwritten, and only for an existing
        // entity while change handling is enabled; otherwise the method returns null.
        if (!beingAdded && !changeHandlingSuspended) {
            oldDTO = this.getDTO();
        }

       PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
       // The inherited step runs after the snapshot and before the field copy, using the type's
       // NULL id and the same persistence strategy that is tested next.
       privateSetAbstractDTOValuesMiddle(beingAdded,F1MobileComponentCharacteristic_Id.NULL, dto, persistenceStrategy);
        Id proposedId = dto.getId();

        // When the strategy declines, none of the fields, the id or the version change here, and
        // only the snapshot is returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued proposed id is stored as plain null, so the next call's beingAdded
            // test treats both cases alike.
            if (proposedId == null || proposedId.isNull()) {
                id = null;
            }
            else {
                id = proposedId;
            }
            this.setPrivateId(id);
            this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
            this.characteristicValueFK2 = dto.getCharacteristicValueFK2();
            this.characteristicValueFK5 = dto.getCharacteristicValueFK5();
            this.characteristicValue = dto.getCharacteristicValue();
            this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
            this.searchCharacteristicValue = dto.getSearchCharacteristicValue();
            this.characteristicValueFK3 = dto.getCharacteristicValueFK3();
            this.characteristicValueFk4 = dto.getCharacteristicValueFk4();
            this.customizationOwner = dto.getCustomizationOwner();

            // The version is applied last, after the id and all nine fields are taken from the
            // DTO.
            this.touchVersion(dto.getVersion());
        }

        return oldDTO;
    }







    @Override
    public CharacteristicValue fetchCharacteristicValue() {
        // Builds a characteristic value key from this row's characteristic type and its stored
        // value string, then resolves it to the entity, so a missing id throws
        // NullPointerException.
        return new CharacteristicValue_Id(this.fetchIdCharacteristicType(), this.getCharacteristicValue()).getEntity();
    }
    
     @Override
     @SuppressWarnings("unchecked")
     public CharacteristicValueInterface toCharacteristicInterface() {
         // Wraps this entity together with the interface's static property metadata in a
         // characteristic-value view.
         return new CharacteristicValueInstance(F1MobileComponentCharacteristic.properties, this);
     }
}
