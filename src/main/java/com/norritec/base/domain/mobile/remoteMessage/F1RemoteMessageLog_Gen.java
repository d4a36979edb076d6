/*
 * Abstract base for the remote message log entity. It declares the entity's accessors, its
 * reference lookups, its DTO transfer and its parameter list. Every method here except thisEntity
 * throws UnsupportedOperationException, so a usable instance must be a subclass overriding them.
 * Unlike the DTO, the user is exposed as a User entity rather than an id, and the child parameters
 * are reachable through getParameters.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

public abstract class F1RemoteMessageLog_Gen extends AbstractBusinessEntity<F1RemoteMessageLog> {
  /**
   * The cast holds only when the concrete subclass implements F1RemoteMessageLog; otherwise it
   * throws ClassCastException.
   */
  protected F1RemoteMessageLog thisEntity() {
    return (F1RemoteMessageLog)this;
  }

  public F1RemoteMessageLog_Id getId () {

    // The key pairs the parent remote message id with a sequence (see F1RemoteMessageLog_Id).
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Status */
  public String getStatus () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Long Description */
  public String getLongDescription () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Characteristic Value Foreign Key 1 */
  public String getCharacteristicValueForeignKey1 () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Characteristic Value Foreign Key 2 */
  public String getCharacteristicValueFK2 () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Characteristic Value Foreign Key 5 */
  public String getCharacteristicValueFK5 () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Characteristic Value */
  public String getCharacteristicValue () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Adhoc Characteristic Value */
  public String getAdhocCharacteristicValue () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Log Entry Type */
  public LogEntryTypeLookup getLogEntryType () {

    // Returns the lookup type, which the POJO stores as HibernatePOJOLookup.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Characteristic Value Foreign Key 3 */
  public String getCharacteristicValueFK3 () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Characteristic Value Foreign Key 4 */
  public String getCharacteristicValueFk4 () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Log Date Time */
  public DateTime getLogDateTime () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** User */
  public User getUser () {

    // Returns the User entity itself, whereas the DTO carries only a User_Id.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Message */
  public Message_Id getMessageId () {

    // The message, status reason and characteristic type references each come as an id getter plus
    // a fetch method returning the entity.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  public Message fetchMessage () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Status Reason */
  public BusinessObjectStatusReason_Id getStatusReasonId () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  public BusinessObjectStatusReason fetchStatusReason () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /** Characteristic Type */
  public CharacteristicType_Id getCharacteristicTypeId () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  public CharacteristicType fetchCharacteristicType () {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /**
   * Typed overload for this entity's own DTO; the generic overload further down takes any DTO of
   * this entity.
   */
  public void setDTO(F1RemoteMessageLog_DTO lowestDto) {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /**
   * Returns the DTO type whose constructor defaults and width limits are defined in
   * F1RemoteMessageLog_DTO.
   */
  public F1RemoteMessageLog_DTO getDTO() {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /**
   * The child parameter list; in F1RemoteMessageLogParameters_Gen each added child's id is derived
   * from the owning log's id.
   */
  public F1RemoteMessageLogParameters getParameters() {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  public void setDTO(DataTransferObject<F1RemoteMessageLog> dto) {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

  /**
   * Lists of this entity type, returned as a List.
   */
  public List<SimpleEntityList<F1RemoteMessageLog>> getOwningLists() {

    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");

  }

}
