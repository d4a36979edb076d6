/*
 * Composite key of a navigation option usage, made from the owning option and a usage lookup, and
 * convertible to and from a column map keyed by NAV_OPT_CD and NAV_OPT_USAGE_FLG. The option is
 * held both as its id and as a transient entity, which getNavigationOption loads lazily from the
 * id. Only the id is kept across serialization. A key can be built from the entity, from its id or
 * from a raw map, and toMap falls back to the NULL option id when none is set.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composite key of navigationOptionUsage: navigationOption, navigationOptionUsage.
 */
public class NavigationOptionUsage_Id extends EntityCompositeId<NavigationOptionUsage> {

	/**
	 * Column names in key order, filled once by the static block and shared by every instance.
	 */
	private static Collection<String> constructorFields = new ArrayList<String>();

	static {
		constructorFields.add("NAV_OPT_CD");
		constructorFields.add("NAV_OPT_USAGE_FLG");
	}

	private transient NavigationOption _navigationOption;
	private NavigationOption_Id _navigationOptionId;
	private com.norritec.base.api.lookup.NavigationOptionUsageLookup _navigationOptionUsage;

	public NavigationOptionUsage_Id(NavigationOption navigationOption, com.norritec.base.api.lookup.NavigationOptionUsageLookup navigationOptionUsage) {
		setNavigationOption(navigationOption);
		setNavigationOptionUsage(navigationOptionUsage);
	}

	public NavigationOptionUsage_Id(NavigationOption_Id navigationOptionId, com.norritec.base.api.lookup.NavigationOptionUsageLookup navigationOptionUsage) {
		setNavigationOptionId(navigationOptionId);
		setNavigationOptionUsage(navigationOptionUsage);
	}

	public NavigationOptionUsage_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		Map<String, Object> subMap;
		subMap = new HashMap<String, Object>();
		// Only the option's own column goes into the sub-map, which is the single field
		// NavigationOption_Id is built from.
		subMap.put("NAV_OPT_CD", valuePairs.get("NAV_OPT_CD"));
		setNavigationOptionId(new NavigationOption_Id(subMap));
		// The raw value is cast to Lookup before the usage lookup is made from it; a value of
		// another type fails with ClassCastException.
		setNavigationOptionUsage(LookupHelper.getLookupInstance(com.norritec.base.api.lookup.NavigationOptionUsageLookup.class, (Lookup) valuePairs.get("NAV_OPT_USAGE_FLG")));
	}

	private NavigationOptionUsage_Id() {
	}

	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		Map<String, Object> subMap;
		// LinkedHashMap keeps the option column first and the usage second; with no option id,
		// NAV_OPT_CD takes the value from NULL's map.
		subMap = (_navigationOptionId != null) ? _navigationOptionId.toMap() : NavigationOption_Id.NULL.toMap();
		map.put("NAV_OPT_CD", subMap.get("NAV_OPT_CD"));
		map.put("NAV_OPT_USAGE_FLG", _navigationOptionUsage);
		return map;
	}

	public NavigationOption getNavigationOption() {
		// Loads the entity at most once while it stays cached; after deserialization the transient
		// field is null and it is loaded again from the id.
		if (_navigationOption == null && _navigationOptionId != null) {
			_navigationOption = _navigationOptionId.getEntity();
		}
		return _navigationOption;
	}

	private void setNavigationOption(NavigationOption aValue) {
		_navigationOption = aValue;
		// Setting the entity also sets its id so the two stay in step; null clears both.
		_navigationOptionId = (aValue == null) ? null : aValue.getId();
	}

	public NavigationOption_Id getNavigationOptionId() {
		return _navigationOptionId;
	}

	private void setNavigationOptionId(NavigationOption_Id anId) {
		_navigationOptionId = anId;
	}

	public com.norritec.base.api.lookup.NavigationOptionUsageLookup getNavigationOptionUsage() {
		return _navigationOptionUsage;
	}

	private void setNavigationOptionUsage(com.norritec.base.api.lookup.NavigationOptionUsageLookup value) {
		_navigationOptionUsage = value;
	}

	@Override
	public String getEntityName() {
		return "navigationOptionUsage";
	}

	@Override
	public String[] getManyToOneProperties() {
		return new String[] {"navigationOptionId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"navigationOptionUsage"};
	}

	@Override
	protected Collection<String> getConstructorFields() {
		return constructorFields;
	}

	@Override
	public List<String> getAllowedNullProperties() {
		List<String> props = new ArrayList<String>();
		// Returns a new empty list on each call.
		return props;
	}

	@Override
	public Class<NavigationOptionUsage> getEntityInterface() {
		return NavigationOptionUsage.class;
	}
}
