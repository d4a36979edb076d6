package com.norritec.shared.environ;

import java.util.List;

/**
 * The definition of an algorithm spot: the interface that the algorithms of the spot implement,
 * the algorithm entities it serves and how COBOL reaches it.
 */
public class AlgorithmSpotDefinition {

	private String interfaceName;
	private List<String> algorithmEntityValues;
	private String cobolWrapperClassName;
	private boolean callableFromCobol;

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public List<String> getAlgorithmEntityValues() {
		return algorithmEntityValues;
	}

	public void setAlgorithmEntityValues(List<String> algorithmEntityValues) {
		this.algorithmEntityValues = algorithmEntityValues;
	}

	public String getCobolWrapperClassName() {
		return cobolWrapperClassName;
	}

	public void setCobolWrapperClassName(String cobolWrapperClassName) {
		this.cobolWrapperClassName = cobolWrapperClassName;
	}

	public boolean isCallableFromCobol() {
		return callableFromCobol;
	}

	public void setCallableFromCobol(boolean callableFromCobol) {
		this.callableFromCobol = callableFromCobol;
	}
}
