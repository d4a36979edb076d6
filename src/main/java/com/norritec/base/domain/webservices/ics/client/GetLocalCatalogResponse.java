package com.norritec.base.domain.webservices.ics.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLocalCatalogResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <p>
 * <pre>
 * &lt;complexType name="getLocalCatalogResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://ouaf.oracle.com/webservices/builtin/ServiceCatalog}serviceCatalog" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLocalCatalogResponse", propOrder = { "serviceCatalog" })
public class GetLocalCatalogResponse {

    // The child refers to the global serviceCatalog element, so it is bound under that element's
    // namespace. Under any other namespace the child would not match on unmarshalling and the
    // field would stay null.
    @XmlElement(namespace = "http://ouaf.oracle.com/webservices/builtin/ServiceCatalog")
    protected ServiceCatalog serviceCatalog;

    /**
     * Gets the value of the serviceCatalog property.
     * 
     * @return possible object is {@link ServiceCatalog }
     * 
     */
    public ServiceCatalog getServiceCatalog() {
        // Returns null when the response has no serviceCatalog element, since the schema allows it
        // to be absent.
        return serviceCatalog;
    }

    /**
     * Sets the value of the serviceCatalog property.
     * 
     * @param value allowed object is {@link ServiceCatalog }
     * 
     */
    public void setServiceCatalog(ServiceCatalog value) {
        this.serviceCatalog = value;
    }

}
