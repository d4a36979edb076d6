package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.PortalOptionTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;

import java.math.BigInteger;

/**
 * An option of a portal page: its type, a sequence within the type and its value.
 */
public interface PortalOption extends CompositeKeyedBusinessEntity<PortalOption>, OwnedChildEntity<PortalOption>,
    SystemData, Versioned {

  PortalOption_Id getId();

  PortalPage fetchIdPortal();

  PortalOptionTypeLookup fetchIdPortalOptionType();

  BigInteger fetchIdSequence();

  String getPortalOptionValue();

  CustomizationOwnerLookup getCustomizationOwner();

  PortalOption_DTO getDTO();
}
