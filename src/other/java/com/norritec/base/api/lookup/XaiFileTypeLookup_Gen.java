/*
 * Represents one value of the XAI_FILE_TYPE_FLG field, naming that field and testing whether this
 * value is the outbound message schema, schema file or XSL file constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class XaiFileTypeLookup_Gen extends AbstractRootLookup implements XaiFileTypeLookup {
  
  @Deprecated
  protected XaiFileTypeLookup getLookup() {
    return this;
	}
  
  @Override
  public String fieldName() {
    return "XAI_FILE_TYPE_FLG             "; //$NON-NLS-1$
	}
  
  @Override
  public boolean isOutboundMessageSchema(){
	  	return this.equals(constants.OUTBOUND_MESSAGE_SCHEMA);
	}
  @Override
  public boolean isSchemafile(){
	  	return this.equals(constants.SCHEMAFILE);
	}
  @Override
  public boolean isXslFile(){
	  	return this.equals(constants.XSL_FILE);
	}
}
