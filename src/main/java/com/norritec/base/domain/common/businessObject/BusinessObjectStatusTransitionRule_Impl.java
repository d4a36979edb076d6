package com.norritec.base.domain.common.businessObject;

/**
 * Entity class between BusinessObjectStatusTransitionRule_Gen and the persistent class; it adds no behavior.
 */
public abstract class BusinessObjectStatusTransitionRule_Impl extends BusinessObjectStatusTransitionRule_Gen implements BusinessObjectStatusTransitionRule {
}
