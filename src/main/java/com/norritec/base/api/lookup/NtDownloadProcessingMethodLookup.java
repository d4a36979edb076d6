/*
 * Declares a lookup type for the download processing method, with three values, BATCH, XAI and
 * SOA, held in the shared constants object. initialize() resolves them through
 * LookupHelper.getLookupInstance from one-letter codes padded with three spaces.
 * NtDownloadProcessingMethodLookup_Gen answers isBatch, isXai and isSoa by comparing getLookup()
 * with equals against these fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings("all")
public interface NtDownloadProcessingMethodLookup extends Lookup {
  
  public static NtDownloadProcessingMethodLookup.Constants constants = new NtDownloadProcessingMethodLookup.Constants();
  
  public class Constants {
    
    public void initialize() {
      BATCH = LookupHelper.getLookupInstance(NtDownloadProcessingMethodLookup.class, "B   ");
      XAI = LookupHelper.getLookupInstance(NtDownloadProcessingMethodLookup.class, "X   ");
      SOA = LookupHelper.getLookupInstance(NtDownloadProcessingMethodLookup.class, "S   ");
    }
    
    public NtDownloadProcessingMethodLookup BATCH;
    
    public NtDownloadProcessingMethodLookup XAI;
    
    public NtDownloadProcessingMethodLookup SOA;
    
  }
  
  boolean isXai();
  
  boolean isBatch();
  
  boolean isSoa();
  
}
