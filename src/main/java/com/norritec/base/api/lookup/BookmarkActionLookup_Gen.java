/*
 * Implements the three checks by testing getLookup() for equality with the matching shared
 * constant, and names the backing field.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BookmarkActionLookup_Gen extends
        AbstractComponentLookup<BookmarkActionLookup> {

	@Override
	public String fieldName() {
		// The name is returned with its trailing spaces.
		return "BOOKMARK_ACTION_FLG           ";
	}

	public boolean isDelete() {
		return getLookup().equals(BookmarkActionLookup.constants.DELETE);
	}

	public boolean isAdd() {
		return getLookup().equals(BookmarkActionLookup.constants.ADD);
	}

	public boolean isRead() {
		return getLookup().equals(BookmarkActionLookup.constants.READ);
	}

}
