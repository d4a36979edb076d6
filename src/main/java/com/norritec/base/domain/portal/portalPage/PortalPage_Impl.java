package com.norritec.base.domain.portal.portalPage;

/**
 * Entity class between PortalPage_Gen and the persistent class; it adds no behavior.
 */
public abstract class PortalPage_Impl extends PortalPage_Gen {
}
