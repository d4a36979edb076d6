package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite id of a {@link F1DeployTypeDeployPart}, made of its deployment type and deployment part.
 */
public class F1DeployTypeDeployPart_Id extends EntityCompositeId<F1DeployTypeDeployPart> {

    /**
     * Instance of the id with all null values.
     */
    public static final F1DeployTypeDeployPart_Id NULL = new F1DeployTypeDeployPart_Id(F1DeploymentType_Id.NULL, F1DeploymentPart_Id.NULL);

    /**
     * Column names in key order, shared by all instances through getConstructorFields.
     */
    private static Collection<String> constructorFields = new ArrayList();
    static {
	constructorFields.add("F1_DEPLOYMENT_TYPE_CD");
	constructorFields.add("F1_DEPLOYMENT_PART_CD");
    }

    /**
     * Initializing constructor which sets all the properties in this id.
     */
    public F1DeployTypeDeployPart_Id(F1DeploymentType f1DeploymentType, F1DeploymentPart f1DeploymentPart) {
	// Keeps both each entity and its id, so the getters need no lookup.
	setF1DeploymentType(f1DeploymentType);
	setF1DeploymentPart(f1DeploymentPart);
    }

    /**
     * Initializing constructor which sets all the properties in this id.
     */
    public F1DeployTypeDeployPart_Id(F1DeploymentType_Id f1DeploymentTypeId, F1DeploymentPart_Id f1DeploymentPartId) {
	setF1DeploymentTypeId(f1DeploymentTypeId);
	setF1DeploymentPartId(f1DeploymentPartId);
    }

    /**
     * Initializing constructor which sets all the properties from the value map.
     */
    public F1DeployTypeDeployPart_Id(Map<String, Object> valuePairs) {
	// Each component id is built from a one-entry map holding only its own column. A missing key
	// gives that column a null value.
	super(valuePairs);
	Map<String, Object> subMap = new HashMap();
	subMap.put("F1_DEPLOYMENT_TYPE_CD", valuePairs.get("F1_DEPLOYMENT_TYPE_CD"));
	setF1DeploymentTypeId(new F1DeploymentType_Id(subMap));
	subMap = new HashMap();
	subMap.put("F1_DEPLOYMENT_PART_CD", valuePairs.get("F1_DEPLOYMENT_PART_CD"));
	setF1DeploymentPartId(new F1DeploymentPart_Id(subMap));
    }

    /**
     * Constructor type that nulls out the data
     */
    private F1DeployTypeDeployPart_Id() {
	// Leaves both components null; toMap then substitutes the NULL ids' column values.
	super();
    }

    /**
     * Returns a map of field name -> field value
     */
    public Map<String, Object> toMap() {
	// Insertion order puts the type column before the part column, matching constructorFields, for
	// example {F1_DEPLOYMENT_TYPE_CD=a, F1_DEPLOYMENT_PART_CD=b}.
	Map<String, Object> map = new LinkedHashMap();
	Map<String, Object> subMap = null;
	// A missing component contributes the column value of its NULL id instead.
	if (_f1DeploymentTypeId != null) {
	    subMap = _f1DeploymentTypeId.toMap();
	} else {
	    subMap = F1DeploymentType_Id.NULL.toMap();
	}
	map.put("F1_DEPLOYMENT_TYPE_CD", subMap.get("F1_DEPLOYMENT_TYPE_CD"));
	if (_f1DeploymentPartId != null) {
	    subMap = _f1DeploymentPartId.toMap();
	} else {
	    subMap = F1DeploymentPart_Id.NULL.toMap();
	}
	map.put("F1_DEPLOYMENT_PART_CD", subMap.get("F1_DEPLOYMENT_PART_CD"));
	return map;
    }

    /**
     * f1DeploymentType
     */
    private transient F1DeploymentType _f1DeploymentType;

    /**
     * f1DeploymentType
     */
    private F1DeploymentType_Id _f1DeploymentTypeId;

