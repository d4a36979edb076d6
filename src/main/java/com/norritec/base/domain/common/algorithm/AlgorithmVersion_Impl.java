package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.NonCustomizableChildEntity;
import com.norritec.base.domain.common.algorithmType.AlgorithmTypeParameter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An algorithm's parameter values effective from a date.
 */
public class AlgorithmVersion_Impl extends AlgorithmVersion_Gen
	implements NonCustomizableChildEntity {

	/**
	 * The parameter at the given position (0 is the first) in sequence order; null past the last.
	 */
	public AlgorithmParameter getParameterAt(int sequence) {
		List<AlgorithmParameter> parameters = new ArrayList<AlgorithmParameter>(bySequence().values());
		return sequence >= 0 && sequence < parameters.size() ? parameters.get(sequence) : null;
	}

	/**
	 * The parameters of the algorithm type that this version has no value row for.
	 */
	public List<AlgorithmTypeParameter> getNonexistentAlgorithmTypeParameters() {
		Map<BigInteger, AlgorithmParameter> parameters = bySequence();
		List<AlgorithmTypeParameter> result = new ArrayList<AlgorithmTypeParameter>();
		for (AlgorithmTypeParameter each : fetchIdAlgorithm().getAlgorithmType().getParameters()) {
			if (!parameters.containsKey(each.fetchIdSequence())) {
				result.add(each);
			}
		}
		return result;
	}

	/**
	 * The required parameters of the algorithm type that this version gives no value.
	 */
	public List<AlgorithmTypeParameter> getUnspecifiedAlgorithmTypeParameters() {
		Map<BigInteger, AlgorithmParameter> parameters = bySequence();
		List<AlgorithmTypeParameter> result = new ArrayList<AlgorithmTypeParameter>();
		for (AlgorithmTypeParameter each : fetchIdAlgorithm().getAlgorithmType().getParameters()) {
			if (!each.getIsParameterRequired().isTrue()) {
				continue;
			}
			AlgorithmParameter parameter = parameters.get(each.fetchIdSequence());
			if (parameter == null || parameter.getValue() == null || parameter.getValue().trim().isEmpty()) {
				result.add(each);
			}
		}
		return result;
	}

	private Map<BigInteger, AlgorithmParameter> bySequence() {
		Map<BigInteger, AlgorithmParameter> result = new TreeMap<BigInteger, AlgorithmParameter>();
		for (AlgorithmParameter each : getParameters()) {
			result.put(each.fetchIdSequence(), each);
		}
		return result;
	}
}
