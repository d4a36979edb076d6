/*
 * Builds the composite key of a process store log entry from the parent process store id and a
 * BigInteger sequence, mapped to the columns PROC_STORE_ID and SEQNO. A key can be built from a
 * parent entity, a parent id or a column map, and toMap turns it back into an ordered column map.
 * The parent entity is cached lazily and is not serialized; the parent id and the sequence are the
 * values that form the key.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProcessStoreLog_Id extends EntityCompositeId<ProcessStoreLog> { 

	/**
	 * The shared null key pairs the null process store id with sequence zero.
	 */
	public final static ProcessStoreLog_Id NULL = new ProcessStoreLog_Id(ProcessStore_Id.NULL, BigInteger.ZERO);

	/**
	 * This list is static and filled once, PROC_STORE_ID before SEQNO, and getConstructorFields
	 * returns this same collection to every instance.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();
	
    static {
        constructorFields.add("PROC_STORE_ID");
        constructorFields.add("SEQNO");
    }
    
    public  ProcessStoreLog_Id(ProcessStore processStore, BigInteger sequence) {
        super();
        // Both the entity and its id are taken from processStore, so getProcessStore needs no
        // lookup; a null processStore leaves the parent id null.
        setProcessStore(processStore);
        setSequence(sequence);
    }
    
    public  ProcessStoreLog_Id(com.norritec.base.domain.processManagement.processStore.ProcessStore_Id processStoreId,
                                                     BigInteger sequence) {
        super();
		// Only the id is kept here, so the parent entity is loaded on the first getProcessStore
		// call.
		setProcessStoreId(processStoreId);
        setSequence(sequence);
    }
	
    public ProcessStoreLog_Id(Map<String,Object> valuePairs) {
        super(valuePairs);
        // The parent id is built from a new map holding only PROC_STORE_ID, so SEQNO and any other
        // entries never reach ProcessStore_Id.
        Map<String,Object> subMap = new HashMap<String,Object>();

        subMap.put("PROC_STORE_ID", valuePairs.get("PROC_STORE_ID"));
        setProcessStoreId(new ProcessStore_Id(subMap));
        // SEQNO must be a BigInteger or absent; any other type raises ClassCastException.
        setSequence((BigInteger)valuePairs.get("SEQNO"));

    }

    private ProcessStoreLog_Id() {
    }
   
    /**
     * Converts this Id to a Map of String -> Object
     */
    @Override
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps PROC_STORE_ID before SEQNO, so sequence 7 yields the parent's
        // PROC_STORE_ID entry first and then SEQNO=7.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Map<String, Object> subMap;
        if(_processStoreId != null) {
            subMap = _processStoreId.toMap();
        } else {
            // When the parent id is missing, the value comes from the null process store id, so
            // the map still gets a PROC_STORE_ID entry.
            subMap = ProcessStore_Id.NULL.toMap();
        }

        map.put("PROC_STORE_ID", subMap.get("PROC_STORE_ID"));
        map.put("SEQNO", _sequence);

        return map;
    }   
        
    
    /**
     * The parent entity is transient, so it is dropped on serialization and reloaded from
     * _processStoreId when next requested.
     */
    private transient ProcessStore _processStore;

	private ProcessStore_Id _processStoreId;
	private BigInteger _sequence;
   
	public ProcessStore getProcessStore() {
		// When nothing is cached, _processStoreId must be set, since the entity is loaded through
		// it.
		if (_processStore == null) {
			_processStore = _processStoreId.getEntity();
	   	}
	
		return _processStore;
	}
    
    private void setProcessStore(ProcessStore aValue) {
    	_processStore = aValue;
    	
    	if (aValue == null) {
    		_processStoreId = null;
    	} else {
    		_processStoreId = aValue.getId();
    	}
    }
    
	private void setProcessStoreId(ProcessStore_Id anId) {
		_processStoreId = anId;
	}
	
	public ProcessStore_Id getProcessStoreId() {
		return _processStoreId;
	}
    
	public BigInteger getSequence() {
		return _sequence;
	}
   
	private void setSequence(BigInteger value) {
		_sequence = value;
	}

    public String getEntityName() {
    	return "processStoreLog";
    }
    
    public String[] getManyToOneProperties() {
    	return new String[] {"processStoreId"};
    }
    
    public String[] getSimpleProperties() {
    	return new String[] {"sequence"};
    }
    
    
    protected Collection<String> getConstructorFields() {
        return constructorFields;
    }
    
    /**
     * Returns the set of properties on this Id object representing relationships
     * which are allowed to be NULL.
     */
    public List<String> getAllowedNullProperties() {
        // A new empty list is returned on each call, meaning no relationship in this key may be
        // null.
        List<String> props = new ArrayList<String>();
        return props;
    }
    
    public Class<ProcessStoreLog> getEntityInterface() {
        return ProcessStoreLog.class;
    }
}
