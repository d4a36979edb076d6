package com.norritec.base.domain.webservices.category;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

/**
 * Fields and methods needed by the Hibernate framework
 * for storing instances of generic entity WebServiceCategory.
 */
public class WebServiceCategory_POJO {
    /**
     * Hibernate needs this no-argument constructor to create instances when loading.
     */
    public WebServiceCategory_POJO() { }
    private WebServiceCategory_POJO_Id id;
    private HibernatePOJOLookup customizationOwner;
    private BusinessObject_POJO businessObject;
    /**
     * Starts as an empty set, so getIncludedServices returns a set even before any services are
     * assigned.
     */
    private Set includedServices = new HashSet();
    /**
     * Version controlled for optimistic concurrency.
     */
    public long version;
    /**
     * Has no initializer, so it stays null until setLanguageEntities is called. Callers of
     * getLanguageEntities must handle null.
     */
    public Set languageEntities;
    public WebServiceCategory_POJO_Id getId() {
        return id;
    }
    public void setId(WebServiceCategory_POJO_Id newId) {
        id = newId;
    }
    /**
     * Returns the customization owner.
     */
    public HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }
    /**
     * Sets the customization owner.
     */
    public void setCustomizationOwner(HibernatePOJOLookup value) {
        customizationOwner = value;
    }
    /**
     * Returns the associated business object.
     */
    public BusinessObject_POJO getBusinessObject() {
        return businessObject;
    }
    /**
     * Sets the associated business object.
     */
    public void setBusinessObject(BusinessObject_POJO theValue) {
        businessObject = theValue;
    }
    /**
     * Returns the list of services to be included in this webservice category.
     */
    public Set getIncludedServices() {
        return includedServices;
    }
    /**
     * Sets the list of included services. USE WITH CARE. Don't put in anything not associated with this parent.
     * @param newSet The new list of included services.
     */
    public void setIncludedServices(Set newSet) {
        // Stores the given set itself without copying it. Later changes made through newSet show
        // up here.
        includedServices = newSet;
    }
    /**
     * Optimistic concurrency control
     */
    public long getVersion() {
        return version;
    }
    /**
     * Optimistic concurrency control
     */
    public void setVersion(long newVersion) {
        this.version = newVersion;
    }
    
    public Set getLanguageEntities() {
        return languageEntities;
    }
    
    public void setLanguageEntities(Set newLanguageEntities) {
        this.languageEntities = newLanguageEntities;
    }

    public String toString() {
        // Throws NullPointerException if no id has been set yet.
        return "Entity: " + this.id.toString();
    }
}
