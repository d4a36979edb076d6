package com.norritec.base.domain.portal.portalPage;

/**
 * Empty extension point. All behaviour comes from PortalOption_Gen.
 */
public class PortalOption_Impl extends PortalOption_Gen {
}
