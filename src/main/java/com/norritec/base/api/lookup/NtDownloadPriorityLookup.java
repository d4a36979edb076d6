/*
 * Declares a lookup type for download priority and a shared holder of its nine named values.
 * initialize() obtains each value from LookupHelper.getLookupInstance using this interface and a
 * four-character code, and the fields stay null until it is called. NtDownloadPriorityLookup_Gen
 * implements every is* method as an equals test of getLookup() against one of these fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings("all")
public interface NtDownloadPriorityLookup extends Lookup {
  
  /**
   * Implicitly static and final, so there is a single Constants instance, and the generated is*
   * checks read from it.
   */
  public static NtDownloadPriorityLookup.Constants constants = new NtDownloadPriorityLookup.Constants();
  
  public class Constants {
    
    public void initialize() {
      // Each code is two digits followed by two spaces, e.g. "10  " for PRIORITY_1_0_HIGHEST and
      // "90  " for PRIORITY_9_0_LOWEST; the assignments below are not in priority order.
      PRIORITY_1_0_HIGHEST =
          LookupHelper.getLookupInstance(NtDownloadPriorityLookup.class, "10  ");
      PRIORITY_8_0 = LookupHelper.getLookupInstance(NtDownloadPriorityLookup.class, "80  ");
      PRIORITY_9_0_LOWEST = LookupHelper.getLookupInstance(NtDownloadPriorityLookup.class, "90  ");
      PRIORITY_4_0 = LookupHelper.getLookupInstance(NtDownloadPriorityLookup.class, "40  ");
      PRIORITY_7_0 = LookupHelper.getLookupInstance(NtDownloadPriorityLookup.class, "70  ");
      PRIORITY_5_0 = LookupHelper.getLookupInstance(NtDownloadPriorityLookup.class, "50  ");
      PRIORITY_6_0 = LookupHelper.getLookupInstance(NtDownloadPriorityLookup.class, "60  ");
      PRIORITY_3_0 = LookupHelper.getLookupInstance(NtDownloadPriorityLookup.class, "30  ");
      PRIORITY_2_0 = LookupHelper.getLookupInstance(NtDownloadPriorityLookup.class, "20  ");
    }
    
    public NtDownloadPriorityLookup PRIORITY_1_0_HIGHEST;
    
    public NtDownloadPriorityLookup PRIORITY_8_0;
    
    public NtDownloadPriorityLookup PRIORITY_9_0_LOWEST;
    
    public NtDownloadPriorityLookup PRIORITY_4_0;
    
    public NtDownloadPriorityLookup PRIORITY_7_0;
    
    public NtDownloadPriorityLookup PRIORITY_5_0;
    
    public NtDownloadPriorityLookup PRIORITY_6_0;
    
    public NtDownloadPriorityLookup PRIORITY_3_0;
    
    public NtDownloadPriorityLookup PRIORITY_2_0;
    
  }
  
  boolean isPriority60();
  
  boolean isPriority70();
  
  boolean isPriority30();
  
  boolean isPriority10Highest();
  
  boolean isPriority40();
  
  boolean isPriority20();
  
  boolean isPriority90Lowest();
  
  boolean isPriority80();
  
  boolean isPriority50();
  
}
