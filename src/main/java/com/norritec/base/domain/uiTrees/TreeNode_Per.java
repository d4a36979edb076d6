/*
 * Holds the stored state of one tree node: most getters call verifyFreshState before returning a
 * field, while setters assign fields directly. Three many-to-one links (context menu, node text
 * label, display icon) are kept as ids, each with an entity cache that is filled on first fetch
 * and cleared by its id setter. getDTO copies the fields into a new TreeNode_DTO, and
 * setAbstractDTOValues copies them back, returning a snapshot of the old values. The composite
 * TreeNode_Id supplies the tree code and node name, and so decides which Tree's node list owns the
 * node; the localized description comes from the attached TreeNode_Language.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.BroadcastNodeLookup;
import com.norritec.base.api.lookup.ContextMenuUsageLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InitiallyExpandLookup;
import com.norritec.base.api.lookup.NodeNavigationLookup;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.domain.common.displayIcon.DisplayIcon_Id;
import com.norritec.base.domain.common.menu.Menu;
import com.norritec.base.domain.common.menu.Menu_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Persistent implementation class for Tree Node
 */
public class TreeNode_Per extends TreeNode_Impl implements TreeNode, FrameworkBusinessEntity<TreeNode> {
    /**
     * default constructor
     */
    public TreeNode_Per() {
        super();
        storePersistentFreshnessInfo(this);
    }

    /** Return the Id of this entity. */
    @Override
    public TreeNode_Id getId() {
        // Casts the stored private id and skips the freshness check, so it can be called by
        // fetchIdTreeCode, fetchIdNodeName and getOwningLists on any instance.
        return (TreeNode_Id) getPrivateId();
    }

    /** Set the Id of this entity. */
    public void setId(TreeNode_Id newId) {
        setPrivateId(newId);
    }

    @Override
    public String getNodeTextFormat() {
        verifyFreshState();
        return nodeTextFormat;
    }

    public void setNodeTextFormat(String value) {
        nodeTextFormat = value;
    }

    @Override
    public String getParentNodeName() {
        verifyFreshState();
        return parentNodeName;
    }

    public void setParentNodeName(String value) {
        parentNodeName = value;
    }

    @Override
    public BigInteger getSequence() {
        verifyFreshState();
        return sequence;
    }

    public void setSequence(BigInteger value) {
        sequence = value;
    }

    @Override
    public BroadcastNodeLookup getAllowBroadcast() {
        verifyFreshState();
        return allowBroadcast;
    }

    public void setAllowBroadcast(BroadcastNodeLookup value) {
        allowBroadcast = value;
    }

    @Override
    public InitiallyExpandLookup getInitiallyExpanded() {
        verifyFreshState();
        return initiallyExpanded;
    }

    public void setInitiallyExpanded(InitiallyExpandLookup value) {
        initiallyExpanded = value;
    }

    @Override
    public ContextMenuUsageLookup getContextMenuUsage() {
        verifyFreshState();
        return contextMenuUsage;
    }

    public void setContextMenuUsage(ContextMenuUsageLookup value) {
        contextMenuUsage = value;
    }

    @Override
    public NodeNavigationLookup getAllowNodeNavigation() {
        verifyFreshState();
        return allowNodeNavigation;
    }

    public void setAllowNodeNavigation(NodeNavigationLookup value) {
        allowNodeNavigation = value;
    }

