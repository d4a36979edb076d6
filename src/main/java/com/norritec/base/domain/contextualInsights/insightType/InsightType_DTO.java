/*
 * Holds the field values of an insight type outside the entity: a version, three lookup values, an
 * XML document, a business object id, and the description and long description for one language.
 * The constructor gives every field except businessObjectId a starting value, so getters return
 * lookup objects and empty descriptions until something is set. The two language setters pass each
 * value through the inherited modifyVarCharString with a field name and a length limit.
 * fetchBusinessObject turns the stored id into an entity on demand, and getId and newEntity narrow
 * base-class results to the insight type types.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightActionTrackingLookup;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import org.w3c.dom.Document;

public class InsightType_DTO extends AbstractDataTransferObject<InsightType> implements Versioned {
  /**
   * Starts at 0 and is written only by the constructor and setVersion.
   */
  private long version;

  private InsightVisualStructureLookup insightVisualStructure;

  private InsightActionTrackingLookup insightActionTracking;

  private Document businessObjectXMLDataArea;

  private CustomizationOwnerLookup customizationOwner;

  /**
   * The constructor does not set this field, so it stays null until setBusinessObjectId is called.
   */
  private BusinessObject_Id businessObjectId;



  private String language_description;
  private String language_longDescription;


  public InsightType_DTO() {
    version = 0L;
    insightVisualStructure = LookupHelper.getLookupInstance(InsightVisualStructureLookup.class, "");
    insightActionTracking = LookupHelper.getLookupInstance(InsightActionTrackingLookup.class, "");
    businessObjectXMLDataArea = null;
    customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
    language_description = "";
    language_longDescription = "";
  }

  public String entityName() {
    return "insightType";
  }


  public InsightType_Id getId() {
    // The base class holds the id untyped, so this cast throws ClassCastException if the stored id
    // is not an InsightType_Id.
    return (InsightType_Id) getAbstractId();
  }


  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }


  public InsightVisualStructureLookup getInsightVisualStructure() {
    return insightVisualStructure;
  }

  public void setInsightVisualStructure(InsightVisualStructureLookup value) {
    insightVisualStructure = value;
  }


  public InsightActionTrackingLookup getInsightActionTracking() {
    return insightActionTracking;
  }

  public void setInsightActionTracking(InsightActionTrackingLookup value) {
    insightActionTracking = value;
  }


  public Document getBusinessObjectXMLDataArea() {
    return businessObjectXMLDataArea;
  }

  public void setBusinessObjectXMLDataArea(Document value) {
    businessObjectXMLDataArea = value;
  }


  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }


  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  public void setBusinessObjectId(BusinessObject_Id theValue) {
    businessObjectId = theValue;
  }

  /**
   * Returns null both when no id was set and when the id reports isNull(). Only any other id is
   * resolved through getEntity(), so callers must handle a null result.
   */
  public BusinessObject fetchBusinessObject() {
    BusinessObject_Id idValue = getBusinessObjectId();
    if ((idValue == null) || idValue.isNull()) {
      return null;
    }
    else {
      return idValue.getEntity();
    }
  }



  public String getLanguageDescription() {
    return language_description;
  }

  public void setLanguageDescription(String value) {
    // Passes the field name and a limit of 100 to modifyVarCharString and stores whatever it
    // returns; the long description setter does the same with 4000.
    language_description = modifyVarCharString("language_description", value, 100);
  }


  public String getLanguageLongDescription() {
    return language_longDescription;
  }

  public void setLanguageLongDescription(String value) {
    language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
  }

  public InsightType newEntity() {
    return abstractNewEntity();
  }
}
