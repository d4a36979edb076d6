/*
 * Builds each script with the ANTLR 2 parser into a tree of ScriptingAST nodes and runs it in an
 * InvocationContext over one data area named a. Results are then read back from that area's XML,
 * from script variables or from the request context. Each test gets a fresh in-memory session
 * whose start and process times are pinned to one value and whose interception manager is set; the
 * session is closed after the test. Failures are checked by searching the whole cause chain of the
 * thrown exception for a class name or a label.
 */
package com.norritec.base.support.scripting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import antlr.RecognitionException;
import antlr.collections.AST;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CriteriaAFieldTypeLookup;
import com.norritec.base.api.lookup.CriteriaBFieldTypeLookup;
import com.norritec.base.api.lookup.IfTypeLookup;
import com.norritec.base.api.lookup.ScriptEngineVersionLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.common.message.ServerMessageFactory_Impl;
import com.norritec.base.domain.common.script.ScriptStep;
import com.norritec.base.domain.common.script.ScriptStep_DTO;
import com.norritec.base.support.interception.SessionInterceptionManager;
import com.norritec.base.support.scripting.actions.ConditionalBranch;
import com.norritec.base.support.scripting.actions.NoTargetSegmentByNameException;
import com.norritec.base.support.scripting.parsers.ScriptLexer;
import com.norritec.shared.common.ApplicationError;

import java.io.StringReader;
import java.math.BigInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Script text parsed into its statement tree and run with XPath 1.0 over the data areas: moves,
 * if/else, for loops, branches and gotos between line labels, disabled steps, and the errors of a
 * bad script.
 */
class ScriptExecutionTest {

	/**
	 * Opened fresh before each test and closed by closeSession after it, so no test sees another's
	 * request variables.
	 */
	private InMemorySession session;
	/**
	 * Holds the single area a that every script writes into; rebuilt before each test so elements
	 * never carry over between tests.
	 */
	private DataAreas areas;

	@BeforeEach
	void openSession() {
		session = InMemorySession.open(new RequestContext());
		// One fixed time serves as database start, standard start and process time, so nothing in
		// a run depends on the clock.
		DateTime now = DateTime.fromIso("2024-03-01-10.00.00");
		Fakes.set(session, "dbStartDateTime", now);
		Fakes.set(session, "dbStartStandardDateTime", now);
		session.setProcessDateTime(now);
		// The interception manager is built over this same session and set before any script runs.
		Fakes.set(session, "interceptionManager", new SessionInterceptionManager(session));
		areas = new DataAreas();
		// Only the name a is declared; a move to a path under any other root, such as zz in
		// badScriptsFail, fails.
		areas.addDataArea("a", null);
	}

	@AfterEach
	void closeSession() {
		session.close();
	}

	private static AST parse(String text) throws Exception {
		ConcreteScriptParser parser = new ConcreteScriptParser(new ScriptLexer(new StringReader(text)), null);
		// The factory must build ScriptingAST nodes before parsing starts, because the tree is
		// made while entireScript runs.
		parser.getASTFactory().setASTNodeClass(ScriptingAST.class);
		// Parses the whole text as one script; a syntax error surfaces here as an ANTLR
		// RecognitionException, which badScriptsFail expects.
		parser.entireScript();
		return parser.getAST();
	}

	/**
	 * Runs a script over the shared areas with the V20 and V30 engine-version flags both false,
	 * and returns the context so a test can read variables such as $sum afterwards.
	 */
	private InvocationContext run(String script) throws Exception {
		InvocationContext context = new InvocationContext(null, areas,
				Fakes.of(ScriptEngineVersionLookup.class, "isV20", false, "isV30", false));
		context.executeAST(parse(script));
		return context;
	}

	/**
	 * Looks up element a under the areas' root on each call rather than caching it, so it always
	 * reflects what the last run wrote.
	 */
	private Element area() {
		return XMLUtils.element(areas.getRootElement(), "a");
	}

	/**
	 * Gives null when the child is absent, which is how tests prove a step never ran, and the
	 * child's text otherwise.
	 */
	private String text(String name) {
		Element element = XMLUtils.element(area(), name);
		return element == null ? null : element.getTextContent();
	}

	@Test
	void movesBranchesLoopsAndSkipsDisabledSteps() throws Exception {
		// Builds three l elements with n values 2, 3 and 4, giving the for loop a node list to
		// sum.
		for (String amount : new String[] {"2", "3", "4"}) {
			Element line = area().getOwnerDocument().createElement("l");
			line.appendChild(area().getOwnerDocument().createElement("n")).setTextContent(amount);
			area().appendChild(line);
		}
		// Trace: b gets abc, so the if sets c to yes; $sum starts at '0' and the loop adds 2, 3
		// and 4 to reach 9; 9 > 5, so the branch goes to 80 and size becomes big, skipping 70;
		// step 90 is marked *DISABLED* and never runs.
		InvocationContext context = run("10: move 'abc' to \"a/b\";\n"
				+ "20: if (\"a/b = 'abc'\") move 'yes' to \"a/c\"; else move 'no' to \"a/c\"; end-if;\n"
				+ "30: move '0' to $sum;\n"
				+ "40: for ($line in \"a/l\") move \"$sum + $line/n\" to $sum; end-for;\n"
				+ "50: move \"$sum\" to \"a/total\";\n"
				+ "60: branch (\"$sum > 5\") goto 80 else 70;\n"
				+ "70: move 'small' to \"a/size\"; goto 90;\n"
				+ "80: move 'big' to \"a/size\";\n"
				+ "*DISABLED* 90: move 'x' to \"a/disabled\";\n");

		assertEquals("abc", text("b"));
		assertEquals("yes", text("c"));
		// The sum comes back as a Number and is compared as 9.0, since XPath 1.0 arithmetic yields
		// a double.
		assertEquals(9.0, ((Number) context.getVariableValue("sum")).doubleValue());
		assertEquals(9.0, Double.parseDouble(text("total")));
		assertEquals("big", text("size"));
		assertNull(text("disabled"));
	}

