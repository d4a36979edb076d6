/*
 * Carries an envelope handler's version, environment type, envelope URI, customization owner and
 * description. The lookups start as the LookupHelper instances for an empty code and the strings
 * start empty, so a fresh DTO holds no nulls. The URI and description setters pass values through
 * modifyVarCharString with limits 254 and 60, which match the lengths in the XaiEnvelopeHandler
 * property metadata. The other setters store values as given.
 */
package com.norritec.base.domain.xai.xaiEnvelopeHandler;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.EnvironmentTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of XaiEnvelopeHandler; newEntity builds the entity from them.
 */
public class XaiEnvelopeHandler_DTO extends AbstractDataTransferObject<XaiEnvelopeHandler> implements Versioned {

  private long version;
  /**
   * The instance LookupHelper returns for an empty code, not null.
   */
  private EnvironmentTypeLookup environmentType = LookupHelper.getLookupInstance(EnvironmentTypeLookup.class, "");
  private String envelopeURI = "";
  private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  private String languageDescription = "";

  @Override
  public String entityName() {
    return "xaiEnvelopeHandler";
  }

  @Override
  public XaiEnvelopeHandler_Id getId() {
    // Throws ClassCastException if the stored abstract id is not an XaiEnvelopeHandler_Id.
    return (XaiEnvelopeHandler_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public EnvironmentTypeLookup getEnvironmentType() {
    return environmentType;
  }

  public void setEnvironmentType(EnvironmentTypeLookup value) {
    // Stored as given, with no check, so a null value replaces the default lookup.
    environmentType = value;
  }

  public String getEnvelopeURI() {
    return envelopeURI;
  }

  public void setEnvelopeURI(String value) {
    // Passed through modifyVarCharString with the field name and the limit 254.
    envelopeURI = modifyVarCharString("envelopeURI", value, 254);
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    customizationOwner = value;
  }

  public String getLanguageDescription() {
    return languageDescription;
  }

  public void setLanguageDescription(String value) {
    // Passed through modifyVarCharString with the field name and the limit 60.
    languageDescription = modifyVarCharString("languageDescription", value, 60);
  }

  @Override
  public XaiEnvelopeHandler newEntity() {
    return abstractNewEntity();
  }
}
