package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class TagClassLookup_Gen extends AbstractComponentLookup<TagClassLookup> {

    public String fieldName() {
        return "ENTITY_TAG_CLASS_FLG          ";
    }

    public boolean isReleased() {
        return getLookup().equals(TagClassLookup.constants.RELEASED);
    }

    public boolean isAppSvc() {
        return getLookup().equals(TagClassLookup.constants.APP_SVC);
    }
}
