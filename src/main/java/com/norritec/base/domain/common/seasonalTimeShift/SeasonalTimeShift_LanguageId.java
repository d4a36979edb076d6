/*
 * Composite key of a seasonal time shift language row: the parent's id plus a language, which the
 * base LanguageObjectId stores. It is built either from a loaded parent and Language or from the
 * two ids alone. In the second case getParent fetches the parent only when it is first asked for.
 */
package com.norritec.base.domain.common.seasonalTimeShift;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

/**
 * Key of a SeasonalTimeShift language row: the parent's id plus the language.
 */
public class SeasonalTimeShift_LanguageId extends LanguageObjectId<SeasonalTimeShift_Language> {

	private volatile SeasonalTimeShift_Id parentId;

	private transient volatile SeasonalTimeShift parent;

	/**
	 * The package-private no-arg constructor leaves parentId and parent both null.
	 */
	SeasonalTimeShift_LanguageId() {
	}

	public SeasonalTimeShift_LanguageId(SeasonalTimeShift theParent, Language theLanguage) {
		setParent(theParent);
		setLanguage(theLanguage);
	}

	public SeasonalTimeShift_LanguageId(SeasonalTimeShift_Id theParentId, Language_Id theLanguageId) {
		setParentId(theParentId);
		setLanguageId(theLanguageId);
	}

	@Override
	public EntityId getAbstractParentId() {
		return parentId;
	}

	public SeasonalTimeShift_Id getParentId() {
		return parentId;
	}

	/**
	 * Loaded from parentId on first use; transient, so reloaded after deserialization.
	 */
	public SeasonalTimeShift getParent() {
		if (parent == null) {
			parent = parentId.getEntity();
		}
		return parent;
	}

	private void setParentId(SeasonalTimeShift_Id theParentId) {
		this.parentId = theParentId;
	}

	private void setParent(SeasonalTimeShift newParent) {
		this.parent = newParent;
		// parentId is kept in step with the parent, so getParentId and getAbstractParentId need no
		// lookup.
		this.parentId = newParent.getId();
	}
}
