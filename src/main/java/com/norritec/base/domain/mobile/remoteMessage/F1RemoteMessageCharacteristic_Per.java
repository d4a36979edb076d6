package com.norritec.base.domain.mobile.remoteMessage;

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

/**
 * An F1-RemoteMessage-Characteristic is the main entity which represents the relationship between an F1-RemoteMessage
 * record and a characteristic type and value.
 */
public class F1RemoteMessageCharacteristic_Per extends F1RemoteMessageCharacteristic_Impl
		implements F1RemoteMessageCharacteristic, FrameworkBusinessEntity<F1RemoteMessageCharacteristic> {
	
	private String 	characteristicValueForeignKey1;

	private String 	characteristicValueFK2;

	private String 	characteristicValueFK5;

	private String 	characteristicValue;

	private String 	adhocCharacteristicValue;

	private String 	searchCharacteristicValue;

	private String 	characteristicValueFK3;

	private String 	characteristicValueFk4;

	/**
	 * Records the baseline for freshness checks at construction, so that each getter's
	 * verifyFreshState has something to compare against.
	 */
	public F1RemoteMessageCharacteristic_Per(){
		super();
		storePersistentFreshnessInfo(this);
	}
	
	/**
	 * Use the inherited getPrivateId() and cast it to an appropriate subtype.
	 */
	public F1RemoteMessageCharacteristic_Id getId() {
		return (F1RemoteMessageCharacteristic_Id) getPrivateId();
	}

	/**
	 * This is used by the persistence schemes to set the id when reading an entity from the database. Scripts and other
	 * code should NEVER CALL THIS METHOD!
	 */
	public void setId(F1RemoteMessageCharacteristic_Id newId) {
		setPrivateId(newId);
	}

	public String getCharacteristicValueForeignKey1() {
		// Every getter checks freshness before returning its field, so reads are checked against
		// the database image. The setters below skip this check.
		verifyFreshState();

		return characteristicValueForeignKey1;
	}

	/**
	 * Don't call this method directly, Set through DTO
	 */
	public void setCharacteristicValueForeignKey1(String value) {
		// Writes the field directly, with no freshness check, change handling or version bump.
		// Only setDTO goes through those steps.
		this.characteristicValueForeignKey1 = value;
	}	

	public String getCharacteristicValueFK2() {
		verifyFreshState();

		return characteristicValueFK2;
	}

	/**
	 * Don't call this method directly, Set through DTO
	 */
	public void setCharacteristicValueFK2(String value) {
		this.characteristicValueFK2 = value;
	}	

	public String getCharacteristicValueFK5() {
		verifyFreshState();

		return characteristicValueFK5;
	}

	/**
	 * Don't call this method directly, Set through DTO
	 */
	public void setCharacteristicValueFK5(String value) {
		this.characteristicValueFK5 = value;
	}	

	public String getCharacteristicValue() {
		verifyFreshState();

		return characteristicValue;
	}

	/**
	 * Don't call this method directly, Set through DTO
	 */
	public void setCharacteristicValue(String value) {
		this.characteristicValue = value;
	}	

	public String getAdhocCharacteristicValue() {
		verifyFreshState();

		return adhocCharacteristicValue;
	}

	/**
	 * Don't call this method directly, Set through DTO
	 */
	public void setAdhocCharacteristicValue(String value) {
		this.adhocCharacteristicValue = value;
	}	

	public String getSearchCharacteristicValue() {
		verifyFreshState();

		return searchCharacteristicValue;
	}

	/**
	 * Don't call this method directly, Set through DTO
	 */
	public void setSearchCharacteristicValue(String value) {
		this.searchCharacteristicValue = value;
	}	

	public String getCharacteristicValueFK3() {
		verifyFreshState();

		return characteristicValueFK3;
	}

	/**
	 * Don't call this method directly, Set through DTO
	 */
	public void setCharacteristicValueFK3(String value) {
		this.characteristicValueFK3 = value;
	}	

	public String getCharacteristicValueFk4() {
		verifyFreshState();

		return characteristicValueFk4;
	}

	/**
	 * Don't call this method directly, Set through DTO
	 */
	public void setCharacteristicValueFk4(String value) {
		this.characteristicValueFk4 = value;
	}
	
	/**
	 * Sets the entity's state from the given DTO, e.g.
	 * <code>myBo.setDTO(myBo.getDTO().setXXX(newValue));</code>
	 */
	public void setDTO(DataTransferObject<F1RemoteMessageCharacteristic> dto) {
		setDTOEtc(dto);
	}
	
	/**
	 * Copies the id, all eight characteristic fields and the version. A field added to the entity
	 * must be added here and in setAbstractDTOValues, or it will not round-trip.
	 */
	public F1RemoteMessageCharacteristic_DTO getDTO(){
		// Have to check against db before reading any persistent state
		verifyFreshState();
		F1RemoteMessageCharacteristic_DTO dto = new F1RemoteMessageCharacteristic_DTO();
		
		dto.setId(getId());
		dto.setCharacteristicValueForeignKey1(characteristicValueForeignKey1);
		dto.setCharacteristicValueFK2(characteristicValueFK2);
		dto.setCharacteristicValueFK5(characteristicValueFK5);
		dto.setCharacteristicValue(characteristicValue);
		dto.setAdhocCharacteristicValue(adhocCharacteristicValue);
		dto.setSearchCharacteristicValue(searchCharacteristicValue);
		dto.setCharacteristicValueFK3(characteristicValueFK3);
		dto.setCharacteristicValueFk4(characteristicValueFk4);
		dto.setVersion(getVersion()); // part of concurrency control
		return dto;
	}
	
	public String entityName() {
		return "f1RemoteMessageCharacteristic";
	}

	/**
	 * These three read parts of the composite key. They throw NullPointerException while the id is
	 * unset, for example after setDTO with a null key.
	 */
	public F1RemoteMessage fetchIdF1RemoteMessage() {
		return this.getId().getF1RemoteMessage();
	}
	public CharacteristicType fetchIdCharacteristicType() {
		return this.getId().getCharacteristicType();
	}
	public BigInteger fetchIdSequence() {
		return this.getId().getSequence();
	}
	
	/**
	 * Returns the entity lists that own this entity.
	 */
    public final java.util.List<SimpleEntityList<F1RemoteMessageCharacteristic>> getOwningLists() {
        java.util.List<SimpleEntityList<F1RemoteMessageCharacteristic>> owners = new java.util.ArrayList<SimpleEntityList<F1RemoteMessageCharacteristic>>();
                
                // There is at most one owner, the parent's characteristics list. If the key has no
                // parent, the result is an empty list.
                F1RemoteMessage myF1RemoteMessage= this.getId().getF1RemoteMessage();
                if (myF1RemoteMessage != null) { // Just in case
                owners.add(myF1RemoteMessage.getCharacteristics());}
                
        return owners;
    }

	public DataTransferObject<F1RemoteMessageCharacteristic> setAbstractDTOValues(
	    DataTransferObject<F1RemoteMessageCharacteristic> newDto ) {
		
		F1RemoteMessageCharacteristic_DTO dto = (F1RemoteMessageCharacteristic_DTO) newDto;
		
		final boolean beingAdded;
		Id id = getPrivateId();
		// An entity counts as new when it has no id object or its id holds a null value.
		if (id == null || id.isNull()) {
		    beingAdded = true;
		}
		else {
		    beingAdded = false;
		}

		// Verify here so the latest image of the entity's state is used
		verifyFreshState();

		F1RemoteMessageCharacteristic_DTO oldDTO = null;

	    FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // Takes a snapshot of the old state only for existing entities with change handling on.
        // Otherwise null is returned, and callers must treat null as "nothing to compare".
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

		// Runs before any field is overwritten, so it still sees the current state. NULL is passed
		// as the empty key for this entity type.
		privateSetAbstractDTOValuesMiddle(beingAdded, F1RemoteMessageCharacteristic_Id.NULL, dto,
				persistenceStrategy);

		// this handles the DTO key being set to null from outside the
		// entity.
		Id proposedId = dto.getId();
        // If the strategy says no, the entity's fields, id and version are left as they are, and
        // only the old snapshot is returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null-valued key from the DTO is stored as a plain null, which later makes
            // beingAdded true.
            id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
            setPrivateId(id);
            this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1( );
                this.characteristicValueFK2 = dto.getCharacteristicValueFK2( );
                this.characteristicValueFK5 = dto.getCharacteristicValueFK5( );
                this.characteristicValue = dto.getCharacteristicValue( );
                this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue( );
                this.searchCharacteristicValue = dto.getSearchCharacteristicValue( );
                this.characteristicValueFK3 = dto.getCharacteristicValueFK3( );
                this.characteristicValueFk4 = dto.getCharacteristicValueFk4( );
        
            // Takes the version carried in the DTO for concurrency control. A stale DTO therefore
            // brings its stale version with it.
            touchVersion(dto.getVersion()); 

        }

		return oldDTO;
	}
	
    public CharacteristicValue fetchCharacteristicValue() {
        
        // Looks up the predefined value by characteristic type plus the stored characteristic
        // value. The adhoc and foreign-key fields are not used here.
        return new CharacteristicValue_Id( this.fetchIdCharacteristicType( ), getCharacteristicValue( ) ).getEntity();   
   }
    
  @Override
  public CharacteristicValueInterface toCharacteristicInterface() {
    // Wraps this entity with the shared static property metadata.
    return new CharacteristicValueInstance(F1RemoteMessageCharacteristic.properties, this);
  }

    
}
