package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Stores the JMX connector URL of a member; made without a URL, it removes the member's entry.
 */
@SuppressWarnings("rawtypes")
public class UpdateMgmtCacheProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final String jmxUrl;

    public UpdateMgmtCacheProcessor(String jmxUrl) {
        this.jmxUrl = jmxUrl;
    }

    /** Removes the member's entry. */
    public UpdateMgmtCacheProcessor() {
        this(null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        if (jmxUrl == null) {
            if (entry.isPresent()) {
                entry.remove(false);
            }
        } else {
            entry.setValue(jmxUrl);
        }
        return null;
    }
}
