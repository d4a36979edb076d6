/*
 * Implements the composite key of a deployment-type/message-category link, made of the two parent
 * ids. A key can be built from parent entities, from parent ids, or from a column-keyed map, and
 * toMap turns it back into that map. Parent entities sit in transient fields and are fetched from
 * the ids on first access, so only the ids are serialized.
 */
package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.message.MessageCategory;
import com.norritec.base.domain.common.message.MessageCategory_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class F1DeployTypeMessageCategory_Id extends EntityCompositeId<F1DeployTypeMessageCategory> {
    /**
     * Transient cache of the parent entity; it is empty after deserialization or when the key was
     * built from ids, and getF1DeploymentType fills it on demand.
     */
    private transient F1DeploymentType _f1DeploymentType;
    private F1DeploymentType_Id _f1DeploymentTypeId;
    private transient MessageCategory _messageCategory;
    private MessageCategory_Id _messageCategoryId;

    /**
     * Sentinel key built from both parts' NULL ids; _Per passes it to the framework when applying
     * DTO values.
     */
    public static final F1DeployTypeMessageCategory_Id NULL = new F1DeployTypeMessageCategory_Id(F1DeploymentType_Id.NULL,
            MessageCategory_Id.NULL);
    /**
     * Column keys in key order, handed out by getConstructorFields; the map constructor and toMap
     * use the same two keys.
     */
    private static Collection <String> constructorFields = new ArrayList<String>();
    static {
        constructorFields.add("F1_DEPLOYMENT_TYPE_CD");
        constructorFields.add("MESSAGE_CAT_NBR");
    }

    /**
     * A null entity also leaves that part's id null; a non-null one is cached, so its getter needs
     * no lookup.
     */
    public F1DeployTypeMessageCategory_Id(F1DeploymentType f1DeployType, MessageCategory msgCat) {
        setF1DeploymentType(f1DeployType);
        setMessageCategory(msgCat);
    }

    /**
     * Only the ids are set; the entities stay unresolved until a getter asks for them.
     */
    public F1DeployTypeMessageCategory_Id(F1DeploymentType_Id f1DeployTypeId, MessageCategory_Id msgCatId) {
        setF1DeploymentTypeId(f1DeployTypeId);
        setMessageCategoryId(msgCatId);
    }

    /**
     * Splits one map into a single-entry map per part: {F1_DEPLOYMENT_TYPE_CD: a, MESSAGE_CAT_NBR:
     * b} gives a deployment-type id from {F1_DEPLOYMENT_TYPE_CD: a} and a message-category id from
     * {MESSAGE_CAT_NBR: b}, and a missing key puts a null value in that part's map.
     */
    public F1DeployTypeMessageCategory_Id(Map <String, Object> valuePairs) {
        super(valuePairs);
        Map <String, Object> values;
        values = new HashMap<String, Object>();
        values.put("F1_DEPLOYMENT_TYPE_CD", valuePairs.get("F1_DEPLOYMENT_TYPE_CD"));
        setF1DeploymentTypeId(new F1DeploymentType_Id(values));
        values = new HashMap<String, Object>();
        values.put("MESSAGE_CAT_NBR", valuePairs.get("MESSAGE_CAT_NBR"));
        setMessageCategoryId(new MessageCategory_Id(values));
    }
   
    /**
     * Leaves both ids null; toMap handles that by falling back to the NULL ids' values.
     */
    private F1DeployTypeMessageCategory_Id(){
        super();
    }

    /**
     * The LinkedHashMap keeps the deployment type code ahead of the message category number, and a
     * null part id contributes the value from that part's NULL map.
     */
    public Map <String, Object> toMap() {
        Map <String, Object> result = new LinkedHashMap<String, Object>();
        Map <String, Object> values;
        if (_f1DeploymentTypeId != null) { 
            values = _f1DeploymentTypeId.toMap();
        } else {
            values = F1DeploymentType_Id.NULL.toMap();
        }
        result.put("F1_DEPLOYMENT_TYPE_CD", values.get("F1_DEPLOYMENT_TYPE_CD"));
        if (_messageCategoryId != null) { 
            values = _messageCategoryId.toMap();
        } else {
            values = MessageCategory_Id.NULL.toMap();
        }
        result.put("MESSAGE_CAT_NBR", values.get("MESSAGE_CAT_NBR"));
        return result;
    }

    /**
     * Loads the entity through the id's getEntity on the first call and returns the kept entity
     * after that.
     */
    public F1DeploymentType getF1DeploymentType() {
        if (_f1DeploymentType == null) {
            _f1DeploymentType = _f1DeploymentTypeId.getEntity();
        }
        return _f1DeploymentType;
    }

    /**
     * Keeps entity and id in step: the id is taken from the entity, and a null entity clears both.
     */
    private void setF1DeploymentType(F1DeploymentType aValue) {
        _f1DeploymentType = aValue;
        if (aValue == null) {
            _f1DeploymentTypeId = null;
        } else {
            _f1DeploymentTypeId = aValue.getId();
        }
    }

    private void setF1DeploymentTypeId(F1DeploymentType_Id anId) {
        _f1DeploymentTypeId = anId;
    }

    public F1DeploymentType_Id getF1DeploymentTypeId() {
        return _f1DeploymentTypeId;
    }

    public MessageCategory getMessageCategory() {
        if (_messageCategory == null) {
            _messageCategory = _messageCategoryId.getEntity();
        }
        return _messageCategory;
    }

    private void setMessageCategory(MessageCategory aValue) {
        _messageCategory = aValue;
        if (aValue == null) {
            _messageCategoryId = null;
        } else {
            _messageCategoryId = aValue.getId();
        }
    }

    private void setMessageCategoryId(MessageCategory_Id anId) {
        _messageCategoryId = anId;
    }

    public MessageCategory_Id getMessageCategoryId() {
        return _messageCategoryId;
    }

    public String getEntityName() {
        return "f1DeployTypeMessageCategory";
    }

    /**
     * Both key parts are references, so the simple-property list below is empty.
     */
    public String[] getManyToOneProperties() {
        return new String[] {"f1DeploymentTypeId","messageCategoryId" };
    }

    public String[] getSimpleProperties() {
        return new String[] { 
        };
    }

    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }

    
    /**
     * Returns a new, empty list on each call, so no property is listed as allowed to be null.
     */
    public List<String> getAllowedNullProperties(){
    	List<String> props = new ArrayList<String>();
    	
        return props;
    }

    public Class<F1DeployTypeMessageCategory> getEntityInterface() {
        return F1DeployTypeMessageCategory.class;
    }
}
