package com.norritec.base.domain.common.generalProcess;

/**
 * Entity class between GeneralProcess_Gen and the persistent class; it adds no behavior.
 */
public abstract class GeneralProcess_Impl extends GeneralProcess_Gen implements GeneralProcess {
}
