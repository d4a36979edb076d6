/*
 * Holds the stored state of a bundle: plain attributes, a user and a business object kept both as
 * loaded objects and as ids, and three child sets for characteristics, entities and logs. Getters
 * check freshness before reading, while setters write the fields directly. getDTO copies the state
 * out to a Bundle_DTO, and setAbstractDTOValues copies a DTO back in, returning the earlier state
 * as a DTO when the entity already exists and change handling is on. Each child set is exposed
 * through a list wrapper built on first use, and the setRaw methods keep that wrapper pointed at
 * the current set.
 */
package com.norritec.base.domain.bundle.bundle;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.BundleTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.HashSet;
import java.util.Set;

public class Bundle_Per extends Bundle_Impl implements Bundle, FrameworkBusinessEntity<Bundle> {
  private BundleTypeLookup bundleType;

  private String status;

  private com.norritec.base.api.datatypes.DateTime statusDateTime;

  private com.norritec.base.api.datatypes.DateTime creationDateTime;

  private String externalReferenceId;

  private String longDescription;

  private String bundleDetail;

  /**
   * Id of the linked user, kept next to user; setAbstractDTOValues can leave user null for an
   * archived user while this id stays set, and getDTO reports the id rather than the object.
   */
  private User_Id _id_user;

  private User user;

  private BusinessObject_Id _id_businessObject;

  private BusinessObject businessObject;

  /**
   * Raw child set; once characteristicsList wraps it, replacing the set must go through
   * setRawCharacteristics so the wrapper follows.
   */
  private Set<BundleCharacteristic> characteristics = new HashSet<BundleCharacteristic>();

  private BundleCharacteristics characteristicsList;

  /**
   * Same pairing as characteristics: entitiesList wraps this set once built.
   */
  private Set<BundleEntity> entities = new HashSet<BundleEntity>();

  private BundleEntities entitiesList;

  /**
   * Same pairing again: logsList wraps this set once built.
   */
  private Set<BundleLog> logs = new HashSet<BundleLog>();

  private BundleLogs logsList;

  public Bundle_Per() {
    // Called in the constructor, so it runs before any getter's verifyFreshState on this instance.
    storePersistentFreshnessInfo(this);
  }

  public Bundle_Id getId() {
    // The private id is cast, so it must be a Bundle_Id or null.
    return (Bundle_Id) getPrivateId();
  }

  public void setId(Bundle_Id newId) {
    setPrivateId(newId);
  }

  public BundleTypeLookup getBundleType() {
    // Each getter checks freshness before reading; the matching setters skip this check.
    verifyFreshState();
    return bundleType;
  }

  public void setBundleType(BundleTypeLookup value) {
    bundleType = value;
  }

  public java.lang.String getStatus() {
    verifyFreshState();
    return status;
  }

  public void setStatus(java.lang.String value) {
    status = value;
  }

  public com.norritec.base.api.datatypes.DateTime getStatusDateTime() {
    verifyFreshState();
    return statusDateTime;
  }

  public void setStatusDateTime(com.norritec.base.api.datatypes.DateTime value) {
    statusDateTime = value;
  }

