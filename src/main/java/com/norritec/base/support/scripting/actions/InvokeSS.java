/*
 * Runs a named service script by handing it the live group element instead of building a request
 * document. This class overrides the DOM path rather than the dom4j path that InvokeBO and
 * InvokeBS use, and it returns nothing. Any result reaches the caller only through changes the
 * script makes to that element. Its text forms follow the same pattern as InvokeBS.
 */
package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.lookup.ScriptStepWarningLevelLookup;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.WrappedW3CDomElement;

import java.math.BigInteger;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * "invokeSS &lt;name&gt; using &lt;group&gt; [with warn [level]];" runs the service script with the
 * group as its parameter data area; the script reads and updates the group in place.
 */
public class InvokeSS extends AbstractInvoke {

	public InvokeSS(AST serviceScriptNameAST, AST usingGroupXPathAST, boolean isEvaluate) {
		super(serviceScriptNameAST, usingGroupXPathAST, isEvaluate);
	}

	@Override
	protected String getScriptKeyword() {
		// The trailing space is part of the keyword text returned to the base class.
		return "invokeSS ";
	}

	@Override
	protected void privateInvokeViaDom(InvocationContext executionContext, String name) {
		// The group element is looked up in the current context on each call, so the script sees
		// the group's current contents.
		Element groupElement = getGroupElement(executionContext, getGroupName());
		// The name becomes a Script_Id, and the element is wrapped rather than copied into a new
		// document. The security decision comes from the context.
		ServiceScriptDispatcher.invoke(new Script_Id(name), new WrappedW3CDomElement(groupElement),
				shouldCheckSecurity(executionContext), false);
	}

	/**
	 * The step as script text, such as "10: invokeSS 'X' using "grp";".
	 */
	public static String asText(ScriptStep step, int indentLevel) {
		ScriptStepWarningLevelLookup warningLevel = step.getScriptStepWarningLevel();
		// Like InvokeBS, the step has no action keyword. It uses InvokeBO's warning rule, which
		// treats a null level as warnings off.
		return asText(Action.isStatementDisabled(step), step.getSortSequence().toString(), indentLevel, "invokeSS",
				"'" + step.fetchSchema().getId().getTrimmedValue() + "'", "\"" + step.getDestinationFieldName() + "\"",
				null, InvokeBO.isWarningEnabled(warningLevel), getWarningLevel(warningLevel));
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		// The parsed form also passes null for the action, so renumbered text has the same shape
		// as text written from a stored step.
		return asText(isStatementDisabled(), getLineLabel(newSequenceMapping), indentLevel, "invokeSS",
				getSourceNameToken(), getFormattedGroupName(), null, isWarningEnabled(), getWarningLevel());
	}
}
