package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * Special cases of algorithm entities that their spot definitions do not describe. An application
 * replaces the component to add its own cases.
 */
public interface SpecialAlgorithmHelper extends BusinessComponent {

	/**
	 * Algorithm entities that COBOL programs may call even though their spot definition does not
	 * say so; null or empty when there are none.
	 */
	Set<AlgorithmEntityLookup> getExtraCallableFromCobol();

	public static class Factory {

		public static SpecialAlgorithmHelper newInstance() {
			return SessionHolder.getSession().getBusinessComponent(SpecialAlgorithmHelper.class);
		}
	}
}
