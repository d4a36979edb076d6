/*
 * Wraps a Tree's set of nodes as an entity list, with adds and removes passed on to the base
 * list's safeAdd and safeRemove. add with a DTO and a node name builds the child's composite id
 * from the owning tree's id plus that name, creates the entity from the DTO, then adds it. The
 * generic DTO add reuses the node name already in the DTO's id, and removal by id first resolves
 * the entity.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.util.Set;

/**
 * The TreeNodes list implementation.
 *
 */
public class TreeNodes_Gen extends AbstractEntityList<TreeNode> implements TreeNodes {

	public TreeNodes_Gen(BusinessEntity owner, Set<TreeNode> theSet) {
		super(owner, theSet);
	}
	
	/**
	 * @return The owning object.
	 */
	@Override
	public Tree getOwner() {
		return (Tree) getAbstractOwner();
	}

	@Override
	public TreeNode add(TreeNode_DTO childDTO , String nodeName ) {
		// For a tree with id MAIN and node name root, this gives the id (MAIN, root), overwriting
		// any id the DTO already held.
		TreeNode_Id childId = new TreeNode_Id( getOwner().getId() , nodeName );
		childDTO.setId( childId );
		TreeNode child = (TreeNode) childDTO.newEntity();
		add( child );
		return child;
	}
	
	@Override
	public TreeNode add(DataTransferObject dto) {
		TreeNode_DTO childDTO = (TreeNode_DTO) dto;
		TreeNode_Id passedChildId = childDTO.getId();
		// A DTO without an id passes a null node name into the composite id.
		return add( childDTO , passedChildId == null ? null : passedChildId.getNodeName() );
	}
	
	@Override
	public boolean add( TreeNode child ) {
		return safeAdd(child);
	}

	@Override
	public boolean remove(TreeNode child) {
		return safeRemove(child);
	}

	@Override
	public boolean remove(TreeNode_Id childId) {
		return remove(childId.getEntity());
	}

	@Override
	public boolean remove(EntityId anId) {
		return remove((TreeNode) anId.getEntity());
	}

	@Override
	public TreeNode_DTO newChildDTO() {
		// Only creates a DTO through the session; nothing is added to this list until add is
		// called.
		return (TreeNode_DTO) SessionHolder.getSession().createDTO( TreeNode.class );
	}

}
