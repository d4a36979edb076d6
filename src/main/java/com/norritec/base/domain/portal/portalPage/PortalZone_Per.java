/*
 * Implements a live portal zone entity that keeps its values in private fields, checks freshness
 * before reads and converts to and from PortalZone_DTO. The constructor stores freshness
 * information, and each getter plus getDTO and setAbstractDTOValues calls verifyFreshState before
 * touching the fields, while the plain setters write without that check. setAbstractDTOValues
 * snapshots the previous state as a DTO, runs the base-class middle step, then copies the new
 * DTO's id, values and version in when the persistence strategy allows. The composite id supplies
 * the zone and portal that getOwningLists uses to find the lists holding this entity.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PortalZoneHeightLookup;
import com.norritec.base.api.lookup.PortalZoneWidthLookup;
import com.norritec.base.api.lookup.ZoneLayoutLookup;
import com.norritec.base.api.lookup.ZoneRowsLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class PortalZone_Per extends PortalZone_Impl implements PortalZone, FrameworkBusinessEntity<PortalZone> {

  /** The property sortSequence */
  private java.math.BigInteger sortSequence;

  /** The property sortSequenceOvrd */
  private java.math.BigInteger sortSequenceOvrd;

  /** The property canDisplay */
  private Bool canDisplay;

  /** The property isZoneInitiallyCollapsed */
  private Bool isZoneInitiallyCollapsed;

  /** The property zoneRefreshPeriod */
  private java.math.BigInteger zoneRefreshPeriod;

  /** The property portalZoneWidth */
  private PortalZoneWidthLookup portalZoneWidth;

  /** The property portalZoneHeight */
  private PortalZoneHeightLookup portalZoneHeight;

  /** The property maxHeightPct */
  private java.math.BigInteger maxHeightPct;

  /** The property zoneLayout */
  private ZoneLayoutLookup zoneLayout;

  /** The property zoneRows */
  private ZoneRowsLookup zoneRows;

  /** The property customizationOwner */
  private CustomizationOwnerLookup customizationOwner;

  /**
   * Stores freshness information for this instance as it is created; the getters below then call
   * verifyFreshState against it.
   */
  public PortalZone_Per() {
    storePersistentFreshnessInfo(this);
  }
  
  public PortalZone_Id getId() {
    return (PortalZone_Id) getPrivateId();
  }

  
  public void setId(PortalZone_Id newId) {
    setPrivateId(newId);
  }

  public BigInteger getSortSequence() {
    verifyFreshState();
    return sortSequence;
  }

  /**
   * Setters assign directly, without verifyFreshState and without taking any snapshot, unlike
   * setAbstractDTOValues which captures the old DTO first.
   */
  public void setSortSequence(java.math.BigInteger value) {
    this.sortSequence = value;
  }

  public BigInteger getSortSequenceOvrd() {
    verifyFreshState();
    return sortSequenceOvrd;
  }

  public void setSortSequenceOvrd(java.math.BigInteger value) {
    this.sortSequenceOvrd = value;
  }

  public Bool getCanDisplay() {
    verifyFreshState();
    return canDisplay;
  }

  public void setCanDisplay(Bool value) {
    this.canDisplay = value;
  }

  public Bool getIsZoneInitiallyCollapsed() {
    verifyFreshState();
    return isZoneInitiallyCollapsed;
  }

  public void setIsZoneInitiallyCollapsed(Bool value) {
    this.isZoneInitiallyCollapsed = value;
  }

  public java.math.BigInteger getZoneRefreshPeriod() {
    verifyFreshState();
    return zoneRefreshPeriod;
  }

  public void setZoneRefreshPeriod(java.math.BigInteger value) {
    this.zoneRefreshPeriod = value;
  }

  public PortalZoneWidthLookup getPortalZoneWidth() {
    verifyFreshState();
    return portalZoneWidth;
  }

  public void setPortalZoneWidth(PortalZoneWidthLookup value) {
    this.portalZoneWidth = value;
  }

  public PortalZoneHeightLookup getPortalZoneHeight() {
    verifyFreshState();
    return portalZoneHeight;
  }

  public void setPortalZoneHeight(PortalZoneHeightLookup value) {
    this.portalZoneHeight = value;
  }

  public java.math.BigInteger getMaxHeightPct() {
    verifyFreshState();
    return maxHeightPct;
  }

  public void setMaxHeightPct(java.math.BigInteger value) {
    this.maxHeightPct = value;
  }

  public ZoneLayoutLookup getZoneLayout() {
    verifyFreshState();
    return zoneLayout;
  }

  public void setZoneLayout(ZoneLayoutLookup value) {
    this.zoneLayout = value;
  }

  public ZoneRowsLookup getZoneRows() {
    verifyFreshState();
    return zoneRows;
  }

  public void setZoneRows(ZoneRowsLookup value) {
    this.zoneRows = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }

  /**
   * Delegates to setDTOEtc from a superclass; setAbstractDTOValues below is the method in this
   * class that copies DTO fields into the entity.
   */
  public void setDTO(DataTransferObject<PortalZone> dto) {
    setDTOEtc(dto);
  }

  /**
   * Builds a new DTO from the current fields plus the id and version; the BigInteger, Bool and
   * lookup references are shared with the entity rather than deep-copied.
   */
  public PortalZone_DTO getDTO() {
    verifyFreshState();
    PortalZone_DTO dto = new PortalZone_DTO();
    dto.setId(getId());
    dto.setSortSequence(this.sortSequence);
    dto.setSortSequenceOvrd(this.sortSequenceOvrd);
    dto.setCanDisplay(this.canDisplay);
    dto.setIsZoneInitiallyCollapsed(this.isZoneInitiallyCollapsed);
    dto.setZoneRefreshPeriod(this.zoneRefreshPeriod);
    dto.setPortalZoneWidth(this.portalZoneWidth);
    dto.setPortalZoneHeight(this.portalZoneHeight);
    dto.setMaxHeightPct(this.maxHeightPct);
    dto.setZoneLayout(this.zoneLayout);
    dto.setZoneRows(this.zoneRows);
    dto.setCustomizationOwner(this.customizationOwner);
    dto.setVersion(this.getVersion());
    return dto;
  }

  public String entityName() {
    return "portalZone";
  }
  
  /**
   * Both fetch methods read through the composite PortalZone_Id, so they need a non-null id from
   * getPrivateId.
   */
  public com.norritec.base.domain.portal.contentZone.ContentZone fetchIdZone() {
    return this.getId().getZone();
  }


  public com.norritec.base.domain.portal.portalPage.PortalPage fetchIdPortal() {
    return this.getId().getPortal();
  }

  /**
   * Collects up to two lists, the zone's portals list first and then the portal's zones list, each
   * only if that side of the id is non-null. For example, with a zone but no portal the result has
   * one entry, the zone's portals list; with neither it is empty.
   */
  public final List<SimpleEntityList<PortalZone>> getOwningLists() {
    List<SimpleEntityList<PortalZone>> owners = new ArrayList<SimpleEntityList<PortalZone>>();
    com.norritec.base.domain.portal.contentZone.ContentZone myContentZone = this.getId().getZone();
    if (myContentZone != null ) {
      owners.add(myContentZone.getPortals());
    }
    com.norritec.base.domain.portal.portalPage.PortalPage myPortalPage = this.getId().getPortal();
    if (myPortalPage != null ) {
      owners.add(myPortalPage.getZones());
    }
    return owners;
  }

  @Override
  public DataTransferObject<PortalZone> setAbstractDTOValues(DataTransferObject<PortalZone> newDto) {
    PortalZone_DTO dto = (PortalZone_DTO) newDto;
    Id id = this.getPrivateId();
    // An entity counts as new when it has no id or its id reports isNull; a new entity has no
    // prior state to snapshot.
    boolean beingAdded = (id == null) || id.isNull();
    verifyFreshState();
    //We'll get the dto for this setter now to be used as the return value
    PortalZone_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)this.getSession();
    // The snapshot is taken before any field is overwritten, so the returned DTO holds the
    // previous values; it stays null for a new entity or when the session has change handling
    // disabled.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = this.getDTO();
    }
    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
    // The base-class middle step runs after the snapshot and before the fields change, receiving
    // PortalZone_Id.NULL along with the new DTO and the strategy.
    privateSetAbstractDTOValuesMiddle(beingAdded, PortalZone_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    // When the strategy declines, the id, fields and version are left untouched and only the
    // snapshot is returned.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or isNull id in the DTO clears the private id to null rather than storing a
      // null-valued Id object.
      if (proposedId != null && !proposedId.isNull()) {
        id = proposedId;
      }
      else {
        id = null;
      }
      this.setPrivateId(id);
      this.sortSequence = dto.getSortSequence();
      this.sortSequenceOvrd = dto.getSortSequenceOvrd();
      this.canDisplay = dto.getCanDisplay();
      this.isZoneInitiallyCollapsed = dto.getIsZoneInitiallyCollapsed();
      this.zoneRefreshPeriod = dto.getZoneRefreshPeriod();
      this.portalZoneWidth = dto.getPortalZoneWidth();
      this.portalZoneHeight = dto.getPortalZoneHeight();
      this.maxHeightPct = dto.getMaxHeightPct();
      this.zoneLayout = dto.getZoneLayout();
      this.zoneRows = dto.getZoneRows();
      this.customizationOwner = dto.getCustomizationOwner();
      // The version goes through touchVersion instead of a direct assignment like the other
      // fields.
      this.touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
  
  public java.math.BigInteger getEffectiveSortSequence() {
    // The interceptor is looked up by a fixed key naming this entity and method; the session is
    // told when the call starts, and the finally block tells it the call returned even when super
    // throws.
    BusinessMethodInterceptor interceptor =
      BusinessMethodInterceptorRegistry.get("portalZone_getEffectiveSortSequence()");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.getEffectiveSortSequence();
    }
    finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }
}
