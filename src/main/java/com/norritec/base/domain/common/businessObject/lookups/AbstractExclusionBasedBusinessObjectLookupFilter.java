/*
 * Keeps the inherited query-based defaultValues and allValues but marks them final, so subclasses
 * can change the results only through getFieldName, getLookupClass and the exclude hooks.
 */
package com.norritec.base.domain.common.businessObject.lookups;

import com.norritec.base.api.datatypes.Lookup;

import java.util.Set;

public abstract class AbstractExclusionBasedBusinessObjectLookupFilter<T extends Lookup>
extends SpecialDefaultBusinessObjectLookupFilter<T> {
    @Override
    public final Set<T> defaultValues() {
        return super.defaultValues();
    }

    @Override
    public final Set<T> allValues() {
        return super.allValues();
    }
}
