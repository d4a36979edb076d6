/*
 * Declares a lookup type whose shared constants holder is created once, when the interface is
 * initialized.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;

public interface TableUsageLookup extends Lookup {
    /**
     * Interface fields are implicitly public, static and final.
     */
    static Constants constants = new Constants();

    static class Constants {
        public void initialize() {
        }
    }
}
