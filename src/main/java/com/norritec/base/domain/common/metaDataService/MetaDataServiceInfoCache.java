/*
 * Caches, for each metadata service id, the ids of its default maintenance objects. It loads them
 * by query on the first request and keeps them until flush clears the map. The static lookups go
 * through a lazily created singleton, which registers itself with the current context as an
 * application cache. Cached lists are unmodifiable and include empty results, so a service with no
 * candidates is also queried only once until the next flush.
 */
package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectOption;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches, for each metadata service, the maintenance objects that use it as their service and are
 * its default maintenance objects (those without the "auxiliary maintenance object for service"
 * option set to Y).
 */
public final class MetaDataServiceInfoCache implements ApplicationCache {

	private static final String YES = "Y";

	private static MetaDataServiceInfoCache instance;

	private final Map<MetaDataService_Id, List<MaintenanceObject_Id>> candidatesByService =
			new ConcurrentHashMap<MetaDataService_Id, List<MaintenanceObject_Id>>();

	private MetaDataServiceInfoCache() {
	}

	/**
	 * Synchronized so two first callers cannot create two instances; if no context exists at that
	 * moment, the instance stays unregistered, and since it is non-null afterwards it is not
	 * registered later.
	 */
	private static synchronized MetaDataServiceInfoCache getInstance() {
		if (instance == null) {
			instance = new MetaDataServiceInfoCache();
			if (ContextHolder.getContext() != null) {
				ContextHolder.getContext().registerCache(instance);
			}
		}
		return instance;
	}

	@Override
	public String getName() {
		return "MetaDataServiceInfoCache";
	}

	@Override
	public void flush() {
		candidatesByService.clear();
	}

	/**
	 * The default maintenance objects of the service, ordered by their codes.
	 */
	public static List<MaintenanceObject_Id> getDefaultMaintenanceObjectCandidates(MetaDataService service) {
		return getDefaultMaintenanceObjectCandidates(service.getId());
	}

	public static List<MaintenanceObject_Id> getDefaultMaintenanceObjectCandidates(MetaDataService_Id serviceId) {
		MetaDataServiceInfoCache cache = getInstance();
		// ConcurrentHashMap refuses null keys, so serviceId must not be null; two callers that
		// both miss will both run the query, and the later put wins.
		List<MaintenanceObject_Id> candidates = cache.candidatesByService.get(serviceId);
		if (candidates == null) {
			candidates = Collections.unmodifiableList(findCandidates(serviceId));
			cache.candidatesByService.put(serviceId, candidates);
		}
		return candidates;
	}

	/**
	 * The first default maintenance object of the service; null when the service has none.
	 */
	public static MaintenanceObject getFirstMaintenanceObjectForService(MetaDataService_Id serviceId) {
		List<MaintenanceObject_Id> candidates = getDefaultMaintenanceObjectCandidates(serviceId);
		// Loads the entity only for the first id, which is the lowest code because the query
		// orders by id.
		return candidates.isEmpty() ? null : candidates.get(0).getEntity();
	}

	private static List<MaintenanceObject_Id> findCandidates(MetaDataService_Id serviceId) {
		Query<MaintenanceObject> query = SessionHolder.getSession().createQuery(
				"from MaintenanceObject mo where mo.serviceName = :serviceName order by mo.id",
				MetaDataServiceInfoCache.class.getSimpleName());
		query.bindStringProperty("serviceName", MaintenanceObject.properties.serviceName, serviceId.getTrimmedValue());
		List<MaintenanceObject_Id> result = new ArrayList<MaintenanceObject_Id>();
		for (MaintenanceObject each : query.list()) {
			// Filtering happens here, not in the query: for objects A, B and C where only B has
			// the auxiliary option set to Y, the result is [A, C] in id order.
			if (!isAuxiliary(each)) {
				result.add(each.getId());
			}
		}
		return result;
	}

	private static boolean isAuxiliary(MaintenanceObject mo) {
		for (MaintenanceObjectOption each : mo.getOptions()) {
			// Only an option of the auxiliary type whose trimmed value is exactly Y counts; a
			// lowercase y, any other value, or no such option leaves the object a default
			// candidate.
			if (each.fetchIdMaintenanceObjectOptionType().equals(MaintenanceObjectOptionTypeLookup.constants.AUXILIARY_MAINT_OBJ_FOR_SERVICE)
					&& YES.equals(each.fetchIdMaintenanceObjectOptionValue().trim())) {
				return true;
			}
		}
		return false;
	}
}
