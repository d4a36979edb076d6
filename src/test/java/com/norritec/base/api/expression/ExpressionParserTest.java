/*
 * Parses expression text into typed expressions, then validates them against declared variable
 * types and evaluates them against variable values. The tests cover operator precedence and
 * associativity, literals, the standard functions and set functions with a bound variable, and
 * short-circuiting. They also check that each error is located: type errors at validation, the
 * failing node at evaluation, and the character position at parsing. Each test runs with a
 * MessageOnlySession open.
 */
package com.norritec.base.api.expression;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norritec.base.api.expression.context.ExpressionContext;
import com.norritec.base.api.expression.context.SimpleFunctionContext;
import com.norritec.base.api.expression.context.SimpleVariableContext;
import com.norritec.base.api.expression.context.SimpleVariableDefinitionContext;
import com.norritec.base.api.expression.context.ValidationContext;
import com.norritec.base.api.expression.type.BooleanType;
import com.norritec.base.api.expression.type.ListType;
import com.norritec.base.api.expression.type.NumberType;
import com.norritec.base.api.expression.type.NumberValue;
import com.norritec.base.api.expression.type.StringType;
import com.norritec.base.support.context.MessageOnlySession;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Expressions as a script builds them: parsed from text, validated against variable types and
 * evaluated against variable values, with the standard functions.
 */
class ExpressionParserTest {

    /**
     * JUnit creates a new instance for each test method, so values set in one test do not reach
     * another.
     */
    private final SimpleVariableContext variables = new SimpleVariableContext();

    @BeforeEach
    void openSession() {
        // Opened before each test and closed after it, whatever the outcome.
        MessageOnlySession.open();
    }

    @AfterEach
    void closeSession() {
        MessageOnlySession.close();
    }

    /**
     * Parses the text as a numeric expression and evaluates it against the variables as they are
     * at the moment of the call.
     */
    private BigDecimal number(String text) throws ExpressionParseException {
        return ExpressionParser.parseNumeric(text).evaluate(new ExpressionContext(variables));
    }

    private boolean truth(String text) throws ExpressionParseException {
        return ExpressionParser.parseBoolean(text).evaluate(new ExpressionContext(variables));
    }

    /**
     * Parse errors still propagate; only evaluation must fail, and the exception is returned so
     * its node can be checked.
     */
    private ExpressionException evaluationError(String text) throws ExpressionParseException {
        Expression expression = ExpressionParser.parse(text);
        return assertThrows(ExpressionException.class, () -> expression.value(new ExpressionContext(variables)));
    }

    @Test
    void conditionOverVariablesFunctionsAndAListIsValidatedAndEvaluated() throws Exception {
        // With quantities 2 and 3 and price 2.5, the sum is 2 * 2.5 + 3 * 2.5 = 12.5 > 10. With
        // price 2 it is 10, which is not greater than 10.
        String text = "sum(q in quantities: q * price) > 10 and upper(name) = 'AB' and not closed";
        SimpleVariableDefinitionContext types = new SimpleVariableDefinitionContext();
        types.defineVariable("quantities", new ListType(NumberType.INSTANCE));
        types.defineVariable("price", NumberType.INSTANCE);
        types.defineVariable("name", StringType.INSTANCE);
        types.defineVariable("closed", BooleanType.INSTANCE);
        BooleanExpression condition = ExpressionParser.parseBoolean(text);
        // A valid condition validates to the boolean type.
        assertSame(BooleanType.INSTANCE, condition.validate(new ValidationContext(types, new SimpleFunctionContext())));

        variables.setValue("quantities", new com.norritec.base.api.expression.type.ListValue(NumberType.INSTANCE,
                Arrays.asList(new NumberValue(new BigDecimal("2")), new NumberValue(new BigDecimal("3")))));
        variables.setValue("price", new BigDecimal("2.5"));
        variables.setValue("name", "ab");
        variables.setValue("closed", false);
        // upper("ab") is "AB" and closed is false, so only the sum decides between the two
        // results.
        assertTrue(condition.evaluate(new ExpressionContext(variables)));
        variables.setValue("price", new BigDecimal("2"));
        assertFalse(condition.evaluate(new ExpressionContext(variables)));
    }

    @Test
    void operatorsBindAsTheGrammarSays() throws Exception {
        // Multiplication binds tighter than addition: 1 + 6 = 7.
        assertEquals(0, new BigDecimal("7").compareTo(number("1 + 2 * 3")));
        assertEquals(0, new BigDecimal("9").compareTo(number("(1 + 2) * 3")));
        // Subtraction groups from the left: (5 - 3) - 2 = 0, not 5 - (3 - 2) = 4.
        assertEquals(0, BigDecimal.ZERO.compareTo(number("5 - 3 - 2")));
        // Division also groups from the left: (8 / 2) / 2 = 2, not 8.
        assertEquals(0, new BigDecimal("2").compareTo(number("8 / 2 / 2")));
        assertEquals(0, new BigDecimal("-6").compareTo(number("-2 * 3")));
        // not binds tighter than and, and and binds tighter than or: ((not false) and false) or
        // true is true.
        assertTrue(truth("not false and false or true"));
        assertFalse(truth("not (false or true)"));
        // <> is "not equal", and strings compare in order.
        assertTrue(truth("1 + 1 = 2 and 3 <> 4 and 2 <= 2 and 'b' > 'a'"));
    }

    @Test
    void textsAndNumbersAreReadAsWritten() throws Exception {
        // A quote is doubled to escape it in either kind of quotes, "" is the empty string, and +
        // joins texts.
        assertTrue(truth("'it''s' + \"\" = \"it's\""));
        // The literal reads as: say "hi", which is 8 characters.
        assertTrue(truth("length(\"say \"\"hi\"\"\") = 8"));
        // Numbers compare by value regardless of scale, and a leading dot is allowed.
        assertTrue(truth("1.50 = 1.5 and .5 = 0.5"));
    }

