package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Lookup MAPPING_OPTION.
 * Values:
 *      NOT_MAPPED
 *      MAPPED
 *      ALL
 */
public interface MappingOptionLookup extends Lookup {

    // Use these constants if you want to reference values without hard coding values in your source.
    public static final Constants constants = new Constants();

    /**
     * These fields remain null until initialize() is called on the shared constants instance.
     */
    public static class Constants {
        public MappingOptionLookup NOT_MAPPED;
        public MappingOptionLookup MAPPED;
        public MappingOptionLookup ALL;

        public void initialize() {
            // Each code is four characters. ALL ("F1AL") is a value of its own, not the
            // combination of the other two.
            NOT_MAPPED = LookupHelper.getLookupInstance(MappingOptionLookup.class, "F1NM");
            MAPPED = LookupHelper.getLookupInstance(MappingOptionLookup.class, "F1MP");
            ALL = LookupHelper.getLookupInstance(MappingOptionLookup.class, "F1AL");
        }
    }

    /**
     * Convenience method to determine whether this lookup is of type Not Mapped.
     */
    public boolean isNotMapped();

    /**
     * Convenience method to determine whether this lookup is of type Mapped.
     */
    public boolean isMapped();

    /**
     * Convenience method to determine whether this lookup is of type All.
     */
    public boolean isAll();

}
