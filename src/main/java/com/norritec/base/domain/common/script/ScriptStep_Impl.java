package com.norritec.base.domain.common.script;

import com.norritec.base.api.lookup.StepTypeLookup;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.Map;

/**
 * Business methods of a script step.
 */
public abstract class ScriptStep_Impl extends ScriptStep_Gen implements ScriptStep {

	/**
	 * A step is for business process assistant scripts only when server-based scripts have no
	 * text form for its type (see StepToTextConverter).
	 */
	public boolean isBPAOnlyStep() {
		StepTypeLookup stepType = getStepType();
		return !(stepType.isEditData() || stepType.isGroovyMembers() || stepType.isGroovyLibraryInterface()
				|| stepType.isGotoAStep() || stepType.isTerminate() || stepType.isLabel()
				|| stepType.isConditionalBranch() || stepType.isMoveData() || stepType.isInvokeBusinessObject()
				|| stepType.isInvokeBusinessService() || stepType.isInvokeServiceScript() || stepType.isGroovyImports());
	}

	public String fetchScriptInformation() {
		return ScriptStepInformation.Factory.newInstance().getInformationText(thisEntity());
	}

	/**
	 * The step that the next step sequence names, looked up by sort sequence on the script.
	 */
	public ScriptStep fetchNextScriptStep() {
		return fetchIdScript().getScriptStepWithSequence(getNextScriptStep());
	}

	public ScriptStep fetchScriptStepForTrue() {
		return fetchIdScript().getScriptStepWithSequence(getScriptStepForTrue());
	}

	public ScriptStep fetchScriptStepForFalse() {
		return fetchIdScript().getScriptStepWithSequence(getScriptStepForFalse());
	}

	/**
	 * The edit data text that the parsed script gives back for this step must read as the stored
	 * text does (blanks aside).
	 */
	public ServerMessage verifyReformattingDoesNotChangeMeaning(Map<BigInteger, String> nonRenumberedEditDataText) {
		String rebuilt = nonRenumberedEditDataText.get(getSortSequence());
		if (rebuilt == null || StringUtilities.isBlankOrNull(getEditDataArea())) {
			return null;
		}
		if (rebuilt.replaceAll("\\s+", "").equals(getEditDataArea().replaceAll("\\s+", ""))) {
			return null;
		}
		return MessageRepository.invalidScriptSyntax(getSortSequence() + ": " + rebuilt);
	}
}
