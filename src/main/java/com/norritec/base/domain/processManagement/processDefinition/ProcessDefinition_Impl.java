/*
 * Concrete process definition class that fills in the one abstract method: the info text comes
 * from a freshly created GenericMOInfoRetriever, given this entity's id.
 */
package com.norritec.base.domain.processManagement.processDefinition;

import com.norritec.base.domain.common.foreignKeyReference.GenericMOInfoRetriever;

public class ProcessDefinition_Impl
        extends ProcessDefinition_Gen {

    @Override
    public String getProcessDefinitionInfo() {
        GenericMOInfoRetriever moInfoRetriever = GenericMOInfoRetriever.Factory.newInstance();
        return moInfoRetriever.getInfo(thisEntity().getId());
    }

}
