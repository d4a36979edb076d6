package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

/**
 * Configurable information for a node.
 */
public interface NodeInfo extends BusinessComponent {

  /**
   * Returns a Display Icon to be displayed.
   */
  public DisplayIcon getIcon();

  /**
   * Sets the value for Display Icon.
   */
  public void setIcon(DisplayIcon value);

  /**
   * Returns the node display text.
   */
  public String getInfo();

  /**
   * Sets the value for node display text.
   */
  public void setInfo(String value);

  /**
   * Returns whether the full node text is shown.
   */
  public boolean isFullNodeText();

  /**
   * Sets whether the full node text is shown.
   */
  public void setFullNodeText(boolean value);

  /**
   * Returns the list of badges to be displayed in the node.
   */
  public List<Badge> getBadges();

  /**
   * Sets the value for list of badges to be displayed in the node.
   * 
   * @see #getBadges()
   */
  public void setBadges(List<Badge> value);

  /**
   * Factory for new NodeInfo instances from the current session.
   */
  public static class Factory {
    /**
     * Each call asks the current session for the component, so it only works where SessionHolder
     * has a session.
     */
    public static NodeInfo newInstance() {
      // The factory hides the implementation class; callers go through the interface.
      return SessionHolder.getSession().getBusinessComponent(NodeInfo.class);
    }
  }
}
