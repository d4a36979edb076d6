package com.tortador.batchEdit;

import java.util.ArrayList;
import java.util.List;

/**
 * Node of a variable tree. A leaf is a template variable with its value; any other node is a
 * group, a repeat block of the template. In the template tree a group's key is the block name,
 * e.g. "pool"; in a configuration tree each group has its number at its level appended, e.g.
 * "pool.1", "pool.2".
 */
public class VariableNode {
    private String key;
    private String value;
    private final boolean leaf;
    private boolean customized = false;
    private VariableNode parent;
    private final List<VariableNode> children = new ArrayList<VariableNode>();
    private int savedIndex = 0;

    /**
     * @param key - group name or variable name
     * @param value - the variable's value; null for a group
     * @param leaf - true for a variable, false for a group
     */
    public VariableNode(String key, String value, boolean leaf) {
        this.key = key;
        this.value = value;
        this.leaf = leaf;
    }

    /**
     * Deep copy of this node and everything below it. The copy has no parent.
     */
    public VariableNode copy() {
        VariableNode copy = new VariableNode(key, value, leaf);
        copy.customized = customized;
        copy.savedIndex = savedIndex;
        for (VariableNode child : children) {
            VariableNode childCopy = child.copy();
            childCopy.parent = copy;
            copy.children.add(childCopy);
        }
        return copy;
    }

    /**
     * Numbers this group among the groups of the same name beside it, unless it already has a
     * number no other of them has, then does the same for the groups below it. A new group gets
     * the highest number of its kind plus one.
     */
    public void setTreeLevelDigits() {
        if (!leaf && parent != null) {
            String group = getGroupName();
            int max = 0;
            boolean needsNumber = getGroupNumber() == 0;
            for (VariableNode sibling : parent.children) {
                if (sibling == this || sibling.leaf || !sibling.getGroupName().equals(group)) {
                    continue;
                }
                max = Math.max(max, sibling.getGroupNumber());
                if (sibling.key.equals(key)) {
                    needsNumber = true;
                }
            }
            if (needsNumber) {
                key = group + "." + (max + 1);
            }
        }
        for (VariableNode child : children) {
            child.setTreeLevelDigits();
        }
    }

    /**
     * The key before its first dot: "pool.2" gives "pool".
     */
    private String getGroupName() {
        return key.split("\\.")[0];
    }

    /**
     * The number after the group name, or 0 when the key has none.
     */
    private int getGroupNumber() {
        int dot = key.indexOf('.');
        if (dot < 0) {
            return 0;
        }
        try {
            return Integer.parseInt(key.substring(dot + 1));
        }
        catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * First node below this one, depth first in child order, whose key is the given one.
     */
    public VariableNode findFirstNode(String key) {
        for (VariableNode child : children) {
            if (child.key.equals(key)) {
                return child;
            }
            VariableNode found = child.findFirstNode(key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Number of nodes below this one whose key is the given one.
     */
    public int countNodes(String key) {
        int count = 0;
        for (VariableNode child : children) {
            if (child.key.equals(key)) {
                count++;
            }
            count += child.countNodes(key);
        }
        return count;
    }

    /**
     * Leaves below this one with the given key, depth first in child order.
     */
    public List<VariableNode> getAllLeafNodes(String key) {
        List<VariableNode> found = new ArrayList<VariableNode>();
        collectLeafNodes(key, found);
        return found;
    }

    private void collectLeafNodes(String key, List<VariableNode> found) {
        for (VariableNode child : children) {
            if (child.leaf && child.key.equals(key)) {
                found.add(child);
            }
            child.collectLeafNodes(key, found);
        }
    }

    /**
     * Direct child with the given key, or null.
     */
    public VariableNode getChildNode(String key) {
        for (VariableNode child : children) {
            if (child.key.equals(key)) {
                return child;
            }
        }
        return null;
    }

    public List<VariableNode> getLeafNodes() {
        List<VariableNode> leaves = new ArrayList<VariableNode>();
        for (VariableNode child : children) {
            if (child.leaf) {
                leaves.add(child);
            }
        }
        return leaves;
    }

    public List<VariableNode> getBranchNodes() {
        List<VariableNode> branches = new ArrayList<VariableNode>();
        for (VariableNode child : children) {
            if (!child.leaf) {
                branches.add(child);
            }
        }
        return branches;
    }

    /**
     * Whether a direct child is a group of the given name, e.g. "pool" for "pool.3".
     */
    public boolean hasGroupLike(String group) {
        return getFirstGroupLike(group) != null;
    }

    /**
     * First direct child that is a group of the given name, or null.
     */
    public VariableNode getFirstGroupLike(String group) {
        for (VariableNode child : children) {
            if (!child.leaf && child.getGroupName().equals(group)) {
                return child;
            }
        }
        return null;
    }

    public void addChildNode(VariableNode node) {
        children.add(node);
    }

    public void removeChildNode(VariableNode node) {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) == node) {
                children.remove(i);
                return;
            }
        }
    }

    /**
     * Remembers a line index of the template, to come back to it for the next group.
     */
    public void saveIndex(int index) {
        savedIndex = index;
    }

    public int restoreIndex() {
        return savedIndex;
    }

    public boolean isLeafNode() {
        return leaf;
    }

    public String getKey() {
        return key;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }
    public boolean isCustomized() {
        return customized;
    }
    public void setCustomized(boolean customized) {
        this.customized = customized;
    }
    public VariableNode getParent() {
        return parent;
    }
    public void setParent(VariableNode parent) {
        this.parent = parent;
    }

    public String toString() {
        return key;
    }
}
