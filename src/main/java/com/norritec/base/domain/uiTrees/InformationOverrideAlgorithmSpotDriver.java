/*
 * Runs a tree node's information override algorithm. It picks the node's algorithm with the
 * highest sequence whose system event is information override, fetches its component from the
 * algorithm cache, passes in the tree node, entity and node context, invokes it and returns it so
 * callers can read the result. The result is null when the tree node is null or has no such
 * algorithm.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;

import java.util.List;

/**
 * @description Information Override processing algorithm spot
 */
public class InformationOverrideAlgorithmSpotDriver {
    
    public static InformationOverrideAlgorithmSpot informationOverrideAlgorithms(TreeNode treeNode,NodeEntity entity, List<NodeContext> nodeContext){ 

        InformationOverrideAlgorithmSpot informationOverrideAlgorithmSpot = null;

        if(null != treeNode){
            TreeNodeAlgorithm treeNodeAlgorithm = getHighestSeqAlgorithm(treeNode.getAlgorithms());
            if(null != treeNodeAlgorithm){
                informationOverrideAlgorithmSpot = AlgorithmComponentCache.getAlgorithmComponent(treeNodeAlgorithm.fetchIdAlgorithm().getId(),
                        InformationOverrideAlgorithmSpot.class);
                informationOverrideAlgorithmSpot.setTreeNode(treeNode);
                informationOverrideAlgorithmSpot.setEntity(entity);
                informationOverrideAlgorithmSpot.setNodeContext(nodeContext);
                informationOverrideAlgorithmSpot.invoke();
            }
        }
        return informationOverrideAlgorithmSpot;
    }
    
    /**
     * The strict comparison keeps the first of equal sequences, and starting at -1 admits sequence
     * 0; for example, override algorithms at sequences 10 and 20 return the one at 20.
     */
    private static TreeNodeAlgorithm getHighestSeqAlgorithm(TreeNodeAlgorithms treeNodeAlgorithms){

        TreeNodeAlgorithm highestSeqTreeNodeAlgorithm = null;
        long sequence = -1L;

        if(null != treeNodeAlgorithms && !treeNodeAlgorithms.isEmpty()){
            for(TreeNodeAlgorithm treeNodeAlgorithm : treeNodeAlgorithms) {
                if(sequence < treeNodeAlgorithm.fetchIdSequence().longValue() && treeNodeAlgorithm.fetchIdTreeNodeSystemEvent().isInformationOverride()) {
                    highestSeqTreeNodeAlgorithm = treeNodeAlgorithm;
                    sequence = treeNodeAlgorithm.fetchIdSequence().longValue();
                }
            }
        }

        return highestSeqTreeNodeAlgorithm;
    }

}
