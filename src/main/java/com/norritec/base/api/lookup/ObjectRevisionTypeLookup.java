/*
 * Declares a lookup type for object revision types and a shared holder of its five values.
 * initialize() resolves them through LookupHelper.getLookupInstance from four-character codes.
 * ObjectRevisionTypeLookup_Gen, which is abstract and implements this interface, answers the five
 * is* methods by comparing getLookup() with equals against these fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

@SuppressWarnings("all")
public interface ObjectRevisionTypeLookup extends Lookup {
  
  public static ObjectRevisionTypeLookup.Constants constants = new ObjectRevisionTypeLookup.Constants();
  
  public class Constants {
    
    public void initialize() {
      AUTO_BACKUP = LookupHelper.getLookupInstance(ObjectRevisionTypeLookup.class, "F1AT");
      SINGLE_FIX = LookupHelper.getLookupInstance(ObjectRevisionTypeLookup.class, "F1SF");
      CHECK_IN = LookupHelper.getLookupInstance(ObjectRevisionTypeLookup.class, "F1NM");
      DELETED = LookupHelper.getLookupInstance(ObjectRevisionTypeLookup.class, "F1DE");
      RELEASE = LookupHelper.getLookupInstance(ObjectRevisionTypeLookup.class, "F1RS");
    }
    
    public ObjectRevisionTypeLookup AUTO_BACKUP;
    
    public ObjectRevisionTypeLookup SINGLE_FIX;
    
    public ObjectRevisionTypeLookup CHECK_IN;
    
    public ObjectRevisionTypeLookup DELETED;
    
    public ObjectRevisionTypeLookup RELEASE;
    
  }
  
  boolean isAutoBackup();
  
  boolean isSingleFix();
  
  boolean isCheckIn();
  
  boolean isDeleted();
  
  boolean isRelease();
  
  /**
   * ObjectRevisionTypeLookup_Gen does not implement this method, so each concrete subclass of it
   * must supply it.
   */
  boolean locksOtherUserChanges();
  
}
