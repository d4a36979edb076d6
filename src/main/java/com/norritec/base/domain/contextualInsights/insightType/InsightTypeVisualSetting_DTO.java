/*
 * Carries the field values of one visual setting between callers and the entity: its key, a
 * version, three lookup values, a severity number, and ids of the referenced color options and
 * display icon. Setters store ids only, and the fetch methods turn an id into its entity on
 * demand, returning null for an absent or null id. newEntity turns the collected values into an
 * entity through the base class.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightHeaderCategoryLookup;
import com.norritec.base.api.lookup.InsightVisualSettingTypeLookup;
import com.norritec.base.domain.colorOption.ColorOption;
import com.norritec.base.domain.colorOption.ColorOption_Id;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.domain.common.displayIcon.DisplayIcon_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class InsightTypeVisualSetting_DTO extends AbstractDataTransferObject<InsightTypeVisualSetting> implements Versioned {

    /**
     * Version of the row this DTO reflects; a new DTO holds zero until setVersion is called.
     */
    private long version;

    @Override
    public String entityName() {
        // Returns the same literal as EntityProperties.getEntityName.
        return "insightTypeVisualSetting";
    }

    @Override
    public InsightTypeVisualSetting_Id getId() {
        // The base class stores the key untyped; the cast fails with ClassCastException if a key
        // of another type was set.
        return (InsightTypeVisualSetting_Id) getAbstractId();
    }

    @Override
    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    /**
     * Lookup fields start as the instance LookupHelper returns for an empty code rather than as
     * null; a setter can still replace them with null.
     */
    private InsightVisualSettingTypeLookup insightVisualSettingType = LookupHelper
            .getLookupInstance(InsightVisualSettingTypeLookup.class, "");

    public InsightVisualSettingTypeLookup getInsightVisualSettingType() {
        return insightVisualSettingType;
    }

    public void setInsightVisualSettingType(InsightVisualSettingTypeLookup value) {
        this.insightVisualSettingType = value;
    }

    /**
     * Starts at zero rather than null, so a DTO whose severity is never set carries zero.
     */
    private BigInteger sevValue = BigInteger.ZERO;

    public BigInteger getSevValue() {
        return sevValue;
    }

    public void setSevValue(BigInteger value) {
        this.sevValue = value;
    }

    private InsightHeaderCategoryLookup insightHeaderCategory = LookupHelper.getLookupInstance(
            InsightHeaderCategoryLookup.class, "");

    public InsightHeaderCategoryLookup getInsightHeaderCategory() {
        return insightHeaderCategory;
    }

    public void setInsightHeaderCategory(InsightHeaderCategoryLookup value) {
        this.insightHeaderCategory = value;
    }

    private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(
            CustomizationOwnerLookup.class, "");

    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    /**
     * Only the id is stored; fetchInsightColorOption loads the entity when asked.
     */
    private ColorOption_Id insightColorOptionId;

    /**
     * Value set on 'insightColorOptionId' of 'InsightTypeVisualSetting'
     */
    public ColorOption_Id getInsightColorOptionId() {
        return insightColorOptionId;
    }

    /**
     * Set the 'insightColorOptionId' value on the 'InsightTypeVisualSetting' instance
     */
    public void setInsightColorOptionId(ColorOption_Id theValue) {
        this.insightColorOptionId = theValue;
    }

    /**
     * Entity value of Color Option.
     */
    public ColorOption fetchInsightColorOption() {
        ColorOption_Id id = this.getInsightColorOptionId();
        // A missing id and an id that reports isNull both count as no reference, so callers get
        // null in either case, and getEntity is reached only for a set id.
        if ((id == null) || (id.isNull())) {
            return null;
        }
        return id.getEntity();
    }

    private ColorOption_Id headerColorOptionId;

    /**
     * Value set on 'headerColorOptionId' of 'InsightTypeVisualSetting'
     */
    public ColorOption_Id getHeaderColorOptionId() {
        return headerColorOptionId;
    }

    /**
     * Set the 'headerColorOptionId' value on the 'InsightTypeVisualSetting' instance
     */
    public void setHeaderColorOptionId(ColorOption_Id theValue) {
        this.headerColorOptionId = theValue;
    }

    /**
     * Entity value of Color Option.
     */
    public ColorOption fetchHeaderColorOption() {
        ColorOption_Id id = this.getHeaderColorOptionId();
        // Same rule as fetchInsightColorOption: an unset or null id gives null without loading
        // anything.
        if ((id == null) || (id.isNull())) {
            return null;
        }
        return id.getEntity();
    }

    private ColorOption_Id iconColorOptionId;

    /**
     * Value set on 'iconColorOptionId' of 'InsightTypeVisualSetting'
     */
    public ColorOption_Id getIconColorOptionId() {
        return iconColorOptionId;
    }

    /**
     * Set the 'iconColorOptionId' value on the 'InsightTypeVisualSetting' instance
     */
    public void setIconColorOptionId(ColorOption_Id theValue) {
        this.iconColorOptionId = theValue;
    }

    /**
     * Entity value of Color Option.
     */
    public ColorOption fetchIconColorOption() {
        ColorOption_Id id = this.getIconColorOptionId();
        if ((id == null) || (id.isNull())) {
            return null;
        }
        return id.getEntity();
    }

    private DisplayIcon_Id displayIconId;

    /**
     * Value set on 'displayIconId' of 'InsightTypeVisualSetting'
     */
    public DisplayIcon_Id getDisplayIconId() {
        return displayIconId;
    }

    /**
     * Set the 'displayIconId' value on the 'InsightTypeVisualSetting' instance
     */
    public void setDisplayIconId(DisplayIcon_Id theValue) {
        this.displayIconId = theValue;
    }

    /**
     * Entity value of Display Icon.
     */
    public DisplayIcon fetchDisplayIcon() {
        DisplayIcon_Id id = this.getDisplayIconId();
        if ((id == null) || (id.isNull())) {
            return null;
        }
        return id.getEntity();
    }

    @Override
    public InsightTypeVisualSetting newEntity() {
        // Builds the entity from this DTO through the base class's abstractNewEntity.
        return abstractNewEntity();
    }
}
