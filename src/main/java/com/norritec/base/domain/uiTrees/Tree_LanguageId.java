package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Id class for a language entity.
 */
public class Tree_LanguageId extends LanguageObjectId<Tree_Language> {
	
	/**
	 * Package-private no-arg form; parentId and parent both stay null.
	 */
	Tree_LanguageId() {
		super();
	}
	
	public Tree_LanguageId(Tree theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}


	/**
	 * Construct an id from the given parent id and language id.
	 * 
	 * @param theParentId
	 *            the parent id
	 * @param theLanguageId
	 */
	public Tree_LanguageId(Tree_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}
	
	@Override
	public EntityId getAbstractParentId(){
		return parentId;
	}

	/**
	 * @return The parentId.
	 */
	public Tree_Id getParentId() {
		return parentId;
	}

	/**
	 * @return The parent.
	 */
	public Tree getParent() {
		// The parent is loaded from parentId on first use and kept. A null parentId throws
		// NullPointerException here.
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	/**
	 * The parentId setter.
	 * @param theParentId the new value for this field.
	 */
	private void setParentId(Tree_Id theParentId) {
		this.parentId = theParentId;
	}

	/**
	 * The parent setter.
	 * @param newParent the new value for this field.
	 */
	private void setParent(Tree newParent) {
		this.parent = newParent;
		// A null parent throws NullPointerException here.
		this.parentId = newParent.getId();
	}

	/**
	 * The identifier of the parent object.
	 */
	private volatile Tree_Id parentId;

	/**
	 * Transient, so it is reloaded through getParent() after deserialization. Volatile, so other
	 * threads see the assigned value, though two threads may each load it.
	 */
	private transient volatile Tree parent;
}
