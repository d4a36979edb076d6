package com.norritec.shared.environ;

/**
 * The definition of a COBOL copybook and the class that implements it.
 */
public class CobolCopyDefinition {

	private String copybookName;
	private String qualifiedImplementationClassName;

	public String getCopybookName() {
		return copybookName;
	}

	public void setCopybookName(String copybookName) {
		this.copybookName = copybookName;
	}

	public String getQualifiedImplementationClassName() {
		return qualifiedImplementationClassName;
	}

	public void setQualifiedImplementationClassName(String qualifiedImplementationClassName) {
		this.qualifiedImplementationClassName = qualifiedImplementationClassName;
	}
}
