/*
 * Algorithm-link list of a tree node, backed by a Set and owned by that node. Adding through a DTO
 * always builds the child's key from the owner's id, then creates the entity from the DTO and adds
 * it. Removal by id resolves the entity first and then removes it like an entity.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.TreeNodeSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class TreeNodeAlgorithms_Gen extends AbstractEntityList<TreeNodeAlgorithm> implements TreeNodeAlgorithms {
    public TreeNodeAlgorithms_Gen(BusinessEntity owner, Set<TreeNodeAlgorithm> theSet) {
        super(owner, theSet);
    }

    public TreeNode getOwner() {
        return (TreeNode)this.getAbstractOwner();
    }

    public TreeNodeAlgorithm add(TreeNodeAlgorithm_DTO childDTO, Algorithm_Id algorithmId,
            TreeNodeSystemEventLookup treeNodeSystemEvent, BigInteger sequence) {
        // The tree node part of the key always comes from the owner, so a DTO can't attach a child
        // to another node; any tree node in the DTO's own id is replaced.
        TreeNodeAlgorithm_Id childId = new TreeNodeAlgorithm_Id(this.getOwner().getId(), algorithmId,
                treeNodeSystemEvent, sequence);
        childDTO.setId(childId);
        // The result of add(child) is ignored, so the new child is returned even if safeAdd
        // reports false.
        TreeNodeAlgorithm child = (TreeNodeAlgorithm)childDTO.newEntity();
        this.add(child);
        return child;
    }

    public TreeNodeAlgorithm add(DataTransferObject dto) {
        TreeNodeAlgorithm_DTO childDTO = (TreeNodeAlgorithm_DTO)dto;
        TreeNodeAlgorithm_Id passedChildId = childDTO.getId();
        // Reads algorithm, event and sequence from the DTO's id (all null if it has none), then
        // goes through the owner-keyed add above.
        return this.add(childDTO,
                passedChildId == null ? null : passedChildId.getAlgorithmId(), 
                passedChildId == null ? null : passedChildId.getTreeNodeSystemEvent(), 
                        passedChildId == null ? null : passedChildId.getSequence());
    }

    public boolean add(TreeNodeAlgorithm child) {
        return this.safeAdd(child);
    }

    public boolean remove(TreeNodeAlgorithm child) {
        return this.safeRemove(child);
    }

    public boolean remove(TreeNodeAlgorithm_Id childId) {
        // Fetches the entity through the id before removing it.
        return this.remove(childId.getEntity());
    }

    public boolean remove(EntityId anId) {
        return this.remove((TreeNodeAlgorithm)anId.getEntity());
    }

    public TreeNodeAlgorithm_DTO newChildDTO() {
        return (TreeNodeAlgorithm_DTO)SessionHolder.getSession().createDTO(TreeNodeAlgorithm.class);
    }
}
