package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketProcessIdentifierTypeLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite identifier for MarketProcessIdentifier entity instances.
 * 
 */
public class MarketProcessIdentifier_Id extends EntityCompositeId<MarketProcessIdentifier> {
    /** The NULL id value. */
    public static final MarketProcessIdentifier_Id NULL = new MarketProcessIdentifier_Id(MarketProcess_Id.NULL,
            LookupHelper.getLookupInstance(MarketProcessIdentifierTypeLookup.class, ""));

    /** The fields included in the primary key. */
    private static Collection<String> constructorFields;
    static {
        // Key column names in key order; toMap writes these same names and the Map constructor
        // reads them.
        constructorFields = new ArrayList<String>();
        constructorFields.add("MKTPROC_ID");
        constructorFields.add("MKT_ID_TYPE_FLG");
    }

    /** Lookups held by reference. */
    private MarketProcessIdentifierTypeLookup _marketProcessIdentifierType;

    /** References to related entities. */
    private MarketProcess_Id _marketProcessId;
    /**
     * Not serialized; after deserialization getMarketProcess loads the entity again from
     * _marketProcessId.
     */
    private transient MarketProcess _marketProcess;

    /**
     * Constructor for MarketProcessIdentifier_Id from a marketProcess and a marketProcessIdentifierType.
     * @param marketProcess - a "key properties" constructor reference marketProcess
     * @param marketProcessIdentifierType - a "key properties" constructor field marketProcessIdentifierType
     */
    public MarketProcessIdentifier_Id(MarketProcess marketProcess, MarketProcessIdentifierTypeLookup marketProcessIdentifierType) {
        // Setting the entity also sets _marketProcessId from it, so both constructors leave the id
        // populated.
        setMarketProcess(marketProcess);
        setMarketProcessIdentifierType(marketProcessIdentifierType);
    }

    /**
     * Constructor for MarketProcessIdentifier_Id from a marketProcessId and a marketProcessIdentifierType.
     * @param marketProcessId - a "key properties" constructor reference marketProcess
     * @param marketProcessIdentifierType - a "key properties" constructor field marketProcessIdentifierType
     */
    public MarketProcessIdentifier_Id(MarketProcess_Id marketProcessId, MarketProcessIdentifierTypeLookup marketProcessIdentifierType) {
        setMarketProcessId(marketProcessId);
        setMarketProcessIdentifierType(marketProcessIdentifierType);
    }       

    /**
     * Constructor for MarketProcessIdentifier_Id from a Map.
     * @param valuePairs A Map containing the names and values of the fields of this MarketProcessIdentifier_Id.
     */
    public MarketProcessIdentifier_Id(Map<String,Object> valuePairs) {
        // The foreign key is rebuilt as a MarketProcess_Id from only the "MKTPROC_ID" entry; if
        // that entry is missing, the sub-map holds null for it.
        super(valuePairs);
        //ForeignKeyReference
        Map<String, Object> subMap = new HashMap<String, Object>();
        subMap.put("MKTPROC_ID", valuePairs.get("MKTPROC_ID"));
        setMarketProcessId(new MarketProcess_Id(subMap));
        //SimpleField (is a lookup instance)
        setMarketProcessIdentifierType((Lookup) valuePairs.get("MKT_ID_TYPE_FLG"));
    }

    /**
     * Private no-argument constructor for MarketProcessIdentifier_Id.
     */
    private MarketProcessIdentifier_Id() {
    }
    
