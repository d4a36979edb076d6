/*
 * Declares a lookup type with two visual-setting values and a shared holder that initialize fills
 * from LookupHelper, keyed by this interface's class and a four-character code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see  InsightVisualSettingTypeLookup_Gen
 */
public interface InsightVisualSettingTypeLookup extends Lookup {

  public static final Constants constants = new Constants();

  boolean isAlgOutputSev();

  boolean isDefault();

  static class Constants {

    public InsightVisualSettingTypeLookup ALG_OUTPUT_SEV;

    public InsightVisualSettingTypeLookup DEFAULT;

    /**
     * Both fields stay null until this runs.
     */
    public void initialize() {

      ALG_OUTPUT_SEV =
          LookupHelper.getLookupInstance(InsightVisualSettingTypeLookup.class, "F1OS");
      DEFAULT = LookupHelper.getLookupInstance(InsightVisualSettingTypeLookup.class, "F1DF");

    }

  }

}
