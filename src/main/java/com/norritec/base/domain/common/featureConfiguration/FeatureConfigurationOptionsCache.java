package com.norritec.base.domain.common.featureConfiguration;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * An application cache of the feature configuration options, grouped by feature type. It is read
 * in full on first use and again after the context's caches are flushed.
 */
@ThreadSafe
public final class FeatureConfigurationOptionsCache implements ApplicationCache {

	public static final String CACHE_NAME = "FeatureConfigurationOptionsCache";

	private static final FeatureConfigurationOptionsCache INSTANCE = new FeatureConfigurationOptionsCache();

	/**
	 * Feature type code (trimmed) to the information of its configurations.
	 */
	@GuardedBy("this")
	private Map<String, FeatureConfigurationInfo> infoByFeatureType;

	private FeatureConfigurationOptionsCache() {
		ContextHolder.getContext().registerCache(this);
	}

	/**
	 * The options of the configurations of the given feature type; null when no configuration of
	 * that type exists.
	 */
	public static FeatureConfigurationInfo getFeatureConfigurationFor(String featureType) {
		if (featureType == null) {
			return null;
		}
		return INSTANCE.privateGetInfos().get(featureType.trim());
	}

	public static FeatureConfigurationInfo getFeatureConfigurationFor(ExternalSystemTypeLookup featureType) {
		return getFeatureConfigurationFor(featureType == null ? null : featureType.trimmedValue());
	}

	/**
	 * The option of the given type with the highest sequence, over the configurations of the
	 * feature type; null when there is none.
	 */
	public static FeatureConfigurationOptionInfo getHighestSequenceOptionFor(String featureType, String optionType) {
		FeatureConfigurationInfo info = getFeatureConfigurationFor(featureType);
		return info == null ? null : info.getHighestSequenceOptionFor(optionType);
	}

	public static FeatureConfigurationOptionInfo getHighestSequenceOptionFor(ExternalSystemTypeLookup featureType,
			Lookup optionType) {
		return getHighestSequenceOptionFor(featureType == null ? null : featureType.trimmedValue(),
				optionType == null ? null : optionType.trimmedValue());
	}

	/**
	 * The options of the given type in ascending sequence; null when there are none.
	 */
	public static List<FeatureConfigurationOptionInfo> getAllOptionsFor(ExternalSystemTypeLookup featureType,
			Lookup optionType) {
		FeatureConfigurationInfo info = getFeatureConfigurationFor(featureType);
		if (info == null) {
			return null;
		}
		List<FeatureConfigurationOptionInfo> options = info.getOptionsFor(optionType);
		return options.isEmpty() ? null : options;
	}

	private synchronized Map<String, FeatureConfigurationInfo> privateGetInfos() {
		if (infoByFeatureType == null) {
			// the web tier asks outside any session (user maps): the read then runs in a session of its own
			infoByFeatureType = Collections.unmodifiableMap(new SessionExecutable<Map<String, FeatureConfigurationInfo>>() {
				@Override
				public Map<String, FeatureConfigurationInfo> execute() {
					return fetchInfos();
				}
			}.doAsReadOnlyInCurrentSessionIfAvailable(CACHE_NAME));
		}
		return infoByFeatureType;
	}

	private Map<String, FeatureConfigurationInfo> fetchInfos() {
		Map<String, List<FeatureConfigurationOptionInfo>> optionsByType = new HashMap<String, List<FeatureConfigurationOptionInfo>>();
		Query<FeatureConfiguration> query = SessionHolder.getSession().createQuery(
				"from FeatureConfiguration featureConfiguration", CACHE_NAME);
		for (FeatureConfiguration each : query.list()) {
			String featureType = each.getFeatureType().trimmedValue();
			List<FeatureConfigurationOptionInfo> options = optionsByType.get(featureType);
			if (options == null) {
				options = new ArrayList<FeatureConfigurationOptionInfo>();
				optionsByType.put(featureType, options);
			}
			for (FeatureConfigurationOption option : each.getOptions()) {
				options.add(new FeatureConfigurationOptionInfo(featureType, each.getId(), option.fetchIdOptionType(),
						option.fetchIdSequence(), option.getValue()));
			}
		}
		Map<String, FeatureConfigurationInfo> result = new HashMap<String, FeatureConfigurationInfo>();
		for (Map.Entry<String, List<FeatureConfigurationOptionInfo>> each : optionsByType.entrySet()) {
			result.put(each.getKey(), new FeatureConfigurationInfo(each.getKey(), each.getValue()));
		}
		return result;
	}

	@Override
	public String getName() {
		return CACHE_NAME;
	}

	@Override
	public synchronized void flush() {
		infoByFeatureType = null;
	}
}
