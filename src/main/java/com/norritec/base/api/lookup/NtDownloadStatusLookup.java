/*
 * Declares a lookup type for download status and a shared holder of its six values. initialize()
 * resolves each value through LookupHelper.getLookupInstance from a one-letter code padded with
 * spaces. NtDownloadStatusLookup_Gen tests getLookup() against these fields with equals for each
 * is* method.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings("all")
public interface NtDownloadStatusLookup extends Lookup {
  
  public static NtDownloadStatusLookup.Constants constants = new NtDownloadStatusLookup.Constants();
  
  public class Constants {
    
    public void initialize() {
      RETRY = LookupHelper.getLookupInstance(NtDownloadStatusLookup.class, "R   ");
      IN_PROGRESS = LookupHelper.getLookupInstance(NtDownloadStatusLookup.class, "I   ");
      PENDING = LookupHelper.getLookupInstance(NtDownloadStatusLookup.class, "P   ");
      // CANCELED uses "X   " rather than a C code, because "C   " belongs to COMPLETE.
      CANCELED = LookupHelper.getLookupInstance(NtDownloadStatusLookup.class, "X   ");
      ERROR = LookupHelper.getLookupInstance(NtDownloadStatusLookup.class, "E   ");
      COMPLETE = LookupHelper.getLookupInstance(NtDownloadStatusLookup.class, "C   ");
    }
    
    /**
     * Stays null until initialize() runs, like every field in this holder.
     */
    public NtDownloadStatusLookup RETRY;
    
    public NtDownloadStatusLookup IN_PROGRESS;
    
    public NtDownloadStatusLookup PENDING;
    
    public NtDownloadStatusLookup CANCELED;
    
    public NtDownloadStatusLookup ERROR;
    
    public NtDownloadStatusLookup COMPLETE;
    
  }
  
  boolean isInProgress();
  
  boolean isRetry();
  
  boolean isCanceled();
  
  boolean isError();
  
  boolean isPending();
  
  boolean isComplete();
  
}
