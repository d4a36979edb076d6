package com.norritec.shared.environ;

import java.util.List;

/**
 * The definition of a lookup field: the field, the lookup class and the interfaces it implements.
 */
public class LookupFieldDefinition {

	private String fieldName;
	private String concreteClass;
	private List<String> allInterfaceNames;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getConcreteClass() {
		return concreteClass;
	}

	public void setConcreteClass(String concreteClass) {
		this.concreteClass = concreteClass;
	}

	public List<String> getAllInterfaceNames() {
		return allInterfaceNames;
	}

	public void setAllInterfaceNames(List<String> allInterfaceNames) {
		this.allInterfaceNames = allInterfaceNames;
	}
}
