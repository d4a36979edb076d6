package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Answers the is* questions for one IF_TYPE_FLG value by comparing it with the shared constants.
 */
public class IfTypeLookup_Gen extends AbstractComponentLookup<IfTypeLookup> {

	/**
	 * The field name is padded with trailing spaces to 30 characters: IF_TYPE_FLG is 11 characters
	 * plus 19 spaces.
	 */
	@Override
	public String fieldName() {
		return "IF_TYPE_FLG                   ";
	}

	/**
	 * Returns true if this lookup is &lt;= 
	 * 
	 * @return True if this lookup is &lt;= 
	 */
	public boolean isLessThanEqual() {
		// Only an exact match counts, so a LESS_THAN value returns false here even though <
		// implies <=.
		return getLookup().equals(IfTypeLookup.constants.LESS_THAN_EQUAL);
	}

	/**
	 * Returns true if this lookup is &gt; 
	 * 
	 * @return True if this lookup is &gt; 
	 */
	public boolean isGreaterThan() {
		return getLookup().equals(IfTypeLookup.constants.GREATER_THAN);
	}

	/**
	 * Returns true if this lookup is =   
	 * 
	 * @return True if this lookup is =   
	 */
	public boolean isEquals() {
		return getLookup().equals(IfTypeLookup.constants.EQUALS);
	}

	/**
	 * Returns true if this lookup is IN  
	 * 
	 * @return True if this lookup is IN  
	 */
	public boolean isIn() {
		return getLookup().equals(IfTypeLookup.constants.IN);
	}

	/**
	 * Returns true if this lookup is &lt;&gt; 
	 * 
	 * @return True if this lookup is &lt;&gt; 
	 */
	public boolean isNotEqual() {
		return getLookup().equals(IfTypeLookup.constants.NOT_EQUAL);
	}

	/**
	 * Returns true if this lookup is &gt;= 
	 * 
	 * @return True if this lookup is &gt;= 
	 */
	public boolean isGreaterThanEqual() {
		return getLookup().equals(IfTypeLookup.constants.GREATER_THAN_EQUAL);
	}

	/**
	 * Returns true if this lookup is BTWN
	 * 
	 * @return True if this lookup is BTWN
	 */
	public boolean isBetween() {
		return getLookup().equals(IfTypeLookup.constants.BETWEEN);
	}

	/**
	 * Returns true if this lookup is &lt; 
	 * 
	 * @return True if this lookup is &lt; 
	 */
	public boolean isLessThan() {
		return getLookup().equals(IfTypeLookup.constants.LESS_THAN);
	}

}
