/*
 * Runs the algorithms on a TreeNode whose system event is populate-node, in the order the node's
 * algorithm collection yields them. Each one is fetched from AlgorithmComponentCache by its id,
 * given the tree node and parent context, and then invoked.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;

import java.util.List;

public class PopulateNodeAlgorithmSpotDriver {

  public static PopulateNodeAlgorithmSpot invokepopulateNodeAlgorithms(TreeNode treeNode,
      List<NodeContext> parentContext) {

    // This stays null when treeNode is null or when no algorithm is a populate-node one, so
    // callers must check for null.
    PopulateNodeAlgorithmSpot populateNodeAlgorithmSpot = null;
    if (treeNode != null) {

      TreeNodeAlgorithms treeNodeAlgorithms = treeNode.getAlgorithms();

      for (TreeNodeAlgorithm treeNodeAlgorithm : treeNodeAlgorithms) {
        if (treeNodeAlgorithm.fetchIdTreeNodeSystemEvent().isPopulateNode()) {

          populateNodeAlgorithmSpot = AlgorithmComponentCache.getAlgorithmComponent(
              treeNodeAlgorithm.fetchIdAlgorithm().getId(), PopulateNodeAlgorithmSpot.class);
          // Both setters run before invoke so that the algorithm has its inputs when it runs.
          populateNodeAlgorithmSpot.setTreeNode(treeNode);
          populateNodeAlgorithmSpot.setParentContext(parentContext);
          populateNodeAlgorithmSpot.invoke();
        }
      }

    }
    // Only the last invoked populate-node algorithm is returned
    return populateNodeAlgorithmSpot;

  }
}
