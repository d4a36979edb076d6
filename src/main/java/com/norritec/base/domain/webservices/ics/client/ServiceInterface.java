/*
 * JAXB data holder for one entry of a service catalog. It is read and written field by field
 * because of FIELD access. The propOrder names every field, so a new field must be added there
 * too, or JAXB rejects the class. Getters and setters expose each value, except the category list,
 * whose setter appends instead of replacing.
 */
package com.norritec.base.domain.webservices.ics.client;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceInterface", propOrder = { "serviceCategory","description","product","serverDescription","serverRole","serviceMode","serviceName","synopsis","wsdlLocation","wsdlTargetNamespace" })
public class ServiceInterface
{
	// Created eagerly so a new object's getter never returns null and the setter can add without a
	// null check.
	protected List<ServiceCategory> serviceCategory = new ArrayList<ServiceCategory>();
	protected String description;
	protected String product;
	protected String serverDescription;
	// Both enum fields are declared as xs:string in the schema rather than as a named enumeration
	// type.
	@XmlSchemaType(
		name = "string"
	)
	protected ServerRole serverRole;
	@XmlSchemaType(
		name = "string"
	)
	protected ServiceMode serviceMode;
	protected String serviceName;
	protected String synopsis;
	// Held as a plain String but typed xs:anyURI in the schema; no URI check is made here.
	@XmlSchemaType(
		name = "anyURI"
	)
	protected String wsdlLocation;
	protected String wsdlTargetNamespace;

	// Returns the field's own list, so callers can add or remove categories on it directly.
	public List<ServiceCategory> getServiceCategory() {
		return serviceCategory;
	}

	// Appends rather than replaces: calling it with A and then B leaves the list as [A, B], and a
	// null value is added as an element too.
	public void setServiceCategory(ServiceCategory value) {
		serviceCategory.add(value);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String value) {
		this.product = value;
	}

	public String getServerDescription() {
		return serverDescription;
	}

	public void setServerDescription(String value) {
		this.serverDescription = value;
	}

	public ServerRole getServerRole() {
		return serverRole;
	}

	public void setServerRole(ServerRole value) {
		this.serverRole = value;
	}

	public ServiceMode getServiceMode() {
		return serviceMode;
	}

	public void setServiceMode(ServiceMode value) {
		this.serviceMode = value;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String value) {
		this.serviceName = value;
	}

	public String getSynopsis() {
		return synopsis;
	}

	public void setSynopsis(String value) {
		this.synopsis = value;
	}

	public String getWsdlLocation() {
		return wsdlLocation;
	}

	public void setWsdlLocation(String value) {
		this.wsdlLocation = value;
	}

	public String getWsdlTargetNamespace() {
		return wsdlTargetNamespace;
	}

	public void setWsdlTargetNamespace(String value) {
		this.wsdlTargetNamespace = value;
	}
}
