package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.SimpleEntityList;

/**
 * A set of TreeNodes in a Tree. Some elements may not exist yet.
 */
public interface TreeNodes extends SimpleEntityList<TreeNode> {

	/**
	 * Get the owner of this set. The most common operation performed on owners is to add new elements to the owned set.
	 * If you have an Owner, use:
	 * <pre>
	 * owner.getNodes().add(someNodeDTO);
	 * </pre>
	 * The above builds and adds the new node in one operation. If you must build
	 * the node before adding it, you will need to create a DTO and fill in the
	 * TreeNode ID.
	 *  
	 * @return The owning object.
	 */
	Tree getOwner();

	/**
	 * Create a new and empty TreeNode_DTO with whatever Language entities get
	 * built into this domain.
	 * This does not directly cause anything to be added to this object.
	 * The TreeNode id must be completed and empty string keys must be converted to null
	 * Use add() to add an entity to the list or TreeNode.create() to create an entity
	 */
	TreeNode_DTO newChildDTO();
	
	/**
	 * Add a new entity to this collection given just the code of the entity to be added.
	 * @param dto
	 * @param nodeName
	 * @return The newly added TreeNode.
	 */
	TreeNode add(TreeNode_DTO dto, String nodeName);
	
	/**
	 * Add an existing TreeNode to this collection.
	 * @param newNode The old/existing component we want to add here.
	 * @return True if addition was successful, false otherwise.
	 */
	boolean add(TreeNode newNode);

    /**
     * Removes an entity from this collection.
     *
     * @param   node The entity to remove then delete.
     * @return  True if removal was successful, false otherwise.
     */
    boolean remove(TreeNode node);
    
    /**
     * Removes an entity from this collection and this collection's backing database.
     *
     * @param   id Remove and delete {@link TreeNode} with this ID.
     * @return  true if removal was successful, false otherwise.
     */
	boolean remove(TreeNode_Id id);
}
