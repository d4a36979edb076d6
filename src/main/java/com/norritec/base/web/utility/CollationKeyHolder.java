package com.norritec.base.web.utility;

import com.ibm.icu.text.CollationKey;

/**
 * 
 * This class is used to maintain a list of CollationKey and a corresponding
 * index in the List in which it currently resides.
 *
 */
public class CollationKeyHolder {

	private CollationKey key;
	private int index;
	
	public CollationKeyHolder(CollationKey theKey, int theIndex) {
		
		setKey(theKey);
		setIndex(theIndex);
	}

	/**
	 * Only the index is printed; the key is left out.
	 */
	public String toString() {
		return "[" + getIndex() + "]";
	}

	public void setKey(CollationKey theKey) {
		this.key = theKey;
	}


	public CollationKey getKey() {
		return this.key;
	}


	public void setIndex(int theIndex) {
		this.index = theIndex;
	}


	public int getIndex() {
		return this.index;
	}

}
