/*
 * Persistent entity for one object related to an outbound market message. It is keyed by a
 * composite id made of the parent message, a related object type and a sequence. It holds five key
 * value strings and a maintenance object reference, which is stored both as an entity and as an
 * id. Getters check freshness before reading. getDTO copies the state out, carrying the
 * maintenance object only as its id. setAbstractDTOValues copies a DTO back in and returns a
 * snapshot of the prior state for change handling.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent class for entity OutboundMarketMessageRelatedObject
 *
 */
public class OutboundMarketMessageRelatedObject_Per extends OutboundMarketMessageRelatedObject_Impl implements OutboundMarketMessageRelatedObject, FrameworkBusinessEntity<OutboundMarketMessageRelatedObject> {

  private String primaryKeyValue1;
  private String primaryKeyValue3;
  private String primaryKeyValue5;
  private String primaryKeyValue2;
  private String primaryKeyValue4;
  /**
   * Kept next to maintenanceObject so the reference survives when the entity itself cannot be
   * loaded; getDTO exports this id, never the object.
   */
  private MaintenanceObject_Id _id_maintenanceObject;
  private MaintenanceObject maintenanceObject; // MaintenanceObject

  /**
   * Freshness info is stored as soon as the object is built, before any getter runs
   * verifyFreshState.
   */
  public OutboundMarketMessageRelatedObject_Per() {

    // Save off persistent freshness info
    storePersistentFreshnessInfo(this);
  }

  /**
   * Returns the entity id.
   */
  public OutboundMarketMessageRelatedObject_Id getId() {

    // The cast relies on the private id only ever being set from this entity's id type, through
    // setId or setAbstractDTOValues.
    return (OutboundMarketMessageRelatedObject_Id) this.getPrivateId();
  }

  /**
   * Sets the entity id.
   */
  public void setId(OutboundMarketMessageRelatedObject_Id newId) {

    this.setPrivateId(newId);
  }

  public String getPrimaryKeyValue1() {

    // Every getter checks freshness before reading, while the setters write without any check.
    verifyFreshState();

    return this.primaryKeyValue1;
  }

  public void setPrimaryKeyValue1(String value) {

    this.primaryKeyValue1 = value;
  }

  public String getPrimaryKeyValue3() {

    verifyFreshState();

    return this.primaryKeyValue3;
  }

  public void setPrimaryKeyValue3(String value) {

    this.primaryKeyValue3 = value;
  }

  public String getPrimaryKeyValue5() {

    verifyFreshState();

    return this.primaryKeyValue5;
  }

  public void setPrimaryKeyValue5(String value) {

    this.primaryKeyValue5 = value;
  }

  public String getPrimaryKeyValue2() {

    verifyFreshState();

    return this.primaryKeyValue2;
  }

  public void setPrimaryKeyValue2(String value) {

    this.primaryKeyValue2 = value;
  }

  public String getPrimaryKeyValue4() {

    verifyFreshState();

    return this.primaryKeyValue4;
  }

  public void setPrimaryKeyValue4(String value) {

    this.primaryKeyValue4 = value;
  }

  public MaintenanceObject getMaintenanceObject() {

    verifyFreshState();

    return this.maintenanceObject;
  }

  public void setMaintenanceObject(MaintenanceObject theValue) {

    // The id is derived from the entity so the two never disagree; passing null clears both.
    this.maintenanceObject = theValue;

    if (theValue == null)
      _id_maintenanceObject = null;
    else
      _id_maintenanceObject = theValue.getId();
  }

  public void setDTO(DataTransferObject<OutboundMarketMessageRelatedObject> dto) {

    // Implement by the generated abstract parent's generic method to set the scalar
    // values, collection values, and references to other entity instances represented
    // by Ids.
    setDTOEtc(dto);
  }

