package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * FilterStatus.
 *
 */
public class FilterStatusLookup_Gen extends AbstractComponentLookup<FilterStatusLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:FILTER_STATUS_FLG.
   */
  @Override
  public String fieldName() {
    // Padded to 30 characters: 17 name characters plus 13 trailing spaces.
    return "FILTER_STATUS_FLG             ";
  }

  /**
   * <b>ic:FILTER_STATUS_FLG</b> Extension <b>INIT</b><br/>
   * Checks for a value view of: ic:FILTER_STATUS_FLG == INITIAL.
   * 
   */
  public boolean isInitial() {

    // Compares with the shared INITIAL constant. Call this only after Constants.initialize() has
    // run.
    return this.getLookup().equals(FilterStatusLookup.constants.INITIAL);
  }

  /**
   * <b>ic:FILTER_STATUS_FLG</b> Extension <b>CML </b><br/>
   * Checks for a value view of: ic:FILTER_STATUS_FLG == COMPLETE.
   * 
   */
  public boolean isComplete() {

    return this.getLookup().equals(FilterStatusLookup.constants.COMPLETE);
  }

  /**
   * <b>ic:FILTER_STATUS_FLG</b> Extension <b>PND </b><br/>
   * Checks for a value view of: ic:FILTER_STATUS_FLG == PENDING.
   * 
   */
  public boolean isPending() {

    return this.getLookup().equals(FilterStatusLookup.constants.PENDING);
  }

  /**
   * <b>ic:FILTER_STATUS_FLG</b> Extension <b>REJ </b><br/>
   * Checks for a value view of: ic:FILTER_STATUS_FLG == REJECTED.
   * 
   */
  public boolean isRejected() {

    // Uses this class's REJECTED, fetched with "REJ " including the trailing space.
    return this.getLookup().equals(FilterStatusLookup.constants.REJECTED);
  }

  /**
   * <b>ic:FILTER_STATUS_FLG</b> Extension <b>ALL </b><br/>
   * Checks for a value view of: ic:FILTER_STATUS_FLG == ALL.
   * 
   */
  public boolean isAll() {

    // True only when the stored value is the ALL code itself. It does not match INIT, PND or any
    // other status.
    return this.getLookup().equals(FilterStatusLookup.constants.ALL);
  }

  /**
   * <b>ic:FILTER_STATUS_FLG</b> Extension <b>APP </b><br/>
   * Checks for a value view of: ic:FILTER_STATUS_FLG == APPROVED.
   * 
   */
  public boolean isApproved() {

    return this.getLookup().equals(FilterStatusLookup.constants.APPROVED);
  }

  /**
   * <b>ic:FILTER_STATUS_FLG</b> Extension <b>ERR </b><br/>
   * Checks for a value view of: ic:FILTER_STATUS_FLG == ERROR.
   * 
   */
  public boolean isError() {

    return this.getLookup().equals(FilterStatusLookup.constants.ERROR);
  }
}
