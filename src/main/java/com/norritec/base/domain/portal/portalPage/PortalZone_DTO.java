/*
 * Carries a detached copy of one portal zone's values: sort sequences, display and collapse flags,
 * refresh period, width, height, layout, rows and owner lookups, and a version number.
 * PortalZone_Per.getDTO fills one from live entity state, and PortalZone_Per.setAbstractDTOValues
 * reads one back to overwrite that state, so the getters and setters here must stay in step with
 * the field copies there. The identifier is kept by the AbstractDataTransferObject base class and
 * read back through getId.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PortalZoneHeightLookup;
import com.norritec.base.api.lookup.PortalZoneWidthLookup;
import com.norritec.base.api.lookup.ZoneLayoutLookup;
import com.norritec.base.api.lookup.ZoneRowsLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class PortalZone_DTO extends AbstractDataTransferObject<PortalZone> implements Versioned {

  /** The property sortSequence */
  private java.math.BigInteger sortSequence = java.math.BigInteger.ZERO;

  /** The property sortSequenceOvrd */
  private java.math.BigInteger sortSequenceOvrd = java.math.BigInteger.ZERO;

  /** The property canDisplay */
  private Bool canDisplay = Bool.FALSE;

  /** The property isZoneInitiallyCollapsed */
  private Bool isZoneInitiallyCollapsed = Bool.FALSE;

  /** The property zoneRefreshPeriod */
  private java.math.BigInteger zoneRefreshPeriod = java.math.BigInteger.ZERO;

  /** The property portalZoneWidth */
  private PortalZoneWidthLookup portalZoneWidth = LookupHelper.getLookupInstance(
      PortalZoneWidthLookup.class, "");

  /** The property portalZoneHeight */
  private PortalZoneHeightLookup portalZoneHeight = LookupHelper.getLookupInstance(
      PortalZoneHeightLookup.class, "");

  /** The property maxHeightPct */
  private java.math.BigInteger maxHeightPct = java.math.BigInteger.ZERO;

  /** The property zoneLayout */
  private ZoneLayoutLookup zoneLayout = LookupHelper.getLookupInstance(ZoneLayoutLookup.class, "");

  /** The property zoneRows */
  private ZoneRowsLookup zoneRows = LookupHelper
      .getLookupInstance(ZoneRowsLookup.class, "");

  /** The property customizationOwner */
  private CustomizationOwnerLookup customizationOwner = LookupHelper
      .getLookupInstance(CustomizationOwnerLookup.class, "");

  /**
   * Copied to and from the entity's version by PortalZone_Per; as a primitive it reads 0 on a DTO
   * whose version was never set.
   */
  private long version;

  /**
   * Returns the same name as PortalZone_Per.entityName, so the DTO and the entity report the
   * entity type alike.
   */
  public String entityName() {
    return "portalZone";
  }
  
  /**
   * The base class holds the id untyped; the cast assumes it was set with a PortalZone_Id, as
   * PortalZone_Per.getDTO does, and throws ClassCastException for any other Id type.
   */
  public PortalZone_Id getId() {
    return (PortalZone_Id) getAbstractId();
  }
  
  public long getVersion() {
    return this.version;
  }
  
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }
  
  public BigInteger getSortSequence() {
    return sortSequence;
  }

  public void setSortSequence(java.math.BigInteger value) {
    this.sortSequence = value;
  }

  public BigInteger getSortSequenceOvrd() {
    return sortSequenceOvrd;
  }

  public void setSortSequenceOvrd(java.math.BigInteger value) {
    this.sortSequenceOvrd = value;
  }

  public Bool getCanDisplay() {
    return canDisplay;
  }

  public void setCanDisplay(Bool value) {
    this.canDisplay = value;
  }

  public Bool getIsZoneInitiallyCollapsed() {
    return isZoneInitiallyCollapsed;
  }

  public void setIsZoneInitiallyCollapsed(Bool value) {
    this.isZoneInitiallyCollapsed = value;
  }

  public java.math.BigInteger getZoneRefreshPeriod() {
    return zoneRefreshPeriod;
  }

  public void setZoneRefreshPeriod(java.math.BigInteger value) {
    this.zoneRefreshPeriod = value;
  }

  public PortalZoneWidthLookup getPortalZoneWidth() {
    return portalZoneWidth;
  }

  public void setPortalZoneWidth(PortalZoneWidthLookup value) {
    this.portalZoneWidth = value;
  }

  public PortalZoneHeightLookup getPortalZoneHeight() {
    return portalZoneHeight;
  }

  public void setPortalZoneHeight(PortalZoneHeightLookup value) {
    this.portalZoneHeight = value;
  }

  public java.math.BigInteger getMaxHeightPct() {
    return maxHeightPct;
  }

  public void setMaxHeightPct(java.math.BigInteger value) {
    this.maxHeightPct = value;
  }

  public ZoneLayoutLookup getZoneLayout() {
    return zoneLayout;
  }

  public void setZoneLayout(ZoneLayoutLookup value) {
    this.zoneLayout = value;
  }

  public ZoneRowsLookup getZoneRows() {
    return zoneRows;
  }

  public void setZoneRows(ZoneRowsLookup value) {
    this.zoneRows = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }

  /**
   * Creation is delegated to the base class and the result is typed as PortalZone.
   */
  public PortalZone newEntity() {
    return abstractNewEntity();
  }
}
