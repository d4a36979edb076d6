/*
 * Composite id of an operation's language row, pairing the parent operation's id with a language.
 * The parent can be given as an entity, which is cached along with its id, or as an id alone. In
 * the second case getParent loads the parent and caches it on the first call.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class IwsServiceOperation_LanguageId
	extends LanguageObjectId<IwsServiceOperation_Language> {

	// Parent
	private volatile IwsServiceOperation_Id   parentId;

	// Cached parent after the entity is/has been fetched
	private transient volatile IwsServiceOperation parent;

	// Zero-arg constructor
	IwsServiceOperation_LanguageId() {
		super();
	}

	public IwsServiceOperation_LanguageId(IwsServiceOperation parent, Language language) {
		this.setParent( parent );
		this.setLanguage( language );
	}

	public IwsServiceOperation_LanguageId(IwsServiceOperation_Id parentId, Language_Id languageId) {
		this.setParentId( parentId );
		this.setLanguageId( languageId );
	}

	public EntityId getAbstractParentId() {
		return this.parentId;
	}
	
	public IwsServiceOperation_Id getParentId() {
		return this.parentId;
	}
	
	public IwsServiceOperation getParent() {
		if (this.parent == null) {
			// Resolves the parent lazily through parentId. The transient cache is not serialized,
			// so after deserialization it is null and gets reloaded here.
			this.parent = this.parentId.getEntity();
		}
		
		return this.parent;
	}
	private void setParentId(IwsServiceOperation_Id parentId) {
		this.parentId = parentId;
	}
	private void setParent(IwsServiceOperation newParent) {
		this.parent = newParent;
		// Keeps parentId in step with the cached parent, so that getAbstractParentId and
		// getParentId work without a lookup.
		this.parentId = newParent.getId();
	}

}