    @Override
    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        customizationOwner = value;
    }

    @Override
    public Menu_Id getContextMenuId() {
        verifyFreshState();
        return contextMenuId;
    }

    public void setContextMenuId( Menu_Id newId) {
        // An id whose isNull() is true is stored as null, so fetchContextMenu sees no link rather
        // than trying to resolve an empty id.
        if ((newId != null) && newId.isNull()) {
            contextMenuId = null;
        }
        else {
            contextMenuId = newId;
        }
        // The cached Menu is cleared so that the next fetchContextMenu resolves the new id instead
        // of returning the entity of the old one.
        _opt_contextMenu = null;
    }

    @Override
    public Menu fetchContextMenu() {
        verifyFreshState();
        // Resolves the entity on the first call only and reuses it afterwards; the result is null
        // when no context menu id is set.
        if ((_opt_contextMenu == null) && (contextMenuId != null)) {
            _opt_contextMenu = contextMenuId.getEntity();
        }
        return _opt_contextMenu;
    }

    @Override
    public Field_Id getNodeTextLabelId() {
        verifyFreshState();
        return nodeTextLabelId;
    }

    public void setNodeTextLabelId( Field_Id newId) {
        // Same rule as setContextMenuId: an id that reports isNull() is kept as null, and the
        // cached Field is dropped.
        if ((newId != null) && newId.isNull()) {
            nodeTextLabelId = null;
        }
        else {
            nodeTextLabelId = newId;
        }
        _opt_nodeTextLabel = null;
    }

    @Override
    public Field fetchNodeTextLabel() {
        verifyFreshState();
        if ((_opt_nodeTextLabel == null) && (nodeTextLabelId != null)) {
            _opt_nodeTextLabel = nodeTextLabelId.getEntity();
        }
        return _opt_nodeTextLabel;
    }

    @Override
    public DisplayIcon_Id getDisplayIconId() {
        verifyFreshState();
        return displayIconId;
    }

    public void setDisplayIconId( DisplayIcon_Id newId) {
        // Same rule again for the icon: an isNull() id becomes null, and the cached DisplayIcon is
        // cleared below.
        if ((newId != null) && newId.isNull()) {
            displayIconId = null;
        }
        else {
            displayIconId = newId;
        }
        _opt_displayIcon = null;
    }

    @Override
    public DisplayIcon fetchDisplayIcon() {
        verifyFreshState();
        if ((_opt_displayIcon == null) && (displayIconId != null)) {
            _opt_displayIcon = displayIconId.getEntity();
        }
        return _opt_displayIcon;
    }

    @Override
    public void setDTO(DataTransferObject<TreeNode> dto) {
        setDTOEtc(dto);
    }
    
    @Override
    public TreeNode_DTO getDTO() {
        verifyFreshState();
        // A fresh DTO is built on every call, so changing it does not change this entity until it
        // is passed back through setDTO.
        TreeNode_DTO dto = new TreeNode_DTO();
        dto.setId(getId());
        dto.setNodeTextFormat(nodeTextFormat);
        dto.setParentNodeName(parentNodeName);
        dto.setSequence(sequence);
        dto.setAllowBroadcast(allowBroadcast);
        dto.setInitiallyExpanded(initiallyExpanded);
        dto.setContextMenuUsage(contextMenuUsage);
        dto.setAllowNodeNavigation(allowNodeNavigation);
        dto.setCustomizationOwner(customizationOwner);
        dto.setVersion(getVersion());
        dto.setContextMenuId(getContextMenuId());
        dto.setNodeTextLabelId(getNodeTextLabelId());
        dto.setDisplayIconId(getDisplayIconId());
        // Uses the active language entity, so the DTO gets null here when this node has no
        // language entity.
        dto.setLanguageDescription(fetchLanguageDescription());
        return dto;
    }

    /**
     * Returns the name of the entity.
     */
    @Override
    public String entityName() {
        return "treeNode";
    }

    /** Get algorithm by linking entity from abstract entity */
    @Override
    public TreeNodeAlgorithms getAlgorithms() {
        verifyFreshState();
        // The wrapper is built on the first call over the raw algorithms set and the same instance
        // is returned afterwards.
        if (algorithmsList == null) {
            algorithmsList = new TreeNodeAlgorithms_Gen(this, algorithms);
        }
        return algorithmsList;
    }

    /** Get algorithms set from linking entity */
    public Set<TreeNodeAlgorithm> getRawAlgorithms() {
        return algorithms;
    }
    /**
     * Set algorithms from linking entity.
     * @param newSet
     */
    public void setRawAlgorithms(Set<TreeNodeAlgorithm> newSet) {
        algorithms = newSet;
        // An existing wrapper is pointed at the new set, so callers holding it from getAlgorithms
        // do not keep working on the replaced set.
        if (algorithmsList != null) {
            ((EntityList) algorithmsList).updateRawList(algorithms);
        }
    }

    /**
     * nodeTextFormat
     */
    private String nodeTextFormat;

    /**
     * parentNodeName
     */
    private String parentNodeName;

    /**
     * sequence
     */
    private BigInteger sequence;

    /**
     * allowBroadcast
     */
    private BroadcastNodeLookup allowBroadcast;

    /**
     * initiallyExpanded
     */
    private InitiallyExpandLookup initiallyExpanded;

    /**
     * contextMenuUsage
     */
    private ContextMenuUsageLookup contextMenuUsage;

    /**
     * allowNodeNavigation
     */
    private NodeNavigationLookup allowNodeNavigation;

    /**
     * customizationOwner
     */
    private CustomizationOwnerLookup customizationOwner;
    

    /** RELATIONSHIP - Many To One Associativity */
    /**
     * contextMenu
    */
    private Menu_Id contextMenuId;

    /**
     * Cache for the resolved context menu; it stays null until fetchContextMenu runs and is reset
     * by setContextMenuId.
     */
    private Menu _opt_contextMenu;
    
    /** RELATIONSHIP - Many To One Associativity */
    
    /**
     * nodeTextLabel
    */
    private Field_Id nodeTextLabelId;

    /**
     * Cache for the resolved label field, managed by fetchNodeTextLabel and setNodeTextLabelId.
     */
    private Field _opt_nodeTextLabel;
    /** RELATIONSHIP - Many To One Associativity */
    /**
     * displayIcon
    */
    private DisplayIcon_Id displayIconId;

    /**
     * Cache for the resolved icon, managed by fetchDisplayIcon and setDisplayIconId.
     */
    private DisplayIcon _opt_displayIcon;

    /** list of custom algorithms **/
    private Set<TreeNodeAlgorithm> algorithms = new HashSet<TreeNodeAlgorithm>();
    /**
     * Wrapper over algorithms; it stays null until getAlgorithms first runs.
     */
    private TreeNodeAlgorithms algorithmsList;

    /** must-override method from parent interface */
    @Override
    public Tree fetchIdTreeCode() {
    	// Needs an id to be set; if getId() returns null, this throws a NullPointerException.
    	return getId().getTreeCode();
    }
    
    /** must-override method from parent interface */
    @Override
    public String fetchIdNodeName() {
    	return getId().getNodeName();
    }

	@Override
	public Class getLanguageEntityIdClass() {
		return TreeNode_LanguageId.class;
	}

	@Override
	public TreeNode_Language fetchLanguageEntity() {
		verifyFreshState();
		return (TreeNode_Language) super.fetchAbstractLanguageEntity();
	}

	/**
	 * Invoked as part of the implementation of setAbstractDTO() and is expected to
	 * initialize any changeable fields in the Language Entity that are not key or foreign key fields. DTO values,
	 * <code>newDTO</code> and <code>oldDTO</code>, are the new and existing DTOs for the <code>AbstractEntity</code>
	 * involved, and <code>newDTO</code> is not guaranteed to have its Id field set. It is safe to cast <code>newDTO
	 * </code> to the appropriate DTO subclass.
	 */
	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		TreeNode_DTO thisNewDTO = (TreeNode_DTO) newDTO;
		// newDTO may arrive without an id, so this node's id is copied in before the language
		// entity receives the DTO.
		thisNewDTO.setId(this.getId());
		TreeNode_Language languageEntity = this.fetchLanguageEntity();
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		// The superclass step runs only after the language entity has taken the new values.
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	@Override
	public String fetchLanguageDescription() {
		verifyFreshState();
    	TreeNode_Language languageEntity = fetchLanguageEntity();
    	return (languageEntity == null) ? null : languageEntity.getDescription();
	}
	/** must-override method from parent interface */
	@Override
	public final List<SimpleEntityList<TreeNode>> getOwningLists() {
		// The list has at most one element: the node list of the tree named in this node's id; it
		// is empty when the id has no tree code.
		List<SimpleEntityList<TreeNode>> owners = new ArrayList<SimpleEntityList<TreeNode>>();
		Tree myTree = getId().getTreeCode();
		if (myTree != null) {
			owners.add(myTree.getNodes());
		}
		return owners;
	}
	
	/**
	 * Set the entities values from the given DTO and return a DTO
	 * for the previous values or null if no update was applied.
	 * @param newDto DTO with the new values.
	 * @return DTO for the previous values.
	 */    
	@Override
	public DataTransferObject<TreeNode> setAbstractDTOValues(
		DataTransferObject<TreeNode> newDto) {
		TreeNode_DTO dto = (TreeNode_DTO) newDto;
		Id id = getPrivateId();
		// A node counts as new when it has no id or its id reports isNull(); for example, a
		// freshly constructed TreeNode_Per with no id gives true.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		TreeNode_DTO oldDTO = null;		
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// An old snapshot is taken only for an existing node while change handling is enabled; in
		// every other case the method returns null, even if values were applied.
		if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
			oldDTO = getDTO();
		}		
		final PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The shared middle step runs before any field is overwritten, with TreeNode_Id.NULL
		// passed as the null id.
		privateSetAbstractDTOValuesMiddle( beingAdded, TreeNode_Id.NULL, dto, persistenceStrategy );
	//Set PK and all private audit values for a DTO
		Id proposedId = dto.getId();
		// Fields are copied only when the persistence strategy asks for it; otherwise only the
		// middle step above touches the entity.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing or isNull() proposed id is stored as null rather than as an empty id.
			id = ( proposedId == null || proposedId.isNull() ) ? null : proposedId;
			setPrivateId( id );
			nodeTextFormat = dto.getNodeTextFormat();
			parentNodeName = dto.getParentNodeName();
			sequence = dto.getSequence();
			allowBroadcast = dto.getAllowBroadcast();
			initiallyExpanded = dto.getInitiallyExpanded();
			contextMenuUsage = dto.getContextMenuUsage();
			allowNodeNavigation = dto.getAllowNodeNavigation();
			customizationOwner = dto.getCustomizationOwner();
			// The three link ids go through their setters so that isNull() ids are turned into
			// null and the stale entity caches are cleared.
			setContextMenuId( dto.getContextMenuId() );
			setNodeTextLabelId( dto.getNodeTextLabelId() );
			setDisplayIconId( dto.getDisplayIconId() );
			touchVersion(dto.getVersion());
		}
			

		return oldDTO;		
	}
}
