/*
 * Holds the functions and set-based functions an expression can call, in two name-keyed maps that
 * the constructor fills with the built-ins and the add methods extend; the get methods throw when
 * a name is absent. Plain functions go through two small bases that check argument count and type,
 * both at validation and again on each evaluation, so the casts in apply hold. Set-based built-ins
 * share a base that checks the per-element expression's type, starts from a fixed value and folds
 * each element's result into it.
 */
package com.norritec.base.api.expression.context;

import com.norritec.base.api.expression.function.ExpressionFunctionException;
import com.norritec.base.api.expression.function.ExpressionFunctionPredicateException;
import com.norritec.base.api.expression.function.ExpressionTypeEvaluator;
import com.norritec.base.api.expression.function.Function;
import com.norritec.base.api.expression.function.SetBasedFunction;
import com.norritec.base.api.expression.function.SetBasedFunctionResult;
import com.norritec.base.api.expression.type.BooleanType;
import com.norritec.base.api.expression.type.BooleanValue;
import com.norritec.base.api.expression.type.ExpressionType;
import com.norritec.base.api.expression.type.ExpressionValue;
import com.norritec.base.api.expression.type.NumberType;
import com.norritec.base.api.expression.type.NumberValue;
import com.norritec.base.api.expression.type.StringType;
import com.norritec.base.api.expression.type.StringValue;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Functions kept by name. A new context holds the standard functions, to which more can be added
 * (a function added under a standard name replaces it):
 * <ul>
 * <li>abs(n), round(n) and round(n, digits) (halves away from zero), min(n, ...), max(n, ...)</li>
 * <li>upper(s), lower(s), length(s)</li>
 * <li>set-based: sum(x in list: number), count(x in list: condition), all(x in list: condition),
 * any(x in list: condition)</li>
 * </ul>
 */
public class SimpleFunctionContext implements FunctionContext {

    /**
     * Plain and set-based functions live in separate maps, so one name can denote one of each; put
     * replaces, so the last registration under a name wins.
     */
    private final Map<String, Function> functions = new HashMap<String, Function>();
    private final Map<String, SetBasedFunction> setBasedFunctions = new HashMap<String, SetBasedFunction>();