    @Test
    void standardFunctionsComputeTheirValues() throws Exception {
        // round keeps the requested scale, and assertEquals on BigDecimal checks the scale too:
        // 2.345 rounds to 2.35.
        assertEquals(new BigDecimal("2.35"), number("round(2.345, 2)"));
        // Without a digit count the result has no decimals, and a half rounds away from zero: -2.5
        // becomes -3.
        assertEquals(new BigDecimal("-3"), number("round(-2.5)"));
        assertEquals(0, new BigDecimal("-4").compareTo(number("min(3, -4, 7)")));
        assertEquals(0, new BigDecimal("7").compareTo(number("max(3, -4, 7)")));
        assertEquals(0, new BigDecimal("4").compareTo(number("abs(-4)")));
        assertTrue(truth("lower('AbC') = 'abc'"));
        // Only 5 and 9 pass x > 2, so the count is 2.
        assertEquals(0, new BigDecimal("2").compareTo(number("count(x in [1, 5, 9]: x > 2)")));
        assertTrue(truth("all(x in [1, 2]: x > 0) and not all(x in [1, -2]: x > 0)"));
    }

    @Test
    void andOrAndSetFunctionsStopOnceTheResultIsKnown() throws Exception {
        // The right operand would divide by zero; no error means it is never evaluated.
        assertFalse(truth("false and 1 / 0 = 1"));
        assertTrue(truth("true or 1 / 0 = 1"));
        // any stops at x = 1, where 1 / 1 = 1, before it reaches 0.
        assertTrue(truth("any(x in [1, 0]: 1 / x = 1)"));
        // all stops at x = 0, where x > 0 is false, and the inner and never divides.
        assertFalse(truth("all(x in [0, 1]: x > 0 and 1 / x = 1) and false"));
        // Here 1 passes first, so 0 is reached and 1 / 0 fails.
        assertThrows(ExpressionException.class, () -> truth("all(x in [1, 0]: 1 / x = 1)"));
    }

    @Test
    void setFunctionVariableHidesAnOuterVariableOnlyInsideTheCall() throws Exception {
        variables.setValue("x", new BigDecimal("100"));
        // Inside the call x takes 1, 2 and 3, giving 6; outside it is 100 again: 6 + 100 = 106.
        assertEquals(0, new BigDecimal("106").compareTo(number("sum(x in [1, 2, 3]: x) + x")));
    }

    @Test
    void validationRejectsOperandsOfTheWrongType() throws Exception {
        SimpleVariableDefinitionContext types = new SimpleVariableDefinitionContext();
        types.defineVariable("n", NumberType.INSTANCE);
        ValidationContext context = new ValidationContext(types, new SimpleFunctionContext());
        // Each text has an operand of the wrong type, an undeclared variable (m) or an unknown
        // function (nothing); the text is the failure message.
        for (String text : List.of("n + 'a'", "n and true", "not n", "-'a'", "n = 'a'", "true < false",
                "upper(n)", "abs('a')", "sum(x in [1]: x > 0)", "sum(x in n: x)", "[1, 'a']", "m + 1",
                "nothing(1)", "nothing(x in [1]: x)")) {
            assertThrows(ExpressionException.class, () -> ExpressionParser.parse(text).validate(context), text);
        }
        // The same context accepts a well-typed expression.
        assertSame(NumberType.INSTANCE, ExpressionParser.parse("n * 2").validate(context));
    }

    @Test
    void evaluationErrorsNameThePartAtFault() throws Exception {
        // The node at fault is the operator or name where evaluation failed.
        assertEquals("/", evaluationError("2 + 1 / 0").getNode().getText());
        assertEquals("<", evaluationError("'a' < 1").getNode().getText());
        assertEquals("missing", evaluationError("missing + 1").getNode().getText());
        assertEquals("upper", evaluationError("upper(1)").getNode().getText());
        // The body of sum yields a boolean where a number is needed, so the comparison is the node
        // at fault.
        ExpressionException wrongElement = evaluationError("sum(x in [1, 2]: x > 1)");
        assertEquals(">", wrongElement.getNode().getText());
        // Evaluating a numeric expression as a boolean, or a boolean as a number, fails at
        // evaluation.
        assertThrows(ExpressionException.class, () -> truth("1 + 2"));
        assertThrows(ExpressionException.class, () -> number("1 = 2"));
    }

    @Test
    void malformedTextIsRejectedWithThePosition() {
        // Positions are zero-based character offsets: the second number in "1 2" is at 2.
        assertEquals(2, assertThrows(ExpressionParseException.class, () -> ExpressionParser.parse("1 2")).getPosition());
        // The end of the text, where an operand is missing.
        assertEquals(3, assertThrows(ExpressionParseException.class, () -> ExpressionParser.parse("1 +")).getPosition());
        assertEquals(2, assertThrows(ExpressionParseException.class, () -> ExpressionParser.parse("(1")).getPosition());
        // The start of the unclosed string.
        assertEquals(4, assertThrows(ExpressionParseException.class, () -> ExpressionParser.parse("1 + 'a")).getPosition());
        assertEquals(2, assertThrows(ExpressionParseException.class, () -> ExpressionParser.parse("1 # 2")).getPosition());
        // Blank text fails at offset 0.
        assertEquals(0, assertThrows(ExpressionParseException.class, () -> ExpressionParser.parse("  ")).getPosition());
        assertThrows(ExpressionParseException.class, () -> ExpressionParser.parse("sum(x in [1] x)"));
    }
}
