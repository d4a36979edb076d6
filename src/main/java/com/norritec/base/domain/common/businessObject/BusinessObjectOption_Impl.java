package com.norritec.base.domain.common.businessObject;

/**
 * Entity class between BusinessObjectOption_Gen and the persistent class; it adds no behavior.
 */
public abstract class BusinessObjectOption_Impl extends BusinessObjectOption_Gen implements BusinessObjectOption {
}
