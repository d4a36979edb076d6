/*
 * Holds a list of service descriptions for JAXB, which writes each entry as a "service" element
 * through the getCatalog/setCatalog property pair.
 */
package com.oracle.ouaf.ws.serviceCatalog;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Catalog of services.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public class ServiceCatalog {

    /**
     * Owned by the catalog: setCatalog copies entries into this list instead of replacing it.
     */
    private List<ServiceInterface> services = new ArrayList<ServiceInterface>();


    public ServiceCatalog() {
    	super();
    }
    

    /**
     * Sets the catalog 
     * @param theServices
     */
    public void setCatalog(List<ServiceInterface> theServices) {
        // Guards against being handed its own list, which clear() would otherwise empty before
        // addAll copied from it.
        if (theServices == services) {
            return;
        }
        services.clear();
        services.addAll(theServices);
    }

    /**
     * Returns the Catalog
     * @return the list of services
     */
    @XmlElement(name="service" )
    public List<ServiceInterface> getCatalog (){
        return  services;
    }

    /**
     * Returns this, so several addService calls can be chained.
     */
    public ServiceCatalog addService(ServiceInterface service){
    	services.add(service);
    	return this;
    }
}
