/*
 * Composite key of a related object of a statistics snapshot, made of the owning snapshot's id, a
 * related-object type lookup and a sequence number. A key can be built from a loaded snapshot
 * entity, from a snapshot id, or from a column map whose keys match constructorFields. toMap turns
 * the key back into a map with the same three keys in the same order. The snapshot entity is held
 * only as a transient cache, which getSnapshot reloads from the stored snapshot id when it is
 * empty.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.StatisticsSnapshotRelatedObjectTypeLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the Id class for Statistics Snapshot Related Object.
 */
public class StatisticsSnapshotRelatedObject_Id extends EntityCompositeId<StatisticsSnapshotRelatedObject>
{
	/**
	 * Placeholder key built from the snapshot's NULL id, a type lookup and a zero sequence;
	 * StatisticsSnapshotRelatedObject_Per passes it to the framework when it applies a DTO.
	 */
	public static final StatisticsSnapshotRelatedObject_Id NULL = new StatisticsSnapshotRelatedObject_Id(StatisticsSnapshot_Id.NULL,
		LookupHelper.getLookupInstance(StatisticsSnapshotRelatedObjectTypeLookup.class, ""), BigInteger.ZERO);

    /**
     * Column names of the key, in the order that the map constructor reads them and toMap writes
     * them; the static block fills it once, and getConstructorFields returns this same shared
     * collection.
     */
    private static Collection<String> constructorFields = new ArrayList<String>();
    static
    {
        constructorFields.add("SNAPSHOT_ID");
        constructorFields.add("STATS_SNPSHT_REL_OBJ_TYPE_FLG");
        constructorFields.add("SEQ_NUM");
    }

    /**
     * Cached owning snapshot; it is transient and not serialized, so getSnapshot reloads it from
     * _snapshotId whenever it is null.
     */
    private transient StatisticsSnapshot _snapshot;
    private StatisticsSnapshot_Id _snapshotId;
    private StatisticsSnapshotRelatedObjectTypeLookup _statisticsSnapshotRelatedObjectType;
    private BigInteger _sequence;
    
    /**
     * Takes the id from the given snapshot entity and also keeps the entity, so a later
     * getSnapshot needs no lookup.
     */
    public StatisticsSnapshotRelatedObject_Id( StatisticsSnapshot snapshot, StatisticsSnapshotRelatedObjectTypeLookup statisticsSnapshotRelatedObjectType,
        BigInteger sequence )
    {
        setSnapshot( snapshot );
        setStatisticsSnapshotRelatedObjectType(statisticsSnapshotRelatedObjectType);
        setSequence( sequence );
    }
    
    public StatisticsSnapshotRelatedObject_Id( StatisticsSnapshot_Id snapshotId, StatisticsSnapshotRelatedObjectTypeLookup statisticsSnapshotRelatedObjectType,
        BigInteger sequence )
    {
        setSnapshotId( snapshotId );
        setStatisticsSnapshotRelatedObjectType(statisticsSnapshotRelatedObjectType);
        setSequence( sequence );
    }
    
    /**
     * Reads the three constructorFields keys. The snapshot id is rebuilt from a one-entry map
     * holding only SNAPSHOT_ID. The type value must be a Lookup and the sequence a BigInteger, or
     * the casts throw.
     */
    public StatisticsSnapshotRelatedObject_Id( Map<String, Object> valuePairs )
    {
        super( valuePairs );
        Map<String,Object> subMap = new HashMap<String,Object>(  );
        subMap.put( "SNAPSHOT_ID", valuePairs.get( "SNAPSHOT_ID" ) );
        setSnapshotId( new StatisticsSnapshot_Id( subMap ) );
        setStatisticsSnapshotRelatedObjectType( (Lookup) valuePairs.get( "STATS_SNPSHT_REL_OBJ_TYPE_FLG" ) );
        setSequence( (BigInteger) valuePairs.get( "SEQ_NUM" ) );
    }
    
