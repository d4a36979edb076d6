package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.InitializeType;
import com.norritec.base.api.program.md.RecordMetaData;
import com.norritec.base.api.program.md.RecordMetaDataImpl;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.support.program.asm.record.RecordGenClassHelper;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.jcip.annotations.GuardedBy;

/**
 * A instance of this class represents a single class, through its generated class, and ensures that only 1 2-arg constructor
 * will ever be looked up for records of that class. The factory should be retrieved via getFactory.
 * 
 * 
 * @param <R>
 *            the specific type of record being constructed.
 */
public final class RecordFactory<R extends Record> implements GeneratedFactory {
	/**
	 * contains any record bases MD's that we have created record instances for's records. We use this to clear the record
	 * instances when class files are regenerated. There could be a memory leak if we didn't clear this when the class files were
	 * regenerated.
	 */
	private final ConcurrentHashMap<RecordMetaData.RecordBaseMD<R>, Boolean> mdWithCachedInstances = new ConcurrentHashMap<RecordMetaData.RecordBaseMD<R>, Boolean>();

	/** 
	 * instead of passing in an instance of the class being generated,
	 * we simply pass in the class. when we need the generated class
	 * we ask RecordGenClassHelper and it will generate it if it isn't
	 * already generated
	 */
	private final Class<? extends R> childClass;
	/** cached for performance. only accessed when synchronized */
	@GuardedBy("this")
	private Constructor<? extends R> constructor;
	/** cached for performance. only accessed when synchronized */
	@GuardedBy("this")
	private Class<? extends R> childGenClass;
	/** metadata for childClass, looked up lazily in newInstance without synchronization */
	private volatile RecordMetaDataImpl<R> cachedMd = null;

	private RecordFactory(Class<? extends R> childClass) {
		this.childClass = childClass;
	}

	/**
	 * returns a record factory that can be used to create all record instances for the passed in record subclass.
	 */
	@SuppressWarnings("unchecked")
	public static <R extends Record> RecordFactory<R> getFactory(Class<? extends R> recordClass) {
		// The lookup and the insert are two steps, so two threads can both miss here and each
		// build a factory.
		RecordFactory<R> factory = (RecordFactory)GeneratedClassHolder.getRecordFactory(recordClass);
		if(factory  == null){
			factory = new RecordFactory<R>(recordClass);
			// putIfAbsent keeps whichever factory was stored first. A losing thread drops its own
			// and uses that one, so each record class has one factory and one constructor lookup.
			RecordFactory<R> originalFactory = (RecordFactory)GeneratedClassHolder.putRecordFactoryIfAbsent(recordClass,factory);
			if (originalFactory != null) factory = originalFactory;
		}
		return factory;
	}
	/**
	 * returns the generated class for the childClass represented by this factory, creating it via
	 * {@link RecordGenClassHelper} on first use.
	 */
	@Deprecated
	public Class<? extends R> getChildGenClass() {
		synchronized (this) {
			if (childGenClass == null){
				// Created under the factory lock, so each factory has at most one generated class
				// until intializeForRegeneration clears it.
				childGenClass = RecordGenClassHelper.createClass(childClass);
			}
			return childGenClass;
		}
	}
	/**
	 * a record cache key used to uniquely identify records. 
	 */
	public static class RecordCacheKey {
		private final String cacheKeyName;

		public RecordCacheKey() {
			cacheKeyName = "";
		}

		public RecordCacheKey(String cacheKeyName) {
			this.cacheKeyName = cacheKeyName;
		}
		
	}
	/*
	 * Every thread gets its own map of cached records by key.
	 */
	private volatile static ThreadLocal<Map<RecordCacheKey, Record>> cachedRecordsByKey = new ThreadLocal<Map<RecordCacheKey, Record>>();
	
	/**
	 * The program name + variable name used to uniquely identify record keys.
	 */
	private static final ConcurrentMap<String, RecordCacheKey> cachedRecordKeysByProgram = new ConcurrentHashMap<String, RecordCacheKey>();
	/**
	 * Clears the program record keys and starts a fresh per-thread record cache.
	 */
	public static void flushAllCachedRecords() {
		// Cache keys match by identity because RecordCacheKey does not override equals or
		// hashCode. Once these keys are dropped, later lookups build new keys that cannot find
		// records cached under the old ones.
		cachedRecordKeysByProgram.clear();
		// Other threads' maps cannot be reached from here, so the ThreadLocal itself is replaced.
		// The field is volatile, so every thread's next get sees the new, empty ThreadLocal.
		cachedRecordsByKey = new ThreadLocal<Map<RecordCacheKey, Record>>();
	}
	/**
	 * Retrieves a single instance of a record per key for the current thread.
	 * The same record will be returned for the same key until the cache is flushed.
	 * @return a record of type R
	 */
	@SuppressWarnings("unchecked") 
	public R getCachedInstance(RecordCacheKey key) {
		// Each thread has its own HashMap, so no locking is needed.
		Map<RecordCacheKey, Record> recordMap = cachedRecordsByKey.get();
		if (recordMap == null) {
			recordMap = new HashMap<RecordCacheKey, Record>();
			cachedRecordsByKey.set(recordMap);
		}
		R record = (R) recordMap.get(key);
		if (record == null) {
			record = newInstance();
			recordMap.put(key, record);
		}
		return record;
	}
	/**
	 * Retrieves a single instance of a record by a program, field pair.
	 * This works similarly to the key based version above, with the key derived from
	 * the program name and variable name.
	 * @param programNameField - The field holding the program name
	 * @param variableName - A convenience name for this records 
	 * @return a record of type R
	 */
	public R getCachedInstance(SimpleStringField programNameField, String variableName) {
		// The key is the right-trimmed program name plus the variable name, e.g. "PGM1  " and
		// "rec" give "PGM1/rec".
		String keyString = programNameField.getRightTrimmedStringValue() + '/' + variableName;
		RecordCacheKey cacheKey = cachedRecordKeysByProgram.get(keyString);
		if (cacheKey == null) {
			cacheKey = new RecordCacheKey();
			// The key object is stored because lookups match by identity. A fresh key would never
			// find an earlier record.
			cachedRecordKeysByProgram.put(keyString, cacheKey);
		}
		return getCachedInstance(cacheKey);
	}
	public R newInstance() {
		return newInstance(InitializeType.VALUES_ONLY);
	}