  public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
    verifyFreshState();
    return creationDateTime;
  }

  public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
    creationDateTime = value;
  }

  public java.lang.String getExternalReferenceId() {
    verifyFreshState();
    return externalReferenceId;
  }

  public void setExternalReferenceId(java.lang.String value) {
    externalReferenceId = value;
  }

  public java.lang.String getLongDescription() {
    verifyFreshState();
    return longDescription;
  }

  public void setLongDescription(java.lang.String value) {
    longDescription = value;
  }

  public java.lang.String getBundleDetail() {
    verifyFreshState();
    return bundleDetail;
  }

  public void setBundleDetail(java.lang.String value) {
    bundleDetail = value;
  }

  public User getUser() {
    verifyFreshState();
    return user;
  }

  public void setUser(User theValue) {
    user = theValue;

    // Null clears the id as well, so through this setter the object and its id always describe the
    // same user.
    if (theValue == null) {
      _id_user = null;
    } else {
      _id_user = theValue.getId();
    }
  }

  public BusinessObject getBusinessObject() {
    verifyFreshState();
    return businessObject;
  }

  /**
   * Same rule as setUser: the business object and its id are set together, and null clears both.
   */
  public void setBusinessObject(BusinessObject theValue) {
    businessObject = theValue;

    if (theValue == null) {
      _id_businessObject = null;
    } else {
      _id_businessObject = theValue.getId();
    }
  }

  public void setDTO(DataTransferObject<Bundle> dto) {
    setDTOEtc(dto);
  }

  public Bundle_DTO getDTO() {
    // Copies the fields and version but only the ids of the user and business object, not the
    // objects; the child sets are not included.
    verifyFreshState();
    Bundle_DTO dto = new Bundle_DTO();
    dto.setId(getId());
    dto.setBundleType(bundleType);
    dto.setStatus(status);
    dto.setStatusDateTime(statusDateTime);
    dto.setCreationDateTime(creationDateTime);
    dto.setExternalReferenceId(externalReferenceId);
    dto.setLongDescription(longDescription);
    dto.setBundleDetail(bundleDetail);
    dto.setVersion(getVersion());
    dto.setUserId(_id_user);
    dto.setBusinessObjectId(_id_businessObject);
    return dto;
  }

  public String entityName() {
    return "bundle";
  }

  public BundleCharacteristics getCharacteristics() {
    verifyFreshState();

    // Built on first use over the current set; later calls return the same wrapper.
    if (characteristicsList == null) {
      characteristicsList = new BundleCharacteristics_Gen(this, characteristics);
    }
    return characteristicsList;
  }

  public Set<BundleCharacteristic> getRawCharacteristics() {
    return characteristics;
  }

  public void setRawCharacteristics(Set<BundleCharacteristic> newSet) {
    characteristics = newSet;

    // Only an existing wrapper needs the new set, or it would keep serving the old one; if none
    // exists, the next getCharacteristics builds one over the new set.
    if (characteristicsList != null) {
      ((EntityList) characteristicsList).updateRawList(characteristics);
    }
  }

  public BundleEntities getEntities() {
    verifyFreshState();

    if (entitiesList == null) {
      entitiesList = new BundleEntities_Gen(this, entities);
    }
    return entitiesList;
  }

  public Set<BundleEntity> getRawEntities() {
    return entities;
  }

  public void setRawEntities(Set<BundleEntity> newSet) {
    entities = newSet;

    if (entitiesList != null) {
      ((EntityList) entitiesList).updateRawList(entities);
    }
  }

  public BundleLogs getLogs() {
    verifyFreshState();

    if (logsList == null) {
      logsList = new BundleLogs_Gen(this, logs);
    }
    return logsList;
  }

  public Set<BundleLog> getRawLogs() {
    return logs;
  }

  public void setRawLogs(Set<BundleLog> newSet) {
    logs = newSet;

    if (logsList != null) {
      ((EntityList) logsList).updateRawList(logs);
    }
  }

  public void delete() {
    executeDelete();
  }

  public DataTransferObject<Bundle> setAbstractDTOValues(DataTransferObject<Bundle> newDto) {
    Bundle_DTO dto = (Bundle_DTO)newDto;
    Id id = getPrivateId();
    // New when there is no id or the id is null; for example, a fresh instance with no id gives
    // beingAdded true, so no old DTO is taken and null is returned.
    boolean beingAdded = ((id == null)) || (id.isNull());
    verifyFreshState();
    Bundle_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();

    // The old state is captured before any field is overwritten, and only for an existing entity
    // with change handling enabled; otherwise the method returns null.
    if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, Bundle_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();

    // Fields are copied only when the persistence strategy asks for it; otherwise the call just
    // returns the old DTO.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A DTO id that is null or reports isNull is stored as a null private id.
      id = ((proposedId == null) || (proposedId.isNull())) ? null :
        proposedId;
      setPrivateId(id);
      bundleType = dto.getBundleType();
      status = dto.getStatus();
      statusDateTime = dto.getStatusDateTime();
      creationDateTime = dto.getCreationDateTime();
      externalReferenceId = dto.getExternalReferenceId();
      longDescription = dto.getLongDescription();
      bundleDetail = dto.getBundleDetail();
      _id_user = dto.getUserId();

      // The foreign key is checked before the user object is fetched.
      validateForeignKeyExists(_id_user);

      // An archived user leaves user null but keeps _id_user from the DTO, so getDTO still reports
      // that id.
      try {
        user = dto.fetchUser();
      } catch (EntityIsArchivedError error) {
        user = null;
      }
      _id_businessObject = dto.getBusinessObjectId();

      validateForeignKeyExists(_id_businessObject);

      try {
        // Same handling as the user: an archived business object becomes null while
        // _id_businessObject is kept.
        businessObject = dto.fetchBusinessObject();
      } catch (EntityIsArchivedError error) {
        businessObject = null;
      }
      // The DTO's version is applied last, after every field has been copied.
      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }
}
