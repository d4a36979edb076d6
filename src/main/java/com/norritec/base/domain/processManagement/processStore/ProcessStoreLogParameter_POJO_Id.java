/*
 * Mirrors the entity's composite key in bean form: a parent process store log bean, that parent's
 * id, and a BigInteger sequence. Setting the parent bean also sets or clears the parent id, while
 * the id can also be set on its own. Its property-name lists match those of
 * ProcessStoreLogParameter_Id.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class ProcessStoreLogParameter_POJO_Id extends HibernatePOJOCompositeId {
  private ProcessStoreLog_POJO _processStoreLog;

  private ProcessStoreLog_POJO_Id _processStoreLogId;
  
  private BigInteger _messageParameterSequence;
  
  public ProcessStoreLog_POJO getProcessStoreLog() {
    return _processStoreLog;
  }

  /**
   * A null parent also clears the parent id; otherwise the id is copied from the parent's getId.
   */
  protected void setProcessStoreLog(ProcessStoreLog_POJO aValue) {
    _processStoreLog = aValue;
    if (aValue == null)
      _processStoreLogId = null;
    else{
      _processStoreLogId = aValue.getId();
    }
   }
  
  protected void setProcessStoreLogId(ProcessStoreLog_POJO_Id anId) {
    this._processStoreLogId = anId;
  }
  
  public ProcessStoreLog_POJO_Id getProcessStoreLogId() {
    return _processStoreLogId;
  }
    
  public BigInteger getMessageParameterSequence() {
    return _messageParameterSequence;
  }

  protected void setMessageParameterSequence(BigInteger value) {
    _messageParameterSequence = value;
  }
  
  public String getEntityName(){
    return "processStoreLogParameter";
  }
  
  public String[] getManyToOneProperties(){
    String[] arr= {"processStoreLogId"};
    return arr;
  }
  
  public String[] getSimpleProperties(){
    String[] arr = {"messageParameterSequence"};
    return arr;
  }
}
