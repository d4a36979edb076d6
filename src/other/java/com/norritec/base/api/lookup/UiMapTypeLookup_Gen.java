/*
 * Abstract base naming the UI map type field, with predicates for HTML and XHTML maps in complete
 * or fragment form, each comparing this value with one constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * UI Map Type
 */
public abstract class UiMapTypeLookup_Gen extends AbstractRootLookup implements UiMapTypeLookup {

    @Deprecated
    protected UiMapTypeLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "UI_MAP_TYPE_FLG               ";
    }

    /**
     * Markup kind and completeness share one constant, so each predicate tests both at once; no
     * single predicate covers XHTML in either form.
     */
    @Override
    public boolean isXhtmlFragment(){
        return this.equals(UiMapTypeLookup.constants.XHTML_FRAGMENT);
    }

    @Override
    public boolean isXhtmlComplete(){
        return this.equals(UiMapTypeLookup.constants.XHTML_COMPLETE);
    }

    @Override
    public boolean isHtmlComplete(){
        return this.equals(UiMapTypeLookup.constants.HTML_COMPLETE);
    }

    @Override
    public boolean isHtmlFragment(){
        return this.equals(UiMapTypeLookup.constants.HTML_FRAGMENT);
    }

}
