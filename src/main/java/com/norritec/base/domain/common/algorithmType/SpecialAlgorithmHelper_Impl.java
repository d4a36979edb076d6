package com.norritec.base.domain.common.algorithmType;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;

import java.util.Collections;
import java.util.Set;

/**
 * The framework's own helper: every algorithm entity callable from COBOL says so in its spot
 * definition, so there are no extra ones.
 */
public class SpecialAlgorithmHelper_Impl extends GenericBusinessComponent implements SpecialAlgorithmHelper {

	@Override
	public Set<AlgorithmEntityLookup> getExtraCallableFromCobol() {
		return Collections.emptySet();
	}
}
