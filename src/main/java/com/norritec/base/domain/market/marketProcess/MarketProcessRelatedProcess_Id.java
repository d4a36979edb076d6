/*
 * Composite key for a market process relationship, made of the owning market process id, the
 * related market process id and a relationship type lookup. It can be built from entities, from
 * ids or from a column-name map, and toMap writes the same three columns back out. The entities
 * are cached in transient fields and resolved lazily from the stored ids, so only the ids and the
 * lookup take part in Java serialization.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.MarketProcessRelationshipTypeLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @see com.norritec.shared.common.EntityId
 *
 */
public class MarketProcessRelatedProcess_Id extends EntityCompositeId<MarketProcessRelatedProcess> {
    
    /**
     * Key used where no real id exists, built from the null market process id on both sides.
     */
    public static final MarketProcessRelatedProcess_Id NULL =
        new MarketProcessRelatedProcess_Id(MarketProcess_Id.NULL,
                                    MarketProcess_Id.NULL,
                                    LookupHelper.getLookupInstance(MarketProcessRelationshipTypeLookup.class, "")
                                    );

    /**
     * Column names this key is built from, in the same order toMap writes them; one collection is
     * shared by every instance.
     */
    private static Collection<String> constructorFields = new ArrayList<>();
    
    static {
        constructorFields.add("MKTPROC_ID");
        constructorFields.add("MKTPROC_REL_ID");
        constructorFields.add("MKTPROC_REL_TYPE_FLG");
    }
    
    private transient MarketProcess _marketProcess; 
    private MarketProcess_Id _marketProcessId;
    private transient MarketProcess _relatedMarketProcess; 
    private MarketProcess_Id _relatedMarketProcessId;
    private MarketProcessRelationshipTypeLookup _marketProcessRelationshipType; 

    /**
    * Convenience constructor which takes all PKEY parameters.
    * @param marketProcess 
    * @param relatedMarketProcess 
    * @param marketProcessRelationshipType 
    */
    public MarketProcessRelatedProcess_Id(MarketProcess marketProcess,
                                        MarketProcess relatedMarketProcess,
                                        MarketProcessRelationshipTypeLookup marketProcessRelationshipType
                                        ) {
        // Setting the entities also stores their ids, so cache and id are filled together; a null
        // entity leaves its id null.
        setMarketProcess(marketProcess);
        setRelatedMarketProcess(relatedMarketProcess);
        setMarketProcessRelationshipType(marketProcessRelationshipType);
    }

    /**
    * Convenience constructor which takes the id fields.
    * @param marketProcessId 
    * @param relatedMarketProcessId 
    * @param marketProcessRelationshipType 
    */
    public MarketProcessRelatedProcess_Id(MarketProcess_Id marketProcessId,
                                        MarketProcess_Id relatedMarketProcessId,
                                        MarketProcessRelationshipTypeLookup marketProcessRelationshipType
                                        ) {
        // Only ids are stored here; the entity fields stay null until a getter resolves them.
        setMarketProcessId(marketProcessId);
        setRelatedMarketProcessId(relatedMarketProcessId);
        setMarketProcessRelationshipType(marketProcessRelationshipType);
    }
    /**
    * The {@link EntityId} is built from a Map which must contain all mapped PKey
    * entries.
    * @param valuePairs 
    */
    public MarketProcessRelatedProcess_Id(Map<String, Object> valuePairs) {
        super(valuePairs);
        
        // MarketProcess_Id reads its value under MKTPROC_ID, so each side gets its own one-entry
        // map with that key.
        Map<String, Object> subMap = new HashMap<>();
        subMap.put("MKTPROC_ID", valuePairs.get("MKTPROC_ID"));
        setMarketProcessId(new MarketProcess_Id(subMap));
        
        subMap = new HashMap<>();
        // The related process arrives under MKTPROC_REL_ID and is renamed to MKTPROC_ID; for
        // example a map with MKTPROC_REL_ID = X yields a related id built from MKTPROC_ID = X.
        subMap.put("MKTPROC_ID", valuePairs.get("MKTPROC_REL_ID"));
        setRelatedMarketProcessId(new MarketProcess_Id(subMap));
        
        // The map value is cast to Lookup and converted to the typed lookup by
        // setMarketProcessRelationshipType.
        setMarketProcessRelationshipType(
            (Lookup) valuePairs.get("MKTPROC_REL_TYPE_FLG")
        );
    }

    /**
    * Private no-argument constructor.
    */
    private MarketProcessRelatedProcess_Id() {
    }
    
