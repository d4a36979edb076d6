/*
 * Composite key of a tree-node/algorithm link, made of a tree node id, an algorithm id, a system
 * event lookup and a sequence. It can be built from entities, from component ids, or from a flat
 * map keyed by column name. toMap flattens it back into the same five column keys in the same
 * order. The entity references are transient and are fetched lazily from the stored ids when first
 * asked for.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.TreeNodeSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TreeNodeAlgorithm_Id extends EntityCompositeId<TreeNodeAlgorithm> {
    /**
     * Sentinel key built from the NULL component ids and a zero sequence;
     * TreeNodeAlgorithm_Per.setAbstractDTOValues passes it when applying a DTO.
     */
    public static final TreeNodeAlgorithm_Id NULL = new TreeNodeAlgorithm_Id(
            TreeNode_Id.NULL, Algorithm_Id.NULL,
            LookupHelper.getLookupInstance(TreeNodeSystemEventLookup.class, ""),
            BigInteger.ZERO);

    /**
     * Column names the map constructor reads, listed in the order toMap writes them;
     * getConstructorFields returns this shared list.
     */
    private static Collection<String> constructorFields = new ArrayList();
    static {
        constructorFields.add("TREE_CD");
        constructorFields.add("NODE_NAME");
        constructorFields.add("ALG_CD");
        constructorFields.add("TREE_NODE_SEVT_FLG");
        constructorFields.add("SEQ_NUM");
    }

    /**
     * Not serialized, so after deserialization getTreeNode fetches it again from _treeNodeId.
     */
    private transient TreeNode _treeNode;
    private TreeNode_Id _treeNodeId;
    private transient Algorithm _algorithm;
    private Algorithm_Id _algorithmId;
    private TreeNodeSystemEventLookup _treeNodeSystemEvent;
    private BigInteger _sequence;

    /**
     * Each entity setter also takes the entity's id, and a null entity leaves that id null.
     */
    public TreeNodeAlgorithm_Id(TreeNode treeNode, Algorithm algorithm, TreeNodeSystemEventLookup treeNodeSystemEvent,
            BigInteger sequence) {
        
        this.setTreeNode(treeNode);
        this.setAlgorithm(algorithm);
        this.setTreeNodeSystemEvent(treeNodeSystemEvent);
        this.setSequence(sequence);
    }

    public TreeNodeAlgorithm_Id(TreeNode_Id treeNodeId, Algorithm_Id algorithmId,
            TreeNodeSystemEventLookup treeNodeSystemEvent, BigInteger sequence) {
        
        this.setTreeNodeId(treeNodeId);
        this.setAlgorithmId(algorithmId);
        this.setTreeNodeSystemEvent(treeNodeSystemEvent);
        this.setSequence(sequence);
    }

    /**
     * Splits the flat map into one sub-map per component id, holding only that id's own columns; a
     * missing key gives a null value. TREE_NODE_SEVT_FLG must hold a Lookup and SEQ_NUM a
     * BigInteger, or the casts throw ClassCastException.
     */
    public TreeNodeAlgorithm_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap = new HashMap();
        subMap.put("TREE_CD", valuePairs.get("TREE_CD"));
        subMap.put("NODE_NAME", valuePairs.get("NODE_NAME"));
        this.setTreeNodeId(new TreeNode_Id(subMap));
        // A fresh map, so TREE_CD and NODE_NAME are not passed on to Algorithm_Id.
        subMap = new HashMap();
        subMap.put("ALG_CD", valuePairs.get("ALG_CD"));
        this.setAlgorithmId(new Algorithm_Id(subMap));
        this.setTreeNodeSystemEvent((Lookup)valuePairs.get("TREE_NODE_SEVT_FLG"));
        this.setSequence((BigInteger)valuePairs.get("SEQ_NUM"));
    }

    /**
     * Leaves every field null.
     */
    private TreeNodeAlgorithm_Id() {
    }

    public Map<String, Object> toMap() {
        // LinkedHashMap keeps insertion order, so keys come out as TREE_CD, NODE_NAME, ALG_CD,
        // TREE_NODE_SEVT_FLG, SEQ_NUM.
        Map<String, Object> map = new LinkedHashMap();
        Map subMap;
        if (this._treeNodeId != null) {
            subMap = this._treeNodeId.toMap();
        } else {
            // A missing component id falls back to the NULL id's map, so the tree node columns are
            // always present as keys.
            subMap = TreeNode_Id.NULL.toMap();
        }

        map.put("TREE_CD", subMap.get("TREE_CD"));
        map.put("NODE_NAME", subMap.get("NODE_NAME"));
        if (this._algorithmId != null) {
            subMap = this._algorithmId.toMap();
        } else {
            subMap = Algorithm_Id.NULL.toMap();
        }

        map.put("ALG_CD", subMap.get("ALG_CD"));
        map.put("TREE_NODE_SEVT_FLG", this._treeNodeSystemEvent);
        map.put("SEQ_NUM", this._sequence);
        return map;
    }

    /**
     * The first call fetches the node through its id and caches it; later calls return the cached
     * node.
     */
    public TreeNode getTreeNode() {
        if (_treeNode == null) {
            _treeNode = _treeNodeId.getEntity();
        }
        return _treeNode;
    }

    private void setTreeNode(TreeNode aValue) {
        _treeNode = aValue;
        if (aValue == null) {
            _treeNodeId = null;
        } else {
            _treeNodeId = aValue.getId();
        }
    }

    private void setTreeNodeId(TreeNode_Id anId) {
        _treeNodeId = anId;
    }

    public TreeNode_Id getTreeNodeId() {
        return _treeNodeId;
    }

    public Algorithm getAlgorithm() {
        if (_algorithm == null) {
            _algorithm = _algorithmId.getEntity();
        }
        return _algorithm;
    }

    private void setAlgorithm(Algorithm aValue) {
        _algorithm = aValue;
        if (aValue == null) {
            _algorithmId = null;
        } else {
            _algorithmId = aValue.getId();
        }
    }

    private void setAlgorithmId(Algorithm_Id anId) {
        _algorithmId = anId;
    }

    public Algorithm_Id getAlgorithmId() {
        return _algorithmId;
    }

    public TreeNodeSystemEventLookup getTreeNodeSystemEvent() {
        return _treeNodeSystemEvent;
    }

    /**
     * Accepts any Lookup and converts it to a TreeNodeSystemEventLookup through LookupHelper.
     */
    private void setTreeNodeSystemEvent(Lookup lookup) {
        _treeNodeSystemEvent = LookupHelper.getLookupInstance(TreeNodeSystemEventLookup.class, lookup);
    }

    public BigInteger getSequence() {
        return _sequence;
    }

    private void setSequence(BigInteger value) {
        _sequence = value;
    }

    public String getEntityName() {
        return "treeNodeAlgorithm";
    }

    public String[] getManyToOneProperties() {
        return new String[]{"treeNodeId", "algorithmId"};
    }

    public String[] getSimpleProperties() {
        return new String[]{"treeNodeSystemEvent", "sequence"};
    }

    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    /**
     * Returns a new empty list each call, so no key property is listed as allowed to be null.
     */
    public List<String> getAllowedNullProperties() {
        List<String> props = new ArrayList();
        return props;
    }

    public Class<TreeNodeAlgorithm> getEntityInterface() {
        return TreeNodeAlgorithm.class;
    }
}
