package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Statistics Snapshot Parameters
 */
public class StatisticsSnapshotLogParameter_Per extends StatisticsSnapshotLogParameter_Impl implements StatisticsSnapshotLogParameter, FrameworkBusinessEntity<StatisticsSnapshotLogParameter> {

  // attributes
  private MessageParameterTypeLookup messageParameterType;
  private String messageParameterValue;

  /**
   * Constructor for StatisticsSnapshotLogParameter_Per.
   */
  public StatisticsSnapshotLogParameter_Per() {
    // Records freshness when the entity is built. Each getter calls verifyFreshState before
    // reading a field.
    storePersistentFreshnessInfo(this);
  }

  /* property accessors */

  /**
   * Gets the Id. (StatisticsSnapshotLogParameterId)
   * @return an id
   */
  public StatisticsSnapshotLogParameter_Id getId() {
    return (StatisticsSnapshotLogParameter_Id) getPrivateId();
  }
  /**
   * Sets the Id. (StatisticsSnapshotLogParameterId)
   * @param newId
   */
  public void setId(StatisticsSnapshotLogParameter_Id newId){
    setPrivateId(newId);
  }

  /**
   * Gets the Message Parameter Type. (messageParameterType)
   * @return a lookup instance
   */
  public MessageParameterTypeLookup getMessageParameterType() {
    verifyFreshState();
    return messageParameterType;
  }
  /**
   * Sets the Message Parameter Type.  (messageParameterType)
   * @param value
   */
  public void setMessageParameterType(MessageParameterTypeLookup value) {
    // Setters write the field without the freshness check that the getters make.
    messageParameterType = value;
  }
  /**
   * Gets the Message Parameter Value. (messageParameterValue)
   * @return a string
   */
  public String getMessageParameterValue() {
    verifyFreshState();
    return messageParameterValue;
  }
  /**
   * Sets the Message Parameter Value.  (messageParameterValue)
   * @param value
   */
  public void setMessageParameterValue(String value) {
    messageParameterValue = value;
  }

  /* end of property accessors */

  public void setDTO(DataTransferObject<StatisticsSnapshotLogParameter> dto) {
    setDTOEtc(dto);
  }

  public StatisticsSnapshotLogParameter_DTO getDTO() {

    // A single check covers the whole copy, because the fields below are read directly rather than
    // through the getters.
    verifyFreshState();

    StatisticsSnapshotLogParameter_DTO dto = new StatisticsSnapshotLogParameter_DTO();

    // Set relationship ids:
    // Set the id.
    dto.setId(getId());

    dto.setMessageParameterType(messageParameterType);

    dto.setMessageParameterValue(messageParameterValue);

    dto.setVersion(getVersion());

    return dto;
  }

  /**
   * Return the name of the entity
   * @return entity name for this logical entity
   */
  public String entityName() {
    return "statisticsSnapshotLogParameter";
  }

  public StatisticsSnapshotLog fetchIdStatisticsSnapshotLog() {
    // The id resolves the log and caches it on first use.
    return getId().getStatisticsSnapshotLog();
  }

  public BigInteger fetchIdMessageParameterSequence() {
    return getId().getMessageParameterSequence();
  }

  /**
   * Returns list of simple entity lists that contain this entity.
   * @return non-null, possibly empty list
   */
  public final List<SimpleEntityList<StatisticsSnapshotLogParameter>> getOwningLists() {
    List<SimpleEntityList<StatisticsSnapshotLogParameter>> owners = new ArrayList<SimpleEntityList<StatisticsSnapshotLogParameter>>();

    // A parameter belongs to at most one list, its log's message parameters. With no log, the
    // returned list is empty.
    StatisticsSnapshotLog myStatisticsSnapshotLog = getId().getStatisticsSnapshotLog();
    if (myStatisticsSnapshotLog != null) {
      owners.add(myStatisticsSnapshotLog.getMessageParameters());
    }

    return owners;
  }

  /**
   * Changes the entity id and sets the fields from specified DTO
   * @param newDto the DTO from which to assign fields
   * @return - the old DTO instance before any changes - used for change event supporting
   */
  public DataTransferObject<StatisticsSnapshotLogParameter> setAbstractDTOValues(
      DataTransferObject<StatisticsSnapshotLogParameter> newDto) {
    StatisticsSnapshotLogParameter_DTO dto = (StatisticsSnapshotLogParameter_DTO) newDto;
    // A missing id or the NULL id means the entity is being added.
    Id id = getPrivateId();
    // begin preserve code - isBeingAdded
    final boolean beingAdded = id == null || id.isNull();
    // end preserve code - isBeingAdded
    verifyFreshState();
    StatisticsSnapshotLogParameter_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
    // Old values are captured only for an existing entity with change handling on; otherwise null
    // is returned. This must run before the fields below are overwritten, or the old values would
    // be lost.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // The NULL key is supplied as this entity type's empty id.
    privateSetAbstractDTOValuesMiddle(beingAdded, StatisticsSnapshotLogParameter_Id.NULL,
                                      dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // Fields are copied from the DTO only when the persistence strategy asks for it.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A proposed id that is null or the NULL key is stored as null.
      id = proposedId == null || proposedId.isNull() ? null : proposedId;
      setPrivateId(id);

      messageParameterType = dto.getMessageParameterType();

      messageParameterValue = dto.getMessageParameterValue();

      // The version is taken from the DTO along with the other values.
      touchVersion(dto.getVersion());
    }

    return oldDTO;

  } // end setAbstractDTOValues

}
