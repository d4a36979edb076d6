/*
 * Persistent tree-node algorithm entity whose key is a TreeNodeAlgorithm_Id kept in the
 * superclass's private id. getDTO snapshots the key, customization owner and version into a DTO.
 * setAbstractDTOValues applies a DTO and returns the prior snapshot for change handling, or null.
 * getOwningLists reports the owning tree node's algorithm list, and the fetchId methods read the
 * key parts through the id.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.TreeNodeSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TreeNodeAlgorithm_Per extends TreeNodeAlgorithm_Impl
        implements TreeNodeAlgorithm, FrameworkBusinessEntity<TreeNodeAlgorithm> {
    private CustomizationOwnerLookup customizationOwner;

    public TreeNodeAlgorithm_Per() {
        // Stores freshness info when the entity is built; the getters that read state call
        // verifyFreshState first.
        this.storePersistentFreshnessInfo(this);
    }

    public TreeNodeAlgorithm_Id getId() {
        return (TreeNodeAlgorithm_Id)this.getPrivateId();
    }

    public void setId(TreeNodeAlgorithm_Id newId) {
        this.setPrivateId(newId);
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        this.verifyFreshState();
        return this.customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    public void setDTO(DataTransferObject<TreeNodeAlgorithm> dto) {
        this.setDTOEtc(dto);
    }

    /**
     * Builds a new DTO from the current id reference, customization owner and version.
     */
    public TreeNodeAlgorithm_DTO getDTO() {
        this.verifyFreshState();
        TreeNodeAlgorithm_DTO dto = new TreeNodeAlgorithm_DTO();
        dto.setId(this.getId());
        dto.setCustomizationOwner(this.customizationOwner);
        dto.setVersion(this.getVersion());
        return dto;
    }

    public String entityName() {
        return "treeNodeAlgorithm";
    }

    /**
     * Delegates to the id, whose getter may load the tree node on first use.
     */
    public TreeNode fetchIdTreeNode() {
        return this.getId().getTreeNode();
    }

    public Algorithm fetchIdAlgorithm() {
        return this.getId().getAlgorithm();
    }

    public TreeNodeSystemEventLookup fetchIdTreeNodeSystemEvent() {
        return this.getId().getTreeNodeSystemEvent();
    }

    public BigInteger fetchIdSequence() {
        return this.getId().getSequence();
    }

    /**
     * The tree node's algorithm list is the only owner; the result is empty when the node resolves
     * to null.
     */
    public final List<SimpleEntityList<TreeNodeAlgorithm>> getOwningLists() {
        List<SimpleEntityList<TreeNodeAlgorithm>> owners = 
                new ArrayList<SimpleEntityList<TreeNodeAlgorithm>>();
        TreeNode myTreeNode = this.getId().getTreeNode();
        if (myTreeNode != null) {
            owners.add(myTreeNode.getAlgorithms());
        }

        return owners;
    }

    /**
     * An entity with no id or a NULL id counts as being added. The old DTO is captured only for an
     * existing entity while change handling is enabled, and before any new values are applied, so
     * it shows the prior state. Otherwise it stays null.
     */
    public DataTransferObject<TreeNodeAlgorithm> setAbstractDTOValues(DataTransferObject<TreeNodeAlgorithm> newDto) {
        TreeNodeAlgorithm_DTO dto = (TreeNodeAlgorithm_DTO)newDto;
        Id id = this.getPrivateId();
        boolean beingAdded = id == null || id.isNull();
        this.verifyFreshState();
        TreeNodeAlgorithm_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession)this.getSession();
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = (TreeNodeAlgorithm_DTO)this.getDTO();
        }

        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        this.privateSetAbstractDTOValuesMiddle(beingAdded, TreeNodeAlgorithm_Id.NULL, dto, persistenceStrategy);
        Id proposedId = dto.getId();
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A NULL proposed id is stored as null, so a later call again treats the entity as
            // being added.
            id = proposedId != null && !proposedId.isNull() ? proposedId : null;
            this.setPrivateId(id);
            this.customizationOwner = dto.getCustomizationOwner();
            this.touchVersion(dto.getVersion());
        }

        return oldDTO;
    }
}
