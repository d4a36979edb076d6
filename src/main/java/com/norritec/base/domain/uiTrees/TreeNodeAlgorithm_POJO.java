/*
 * Mutable bean on the Hibernate side that holds a tree-node algorithm's composite key,
 * customization owner and version. It has no logic beyond its accessors; the key parts live in
 * TreeNodeAlgorithm_POJO_Id.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.support.api.HibernatePOJOLookup;

public class TreeNodeAlgorithm_POJO {
    private TreeNodeAlgorithm_POJO_Id id;
    private HibernatePOJOLookup customizationOwner;
    /**
     * Public field, so it can be written directly as well as through setVersion.
     */
    public long version;

    public TreeNodeAlgorithm_POJO() {
    }

    public TreeNodeAlgorithm_POJO_Id getId() {
        return id;
    }

    public void setId(TreeNodeAlgorithm_POJO_Id newId) {
        id = newId;
    }

    public HibernatePOJOLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(HibernatePOJOLookup value) {
        customizationOwner = value;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    /**
     * Text is "Entity: " followed by the key's own text.
     */
    public String toString() {
        return "Entity: " + this.id.toString();
    }
}
