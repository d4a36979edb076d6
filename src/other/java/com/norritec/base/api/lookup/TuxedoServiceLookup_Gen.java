/*
 * Names the Tuxedo service flag field and offers paired predicates for whether a value marks a
 * Tuxedo service.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Tuxedo Service?
 */
public class TuxedoServiceLookup_Gen extends AbstractRootLookup implements TuxedoServiceLookup {

    @Deprecated
    protected TuxedoServiceLookup getLookup(){ return this; }

    @Override
    public String fieldName() {
        return "TUX_SVC_FLG                   ";
    }

    @Override
    public boolean isTuxedoService(){
        return this.equals(TuxedoServiceLookup.constants.TUXEDO_SERVICE);
    }

    /**
     * Checked against its own constant rather than by negating isTuxedoService, so a value equal
     * to neither constant yields false from both.
     */
    @Override
    public boolean isNoTuxedoService(){
        return this.equals(TuxedoServiceLookup.constants.NO_TUXEDO_SERVICE);
    }

}