    /**
     * Returns F1DeploymentType for this id.
     */
    public F1DeploymentType getF1DeploymentType() {
	// Loaded on first use and cached in a transient field, so it is fetched again after
	// deserialization. Requires the type id to be set; a null id throws NullPointerException here.
	if (_f1DeploymentType == null) {
	    _f1DeploymentType = _f1DeploymentTypeId.getEntity();
	}
	return _f1DeploymentType;
    }

    /**
     * Stores the f1DeploymentType and its Id on the Id object
     * @param aValue the value to be stored
     */
    private void setF1DeploymentType(F1DeploymentType aValue) {
	_f1DeploymentType = aValue;
	// Clearing the entity clears its id as well.
	if (aValue == null) {
	    _f1DeploymentTypeId = null;
	} else {
	    _f1DeploymentTypeId = aValue.getId();
	}
    }

    /**
     * Stores the f1DeploymentType Id on the Id object
     * @param anId the Id object corresponding.
     */
    private void setF1DeploymentTypeId(F1DeploymentType_Id anId) {
	_f1DeploymentTypeId = anId;
    }

    /**
     * Returns F1DeploymentType_Id for this id.
     */
    public F1DeploymentType_Id getF1DeploymentTypeId() {
	return _f1DeploymentTypeId;
    }

    /**
     * f1DeploymentPart
     */
    private transient F1DeploymentPart _f1DeploymentPart;

    /**
     * f1DeploymentPart
     */
    private F1DeploymentPart_Id _f1DeploymentPartId;

    /**
     * Returns F1DeploymentPart for this id.
     */
    public F1DeploymentPart getF1DeploymentPart() {
	// Same lazy load as the type: requires the part id to be set and caches the entity
	// transiently.
	if (_f1DeploymentPart == null) {
	    _f1DeploymentPart = _f1DeploymentPartId.getEntity();
	}
	return _f1DeploymentPart;
    }

    /**
     * Stores the f1DeploymentPart and its Id on the Id object
     * @param aValue the value to be stored
     */
    private void setF1DeploymentPart(F1DeploymentPart aValue) {
	_f1DeploymentPart = aValue;
	if (aValue == null) {
	    _f1DeploymentPartId = null;
	} else {
	    _f1DeploymentPartId = aValue.getId();
	}
    }

    /**
     * Stores the f1DeploymentPart Id on the Id object
     * @param anId the Id object corresponding.
     */
    private void setF1DeploymentPartId(F1DeploymentPart_Id anId) {
	_f1DeploymentPartId = anId;
    }

    /**
     * Returns F1DeploymentPart_Id for this id.
     */
    public F1DeploymentPart_Id getF1DeploymentPartId() {
	return _f1DeploymentPartId;
    }

    /**
     *
     * @return The name of the associated {@link Entity}
     */
    public String getEntityName() {
	return "f1DeployTypeDeployPart";
    }

    /**
     * @return The names of the properties within this id that reference other entity {@link Id}'s
     */
    public String[] getManyToOneProperties() {
	return (new String[] { "f1DeploymentTypeId", "f1DeploymentPartId" });
    }

    /**
     * @return The names of the properties within this id that does not reference other entity {@link Id}'s
     */
    public String[] getSimpleProperties() {
	// No simple properties: the key consists entirely of the two references.
	return (new String[] { });
    }

    /**
     * Returns the constructorFields.
     */
    protected Collection<String> getConstructorFields() {
	return constructorFields;
    }

    /**
     * @return A list of fields that may be null in this id.
     */
    public List<String> getAllowedNullProperties() {
	// The list is empty, so neither component of the key may be null.
	List<String> props = new ArrayList();

	return props;
    }

    /**
     * @return The interface for the associated {@link Entity}
     */
    @Override
    public Class<F1DeployTypeDeployPart> getEntityInterface() {
	return F1DeployTypeDeployPart.class;
    }

}
