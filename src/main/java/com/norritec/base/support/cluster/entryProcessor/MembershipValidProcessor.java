package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Answers whether the validation entry under the key shows a valid membership: validated, with
 * the unique id read back equal to the one written.
 */
@SuppressWarnings("rawtypes")
public class MembershipValidProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    @Override
    public Object process(InvocableMap.Entry entry) {
        Object value = entry.getValue();
        if (!(value instanceof ClusterValidationEntry)) {
            return Boolean.FALSE;
        }
        return Boolean.valueOf(((ClusterValidationEntry) value).isMembershipValid());
    }
}
