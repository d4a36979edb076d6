/*
 * Represents one value of the XAI_TRANS_TYPE_FLG field, reporting a field size of 30 in place of
 * the inherited one and seven predicates for transaction types such as add, search, list and read.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class XaiTransactionTypeLookup_Gen extends AbstractRootLookup implements XaiTransactionTypeLookup {
  
  private static final int FIELD_SIZE = 30;
  
  @Deprecated
  protected XaiTransactionTypeLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "XAI_TRANS_TYPE_FLG            "; //$NON-NLS-1$
	}
  
  @Override
  public int getFieldSize() {
    return FIELD_SIZE;
	}
  
  @Override
  public boolean isAdd(){
	  	return this.equals(constants.ADD);
	}
  @Override
  public boolean isSearch(){
	  	return this.equals(constants.SEARCH);
	}
  @Override
  public boolean isDelete(){
	  	return this.equals(constants.DELETE);
	}
  /**
   * List and search, like update and change, are tested against separate constants, so each case
   * needs its own predicate call.
   */
  @Override
  public boolean isList(){
	  	return this.equals(constants.LIST);
	}
  @Override
  public boolean isUpdate(){
	  	return this.equals(constants.UPDATE);
	}
  @Override
  public boolean isRead(){
	  	return this.equals(constants.READ);
	}
  @Override
  public boolean isChange(){
	  	return this.equals(constants.CHANGE);
	}
}
