package com.norritec.base.domain.common.synchronization;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.Query;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.common.masterConfiguration.MasterConfiguration;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * The legacy key mapping views configured for master data synchronization. A view maps the keys
 * an external system gives to the rows of one foreign key reference to the keys of this system;
 * an external system may have one view for its initial load and another for the ongoing
 * synchronization.
 * <p>
 * The views are read from the master configurations: each element named {@value #SYNCH_ELEMENT}
 * in a master configuration's data holds an {@value #EXTERNAL_SYSTEM} element and one
 * {@value #MAPPING} element for each foreign key reference, with the {@value #FK_REFERENCE},
 * {@value #INITIAL_VIEW} and {@value #ONGOING_VIEW} elements.
 */
public final class MasterDataSynchConfigurationCache implements ApplicationCache {

	private static final Logger logger = LoggerFactory.getLogger(MasterDataSynchConfigurationCache.class);

	static final String SYNCH_ELEMENT = "dataSynchronization";
	static final String EXTERNAL_SYSTEM = "externalSystem";
	static final String MAPPING = "legacyKeyMapping";
	static final String FK_REFERENCE = "fkReference";
	static final String INITIAL_VIEW = "initialLoadView";
	static final String ONGOING_VIEW = "ongoingSynchView";

	/**
	 * Which of an external system's views to use.
	 */
	public enum SynchViewType {
		INITIAL, ONGOING
	}

	/**
	 * The outcome of converting a legacy key.
	 */
	public enum LegacyMappingResultType {
		/** The legacy key was mapped to a key of this system. */
		FOUND,
		/** The view has no row for the legacy key. */
		LEGACY_KEY_NOT_FOUND,
		/** The foreign key reference takes the keys of this system as they are. */
		FK_REF_DOES_NOT_NEED_CONVERSION
	}

	/**
	 * A converted legacy key, or why there is none.
	 */
	public static final class LegacyKeyMappingResult {
		private final LegacyMappingResultType resultType;
		private final String convertedKey;

		/**
		 * The legacy key was mapped to the given key.
		 */
		public LegacyKeyMappingResult(String convertedKey) {
			this.resultType = LegacyMappingResultType.FOUND;
			this.convertedKey = convertedKey;
		}

		public LegacyKeyMappingResult(LegacyMappingResultType resultType) {
			this.resultType = resultType;
			this.convertedKey = null;
		}

		public LegacyMappingResultType getResultType() {
			return resultType;
		}

		public boolean wasFound() {
			return resultType == LegacyMappingResultType.FOUND;
		}

		/**
		 * The key of this system; null unless it was found.
		 */
		public String getConvertedKey() {
			return convertedKey;
		}

		@Override
		public String toString() {
			return wasFound() ? convertedKey : resultType.toString();
		}
	}

	private static MasterDataSynchConfigurationCache instance;

	/**
	 * By external system, by foreign key reference, the views (initial, ongoing).
	 */
	private volatile Map<String, Map<ForeignKeyReference_Id, String[]>> viewsByExternalSystem;

	private MasterDataSynchConfigurationCache() {
	}

	private static synchronized MasterDataSynchConfigurationCache getInstance() {
		if (instance == null) {
			instance = new MasterDataSynchConfigurationCache();
			if (ContextHolder.getContext() != null) {
				ContextHolder.getContext().registerCache(instance);
			}
		}
		return instance;
	}

	@Override
	public String getName() {
		return "MasterDataSynchConfigurationCache";
	}

	@Override
	public void flush() {
		viewsByExternalSystem = null;
	}

	/**
	 * Converts the external system's key of a row of the foreign key reference through the view
	 * configured for them. Without such a view the key needs no conversion.
	 */
	public static LegacyKeyMappingResult convertId(ForeignKeyReference fkRef, String legacyId, String externalSystem,
			SynchViewType viewType) {
		String view = getLegacyKeyMappingView(fkRef.getId(), externalSystem, viewType);
		if (view == null) {
			return new LegacyKeyMappingResult(LegacyMappingResultType.FK_REF_DOES_NOT_NEED_CONVERSION);
		}
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		return session.getLegacyKeyMappings().convertId(view, externalSystem, legacyId);
	}

	/**
	 * The view configured for the external system and foreign key reference; null when there is
	 * none.
	 */
	public static String getLegacyKeyMappingView(ForeignKeyReference_Id fkRefId, String externalSystem,
			SynchViewType viewType) {
		if (StringUtilities.isBlankOrNull(externalSystem)) {
			return null;
		}
		Map<ForeignKeyReference_Id, String[]> views = getInstance().getViews().get(externalSystem.trim());
		String[] both = views == null ? null : views.get(fkRefId);
		if (both == null) {
			return null;
		}
		return viewType == SynchViewType.INITIAL ? both[0] : both[1];
	}

	private Map<String, Map<ForeignKeyReference_Id, String[]>> getViews() {
		Map<String, Map<ForeignKeyReference_Id, String[]>> views = viewsByExternalSystem;
		if (views == null) {
			views = readViews();
			viewsByExternalSystem = views;
		}
		return views;
	}

	private static Map<String, Map<ForeignKeyReference_Id, String[]>> readViews() {
		Map<String, Map<ForeignKeyReference_Id, String[]>> result = new ConcurrentHashMap<String, Map<ForeignKeyReference_Id, String[]>>();
		Query<MasterConfiguration> query = SessionHolder.getSession().createQuery("from MasterConfiguration config",
				MasterDataSynchConfigurationCache.class.getSimpleName());
		for (MasterConfiguration each : query.list()) {
			String data = each.getMasterConfigData();
			if (StringUtilities.isBlankOrNull(data) || !data.contains(SYNCH_ELEMENT)) {
				continue;
			}
			try {
				Document document = Dom4JHelper.parseText(data);
				for (Object node : document.selectNodes("//" + SYNCH_ELEMENT)) {
					addViews((Element) node, result);
				}
			} catch (Exception e) {
				logger.warn("Unable to read the data synchronization configuration of " + each.getId(), e);
			}
		}
		return result;
	}

	private static void addViews(Element synch, Map<String, Map<ForeignKeyReference_Id, String[]>> result) {
		String externalSystem = synch.elementTextTrim(EXTERNAL_SYSTEM);
		if (StringUtilities.isBlankOrNull(externalSystem)) {
			return;
		}
		Map<ForeignKeyReference_Id, String[]> views = result.get(externalSystem);
		if (views == null) {
			views = new HashMap<ForeignKeyReference_Id, String[]>();
			result.put(externalSystem, views);
		}
		for (Object node : synch.elements(MAPPING)) {
			Element mapping = (Element) node;
			String fkRef = mapping.elementTextTrim(FK_REFERENCE);
			if (StringUtilities.isBlankOrNull(fkRef)) {
				continue;
			}
			views.put(new ForeignKeyReference_Id(fkRef), new String[] {blankToNull(mapping.elementTextTrim(INITIAL_VIEW)),
					blankToNull(mapping.elementTextTrim(ONGOING_VIEW))});
		}
	}

	private static String blankToNull(String value) {
		return StringUtilities.isBlankOrNull(value) ? null : value;
	}
}
