/*
 * Builds scripts in memory from an eligibility option and faked criteria groups, then checks
 * getEligibility with the analyzer registered in a fresh session. Each criteria has a fixed
 * comparison result, so the outcome depends only on instructions and sort order. Groups and
 * criteria are sometimes passed out of sort order, to show that sortSequence decides the order,
 * not the order given.
 */
package com.norritec.base.domain.common.script;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.lookup.CriteriaIfFalseLookup;
import com.norritec.base.api.lookup.CriteriaIfTrueLookup;
import com.norritec.base.api.lookup.CriteriaTrueInsufficientDataLookup;
import com.norritec.base.api.lookup.EligibilityOptionLookup;
import com.norritec.base.api.lookup.EligibilityResultLookup;
import com.norritec.base.api.lookup.GroupFalseInstructionLookup;
import com.norritec.base.api.lookup.GroupTrueInstructionLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.common.globalContext.GlobalContext;

import java.math.BigInteger;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A script's eligibility: from its option alone, or from its criteria groups, taken in sort order,
 * each criteria of a group deciding the group or passing on to the next one.
 */
class ScriptEligibilityTest {

	/**
	 * A fake with no answers set, passed to getEligibility. None of these criteria needs it, since
	 * their results are fixed.
	 */
	private static final GlobalContext CONTEXT = Fakes.of(GlobalContext.class);

	private InMemorySession session;

	@BeforeAll
	static void lookups() {
		// Done once before all tests, so the constants used when building fakes are set.
		EligibilityOptionLookup.constants.initialize();
		EligibilityResultLookup.constants.initialize();
		GroupTrueInstructionLookup.constants.initialize();
		GroupFalseInstructionLookup.constants.initialize();
		CriteriaIfTrueLookup.constants.initialize();
		CriteriaIfFalseLookup.constants.initialize();
		CriteriaTrueInsufficientDataLookup.constants.initialize();
	}

	@BeforeEach
	void openSession() {
		session = InMemorySession.open(RequestContext.buildSystemRequestContext());
		// The analyzer is registered per session, and getEligibility runs only while that session
		// is open.
		session.register(ScriptEligibilityAnalyzer.class, new ScriptEligibilityAnalyzer_Impl());
	}

	@AfterEach
	void closeSession() {
		session.close();
	}

	private static Script_Per script(EligibilityOptionLookup option, ScriptCriteriaGroup... groups) {
		Script_Per script = new Script_Per() {
			@Override
			public void verifyFreshState() {
				// read from no database: never stale
			}
		};
		// The option is set first; it alone decides unless it is APPLY_ELIGIBILITY_CRITERIA.
		script.setEligibilityOption(option);
		// A LinkedHashSet keeps the order the groups were passed in, which the tests make differ
		// from sort order.
		Set<ScriptCriteriaGroup> raw = new LinkedHashSet<ScriptCriteriaGroup>();
		for (ScriptCriteriaGroup each : groups) {
			raw.add(each);
		}
		script.setRawCriteriaGroups(raw);
		return script;
	}

	private static ScriptCriteriaGroup group(int sortSequence, GroupTrueInstructionLookup ifTrue,
			GroupFalseInstructionLookup ifFalse, ScriptCriteria... criterias) {
		// The group fake answers its sort sequence, both instructions, and its criteria list
		// wrapped by Fakes.list.
		return Fakes.of(ScriptCriteriaGroup.class, "getSortSequence", BigInteger.valueOf(sortSequence),
				"getGroupTrueInstruction", ifTrue, "getGroupFalseInstruction", ifFalse, "getScriptCriterias",
				Fakes.list(ScriptCriteriaGroupScriptCriterias.class, criterias));
	}

	/**
	 * A criteria whose comparison gives the result; each outcome's instruction is given.
	 */
	private static ScriptCriteria criteria(int sortSequence, ScriptComparisonResult result, CriteriaIfTrueLookup ifTrue,
			CriteriaIfFalseLookup ifFalse, CriteriaTrueInsufficientDataLookup ifInsufficient) {
		// Each outcome has its own instruction: true, false and insufficient data. The comparison
		// result picks which one applies.
		return Fakes.of(ScriptCriteria.class, "getSortSequence", BigInteger.valueOf(sortSequence), "getComparisonResult",
				result, "getCriteriaIfTrue", ifTrue, "getCriteriaIfFalse", ifFalse, "getCriteriaInsufficientData",
				ifInsufficient);
	}

