package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: FilterStatus.
 *
 */
public interface FilterStatusLookup extends Lookup {

  /**
   * One shared instance serves every caller. All seven fields are null until initialize() runs.
   */
  public static final Constants constants = new Constants();

  /**
   * ALL is an ordinary value of FILTER_STATUS_FLG with its own code. It is not a wildcard over the
   * other six.
   */
  public static class Constants {

    /**
     * <b>ic:FILTER_STATUS_FLG</b> Extension <b>INIT</b>
     * 
     */
    public FilterStatusLookup INITIAL;

    /**
     * <b>ic:FILTER_STATUS_FLG</b> Extension <b>CML </b>
     * 
     */
    public FilterStatusLookup COMPLETE;

    /**
     * <b>ic:FILTER_STATUS_FLG</b> Extension <b>PND </b>
     * 
     */
    public FilterStatusLookup PENDING;

    /**
     * <b>ic:FILTER_STATUS_FLG</b> Extension <b>REJ </b>
     * 
     */
    public FilterStatusLookup REJECTED;

    /**
     * <b>ic:FILTER_STATUS_FLG</b> Extension <b>ALL </b>
     * 
     */
    public FilterStatusLookup ALL;

    /**
     * <b>ic:FILTER_STATUS_FLG</b> Extension <b>APP </b>
     * 
     */
    public FilterStatusLookup APPROVED;

    /**
     * <b>ic:FILTER_STATUS_FLG</b> Extension <b>ERR </b>
     * 
     */
    public FilterStatusLookup ERROR;

    /**
     * Every code is four characters long. The three-letter ones carry a trailing space, as in "CML
     * " or "PND ", and dropping that space gives a different code string.
     */
    public void initialize() {
      INITIAL = LookupHelper.getLookupInstance(FilterStatusLookup.class, "INIT");
      COMPLETE = LookupHelper.getLookupInstance(FilterStatusLookup.class, "CML ");
      PENDING = LookupHelper.getLookupInstance(FilterStatusLookup.class, "PND ");
      // "REJ " is also FinalBusinessFlagConfidenceLookup's REJECTED code. This one is fetched for
      // this class.
      REJECTED = LookupHelper.getLookupInstance(FilterStatusLookup.class, "REJ ");
      ALL = LookupHelper.getLookupInstance(FilterStatusLookup.class, "ALL ");
      APPROVED = LookupHelper.getLookupInstance(FilterStatusLookup.class, "APP ");
      ERROR = LookupHelper.getLookupInstance(FilterStatusLookup.class, "ERR ");
    }
  }

  /**
   * Checks for a value view of: ic:FILTER_STATUS_FLG == INITIAL.
   * 
   */
  public boolean isInitial();

  /**
   * Checks for a value view of: ic:FILTER_STATUS_FLG == COMPLETE.
   * 
   */
  public boolean isComplete();

  /**
   * Checks for a value view of: ic:FILTER_STATUS_FLG == PENDING.
   * 
   */
  public boolean isPending();

  /**
   * Checks for a value view of: ic:FILTER_STATUS_FLG == REJECTED.
   * 
   */
  public boolean isRejected();

  /**
   * Checks for a value view of: ic:FILTER_STATUS_FLG == ALL.
   * 
   */
  public boolean isAll();

  /**
   * Checks for a value view of: ic:FILTER_STATUS_FLG == APPROVED.
   * 
   */
  public boolean isApproved();

  /**
   * Checks for a value view of: ic:FILTER_STATUS_FLG == ERROR.
   * 
   */
  public boolean isError();
}
