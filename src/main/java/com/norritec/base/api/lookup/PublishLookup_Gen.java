/*
 * Supplies the yes and no checks by comparing getLookup() with PublishLookup.constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PublishLookup_Gen extends AbstractComponentLookup<PublishLookup> {

  @Override
  public String fieldName() {
    return "PUBLISH_FLG                   ";
  }

    public boolean isNo() {
        // Throws NullPointerException if getLookup() is null.
        return getLookup().equals(PublishLookup.constants.NO);
    }

    public boolean isYes() {
        return getLookup().equals(PublishLookup.constants.YES);
    }

}
