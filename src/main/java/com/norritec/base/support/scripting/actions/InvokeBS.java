/*
 * Runs a named business service on a group's content through BusinessServiceDispatcher. The base
 * class supplies the request document, and the response document this class returns goes back to
 * it. The text forms match those of InvokeBO, except that there is no action keyword.
 */
package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.lookup.ScriptStepWarningLevelLookup;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.support.scripting.InvocationContext;

import java.math.BigInteger;
import java.util.Map;

import org.dom4j.Document;

/**
 * "invokeBS &lt;name&gt; using &lt;group&gt; [with warn [level]];" runs the business service on the
 * group's content and puts the result back into the group.
 */
public class InvokeBS extends AbstractInvoke {

	public InvokeBS(AST businessServiceNameAST, AST usingGroupXPathAST, boolean isEvaluate) {
		super(businessServiceNameAST, usingGroupXPathAST, isEvaluate);
	}

	@Override
	protected String getScriptKeyword() {
		// The trailing space is part of the keyword text returned to the base class.
		return "invokeBS ";
	}

	@Override
	protected Document privateInvokeViaDom4J(InvocationContext executionContext, Document requestDocument, String name) {
		// Unlike InvokeBO, no action is passed; only the document, the service name and the
		// context's security decision are given.
		return BusinessServiceDispatcher.execute(requestDocument, name, shouldCheckSecurity(executionContext));
	}

	/**
	 * The step as script text, such as "10: invokeBS 'X' using "grp";".
	 */
	public static String asText(ScriptStep step, int indentLevel) {
		ScriptStepWarningLevelLookup warningLevel = step.getScriptStepWarningLevel();
		// The action slot is null because a business service has no action. Warning handling
		// reuses InvokeBO's rule, so a null level and a suppress level both turn warnings off.
		return asText(Action.isStatementDisabled(step), step.getSortSequence().toString(), indentLevel, "invokeBS",
				"'" + step.fetchSchema().getId().getTrimmedValue() + "'", "\"" + step.getDestinationFieldName() + "\"",
				null, InvokeBO.isWarningEnabled(warningLevel), getWarningLevel(warningLevel));
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		// The parsed form takes the same null action slot as the stored-step form, so both produce
		// the same statement shape.
		return asText(isStatementDisabled(), getLineLabel(newSequenceMapping), indentLevel, "invokeBS",
				getSourceNameToken(), getFormattedGroupName(), null, isWarningEnabled(), getWarningLevel());
	}
}
