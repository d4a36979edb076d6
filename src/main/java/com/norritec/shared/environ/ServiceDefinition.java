package com.norritec.shared.environ;

/**
 * The definition of a service: its name and the class that implements it.
 */
public class ServiceDefinition {

	private String service;
	private String className;

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
