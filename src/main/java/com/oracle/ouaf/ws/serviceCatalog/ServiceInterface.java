/*
 * Mutable bean describing one service for the catalog: product, categories, name, synopsis,
 * description, WSDL location and namespace, direction and target server role. JAXB reads and
 * writes it through its getter/setter pairs. Most setters return this for chained building;
 * setWsdlTargetNamespace, setServerRole, setServerDescription and setServiceCategory return void,
 * so they cannot end or continue a chain.
 */
package com.oracle.ouaf.ws.serviceCatalog;

import com.norritec.base.domain.webservices.ics.client.ServiceCategory;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Service Description
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public class ServiceInterface {

    /**
     * Direction of the service.
     */
    public enum ServiceMode{Inbound, Outbound};

    /**
     * Kind of server the service description targets.
     */
    public enum ServerRole{Development, Testing, Production};

	private String product;	
    /**
     * Starts as an empty list; it becomes null only if setServiceCategory is given null.
     */
    private List<ServiceCategory> serviceCategory = new ArrayList<ServiceCategory>();
    
    private String serviceName;
    private String synopsis;
    private String description;

    /**
     * Stored as a URL object, so a malformed location fails when the caller builds the URL, not
     * here.
     */
    private URL wsdlLocation;

    private String wsdlTargetNamespace;

    private ServiceMode serviceMode;
    
    private ServerRole serverRole;
    private String serverDescription;
    
    private static final Logger logger = LoggerFactory.getLogger(ServiceInterface.class);
    
    public String getProduct() {
		return product;
	}

    /**
     * Like the other chaining setters, returns this so one expression can fill several fields.
     */
    public ServiceInterface setProduct(String product) {
		this.product = product;
		return this;
	}
	
    public String getServiceName(){
        return serviceName;
    }
    
    /**
     * Sets the service name.
     * 
     * @param serviceName
     */
    public ServiceInterface setServiceName(String serviceName){
    	this.serviceName = serviceName;
    	return this;
    }

    public String getSynopsis(){
        return synopsis;
    }
    /**
     * Sets Service Synopsis.
     * @param synopsis
     */
    public ServiceInterface setSynopsis(String synopsis){
    	this.synopsis=synopsis;
    	return this;
    }

    public String getDescription(){
        return description;
    }
    /**
     * Sets Service description.
     * @param description
     */
    public ServiceInterface setDescription(String description) {
    	this.description=description;
    	return this;
    }

    public URL getWsdlLocation(){
        return wsdlLocation;
    }
    /**
     * Sets the WSDL location URL.
     * 
     * @param wsdlLocation - WSDL file URL
     */
    public ServiceInterface setWsdlLocation(URL wsdlLocation) {
    	this.wsdlLocation = wsdlLocation;
    	return this;
    }
    
    public String getWsdlTargetNamespace(){
        return wsdlTargetNamespace;
    }
    
    /**
     * Returns void, so a builder chain must stop before this call.
     */
    public void setWsdlTargetNamespace(String wsdlTargetNamespace){
    	this.wsdlTargetNamespace = wsdlTargetNamespace;
    }
    
    public ServiceMode getServiceMode(){
        return serviceMode;
    }
    
    /**
     * Sets the service mode 
     * @param serviceMode -one of the values of ServiceMode.
     */
    public ServiceInterface setServiceMode(ServiceMode serviceMode){
    	// Accepts null; nothing here requires a mode to be set.
    	this.serviceMode=serviceMode;
    	return this;
    }

    /**
     * Gets the target server role.
     * @return the server Role
     */
    public ServerRole getServerRole() {
		return serverRole;
	}
    
    /**
     * Sets the server role.
     * @param serverRole the serverRole.
     */
	public void setServerRole(ServerRole serverRole) {
		// Returns void like setServerDescription, so neither can be chained.
		this.serverRole = serverRole;
	}

	public String getServerDescription() {
		return serverDescription;
	}

	public void setServerDescription(String serverDescription) {
		this.serverDescription = serverDescription;
	}
	

	/**
	 * Returns the live list, so callers that add to it change this bean directly.
	 */
	public List<ServiceCategory> getServiceCategory() {
		return serviceCategory;
	}

	public void setServiceCategory(List<ServiceCategory> serviceCategory) {
		// Keeps the caller's list reference instead of copying it, so later changes to that list
		// show up here.
		this.serviceCategory = serviceCategory;
	}
}
