package com.norritec.base.domain.redirectionServices;

import com.norritec.base.api.algorithms.AlgorithmSpot;
import com.norritec.base.api.algorithms.BeanAdapted;
import com.norritec.base.api.algorithms.BeanMapping;
import com.norritec.base.api.lookup.F1RedirectionTargetFlagLookup;

import java.util.List;

/**
 * RedirectionSecurityContextAlgorithmSpot
 * 
 * Algorithm Spot that defines the logic to obtain the key-value entries of the redirection security context.
 */
@BeanAdapted( { @BeanMapping(adaptedClass = RedirectionSecurityContext_Impl.class, adapter = RedirectionSecurityContextBeanAdapter.class),
	@BeanMapping(adaptedClass = Criteria.class, adapter = CriteriaBeanAdapter.class)})
public interface RedirectionSecurityContextAlgorithmSpot extends AlgorithmSpot {
	/**
	 * This method is called to set the F1RedirectionTargetFlagLookup expected target.
	 * 
	 * @param expectedTarget
	 *            A redirection target.
	 */
	void setExpectedTarget(F1RedirectionTargetFlagLookup expectedTarget);

	/**
	 * This method is called to set the Web User Id.
	 * 
	 * @param webUserId
	 */
	void setWebUserId(String webUserId);

	/**
	 * This method is called to set the Related Object.
	 * 
	 * @param relatedObject
	 */
	void setRelatedObject(String relatedObject);
	
	/**
	 * @param extraCriteria
	 *            the extraCriteria to set
	 */
	void setExtraCriteria(List<Criteria> extraCriteria);

	/**
	 * This method returns a populated RedirectionSecurityContext.
	 * 
	 * @return A populated RedirectionSecurityContext.
	 */
	RedirectionSecurityContext_Impl getContextKeysValues();
}
