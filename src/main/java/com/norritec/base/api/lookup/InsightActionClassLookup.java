package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Five outcome classes. Fields in the shared constants object are null until initialize() assigns
 * them.
 */
public interface InsightActionClassLookup extends Lookup {

	/** The lookup constants for this lookup. */
	public static final Constants constants = new Constants();

	/**
	 * Returns true if this lookup is Dismissed by User
	 * 
	 * @return True if this lookup is Dismissed by User
	 */
	public boolean isDismissedByUser();

	/**
	 * Returns true if this lookup is Not Applicable
	 * 
	 * @return True if this lookup is Not Applicable
	 */
	public boolean isNotApplicable();

	/**
	 * Returns true if this lookup is Neutral
	 * 
	 * @return True if this lookup is Neutral
	 */
	public boolean isNeutral();

	/**
	 * Returns true if this lookup is Negative
	 * 
	 * @return True if this lookup is Negative
	 */
	public boolean isNegative();

	/**
	 * Returns true if this lookup is Positive
	 * 
	 * @return True if this lookup is Positive
	 */
	public boolean isPositive();

	/** This class contains the lookup constants for this lookup. */
	public static class Constants {

		public InsightActionClassLookup DISMISSED_BY_USER;
		public InsightActionClassLookup NOT_APPLICABLE;
		public InsightActionClassLookup NEUTRAL;
		public InsightActionClassLookup NEGATIVE;
		public InsightActionClassLookup POSITIVE;

		/** Initializes the lookup constants. */
		public void initialize() {
			// DISMISSED_BY_USER and NOT_APPLICABLE have codes of their own, apart from neutral,
			// negative and positive. So isNeutral() does not cover them.
			DISMISSED_BY_USER = LookupHelper.getLookupInstance(
				InsightActionClassLookup.class, "F1DU");
			NOT_APPLICABLE = LookupHelper.getLookupInstance(
				InsightActionClassLookup.class, "F1NA");
			NEUTRAL = LookupHelper.getLookupInstance(
				InsightActionClassLookup.class, "F1NT");
			NEGATIVE = LookupHelper.getLookupInstance(
				InsightActionClassLookup.class, "F1NG");
			POSITIVE = LookupHelper.getLookupInstance(
				InsightActionClassLookup.class, "F1PO");
		}
	}
}
