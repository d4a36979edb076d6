package com.norritec.base.domain.common.businessObject;

/**
 * Entity class between BusinessObjectAlgorithm_Gen and the persistent class; it adds no behavior.
 */
public abstract class BusinessObjectAlgorithm_Impl extends BusinessObjectAlgorithm_Gen implements BusinessObjectAlgorithm {
}
