/*
 * Defines the fact and dimension table types as constants set by initialize().
 * TableTypeFlagLookup_Gen answers isFact and isDimension by comparing the lookup's value to them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface TableTypeFlagLookup extends Lookup {
     class Constants {
          public TableTypeFlagLookup FACT;
          public TableTypeFlagLookup DIMENSION;
          /**
           * Each field is assigned from a code paired with this interface's class, and the
           * returned object is cast to the interface type.
           */
          public void initialize() {
               FACT = (TableTypeFlagLookup) LookupHelper.getLookupInstance(TableTypeFlagLookup.class, "F1FC");
               DIMENSION = (TableTypeFlagLookup) LookupHelper.getLookupInstance(TableTypeFlagLookup.class, "F1DM");
          }
     };
     static Constants constants = new Constants();
     boolean isFact();
     boolean isDimension();
}
