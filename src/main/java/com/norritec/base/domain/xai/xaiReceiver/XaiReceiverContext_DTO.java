/*
 * Carries a receiver context's version, value and type between callers and the entity. The key is
 * held by the base class and read back as XaiReceiverContext_Id.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.RecieverContextTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class XaiReceiverContext_DTO
    extends
        AbstractDataTransferObject<XaiReceiverContext>
    implements
        Versioned {
  private long version;
  
  private String contextValue;
  
  private RecieverContextTypeLookup receiverContextType;
  
  public String entityName() {
    return "xaiReceiverContext";
  }
  
  /**
   * Starts with a non-null value and type, so the getters return objects before any setter runs.
   * The handler depends on this when it trims the value.
   */
  public XaiReceiverContext_DTO() {
    super();
    contextValue = "";
    receiverContextType = LookupHelper.getLookupInstance(RecieverContextTypeLookup.class, "");
  }
  
  public XaiReceiverContext_Id getId() {
    return (XaiReceiverContext_Id)getAbstractId();
  }
  
  public long getVersion() {
    return version;
  }
  
  public void setVersion(long version) {
    this.version = version;
  }
  
  public String getContextValue() {
    return contextValue;
  }
  
  public void setContextValue(String value) {
    // Every stored value goes through the base class's modifyVarCharString with the same 4000
    // limit used in the entity metadata.
    contextValue = modifyVarCharString("contextValue", value, 4000);
  }
  
  public RecieverContextTypeLookup getReceiverContextType() {
    return receiverContextType;
  }
  
  public void setReceiverContextType(RecieverContextTypeLookup value) {
    receiverContextType = value;
  }
  
  public XaiReceiverContext newEntity() {
    return abstractNewEntity();
  }
}
