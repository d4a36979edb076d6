package com.norritec.base.domain.ilm.genericalgorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/** Generated class.  Should not be edited directly. */
public abstract class ILMAlgComp_Gen extends AbstractAlgorithmComponent implements ILMAlgComp {
	
	/** methods used by subclasses to get the parameters passed to the algorithm */
	/** returns the value of the "updateILMDate" parameter */
	public final Bool getUpdateILMDate(){
		// When the parameter is missing, it is reported as required under its name and position 0.
		Bool result = getBooleanSoftParameter(0);
		if (result == null) {
			reportRequiredParameter("updateILMDate", 0);
		}
		return result;
	}

	/** This override type checks the parameters passed to the algorithm. */
	@Override
	protected final void validateParameterTypes() {
		// Reading the parameter here checks it when parameters are validated, not only when the
		// algorithm first runs.
		getUpdateILMDate();		
	}

	
}
