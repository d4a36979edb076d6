package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class TargetAreaLookup_Gen extends AbstractComponentLookup<TargetAreaLookup> {

    public String fieldName() {
        return "TARGET_AREA_FLG               ";
    }

    public boolean isPageArea() {
        return getLookup().equals(TargetAreaLookup.constants.PAGE_AREA);
    }

    public boolean isBpaZone() {
        return getLookup().equals(TargetAreaLookup.constants.BPA_ZONE);
    }

    public boolean isPopupWindow() {
        return getLookup().equals(TargetAreaLookup.constants.POPUP_WINDOW);
    }
}
