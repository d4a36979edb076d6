/*
 * Composite key for a deployment item: the owning deployment part plus a sequence number. The key
 * can be built from the parent entity, from the parent's id, or from a column-name map. toMap
 * turns it back into the same two columns in a fixed order, F1_DEPLOYMENT_PART_CD then SEQ_NUM.
 * The parent entity is held only as a lazily filled cache, while the parent id is what the key
 * stores and reports through its property lists.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Map;

/**
 * Entity ID Class for F1DeploymentItem
 *
 * A deployment item is piece of data, code, or configuration must sync to a mobile device(s)
 */
public class F1DeploymentItem_Id extends com.norritec.base.api.datatypes.EntityCompositeId<F1DeploymentItem> {
    /**
     * Sentinel key made of the parent's NULL id and sequence zero; F1DeploymentItem_Per passes it
     * to the framework as the empty-key marker when applying a DTO.
     */
    public static final F1DeploymentItem_Id NULL = new F1DeploymentItem_Id(F1DeploymentPart_Id.NULL, BigInteger.ZERO);

    public F1DeploymentItem_Id(com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart f1DeploymentPart, 
        BigInteger sequence){
        // The parent entity is stored first, which also derives the parent id from it; a null part
        // leaves both the entity and the id null.
        setF1DeploymentPart(f1DeploymentPart);
        setSequence(sequence);
    }
    
    public F1DeploymentItem_Id(com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart_Id f1DeploymentPartId, BigInteger sequence){
        setF1DeploymentPartId(f1DeploymentPartId);
        setSequence(sequence);
    }

    /**
     * Only the part code is copied into a fresh sub-map before the parent id is built, so the
     * parent key sees just its own column. SEQ_NUM must hold a BigInteger, because it is cast
     * directly and any other numeric type throws ClassCastException.
     */
    public F1DeploymentItem_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        Map<String, Object> subMap;
        subMap = new java.util.HashMap<String, Object>();
        subMap.put("F1_DEPLOYMENT_PART_CD", valuePairs.get("F1_DEPLOYMENT_PART_CD"));
        setF1DeploymentPartId(new F1DeploymentPart_Id(subMap));
        setSequence((BigInteger) valuePairs.get("SEQ_NUM"));
    }

    @SuppressWarnings("unused")
    private F1DeploymentItem_Id(){
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        // A missing parent id still yields the part-code key, filled from the NULL parent id's
        // map, so the result always carries both keys.
        if (_f1DeploymentPartId != null) {
            subMap = _f1DeploymentPartId.toMap();
        }
        else {
            subMap = F1DeploymentPart_Id.NULL.toMap();
        }
        map.put("F1_DEPLOYMENT_PART_CD", subMap.get("F1_DEPLOYMENT_PART_CD"));
        map.put("SEQ_NUM", _sequence);
        return map;
    }

    /**
     * The entity is a transient cache: it is resolved from the parent id on first access and then
     * reused, and if the key is serialized only the id is written.
     */
    private transient com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart   _f1DeploymentPart; public com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart  getF1DeploymentPart() {
     if (_f1DeploymentPart == null) {
      _f1DeploymentPart = _f1DeploymentPartId.getEntity();
     }
        return _f1DeploymentPart;
    }
    private void setF1DeploymentPart(com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart aValue) {
        _f1DeploymentPart = aValue;
        if (aValue == null) {
            _f1DeploymentPartId = null;
        }
        else {
           _f1DeploymentPartId = aValue.getId();
        }
    }
      
    private com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart_Id   _f1DeploymentPartId;

    private void setF1DeploymentPartId(com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart_Id anId) {
        _f1DeploymentPartId = anId;
    }
    
    public com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart_Id getF1DeploymentPartId()
    {
        return _f1DeploymentPartId;
    }
   
    private BigInteger _sequence;

    public BigInteger getSequence(){

        return _sequence;

    }

    private void setSequence(BigInteger value){

        _sequence = value;

    }

    @Override
    public String getEntityName() {

        return "f1DeploymentItem" ;
    }

    @Override
    public String[] getManyToOneProperties() {
        // The parent link is reported by the name of its id property, and the sequence is reported
        // as a plain value.
        return new String[] {"f1DeploymentPartId"};
    }

    @Override
    public String[] getSimpleProperties() {
        return new String[] {"sequence"};
    }


    private static Collection<String> constructorFields;
    static {
        constructorFields = new java.util.ArrayList<String>();
        // These column names follow the same order as the map constructor reads them.
        constructorFields.add("F1_DEPLOYMENT_PART_CD");
        constructorFields.add("SEQ_NUM");
    }

    @Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    @Override
    public java.util.List<String> getAllowedNullProperties() {
        // A new empty list is returned on each call, so no part of this key is listed as nullable.
        java.util.List<String> props = new java.util.ArrayList<String>();
        return props;
    }

    @Override
    public Class<F1DeploymentItem> getEntityInterface() {
        return F1DeploymentItem.class;
    }

    
}
