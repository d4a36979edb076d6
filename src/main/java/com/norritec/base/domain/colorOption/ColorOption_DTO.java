package com.norritec.base.domain.colorOption;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ColorOptionClassLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

/**
 * Carries the ColorOption fields between the service and the entity. Strings start as "" and
 * lookups as the blank-code instance. businessObjectId and businessObjectXMLDataArea start as
 * null.
 */
public class ColorOption_DTO extends AbstractDataTransferObject<ColorOption> implements Versioned {
  private long version;
  /**
   * The default is the lookup instance for the blank code rather than null, so the getter returns
   * a value on a fresh DTO.
   */
  private ColorOptionClassLookup colorOptionClass = LookupHelper.getLookupInstance(ColorOptionClassLookup.class, "");
  private String foregroundColor = "";
  private String backgroundColor = "";
  private Document businessObjectXMLDataArea = null;
  private CustomizationOwnerLookup customizationOwner =
    LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  private BusinessObject_Id businessObjectId;
  private String language_description = "";

  /**
   * SplEntity name
   */
  @Override
  public String entityName() {
    return "colorOption";
  }

  /**
   * Get this class's ID object
   */
  @Override
  public ColorOption_Id getId() {
    return (ColorOption_Id)getAbstractId();
  }

  /**
   * version field accessor method
   */
  @Override public long getVersion() {
    return this.version;
  }
  /**
   * Set a value into the version field
   */
  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  /**
   * colorOptionClass field accessor method
   *
   * This field specifies the class of the color option.<br>
   */
  public ColorOptionClassLookup getColorOptionClass() {
    return this.colorOptionClass;
  }

  /**
   * Set a value into the colorOptionClass field
   *
   * This field specifies the class of the color option.<br>
   */
  public void setColorOptionClass(ColorOptionClassLookup value) {
    this.colorOptionClass = value;
  }

  /**
   * foregroundColor field accessor method
   *
   * This field specifies the foreground (text) color.
   * <br>
   */
  public String getForegroundColor() {
    return this.foregroundColor;
  }

  /**
   * Set a value into the foregroundColor field
   *
   * This field specifies the foreground (text) color.
   * <br>
   */
  public void setForegroundColor(String value) {
    // The value passes through modifyVarCharString with a 30-character limit, the same limit
    // backgroundColor uses.
    this.foregroundColor = modifyVarCharString("foregroundColor", value, 30);
  }

  /**
   * backgroundColor field accessor method
   *
   * This field specifies the background color.
   * <br>
   */
  public String getBackgroundColor() {
    return this.backgroundColor;
  }

  /**
   * Set a value into the backgroundColor field
   *
   * This field specifies the background color.
   * <br>
   */
  public void setBackgroundColor(String value) {
    this.backgroundColor = modifyVarCharString("backgroundColor", value, 30);
  }

  /**
   * businessObjectXMLDataArea field accessor method
   *
   * Field contains the business object's XML data area.
   */
  public Document getBusinessObjectXMLDataArea() {
    return this.businessObjectXMLDataArea;
  }

  /**
   * Set a value into the businessObjectXMLDataArea field
   *
   * Field contains the business object's XML data area.
   */
  public void setBusinessObjectXMLDataArea(Document value) {
    this.businessObjectXMLDataArea = value;
  }

  /**
   * customizationOwner field accessor method
   *
   * Indicates the owner of the record.
   */
  public CustomizationOwnerLookup getCustomizationOwner() {
    return this.customizationOwner;
  }

  /**
   * Set a value into the customizationOwner field
   *
   * Indicates the owner of the record.
   */
  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }

  /**
   * businessObjectId field accessor method
   */
  public BusinessObject_Id getBusinessObjectId() {
    return this.businessObjectId;
  }

  /**
   * Set a value into the businessObjectId field
   */
  public void setBusinessObjectId(BusinessObject_Id theValue) {
    this.businessObjectId = theValue;
  }

  /**
   * Use this method to fetch the BusinessObject entity related to this ColorOption entity.
   */
  public BusinessObject fetchBusinessObject() {
    // This returns null both when no id is set and when the id is the blank one. It calls
    // getEntity only for a non-blank id.
    BusinessObject_Id id = getBusinessObjectId();

    if (id != null && !id.isNull()) {
      return id.getEntity();
    }
    return null;
  }

  /**
   * language_description field accessor method
   *
   * Description of the color option.
   */
  public String getLanguageDescription() {
    return this.language_description;
  }

  /**
   * Set a value into the language_description field
   *
   * Description of the color option.
   */
  public void setLanguageDescription(String value) {
    // The description uses a 100-character limit, unlike the 30 used for the colors.
    this.language_description = modifyVarCharString("language_description", value, 100);
  }

  /**
   * Create a blank, new entity record
   */
  @Override
  public ColorOption newEntity() {
    return abstractNewEntity();
  }
}
