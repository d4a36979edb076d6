/*
 * Declares the ActionLookup value type with four checks and a shared holder whose fields remain
 * null until initialize requests each instance from LookupHelper by class and code.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ActionLookup extends Lookup {

    public static final ActionLookup.Constants constants = new ActionLookup.Constants();

    public boolean isDelete();

    public boolean isChange();

    public boolean isAdd();

    public boolean isAll();

    static class Constants {

        public ActionLookup DELETE;

        public ActionLookup CHANGE;

        public ActionLookup ADD;

        public ActionLookup ALL;

        public void initialize() {
            // These codes are three letters plus one trailing space, keeping the four-character
            // width used by the other lookups.
            DELETE = LookupHelper.getLookupInstance(ActionLookup.class, "DEL ");
            CHANGE = LookupHelper.getLookupInstance(ActionLookup.class, "CHG ");
            ADD = LookupHelper.getLookupInstance(ActionLookup.class, "ADD ");
            ALL = LookupHelper.getLookupInstance(ActionLookup.class, "ALL ");
        }
    }
}