    /** @see com.norritec.shared.common.EntityId */
    public Map<String, Object> toMap() {
{
        // A LinkedHashMap keeps the column order stable: MKTPROC_ID, MKTPROC_REL_ID, then
        // MKTPROC_REL_TYPE_FLG.
        Map<String, Object> map = new LinkedHashMap<>();
        Map<String, Object> subMap;
        // A missing id is written as whatever MarketProcess_Id.NULL maps, so every key column is
        // always present in the result.
        if (_marketProcessId != null)
            subMap = _marketProcessId.toMap();
        else subMap = MarketProcess_Id.NULL.toMap();
        map.put("MKTPROC_ID", subMap.get("MKTPROC_ID"));
        if (_relatedMarketProcessId != null)
            subMap = _relatedMarketProcessId.toMap();
        else subMap = MarketProcess_Id.NULL.toMap();
        // Reverses the renaming done by the map constructor: the related id's MKTPROC_ID value is
        // stored under MKTPROC_REL_ID.
        map.put("MKTPROC_REL_ID", subMap.get("MKTPROC_ID"));
        
        map.put("MKTPROC_REL_TYPE_FLG", _marketProcessRelationshipType);
        
        return map;
    }
}
    /**
    * @see com.norritec.base.api.CompositeKeyedBusinessEntity
    */
    public MarketProcess getMarketProcess(){
        // Resolves the entity from the stored id on first call; once it is non-null, later calls
        // reuse the cached object.
        if(_marketProcess == null)
            _marketProcess = (MarketProcess) _marketProcessId.getEntity(); 
            return _marketProcess;
    }
    
    /**
     * Keeps the cached entity and the stored id in step, so neither field should be assigned
     * alone.
     */
    private void setMarketProcess(MarketProcess aValue){
        _marketProcess = aValue;
        if (aValue == null) {
            _marketProcessId = null;
        }
        else {
            _marketProcessId = aValue.getId();
        }
    }
    
    private void setMarketProcessId(MarketProcess_Id anId){
        _marketProcessId = anId;
    }
    
    public MarketProcess_Id getMarketProcessId(){
        return _marketProcessId;
    }

    /**
    * @see com.norritec.base.api.CompositeKeyedBusinessEntity
    */
    public MarketProcess getRelatedMarketProcess(){
        // Same lazy resolution as getMarketProcess, using the related id.
        if(_relatedMarketProcess == null)
            _relatedMarketProcess = (MarketProcess) _relatedMarketProcessId.getEntity(); 
            return _relatedMarketProcess;
    }
    
    private void setRelatedMarketProcess(MarketProcess aValue){
        _relatedMarketProcess = aValue;
        if (aValue == null) {
            _relatedMarketProcessId = null;
        }
        else {
            _relatedMarketProcessId = aValue.getId();
        }
    }
    
    private void setRelatedMarketProcessId(MarketProcess_Id anId){
        _relatedMarketProcessId = anId;
    }
    
    public MarketProcess_Id getRelatedMarketProcessId(){
        return _relatedMarketProcessId;
    }
    /**
    * @see com.norritec.base.api.CompositeKeyedBusinessEntity
    */
    public MarketProcessRelationshipTypeLookup getMarketProcessRelationshipType() {
        return _marketProcessRelationshipType;
    }
    
    private void setMarketProcessRelationshipType(Lookup lookup) {
        // Passing through LookupHelper turns any Lookup into a MarketProcessRelationshipTypeLookup
        // instance.
        _marketProcessRelationshipType = 
            LookupHelper.getLookupInstance(
                MarketProcessRelationshipTypeLookup.class,
                 (Lookup)lookup
            );
    }
    /** @see com.norritec.shared.common.EntityId */
    public String getEntityName() {
        return "marketProcessRelatedProcess";
    }
    /** @see com.norritec.base.api.CompositeKeyedBusinessEntity */
    public String[] getManyToOneProperties() { 
        // Names the two key parts that reference other entities; the relationship type is reported
        // separately by getSimpleProperties.
        return new String[] { 
            "marketProcessId",
            "relatedMarketProcessId",
        };
    }

    /** @see com.norritec.base.api.CompositeKeyedBusinessEntity */
    public String[] getSimpleProperties() {
        return new String[] { 
                "marketProcessRelationshipType"
        };
    }
    
    /** @see com.norritec.shared.common.EntityId */
    public List<String> getAllowedNullProperties() {
        // A new empty list each call: no key part is declared as allowed to be null.
        List<String> props = new ArrayList<>();
        return props;
    }


    /** @see com.norritec.shared.common.EntityId */
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }
    
    public Class<MarketProcessRelatedProcess> getEntityInterface() {
        return MarketProcessRelatedProcess.class;
    }
    
}
