/*
 * Lists the business object option lookups allowed for a maintenance object: a fixed default set,
 * plus each option value the maintenance object declares under the option-type setting that also
 * exists as a lookup value of BUS_OBJ_OPT_FLG. The inherited database query is bypassed, because
 * both defaultValues and allValues return only the fixed defaults.
 */
package com.norritec.base.domain.common.businessObject.lookups;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.domain.common.lookup.LookupValue_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.maintenanceObject.SimpleMOInfo;
import com.norritec.base.domain.common.maintenanceObject.SimpleMaintenanceObjectInfoCache;

import java.util.HashSet;
import java.util.Set;

public class DefaultBusinessObjectOptionLookups
extends SpecialDefaultBusinessObjectLookupFilter<BusinessObjectOptionLookup> {
    /**
     * Filled once by the static block below, and only ever copied, never returned itself.
     */
    private static final Set<BusinessObjectOptionLookup> DEFAULT_LOOKUPS = new HashSet<BusinessObjectOptionLookup>();

    @Override
    protected String getFieldName() {
        return "BUS_OBJ_OPT_FLG";
    }

    @Override
    protected Class<BusinessObjectOptionLookup> getLookupClass() {
        return BusinessObjectOptionLookup.class;
    }

    @Override
    public final Set<BusinessObjectOptionLookup> defaultValues() {
        // Passing null returns a copy of the fixed defaults only.
        return this.getAllowedValues(null);
    }

    @Override
    public final Set<BusinessObjectOptionLookup> allValues() {
        // Gives the same result as defaultValues: with no maintenance object, no extra options are
        // added.
        return this.getAllowedValues(null);
    }

    public <T extends BusinessObjectOptionLookup> Set<T> getAllowedValues(MaintenanceObject_Id moId) {
        // Copying into a new set lets callers modify the result without changing DEFAULT_LOOKUPS.
        // The raw cast lets the shared set seed a set of the caller's subtype T.
        HashSet<T> results = new HashSet<T>((Set) DEFAULT_LOOKUPS);
        if (moId == null) {
            return results;
        }
        MaintenanceObjectOptionTypeLookup optionTypeLookup = MaintenanceObjectOptionTypeLookup.constants.OPTION_TYPE;
        SimpleMOInfo moInfo = SimpleMaintenanceObjectInfoCache.getLiveMaintenanceObjectInfo(moId);
        // Without live info for the maintenance object, only the defaults are returned.
        if (null == moInfo) {
            return results;
        }
        LookupField_Id lookupFieldId = new LookupField_Id("BUS_OBJ_OPT_FLG");
        // For example, if the maintenance object lists option values A and B and only A exists as
        // a lookup value of BUS_OBJ_OPT_FLG, the result is the defaults plus A. A value already
        // among the defaults adds nothing, since the result is a set.
        for (String optionValue : moInfo.getOptions(optionTypeLookup)) {
            LookupValue lookupValue;
            LookupValue_Id lookupValueId = new LookupValue_Id(lookupFieldId, optionValue);
            if (null == (lookupValue = lookupValueId.getEntity())) continue;
            results.add((T)LookupHelper.getLookupInstance(BusinessObjectOptionLookup.class, optionValue));
        }
        return results;
    }

    static {
        // Runs once when the class is initialized, after the set field above has been created, so
        // every instance sees the same defaults.
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.COMPATIBILITY_MODE_2_1);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.ACTIONS_ZONE_U_I_MAP);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.ACTIONS_ZONE_SERVICE_SCRIPT);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.RELATED_ADMINISTRATION_B_O);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.RELATED_TRANS_B_O);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.DISPLAY_U_IMAP);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.INACTIVE_ALGORITHM);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.MAINTENANCE_B_P_A);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.PORTAL_NAV_OPTION);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.POST_PROC_S_S);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.PRE_PROC_S_S);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.STATUS_REASONBUSINESS_OBJECT);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.DISPLAY_MAP_S_S);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.ADD_UPDATE_U_IMAP);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.DEFAULT_ICON_REFERENCE);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.GET_OPERATION);
        DEFAULT_LOOKUPS.add(BusinessObjectOptionLookup.constants.RELATED_APP_SERVICE);
    }
}
