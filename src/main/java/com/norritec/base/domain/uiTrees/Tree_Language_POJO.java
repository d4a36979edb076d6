package com.norritec.base.domain.uiTrees;

import com.norritec.base.support.api.HibernatePOJOLookup;

/**
 * This class is a POJO entity class that represents the Tree_Language language entity.
 */
public class Tree_Language_POJO {
	
	/*
	 * Fields (columns) of the entity
	 */		
	//-- System assigned unique identifier.
	public Tree_POJO_LanguageId id;
	//-- Enter a default description for this object; when needed users can override this description with a translation using the Language tab. Upon being saved, this description *may* be automatically overwritten by a translation if that translation identifies itself as the preferred default.
	public String description;
	//-- The customization owner.
	public HibernatePOJOLookup customizationOwner;
	/** Optimistic locking attribute that enforces whether or not customers are editing the latest version of a given record.*/
	public long version;
	
	/*
	 * Getters and Setters
	 */	
	//-- System assigned unique identifier.
	public Tree_POJO_LanguageId getId() {
		return this.id;
	}
	protected void setId(Tree_POJO_LanguageId newId) {
		this.id = newId;
	}
	//-- Enter a default description for this object; when needed users can override this description with a translation using the Language tab. Upon being saved, this description *may* be automatically overwritten by a translation if that translation identifies itself as the preferred default.
	public String getDescription() {
		return this.description;
	}
	protected void setDescription(String value) {
		this.description = value;
	}
	//-- The customization owner.
	public HibernatePOJOLookup getCustomizationOwner() {
		return this.customizationOwner;
	}
	protected void setCustomizationOwner(HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}
	/** Optimistic locking attribute that enforces whether or not customers are editing the latest version of a given record.*/
	public long getVersion() {
		return this.version;
	}
	
	/** Optimistic locking attribute that enforces whether or not customers are editing the latest version of a given record.*/
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}
}