	private static ScriptCriteria trueCriteria(int sortSequence, CriteriaIfTrueLookup ifTrue) {
		// The comparison is always TRUE, so only ifTrue applies; the other two instructions just
		// pass on.
		return criteria(sortSequence, ScriptComparisonResult.TRUE, ifTrue, CriteriaIfFalseLookup.constants.CHECK_NEXT_CONDITION,
				CriteriaTrueInsufficientDataLookup.constants.CHECK_NEXT_CONDITION);
	}

	@Test
	void optionAloneDecidesUnlessCriteriaApply() {
		// A group with no criteria whose true and false instructions both give ELIGIBLE.
		ScriptCriteriaGroup eligibleGroup = group(10, GroupTrueInstructionLookup.constants.ELIGIBLE,
				GroupFalseInstructionLookup.constants.ELIGIBLE);
		// ALWAYS_ELIGIBLE with no groups at all gives ELIGIBLE.
		assertEquals(EligibilityResultLookup.constants.ELIGIBLE,
				script(EligibilityOptionLookup.constants.ALWAYS_ELIGIBLE).getEligibility(CONTEXT));
		// NEVER_ELIGIBLE gives INELIGIBLE even with a group that would make the script eligible.
		assertEquals(EligibilityResultLookup.constants.INELIGIBLE,
				script(EligibilityOptionLookup.constants.NEVER_ELIGIBLE, eligibleGroup).getEligibility(CONTEXT));
		// Only APPLY_ELIGIBILITY_CRITERIA evaluates the group, which gives ELIGIBLE whichever way
		// it ends.
		assertEquals(EligibilityResultLookup.constants.ELIGIBLE,
				script(EligibilityOptionLookup.constants.APPLY_ELIGIBILITY_CRITERIA, eligibleGroup).getEligibility(CONTEXT));
	}

	@Test
	void groupsAndTheirCriteriaAreTakenInSortOrder() {
		// In the group of sort 5, the criteria of sort 1 makes the group false, which is ineligible,
		// before the one of sort 2 could make it true and pass on to the group of sort 20.
		ScriptCriteriaGroup later = group(20, GroupTrueInstructionLookup.constants.ELIGIBLE,
				GroupFalseInstructionLookup.constants.ELIGIBLE,
				trueCriteria(1, CriteriaIfTrueLookup.constants.GROUP_IS_TRUE));
		ScriptCriteriaGroup earlier = group(5, GroupTrueInstructionLookup.constants.CHECK_NEXT_GROUP,
				GroupFalseInstructionLookup.constants.INELIGIBLE,
				trueCriteria(2, CriteriaIfTrueLookup.constants.GROUP_IS_TRUE),
				trueCriteria(1, CriteriaIfTrueLookup.constants.GROUP_IS_FALSE));
		// The later group is passed first. If insertion order were used, group 20 would run first
		// and give ELIGIBLE.
		assertEquals(EligibilityResultLookup.constants.INELIGIBLE,
				script(EligibilityOptionLookup.constants.APPLY_ELIGIBILITY_CRITERIA, later, earlier).getEligibility(CONTEXT));
	}

	@Test
	void criteriaThatAllPassOnMakeTheGroupFalseAndTheLastGroupPassingOnIsIneligible() {
		// The result is FALSE, and its instruction passes on to the next criteria. A wrong pick of
		// the insufficient-data instruction would make the group true.
		ScriptCriteria falseOne = criteria(1, ScriptComparisonResult.FALSE, CriteriaIfTrueLookup.constants.GROUP_IS_TRUE,
				CriteriaIfFalseLookup.constants.CHECK_NEXT_CONDITION, CriteriaTrueInsufficientDataLookup.constants.GROUP_IS_TRUE);
		// Insufficient data passes on, while its true and false instructions would both make the
		// group true if wrongly chosen.
		ScriptCriteria unknownOne = criteria(2, ScriptComparisonResult.INSUFFICIENT_DATA,
				CriteriaIfTrueLookup.constants.GROUP_IS_TRUE, CriteriaIfFalseLookup.constants.GROUP_IS_TRUE,
				CriteriaTrueInsufficientDataLookup.constants.CHECK_NEXT_CONDITION);
		// Both criteria pass on, so the group ends false. Its false instruction passes on to a
		// next group that does not exist.
		ScriptCriteriaGroup passesOn = group(1, GroupTrueInstructionLookup.constants.ELIGIBLE,
				GroupFalseInstructionLookup.constants.CHECK_NEXT_GROUP, falseOne, unknownOne);
		// Passing on from the last group ends in INELIGIBLE.
		assertEquals(EligibilityResultLookup.constants.INELIGIBLE,
				script(EligibilityOptionLookup.constants.APPLY_ELIGIBILITY_CRITERIA, passesOn).getEligibility(CONTEXT));
	}
}
