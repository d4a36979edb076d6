package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Represents the lookup interface for F1_PF_USRACT_FLG.
 */
public interface UserActionLookup extends Lookup {

	/**
	 * The lookups for enumeration: F1_PF_USRACT_FLG.
	 */
	public static class Constants {
		/**
		 * Initializes the lookups for enumeration F1_PF_USRACT_FLG.
		 */
		public void initialize() {
			// "FIN " keeps its trailing space so that every code is four characters. The Javadoc
			// below shows it trimmed.
			FINISH_ACTION = LookupHelper.<UserActionLookup> getLookupInstance(UserActionLookup.class, "FIN ");
			// TRAIN_NEXT_ACTION and NEXT_ACTION are separate values, as are TRAIN_PREVIOUS_ACTION
			// and PREVIOUS_ACTION. So isNextAction() is false for a train-next lookup.
			TRAIN_NEXT_ACTION = LookupHelper.<UserActionLookup> getLookupInstance(UserActionLookup.class, "TRNE");
			TRAIN_PREVIOUS_ACTION = LookupHelper.<UserActionLookup> getLookupInstance(UserActionLookup.class, "TRPV");
			PREVIOUS_ACTION = LookupHelper.<UserActionLookup> getLookupInstance(UserActionLookup.class, "PREV");
			NEXT_ACTION = LookupHelper.<UserActionLookup> getLookupInstance(UserActionLookup.class, "NEXT");
		}

		/**
		 * The lookup instance for Field Value: FIN
		 */
		public UserActionLookup FINISH_ACTION;		
		/**
		 * The lookup instance for Field Value: TRNE
		 */
		public UserActionLookup TRAIN_NEXT_ACTION;		
		/**
		 * The lookup instance for Field Value: TRPV
		 */
		public UserActionLookup TRAIN_PREVIOUS_ACTION;		
		/**
		 * The lookup instance for Field Value: PREV
		 */
		public UserActionLookup PREVIOUS_ACTION;		
		/**
		 * The lookup instance for Field Value: NEXT
		 */
		public UserActionLookup NEXT_ACTION;		
	}
	/**
	 * This is the one shared Constants instance. Its fields remain null until initialize() is
	 * called.
	 */
	public Constants constants = new Constants();

	
	/**
	 * Tests whether the lookup is equal to FINISH_ACTION
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isFinishAction();

	
	/**
	 * Tests whether the lookup is equal to TRAIN_NEXT_ACTION
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isTrainNextAction();

	
	/**
	 * Tests whether the lookup is equal to TRAIN_PREVIOUS_ACTION
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isTrainPreviousAction();

	
	/**
	 * Tests whether the lookup is equal to PREVIOUS_ACTION
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isPreviousAction();

	
	/**
	 * Tests whether the lookup is equal to NEXT_ACTION
	 * 
	 * @return true if equal, false otherwise
	 */
	public boolean isNextAction();

	
}
