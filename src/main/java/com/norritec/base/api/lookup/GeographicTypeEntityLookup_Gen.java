/*
 * Abstract lookup value for GEO_TYPE_ENTITY_FLG that adds only its field name and a typed
 * self-accessor; it cannot be created directly.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public abstract class GeographicTypeEntityLookup_Gen  extends AbstractRootLookup implements GeographicTypeEntityLookup {

    @Deprecated
    protected GeographicTypeEntityLookup getLookup(){
        return this;
    }

    public String fieldName() {
        return "GEO_TYPE_ENTITY_FLG           "; //$NON-NLS-1$
    }
}
