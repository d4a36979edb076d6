/*
 * Holds the result of a deployment freshness check: whether the client version changed and its
 * latest value, an up-to-date flag, and a list of out-of-date maintenance objects. A parallel set
 * of hash strings keeps that list free of duplicates. The flag and the list are independent, so
 * adding items never changes the flag.
 */
package com.norritec.base.domain.mobile.deployment;

import com.norritec.base.api.lookup.F1DeploymentUptoDateLookup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DeploymentUpToDateDetails {

  private boolean clientVersionChanged;
  private String latestClientVersion;
  private F1DeploymentUptoDateLookup upToDateFlag;
  private List<OutOfDateMaintenanceObject> outOfDateItems;
  /**
   * Holds the getHash value of each item in outOfDateItems; addOutOfDateItem updates both
   * together.
   */
  private HashSet<String> shadowSet;

  public DeploymentUpToDateDetails() {
    clientVersionChanged = false;
    latestClientVersion = "";
    // Starts up to date with an empty list; a caller must set the flag to NO for isOutOfDate to
    // return true.
    upToDateFlag = F1DeploymentUptoDateLookup.constants.YES;
    outOfDateItems = new ArrayList<>();
    shadowSet = new HashSet<String>();
  }

  public void setClientVersionChanged(
      boolean versionChanged) {
    clientVersionChanged = versionChanged;
  }

  public boolean getClientVersionChanged() {
    return clientVersionChanged;
  }

  public void setLatestClientVersion(
      String clientVersion) {
    this.latestClientVersion = clientVersion;
  }

  public String getLatestClientVersion() {
    return this.latestClientVersion;
  }

  public void setUpToDateFlag(
      F1DeploymentUptoDateLookup theFlag) {
    upToDateFlag = theFlag;
  }

  public F1DeploymentUptoDateLookup getUpToDateFlag() {
    return upToDateFlag;
  }

  public void addOutOfDateItem(
      OutOfDateMaintenanceObject item) {
    // Items with equal hashes count as duplicates. The first one added is kept and later ones are
    // ignored, so the list is in first-seen order.
    String concatonatedMoKeys = item.getHash();

    if (shadowSet.contains(concatonatedMoKeys))
      return;

    outOfDateItems.add(item);
    shadowSet.add(concatonatedMoKeys);
  }

  /**
   * Returns the live list, so adding to it directly skips the duplicate check.
   */
  public List<OutOfDateMaintenanceObject> getOutOfDateItems() {
    return outOfDateItems;
  }

  public boolean isOutOfDate() {
    return upToDateFlag.isNo();
  }
}
