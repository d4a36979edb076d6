/*
 * Empty subclass; behavior is inherited from ProcessDefinitionMaintenance_Gen.
 */
package com.norritec.base.domain.processManagement.processDefinition;

public class ProcessDefinitionMaintenance extends ProcessDefinitionMaintenance_Gen {

}
