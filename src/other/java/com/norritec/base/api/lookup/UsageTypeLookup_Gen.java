/*
 * Tests which usage this lookup value is (go to, menu, foreign key reference, script, notification
 * upload type or favorites) by equality with shared constants.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Usage Type
 */
public class UsageTypeLookup_Gen extends AbstractRootLookup implements UsageTypeLookup {

    @Deprecated
    protected UsageTypeLookup getLookup(){ return this; }

    /**
     * The field name does not follow the class name; it is this string, trailing spaces included,
     * that identifies the lookup field.
     */
    @Override
    public String fieldName() {
        return "VISIBILITY_FLG                ";
    }

    @Override
    public boolean isGoTo(){
        return this.equals(UsageTypeLookup.constants.GO_TO);
    }

    @Override
    public boolean isMenu(){
        return this.equals(UsageTypeLookup.constants.MENU);
    }

    @Override
    public boolean isFkReference(){
        return this.equals(UsageTypeLookup.constants.FK_REFERENCE);
    }

    @Override
    public boolean isScript(){
        return this.equals(UsageTypeLookup.constants.SCRIPT);
    }

    @Override
    public boolean isNotificationUploadType(){
        return this.equals(UsageTypeLookup.constants.NOTIFICATION_UPLOAD_TYPE);
    }

    @Override
    public boolean isFavorites(){
        return this.equals(UsageTypeLookup.constants.FAVORITES);
    }

}
