package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.domain.database.field.Field_POJO;
import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * Base POJO for the Next Panel entity.
 */
public class NextPanel_POJO {
  private NextPanel_POJO_Id id;
  private HibernatePOJOLookup customizationOwner;
  private Field_POJO buttonLabel;
  /**
   * Public as well as exposed through the getter and setter, so direct writes bypass setVersion.
   */
  public long version;

  
  /**
   * Entity Identifier field.
   */
  public NextPanel_POJO_Id getId() {
    return id;
  }

  public void setId(NextPanel_POJO_Id newId) {
    id = newId;
  }

  
  /**
   * lookup field: Customization Owner
   */
  public HibernatePOJOLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(HibernatePOJOLookup value) {
    customizationOwner = value;
  }

  /**
   * one-to-one for field Button Label
   */
  public Field_POJO getButtonLabel() {
    return buttonLabel;
  }

  public void setButtonLabel(Field_POJO theValue) {
    buttonLabel = theValue;
  }

  /**
   * Version Field for Optimistic Locking
   */
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  
  /**
   * Throws NullPointerException if setId was never called.
   */
  public String toString() {
    return "Entity: " + id.toString();
  }
}
