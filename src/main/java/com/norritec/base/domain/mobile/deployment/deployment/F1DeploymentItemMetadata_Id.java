package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * The primary key class for the DeploymentItemMetadata business entity.
 * 
 */
public class F1DeploymentItemMetadata_Id extends
        EntityCompositeId<F1DeploymentItemMetadata> {
    /**
     * NULL values for each primary key component.
     */
    public final static F1DeploymentItemMetadata_Id NULL = new F1DeploymentItemMetadata_Id(
            F1Deployment_Id.NULL, MaintenanceObject_Id.NULL, "", "", "", "", "");

    /**
     * Column names in the same order as the constructor arguments. The map constructor reads these
     * keys and toMap writes them. getConstructorFields returns this one shared collection.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();
	
	static {
        constructorFields.add("F1_DEPLOYMENT_ID");
        constructorFields.add("MAINT_OBJ_CD");
        constructorFields.add("PK_VALUE1");
        constructorFields.add("PK_VALUE2");
        constructorFields.add("PK_VALUE3");
        constructorFields.add("PK_VALUE4");
        constructorFields.add("PK_VALUE5");

	}
	
	/**
	 * Creates the id from the related entities and the primary key values.
	 * 
	 * @param
	 * 		f1Deployment 	The owning deployment.
     * @param
     *      maintenanceObject   The maintenance object of the item.
     * @param
     *      primaryKeyValue1    The first primary key value.
     * @param
     *      primaryKeyValue2    The second primary key value.
     * @param
     *      primaryKeyValue3    The third primary key value.
     * @param
     *      primaryKeyValue4    The fourth primary key value.
     * @param
     *      primaryKeyValue5    The fifth primary key value.
	 */
	public F1DeploymentItemMetadata_Id(F1Deployment  f1Deployment,
		MaintenanceObject  maintenanceObject,
		String  primaryKeyValue1,
		String  primaryKeyValue2,
		String  primaryKeyValue3,
		String  primaryKeyValue4,
		String  primaryKeyValue5 
		) {
	
    	setF1Deployment(f1Deployment);
    	setMaintenanceObject(maintenanceObject);
    	setPrimaryKeyValue1(primaryKeyValue1);
    	setPrimaryKeyValue2(primaryKeyValue2);
    	setPrimaryKeyValue3(primaryKeyValue3);
    	setPrimaryKeyValue4(primaryKeyValue4);
    	setPrimaryKeyValue5(primaryKeyValue5);
	}

	/**
	 * Creates the id from the related entity ids and the primary key values.
	 * 
	 * @param
	 * 		f1DeploymentId 	The id of the owning deployment.
     * @param
     *      maintenanceObjectId   The id of the maintenance object of the item.
     * @param
     *      primaryKeyValue1    The first primary key value.
     * @param
     *      primaryKeyValue2    The second primary key value.
     * @param
     *      primaryKeyValue3    The third primary key value.
     * @param
     *      primaryKeyValue4    The fourth primary key value.
     * @param
     *      primaryKeyValue5    The fifth primary key value.
	 */
	public F1DeploymentItemMetadata_Id(F1Deployment_Id  f1DeploymentId,
		MaintenanceObject_Id  maintenanceObjectId,
		String  primaryKeyValue1,
		String  primaryKeyValue2,
		String  primaryKeyValue3,
		String  primaryKeyValue4,
		String  primaryKeyValue5 
		) {
		
    	setF1DeploymentId(f1DeploymentId);
    	setMaintenanceObjectId(maintenanceObjectId);
    	setPrimaryKeyValue1(primaryKeyValue1);
    	setPrimaryKeyValue2(primaryKeyValue2);
    	setPrimaryKeyValue3(primaryKeyValue3);
    	setPrimaryKeyValue4(primaryKeyValue4);
    	setPrimaryKeyValue5(primaryKeyValue5);
	}
		
	/**
	 * Builds the id from column-keyed values. A PK_VALUE entry that is not a String fails the cast
	 * with ClassCastException.
	 */
	public F1DeploymentItemMetadata_Id(Map<String, Object> valuePairs) {
		super(valuePairs);

        // Each related id gets a fresh single-entry map, so it sees only its own column and never
        // a value left over from the other.
        Map<String, Object> subMap = new HashMap<String, Object>();
    	
        subMap.put("F1_DEPLOYMENT_ID", valuePairs.get("F1_DEPLOYMENT_ID"));
        setF1DeploymentId(new F1Deployment_Id(subMap));

        subMap = new HashMap<String, Object>();
    	
        subMap.put("MAINT_OBJ_CD", valuePairs.get("MAINT_OBJ_CD"));
        setMaintenanceObjectId(new MaintenanceObject_Id(subMap));

    	
    	
        setPrimaryKeyValue1((String) valuePairs.get("PK_VALUE1"));
        setPrimaryKeyValue2((String) valuePairs.get("PK_VALUE2"));
        setPrimaryKeyValue3((String) valuePairs.get("PK_VALUE3"));
        setPrimaryKeyValue4((String) valuePairs.get("PK_VALUE4"));
        setPrimaryKeyValue5((String) valuePairs.get("PK_VALUE5"));
        
	}
	
	
	private F1DeploymentItemMetadata_Id() {
	}
	
    /**
     * Always returns all seven keys, in constructorFields order, because LinkedHashMap keeps
     * insertion order.
     */
    public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String,Object> subMap;
		
		// A missing related id falls back to the NULL id's value, so the key is still present.
		if (_f1DeploymentId != null) {
			subMap = _f1DeploymentId.toMap();
		} else {
			subMap = F1Deployment_Id.NULL.toMap();
		}
		map.put("F1_DEPLOYMENT_ID", subMap.get("F1_DEPLOYMENT_ID"));
		if (_maintenanceObjectId != null) {
			subMap = _maintenanceObjectId.toMap();
		} else {
			subMap = MaintenanceObject_Id.NULL.toMap();
		}
		map.put("MAINT_OBJ_CD", subMap.get("MAINT_OBJ_CD"));
		
		
		// Primary key values are put as stored, so the optional ones may be null here.
		map.put("PK_VALUE1", _primaryKeyValue1);
		map.put("PK_VALUE2", _primaryKeyValue2);
		map.put("PK_VALUE3", _primaryKeyValue3);
		map.put("PK_VALUE4", _primaryKeyValue4);
		map.put("PK_VALUE5", _primaryKeyValue5);
		return map;
   }
       
	
    private  transient F1Deployment _f1Deployment;
	private F1Deployment_Id _f1DeploymentId;
	/**
	 * Loads the deployment from the id on first call and caches it. The field is transient, so a
	 * deserialized id loads it again. This needs a non-null id when nothing is cached.
	 */
	public F1Deployment getF1Deployment() {
		if (_f1Deployment == null) {
			_f1Deployment = _f1DeploymentId.getEntity();
		}
		return _f1Deployment;
	}
	
	/**
	 * Keeps the cached entity and its id in step. A null entity clears both.
	 */
	private void setF1Deployment(F1Deployment aValue) 
	{
		_f1Deployment = aValue;
		if (aValue == null) {
			_f1DeploymentId = null;
		} else {
			_f1DeploymentId = aValue.getId();
		}
	}
	
	/**
	 * Sets only the id and leaves any cached entity untouched. Only the constructors call it,
	 * before anything is cached.
	 */
	private void setF1DeploymentId(F1Deployment_Id anId)
	{
		_f1DeploymentId = anId;
	}
		
	public F1Deployment_Id getF1DeploymentId()
	{
		return _f1DeploymentId;
	}
    private  transient MaintenanceObject _maintenanceObject;
	private MaintenanceObject_Id _maintenanceObjectId;
	/**
	 * Same lazy loading and caching as getF1Deployment, for the maintenance object.
	 */
	public MaintenanceObject getMaintenanceObject() {
		if (_maintenanceObject == null) {
			_maintenanceObject = _maintenanceObjectId.getEntity();
		}
		return _maintenanceObject;
	}
	
	/**
	 * Keeps the cached maintenance object and its id in step. A null value clears both.
	 */
	private void setMaintenanceObject(MaintenanceObject aValue) 
	{
		_maintenanceObject = aValue;
		if (aValue == null) {
			_maintenanceObjectId = null;
		} else {
			_maintenanceObjectId = aValue.getId();
		}
	}
	
	private void setMaintenanceObjectId(MaintenanceObject_Id anId)
	{
		_maintenanceObjectId = anId;
	}
		
	public MaintenanceObject_Id getMaintenanceObjectId()
	{
		return _maintenanceObjectId;
	}
    private String _primaryKeyValue1;
    /**
     * Returns this primary key component.
     *
     * @return 
     *      A String representing this primary key component, of size up to 254.
     */
	public String getPrimaryKeyValue1()
	{
		return _primaryKeyValue1;
	}
		
	/** Sets this primary key value */
	private void setPrimaryKeyValue1(String value)
	{
		// The stored value is the result of validateAndFormatStringComponent with a 254 limit, not
		// the raw argument. The other four setters follow the same pattern.
		_primaryKeyValue1 = validateAndFormatStringComponent("PK_VALUE1                     ", value, 254, true);
	}
	
	private String _primaryKeyValue2;
	public String getPrimaryKeyValue2()
	{
		return _primaryKeyValue2;
	}
		
	/** Sets this primary key value */
	private void setPrimaryKeyValue2(String value)
	{
		_primaryKeyValue2 = validateAndFormatStringComponent("PK_VALUE2                     ", value, 254, true);
	}
	
	private String _primaryKeyValue3;
	public String getPrimaryKeyValue3()
	{
		return _primaryKeyValue3;
	}
		
	/** Sets this primary key value */
	private void setPrimaryKeyValue3(String value)
	{
		_primaryKeyValue3 = validateAndFormatStringComponent("PK_VALUE3                     ", value, 254, true);
	}
	
	private String _primaryKeyValue4;
	public String getPrimaryKeyValue4()
	{
		return _primaryKeyValue4;
	}
		
	/** Sets this primary key value */
	private void setPrimaryKeyValue4(String value)
	{
		_primaryKeyValue4 = validateAndFormatStringComponent("PK_VALUE4                     ", value, 254, true);
	}
	
	private String _primaryKeyValue5;
	public String getPrimaryKeyValue5()
	{
		return _primaryKeyValue5;
	}
		
	/** Sets this primary key value */
	private void setPrimaryKeyValue5(String value)
	{
		_primaryKeyValue5 = validateAndFormatStringComponent("PK_VALUE5                     ", value, 254, true);
	}
	
    /** {@inheritDoc} */
	public String getEntityName() {
		return "f1DeploymentItemMetadata";
	}
	
	/**{@inheritDoc}*/
	@Override
	public String[] getManyToOneProperties(){
		// These names match the id getter properties above.
		return new String[] {
					"f1DeploymentId",
					"maintenanceObjectId"
		};
	}
	/**{@inheritDoc}*/
	@Override
	public String[] getSimpleProperties(){
		return new String[] {
					"primaryKeyValue1",
					"primaryKeyValue2",
					"primaryKeyValue3",
					"primaryKeyValue4",
					"primaryKeyValue5"
		};
	}
	/**{@inheritDoc}*/
	@Override
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    } 
    
    /**{@inheritDoc}*/
    @Override
    public List<String> getAllowedNullProperties() {
        // Only values 2 to 5 may be null. Value 1 and both related ids are required. A new list is
        // built on every call.
        List<String> props = new ArrayList<String>();
            props.add("primaryKeyValue2");
            props.add("primaryKeyValue3");
            props.add("primaryKeyValue4");
            props.add("primaryKeyValue5");
        return props;
    }
	
    /**{@inheritDoc}*/    
	@Override
	public Class<F1DeploymentItemMetadata> getEntityInterface() {
		return F1DeploymentItemMetadata.class;
	}

}
