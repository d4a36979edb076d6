/*
 * Declares the full accessor surface of a portal zone entity as methods that throw
 * UnsupportedOperationException until a subclass overrides them, and leaves the effective sort
 * sequence abstract. PortalZone_Per shows the concrete counterpart: it holds the field values and
 * supplies getId, the getters, getDTO, setDTO and getOwningLists. Calling any of these methods on
 * a subclass that does not override it fails at runtime rather than at compile time.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PortalZoneHeightLookup;
import com.norritec.base.api.lookup.PortalZoneWidthLookup;
import com.norritec.base.api.lookup.ZoneLayoutLookup;
import com.norritec.base.api.lookup.ZoneRowsLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

public abstract class PortalZone_Gen extends AbstractBusinessEntity<PortalZone> {

  /**
   * Casts this to PortalZone; it succeeds only when the concrete instance implements PortalZone,
   * as PortalZone_Per does, and otherwise throws ClassCastException.
   */
  protected PortalZone thisEntity() {
    return ((PortalZone) this);
  }
  
  public PortalZone_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getSortSequence() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getSortSequenceOvrd() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Bool getCanDisplay() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Bool getIsZoneInitiallyCollapsed() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getZoneRefreshPeriod() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public PortalZoneWidthLookup getPortalZoneWidth() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public PortalZoneHeightLookup getPortalZoneHeight() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getMaxHeightPct() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public ZoneLayoutLookup getZoneLayout() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public ZoneRowsLookup getZoneRows() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Chosen by overload resolution when the argument's static type is PortalZone_DTO; a reference
   * typed as DataTransferObject<PortalZone> reaches the overload further down instead.
   */
  public void setDTO(PortalZone_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public PortalZone_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Abstract, so every concrete subclass must supply it; PortalZone_Per wraps its version in
   * business method interceptor notifications.
   */
  public abstract java.math.BigInteger getEffectiveSortSequence();

  public void setDTO(DataTransferObject<PortalZone> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * PortalZone_Per overrides this as final, returning the lists held by the id's zone and portal
   * that contain the entity.
   */
  public List<SimpleEntityList<PortalZone>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
