package com.norritec.base.domain.common.synchronization;

import com.norritec.base.domain.common.synchronization.MasterDataSynchConfigurationCache.LegacyKeyMappingResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The legacy keys already converted through legacy key mapping views in one session, so that a key
 * met again (the same parent of many rows, for instance) is not looked up again. It lives as long
 * as its session.
 */
public final class MasterDataSyncViewCache {

	private final Map<String, LegacyKeyMappingResult> results = new HashMap<String, LegacyKeyMappingResult>();

	/**
	 * The key that the view maps the external system's legacy key to.
	 */
	public LegacyKeyMappingResult convertId(String viewName, String externalSystem, String legacyId) {
		String key = viewName.trim() + '\u0000' + externalSystem.trim() + '\u0000' + legacyId.trim();
		LegacyKeyMappingResult result = results.get(key);
		if (result == null) {
			result = MasterDataSyncViewHelper.convertId(viewName, externalSystem, legacyId);
			results.put(key, result);
		}
		return result;
	}

	/**
	 * Forgets the converted keys, as when the mappings may have changed.
	 */
	public void clear() {
		results.clear();
	}
}
