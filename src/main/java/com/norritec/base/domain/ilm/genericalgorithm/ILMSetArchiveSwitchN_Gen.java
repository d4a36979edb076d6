package com.norritec.base.domain.ilm.genericalgorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/** Generated class.  Should not be edited directly. */
public abstract class ILMSetArchiveSwitchN_Gen  extends AbstractAlgorithmComponent implements ILMSetArchiveSwitchN  {

	/** This override type checks the parameters passed to the algorithm. */
	@Override
	protected final void validateParameterTypes() {
	}

	
}
