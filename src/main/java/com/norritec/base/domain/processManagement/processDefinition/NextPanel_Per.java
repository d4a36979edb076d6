package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent class for entity Next Panel
 */
public class NextPanel_Per extends NextPanel_Impl implements NextPanel, FrameworkBusinessEntity<NextPanel> {
   
  private CustomizationOwnerLookup customizationOwner;
  private Field_Id _id_buttonLabel;
  private Field buttonLabel;


  /**
   * Records the state that verifyFreshState in the getters is checked against.
   */
  public NextPanel_Per() {
    super();
    storePersistentFreshnessInfo(this);
  }
  
  public NextPanel_Id getId() {
    return (NextPanel_Id) getPrivateId();
  }
  
  public void setId(NextPanel_Id newId) {
    setPrivateId(newId);
  }
  
  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  /**
   * Unlike the getter, the setter does not check freshness.
   */
  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public Field getButtonLabel() {
    verifyFreshState();
    return buttonLabel;
  }

  /**
   * Keeps _id_buttonLabel in step with the Field, so getDTO can copy the id without reading the
   * Field.
   */
  public void setButtonLabel(Field theValue) {
    buttonLabel = theValue;
    if (theValue == null) {
      _id_buttonLabel = null;
    }
    else {
      _id_buttonLabel = theValue.getId();
    }
  }

  public void setDTO(DataTransferObject<NextPanel> dto) {
    setDTOEtc(dto);
  }
  
  /**
   * The DTO carries only the button label id, not the Field itself.
   */
  public NextPanel_DTO getDTO() {
    verifyFreshState();   
    NextPanel_DTO dto = new NextPanel_DTO();
    dto.setId(getId());
    dto.setCustomizationOwner(customizationOwner);
    dto.setVersion(getVersion());
    dto.setButtonLabelId(_id_buttonLabel);
    return dto;
  }
  
  /**
   * Gets the name of this entity.
   * 
   * @return the name of this entity
   */
  public String entityName() {
    return "nextPanel";
  }
  /**
   * Fetch value of role 'Process Panel' held in the id of this entity.
   *
   * @return entity resulting from  fetching the value of 'Process Panel'
   */
  public ProcessPanel fetchIdProcessPanel() {
    return getId().getProcessPanel();
  }

  /**
   * Fetch value of simple association property 'Next Panel' on this entity.
   *
   * @return value of the simple association property 'Next Panel', which this entity has.
   */
  public String fetchIdNextPanel() {
    return getId().getNextPanel();
  }
  
  
  
  /**
   * Gets the lists of the parent entities that hold this entity.
   * @return the owning lists
   */
  public final List<SimpleEntityList<NextPanel>> getOwningLists() {
    // The only owner is the parent panel's next-panel list. The result is empty when the parent
    // resolves to null.
    List<SimpleEntityList<NextPanel>> owners = new ArrayList<SimpleEntityList<NextPanel>>();
    ProcessPanel myProcessPanel = getId().getProcessPanel();
    if (myProcessPanel != null) {
      owners.add(myProcessPanel.getNextPanels());
    }
 
    return owners;
  }
  
  /**
   * Copies values from <code>newDto</code> to <code>this</code>.
   * 
   * @return the dto for the entity being modified before the modifications take place.
   */
  public DataTransferObject<NextPanel> setAbstractDTOValues(DataTransferObject<NextPanel> newDto) {
    NextPanel_DTO dto = ((NextPanel_DTO) newDto);

    Id id = getPrivateId();
    // A null or NULL id means the entity is being added, and then there is no previous state to
    // return.
    boolean beingAdded = (id == null || id.isNull());
    verifyFreshState();  
    NextPanel_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();

    // Snapshot taken before any value changes. It is null when adding or when change handling is
    // off.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    privateSetAbstractDTOValuesMiddle(beingAdded, NextPanel_Id.NULL, dto, persistenceStrategy);
    
    Id proposedId = dto.getId();

    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A NULL proposed id is stored as null, keeping the beingAdded test above consistent.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      
      customizationOwner = dto.getCustomizationOwner();
      _id_buttonLabel = dto.getButtonLabelId();
      // The key is checked before the Field is fetched.
      validateForeignKeyExists(_id_buttonLabel);
      try { 
        buttonLabel = dto.fetchButtonLabel();
      } catch (EntityIsArchivedError error) {
        buttonLabel = null;
      } 
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }

}
