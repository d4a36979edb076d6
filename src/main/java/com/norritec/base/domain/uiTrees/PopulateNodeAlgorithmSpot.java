/*
 * Receives a tree node and its parent context before invoke is called, then gives back the
 * resulting nodes.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.algorithms.AlgorithmSpot;

import java.util.List;

public interface PopulateNodeAlgorithmSpot extends AlgorithmSpot {

  public void setTreeNode(TreeNode treeNode);

  public void setParentContext(List<NodeContext> parentContext);

  public List<Node> getNodeList();
}
