/*
 * Composite key for a key ring's language row, made of the parent ring's id and a language. One
 * constructor takes the ring and language objects, the other takes their ids. The ring itself is
 * loaded from parentId on first request.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key identification for Cryptography: Key Ring language entity
 */
public class CryptographyKeyRing_LanguageId extends LanguageObjectId<CryptographyKeyRing_Language> {

	/**
	 * Volatile, so a value written by one thread is seen by others; parent is also transient, so
	 * it is not serialized and is reloaded lazily.
	 */
	private volatile CryptographyKeyRing_Id parentId;
	private transient volatile CryptographyKeyRing parent; // get only

	/**
	 * Package-private; it leaves parentId and parent null until they are set.
	 */
	CryptographyKeyRing_LanguageId() {
	}

	public CryptographyKeyRing_LanguageId(CryptographyKeyRing theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public CryptographyKeyRing_LanguageId(CryptographyKeyRing_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	public EntityId getAbstractParentId() {
		return parentId;
	}

	public CryptographyKeyRing_Id getParentId() {
		return parentId;
	}

	public CryptographyKeyRing getParent() {
		if (parent == null) {
			// Loads the ring from parentId on first use and keeps it. A null parentId throws
			// NullPointerException here.
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(CryptographyKeyRing_Id theParentId) {
		parentId = theParentId;
	}

	private void setParent(CryptographyKeyRing newParent) {
		parent = newParent;
		// Keeps parentId in step with the given ring; a null ring throws NullPointerException.
		parentId = newParent.getId();
	}
}
