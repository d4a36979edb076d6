package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.domain.common.businessObject.BusinessObject_POJO;
import com.norritec.base.domain.common.businessObject.BusinessObject_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.Set;

/**
 * Property holder for an outbound message type. Lookups are held as HibernatePOJOLookup. The
 * business object is held as a whole BusinessObject_POJO, while the type business object is kept
 * only as an id. Language rows sit in an untyped Set.
 */
public class OutboundMessageType_POJO {
  // Public properties.
  /**
   * id property.
   * Meaning: The internal Id for the MSG Type record.
   * 
   */
  private OutboundMessageType_POJO_Id id;
  /**
   * outboundMessagePriority property.
   * Meaning: Outbound Message Priority
   * 
   */
  private HibernatePOJOLookup outboundMessagePriority;
  /**
   * customizationOwner property.
   * Meaning: customization owner of this item.
   * 
   */
  private HibernatePOJOLookup customizationOwner;
  /**
   * businessObject property.
   * Meaning: The business object of this outbound message type.
   * 
   */
  private BusinessObject_POJO businessObject;
  /**
   * typeBusinessObjectId property.
   * Meaning: The id of the type business object.
   * 
   */
  private BusinessObject_POJO_Id typeBusinessObjectId;
  /**
   * Version of this instance.
   */
  public long version;
  /**
   * languageEntities property.
   * Meaning: Collection of the predefined language entities.
   */
  public java.util.Set languageEntities;

  // Functions.
  /**
   * Get method for property id.
   * Meaning: The internal Id for the MSG Type record.
   */
  public OutboundMessageType_POJO_Id getId() {
    return id;
  }
  
  /**
   * Set method for property id.
   * Meaning: The internal Id for the MSG Type record.
   */
  public void setId(OutboundMessageType_POJO_Id newId) {
    this.id = newId;
  }
  
  /**
   * Get method for property outboundMessagePriority.
   * Meaning: Outbound Message Priority
   */
  public HibernatePOJOLookup getOutboundMessagePriority() {
    return this.outboundMessagePriority;
  }
  
  /**
   * Set method for property outboundMessagePriority.
   * Meaning: Outbound Message Priority
   */
  public void setOutboundMessagePriority(HibernatePOJOLookup value) {
    this.outboundMessagePriority = value;
  }
  
  /**
   * Get method for property customizationOwner.
   * Meaning: customization owner of this item.
   */
  public HibernatePOJOLookup getCustomizationOwner() {
    return this.customizationOwner;
  }
  
  /**
   * Set method for property customizationOwner.
   * Meaning: customization owner of this item.
   */
  public void setCustomizationOwner(HibernatePOJOLookup value) {
    this.customizationOwner = value;
  }
  
  /**
   * Get method for property businessObject.
   * Meaning: The business object of this outbound message type.
   */
  public BusinessObject_POJO getBusinessObject() {
    return this.businessObject;
  }
  
  /**
   * Set method for property businessObject.
   * Meaning: The business object of this outbound message type.
   */
  public void setBusinessObject(BusinessObject_POJO theValue) {
    // Setting the business object leaves typeBusinessObjectId untouched. The two fields are
    // independent here.
    this.businessObject = theValue;
  }
  
  /**
   * Get method for property typeBusinessObjectId.
   * Meaning: The id of the type business object.
   */
  public BusinessObject_POJO_Id getTypeBusinessObjectId() {
    return this.typeBusinessObjectId;
  }
  
  /**
   * Set method for property typeBusinessObjectId.
   * Meaning: The id of the type business object.
   */
  public void setTypeBusinessObjectId(BusinessObject_POJO_Id newId) {
    this.typeBusinessObjectId = newId;
  }
  
  /**
   * Get method for property version.
   * Meaning: Version of this instance.
   */
  public long getVersion() {
    // version and languageEntities are public fields as well as having accessors, so they can
    // change without going through these setters.
    return this.version;
  }
  
  /**
   * Set method for property version.
   * Meaning: Version of this instance.
   */
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }
  
  /**
   * Get method for property languageEntities.
   * Meaning: Collection of the predefined language entities.
   */
  public Set getLanguageEntities() {
    // The set is raw; nothing here checks that its elements are OutboundMessageType_Language_POJO
    // instances. It stays null until setLanguageEntities runs or the field is assigned.
    return languageEntities;
  }
  
  /**
   * Set method for property languageEntities.
   * Meaning: Collection of the predefined language entities.
   */
  public void setLanguageEntities(Set newLanguageEntities) {
    this.languageEntities = newLanguageEntities;
  }
  
  /**
   * Method that returns a string representation of this class.
   */
  @Override
  public String toString() {
    // Output is "Entity: " followed by the id's own string form. The id must be set before this is
    // called.
    return "Entity: " + id.toString();
  }


}
