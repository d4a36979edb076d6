package com.norritec.base.domain.webservices.ics.client;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for serviceCatalog complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <p>
 * <pre>
 * &lt;complexType name="serviceCatalog">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="service" type="{http://ouaf.oracle.com/webservices/builtin/ServiceCatalog}serviceInterface" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceCatalog", propOrder = { "service" })
public class ServiceCatalog {

    // The list is null until unmarshalling fills it or getService is first called. The schema
    // allows zero or many services.
    protected List<ServiceInterface> service;

    /**
     * Gets the value of the service property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the service property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getService().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ServiceInterface }
     * 
     * 
     */
    public List<ServiceInterface> getService() {
        // The list is created lazily, so callers never get null and an empty catalog reads as an
        // empty list. The returned list is the stored one, so changes to it alter this object.
        if (service == null) {
            service = new ArrayList<ServiceInterface>();
        }
        return this.service;
    }

}