    /**
     * Returns the map of name/value pairs containing the properties of this composite id.
     * @return map containing composite id values
     */
    public Map<String, Object> toMap() {
        // Insertion order is kept, so the map lists MKTPROC_ID before MKT_ID_TYPE_FLG, the same
        // order as constructorFields.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if(_marketProcessId != null) {
            subMap = _marketProcessId.toMap();
        }
        else {
            // With no market process id, the value comes from the NULL id's map, so the
            // "MKTPROC_ID" key is still present.
            subMap = MarketProcess_Id.NULL.toMap();
        }
        map.put("MKTPROC_ID", subMap.get("MKTPROC_ID"));
        map.put("MKT_ID_TYPE_FLG", _marketProcessIdentifierType);
        return map;
    }

    /**
     * Getter for marketProcess.
     * @return _marketProcess
     */
    public MarketProcess getMarketProcess() {
        // Loaded lazily and cached. _marketProcessId must be set whenever the entity has not been
        // set or cached yet.
        if (_marketProcess == null) {
            _marketProcess = _marketProcessId.getEntity();
        }
        return _marketProcess;
    }
    
    /**
     * Setter for marketProcess.
     * @param aValue The new value for marketProcess.
     */
    private void setMarketProcess(MarketProcess aValue) {
        // Keeps the entity and its id in step: a null entity also clears the id.
        _marketProcess = aValue;
        if (aValue == null) {
            _marketProcessId = null;
        }
        else {
            _marketProcessId = aValue.getId();
        }
    }
    
    /**
     * Set the marketProcessId property of this MarketProcessIdentifier_Id.
     * Used only by infrastructure.
     * @param anId the entity id of the marketProcess
     */
    private void setMarketProcessId(MarketProcess_Id anId) {
        // Only the id changes here; a cached _marketProcess is left as it was.
        this._marketProcessId = anId;
    }
   
    /**
     * Get the marketProcessId property of this MarketProcessIdentifier_Id.
     * Used only by infrastructure.
     * @return anId the entity id of the marketProcess
     */
    public MarketProcess_Id getMarketProcessId() {
        return this._marketProcessId;
    }

        
    /**
     * Return the MarketProcessIdentifierTypeLookup.
     * @return The MarketProcessIdentifierTypeLookup.
     */  
    public MarketProcessIdentifierTypeLookup getMarketProcessIdentifierType() {
        return _marketProcessIdentifierType;
    }
    
    /**
     * Setter for marketProcessIdentifierType.
     * @param lookup The new value for marketProcessIdentifierType.
     */
    private void setMarketProcessIdentifierType(Lookup lookup) {
        // Any Lookup, such as the generic one from the Map constructor, is turned into a
        // MarketProcessIdentifierTypeLookup instance.
        _marketProcessIdentifierType = LookupHelper.getLookupInstance(MarketProcessIdentifierTypeLookup.class, lookup);
    }
    
    /**
     * Returns the name of the entity this Id represents.
     * @see com.norritec.base.api.datatypes.Id#getEntityName()
     * @return String Name of the entity this Id represents.
     */
    public String getEntityName() {
        return "marketProcessIdentifier";
    }
    
    /**
     * Returns entity names for properties of type ManyToOne.
     * @return String[] Entity names for properties of type ManyToOne.
     */
    public String[] getManyToOneProperties() {
        return new String[] {"marketProcessId"};
    }
    
    /**
     * Returns entity names for properties of type SimpleProperty.
     * @return String[] Entity names for properties of type SimpleProperty
     */
    public String[] getSimpleProperties() {
        return new String[] {"marketProcessIdentifierType"};
    }

    /**
     * Returns the class of the entity interface this Id represents.
     * @return Class Class of the entity interface this Id represents.
     */
    public Class<MarketProcessIdentifier> getEntityInterface() {
        return MarketProcessIdentifier.class;
    }
    
    /**
     * Returns the fields included in the primary key of the entity.
     * @return Collection<String> Fields included in the primary key.
     */
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }
    
    /**
     * Returns the list of properties for which the null value can be used.
     * By default, no property is allowed to have a null value in an Id object.
     * This method allows for an entity property to be included in the Id used
     * to retrieve the persistent entity if that property is null in the Id.
     * @return allowed null properties
     */
    public List<String> getAllowedNullProperties() {
        // A new empty list on each call, so every key property must be non-null to fetch the
        // entity.
        List<String> props = new ArrayList<String>();
        // none supported by default
        return props;
    }

}
