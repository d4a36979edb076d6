package com.norritec.shared.environ;

import java.util.List;

/**
 * The definition of an algorithm component: a business component that implements an algorithm
 * spot, with the soft parameters it takes.
 */
public class AlgorithmComponentDefinition extends ComponentDefinition {

	private String algorithmSpotInterface;
	private List<AlgorithmSoftParameterDefinition> softParameters;

	public String getAlgorithmSpotInterface() {
		return algorithmSpotInterface;
	}

	public void setAlgorithmSpotInterface(String algorithmSpotInterface) {
		this.algorithmSpotInterface = algorithmSpotInterface;
	}

	public List<AlgorithmSoftParameterDefinition> getSoftParameters() {
		return softParameters;
	}

	public void setSoftParameters(List<AlgorithmSoftParameterDefinition> softParameters) {
		this.softParameters = softParameters;
	}
}
