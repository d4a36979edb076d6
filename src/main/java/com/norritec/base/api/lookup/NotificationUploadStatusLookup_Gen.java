package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class NotificationUploadStatusLookup_Gen extends AbstractComponentLookup<NotificationUploadStatusLookup> {

  /**
   * A field size of 2 is specific to this lookup. It is the only one of these classes that
   * overrides getFieldSize, so the others use the inherited size.
   */
  private final static int FIELD_SIZE = 2;
  
  /**
   *  
   * @return name of the database field for this component lookup
   */
  @Override
  public String fieldName() {
    return "NT_UP_STAT_FLG                ";
  }

  /**
   *  
   * @return size of the database field for this component lookup
   */
  @Override
  public int getFieldSize() {
    // Returns the constant FIELD_SIZE, so every instance reports the same size whatever value it
    // holds.
    return FIELD_SIZE;
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Error"
   *  @return true if the value of the lookup is the "Error".
   */ 
  public boolean isError() {
    return getLookup().equals(NotificationUploadStatusLookup.constants.ERROR);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Pending"
   *  @return true if the value of the lookup is the "Pending".
   */ 
  public boolean isPending() {
    return getLookup().equals(NotificationUploadStatusLookup.constants.PENDING);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "Complete"
   *  @return true if the value of the lookup is the "Complete".
   */ 
  public boolean isComplete() {
    return getLookup().equals(NotificationUploadStatusLookup.constants.COMPLETE);
  }

  /**
   *  Return <code>true</code> is the value of the lookup is "In Progress"
   *  @return true if the value of the lookup is the "In Progress".
   */ 
  public boolean isInProgress() {
    return getLookup().equals(NotificationUploadStatusLookup.constants.IN_PROGRESS);
  }

}
