/*
 * Tells which user action a lookup value holds by comparing getLookup() with the five shared
 * UserActionLookup constants. The fields those checks read stay null until Constants.initialize()
 * runs, so before then each check compares against null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class UserActionLookup_Gen extends AbstractComponentLookup<UserActionLookup> {

	

	public String fieldName() {
		return "F1_PF_USRACT_FLG              ";
	}

	
	public boolean isFinishAction() {
		return getLookup().equals(UserActionLookup.constants.FINISH_ACTION);
	}
	public boolean isTrainNextAction() {
		return getLookup().equals(UserActionLookup.constants.TRAIN_NEXT_ACTION);
	}
	public boolean isTrainPreviousAction() {
		return getLookup().equals(UserActionLookup.constants.TRAIN_PREVIOUS_ACTION);
	}
	public boolean isPreviousAction() {
		return getLookup().equals(UserActionLookup.constants.PREVIOUS_ACTION);
	}
	public boolean isNextAction() {
		return getLookup().equals(UserActionLookup.constants.NEXT_ACTION);
	}

}
