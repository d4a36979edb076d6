package com.norritec.base.domain.portal.zoneHandler;

/**
 * Entity class between ZoneHandlerParameter_Gen and the persistent class; it adds no behavior.
 */
public abstract class ZoneHandlerParameter_Impl extends ZoneHandlerParameter_Gen {
}
