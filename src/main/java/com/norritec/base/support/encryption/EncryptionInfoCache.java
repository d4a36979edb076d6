package com.norritec.base.support.encryption;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.lookup.EncryptionOptionTypeLookup;
import com.norritec.base.api.lookup.ExternalSystemTypeLookup;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The fields the encryption feature's field options encrypt, by field name. They are read on
 * first use and again after a flush.
 */
public final class EncryptionInfoCache implements ApplicationCache {

	private static final Logger logger = LoggerFactory.getLogger(EncryptionInfoCache.class);

	private static final EncryptionInfoCache INSTANCE = new EncryptionInfoCache();

	private volatile Map<String, SchemaFieldEncryptionInfo> byFieldName;

	private EncryptionInfoCache() {
		ContextHolder.getContext().registerCache(this);
	}

	/**
	 * The field encryptions by field name; the map cannot be changed.
	 */
	public static Map<String, SchemaFieldEncryptionInfo> getSchemaEncryptions() {
		return INSTANCE.load();
	}

	private Map<String, SchemaFieldEncryptionInfo> load() {
		Map<String, SchemaFieldEncryptionInfo> result = byFieldName;
		if (result == null) {
			Map<String, SchemaFieldEncryptionInfo> loaded = new HashMap<String, SchemaFieldEncryptionInfo>();
			EncryptionFactory factory = new EncryptionFactory();
			for (FeatureConfigurationOption option : FeatureOptions.ofFeatureType(ExternalSystemTypeLookup.constants.ENCRYPTION)) {
				if (!((EncryptionOptionTypeLookup) option.fetchOptionTypeLookup()).isEncryptionField()) {
					continue;
				}
				try {
					SchemaFieldEncryptionInfo info = factory.parseEncryptionField(option);
					loaded.put(info.getFieldName(), info);
				} catch (EncryptionConfigurationException e) {
					// The option's change handler rejects such values; one stored before is skipped.
					logger.warn("Encryption field option skipped: " + e.getMessage());
				}
			}
			result = Collections.unmodifiableMap(loaded);
			byFieldName = result;
		}
		return result;
	}

	public String getName() {
		return "EncryptionInfoCache";
	}

	public void flush() {
		byFieldName = null;
	}
}
