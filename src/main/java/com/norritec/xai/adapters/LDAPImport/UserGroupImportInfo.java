/*
 * Gathers, for one named group, the user ids to link and the ids to unlink, each held once as a
 * map key and read back through key iterators.
 */
package com.norritec.xai.adapters.LDAPImport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class UserGroupImportInfo extends CDXEntityImportInfo {

  private Map<String, String> linkToUserMap;
  private Map<String, String> unlinkUserMap;

  protected UserGroupImportInfo(String pGroupName) {
    super(2);
    this.linkToUserMap = new HashMap<>();
    this.unlinkUserMap = new HashMap<>();
    setName(pGroupName);
  }

  protected void link(String pUserToLink) {
    // Only the key matters; a repeated id keeps a single entry, and iteration order is
    // unspecified.
    this.linkToUserMap.put(pUserToLink, null);
  }

  protected void unlink(String pUserToUnlink) {
    this.unlinkUserMap.put(pUserToUnlink, null);
  }

  protected Iterator getLinkToUserIdListIterator() {
    return linkToUserMap.keySet().iterator();
  }

  protected Iterator getUnlinkUserIdListIterator() {
    return unlinkUserMap.keySet().iterator();
  }

}
