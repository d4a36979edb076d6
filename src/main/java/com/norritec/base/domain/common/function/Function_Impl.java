package com.norritec.base.domain.common.function;

/**
 * Empty abstract class that joins Function_Gen's base code to the Function interface.
 */
public abstract class Function_Impl extends Function_Gen implements Function {
}
