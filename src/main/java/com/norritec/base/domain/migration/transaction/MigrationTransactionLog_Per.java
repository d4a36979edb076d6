/*
 * Persistent form of one log entry of a migration transaction, keyed by a composite id that names
 * the parent transaction and a sequence. It holds plain fields, a user reference kept both as an
 * entity and as its id, and message and characteristic type references kept as ids, with their
 * entities cached on first fetch. It also holds a set of message parameter children, wrapped on
 * demand in a list object. getDTO and setAbstractDTOValues copy state between the entity and its
 * DTO. getMessageText and getLogCharacteristicValueInfo wrap the inherited logic in interceptor
 * notifications on the current session.
 */
package com.norritec.base.domain.migration.transaction;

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

/**
 * 
 *  Log entry of a migration transaction.
 *
 */
public class MigrationTransactionLog_Per extends MigrationTransactionLog_Impl 
    implements MigrationTransactionLog, 
    FrameworkBusinessEntity<MigrationTransactionLog> {

  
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
  
  /**
   * Kept in step with user by setUser and setAbstractDTOValues. getDTO reports the user only
   * through this id.
   */
  private User_Id _id_user;
  
  private User user;
  
  private Message_Id messageId;
  
  /**
   * Cache for fetchMessage; any setMessageId call clears it.
   */
  private Message _opt_message;
  
  private CharacteristicType_Id characteristicTypeId;
  
  /**
   * Cache for fetchCharacteristicType; any setCharacteristicTypeId call clears it.
   */
  private CharacteristicType _opt_characteristicType;
  
  /**
   * Starts as an empty set, so getMessageParameters has something to wrap before any raw set is
   * assigned.
   */
  private Set<MigrationTransactionLogParameter> messageParameters = new HashSet<MigrationTransactionLogParameter>();
  
  /**
   * Created lazily by getMessageParameters and then reused.
   */
  private MigrationTransactionLogMessageParameters messageParametersList;

  public MigrationTransactionLog_Per() {
    storePersistentFreshnessInfo(this);
  }
  
  public MigrationTransactionLog_Id getId() {
    return (MigrationTransactionLog_Id) getPrivateId();
  }
  
  public void setId(MigrationTransactionLog_Id newId) {
    setPrivateId(newId);
  }
  
  public LogEntryTypeLookup getLogEntryType() {
    verifyFreshState();
    return this.logEntryType;
  }
  
  public void setLogEntryType(LogEntryTypeLookup value) {
    
    this.logEntryType = value;
  }
  
  public DateTime getLogDateTime() {
    verifyFreshState();
    return this.logDateTime;
  }
  
  public void setLogDateTime(DateTime value) {
    
    this.logDateTime = value;
  }
  
  public String getStatus() {
    verifyFreshState();
    return this.status;
  }
  
  public void setStatus(String value) {
    
    this.status = value;
  }
  
  public String getStatusReason() {
    verifyFreshState();
    return this.statusReason;
  }
  
  public void setStatusReason(String value) {
    
    this.statusReason = value;
  }
  
  public String getLongDescription() {
    verifyFreshState();
    return this.longDescription;
  }
  
  public void setLongDescription(String value) {
    
    this.longDescription = value;
  }
  
  public String getCharacteristicValue() {
    verifyFreshState();
    return this.characteristicValue;
  }
  
  public void setCharacteristicValue(String value) {
    
    this.characteristicValue = value;
  }
  
  public String getAdhocCharacteristicValue() {
    verifyFreshState();
    return this.adhocCharacteristicValue;
  }
  
  public void setAdhocCharacteristicValue(String value) {
    
    this.adhocCharacteristicValue = value;
  }
  
  public String getCharacteristicValueForeignKey1() {
    verifyFreshState();
    return this.characteristicValueForeignKey1;
  }
  
  public void setCharacteristicValueForeignKey1(String value) {
    
    this.characteristicValueForeignKey1 = value;
  }
  
  public String getCharacteristicValueFK2() {
    verifyFreshState();
    return this.characteristicValueFK2;
  }
  
  public void setCharacteristicValueFK2(String value) {
    
    this.characteristicValueFK2 = value;
  }
  
  public String getCharacteristicValueFK3() {
    verifyFreshState();
    return this.characteristicValueFK3;
  }
  
  public void setCharacteristicValueFK3(String value) {
    
    this.characteristicValueFK3 = value;
  }
  
  public String getCharacteristicValueFk4() {
    verifyFreshState();
    return this.characteristicValueFk4;
  }
  
  public void setCharacteristicValueFk4(String value) {
    
    this.characteristicValueFk4 = value;
  }
  
  public String getCharacteristicValueFK5() {
    verifyFreshState();
    return this.characteristicValueFK5;
  }
  
  public void setCharacteristicValueFK5(String value) {
    
    this.characteristicValueFK5 = value;
  }
  
  public User getUser() {
    verifyFreshState();
    return this.user;
  }
  
  public void setUser(User theValue) {
    // Assigning null clears both the entity and the id; otherwise the id is read from the given
    // user.
    this.user = theValue;
    if (theValue == null) {
      this._id_user = null;
    } else {
      this._id_user = theValue.getId();
    }
  }
  
  public Message_Id getMessageId() {
    verifyFreshState();
    return this.messageId;
  }
  
  public void setMessageId(Message_Id newId) {
    // A null-valued id is turned into plain null. fetchMessage then skips the lookup and returns
    // null.
    if ((newId != null) && (newId.isNull()))
      this.messageId = null;
    else {
      this.messageId = newId;
    }
    // Cleared even when the id is unchanged, so the next fetch loads the entity again.
    this._opt_message = null;
  }
  
  public Message fetchMessage() {
    verifyFreshState();
    // Loads only when nothing is cached and an id exists. If the lookup returns null, the cache
    // stays null and the next call tries again.
    if ((this._opt_message == null) && (this.messageId != null)) {
      this._opt_message = ((Message_Id)this.messageId).getEntity();
    }
    return this._opt_message;
  }
  
  public CharacteristicType_Id getCharacteristicTypeId() {
    verifyFreshState();
    return this.characteristicTypeId;
  }
  
  public void setCharacteristicTypeId(CharacteristicType_Id newId) {
    // Same rule as setMessageId: a null-valued id becomes null and the cached entity is dropped.
    if ((newId != null) && (newId.isNull()))
      this.characteristicTypeId = null;
    else {
      this.characteristicTypeId = newId;
    }
    this._opt_characteristicType = null;
  }
  
  public CharacteristicType fetchCharacteristicType() {
    verifyFreshState();
    // Lazy load under the same rule as fetchMessage.
    if ((this._opt_characteristicType == null) && (this.characteristicTypeId != null)) {
      this._opt_characteristicType = ((CharacteristicType_Id)this.characteristicTypeId).getEntity();
    }
    return this._opt_characteristicType;
  }
  
  @SuppressWarnings("unchecked")
  public void setDTO(DataTransferObject<MigrationTransactionLog> valueDTO) {
    setDTOEtc(valueDTO);
  }
  
  public MigrationTransactionLog_DTO getDTO() {
    verifyFreshState();
    // The user is copied as an id only. Message and characteristic type go through their getters,
    // so each getter calls verifyFreshState again.
    MigrationTransactionLog_DTO dtoInstance = new MigrationTransactionLog_DTO();
    
    dtoInstance.setId(getId());
    
    dtoInstance.setLogEntryType(this.logEntryType);
    
    dtoInstance.setLogDateTime(this.logDateTime);
    
    dtoInstance.setStatus(this.status);
    
    dtoInstance.setStatusReason(this.statusReason);
    
    dtoInstance.setLongDescription(this.longDescription);
    
    dtoInstance.setCharacteristicValue(this.characteristicValue);
    
    dtoInstance.setAdhocCharacteristicValue(this.adhocCharacteristicValue);
    
    dtoInstance.setCharacteristicValueForeignKey1(this.characteristicValueForeignKey1);
    
    dtoInstance.setCharacteristicValueFK2(this.characteristicValueFK2);
    
    dtoInstance.setCharacteristicValueFK3(this.characteristicValueFK3);
    
    dtoInstance.setCharacteristicValueFk4(this.characteristicValueFk4);
    
    dtoInstance.setCharacteristicValueFK5(this.characteristicValueFK5);
    
    dtoInstance.setVersion(getVersion());
    
    dtoInstance.setMessageId(getMessageId());
    
    dtoInstance.setCharacteristicTypeId(getCharacteristicTypeId());
    
    dtoInstance.setUserId(this._id_user);
    
    return dtoInstance;
  }
  
  public String entityName() {
    return "migrationTransactionLog";
  }
  
  public MigrationTransactionLogMessageParameters getMessageParameters() {
    verifyFreshState();
    if (this.messageParametersList == null) {
      // The wrapper gets this entity as its owner and the current raw set. Later set replacements
      // reach it through setRawMessageParameters.
      this.messageParametersList = new MigrationTransactionLogMessageParameters_Gen(this, this.messageParameters);
    }
    return this.messageParametersList;
  }
  
  public Set<MigrationTransactionLogParameter> getRawMessageParameters() {
    return this.messageParameters;
  }
  
  
  public void setRawMessageParameters(Set<MigrationTransactionLogParameter> newSet)
  {
    this.messageParameters = newSet;
    // A wrapper that was already handed out is pointed at the new set, so callers holding it see
    // the replacement.
    if (this.messageParametersList != null) {
      ((EntityList)this.messageParametersList).updateRawList(this.messageParameters);
    }
  }
  

  public MigrationTransaction fetchIdMigrationTransaction() {
    // Throws NullPointerException when the entry has no id.
    return (MigrationTransaction)getId().getMigrationTransaction();
  }
  
  public BigInteger fetchIdSequence() { return getId().getSequence(); }
  
  
  /**
   * The only owning list is the parent migration transaction's logs, taken from the composite id. The list is
   * empty when the id carries no migration transaction.
   */
  public final List<SimpleEntityList<MigrationTransactionLog>> getOwningLists()
  {
    List<SimpleEntityList<MigrationTransactionLog>> owners = new ArrayList<SimpleEntityList<MigrationTransactionLog>>();
    // getMigrationTransaction() is cast, so a null result gives an empty list rather than an
    // error.
    MigrationTransaction myMigrationTransaction = (MigrationTransaction)getId().getMigrationTransaction();
    if (myMigrationTransaction != null) {
      owners.add(myMigrationTransaction.getLogs());
    }
    return owners;
  }
  

  public DataTransferObject<MigrationTransactionLog> setAbstractDTOValues(DataTransferObject<MigrationTransactionLog> newDto)
  {
	  MigrationTransactionLog_DTO dto = (MigrationTransactionLog_DTO)newDto;
    
    Id id = getPrivateId();
    // True for a null id or a null-valued one, meaning an entry not yet stored.
    boolean beingAdded = (id == null) || (id.isNull());
    
    verifyFreshState();
    
    MigrationTransactionLog_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
      oldDTO = getDTO();
    }
    
    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    
    privateSetAbstractDTOValuesMiddle(beingAdded, MigrationTransactionLog_Id.NULL, dto, persistenceStrategy);
    
    Id proposedId = dto.getId();
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-valued proposed id is kept as plain null.
      id = ((proposedId == null) || (proposedId.isNull())) ? null : proposedId;
      setPrivateId(id);
      
      this.logEntryType = dto.getLogEntryType();
      
      this.logDateTime = dto.getLogDateTime();
      
      this.status = dto.getStatus();
      
      this.statusReason = dto.getStatusReason();
      
      this.longDescription = dto.getLongDescription();
      
      this.characteristicValue = dto.getCharacteristicValue();
      
      this.adhocCharacteristicValue = dto.getAdhocCharacteristicValue();
      
      this.characteristicValueForeignKey1 = dto.getCharacteristicValueForeignKey1();
      
      this.characteristicValueFK2 = dto.getCharacteristicValueFK2();
      
      this.characteristicValueFK3 = dto.getCharacteristicValueFK3();
      
      this.characteristicValueFk4 = dto.getCharacteristicValueFk4();
      
      this.characteristicValueFK5 = dto.getCharacteristicValueFK5();
      
      // These go through the setters, so null-valued ids become null and the cached entities are
      // cleared.
      setMessageId(dto.getMessageId());
      
      setCharacteristicTypeId(dto.getCharacteristicTypeId());
      
      this._id_user = dto.getUserId();
      // The user id is checked with validateForeignKeyExists before the entity is fetched from the
      // DTO.
      validateForeignKeyExists(this._id_user);
      try
      {
        this.user = dto.fetchUser();
      }
      catch (EntityIsArchivedError er) {
        // An archived user leaves the entity null but keeps _id_user, so getDTO still reports the
        // user id.
        this.user = null;
      }
      
      // The DTO's version is applied after all fields are copied.
      touchVersion(dto.getVersion());
    }
    
    return oldDTO;
  }
  
  /**
   * Pairs the fetched characteristic type with the stored value string. When no type id is set,
   * fetchCharacteristicType gives null, and that null goes into the id.
   */
  public CharacteristicValue fetchCharacteristicValue() { return new CharacteristicValue_Id(fetchCharacteristicType(), getCharacteristicValue()).getEntity(); }
  

  public CharacteristicValueInterface toCharacteristicInterface()
  {
    return new CharacteristicValueInstance(MigrationTransactionLog.properties, this);
  }
  
  public String getMessageText() {
    // The interceptor is looked up by its key string. The session is told before the call runs.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationTransactionLog_getMessageText()");
    FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getMessageText();
    }
    finally {
      // Runs in finally, so the return notice is sent even when the inherited method throws.
      session.notifyBusinessMethodReturned(interceptor);
    }
  }
  
  public String getLogCharacteristicValueInfo() {
    // Same wrapping as getMessageText, with this method's own interceptor key.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("migrationTransactionLog_getLogCharacteristicValueInfo()");
    FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getLogCharacteristicValueInfo();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }
}
