/*
 * Concrete lookup that only supplies the NT_UP_TY_COND_FLG field name. It adds no value tests, and
 * its field size is inherited.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class NotificationUploadTypeConditionLookup_Gen extends AbstractRootLookup implements
        NotificationUploadTypeConditionLookup {

  @Deprecated
  protected NotificationUploadTypeConditionLookup getLookup() {
    return this;
  }

  @Override
  public String fieldName() {
    return "NT_UP_TY_COND_FLG             ";
  }

}
