/*
 * Lookup value bound to the padded field name DERIV_METH_FLG, offering only a typed self-accessor
 * and its field name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class FieldDerivationMethodLookup_Gen  extends AbstractRootLookup implements FieldDerivationMethodLookup {

    @Deprecated
    protected FieldDerivationMethodLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "DERIV_METH_FLG                "; //$NON-NLS-1$
    }
}
