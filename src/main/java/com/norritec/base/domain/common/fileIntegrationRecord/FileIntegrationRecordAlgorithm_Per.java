package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FileIntegrationRecordSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent form of an algorithm row. It keeps its id in the base class's private id slot and
 * stores the customization owner locally. getDTO snapshots the id, owner and version into a new
 * DTO, and setAbstractDTOValues copies a DTO back into the entity, returning the previous snapshot
 * for updates. The fetchId methods read the id's parts, and the parent record's algorithms list is
 * reported as the list that owns this row.
 */
public class FileIntegrationRecordAlgorithm_Per
    extends
    FileIntegrationRecordAlgorithm_Impl
    implements
    FileIntegrationRecordAlgorithm,
    FrameworkBusinessEntity<FileIntegrationRecordAlgorithm> {
  private CustomizationOwnerLookup customizationOwner;

  /**
   * Construct a new instance to be later persisted.
   */
  public FileIntegrationRecordAlgorithm_Per() {
    storePersistentFreshnessInfo(this);
  }

  /**
   * Returns the value of the 'Id'.
   */
  public FileIntegrationRecordAlgorithm_Id getId() {
    return (FileIntegrationRecordAlgorithm_Id) getPrivateId();
  }

  /**
   * Sets the value of the 'Id'.
   */
  public void setId(FileIntegrationRecordAlgorithm_Id anId) {
    setPrivateId(anId);
  }

  /**
   * Returns the 'Customization Owner'.
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    // Reads check freshness first. The setter below does not.
    verifyFreshState();
    return this.customizationOwner;
  }

  /**
   * Sets the 'Customization Owner'.
   */
  public void setCustomizationOwner(CustomizationOwnerLookup aCustomizationOwner) {
    this.customizationOwner = aCustomizationOwner;
  }

  public void setDTO(
    DataTransferObject<FileIntegrationRecordAlgorithm> dto) {
    setDTOEtc(dto);
  }

  /**
   * Builds a new DTO on every call, so later changes to the entity do not alter a DTO already
   * returned.
   */
  public FileIntegrationRecordAlgorithm_DTO getDTO() {
    verifyFreshState();
    FileIntegrationRecordAlgorithm_DTO dto = new FileIntegrationRecordAlgorithm_DTO();

    dto.setId((FileIntegrationRecordAlgorithm_Id) getId());
    dto.setCustomizationOwner(this.customizationOwner);
    dto.setVersion(getVersion());

    return dto;
  }

  public String entityName() {
    return "fileIntegrationRecordAlgorithm";
  }

  /**
   * Returns the value of the 'File Integration Record'.
   */
  public FileIntegrationRecord fetchIdFileIntegrationRecord() {
    return ((FileIntegrationRecordAlgorithm_Id) getId())
        .getFileIntegrationRecord();
  }

  /**
   * Returns the value of the 'Algorithm Code'.
   */
  public Algorithm fetchIdAlgorithm() {
    return ((FileIntegrationRecordAlgorithm_Id) getId())
        .getAlgorithm();
  }

  /**
   * Returns the value of the 'File Integration Record System Event'.
   */
  public FileIntegrationRecordSystemEventLookup fetchIdFileIntegrationRecordSystemEvent() {
    return ((FileIntegrationRecordAlgorithm_Id) getId())
        .getFileIntegrationRecordSystemEvent();
  }

  /**
   * Returns the value of the 'Sequence'.
   */
  public BigInteger fetchIdSequence() {
    return ((FileIntegrationRecordAlgorithm_Id) getId())
        .getSequence();
  }

  /**
   * The returned list contains all entity set valued properties. This is used
   * internally.
   */
  public final List<SimpleEntityList<FileIntegrationRecordAlgorithm>> getOwningLists() {
    // Holds the parent record's algorithms list. It stays empty when the id resolves no record.
    List<SimpleEntityList<FileIntegrationRecordAlgorithm>> owners = new ArrayList<>();
    FileIntegrationRecord myFileIntegrationRecord = getId()
        .getFileIntegrationRecord();
    if (myFileIntegrationRecord != null)
      owners.add(myFileIntegrationRecord.getAlgorithms());
    return owners;
  }

  public DataTransferObject<FileIntegrationRecordAlgorithm> setAbstractDTOValues(
    DataTransferObject<FileIntegrationRecordAlgorithm> newDto) {
    FileIntegrationRecordAlgorithm_DTO dto = (FileIntegrationRecordAlgorithm_DTO) newDto;
    Id id = getPrivateId();
    // A missing id or a null-valued id marks the entity as being added.
    boolean beingAdded = (id == null) || id.isNull();
    verifyFreshState();
    FileIntegrationRecordAlgorithm_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) this
        .getSession();

    // The old snapshot is taken only for updates while change handling is enabled. Otherwise null
    // is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    privateSetAbstractDTOValuesMiddle(beingAdded,
      FileIntegrationRecordAlgorithm_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();

    // Internal values are copied only when the persistence strategy asks for it. A proposed id
    // that is null or null-valued is stored as null.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      id = (proposedId != null) && !proposedId.isNull()
          ? proposedId : null;
      setPrivateId(id);

      this.customizationOwner = dto.getCustomizationOwner();

      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }
}
