package com.norritec.base.domain.common.businessObject;

/**
 * Entity class between BusinessObjectStatusAlgorithm_Gen and the persistent class; it adds no behavior.
 */
public abstract class BusinessObjectStatusAlgorithm_Impl extends BusinessObjectStatusAlgorithm_Gen implements BusinessObjectStatusAlgorithm {
}
