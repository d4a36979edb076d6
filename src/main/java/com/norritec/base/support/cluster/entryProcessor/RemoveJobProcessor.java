package com.norritec.base.support.cluster.entryProcessor;

import com.tangosol.util.InvocableMap;
import com.tangosol.util.processor.AbstractProcessor;

/**
 * {@link com.tangosol.util.InvocableMap.EntryProcessor} which removes the Coherence cache entry
 * when the job is complete and all workers are removed.
 */
public class RemoveJobProcessor extends AbstractProcessor {

  /**
   * {@inheritDoc}.
   * @see com.tangosol.util.InvocableMap.EntryProcessor#process(com.tangosol.util.InvocableMap.Entry)
   */
  public Object process(final InvocableMap.Entry entry) {
    Object entryObject = entry.getValue();

    if (entryObject != null && entryObject instanceof JobSubmissionEntry) {
      JobSubmissionEntry jobEntry = (JobSubmissionEntry) entryObject;

      if (jobEntry.isJobComplete() && jobEntry.allWorkersRemoved()) {
        // Removes the entry only when the job is complete and every worker is gone. Otherwise, or
        // for a missing or non-job value, the entry is left as is. Always returns null.
        entry.remove(true);
      }
    }

    return null;
  }

}
