package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * This is a class representing the Entity ID for the Tree_Language table.
 * 
 */
public class Tree_POJO_LanguageId extends HibernatePOJOLanguageObjectId {
	
	/*
	 * Ordered parent FK IDs  : Tree_POJO_Id
	 */
	private Tree_POJO_Id parentId;

	/*
	 * Package private constructor required by Bean Marshaling software.
	 * Do not use this constructor.
	 */
	Tree_POJO_LanguageId() {//required by Bean Marshaling software.
	}
	
	/**
	 * Constructs a new Tree_LanguageId
	 * @param theParent the parent entity
	 * @param theLanguage the language
	 */
	public Tree_POJO_LanguageId(Tree_POJO theParent, Language_POJO theLanguage) {
		this.setParent(theParent);
		this.setLanguage(theLanguage);
	}
	/**
	 * Constructs a new Tree_LanguageId
	 * @param theParentId parent identifier
	 * @param theLanguageId the Language_POJO_id
	 */
	public Tree_POJO_LanguageId(Tree_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
		this.setParentId(theParentId);
		this.setLanguageId(theLanguageId);
	}
	/**
	 * @returns the assigned parent ID of this ID
	 */
	public Tree_POJO_Id getParentId() {
		return parentId;
	}
	/**
	 * @returns the assigned parent of this ID (null if not currently attached to the parent)
	 */
	private transient Tree_POJO parent;
	public Tree_POJO getParent() {
		return parent;
	}
	
	/**
	 * This sets the parentId of the current ID. This method is used by Hibernate and should not is 
	 * not intended for client code.  Client code should use "setParent" which maintains consistency
	 * between the "Id" and "parentId" of the ID.
	 * @param theParentId the parent Id.
	 */
	private void setParentId(Tree_POJO_Id theParentId){
		parentId = theParentId;
	}
		
	/**
	 * This sets the properts of the parent onto the IDs properties. This 
	 * method maintains consistency between a parent and an ID.  The super
	 * class has counterpart method for the Language.
	 * @param newParent - the new parent
	 */
	private void setParent(Tree_POJO newParent){
		parent = newParent;
		parentId = newParent.getId();
	}
}
