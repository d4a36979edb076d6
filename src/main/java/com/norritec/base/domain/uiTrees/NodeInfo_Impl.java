/*
 * Holds the display settings that NodeInfo declares: an icon, the node text, a flag for showing
 * the full text, and a list of badges.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;

import java.util.List;

public class NodeInfo_Impl extends GenericBusinessComponent implements NodeInfo {
  private DisplayIcon icon;

  private String info;

  /**
   * This is false until setFullNodeText is called.
   */
  private boolean fullNodeText;

  /**
   * The field is package-visible, and it keeps the exact list reference passed to setBadges, so
   * later changes the caller makes show through here; it is null until set.
   */
  List<Badge> badges;

  public DisplayIcon getIcon() {
    return icon;
  }

  public void setIcon(DisplayIcon icon) {
    this.icon = icon;
  }

  public String getInfo() {
    return info;
  }

  public void setInfo(String info) {
    this.info = info;
  }

  public boolean isFullNodeText() {
    return fullNodeText;
  }

  public void setFullNodeText(boolean fullNodeText) {
    this.fullNodeText = fullNodeText;
  }

  public List<Badge> getBadges() {
    return badges;
  }

  public void setBadges(List<Badge> badges) {
    this.badges = badges;
  }
}
