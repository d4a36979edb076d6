package com.norritec.shared.environ;

import java.util.Map;

/**
 * The definition of a maintenance extension: the service it extends, its class and the new
 * default values it adds.
 */
public class MaintenanceExtensionDefinition {

	private String serviceName;
	private String extensionClassName;
	private Map<String, String> newDefaults;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getExtensionClassName() {
		return extensionClassName;
	}

	public void setExtensionClassName(String extensionClassName) {
		this.extensionClassName = extensionClassName;
	}

	public Map<String, String> getNewDefaults() {
		return newDefaults;
	}

	public void setNewDefaults(Map<String, String> newDefaults) {
		this.newDefaults = newDefaults;
	}
}
