/*
 * Answers the three status system event tests by comparing getLookup() with the shared constants,
 * and supplies the padded field name; unlike the option type class, it is concrete.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BusinessObjectStatusSystemEventLookup_Gen
extends AbstractComponentLookup<BusinessObjectStatusSystemEventLookup> {

    public String fieldName() {
        return "BO_STATUS_SEVT_FLG            ";
    }

    public boolean isEnterStatus() {
        return (getLookup().equals(BusinessObjectStatusSystemEventLookup.constants.ENTER_STATUS));
    }

    public boolean isAutotransition() {
        return (getLookup().equals(BusinessObjectStatusSystemEventLookup.constants.AUTOTRANSITION));
    }

    public boolean isExitStatus() {
        return (getLookup().equals(BusinessObjectStatusSystemEventLookup.constants.EXIT_STATUS));
    }

}
