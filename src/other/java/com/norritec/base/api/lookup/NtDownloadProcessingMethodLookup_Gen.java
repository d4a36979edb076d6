/*
 * Concrete lookup naming the NT_PROC_METH_FLG field. It has equality tests for the XAI, SOA and
 * BATCH processing method constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class NtDownloadProcessingMethodLookup_Gen extends AbstractRootLookup implements
        NtDownloadProcessingMethodLookup {

  @Deprecated
  protected NtDownloadProcessingMethodLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    // Unlike the other download lookups here, this field name has no DWN part.
    return "NT_PROC_METH_FLG              ";
  }

  @Override
  public boolean isXai() {
    return this.equals(constants.XAI);
  }

  @Override
  public boolean isSoa() {
    return this.equals(constants.SOA);
  }

  @Override
  public boolean isBatch() {
    return this.equals(constants.BATCH);
  }
}
