/*
 * Supplies the business object status option lookups from field BO_OPT_FLG. It uses the inherited
 * query with no exclusions, since neither exclude hook is overridden.
 */
package com.norritec.base.domain.common.businessObject.lookups;

import com.norritec.base.api.lookup.BusinessObjectStatusOptionTypeLookup;

public class DefaultBusinessObjectStatusOptionLookups
extends AbstractExclusionBasedBusinessObjectLookupFilter<BusinessObjectStatusOptionTypeLookup> {
    @Override
    protected String getFieldName() {
        return "BO_OPT_FLG";
    }

    @Override
    protected Class<BusinessObjectStatusOptionTypeLookup> getLookupClass() {
        return BusinessObjectStatusOptionTypeLookup.class;
    }
}
