/*
 * Concrete lookup for NT_UP_EXTSN_FLG. It tests this value through equals against the
 * no-extension, QA sample and sample extension record constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class NotificationUploadExtensionLookup_Gen extends AbstractRootLookup implements
        NotificationUploadExtensionLookup {

  @Deprecated
  protected NotificationUploadExtensionLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    // The returned name carries trailing blank padding, so trim it before comparing with unpadded
    // names.
    return "NT_UP_EXTSN_FLG               ";
  }

  @Override
  public boolean isNoExtension() {
    return this.equals(constants.NO_EXTENSION);
  }

  @Override
  public boolean isQaSample() {
    return this.equals(constants.QA_SAMPLE);
  }

  @Override
  public boolean isSampleExtensionRecord() {
    return this.equals(constants.SAMPLE_EXTENSION_RECORD);
  }
}
