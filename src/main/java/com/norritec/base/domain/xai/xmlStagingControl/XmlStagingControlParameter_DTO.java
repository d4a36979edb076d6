/*
 * Versioned DTO for a staging control parameter. It holds the parameter's value text, its key is
 * read back as XmlStagingControlParameter_Id, and newEntity builds the entity from the DTO.
 */
package com.norritec.base.domain.xai.xmlStagingControl;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of XmlStagingControlParameter; newEntity builds the entity from them.
 */
public class XmlStagingControlParameter_DTO extends AbstractDataTransferObject<XmlStagingControlParameter> implements Versioned {

  private long version;
  /**
   * Starts as an empty string rather than null.
   */
  private String xmlStagingControlParameterValue = "";

  @Override
  public String entityName() {
    return "xmlStagingControlParameter";
  }

  @Override
  public XmlStagingControlParameter_Id getId() {
    return (XmlStagingControlParameter_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getXmlStagingControlParameterValue() {
    return xmlStagingControlParameterValue;
  }

  public void setXmlStagingControlParameterValue(String value) {
    // Passes the value through modifyVarCharString under the property name with a limit of 50.
    xmlStagingControlParameterValue = modifyVarCharString("xmlStagingControlParameterValue", value, 50);
  }

  @Override
  public XmlStagingControlParameter newEntity() {
    return abstractNewEntity();
  }
}
