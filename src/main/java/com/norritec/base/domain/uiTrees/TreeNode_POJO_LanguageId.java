package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * Id class for a language entity.
 * POJO version
 */
public class TreeNode_POJO_LanguageId  extends  HibernatePOJOLanguageObjectId {

	
	@SuppressWarnings("unused")
	TreeNode_POJO_LanguageId() {
	}
	
	public TreeNode_POJO_LanguageId(TreeNode_POJO theParent, Language_POJO theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	/**
	 * Only the ids are set on this path, so getParent() returns null for an id built here.
	 */
	public TreeNode_POJO_LanguageId(TreeNode_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}	

	/**
	 * @return The parentId.
	 */
	public TreeNode_POJO_Id getParentId() {
		return parentId;
	}

	/**
	 * @return The parent.
	 */
	public TreeNode_POJO getParent() {
		return parent;
	}

	/**
	 * The parentId setter.
	 * @param theParentId the new value for this field.
	 */
	private void setParentId(TreeNode_POJO_Id theParentId) {
		this.parentId = theParentId;
	}

	/**
	 * The parent setter.
	 * @param newParent the new value for this field.
	 */
	private void setParent(TreeNode_POJO newParent) {
		this.parent = newParent;
		// The parent's id is copied here so getParentId() matches getParent(); a null parent
		// throws NullPointerException.
		this.parentId = newParent.getId();
	}

	/**
	 * The identifier of the parent object.
	 */
	private TreeNode_POJO_Id parentId;
	/**
	 * Transient, so only parentId survives serialization; after that getParent() returns null.
	 */
	private transient TreeNode_POJO parent;
}
