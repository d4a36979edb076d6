/*
 * Persistent form of one performance-target log entry. Each column value is held in a private
 * field, and every getter calls verifyFreshState before it reads one, while setters do not. The id
 * is composite: a parent performance target plus a sequence. The only owning list is that parent's
 * logs. Message and characteristic type are held as ids with cached entities that are loaded
 * lazily and dropped whenever the id changes, while the user is kept both as entity and id. getDTO
 * exports the fields, and setAbstractDTOValues imports them and returns a snapshot of the prior
 * state for change handling. Two business methods wrap superclass logic in interceptor
 * notifications.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PerformanceTargetLog_Per extends PerformanceTargetLog_Impl
  implements PerformanceTargetLog, FrameworkBusinessEntity<PerformanceTargetLog> {

  public PerformanceTargetLog_Per() {
    // Registers freshness information for the new instance; the verifyFreshState calls in the
    // getters run against it.
    storePersistentFreshnessInfo(this);
  }
	
  private LogEntryTypeLookup logEntryType;

  private DateTime logDateTime;

  private String status;

  private String statusReason;

  private String longDescription;

  private String characteristicValue;

  private String adhocCharacteristicValue;

  private String characteristicValueForeignKey1;

  private String characteristicValueFK2;

  private String characteristicValueFK3;

  private String characteristicValueFk4;

  private String characteristicValueFK5;

  private String searchCharacteristicValue;

  /**
   * Kept in step with user by setUser and setAbstractDTOValues; getDTO exports only this id, never
   * the User entity.
   */
  private User_Id _id_user;

  private User user;

  private Message_Id messageId;

  /**
   * Cache for fetchMessage, valid only for the current messageId; setMessageId clears it.
   */
  private Message _opt_message;

  private CharacteristicType_Id characteristicTypeId;

  private CharacteristicType _opt_characteristicType;

  /**
   * Starts as an empty set, so getRawParameters returns a set until setRawParameters supplies
   * another value.
   */
  private Set<PerformanceTargetLogParameter> parameters = new HashSet<PerformanceTargetLogParameter>();

  /**
   * Wrapper over parameters, created on first getParameters call; setRawParameters pushes
   * replacement sets into it.
   */
  private PerformanceTargetLogParameters parametersList;

  /**
   * {@inheritDoc}
   */
  public PerformanceTargetLog_Id getId() {
    // The private id is cast to PerformanceTargetLog_Id, so any other id type stored through
    // setPrivateId fails here with a ClassCastException.
    return (PerformanceTargetLog_Id) getPrivateId();
  }

  public void setId(PerformanceTargetLog_Id newId) {
    setPrivateId(newId);
  }

  /**
   * {@inheritDoc}
   */
  public LogEntryTypeLookup getLogEntryType() {
    verifyFreshState();
    return logEntryType;
  }

  public void setLogEntryType(LogEntryTypeLookup value) {
    logEntryType = value;
  }

  /**
   * {@inheritDoc}
   */
  public DateTime getLogDateTime() {
    verifyFreshState();
    return logDateTime;
  }

  public void setLogDateTime(DateTime value) {
    logDateTime = value;
  }

  /**
   * {@inheritDoc}
   */
  public String getStatus() {
    verifyFreshState();
    return status;
  }

  public void setStatus(String value) {
    status = value;
  }

  /**
   * {@inheritDoc}
   */
  public String getStatusReason() {
    verifyFreshState();
    return statusReason;
  }

  public void setStatusReason(String value) {
    statusReason = value;
  }

  /**
   * {@inheritDoc}
   */
  public String getLongDescription() {
    verifyFreshState();
    return longDescription;
  }

  public void setLongDescription(String value) {
    longDescription = value;
  }

  /**
   * {@inheritDoc}
   */
  public String getCharacteristicValue() {
    verifyFreshState();
    return characteristicValue;
  }

  public void setCharacteristicValue(String value) {
    characteristicValue = value;
  }

  /**
   * {@inheritDoc}
   */
  public String getAdhocCharacteristicValue() {
    verifyFreshState();
    return adhocCharacteristicValue;
  }

  public void setAdhocCharacteristicValue(String value) {
    adhocCharacteristicValue = value;
  }

  /**
   * {@inheritDoc}
   */
  public String getCharacteristicValueForeignKey1() {
    verifyFreshState();
    return characteristicValueForeignKey1;
  }

  public void setCharacteristicValueForeignKey1(String value) {
    characteristicValueForeignKey1 = value;
  }

  /**
   * {@inheritDoc}
   */
  public String getCharacteristicValueFK2() {
    verifyFreshState();
    return characteristicValueFK2;
  }

  public void setCharacteristicValueFK2(String value) {
    characteristicValueFK2 = value;
  }

  /**
   * {@inheritDoc}
   */
  public String getCharacteristicValueFK3() {
    verifyFreshState();
    return characteristicValueFK3;
  }

  public void setCharacteristicValueFK3(String value) {
    characteristicValueFK3 = value;
  }

  /**
   * {@inheritDoc}
   */
  public String getCharacteristicValueFk4() {
    verifyFreshState();
    return characteristicValueFk4;
  }

  public void setCharacteristicValueFk4(String value) {
    characteristicValueFk4 = value;
  }

  /**
   * {@inheritDoc}
   */
  public String getCharacteristicValueFK5() {
    verifyFreshState();
    return characteristicValueFK5;
  }

  public void setCharacteristicValueFK5(String value) {
    characteristicValueFK5 = value;
  }

  /**
   * {@inheritDoc}
   */
  public String getSearchCharacteristicValue() {
    verifyFreshState();
    return searchCharacteristicValue;
  }

  public void setSearchCharacteristicValue(String value) {
    searchCharacteristicValue = value;
  }
  
  /**
   * {@inheritDoc}
   */
  public User getUser() {
    verifyFreshState();
    return user;
  }

  public void setUser(User theValue) {
    
    user = theValue;
    // A null user also clears the id, so the DTO will carry no user id; otherwise the id is read
    // from the user at this moment.
    if (theValue == null) {
      _id_user = null;
    }
    else {
      _id_user = theValue.getId();
    }
  }

  /**
   * {@inheritDoc}
   */
  public Message_Id getMessageId() {
    verifyFreshState();
    return messageId;
  }

  public void setMessageId(Message_Id newId) {
    // An id object that reports isNull is stored as Java null, so fetchMessage and getDTO see one
    // single "no message" form.
    if (newId != null && newId.isNull()) {
      messageId = null;
    }
    else {
      messageId = newId;
    }
    // The cache is dropped on every set, even when the id is unchanged, so the next fetchMessage
    // resolves the new id again.
    _opt_message = null;
  }

  /**
   * {@inheritDoc}
   */
  public Message fetchMessage() {
    verifyFreshState();
    // The entity is loaded on the first call only; if getEntity returns null, nothing is cached
    // and the next call tries again.
    if (_opt_message == null && messageId != null) {
      _opt_message = messageId.getEntity();
    }
    return _opt_message;
  }

  /**
   * {@inheritDoc}
   */
  public CharacteristicType_Id getCharacteristicTypeId() {
    verifyFreshState();
    return characteristicTypeId;
  }

  public void setCharacteristicTypeId(CharacteristicType_Id newId) {
    // Same normalization as setMessageId: an isNull id becomes null, and the cached characteristic
    // type is discarded.
    if (newId != null && newId.isNull()) {
      characteristicTypeId = null;
    }
    else {
      characteristicTypeId = newId;
    }
    _opt_characteristicType = null;
  }

  /**
   * {@inheritDoc}
   */
  public CharacteristicType fetchCharacteristicType() {
    verifyFreshState();
    if (_opt_characteristicType == null && characteristicTypeId != null) {
      _opt_characteristicType = characteristicTypeId.getEntity();
    }
    return _opt_characteristicType;
  }

  /**
   * {@inheritDoc}
   */
  public void setDTO(DataTransferObject<PerformanceTargetLog> dto) {
    setDTOEtc(dto);
  }

  /**
   * {@inheritDoc}
   */
  public PerformanceTargetLog_DTO getDTO() {
    verifyFreshState();
    // A new DTO is built on each call, so changes to it don't reach this entity until it is passed
    // back through setDTO.
    PerformanceTargetLog_DTO dto = new PerformanceTargetLog_DTO();
    dto.setId(this.getId());
    dto.setLogEntryType(logEntryType);
    dto.setLogDateTime(logDateTime);
    dto.setStatus(status);
    dto.setStatusReason(statusReason);
    dto.setLongDescription(longDescription);
    dto.setCharacteristicValue(characteristicValue);
    dto.setAdhocCharacteristicValue(adhocCharacteristicValue);
    dto.setCharacteristicValueForeignKey1(characteristicValueForeignKey1);
    dto.setCharacteristicValueFK2(characteristicValueFK2);
    dto.setCharacteristicValueFK3(characteristicValueFK3);
    dto.setCharacteristicValueFk4(characteristicValueFk4);
    dto.setCharacteristicValueFK5(characteristicValueFK5);
    dto.setSearchCharacteristicValue(searchCharacteristicValue);
    dto.setVersion(getVersion());
    // These two go through their getters, which repeat verifyFreshState, and hold the normalized
    // ids, with null in place of isNull ids.
    dto.setMessageId(this.getMessageId());
    dto.setCharacteristicTypeId(this.getCharacteristicTypeId());
    // Only the user id is copied, so a user that was found archived (user null) still keeps its id
    // in the DTO.
    dto.setUserId(_id_user);
    return dto;
  }

  /**
   * {@inheritDoc}
   */
  public String entityName() {
    return "performanceTargetLog";
  }

  /**
   * {@inheritDoc}
   */
  public PerformanceTargetLogParameters getParameters() {
    verifyFreshState();
    // Built once around the current set; later replacements reach it through updateRawList rather
    // than through a new wrapper.
    if (parametersList == null) {
      parametersList = new PerformanceTargetLogParameters_Gen(this, parameters);
    }
    return parametersList;
  }

  public Set<PerformanceTargetLogParameter> getRawParameters() {
    return parameters;
  }

  public void setRawParameters(Set<PerformanceTargetLogParameter> newSet) {
    // If the wrapper already exists it is updated to the new set; otherwise getParameters will
    // wrap this set when it is first called.
    parameters = newSet;
    if (parametersList != null) {
      ((EntityList) parametersList).updateRawList(parameters);
    }
  }

  /**
   * {@inheritDoc}
   */
  public PerformanceTarget fetchIdPerfTarget() {
    return this.getId().getPerfTarget();
  }

  /**
   * {@inheritDoc}
   */
  public BigInteger fetchIdSequence() {
    return this.getId().getSequence();
  }

  /**
   * {@inheritDoc}
   */
  public final List<SimpleEntityList<PerformanceTargetLog>> getOwningLists() {
    // The result holds at most one list: the parent target's logs, or no list when the id has no
    // performance target.
    List<SimpleEntityList<PerformanceTargetLog>> owners = new ArrayList<SimpleEntityList<PerformanceTargetLog>>();
    PerformanceTarget myPerformanceTarget = this.getId().getPerfTarget();
    if (myPerformanceTarget != null) {
      owners.add(myPerformanceTarget.getLogs());
    }
    return owners;
  }

  public DataTransferObject<PerformanceTargetLog> setAbstractDTOValues(
    DataTransferObject<PerformanceTargetLog> newDto) {

    PerformanceTargetLog_DTO dto = (PerformanceTargetLog_DTO) newDto;
    Id id = getPrivateId();
    // An entity with no id, or an id reporting isNull, is treated as new, so it gets no old
    // snapshot.
    boolean beingAdded = (id == null || id.isNull());

    verifyFreshState();
    PerformanceTargetLog_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old snapshot must be taken before any field is overwritten below; it stays null for new
    // entities or when change handling is off, and that null is what the method returns.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // The NULL id constant is passed together with the add flag; what this step does with them is
    // left to the inherited method.
    privateSetAbstractDTOValuesMiddle(beingAdded, PerformanceTargetLog_Id.NULL, dto,
      persistenceStrategy);

    Id proposedId = dto.getId();
    // Fields are copied from the DTO only when the persistence strategy asks for it; otherwise the
    // entity is left as it is and only the snapshot is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A DTO id that reports isNull is stored as null, so a later call sees the entity as new
      // again.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);
      logEntryType = dto.getLogEntryType();
      logDateTime = dto.getLogDateTime();
      status = dto.getStatus();
      statusReason = dto.getStatusReason();
      longDescription = dto.getLongDescription();
      characteristicValue = dto.getCharacteristicValue();
      adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
      characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
      characteristicValueFK2 = dto.getCharacteristicValueFK2();
      characteristicValueFK3 = dto.getCharacteristicValueFK3();
      characteristicValueFk4 = dto.getCharacteristicValueFk4();
      characteristicValueFK5 = dto.getCharacteristicValueFK5();
      searchCharacteristicValue = dto.getSearchCharacteristicValue();
      // The setters are used rather than direct assignment so that isNull ids are normalized and
      // the cached entities are reset.
      setMessageId(dto.getMessageId());
      setCharacteristicTypeId(dto.getCharacteristicTypeId());
      _id_user = dto.getUserId();
      // The user id is checked with validateForeignKeyExists before the entity is fetched through
      // the DTO.
      validateForeignKeyExists(_id_user);
      try {
        user = dto.fetchUser();
      }
      catch (EntityIsArchivedError error) {
        user = null;
      }
      // The version is taken from the DTO last, after all values are in place.
      touchVersion(dto.getVersion());
    }
    return oldDTO;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CharacteristicValue fetchCharacteristicValue() {
    // Builds a composite characteristic-value id from the fetched characteristic type and the raw
    // value string, then resolves it to its entity.
    return new CharacteristicValue_Id(this.fetchCharacteristicType(), this.getCharacteristicValue())
      .getEntity();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public CharacteristicValueInterface toCharacteristicInterface() {
    return new CharacteristicValueInstance(PerformanceTargetLog.properties, this);
  }

  @Override
  public String getLogCharacteristicValueInfo() {
    // The interceptor is looked up by entity name plus method signature;
    // notifyBusinessMethodReturned runs in finally, so it is paired with the intercepted notice
    // even when the superclass call throws.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
      .get("performanceTargetLog_getLogCharacteristicValueInfo()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getLogCharacteristicValueInfo();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

  @Override
  public String getMessageText() {
    // Same wrapping as getLogCharacteristicValueInfo, with the key for getMessageText.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry
      .get("performanceTargetLog_getMessageText()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getMessageText();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }
}