    private StatisticsSnapshotRelatedObject_Id(  ) {}

    /**
     * Returns a new ordered map with SNAPSHOT_ID, STATS_SNPSHT_REL_OBJ_TYPE_FLG and SEQ_NUM in
     * that order. When no snapshot id is set, the SNAPSHOT_ID entry is taken from
     * StatisticsSnapshot_Id.NULL, so the key is still present.
     */
    public Map<String,Object> toMap()
    {
        Map<String,Object> map = new LinkedHashMap<String,Object>();
        Map<String,Object> subMap;
        if ( _snapshotId != null )
        {
        	subMap = _snapshotId.toMap(); 
        }
        else
        {
        	subMap = StatisticsSnapshot_Id.NULL.toMap(  );
        }
        // Only the SNAPSHOT_ID entry of the snapshot id's own map is copied across.
        map.put( "SNAPSHOT_ID", subMap.get( "SNAPSHOT_ID" ) );
        map.put( "STATS_SNPSHT_REL_OBJ_TYPE_FLG", _statisticsSnapshotRelatedObjectType );
        map.put( "SEQ_NUM", _sequence );
        return map;
    }


    /**
     * On the first call after construction by id, or after deserialization, loads the snapshot
     * through _snapshotId.getEntity(); later calls return the cached entity.
     */
    public StatisticsSnapshot getSnapshot()
    {
        if ( _snapshot == null )
        {
            _snapshot = (StatisticsSnapshot) _snapshotId.getEntity();
        }
        return _snapshot;
    }

    /**
     * Keeps the id in step with the entity, so a null snapshot clears the id as well.
     */
    private void setSnapshot( StatisticsSnapshot aValue )
    {
        _snapshot = aValue;
        if ( aValue == null )
        {
            _snapshotId = null;
        }
        else
        {
            _snapshotId = (StatisticsSnapshot_Id) aValue.getId();
        }
    }

    /**
     * Sets only the id; the cached entity stays null until getSnapshot loads it.
     */
    private void setSnapshotId( StatisticsSnapshot_Id anId )
    {
        _snapshotId = anId;
    }

	public StatisticsSnapshot_Id getSnapshotId()
	{
	    return _snapshotId;
	}
	
    public StatisticsSnapshotRelatedObjectTypeLookup getStatisticsSnapshotRelatedObjectType()
    {
        return _statisticsSnapshotRelatedObjectType;
    }
    
    /**
     * Accepts any Lookup and converts it with LookupHelper into a
     * StatisticsSnapshotRelatedObjectTypeLookup, which lets the map constructor pass in the
     * generic Lookup it reads.
     */
    private void setStatisticsSnapshotRelatedObjectType( Lookup lookup )
    {
		_statisticsSnapshotRelatedObjectType = LookupHelper.getLookupInstance(StatisticsSnapshotRelatedObjectTypeLookup.class, lookup);
    }
    
    public BigInteger getSequence()
    {
        return _sequence;
    }
    
    private void setSequence( BigInteger value )
    {
        _sequence = value;
    }

    public String getEntityName()
    {
        return "statisticsSnapshotRelatedObject";
    }

    /**
     * The snapshot id is reported as a many-to-one reference, while the type and the sequence are
     * reported as plain values.
     */
    public String[] getManyToOneProperties()
    {
        return new String[]{ 
            "snapshotId" };
    }

    public String[] getSimpleProperties()
    {
        return new String[]{ 
            "statisticsSnapshotRelatedObjectType", 
            "sequence" };
    }

    protected Collection<String> getConstructorFields()
    {
        return constructorFields;
    }

	/**
	 * Returns a new empty list on each call, so none of the key's parts is listed as allowed to be
	 * null.
	 */
	public List<String> getAllowedNullProperties()
	{
		List<String> props = new ArrayList<String>();
		return props;
	}

	public Class<StatisticsSnapshotRelatedObject> getEntityInterface()
	{
		return StatisticsSnapshotRelatedObject.class;
	}

}
