/*
 * Defines the sequence-action lookup with five values, each fetched from LookupHelper by this
 * interface's class and a four-character code, and one query per value. The values sit on the
 * shared constants instance and are null until Constants.initialize is called.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SequenceActionLookup extends Lookup {
	static class Constants {
		public SequenceActionLookup DELETE_SEQUENCE;
		public SequenceActionLookup SET_SEQUENCE_NUMBER;
		public SequenceActionLookup GET_CURR_SEQUENCE_NUMBER;
		public SequenceActionLookup GET_NEXT_NUMBER;
		public SequenceActionLookup ADD_SEQUENCE;

		/**
		 * Assigns all five fields. Run it once before any query, or each field stays null.
		 */
		public void initialize() {
			DELETE_SEQUENCE = LookupHelper.getLookupInstance(SequenceActionLookup.class, "F1DQ");
			SET_SEQUENCE_NUMBER = LookupHelper.getLookupInstance(SequenceActionLookup.class, "F1SQ");
			GET_CURR_SEQUENCE_NUMBER = LookupHelper.getLookupInstance(SequenceActionLookup.class, "F1CN");
			GET_NEXT_NUMBER = LookupHelper.getLookupInstance(SequenceActionLookup.class, "F1GN");
			ADD_SEQUENCE = LookupHelper.getLookupInstance(SequenceActionLookup.class, "F1AQ");

		}

	}

	static final SequenceActionLookup.Constants constants = new SequenceActionLookup.Constants();
	boolean isDeleteSequence();
	boolean isSetSequenceNumber();
	boolean isGetCurrSequenceNumber();
	boolean isGetNextNumber();
	boolean isAddSequence();
}
