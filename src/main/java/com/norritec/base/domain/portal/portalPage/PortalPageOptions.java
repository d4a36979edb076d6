package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.PortalOptionTypeLookup;

import java.math.BigInteger;

/**
 * The options of one portal page.
 */
public interface PortalPageOptions extends SimpleEntityList<PortalOption> {

  PortalPage getOwner();

  PortalOption_DTO newChildDTO();

  /**
   * The child key is built from the owner's id, the option type and the sequence.
   */
  PortalOption add(PortalOption_DTO childDTO, PortalOptionTypeLookup portalOptionType, BigInteger sequence);

  boolean add(PortalOption child);

  boolean remove(PortalOption child);

  boolean remove(PortalOption_Id childId);
}
