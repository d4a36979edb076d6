package com.norritec.shared.environ;

import java.util.Map;

/**
 * The definition of a page maintenance service, with the default values it offers.
 */
public class PageMaintenanceDefinition extends ServiceDefinition {

	private Map<String, String> defaultValues;
	private String defaultForAdd;
	private DataElementDefinition body;

	public Map<String, String> getDefaultValues() {
		return defaultValues;
	}

	public void setDefaultValues(Map<String, String> defaultValues) {
		this.defaultValues = defaultValues;
	}

	public String getDefaultForAdd() {
		return defaultForAdd;
	}

	public void setDefaultForAdd(String defaultForAdd) {
		this.defaultForAdd = defaultForAdd;
	}

	/**
	 * @return the definition of the page's root element (its lists)
	 */
	public DataElementDefinition getBody() {
		return body;
	}

	public void setBody(DataElementDefinition body) {
		this.body = body;
	}
}
