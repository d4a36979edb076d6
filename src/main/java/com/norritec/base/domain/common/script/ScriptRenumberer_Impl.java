package com.norritec.base.domain.common.script;

import com.norritec.base.api.GenericBusinessComponent;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of ScriptRenumberer. The steps keep their order; the step references of each step
 * (next step, step if true, step if false) and of its prompts (next step) follow their steps to the
 * new sequences. A reference to a sequence that no step has is left as it is.
 */
public class ScriptRenumberer_Impl extends GenericBusinessComponent implements ScriptRenumberer {

	@Override
	public void renumberSteps(Script script, int firstSequence, int increment) {
		List<ScriptStep> steps = new ArrayList<ScriptStep>(script.getSteps());
		Collections.sort(steps, new Comparator<ScriptStep>() {
			@Override
			public int compare(ScriptStep one, ScriptStep other) {
				return one.getSortSequence().compareTo(other.getSortSequence());
			}
		});
		Map<BigInteger, BigInteger> newSequences = new HashMap<BigInteger, BigInteger>();
		BigInteger next = BigInteger.valueOf(firstSequence);
		for (ScriptStep each : steps) {
			newSequences.put(each.getSortSequence(), next);
			next = next.add(BigInteger.valueOf(increment));
		}
		for (ScriptStep each : steps) {
			ScriptStep_DTO dto = each.getDTO();
			dto.setSortSequence(newSequences.get(each.getSortSequence()));
			dto.setNextScriptStep(renumbered(each.getNextScriptStep(), newSequences));
			dto.setScriptStepForTrue(renumbered(each.getScriptStepForTrue(), newSequences));
			dto.setScriptStepForFalse(renumbered(each.getScriptStepForFalse(), newSequences));
			each.setDTO(dto);
			for (ScriptPrompt prompt : each.getPrompts()) {
				ScriptPrompt_DTO promptDTO = prompt.getDTO();
				promptDTO.setNextScriptStep(renumbered(prompt.getNextScriptStep(), newSequences));
				prompt.setDTO(promptDTO);
			}
		}
	}

	private static BigInteger renumbered(BigInteger sequence, Map<BigInteger, BigInteger> newSequences) {
		if (sequence == null) {
			return null;
		}
		BigInteger renumbered = newSequences.get(sequence);
		return renumbered == null ? sequence : renumbered;
	}
}
