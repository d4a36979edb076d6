package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OutboundMessageStatusLookup_Gen extends AbstractComponentLookup<OutboundMessageStatusLookup> {

  @Override
  public String fieldName() {
    // The name is space-padded to 30 characters like the other field names.
    return "OUTMSG_STATUS_FLG             ";
  }

  // Accessor Methods
  /**
 * @return TRUE if the value is CANCELED
 */
  public boolean isCanceled() {
    // Cancellation is code "X   "; it is distinct from isComplete, whose constant holds "C   ".
    return getLookup().equals(OutboundMessageStatusLookup.constants.CANCELED);
  }

  /**
 * @return TRUE if the value is ERROR
 */
  public boolean isError() {
    return getLookup().equals(OutboundMessageStatusLookup.constants.ERROR);
  }

  /**
 * @return TRUE if the value is PENDING
 */
  public boolean isPending() {
    return getLookup().equals(OutboundMessageStatusLookup.constants.PENDING);
  }

  /**
 * @return TRUE if the value is COMPLETE
 */
  public boolean isComplete() {
    return getLookup().equals(OutboundMessageStatusLookup.constants.COMPLETE);
  }

  /**
 * @return TRUE if the value is IN_PROGRESS
 */
  public boolean isInProgress() {
    // This compares against IN_PROGRESS, code "I   ", which is null until
    // OutboundMessageStatusLookup.constants.initialize() runs.
    return getLookup().equals(OutboundMessageStatusLookup.constants.IN_PROGRESS);
  }
}
