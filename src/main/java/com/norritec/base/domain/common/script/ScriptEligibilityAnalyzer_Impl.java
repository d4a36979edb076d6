package com.norritec.base.domain.common.script;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.lookup.EligibilityOptionLookup;
import com.norritec.base.api.lookup.EligibilityResultLookup;
import com.norritec.base.domain.common.globalContext.GlobalContext;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implementation of ScriptEligibilityAnalyzer. A script that applies eligibility criteria goes
 * through its criteria groups in sort order. Within a group the criteria are compared in sort order;
 * the instruction of a criteria for its outcome (true, false or insufficient data) either decides
 * the group (true or false) or moves on to the next criteria. A group whose criteria all move on is
 * false. The group's instruction for its outcome then makes the script eligible, ineligible, or
 * moves on to the next group. A script that reaches the end of its groups is ineligible.
 */
public class ScriptEligibilityAnalyzer_Impl extends GenericBusinessComponent implements ScriptEligibilityAnalyzer {

	private enum Decision {
		TRUE, FALSE, NEXT
	}

	@Override
	public EligibilityResultLookup getEligibility(Script script, GlobalContext context) {
		EligibilityOptionLookup option = script.getEligibilityOption();
		if (option.isAlwaysEligible()) {
			return EligibilityResultLookup.constants.ELIGIBLE;
		}
		if (!option.isApplyEligibilityCriteria()) {
			return EligibilityResultLookup.constants.INELIGIBLE;
		}
		for (ScriptCriteriaGroup group : sortedGroups(script)) {
			boolean groupIsTrue = evaluate(group, context);
			if (groupIsTrue) {
				if (group.getGroupTrueInstruction().isEligible()) {
					return EligibilityResultLookup.constants.ELIGIBLE;
				}
				if (group.getGroupTrueInstruction().isIneligible()) {
					return EligibilityResultLookup.constants.INELIGIBLE;
				}
			} else {
				if (group.getGroupFalseInstruction().isEligible()) {
					return EligibilityResultLookup.constants.ELIGIBLE;
				}
				if (group.getGroupFalseInstruction().isIneligible()) {
					return EligibilityResultLookup.constants.INELIGIBLE;
				}
			}
		}
		return EligibilityResultLookup.constants.INELIGIBLE;
	}

	private static boolean evaluate(ScriptCriteriaGroup group, GlobalContext context) {
		List<ScriptCriteria> criterias = new ArrayList<ScriptCriteria>(group.getScriptCriterias());
		Collections.sort(criterias, new Comparator<ScriptCriteria>() {
			@Override
			public int compare(ScriptCriteria one, ScriptCriteria other) {
				return sequence(one.getSortSequence()).compareTo(sequence(other.getSortSequence()));
			}
		});
		for (ScriptCriteria each : criterias) {
			Decision decision = decisionFor(each, each.getComparisonResult(context));
			if (decision == Decision.TRUE) {
				return true;
			}
			if (decision == Decision.FALSE) {
				return false;
			}
		}
		return false;
	}

	private static Decision decisionFor(ScriptCriteria criteria, ScriptComparisonResult result) {
		switch (result) {
		case TRUE:
			return criteria.getCriteriaIfTrue().isGroupIsTrue() ? Decision.TRUE
					: criteria.getCriteriaIfTrue().isGroupIsFalse() ? Decision.FALSE : Decision.NEXT;
		case FALSE:
			return criteria.getCriteriaIfFalse().isGroupIsTrue() ? Decision.TRUE
					: criteria.getCriteriaIfFalse().isGroupIsFalse() ? Decision.FALSE : Decision.NEXT;
		default:
			return criteria.getCriteriaInsufficientData().isGroupIsTrue() ? Decision.TRUE
					: criteria.getCriteriaInsufficientData().isGroupIsFalse() ? Decision.FALSE : Decision.NEXT;
		}
	}

	private static List<ScriptCriteriaGroup> sortedGroups(Script script) {
		List<ScriptCriteriaGroup> groups = new ArrayList<ScriptCriteriaGroup>(script.getCriteriaGroups());
		Collections.sort(groups, new Comparator<ScriptCriteriaGroup>() {
			@Override
			public int compare(ScriptCriteriaGroup one, ScriptCriteriaGroup other) {
				return sequence(one.getSortSequence()).compareTo(sequence(other.getSortSequence()));
			}
		});
		return groups;
	}

	private static BigInteger sequence(BigInteger value) {
		return value == null ? BigInteger.ZERO : value;
	}
}
