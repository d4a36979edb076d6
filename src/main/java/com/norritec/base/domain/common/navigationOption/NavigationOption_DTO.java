/*
 * Holds an editable copy of a navigation option's field values, with the id kept by the
 * AbstractDataTransferObject base. Lookup fields start as non-null instances from LookupHelper,
 * and string fields start empty rather than null. Both string setters pass values through
 * modifyVarCharString with a length limit. Each reference is stored only as an id, and the
 * matching fetch method resolves it to its entity on demand. newEntity hands this data to the
 * base's abstractNewEntity to produce a NavigationOption.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.NavigationModeLookup;
import com.norritec.base.api.lookup.NavigationOptionTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.UsageTypeLookup;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

@SuppressWarnings("unchecked")
public class NavigationOption_DTO extends AbstractDataTransferObject<NavigationOption> implements Versioned {

    /**
     * Exposed through the Versioned interface. It changes only through setVersion, which performs
     * no checks.
     */
    private long version;

    /**
     * Starts as a non-null lookup, so getSearchType never returns null unless a caller sets null.
     * The other lookup fields follow the same pattern.
     */
    private SearchTypeLookup searchType = LookupHelper.getLookupInstance(SearchTypeLookup.class, "");

    private NavigationModeLookup navigationMode =
        LookupHelper.getLookupInstance(NavigationModeLookup.class, "");

    private CustomizationOwnerLookup customizationOwner =
        LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");

    /**
     * Defaults to empty rather than null. setSearchGroup stores the result of modifyVarCharString
     * with limit 20, not the raw argument.
     */
    private String searchGroup = "";

    private UsageTypeLookup usageType = LookupHelper.getLookupInstance(UsageTypeLookup.class, "");

    private NavigationOptionTypeLookup navigationOptionType =
        LookupHelper.getLookupInstance(NavigationOptionTypeLookup.class, "");

    /**
     * The reference id fields start null. Each fetch method treats a null id and an id whose
     * isNull is true the same way.
     */
    private ContentZone_Id multiQueryZoneCodeId;

    private ContentZone_Id subQueryZoneCodeId;

    private Script_Id scriptId;

    private MetaDataUserInterfaceReference_Id tabPageNavigationKeyId;

    private MetaDataUserInterfaceReference_Id searchNavigationKeyId;

    private MetaDataUserInterfaceReference_Id targetNavigationKeyId;

    private Field_Id gotoTooltipFieldId;

    /**
     * Holds the text for the language row. NavigationOption_Language.setDTO copies this value as
     * its description.
     */
    private String language_description = "";

    /**
     * Returns a fixed name, the same for every instance.
     */
    @Override
    public String entityName() {
        return "navigationOption";
    }

    /**
     * Narrows the base's untyped id with a cast. If the base holds an id of any other type, this
     * throws ClassCastException.
     */
    @Override
    public NavigationOption_Id getId() {
        return (NavigationOption_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return version;
    }

    public void setVersion(long newVersion) {
        version = newVersion;
    }

    public SearchTypeLookup getSearchType() {
        return searchType;
    }

    public void setSearchType(SearchTypeLookup value) {
        this.searchType = value;
    }

    public NavigationModeLookup getNavigationMode() {
        return navigationMode;
    }

    public void setNavigationMode(NavigationModeLookup value) {
        this.navigationMode = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    public String getSearchGroup() {
        return searchGroup;
    }

    public void setSearchGroup(String value) {
        // Passes the field name and limit 20 to the base's modifyVarCharString and stores whatever
        // that returns.
        this.searchGroup = modifyVarCharString("searchGroup", value, 20);
    }

    public UsageTypeLookup getUsageType() {
        return usageType;
    }

    public void setUsageType(UsageTypeLookup value) {
        this.usageType = value;
    }

    public NavigationOptionTypeLookup getNavigationOptionType() {
        return navigationOptionType;
    }

    public void setNavigationOptionType(NavigationOptionTypeLookup value) {
        this.navigationOptionType = value;
    }

    public ContentZone_Id getMultiQueryZoneCodeId() {
        return multiQueryZoneCodeId;
    }

    public void setMultiQueryZoneCodeId(ContentZone_Id theValue) {
        this.multiQueryZoneCodeId = theValue;
    }

    /**
     * Resolves the stored id on every call through getEntity. A null id, or one reporting isNull,
     * returns null without any lookup, so callers must handle null.
     */
    public ContentZone fetchMultiQueryZoneCode() {
        ContentZone_Id id = getMultiQueryZoneCodeId();

        if ((id == null) || (id.isNull())) {
            return null;
        } else {
            return id.getEntity();
        }
    }

    public ContentZone_Id getSubQueryZoneCodeId() {
        return subQueryZoneCodeId;
    }

    public void setSubQueryZoneCodeId(ContentZone_Id theValue) {
        this.subQueryZoneCodeId = theValue;
    }

    /**
     * Uses the same null handling as fetchMultiQueryZoneCode, applied to the sub-query zone id.
     */
    public ContentZone fetchSubQueryZoneCode() {
        ContentZone_Id id = getSubQueryZoneCodeId();

        if ((id == null) || (id.isNull())) {
            return null;
        } else {
            return id.getEntity();
        }
    }

    public Script_Id getScriptId() {
        return scriptId;
    }

    public void setScriptId(Script_Id theValue) {
        this.scriptId = theValue;
    }

    /**
     * Uses the same resolution rule as the other fetch methods, applied to the script id.
     */
    public Script fetchScript() {
        Script_Id id = getScriptId();

        if ((id == null) || (id.isNull())) {
            return null;
        } else {
            return id.getEntity();
        }
    }

    public MetaDataUserInterfaceReference_Id getTabPageNavigationKeyId() {
        return tabPageNavigationKeyId;
    }

    public void setTabPageNavigationKeyId(MetaDataUserInterfaceReference_Id theValue) {
        this.tabPageNavigationKeyId = theValue;
    }

    /**
     * The three interface-reference fetch methods below share this shape and differ only in which
     * id field they read.
     */
    public MetaDataUserInterfaceReference fetchTabPageNavigationKey() {
        MetaDataUserInterfaceReference_Id id = getTabPageNavigationKeyId();

        if ((id == null) || (id.isNull())) {
            return null;
        } else {
            return id.getEntity();
        }
    }

    public MetaDataUserInterfaceReference_Id getSearchNavigationKeyId() {
        return searchNavigationKeyId;
    }

    public void setSearchNavigationKeyId(MetaDataUserInterfaceReference_Id theValue) {
        this.searchNavigationKeyId = theValue;
    }

    public MetaDataUserInterfaceReference fetchSearchNavigationKey() {
        MetaDataUserInterfaceReference_Id id = getSearchNavigationKeyId();

        if ((id == null) || (id.isNull())) {
            return null;
        } else {
            return id.getEntity();
        }
    }

    public MetaDataUserInterfaceReference_Id getTargetNavigationKeyId() {
        return targetNavigationKeyId;
    }

    public void setTargetNavigationKeyId(MetaDataUserInterfaceReference_Id theValue) {
        this.targetNavigationKeyId = theValue;
    }

    public MetaDataUserInterfaceReference fetchTargetNavigationKey() {
        MetaDataUserInterfaceReference_Id id = getTargetNavigationKeyId();

        if ((id == null) || (id.isNull())) {
            return null;
        } else {
            return id.getEntity();
        }
    }

    public Field_Id getGotoTooltipFieldId() {
        return gotoTooltipFieldId;
    }

    public void setGotoTooltipFieldId(Field_Id theValue) {
        this.gotoTooltipFieldId = theValue;
    }

    /**
     * Follows the same rule: it returns null for a null or null-valued id, and otherwise returns
     * the result of getEntity.
     */
    public Field fetchGotoTooltipField() {
        Field_Id id = getGotoTooltipFieldId();

        if ((id == null) || (id.isNull())) {
            return null;
        } else {
            return id.getEntity();
        }
    }

    public String getLanguageDescription() {
        return language_description;
    }

    public void setLanguageDescription(String value) {
        // Uses limit 60 here, against 20 for searchGroup. The field name passed in is the internal
        // name language_description.
        this.language_description = modifyVarCharString("language_description", value, 60);
    }

    /**
     * Delegates entirely to the base's abstractNewEntity. No field copying happens in this class.
     */
    @Override
    public NavigationOption newEntity() {
        return abstractNewEntity();
    }
}
