/*
 * Holds the stored values of a portal zone as a plain mutable bean: a PortalZone_POJO_Id key, the
 * same sort, flag, refresh, height-percentage and version values as PortalZone_DTO, and
 * HibernatePOJOLookup fields where the DTO and entity use typed lookup classes. Unlike the DTO, no
 * field has a default, so every reference field is null until its setter runs and version starts
 * at 0. Each getter and setter reads or writes its field directly with no checks.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

public class PortalZone_POJO {
  /**
   * The key type here differs from the PortalZone_Id used by the DTO and entity classes.
   */
  private PortalZone_POJO_Id id;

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
  private HibernatePOJOLookup portalZoneWidth;

  /** The property portalZoneHeight */
  private HibernatePOJOLookup portalZoneHeight;

  /** The property maxHeightPct */
  private java.math.BigInteger maxHeightPct;

  /** The property zoneLayout */
  private HibernatePOJOLookup zoneLayout;

  /** The property zoneRows */
  private HibernatePOJOLookup zoneRows;

  /** The property customizationOwner */
  private HibernatePOJOLookup customizationOwner;

  /** The property version */
  public long version;

  public PortalZone_POJO_Id getId() {
    return id;
  }

  public void setId(PortalZone_POJO_Id newId) {
    this.id = newId;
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

  public HibernatePOJOLookup getPortalZoneWidth() {
    return portalZoneWidth;
  }

  public void setPortalZoneWidth(HibernatePOJOLookup value) {
    this.portalZoneWidth = value;
  }

  public HibernatePOJOLookup getPortalZoneHeight() {
    return portalZoneHeight;
  }

  public void setPortalZoneHeight(HibernatePOJOLookup value) {
    this.portalZoneHeight = value;
  }

  public java.math.BigInteger getMaxHeightPct() {
    return maxHeightPct;
  }

  public void setMaxHeightPct(java.math.BigInteger value) {
    this.maxHeightPct = value;
  }

  public HibernatePOJOLookup getZoneLayout() {
    return zoneLayout;
  }

  public void setZoneLayout(HibernatePOJOLookup value) {
    this.zoneLayout = value;
  }

  public HibernatePOJOLookup getZoneRows() {
    return zoneRows;
  }

  public void setZoneRows(HibernatePOJOLookup value) {
    this.zoneRows = value;
  }

  public HibernatePOJOLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(HibernatePOJOLookup value) {
    this.customizationOwner = value;
  }

    public long getVersion() {
    return this.version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  /**
   * Builds the text from the id alone, for example an id whose toString gives K yields "Entity:
   * K"; none of the other fields appear.
   */
  public String toString() {
    return "Entity: " + id.toString();
  }
}
