/*
 * Represents one value of the XAI_DWN_STAT_FLG field and checks through equals whether it is the
 * error, complete, pending or canceled constant, alongside reporting the field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class XaiDownloadStatusLookup_Gen extends AbstractRootLookup implements XaiDownloadStatusLookup {
  
  @Deprecated
  protected XaiDownloadStatusLookup getLookup() {
    return this;
	}
  
  /**
   * The returned name includes its trailing spaces, so editing them changes what callers receive.
   */
  @Override
  public String fieldName() {
    return "XAI_DWN_STAT_FLG              "; //$NON-NLS-1$
	}
  
  @Override
  public boolean isError(){
	  	return this.equals(constants.ERROR);
	}
  @Override
  public boolean isComplete(){
	  	return this.equals(constants.COMPLETE);
	}
  @Override
  public boolean isPending(){
	  	return this.equals(constants.PENDING);
	}
  @Override
  public boolean isCanceled(){
	  	return this.equals(constants.CANCELED);
	}
}
