/*
 * Declares an active/inactive lookup type whose two constants initialize fetches from LookupHelper
 * into the shared holder.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see  IwsAnnotationTypeStatusFlagLookup_Gen
 */
public interface IwsAnnotationTypeStatusFlagLookup extends Lookup {

  public static final Constants constants = new Constants();

  boolean isInactive();

  boolean isActive();

  static class Constants {

    public IwsAnnotationTypeStatusFlagLookup INACTIVE;

    public IwsAnnotationTypeStatusFlagLookup ACTIVE;

    public void initialize() {

      // The same code string is also used for InsightHeaderCategoryLookup's INFO; only the class
      // argument passed with it differs between the two requests.
      INACTIVE = LookupHelper.getLookupInstance(IwsAnnotationTypeStatusFlagLookup.class, "F1IN");
      ACTIVE = LookupHelper.getLookupInstance(IwsAnnotationTypeStatusFlagLookup.class, "F1AC");

    }

  }

}
