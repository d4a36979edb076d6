package com.norritec.base.domain.common.script;

import com.norritec.base.support.scripting.actions.ConditionalBranch;
import com.norritec.base.support.scripting.actions.For;
import com.norritec.base.support.scripting.actions.Move;
import com.norritec.base.support.scripting.actions.StructuredIf;
import com.norritec.base.support.scripting.actions.Terminate;

/**
 * Visits the actions of a parsed script. Each action that a visitor takes an interest in calls the
 * method for its kind from its accept method; the other actions accept no visitor.
 */
public interface ScriptTreeVisitor {

	void visitConditionalBranchAction(ConditionalBranch action);

	void visitForAction(For action);

	void visitIfAction(StructuredIf action);

	void visitMoveAction(Move action);

	void visitTerminate(Terminate action);
}