	@Test
	void elseBranchAndGotoPastSteps() throws Exception {
		// a/b is never set, so the test is false; the else moves no to c, and its goto 30 jumps
		// past step 20, which leaves d absent.
		run("10: if (\"a/b = 'abc'\") move 'yes' to \"a/c\"; else move 'no' to \"a/c\"; goto 30; end-if;\n"
				+ "20: move 'skipped' to \"a/d\";\n"
				+ "30: move 'end' to \"a/e\";\n");
		assertEquals("no", text("c"));
		assertNull(text("d"));
		assertEquals("end", text("e"));
	}

	@Test
	void aStoredBetweenStepWithItsRangeInAVariableIsRebuiltAsTheRangeTest() throws Exception {
		// A between test whose first operand is the data path a/amt and whose second is the
		// temporary variable range; true goes to 40, no false target is given, and the step sorts
		// at 30.
		ScriptStep step = Fakes.of(ScriptStep.class, "getIfType", Fakes.of(IfTypeLookup.class, "isBetween", true),
				"getCriteriaAFieldType", Fakes.of(CriteriaAFieldTypeLookup.class, "isTemporaryStorage", false),
				"getCriteriaAFieldName", "a/amt",
				"getCriteriaBFieldType", Fakes.of(CriteriaBFieldTypeLookup.class, "isTemporaryStorage", true),
				"getCriteriaBFieldName", "range", "getScriptStepForTrue", BigInteger.valueOf(40),
				"getScriptStepForFalse", null, "getSortSequence", BigInteger.valueOf(30), "getDTO", new ScriptStep_DTO());
		// asText writes the step as script text, which is then placed between steps 20 and 35, so
		// the range held in $range as '1,5' must serve as the bounds when that text runs.
		String branch = ConditionalBranch.asText(step, 0);
		for (String amount : new String[] {"3", "7"}) {
			run("10: move '" + amount + "' to \"a/amt\";\n20: move '1,5' to $range;\n" + branch
					+ "35: move 'out' to \"a/in\"; goto 50;\n40: move 'in' to \"a/in\";\n50: move 'x' to \"a/end\";\n");
			// 3 lies between 1 and 5 and reaches 40, giving in; 7 falls through to 35, giving out.
			// The branch text doubles as the failure message.
			assertEquals(amount.equals("3") ? "in" : "out", text("in"), branch);
		}
	}

	@Test
	void aMissingTargetOfAnEqualityPredicateIsCreatedWithTheComparedValueOnly() throws Exception {
		// The first target l[k='1'] has one equality, so l is created with a k child holding 1;
		// the second joins two equalities with and, so m gets no k and only its v child holding y.
		run("10: move 'x' to \"a/l[k='1']/v\";\n20: move 'y' to \"a/m[k='1' and n='2']/v\";");
		assertEquals("1", XMLUtils.element(XMLUtils.element(area(), "l"), "k").getTextContent());
		assertNull(XMLUtils.element(XMLUtils.element(area(), "m"), "k"));
		assertEquals("y", XMLUtils.element(XMLUtils.element(area(), "m"), "v").getTextContent());
	}

	@Test
	void anUnsetGlobalMovesAsEmptyText() throws Exception {
		// $$ names a global, held as a request context variable; moving an unset one stores an
		// empty string rather than null.
		run("10: move $$missing to $$copy;");
		assertEquals("", session.getRequestContext().getVariable("copy"));
	}

	@Test
	void badScriptsFail() throws Exception {
		// The first statement lacks its semicolon, so parsing alone fails before anything runs.
		assertThrows(RecognitionException.class, () -> parse("10: move 'a' to \"a/b\"\n20: move 'c' to \"a/d\";"));
		// A goto to a label no step declares fails at run time, and 99 must appear somewhere in
		// the cause chain.
		Exception undeclaredLabel = assertThrows(RuntimeException.class, () -> run("10: goto 99;"));
		assertTrue(String.valueOf(causes(undeclaredLabel)).contains("99"), causes(undeclaredLabel));
		// zz is not a declared area, so the move fails with NoTargetSegmentByNameException
		// somewhere in the cause chain.
		Exception undeclaredArea = assertThrows(RuntimeException.class, () -> run("10: move 'x' to \"zz/b\";"));
		assertTrue(causes(undeclaredArea).contains(NoTargetSegmentByNameException.class.getName()), causes(undeclaredArea));
	}

	@Test
	void terminateWithErrorRaisesItsMessageWhenAnEarlierParameterIsUnset() throws Exception {
		// A message factory is registered on the session before the run raises its error.
		session.register(ServerMessageFactory.class, new ServerMessageFactory_Impl());
		// Only parameter %2 is given, leaving %1 unset; the cause chain must still hold an
		// ApplicationError.
		Exception error = assertThrows(RuntimeException.class, () -> run("10: terminate with error (11, 5 %2='x');"));
		assertTrue(causes(error).contains(ApplicationError.class.getName()), causes(error));
	}

	/**
	 * Joins the string form of the exception and of each cause down the chain, one per line, so an
	 * assertion can search every level at once.
	 */
	private static String causes(Throwable e) {
		StringBuilder all = new StringBuilder();
		for (Throwable t = e; t != null; t = t.getCause()) {
			all.append(t).append('\n');
		}
		return all.toString();
	}
}
