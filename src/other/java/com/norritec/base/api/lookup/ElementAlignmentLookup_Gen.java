package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Indicates whether an element is positioned to the right, the left or center of the column. 
 */
public class ElementAlignmentLookup_Gen extends AbstractRootLookup implements ElementAlignmentLookup {
	/**
	 * Fixed at 2 and reported by getFieldSize. It is unrelated to the 30-character blank padding
	 * of fieldName.
	 */
	private static final int FIELD_SIZE = 
		2
	;

	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected ElementAlignmentLookup getLookup() {
		// Returns this instance, since the lookup object is its own lookup value.
		return this;
	}

	/**
	 * Returns the name of the field corresponding to the description of the lookup value.
	 * 
	 * This method may be used if needed, such as to create dynamic queries.   
	 *
	 */
	public String fieldName() {
		// Blank-padded to 30 characters, so the trailing spaces are part of the returned name.
		return "ELEM_ALIGNM_FLG               ";
	}

	/**
	 * Returns the size of the field corresponding to the description of the lookup value.
	 * 
	 * This method may be used if needed, such as to create dynamic queries.   
	 *
	 */
	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Returns true if this lookup is "Right". 
	 */
	public boolean isRight() {
		return equals(ElementAlignmentLookup.constants.RIGHT);
	}

	/**
	 * Returns true if this lookup is "Left". 
	 */
	public boolean isLeft() {
		return equals(ElementAlignmentLookup.constants.LEFT);
	}

	/**
	 * Returns true if this lookup is "Center". 
	 */
	public boolean isCenter() {
		// CENTER is a third value. isRight and isLeft each check only their own constant, and
		// neither checks this one.
		return equals(ElementAlignmentLookup.constants.CENTER);
	}
}
