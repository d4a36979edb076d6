package com.norritec.shared.environ;

/**
 * The definition of a COBOL program and the interface through which it is called.
 */
public class CobolProgramDefinition {

	private String programName;
	private String qualifiedInterfaceName;

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public String getQualifiedInterfaceName() {
		return qualifiedInterfaceName;
	}

	public void setQualifiedInterfaceName(String qualifiedInterfaceName) {
		this.qualifiedInterfaceName = qualifiedInterfaceName;
	}
}
