package com.norritec.shared.environ;

/**
 * The definition of a data element of a page service: its name.
 */
public class DataElementDefinition {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