    public SimpleFunctionContext() {
        functions.put("abs", new NumberFunction(1, 1) {
            ExpressionValue apply(List<ExpressionValue> arguments) {
                return new NumberValue(number(arguments, 0).abs());
            }
        });
        functions.put("round", new NumberFunction(1, 2) {
            ExpressionValue apply(List<ExpressionValue> arguments) {
                // The optional second argument is the number of decimal places, truncated to an
                // int; with one argument the result is a whole number. HALF_UP moves halves away
                // from zero: round(2.5) is 3, round(-2.5) is -3, round(1.235, 2) is 1.24. A
                // negative count rounds left of the point: round(1250, -2) is 1.3E+3.
                int digits = arguments.size() > 1 ? number(arguments, 1).intValue() : 0;
                return new NumberValue(number(arguments, 0).setScale(digits, RoundingMode.HALF_UP));
            }
        });
        functions.put("min", new NumberFunction(1, Integer.MAX_VALUE) {
            ExpressionValue apply(List<ExpressionValue> arguments) {
                // Folds left from the first argument; min(3, 1, 2) goes 3, 1, 1. When values
                // compare equal BigDecimal.min keeps the earlier one, so min(2.0, 2) gives 2.0
                // with its scale.
                BigDecimal result = number(arguments, 0);
                for (int i = 1; i < arguments.size(); i++) {
                    result = result.min(number(arguments, i));
                }
                return new NumberValue(result);
            }
        });
        functions.put("max", new NumberFunction(1, Integer.MAX_VALUE) {
            ExpressionValue apply(List<ExpressionValue> arguments) {
                // Same fold as min but with max; a single argument comes back as is.
                BigDecimal result = number(arguments, 0);
                for (int i = 1; i < arguments.size(); i++) {
                    result = result.max(number(arguments, i));
                }
                return new NumberValue(result);
            }
        });
        functions.put("upper", new StringFunction(StringType.INSTANCE) {
            // Case mapping without a locale uses the JVM's default locale, so some letters can map
            // differently between machines.
            ExpressionValue apply(String argument) {
                return new StringValue(argument.toUpperCase());
            }
        });
        functions.put("lower", new StringFunction(StringType.INSTANCE) {
            ExpressionValue apply(String argument) {
                return new StringValue(argument.toLowerCase());
            }
        });
        functions.put("length", new StringFunction(NumberType.INSTANCE) {
            ExpressionValue apply(String argument) {
                // Counts UTF-16 char units, so a character outside the Basic Multilingual Plane
                // counts as two.
                return new NumberValue(BigDecimal.valueOf(argument.length()));
            }
        });
        setBasedFunctions.put("sum", new AccumulatingFunction(NumberType.INSTANCE) {
            // An empty list sums to zero.
            ExpressionValue start() {
                return new NumberValue(BigDecimal.ZERO);
            }

            SetBasedFunctionResult next(ExpressionValue accumulated, ExpressionValue value) {
                // The casts hold because evaluate has already checked that the value is a number;
                // sum never asks to stop early.
                return new SetBasedFunctionResult(new NumberValue(((NumberValue) accumulated).getValue().add(
                        ((NumberValue) value).getValue())), false);
            }
        });
        setBasedFunctions.put("count", new AccumulatingFunction(BooleanType.INSTANCE) {
            // count tests a boolean per element but gives a number, so it overrides the result
            // type that validate returns.
            ExpressionType resultType() {
                return NumberType.INSTANCE;
            }

            ExpressionValue start() {
                return new NumberValue(BigDecimal.ZERO);
            }

            SetBasedFunctionResult next(ExpressionValue accumulated, ExpressionValue value) {
                BigDecimal count = ((NumberValue) accumulated).getValue();
                // A false element hands back the same accumulated value; for elements true, false,
                // true the count goes 0, 1, 1, 2.
                return new SetBasedFunctionResult(((BooleanValue) value).booleanValue() ? new NumberValue(count
                        .add(BigDecimal.ONE)) : accumulated, false);
            }
        });
        setBasedFunctions.put("all", new AccumulatingFunction(BooleanType.INSTANCE) {
            ExpressionValue start() {
                // An empty list counts as all true.
                return BooleanValue.TRUE;
            }

            SetBasedFunctionResult next(ExpressionValue accumulated, ExpressionValue value) {
                // The result is only this element's truth, not combined with accumulated: after
                // true elements it stays TRUE, and the first false gives FALSE together with the
                // stop flag, so the answer is the conjunction as long as evaluation halts there.
                boolean truth = ((BooleanValue) value).booleanValue();
                return new SetBasedFunctionResult(BooleanValue.valueOf(truth), !truth);
            }
        });
        setBasedFunctions.put("any", new AccumulatingFunction(BooleanType.INSTANCE) {
            ExpressionValue start() {
                // An empty list has no true element.
                return BooleanValue.FALSE;
            }

            SetBasedFunctionResult next(ExpressionValue accumulated, ExpressionValue value) {
                // Mirror of all: the first true element gives TRUE and asks to stop.
                boolean truth = ((BooleanValue) value).booleanValue();
                return new SetBasedFunctionResult(BooleanValue.valueOf(truth), truth);
            }
        });
    }

    /**
     * Replaces any function under the same name, standard ones included.
     */
    public void addFunction(String name, Function function) {
        functions.put(name, function);
    }

    public void addSetBasedFunction(String name, SetBasedFunction function) {
        setBasedFunctions.put(name, function);
    }

    /**
     * A name never added, or added with null, throws rather than returning null.
     */
    public Function getFunction(String name) throws NoSuchFunctionException {
        Function function = functions.get(name);
        if (function == null) {
            throw new NoSuchFunctionException(name);
        }
        return function;
    }

    public SetBasedFunction getSetBasedFunction(String name) throws NoSuchSetFunctionException {
        SetBasedFunction function = setBasedFunctions.get(name);
        if (function == null) {
            throw new NoSuchSetFunctionException(name);
        }
        return function;
    }

    /**
     * A function of numbers giving a number, taking between min and max arguments.
     */
    private abstract static class NumberFunction implements Function {
        /**
         * Inclusive bounds on the argument count; Integer.MAX_VALUE leaves the upper end open.
         */
        private final int minArguments;
        private final int maxArguments;

        NumberFunction(int minArguments, int maxArguments) {
            this.minArguments = minArguments;
            this.maxArguments = maxArguments;
        }

