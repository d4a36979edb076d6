/*
 * Base class for the service parameter entity. Every accessor here throws
 * UnsupportedOperationException unless a subclass overrides it. XaiServiceParameter_Per overrides
 * the id, parameter value, customization owner, getDTO, the generic setDTO and getOwningLists with
 * versions backed by fields. thisEntity casts the base to the XaiServiceParameter interface, so it
 * works only on an instance that implements that interface, as XaiServiceParameter_Per does.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

@SuppressWarnings({"unused","rawtypes"})
public abstract class XaiServiceParameter_Gen extends AbstractBusinessEntity<XaiServiceParameter> {

  // XaiServiceParameter_Impl does not implement the interface itself, so this cast succeeds only
  // on a subclass such as XaiServiceParameter_Per.
  protected XaiServiceParameter thisEntity() {
    return (XaiServiceParameter) this;
  }

  public XaiServiceParameter_Gen() {
  }

  public XaiServiceParameter_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getParameterValue() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(XaiServiceParameter_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public XaiServiceParameter_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  // XaiServiceParameter_Per overrides this generic overload and passes the DTO to setDTOEtc.
  public void setDTO(DataTransferObject<XaiServiceParameter> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public List<SimpleEntityList<XaiServiceParameter>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
