package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Plain property holder for one language row of an outbound message type. The customization owner
 * is kept as a HibernatePOJOLookup rather than the lookup type. Fields are public, so they can be
 * written directly and bypass the protected setters.
 */
public class OutboundMessageType_Language_POJO {
    // Public properties.

  /**
   * id property.
   * Meaning: The id of this instance.
   */
  public OutboundMessageType_POJO_LanguageId id;

  /**
   * description property.
   * Meaning: The description of the entity for this language.
   */
  public String description;

  /**
   * longDescription property.
   * Meaning: The long description of the entity for this language.
   */
  public String longDescription;

  /**
   * customizationOwner property.
   * Meaning: The customization owner field.
   */
  public HibernatePOJOLookup customizationOwner;

  /**
   * Version of this instance.
   */
  public long version;


  // Functions.

  /**
   * Get method for property id.
   * Meaning: The id of this instance.
   * 
   */
  public OutboundMessageType_POJO_LanguageId getId() {
    // Returns whatever was last assigned. It is null until setId runs or the field is written
    // directly.
    return this.id;
  }
  
  /**
   * Set method for property id.
   * Meaning: The id of this instance.
   * 
   */
  protected void setId(OutboundMessageType_POJO_LanguageId newId) {
    this.id = newId;
  }
  
  /**
   * Get method for property description.
   * Meaning: The description of the entity for this language.
   * 
   */
  public String getDescription() {
    return this.description;
  }
  
  /**
   * Set method for property description.
   * Meaning: The description of the entity for this language.
   * 
   */
  protected void setDescription(String value) {
    this.description = value;
  }

  /**
   * Get method for property longDescription.
   * Meaning: The long description of the entity for this language.
   * 
   */
  public String getLongDescription() {
    return this.longDescription;
  }
  
  /**
   * Set method for property longDescription.
   * Meaning: The long description of the entity for this language.
   * 
   */
  protected void setLongDescription(String value) {
    this.longDescription = value;
  }

  /**
   * Get method for property customizationOwner.
   * Meaning: The customization owner field.
   * 
   */
  public HibernatePOJOLookup getCustomizationOwner() {
    return this.customizationOwner;
  }
  
  /**
   * Set method for property customizationOwner.
   * Meaning: The customization owner field.
   * 
   */
  protected void setCustomizationOwner(HibernatePOJOLookup value) {
    this.customizationOwner = value;
  }

  /**
   * Get method for property version.
   * Meaning: Version of this instance.
   * 
   */
  public long getVersion() {
    return this.version;
  }
  
  /**
   * Set method for property version.
   * Meaning: Version of this instance.
   * 
   */
  public void setVersion(long newVersion) {
    // Unlike the other setters this one is public, so the version can be set from any class.
    this.version = newVersion;
  }
}
