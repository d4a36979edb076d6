package com.norritec.shared.environ;

/**
 * The definition of a code description query, the program that returns the description of a code.
 */
public class CodeDescriptionQueryDefinition {

	private String programName;

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}
}
