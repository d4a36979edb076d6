/*
 * Runs a named business object action on a group's content through BusinessObjectDispatcher. The
 * parsed action stores only the raw keyword and resolves it through ACTIONS at each call. When
 * text is written from a stored ScriptStep, the same map is searched in reverse, from action back
 * to keyword. Both directions therefore depend on ACTIONS holding one entry per action.
 */
package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.ScriptStepWarningLevelLookup;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.support.scripting.InvocationContext;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.Document;

/**
 * "invokeBO &lt;name&gt; using &lt;group&gt; for &lt;action&gt; [with warn [level]];" runs the business
 * object on the group's content and puts the result back into the group.
 */
public class InvokeBO extends AbstractInvoke {

	/**
	 * The script keyword of each business object action.
	 */
	private static final Map<String, BusinessObjectActionLookup> ACTIONS = new LinkedHashMap<String, BusinessObjectActionLookup>();

	static {
		// The map is a LinkedHashMap, so the reverse scan in the static asText visits entries in
		// this order.
		ACTIONS.put("read", BusinessObjectActionLookup.constants.READ);
		ACTIONS.put("readWithoutVersion", BusinessObjectActionLookup.constants.READ_WITHOUT_VERSION);
		ACTIONS.put("add", BusinessObjectActionLookup.constants.ADD);
		ACTIONS.put("fastAdd", BusinessObjectActionLookup.constants.FAST_ADD);
		ACTIONS.put("update", BusinessObjectActionLookup.constants.UPDATE);
		ACTIONS.put("fastUpdate", BusinessObjectActionLookup.constants.FAST_UPDATE);
		ACTIONS.put("delete", BusinessObjectActionLookup.constants.DELETE);
		ACTIONS.put("replace", BusinessObjectActionLookup.constants.REPLACE);
	}

	private final String actionKeyword;

	public InvokeBO(AST businessObjectNameAST, AST usingGroupXPathAST, AST actionAST, boolean isEvaluate) {
		super(businessObjectNameAST, usingGroupXPathAST, isEvaluate);
		// Only the keyword text is kept. An unknown keyword is not rejected here; it resolves to
		// null later.
		this.actionKeyword = actionAST.getText();
	}

	/**
	 * The business object action the script names.
	 */
	public BusinessObjectActionLookup getBusinessObjectAction() {
		// A keyword missing from ACTIONS, or with different case, such as "Read", gives null.
		return ACTIONS.get(actionKeyword);
	}

	@Override
	protected Document privateInvokeViaDom4J(InvocationContext executionContext, Document requestDocument, String name) {
		// The dispatcher returns the response document, and the invocation context decides whether
		// security is checked.
		return BusinessObjectDispatcher.execute(requestDocument, name, getBusinessObjectAction(),
				shouldCheckSecurity(executionContext));
	}

	/**
	 * The step as script text, such as "10: invokeBO 'X' using "grp" for read;".
	 */
	public static String asText(ScriptStep step, int indentLevel) {
		ScriptStepWarningLevelLookup warningLevel = step.getScriptStepWarningLevel();
		String actionKeyword = null;
		// The loop never breaks, so the last matching entry wins. If no entry matches the step's
		// action, actionKeyword stays null and is passed on as null.
		for (Map.Entry<String, BusinessObjectActionLookup> entry : ACTIONS.entrySet()) {
			if (entry.getValue().equals(step.getBusinessObjectAction())) {
				actionKeyword = entry.getKey();
			}
		}
		// The schema id is trimmed and single-quoted, and the destination field name is
		// double-quoted as the group.
		return asText(Action.isStatementDisabled(step), step.getSortSequence().toString(), indentLevel, "invokeBO",
				"'" + step.fetchSchema().getId().getTrimmedValue() + "'", "\"" + step.getDestinationFieldName() + "\"",
				actionKeyword, isWarningEnabled(warningLevel), getWarningLevel(warningLevel));
	}

	/**
	 * Warnings are on for any level but "suppress".
	 */
	static boolean isWarningEnabled(ScriptStepWarningLevelLookup warningLevel) {
		// A null level also disables warnings. For example, null gives false, SUPPRESS_WARNINGS
		// gives false, and any other level gives true.
		return warningLevel != null && !warningLevel.equals(ScriptStepWarningLevelLookup.constants.SUPPRESS_WARNINGS);
	}

	@Override
	public String asText(int indentLevel, Map<BigInteger, BigInteger> newSequenceMapping) {
		// The keyword is written back exactly as parsed, even when it is not in ACTIONS.
		return asText(isStatementDisabled(), getLineLabel(newSequenceMapping), indentLevel, "invokeBO",
				getSourceNameToken(), getFormattedGroupName(), actionKeyword, isWarningEnabled(), getWarningLevel());
	}
}
