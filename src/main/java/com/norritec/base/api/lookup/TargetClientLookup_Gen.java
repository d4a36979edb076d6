package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class TargetClientLookup_Gen extends AbstractComponentLookup<TargetClientLookup> {

    public String fieldName() {
        return "TARGET_CLIENT_FLG             ";
    }

    public boolean isJms() {
        return getLookup().equals(TargetClientLookup.constants.JMS);
    }

    public boolean isMq() {
        return getLookup().equals(TargetClientLookup.constants.MQ);
    }
}
