/*
 * Names the user type flag field and offers a single predicate, for the template user value.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * User Type
 */
public class UserTypeLookup_Gen extends AbstractRootLookup implements UserTypeLookup {

    @Deprecated
    protected UserTypeLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "USER_TYPE_FLG                 ";
    }

    /**
     * Any other user type value returns false here, since this class has no other predicate.
     */
    @Override
    public boolean isTemplateUser(){
        return this.equals(UserTypeLookup.constants.TEMPLATE_USER);
    }

}
