package com.norritec.base.domain.common.businessObject;

/**
 * Entity class between BusinessObjectStatusOption_Gen and the persistent class; it adds no behavior.
 */
public abstract class BusinessObjectStatusOption_Impl extends BusinessObjectStatusOption_Gen implements BusinessObjectStatusOption {
}
