/*
 * Hibernate-side form of the tree-node algorithm key, holding the same four parts as
 * TreeNodeAlgorithm_Id but as POJO types. Unlike that class it fetches nothing lazily: the entity
 * getters return only what the entity setters stored. Setters are protected, so the key parts are
 * set from within the package or by subclasses.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.domain.common.algorithm.Algorithm_POJO;
import com.norritec.base.domain.common.algorithm.Algorithm_POJO_Id;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

public class TreeNodeAlgorithm_POJO_Id extends HibernatePOJOCompositeId {
    private TreeNode_POJO _treeNode;
    private TreeNode_POJO_Id _treeNodeId;
    private Algorithm_POJO _algorithm;
    private Algorithm_POJO_Id _algorithmId;
    private HibernatePOJOLookup _treeNodeSystemEvent;
    private BigInteger _sequence;

    public TreeNodeAlgorithm_POJO_Id() {
    }

    public TreeNode_POJO getTreeNode() {
        return _treeNode;
    }

    /**
     * Setting the entity also replaces the id with the entity's id, and null clears it.
     * setTreeNodeId does not touch _treeNode, so the stored entity and id can differ.
     */
    protected void setTreeNode(TreeNode_POJO aValue) {
        _treeNode = aValue;
        if (aValue == null) {
            _treeNodeId = null;
        } else {
            _treeNodeId = aValue.getId();
        }

    }

    protected void setTreeNodeId(TreeNode_POJO_Id anId) {
        _treeNodeId = anId;
    }

    public TreeNode_POJO_Id getTreeNodeId() {
        return _treeNodeId;
    }

    public Algorithm_POJO getAlgorithm() {
        return _algorithm;
    }

    /**
     * Same rule as setTreeNode: the algorithm id follows the entity, and null clears it.
     */
    protected void setAlgorithm(Algorithm_POJO aValue) {
        _algorithm = aValue;
        if (aValue == null) {
            _algorithmId = null;
        } else {
            _algorithmId = aValue.getId();
        }

    }

    protected void setAlgorithmId(Algorithm_POJO_Id anId) {
        _algorithmId = anId;
    }

    public Algorithm_POJO_Id getAlgorithmId() {
        return _algorithmId;
    }

    public HibernatePOJOLookup getTreeNodeSystemEvent() {
        return _treeNodeSystemEvent;
    }

    protected void setTreeNodeSystemEvent(HibernatePOJOLookup lookup) {
        _treeNodeSystemEvent = lookup;
    }

    public BigInteger getSequence() {
        return _sequence;
    }

    protected void setSequence(BigInteger value) {
        _sequence = value;
    }

    public String getEntityName() {
        return "treeNodeAlgorithm";
    }

    /**
     * Returns the same property names as TreeNodeAlgorithm_Id.
     */
    public String[] getManyToOneProperties() {
        return new String[]{"treeNodeId", "algorithmId"};
    }

    public String[] getSimpleProperties() {
        return new String[]{"treeNodeSystemEvent", "sequence"};
    }
}
