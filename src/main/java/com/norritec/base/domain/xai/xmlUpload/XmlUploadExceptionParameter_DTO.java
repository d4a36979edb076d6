/*
 * Holds a detached copy of one exception parameter's version, parameter type and text, inheriting
 * id handling and entity creation from the abstract transfer-object base.
 */
package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;

public class XmlUploadExceptionParameter_DTO extends
    com.norritec.base.support.impl.AbstractDataTransferObject<XmlUploadExceptionParameter>implements
    com.norritec.base.api.Versioned {

  private long version;

  /**
   * Starts with the value LookupHelper returns for an empty code; the setter replaces it without
   * any checks.
   */
  private MessageParameterTypeLookup messageParameterType = LookupHelper.getLookupInstance(
      MessageParameterTypeLookup.class, "");

  /**
   * Starts empty, so the getter of a fresh DTO returns an empty string rather than null.
   */
  private String messageParameter = "";

  // ---------------------------------------------------------------------------------------------
  // Entity Name
  // ---------------------------------------------------------------------------------------------

  public String entityName() {
    return "xmlUploadExceptionParameter";
  }

  public XmlUploadExceptionParameter_Id getId() {
    // The inherited id is cast, so an id of any other type fails here with a ClassCastException.
    return (XmlUploadExceptionParameter_Id) getAbstractId();
  }

  // ---------------------------------------------------------------------------------------------
  // Getters/Setters
  // ---------------------------------------------------------------------------------------------

  public long getVersion() {
    return version;
  }

  public void setVersion(long newValue) {
    this.version = newValue;
  }

  public MessageParameterTypeLookup getMessageParameterType() {
    return messageParameterType;
  }

  public void setMessageParameterType(MessageParameterTypeLookup newValue) {
    this.messageParameterType = newValue;
  }

  public String getMessageParameter() {
    return messageParameter;
  }

  public void setMessageParameter(String newValue) {
    // Routes the value through the inherited varchar helper with the field name and 30, the same
    // figure the messageParameter property metadata carries, so both must change together.
    this.messageParameter = modifyVarCharString("messageParameter", newValue, 30);
  }

  // ---------------------------------------------------------------------------------------------
  // Entity Creation
  // ---------------------------------------------------------------------------------------------

  public XmlUploadExceptionParameter newEntity() {
    // Delegates to the base class, which builds the entity from this DTO's current values.
    return abstractNewEntity();
  }

}
