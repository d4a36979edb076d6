/*
 * Supplies the status reason existence lookups from field STATUS_REASON_FLG through the inherited
 * query. No exclude hook is overridden, so nothing is filtered out.
 */
package com.norritec.base.domain.common.businessObject.lookups;

import com.norritec.base.api.lookup.StatusReasonExistenceLookup;

public class DefaultBusinessObjectStatusReasonLookups
extends AbstractExclusionBasedBusinessObjectLookupFilter<StatusReasonExistenceLookup> {
    @Override
    protected String getFieldName() {
        return "STATUS_REASON_FLG";
    }

    @Override
    protected Class<StatusReasonExistenceLookup> getLookupClass() {
        return StatusReasonExistenceLookup.class;
    }
}