  /**
   * Returns a DTO holding the scalar values of this entity. References to other
   * entities are kept as Ids.
   */
  public OutboundMarketMessageRelatedObject_DTO getDTO() {

    verifyFreshState();

    // The snapshot is built from fields, not from getters, so the single verifyFreshState call
    // above covers all of them.
    OutboundMarketMessageRelatedObject_DTO dto = new OutboundMarketMessageRelatedObject_DTO();
    dto.setId(this.getId());
    dto.setPrimaryKeyValue1(this.primaryKeyValue1);
    dto.setPrimaryKeyValue3(this.primaryKeyValue3);
    dto.setPrimaryKeyValue5(this.primaryKeyValue5);
    dto.setPrimaryKeyValue2(this.primaryKeyValue2);
    dto.setPrimaryKeyValue4(this.primaryKeyValue4);
    dto.setVersion(this.getVersion());

    // Exporting the id rather than the entity means the reference still appears in the DTO when
    // maintenanceObject was left null because it was archived.
    dto.setMaintenanceObjectId(_id_maintenanceObject);

    return dto;
  }

  public String entityName() {

    return "outboundMarketMessageRelatedObject";
  }

  // Overrides the entity id methods to strongly type them to the entity id type.

  public OutboundMarketMessage fetchIdMarketMessage() {

    // The related-object part of the key is read from the composite id rather than from a field of
    // this entity.
    return getId().getMarketMessage();
  }

  public MarketRelatedObjectTypeLookup fetchIdMarketRelatedObjectType() {

    return getId().getMarketRelatedObjectType();
  }

  public BigInteger fetchIdSequence() {

    return getId().getSequence();
  }

  /**
   * Returns list(s) to which this entity belongs if any.
   */
  public final List<SimpleEntityList<OutboundMarketMessageRelatedObject>> getOwningLists() {

    // At most one list is returned: the parent message's related objects. If the id holds no
    // market message, the list is empty.
    List<SimpleEntityList<OutboundMarketMessageRelatedObject>> owners = new ArrayList<SimpleEntityList<OutboundMarketMessageRelatedObject>>();
    OutboundMarketMessage myOutboundMarketMessage;
    myOutboundMarketMessage = getId().getMarketMessage();
    if ((myOutboundMarketMessage != null))
      owners.add(myOutboundMarketMessage.getRelatedObjects());

    return owners;
  }

  public DataTransferObject<OutboundMarketMessageRelatedObject> setAbstractDTOValues(DataTransferObject<OutboundMarketMessageRelatedObject> newDto) {

    OutboundMarketMessageRelatedObject_DTO dto = (OutboundMarketMessageRelatedObject_DTO) newDto;
    Id id = getPrivateId();
    // An entity with no id, or only a null id, is treated as new, and no old snapshot is taken for
    // it.
    boolean beingAdded = ((id == null) || id.isNull());

    verifyFreshState();
    OutboundMarketMessageRelatedObject_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) (this.getSession());

    // no old DTO if being added or change handling disabled
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
      oldDTO = getDTO();

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

    // This shared step runs before the copy below, receiving the NULL id constant and the current
    // persistence strategy.
    privateSetAbstractDTOValuesMiddle(beingAdded, OutboundMarketMessageRelatedObject_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();
    // When the strategy declines, no field changes and only the old snapshot is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or isNull proposed id is stored as null, so a later call still counts the entity as
      // being added.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);

      this.primaryKeyValue1 = dto.getPrimaryKeyValue1();

      this.primaryKeyValue3 = dto.getPrimaryKeyValue3();

      this.primaryKeyValue5 = dto.getPrimaryKeyValue5();

      this.primaryKeyValue2 = dto.getPrimaryKeyValue2();

      this.primaryKeyValue4 = dto.getPrimaryKeyValue4();

      this._id_maintenanceObject = dto.getMaintenanceObjectId();
      // The foreign key is checked from the id before the entity is fetched.
      validateForeignKeyExists(this._id_maintenanceObject);
      try {
        // If the maintenance object is archived, the entity stays null but its id is kept.
        // getMaintenanceObject then returns null while getDTO still exports the id.
        maintenanceObject = dto.fetchMaintenanceObject();
      } catch (EntityIsArchivedError error) {
        // archived maintenance object: keep only its id
        maintenanceObject = null;
      }

      touchVersion(dto.getVersion());

    }
    // This is null when the entity is being added or when change handling is disabled.
    return oldDTO;
  }
}
