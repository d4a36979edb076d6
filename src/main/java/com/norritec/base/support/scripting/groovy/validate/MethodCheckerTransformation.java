/*
 * Runs Groovy static compilation at the class generation phase, but supplies MethodCheckerVisitor
 * as the type checking visitor, so every class it compiles also goes through the script
 * restriction checks.
 */
package com.norritec.base.support.scripting.groovy.validate;

import org.codehaus.groovy.ast.ClassNode;
import org.codehaus.groovy.control.CompilePhase;
import org.codehaus.groovy.control.SourceUnit;
import org.codehaus.groovy.transform.GroovyASTTransformation;
import org.codehaus.groovy.transform.sc.StaticCompileTransformation;
import org.codehaus.groovy.transform.stc.StaticTypeCheckingVisitor;

@GroovyASTTransformation(phase = CompilePhase.CLASS_GENERATION)
public class MethodCheckerTransformation extends StaticCompileTransformation {

	protected StaticTypeCheckingVisitor newVisitor(
			SourceUnit unit,
			ClassNode node) {

		return new MethodCheckerVisitor(unit, node);
	}
	
}
