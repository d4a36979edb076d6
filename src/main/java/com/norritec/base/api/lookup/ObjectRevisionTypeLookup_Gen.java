package com.norritec.base.api.lookup;

/**
 * @generated
 */
@SuppressWarnings({"restriction", "nls", "unchecked"})
public abstract class ObjectRevisionTypeLookup_Gen
    extends
      com.norritec.base.support.impl.AbstractComponentLookup<ObjectRevisionTypeLookup> implements ObjectRevisionTypeLookup {
  
  /**
   * @generated
   */
  @Override
  public String fieldName() {
    return "F1_REV_TYPE_FLG               ";
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isAutoBackup() {
    return getLookup()
        .equals(((ObjectRevisionTypeLookup.Constants) ObjectRevisionTypeLookup.constants).AUTO_BACKUP);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isSingleFix() {
    return getLookup()
        .equals(((ObjectRevisionTypeLookup.Constants) ObjectRevisionTypeLookup.constants).SINGLE_FIX);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isCheckIn() {
    return getLookup()
        .equals(((ObjectRevisionTypeLookup.Constants) ObjectRevisionTypeLookup.constants).CHECK_IN);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isDeleted() {
    return getLookup()
        .equals(((ObjectRevisionTypeLookup.Constants) ObjectRevisionTypeLookup.constants).DELETED);
  }
  
  /**
   * @generated
   */
  @SuppressWarnings({"boxing", "cast"})
  public boolean isRelease() {
    return getLookup()
        .equals(((ObjectRevisionTypeLookup.Constants) ObjectRevisionTypeLookup.constants).RELEASE);
  }
  
}
