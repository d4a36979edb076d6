package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Comparison operators kept as four-character codes. The shared constants object is created at
 * once, but its fields stay null until initialize() runs, so every is* check depends on that call
 * happening first.
 */
public interface IfTypeLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();

	/**
	 * Returns true if this lookup is &lt;= 
	 * 
	 * @return True if this lookup is &lt;= 
	 */
	public boolean isLessThanEqual();

	/**
	 * Returns true if this lookup is &gt; 
	 * 
	 * @return True if this lookup is &gt; 
	 */
	public boolean isGreaterThan();

	/**
	 * Returns true if this lookup is =   
	 * 
	 * @return True if this lookup is =   
	 */
	public boolean isEquals();

	/**
	 * Returns true if this lookup is IN  
	 * 
	 * @return True if this lookup is IN  
	 */
	public boolean isIn();

	/**
	 * Returns true if this lookup is &lt;&gt; 
	 * 
	 * @return True if this lookup is &lt;&gt; 
	 */
	public boolean isNotEqual();

	/**
	 * Returns true if this lookup is &gt;= 
	 * 
	 * @return True if this lookup is &gt;= 
	 */
	public boolean isGreaterThanEqual();

	/**
	 * Returns true if this lookup is BTWN
	 * 
	 * @return True if this lookup is BTWN
	 */
	public boolean isBetween();

	/**
	 * Returns true if this lookup is &lt; 
	 * 
	 * @return True if this lookup is &lt; 
	 */
	public boolean isLessThan();

	/** This class contains the lookup constants for this lookup. */
	public static class Constants {

		/**
		 * These fields are not final. Only initialize() assigns them, and calling it again
		 * reassigns all eight.
		 */
		public IfTypeLookup LESS_THAN_EQUAL;
		public IfTypeLookup GREATER_THAN;
		public IfTypeLookup EQUALS;
		public IfTypeLookup IN;
		public IfTypeLookup NOT_EQUAL;
		public IfTypeLookup GREATER_THAN_EQUAL;
		public IfTypeLookup BETWEEN;
		public IfTypeLookup LESS_THAN;

		/** Initializes the lookup constants. */
		public void initialize() {
			// Every code is exactly four characters, and the trailing spaces are part of the
			// value. "<=  " is two symbols plus two spaces, so it is a different string from "<=".
			LESS_THAN_EQUAL = LookupHelper.getLookupInstance(
				IfTypeLookup.class, "<=  ");
			GREATER_THAN = LookupHelper.getLookupInstance(IfTypeLookup.class,
				">   ");
			EQUALS = LookupHelper.getLookupInstance(IfTypeLookup.class, "=   ");
			IN = LookupHelper.getLookupInstance(IfTypeLookup.class, "IN  ");
			NOT_EQUAL = LookupHelper.getLookupInstance(IfTypeLookup.class,
				"<>  ");
			GREATER_THAN_EQUAL = LookupHelper.getLookupInstance(
				IfTypeLookup.class, ">=  ");
			BETWEEN = LookupHelper.getLookupInstance(IfTypeLookup.class,
				"BTWN");
			LESS_THAN = LookupHelper.getLookupInstance(IfTypeLookup.class,
				"<   ");
		}
	}
}
