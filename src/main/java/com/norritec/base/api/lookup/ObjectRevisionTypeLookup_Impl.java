/*
 * Other users' changes count as locked only for auto-backup revisions.
 */
package com.norritec.base.api.lookup;

public class ObjectRevisionTypeLookup_Impl extends ObjectRevisionTypeLookup_Gen {
  @Override
  public boolean locksOtherUserChanges() {    
    return this.isAutoBackup();
  }
}
