/*
 * Declares three snapshot retention modes as shared slots of this lookup type;
 * Constants.initialize() resolves each from its code through LookupHelper, and the is* tests
 * compare against them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface RetentionModeFlagLookup extends Lookup {
  static Constants constants = new Constants();

  public static class Constants {

    public RetentionModeFlagLookup RETAIN_SNAPSHOT;
    public RetentionModeFlagLookup HISTORICAL_SNAPSHOT;
    public RetentionModeFlagLookup RECENT_SNAPSHOT;

    public void initialize() {
      // The code string, not the field name, decides which instance fills this slot; keep each
      // pair together when editing.
      RETAIN_SNAPSHOT =
          LookupHelper.getLookupInstance(RetentionModeFlagLookup.class, "F1AL");
      HISTORICAL_SNAPSHOT =
          LookupHelper.getLookupInstance(RetentionModeFlagLookup.class, "F1HS");
      RECENT_SNAPSHOT =
          LookupHelper.getLookupInstance(RetentionModeFlagLookup.class, "F1RS");
    }
  }

  boolean isRetainSnapshot();

  boolean isHistoricalSnapshot();

  boolean isRecentSnapshot();
}
