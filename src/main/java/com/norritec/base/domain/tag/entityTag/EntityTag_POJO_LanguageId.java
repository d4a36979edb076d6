/*
 * Hibernate POJO form of the tag language key: a parent POJO id plus a language set through
 * HibernatePOJOLanguageObjectId. Unlike the domain key, getParent never loads anything: it returns
 * only a parent that was passed to the entity constructor, and it is null after the id-based or
 * persistence constructor.
 */
package com.norritec.base.domain.tag.entityTag;

import com.norritec.base.api.datatypes.HibernatePOJOLanguageObjectId;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.language.Language_POJO_Id;

/**
 * Id to pojo type translation
 */
public class EntityTag_POJO_LanguageId extends HibernatePOJOLanguageObjectId {

	private EntityTag_POJO_Id parentId;

	private transient EntityTag_POJO parent;

	/**
	 * For persistence
	 */
	EntityTag_POJO_LanguageId() {
		// no-op
	}

	/**
	 * Creates a new <code>EntityTag_POJO_LanguageId</code>
	 */
	public EntityTag_POJO_LanguageId (EntityTag_POJO theParent, Language_POJO theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public EntityTag_POJO_LanguageId (EntityTag_POJO_Id theParentId, Language_POJO_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	public EntityTag_POJO_Id getParentId() {
		return parentId;
	}

	public EntityTag_POJO getParent() {
		return parent;
	}

	private void setParentId(EntityTag_POJO_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(EntityTag_POJO newParent) {
		this.parent = newParent;
		// The id is taken from the parent so that both fields describe the same tag; a null parent
		// throws NullPointerException.
		this.parentId = newParent.getId();
	}
}
