/*
 * Caches generated schema documents per service name for the whole process. A single instance is
 * created when the class loads and registers itself with the application context. On a miss,
 * getSchema generates the document through the session's generator and stores it. flush or refresh
 * clears every entry, so the next request regenerates.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.support.context.ContextHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.Document;

public class RequiredFieldInfoSchemaGeneratorCache implements ApplicationCache {

	private static final RequiredFieldInfoSchemaGeneratorCache INSTANCE = new RequiredFieldInfoSchemaGeneratorCache();

	private Map<String, Document> cache;

	private RequiredFieldInfoSchemaGeneratorCache() {
		// The map is wrapped with synchronizedMap so each get, put and clear is atomic on its own.
		cache = Collections.synchronizedMap(new HashMap<String, Document>());
		ContextHolder.getContext().registerCache(this);
	}

	public String getName() {
		return "RequiredFieldInfoSchemaGeneratorCache";
	}

	public void flush() {
		cache.clear();
	}

	public static void refresh() {
		INSTANCE.flush();
	}

	public static Document getSchema(String serviceName) {
		Document schema = INSTANCE.cache.get(serviceName);

		// A miss generates and stores the document, so later calls for the same name return the
		// stored instance until a flush.
		if (schema == null) {
			RequiredFieldInfoSchemaGenerator generator = RequiredFieldInfoSchemaGenerator.Factory.newInstance();
			schema = generator.createDocument(serviceName);
			INSTANCE.cache.put(serviceName, schema);
		}

		return schema;
	}

}
