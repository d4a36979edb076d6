package com.norritec.shared.environ;

import java.util.List;

/**
 * The definition of a business component, as read from the application's metadata: its interface,
 * its implementation and the business methods it offers.
 */
public class ComponentDefinition {

	private String qualifiedInterfaceName;
	private String qualifiedImplementationClassName;
	private List<BusinessMethodData> businessMethodData;

	public String getQualifiedInterfaceName() {
		return qualifiedInterfaceName;
	}

	public void setQualifiedInterfaceName(String qualifiedInterfaceName) {
		this.qualifiedInterfaceName = qualifiedInterfaceName;
	}

	public String getQualifiedImplementationClassName() {
		return qualifiedImplementationClassName;
	}

	public void setQualifiedImplementationClassName(String qualifiedImplementationClassName) {
		this.qualifiedImplementationClassName = qualifiedImplementationClassName;
	}

	public List<BusinessMethodData> getBusinessMethodData() {
		return businessMethodData;
	}

	public void setBusinessMethodData(List<BusinessMethodData> businessMethodData) {
		this.businessMethodData = businessMethodData;
	}
}
