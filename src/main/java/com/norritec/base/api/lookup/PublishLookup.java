/*
 * Declares the publish lookup with yes and no tests and a Constants holder filled by initialize()
 * through LookupHelper.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PublishLookup extends Lookup {

  static PublishLookup.Constants constants = new PublishLookup.Constants();

  boolean isNo();

  boolean isYes();

  class Constants {
    public PublishLookup NO;
    public PublishLookup YES;

    public void initialize() {
      // "NO  " carries two trailing blanks and "YES " one, bringing both to four characters.
      NO = LookupHelper.getLookupInstance(PublishLookup.class, "NO  ");
      YES = LookupHelper.getLookupInstance(PublishLookup.class, "YES ");
    }
  }
}
