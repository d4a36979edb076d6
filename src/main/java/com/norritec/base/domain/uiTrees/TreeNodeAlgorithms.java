/*
 * Operations on a tree node's collection of algorithm links: getting the owning node and a new
 * child DTO, adding by DTO plus key parts or by entity, and removing by entity or by id.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.TreeNodeSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;

import java.math.BigInteger;

public interface TreeNodeAlgorithms extends SimpleEntityList<TreeNodeAlgorithm> {
    TreeNode getOwner();

    TreeNodeAlgorithm_DTO newChildDTO();

    TreeNodeAlgorithm add(TreeNodeAlgorithm_DTO childDTO, Algorithm_Id algorithmId,
            TreeNodeSystemEventLookup treeNodeSystemEvent, BigInteger sequence);

    boolean add(TreeNodeAlgorithm child);

    boolean remove(TreeNodeAlgorithm child);

    boolean remove(TreeNodeAlgorithm_Id childId);
}
