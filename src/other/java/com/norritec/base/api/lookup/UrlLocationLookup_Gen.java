/*
 * Names the URL location field and exposes predicates for system, external, help and the two
 * override locations, each an equality test on this value.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * URL Location
 */
public class UrlLocationLookup_Gen extends AbstractRootLookup implements UrlLocationLookup {

    @Deprecated
    protected UrlLocationLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "URL_LOC_FLG                   ";
    }

    @Override
    public boolean isSystem(){
        return this.equals(UrlLocationLookup.constants.SYSTEM);
    }

    /**
     * Override external has a constant of its own, so isExternal returns false for it. Callers
     * that want any external location must check both predicates.
     */
    @Override
    public boolean isOverrideExternal(){
        return this.equals(UrlLocationLookup.constants.OVERRIDE_EXTERNAL);
    }

    @Override
    public boolean isOverrideSystem(){
        return this.equals(UrlLocationLookup.constants.OVERRIDE_SYSTEM);
    }

    @Override
    public boolean isHelp(){
        return this.equals(UrlLocationLookup.constants.HELP);
    }

    @Override
    public boolean isExternal(){
        return this.equals(UrlLocationLookup.constants.EXTERNAL);
    }

}
