package com.norritec.base.api.expression.context;

import com.norritec.base.api.expression.function.Function;
import com.norritec.base.api.expression.function.SetBasedFunction;

/**
 * The functions an expression may call, by name.
 */
public interface FunctionContext {

    Function getFunction(String name) throws NoSuchFunctionException;

    SetBasedFunction getSetBasedFunction(String name) throws NoSuchSetFunctionException;
}
