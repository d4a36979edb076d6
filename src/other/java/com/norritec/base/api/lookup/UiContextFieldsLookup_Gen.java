/*
 * Abstract base that only names the UI context fields lookup field. It has no value predicates, so
 * any check of a value is left to callers or subclasses.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * UI Context Fields
 */
public abstract class UiContextFieldsLookup_Gen extends AbstractRootLookup implements UiContextFieldsLookup {

    @Deprecated
    protected UiContextFieldsLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "F1_UI_CTXT_FLDS_FLG           ";
    }

}