        public ExpressionType validate(ValidationContext context, List<ExpressionType> argumentTypes)
                throws ExpressionFunctionException {
            // The count is checked before the types, so a call with too many arguments reports the
            // count even when some are not numbers.
            if (argumentTypes.size() < minArguments || argumentTypes.size() > maxArguments) {
                throw new ExpressionFunctionException("The function takes " + minArguments
                        + (maxArguments == minArguments ? "" : " or more") + " arguments, not " + argumentTypes.size());
            }
            // Every argument must be a number; the first one that isn't names its type in the
            // message.
            for (ExpressionType each : argumentTypes) {
                if (!each.isNumber()) {
                    throw new ExpressionFunctionException("The function takes numbers, not a " + each.getName());
                }
            }
            return NumberType.INSTANCE;
        }

        public ExpressionValue evaluate(ExpressionContext context, List<ExpressionValue> arguments)
                throws ExpressionFunctionException {
            // Re-validates the actual values before apply casts them, so a wrong argument raises
            // ExpressionFunctionException rather than ClassCastException; this validate never
            // reads its context, which is why null is passed.
            validate(null, typesOf(arguments));
            return apply(arguments);
        }

        abstract ExpressionValue apply(List<ExpressionValue> arguments);

        /**
         * Precondition: the argument at index is a NumberValue, which validate ensures.
         */
        static BigDecimal number(List<ExpressionValue> arguments, int index) {
            return ((NumberValue) arguments.get(index)).getValue();
        }
    }

    /**
     * A function of one string.
     */
    private abstract static class StringFunction implements Function {
        private final ExpressionType resultType;

        StringFunction(ExpressionType resultType) {
            this.resultType = resultType;
        }

        public ExpressionType validate(ValidationContext context, List<ExpressionType> argumentTypes)
                throws ExpressionFunctionException {
            // Exactly one string argument; zero arguments, two, or a number all fail with the same
            // message.
            if (argumentTypes.size() != 1 || !argumentTypes.get(0).isString()) {
                throw new ExpressionFunctionException("The function takes one string");
            }
            return resultType;
        }

        public ExpressionValue evaluate(ExpressionContext context, List<ExpressionValue> arguments)
                throws ExpressionFunctionException {
            // Same recheck as in NumberFunction.evaluate, so the StringValue cast below holds.
            validate(null, typesOf(arguments));
            return apply(((StringValue) arguments.get(0)).getValue());
        }

        abstract ExpressionValue apply(String argument);
    }

    /**
     * A set-based function whose per-element expression must have one type.
     */
    private abstract static class AccumulatingFunction implements SetBasedFunction {
        /**
         * The type the per-element expression must give, compared with equals: an exact match, so
         * for list types the element types must match too.
         */
        private final ExpressionType expressionType;

        AccumulatingFunction(ExpressionType expressionType) {
            this.expressionType = expressionType;
        }

        ExpressionType resultType() {
            return expressionType;
        }

        public ExpressionType validate(ValidationContext context, ExpressionType elementType,
                ExpressionType actualExpressionType) throws ExpressionFunctionException {
            if (!expressionType.equals(actualExpressionType)) {
                throw new ExpressionFunctionPredicateException("The expression must give a "
                        + expressionType.getName() + ", not a " + actualExpressionType.getName());
            }
            return resultType();
        }

        public ExpressionValue initialValue(ExpressionContext context, ExpressionType elementType,
                ExpressionTypeEvaluator delayedEvaluator) {
            // The start value ignores the element type and the type evaluator, and it is also the
            // result for an empty list: 0 for sum and count, TRUE for all, FALSE for any.
            return start();
        }

        public SetBasedFunctionResult evaluate(ExpressionContext context, ExpressionValue accumulated,
                ExpressionValue element, ExpressionValue expressionValue) throws ExpressionFunctionException {
            // Checked again per element because the actual value may not have the validated type;
            // the message includes the offending value.
            if (!expressionType.equals(expressionValue.getType())) {
                throw new ExpressionFunctionPredicateException("The expression must give a "
                        + expressionType.getName() + ", not the " + expressionValue.getType().getName() + " "
                        + expressionValue);
            }
            return next(accumulated, expressionValue);
        }

        abstract ExpressionValue start();

        abstract SetBasedFunctionResult next(ExpressionValue accumulated, ExpressionValue value);
    }

    /**
     * Collects argument types in order so that evaluate can run validate on the actual values.
     */
    private static List<ExpressionType> typesOf(List<ExpressionValue> values) {
        List<ExpressionType> types = new ArrayList<ExpressionType>();
        for (ExpressionValue each : values) {
            types.add(each.getType());
        }
        return types;
    }
}
