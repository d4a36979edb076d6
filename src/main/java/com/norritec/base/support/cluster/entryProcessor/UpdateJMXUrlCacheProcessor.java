package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * Stores how to reach a member over JMX (its URL, process id and JVM name); made without them, it removes the member's entry.
 */
@SuppressWarnings("rawtypes")
public class UpdateJMXUrlCacheProcessor extends AbstractProcessor {

    private static final long serialVersionUID = 1L;

    private final int memberId;
    private final String jmxUrl;
    private final int pid;
    private final String jvmName;

    public UpdateJMXUrlCacheProcessor(int memberId, String jmxUrl, int pid, String jvmName) {
        this.memberId = memberId;
        this.jmxUrl = jmxUrl;
        this.pid = pid;
        this.jvmName = jvmName;
    }

    /** Removes the member's entry. */
    public UpdateJMXUrlCacheProcessor() {
        this(0, null, 0, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object process(InvocableMap.Entry entry) {
        if (jmxUrl == null) {
            if (entry.isPresent()) {
                entry.remove(false);
            }
        } else {
            entry.setValue("memberId=" + memberId + ", jmxUrl=" + jmxUrl + ", pid=" + pid + ", jvmName=" + jvmName);
        }
        return null;
    }
}
