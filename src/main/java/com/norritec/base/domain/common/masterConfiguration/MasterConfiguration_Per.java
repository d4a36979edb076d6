/*
 * Persistent implementation of the master configuration. It holds the configuration data itself,
 * while the id and version are kept by the base class. Reads call verifyFreshState first. getDTO
 * snapshots the id, data and version. setAbstractDTOValues applies a new DTO, and for an existing
 * entity it returns the previous snapshot for change handling.
 */
package com.norritec.base.domain.common.masterConfiguration;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * This class handles the persistent fields pertaining to an MasterConfiguration.
 */
public class MasterConfiguration_Per extends MasterConfiguration_Impl implements
    MasterConfiguration, FrameworkBusinessEntity<MasterConfiguration> {

  private String masterConfigData;

  /**
   * Runs at construction so that later verifyFreshState calls have the internal values they check
   * against.
   */
  public MasterConfiguration_Per() {
    // Set up to be able to check freshness in verifyFreshState method, setting up
    // internal values.
    storePersistentFreshnessInfo(this);
  }

  public MasterConfiguration_Id getId() {
    return (MasterConfiguration_Id) getPrivateId();
  }

  public void setId(MasterConfiguration_Id newId) {
    setPrivateId(newId);
  }

  public String getMasterConfigData() {
    // The getter checks freshness before reading, but the setter below writes directly without any
    // check.
    verifyFreshState();
    return masterConfigData;
  }

  public void setMasterConfigData(String aValue) {
    masterConfigData = aValue;
  }

  public void setDTO(DataTransferObject<MasterConfiguration> newDto) {
    setDTOEtc(newDto);
  }

  public MasterConfiguration_DTO getDTO() {
    verifyFreshState();
    MasterConfiguration_DTO dto = new MasterConfiguration_DTO();
    dto.setId(getId());
    dto.setMasterConfigData(masterConfigData);
    dto.setVersion(getVersion());

    return dto;
  }

  public String entityName() {
    return "masterConfiguration";
  }

  /**
   * Final implementation that will do actual deletes.
   */
  public void delete() {
    executeDelete();
  }

  /**
   * Internal method that actually does all of the work of changing the DTO.
   */
  @Override
  public DataTransferObject<MasterConfiguration> setAbstractDTOValues(
      DataTransferObject<MasterConfiguration> abstractDTO) {
    MasterConfiguration_DTO newDto = (MasterConfiguration_DTO) abstractDTO;
    Id privateId = getPrivateId();
    // An entity with no id, or with a null-valued id, counts as new, and for it oldDTO stays null.
    boolean beingAdded = (privateId == null || privateId.isNull());
    verifyFreshState();
    MasterConfiguration_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old snapshot must be taken before any field is overwritten below. It is skipped when
    // change handling is disabled, and then null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // The shared base logic runs before the fields here are assigned, and receives the NULL
    // sentinel as this entity's empty id.
    privateSetAbstractDTOValuesMiddle(beingAdded, MasterConfiguration_Id.NULL, newDto,
        persistenceStrategy);

    Id proposedId = newDto.getId();
    // Fields are copied only when the persistence strategy asks for it; otherwise the method just
    // returns the old snapshot.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

      // A missing or null-valued proposed id clears the stored id rather than keeping the
      // sentinel.
      if (proposedId == null || proposedId.isNull()) {
        privateId = null;
      }
      else {
        privateId = proposedId;
      }

      setPrivateId(privateId);
      masterConfigData = newDto.getMasterConfigData();
      touchVersion(newDto.getVersion());
    }
    return oldDTO;
  }

}
