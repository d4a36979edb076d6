/*
 * Builds a one-line description of a script prompt from three parts: its trimmed label, a message
 * saying whether it is the default prompt, and, when it leads to a step, that step's own
 * description. The message text is fetched from the server message factory in the common message
 * category.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.ServerMessageFactory;

import java.math.BigInteger;

/**
 * Implementation of ScriptStepPromptInformation: the prompt's label, whether it is the default
 * prompt, and the description of the step it leads to.
 */
public class ScriptStepPromptInformation_Impl extends GenericBusinessComponent implements ScriptStepPromptInformation {

	@Override
	public String getInformationText(ScriptPrompt scriptPrompt) {
		StringBuilder information = new StringBuilder();
		// A missing label adds nothing, so the text then begins with the separator.
		String label = scriptPrompt.fetchLanguageLongLabel();
		information.append(label == null ? "" : label.trim());
		// A null default switch counts as not default, the same as false.
		boolean isDefault = scriptPrompt.getShouldUseAsDefault() != null && scriptPrompt.getShouldUseAsDefault().isTrue();
		information.append(" - ").append(getMessage(isDefault ? CommonMessages.PROMPT_DEFAULT_SWITCH_YES : CommonMessages.PROMPT_DEFAULT_SWITCH_NO));
		ScriptStep nextStep = scriptPrompt.fetchNextStep();
		if (nextStep != null) {
			information.append(" ").append(nextStep.fetchScriptInformation().trim());
		}
		return information.toString();
	}

	/**
	 * Looks up the message number in the common category with no parameters and trims its text.
	 */
	private String getMessage(int number) {
		return ServerMessageFactory.Factory.newInstance().createMessage(
				new MessageCategory_Id(BigInteger.valueOf(CommonMessages.MESSAGE_CATEGORY)), number, new MessageParameters())
				.getMessageText().trim();
	}
}
