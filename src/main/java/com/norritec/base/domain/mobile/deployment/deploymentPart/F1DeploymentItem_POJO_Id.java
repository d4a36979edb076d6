/*
 * Plain-object form of the deployment item key, pairing the parent part object with a sequence
 * number. Unlike the entity key, it has no map conversion and no sentinel. Its setters are
 * protected, so values are filled in by this class, a subclass or the same package.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import java.math.BigInteger;

/**
 * Entity POJO ID Class for F1 Deployment Item
 *
 * A deployment item is piece of data, code, or configuration must sync to a mobile device(s)
 */
public class F1DeploymentItem_POJO_Id extends com.norritec.base.api.datatypes.HibernatePOJOCompositeId{

    private F1DeploymentPart_POJO   _f1DeploymentPart; public F1DeploymentPart_POJO  getF1DeploymentPart() {
        return _f1DeploymentPart;
    }
    /**
     * Setting the parent object also refreshes the stored parent id, and clears that id when the
     * object is null.
     */
    protected void setF1DeploymentPart(F1DeploymentPart_POJO aValue) {
        _f1DeploymentPart = aValue;
        if (aValue == null) {
            _f1DeploymentPartId = null;
        }
        else {
           _f1DeploymentPartId = aValue.getId();
        }
    }
      
    private F1DeploymentPart_POJO_Id   _f1DeploymentPartId;

    protected void setF1DeploymentPartId(F1DeploymentPart_POJO_Id anId) {
        _f1DeploymentPartId = anId;
    }
    
    public F1DeploymentPart_POJO_Id getF1DeploymentPartId()
    {
        return _f1DeploymentPartId;
    }
   
    private BigInteger _sequence;

    public BigInteger getSequence(){

        return _sequence;

    }

    protected void setSequence(BigInteger value){

        _sequence = value;

    }

    @Override
    public String getEntityName() {

        return "f1DeploymentItem" ;

    }

    /**
     * These property names match the ones reported by the entity key.
     */
    @Override
    public String[] getManyToOneProperties() {
        return new String[] {"f1DeploymentPartId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] {"sequence"};
    }

}
