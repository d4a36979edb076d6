/*
 * Keeps one export definition per MO code, built on first request and shared afterwards. It
 * registers itself with the application context when the class loads, so the context can flush it.
 */
package com.norritec.base.domain.dataExport;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.support.context.ContextHolder;

import java.util.concurrent.ConcurrentHashMap;

public class MaintenanceObjectCache implements ApplicationCache {

	private static MaintenanceObjectCache INSTANCE = new MaintenanceObjectCache();
	
	private final ConcurrentHashMap<String, MaintenanceObject> cache = new ConcurrentHashMap<String, MaintenanceObject>();

	private MaintenanceObjectCache() {
		ContextHolder.getContext().registerCache(this);
	}

	public static MaintenanceObject getMaintenanceObjectDefinition(String moName) {
		return INSTANCE.privateGetMaintenanceObjectDefinition(moName);
	}

	private MaintenanceObject privateGetMaintenanceObjectDefinition(String moName) {
		// Two threads that miss at the same time may both build a definition, but putIfAbsent
		// keeps only the first and both callers return that one.
		MaintenanceObject moDefinition = cache.get(moName);
		if (moDefinition == null) {
			moDefinition = MaintenanceObject.newInstance(moName);
			MaintenanceObject oldValue = cache.putIfAbsent(moName, moDefinition);
			if(oldValue != null){
				//Another thread built and registered an object for this key first;
				//use that one so only one object is stored per key.
				moDefinition = oldValue;
			}
		}
		return moDefinition;
	}

	@Override
	public String getName() {
		return "MaintenanceObjectExportCache";
	}

	@Override
	public void flush() {
		// After clearing, the next lookup for any MO rebuilds its definition from the database.
		synchronized (this) {
			cache.clear();
		}
	}

}
