/*
 * Supplies the prompt's computed methods: information text built by a new
 * ScriptStepPromptInformation, and the next step looked up in the owning script by the prompt's
 * next-step sequence.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.NonCustomizableChildEntity;

/**
 * Child of script step.
 */
public class ScriptPrompt_Impl extends ScriptPrompt_Gen implements NonCustomizableChildEntity {

    @Override
    public String fetchScriptPromptInformation() {
        ScriptStepPromptInformation infoText = ScriptStepPromptInformation.Factory.newInstance();
        return infoText.getInformationText(this.thisEntity());
    }

    @Override
    public ScriptStep fetchNextStep() {
        return this.fetchIdScriptStep().getId().getScript().
            getScriptStepWithSequence(this.getNextScriptStep());
    }

}
