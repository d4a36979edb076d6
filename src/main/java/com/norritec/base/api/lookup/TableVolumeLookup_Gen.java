package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class TableVolumeLookup_Gen extends AbstractComponentLookup<TableVolumeLookup> {

    public String fieldName() {
        return "TBL_VOLUME_FLG                ";
    }

    public boolean isLowVolume() {
        return getLookup().equals(TableVolumeLookup.constants.LOW_VOLUME);
    }

    public boolean isHighVolume() {
        return getLookup().equals(TableVolumeLookup.constants.HIGH_VOLUME);
    }

    public boolean isUnclassified() {
        return getLookup().equals(TableVolumeLookup.constants.UNCLASSIFIED);
    }

    public boolean isMediumVolume() {
        return getLookup().equals(TableVolumeLookup.constants.MEDIUM_VOLUME);
    }
}
