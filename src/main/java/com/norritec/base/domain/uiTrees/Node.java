/*
 * Declares a session-managed business component that carries a node's info text, display icon,
 * node context list and entity. Instances come from the current session through
 * Factory.newInstance rather than a constructor.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;

/**
 * A node information
 */
public interface Node extends BusinessComponent {
	
	public String getInfo();

	public void setInfo(String info);

	public DisplayIcon getIcon();

	public void setIcon(DisplayIcon icon);

	public List<NodeContext> getNodeContext();

	public void setNodeContext(List<NodeContext> nodeContext);

	public NodeEntity getEntity();

	public void setEntity(NodeEntity entity);

	/**
	 * Static Factory to create an instance of Node
	 */
	public static class Factory {

		public static Node newInstance() {

			return SessionHolder.getSession().getBusinessComponent(Node.class);
		}
	}
}
