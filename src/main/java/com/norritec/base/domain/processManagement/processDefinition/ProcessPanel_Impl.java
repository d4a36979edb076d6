package com.norritec.base.domain.processManagement.processDefinition;

/**
 * Concrete Implementation class.
 */
public class ProcessPanel_Impl extends ProcessPanel_Gen {
}
