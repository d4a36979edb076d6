/*
 * A plain mutable bean, built with no arguments, filled through its setters and read back through
 * matching getters, with no checks or defaults, so each field stays null until it is set.
 */
package com.norritec.shared.environ;

/**
 * The definition of a batch job: its interface, its implementation and the data it declares of
 * itself.
 */
public class BatchJobDefinition {

	private String interfaceName;
	private String qualifiedImplementationClassName;
	/**
	 * Holds the job's soft parameters and its multi-threaded and rerunnable flags; callers must
	 * handle null before it is set.
	 */
	private BatchJobData businessObjectData;

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public String getQualifiedImplementationClassName() {
		return qualifiedImplementationClassName;
	}

	public void setQualifiedImplementationClassName(String qualifiedImplementationClassName) {
		this.qualifiedImplementationClassName = qualifiedImplementationClassName;
	}

	public BatchJobData getBusinessObjectData() {
		return businessObjectData;
	}

	public void setBusinessObjectData(BatchJobData businessObjectData) {
		this.businessObjectData = businessObjectData;
	}
}