	public R newInstance(InitializeType type) {
		// The volatile field is read once into a local. Two threads may both look up the metadata;
		// either result is stored, and no lock is taken.
		RecordMetaDataImpl<R> md = cachedMd;
		if (md == null) {
			md = (RecordMetaDataImpl<R>) RecordMetaDataHolder.get(childClass);
			cachedMd = md;
		}
		// After the first constructor-built instance is stored on the base MD, later instances
		// come from its newInstance, which avoids reflection.
		RecordImpl<R> cachedInstance = md.getBaseMD().getCachedInstance();
		R instance;
		if(cachedInstance != null) {
			instance = cachedInstance.newInstance(md,new Frame(md));
		} else {
			instance = newInstanceUsingConstructor(md,new Frame(md));
		}
		// Only this path initializes. newInstance(md, frame) returns the record uninitialized.
		instance.initialize(type);
		return instance;
	}

	/**
	 * @deprecated use initialize type or use newInstance()
	 */
	@Deprecated
	public R newInstance(boolean includeValues) {
		// true maps to VALUES_ONLY and false maps to TYPE_SPECIFIC.
		return newInstance(includeValues ? InitializeType.VALUES_ONLY : InitializeType.TYPE_SPECIFIC);
	}

	/**
	 * @param md the record metadata. needed for 2-arg constructor
	 * @return a new record instance
	 */
	public R newInstance(RecordMetaData<R> md, Frame frame) {
		try {
			RecordImpl<R> cachedInstance = md.getBaseMD().getCachedInstance();
			R instance;
			if(cachedInstance != null) {
				instance = cachedInstance.newInstance(md,frame);
			} else {
				instance = newInstanceUsingConstructor(md,frame);
			}
			return instance;
		}
		catch(Exception e) {
			throw new RuntimeException("Error invoking two-arg constructor to create child record class " + childClass.getName(), e);
		}
	}

	/** create a new instance via the generated class's constructor and cache it on the base MD.*/
	public R newInstanceUsingConstructor(RecordMetaData<R> md,Frame frame) {
		try {
			R instance = getConstructor().newInstance(md,frame);
			RecordMetaData.RecordBaseMD<R> baseMD = md.getBaseMD();
			// Each call replaces the base MD's cached instance with the newest one.
			baseMD.setCachedInstance((RecordImpl)instance);
			// The base MD is recorded so intializeForRegeneration can clear its cached instance.
			// putIfAbsent makes repeat calls harmless.
			mdWithCachedInstances.putIfAbsent(baseMD, true);
			return instance;
		}
		catch(Exception e) {
			throw new RuntimeException("Error invoking two-arg constructor to create child record class " + childClass.getName(), e);
		}
	}
	
	private Constructor<? extends R> getConstructor(){
		synchronized (this) {
			// The constructor is looked up once and held until intializeForRegeneration resets it.
			if (constructor != null) return constructor;
			try {
				Class<? extends R> recordGenClass = getChildGenClass();
				// The generated class must have a public (RecordMetaData, Frame) constructor.
				constructor = recordGenClass.getConstructor(new Class<?>[]{RecordMetaData.class,Frame.class});
			}
			catch(Exception e) {
				throw new RuntimeException("Error getting two-arg constructor to create child record class " + childClass.getName(), e);
			}
			return constructor;
		}
	}

	@Override
	public void intializeForRegeneration() {
		synchronized (this) {
			// This runs under the same lock as getConstructor and getChildGenClass, so the next
			// call regenerates the class and looks up its constructor again.
			childGenClass = null;
			constructor = null;
			for(RecordMetaData.RecordBaseMD<R> md : mdWithCachedInstances.keySet()) {
				// Cached instances are cleared so newInstance stops copying instances of the old
				// generated class and goes back through the new constructor.
				md.setCachedInstance(null);
			}
		}
	}

}
