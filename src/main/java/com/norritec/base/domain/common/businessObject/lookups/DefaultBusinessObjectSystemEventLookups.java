/*
 * Lists business object system event lookups. defaultValues returns a fixed set, and
 * getAllowedValues adds each value a maintenance object declares under its system-event option
 * type that exists as a lookup value of BO_SEVT_FLG. allValues is inherited, so it still queries
 * every lookup value of BO_SEVT_FLG with no exclusions.
 */
package com.norritec.base.domain.common.businessObject.lookups;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.common.lookup.LookupValue_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.maintenanceObject.SimpleMOInfo;
import com.norritec.base.domain.common.maintenanceObject.SimpleMaintenanceObjectInfoCache;

import java.util.HashSet;
import java.util.Set;

public class DefaultBusinessObjectSystemEventLookups
extends SpecialDefaultBusinessObjectLookupFilter<BusinessObjectSystemEventLookup> {
    /**
     * Seeded by the static block with five constants, and only ever copied, never returned itself.
     */
    private static final Set<BusinessObjectSystemEventLookup> DEFAULT_LOOKUPS = new HashSet<BusinessObjectSystemEventLookup>();

    @Override
    protected String getFieldName() {
        return "BO_SEVT_FLG";
    }

    @Override
    protected Class<BusinessObjectSystemEventLookup> getLookupClass() {
        return BusinessObjectSystemEventLookup.class;
    }

    @Override
    public final Set<BusinessObjectSystemEventLookup> defaultValues() {
        // Null means no maintenance object, so this is a fresh copy of the fixed defaults.
        return this.getAllowedValues(null);
    }

    public <T extends BusinessObjectSystemEventLookup> Set<T> getAllowedValues(MaintenanceObject_Id moId) {
        // The copy keeps callers from altering the shared defaults.
        HashSet<T> results = new HashSet<T>((Set) DEFAULT_LOOKUPS);
        if (moId == null) {
            return results;
        }
        MaintenanceObjectOptionTypeLookup optionTypeLookup = MaintenanceObjectOptionTypeLookup.constants.SYSTEM_EVENT;
        SimpleMOInfo moInfo = SimpleMaintenanceObjectInfoCache.getLiveMaintenanceObjectInfo(moId);
        // If there is no live info for the maintenance object, only the defaults are returned.
        if (null == moInfo) {
            return results;
        }
        LookupField_Id lookupFieldId = new LookupField_Id("BO_SEVT_FLG");
        for (String optionValue : moInfo.getOptions(optionTypeLookup)) {
            LookupValue lookupValue;
            LookupValue_Id lookupValueId = new LookupValue_Id(lookupFieldId, optionValue);
            // Option values with no matching lookup value on BO_SEVT_FLG are skipped. For example,
            // declared values X and Y with only Y defined yield the defaults plus Y.
            if (null == (lookupValue = lookupValueId.getEntity())) continue;
            results.add((T)LookupHelper.getLookupInstance(BusinessObjectSystemEventLookup.class, optionValue));
        }
        return results;
    }

    static {
        DEFAULT_LOOKUPS.add(BusinessObjectSystemEventLookup.constants.AUDIT);
        DEFAULT_LOOKUPS.add(BusinessObjectSystemEventLookup.constants.INFO);
        DEFAULT_LOOKUPS.add(BusinessObjectSystemEventLookup.constants.POST_PROCESS);
        DEFAULT_LOOKUPS.add(BusinessObjectSystemEventLookup.constants.PREPROCESS);
        DEFAULT_LOOKUPS.add(BusinessObjectSystemEventLookup.constants.VALIDATE);
    }
}
