package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;

/**
 * An algorithm: an algorithm type with parameter values by effective date. Its component comes
 * from the algorithm component cache.
 */
public abstract class Algorithm_Impl extends Algorithm_Gen {

	public <S extends AlgorithmSpot> S getAlgorithmComponent(Class<S> component) {
		return AlgorithmComponentCache.getAlgorithmComponent(thisEntity().getId(), component);
	}

	public <S extends AlgorithmSpot> S getAlgorithmComponent(Class<S> component, BusinessObject_Id businessObjectId) {
		return AlgorithmComponentCache.getAlgorithmComponent(thisEntity().getId(), component, businessObjectId);
	}
}
