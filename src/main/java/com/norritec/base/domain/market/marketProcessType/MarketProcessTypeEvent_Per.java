/*
 * Persistent form of a market process type event that stores the status, the business object and
 * its id, and serves them through getters that first call verifyFreshState. getDTO copies the id,
 * status and business object id into a new DTO. setAbstractDTOValues applies a DTO to the entity.
 * For an existing entity it first snapshots the current values as the old DTO, unless change
 * handling is disabled. It then runs the framework's middle step and, when the persistence
 * strategy allows, copies the id, status and business object id. Finally it resolves the business
 * object and returns the snapshot, which is null for adds.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Market Process Type Event
 * <p>
 * An Event associated with a Market Process Type.
 */
public class MarketProcessTypeEvent_Per
    extends MarketProcessTypeEvent_Impl
    implements MarketProcessTypeEvent,
    FrameworkBusinessEntity<MarketProcessTypeEvent> {
  private java.lang.String marketProcessTypeBOStatus;

  /**
   * The business object is held both as an id and as a resolved entity;
   * setMarketProcessTypeEventBO keeps them in step, while setAbstractDTOValues sets each
   * separately.
   */
  private BusinessObject_Id _id_marketProcessTypeEventBO;

  private BusinessObject marketProcessTypeEventBO;

  public MarketProcessTypeEvent_Per() {
    super();
    // Records freshness information at construction so later verifyFreshState calls have a
    // baseline.
    storePersistentFreshnessInfo(this);
  }

  public MarketProcessTypeEvent_Id getId() {
    return (MarketProcessTypeEvent_Id) getPrivateId();
  }

  public void setId(MarketProcessTypeEvent_Id newId) {
    setPrivateId(newId);
  }

  public java.lang.String getMarketProcessTypeBOStatus() {
    verifyFreshState();

    return marketProcessTypeBOStatus;

  }

  /**
   * Unlike the getter, the setter stores the value without a freshness check.
   */
  public void setMarketProcessTypeBOStatus(java.lang.String value) {
    marketProcessTypeBOStatus = value;
  }

  public BusinessObject getMarketProcessTypeEventBO() {
    verifyFreshState();

    return marketProcessTypeEventBO;

  }

  public void setMarketProcessTypeEventBO(
      BusinessObject theValue) {
    marketProcessTypeEventBO = theValue;

    if (theValue == null) {
      _id_marketProcessTypeEventBO = null;
    } else {
      _id_marketProcessTypeEventBO = theValue.getId();
    }
  }

  public void setDTO(DataTransferObject<MarketProcessTypeEvent> dto) {
    setDTOEtc(dto);
  }

  public MarketProcessTypeEvent_DTO getDTO() {
    verifyFreshState();

    MarketProcessTypeEvent_DTO dto = new MarketProcessTypeEvent_DTO();

    dto.setId(getId());

    dto.setMarketProcessTypeBOStatus(marketProcessTypeBOStatus);

    // The DTO receives only the business object's id, not the resolved entity.
    dto.setMarketProcessTypeEventBOId(_id_marketProcessTypeEventBO);

    return dto;
  }

  public String entityName() {
    return "marketProcessTypeEvent";
  }

  public MarketProcessType fetchIdMarketProcessType() {
    return getId().getMarketProcessType();
  }

  public java.math.BigInteger fetchIdSequence() {
    return getId().getSequence();
  }

  /**
   * The parent type's events list is this entity's only owning list; when the parent cannot be
   * resolved the returned list is empty.
   */
  public final List<SimpleEntityList<MarketProcessTypeEvent>> getOwningLists() {
    List<SimpleEntityList<MarketProcessTypeEvent>> owners;
    owners = new ArrayList<SimpleEntityList<MarketProcessTypeEvent>>();
    MarketProcessType myMarketProcessType;
    myMarketProcessType = getId().getMarketProcessType();
    if (myMarketProcessType != null) {
      owners.add(myMarketProcessType.getEvents());
    }
    return owners;
  }

  public DataTransferObject<MarketProcessTypeEvent> setAbstractDTOValues(
      DataTransferObject<MarketProcessTypeEvent> newDto) {

    MarketProcessTypeEvent_DTO dto = (MarketProcessTypeEvent_DTO) newDto;

    Id id = getPrivateId();
    // A missing id or a null-valued id marks the entity as being added.
    boolean beingAdded = ((id == null) || id.isNull());

    verifyFreshState();

    MarketProcessTypeEvent_DTO oldDTO = null;

    FrameworkSession frameworkSession = (FrameworkSession) getSession();

    // The snapshot is taken before any field is overwritten, so change handlers compare against
    // the prior values; it is skipped for adds and when change handling is disabled, and in both
    // cases null is returned.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

    privateSetAbstractDTOValuesMiddle(beingAdded,
        MarketProcessTypeEvent_Id.NULL, dto, persistenceStrategy);

    Id proposedId = dto.getId();

    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or null-valued proposed id is stored as null rather than as the null-valued id.
      if ((proposedId != null) && !proposedId.isNull()) {
        id = proposedId;
      } else {
        id = null;
      }
      setPrivateId(id);

      this.marketProcessTypeBOStatus = dto.getMarketProcessTypeBOStatus();

      this._id_marketProcessTypeEventBO = dto.getMarketProcessTypeEventBOId();

      // The foreign key is validated before the business object is fetched below.
      validateForeignKeyExists(_id_marketProcessTypeEventBO);

      try {
        // If the referenced business object is archived, the entity keeps its id but the resolved
        // reference is set to null.
        marketProcessTypeEventBO = dto.fetchMarketProcessTypeEventBO();
      } catch (EntityIsArchivedError error) {
        marketProcessTypeEventBO = null;
      }
    }

    return oldDTO;
  }

}
