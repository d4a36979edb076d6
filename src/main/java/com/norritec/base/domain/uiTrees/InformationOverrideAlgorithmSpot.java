package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.algorithms.AlgorithmSpot;

import java.util.List;

/**
 * @description Algorithm spot that overrides the information of a tree node.
 */
public interface InformationOverrideAlgorithmSpot extends AlgorithmSpot {
    public void setTreeNode(TreeNode treeNode);
    
    public void setNodeContext(List<NodeContext> nodeContext);
    
    public void setEntity(NodeEntity entity);

    /**
     * Read only after invoke(); the driver sets tree node, entity and context first.
     */
    public NodeInfo getNode();

}
