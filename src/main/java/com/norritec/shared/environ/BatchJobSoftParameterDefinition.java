package com.norritec.shared.environ;

/**
 * A soft parameter of a batch job: its name, its type and whether it must be given.
 */
public class BatchJobSoftParameterDefinition {

	private String name;
	private String type;
	private boolean required;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}
}
