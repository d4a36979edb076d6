package com.norritec.base.support.masking;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.api.lookup.FieldMaskingOptionTypeLookup;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.encryption.FeatureOptions;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The field masks of the data masking feature's field options, by field name (a field may have
 * several, for different where values). They are read on first use and again after a flush.
 */
public final class MaskInfoCache implements ApplicationCache {

	private static final Logger logger = LoggerFactory.getLogger(MaskInfoCache.class);

	private static final MaskInfoCache INSTANCE = new MaskInfoCache();

	private volatile Map<String, Set<SchemaFieldMaskInfo>> byFieldName;

	private MaskInfoCache() {
		ContextHolder.getContext().registerCache(this);
	}

	/**
	 * The field masks by field name; the map cannot be changed.
	 */
	public static Map<String, Set<SchemaFieldMaskInfo>> getSchemaMasks() {
		return INSTANCE.load();
	}

	private Map<String, Set<SchemaFieldMaskInfo>> load() {
		Map<String, Set<SchemaFieldMaskInfo>> result = byFieldName;
		if (result == null) {
			Map<String, Set<SchemaFieldMaskInfo>> loaded = new HashMap<String, Set<SchemaFieldMaskInfo>>();
			MaskingFactory factory = new MaskingFactory();
			for (FeatureConfigurationOption option : FeatureOptions.ofFeatureType(ExternalSystemTypeLookup.constants.DATA_MASKING)) {
				if (!((FieldMaskingOptionTypeLookup) option.fetchOptionTypeLookup()).isMaskingField()) {
					continue;
				}
				try {
					SchemaFieldMaskInfo info = factory.parseMaskingField(option);
					Set<SchemaFieldMaskInfo> masks = loaded.get(info.getFieldName());
					if (masks == null) {
						masks = new HashSet<SchemaFieldMaskInfo>();
						loaded.put(info.getFieldName(), masks);
					}
					masks.add(info);
				} catch (MaskingConfigurationException e) {
					// The option's change handler rejects such values; one stored before is skipped.
					logger.warn("Masking field option skipped: " + e.getMessage());
				}
			}
			result = Collections.unmodifiableMap(loaded);
			byFieldName = result;
		}
		return result;
	}

	public String getName() {
		return "MaskInfoCache";
	}

	public void flush() {
		byFieldName = null;
	}
}
