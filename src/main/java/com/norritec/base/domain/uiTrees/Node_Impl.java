/*
 * Holds one tree node built by a populate-node algorithm: its NodeEntity, display text, icon and
 * NodeContext list. Every field is set and read through plain accessors with no checks, so each
 * one stays null until it is assigned.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;

import java.util.List;

public class Node_Impl extends GenericBusinessComponent implements Node {

	private NodeEntity entity;
	private String info;
	private DisplayIcon icon;
	/**
	 * This keeps the caller's list reference as given, and the list is not copied.
	 */
	private List<NodeContext> nodeContext;

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public DisplayIcon getIcon() {
		return icon;
	}

	public void setIcon(DisplayIcon icon) {
		this.icon = icon;
	}

	public List<NodeContext> getNodeContext() {
		return nodeContext;
	}

	public void setNodeContext(List<NodeContext> nodeContext) {
		this.nodeContext = nodeContext;
	}

	public NodeEntity getEntity() {
		return entity;
	}

	public void setEntity(NodeEntity entity) {
		this.entity = entity;
	}

}
