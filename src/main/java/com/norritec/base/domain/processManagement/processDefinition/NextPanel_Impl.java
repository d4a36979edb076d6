/*
 * Empty subclass; all behavior comes from NextPanel_Gen.
 */
package com.norritec.base.domain.processManagement.processDefinition;

public class NextPanel_Impl extends NextPanel_Gen {

}
