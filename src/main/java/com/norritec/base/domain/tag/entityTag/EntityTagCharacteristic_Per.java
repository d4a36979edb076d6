package com.norritec.base.domain.tag.entityTag;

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

/**
 * @generated
 */
public class EntityTagCharacteristic_Per extends EntityTagCharacteristic_Impl
 implements 
EntityTagCharacteristic, 
FrameworkBusinessEntity<EntityTagCharacteristic> {

    /**
     * @generated
     */
    private String characteristicValue;

    /**
     * @generated
     */
    private String adhocCharacteristicValue;

    /**
     * @generated
     */
    private String characteristicValueForeignKey1;

    /**
     * @generated
     */
    private String characteristicValueFK2;

    /**
     * @generated
     */
    private String characteristicValueFK3;

    /**
     * @generated
     */
    private String characteristicValueFk4;

    /**
     * @generated
     */
    private String characteristicValueFK5;

    /**
     * @generated
     */
    private String searchCharacteristicValue;

    /**
     * @generated
     */
    private CustomizationOwnerLookup customizationOwner;

    /**
     * @generated
     */
    public EntityTagCharacteristic_Per() {
        super();
        storePersistentFreshnessInfo(this);
    }

    /**
     * @generated
     */
    @Override
    public EntityTagCharacteristic_Id getId() {
        return (EntityTagCharacteristic_Id) getPrivateId();
    }

    /**
     * @generated
     */
    public void setId(EntityTagCharacteristic_Id newId) {
        setPrivateId(newId);
    }

    /**
     * @generated
     */
    @Override
    public String getCharacteristicValue() {
        verifyFreshState();
        return characteristicValue;
    }

    /**
     * @generated
     */
    public void setCharacteristicValue(String value) {
        this.characteristicValue = value;
    }

    /**
     * @generated
     */
    @Override
    public String getAdhocCharacteristicValue() {
        verifyFreshState();
        return adhocCharacteristicValue;
    }

    /**
     * @generated
     */
    public void setAdhocCharacteristicValue(String value) {
        this.adhocCharacteristicValue = value;
    }

    /**
     * @generated
     */
    @Override
    public String getCharacteristicValueForeignKey1() {
        verifyFreshState();
        return characteristicValueForeignKey1;
    }

    /**
     * @generated
     */
    public void setCharacteristicValueForeignKey1(String value) {
        this.characteristicValueForeignKey1 = value;
    }

    /**
     * @generated
     */
    @Override
    public String getCharacteristicValueFK2() {
        verifyFreshState();
        return characteristicValueFK2;
    }

    /**
     * @generated
     */
    public void setCharacteristicValueFK2(String value) {
        this.characteristicValueFK2 = value;
    }

    /**
     * @generated
     */
    @Override
    public String getCharacteristicValueFK3() {
        verifyFreshState();
        return characteristicValueFK3;
    }

    /**
     * @generated
     */
    public void setCharacteristicValueFK3(String value) {
        this.characteristicValueFK3 = value;
    }

    /**
     * @generated
     */
    @Override
    public String getCharacteristicValueFk4() {
        verifyFreshState();
        return characteristicValueFk4;
    }

    /**
     * @generated
     */
    public void setCharacteristicValueFk4(String value) {
        this.characteristicValueFk4 = value;
    }

    /**
     * @generated
     */
    @Override
    public String getCharacteristicValueFK5() {
        verifyFreshState();
        return characteristicValueFK5;
    }

    /**
     * @generated
     */
    public void setCharacteristicValueFK5(String value) {
        this.characteristicValueFK5 = value;
    }

    /**
     * @generated
     */
    @Override
    public String getSearchCharacteristicValue() {
        verifyFreshState();
        return searchCharacteristicValue;
    }

    /**
     * @generated
     */
    public void setSearchCharacteristicValue(String value) {
        this.searchCharacteristicValue = value;
    }

    /**
     * @generated
     */
    @Override
    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    /**
     * @generated
     */
    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    /**
     * @generated
     */
    @Override
    public void setDTO(DataTransferObject<EntityTagCharacteristic> dto) {
        setDTOEtc(dto);
    }

    /**
     * @generated
     */
    @Override
    public EntityTagCharacteristic_DTO getDTO() {
        verifyFreshState();
        EntityTagCharacteristic_DTO dto = new EntityTagCharacteristic_DTO();

        dto.setId(getId());
        dto.setCharacteristicValue(this.characteristicValue);
        dto.setAdhocCharacteristicValue(this.adhocCharacteristicValue);
        dto.setCharacteristicValueForeignKey1(this.characteristicValueForeignKey1);
        dto.setCharacteristicValueFK2(this.characteristicValueFK2);
        dto.setCharacteristicValueFK3(this.characteristicValueFK3);
        dto.setCharacteristicValueFk4(this.characteristicValueFk4);
        dto.setCharacteristicValueFK5(this.characteristicValueFK5);
        dto.setSearchCharacteristicValue(this.searchCharacteristicValue);
        dto.setCustomizationOwner(this.customizationOwner);
        dto.setVersion(getVersion());

        return dto;
    }

    /**
     * @generated
     */
    @Override
    public String entityName() {
        return "entityTagCharacteristic"; 
    }

    /**
     * @generated
     */
    @Override
    public EntityTag fetchIdTag() {
        return getId().getTag();
    }

    /**
     * @generated
     */
    @Override
    public CharacteristicType fetchIdCharacteristicType() {
        return getId().getCharacteristicType();
    }

    /**
     * @generated
     */
    @Override
    public BigInteger fetchIdSequence() {
        return getId().getSequence();
    }

    /**
     * @generated
     */
    @Override
    public final List<SimpleEntityList<EntityTagCharacteristic>> getOwningLists() {
		List<SimpleEntityList<EntityTagCharacteristic>> owners = new ArrayList<>();
		EntityTag myEntityTag = getId().getTag();
		if (myEntityTag != null) {
		  owners.add(myEntityTag.getCharacteristics());
		}
		return owners;
    }

    /**
     * @generated
     */
    @Override
    public DataTransferObject<EntityTagCharacteristic> setAbstractDTOValues(DataTransferObject<EntityTagCharacteristic> newDto) {
        EntityTagCharacteristic_DTO dto = (EntityTagCharacteristic_DTO) newDto;
        Id id = getPrivateId();
        boolean beingAdded = ((id == null) || (id.isNull()));
        verifyFreshState();
        EntityTagCharacteristic_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        if ( beingAdded || frameworkSession.isChangeHandlingDisabled() ) {
			// don't need oldDTO
		}
		else {
			oldDTO = this.getDTO();
		}
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
	    privateSetAbstractDTOValuesMiddle(beingAdded, EntityTagCharacteristic_Id.NULL, dto, persistenceStrategy);

        Id proposedId = dto.getId();
        if  (persistenceStrategy.shouldSetInternalValuesFromSetDto() ) {
            id = null;
            if (proposedId != null && !(proposedId.isNull())) {
                id = proposedId;
            }
            
            setPrivateId(id);
            this.characteristicValue = dto.getCharacteristicValue();
            this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
            this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
            this.characteristicValueFK2 = dto.getCharacteristicValueFK2();
            this.characteristicValueFK3 = dto.getCharacteristicValueFK3();
            this.characteristicValueFk4 = dto.getCharacteristicValueFk4();
            this.characteristicValueFK5 = dto.getCharacteristicValueFK5();
            this.searchCharacteristicValue = dto.getSearchCharacteristicValue();
            this.customizationOwner = dto.getCustomizationOwner();
        	touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

	/**
	 * @generated
	 */
	@Override
	public CharacteristicValue fetchCharacteristicValue() {
	
		return new CharacteristicValue_Id(fetchIdCharacteristicType(), getCharacteristicValue()).getEntity();
	}

	/**
	 * @generated
	 */
	@Override
	public CharacteristicValueInterface toCharacteristicInterface() {
		return new CharacteristicValueInstance(EntityTagCharacteristic.properties, this);
	}

}
