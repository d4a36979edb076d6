package com.norritec.shared.environ;

/**
 * A soft parameter of an algorithm component: its position, name and whether it must be given.
 */
public class AlgorithmSoftParameterDefinition implements SimpleSoftParameter {

	private int index;
	private String name;
	private boolean required;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}
}
