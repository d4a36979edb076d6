package com.norritec.base.domain.common.businessObject;

/**
 * Entity class between BusinessObjectStatus_Gen and the persistent class; it adds no behavior.
 */
public abstract class BusinessObjectStatus_Impl extends BusinessObjectStatus_Gen implements BusinessObjectStatus {
}
