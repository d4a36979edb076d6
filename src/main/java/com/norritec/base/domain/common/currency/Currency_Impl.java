package com.norritec.base.domain.common.currency;

/**
 * Entity class between Currency_Gen and the persistent class; it adds no behavior.
 */
public abstract class Currency_Impl extends Currency_Gen {
}
