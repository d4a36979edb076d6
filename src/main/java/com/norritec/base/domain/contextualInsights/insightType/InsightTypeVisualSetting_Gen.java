/*
 * Abstract base for the visual setting entity that sets the accessor signatures, while every
 * accessor body throws UnsupportedOperationException. A concrete subclass has to override each
 * method it uses. Any call that reaches an unoverridden method here fails at run time instead of
 * returning a default. thisEntity gives typed access to the same object.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightHeaderCategoryLookup;
import com.norritec.base.api.lookup.InsightVisualSettingTypeLookup;
import com.norritec.base.domain.colorOption.ColorOption;
import com.norritec.base.domain.colorOption.ColorOption_Id;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.domain.common.displayIcon.DisplayIcon_Id;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

public abstract class InsightTypeVisualSetting_Gen extends AbstractBusinessEntity<InsightTypeVisualSetting> {

    protected InsightTypeVisualSetting thisEntity() {
        // The cast succeeds only when the concrete subclass also implements
        // InsightTypeVisualSetting; otherwise it throws ClassCastException.
        return (InsightTypeVisualSetting) this;
    }

    /**
     * @return the InsightTypeVisualSetting_Id of this instance.
     */
    public InsightTypeVisualSetting_Id getId() {
        // Throwing instead of returning null means a missing override surfaces at the first call
        // rather than later as a null key.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     *  visual setting type.
     */
    public InsightVisualSettingTypeLookup getInsightVisualSettingType() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     *  Severity Value.
     */
    public BigInteger getSevValue() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     *  Header Category.
     */
    public InsightHeaderCategoryLookup getInsightHeaderCategory() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * Customization Owner.
     */
    public CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     *  Insight Color Option value.
     */
    public ColorOption getInsightColorOption() {
        // Unlike the other references, the insight color option has no id accessor here, matching
        // the interface.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     *  Header Color Option value.
     */
    public ColorOption_Id getHeaderColorOptionId() {
        // Each reference other than the insight color option has both an id accessor and a fetch
        // accessor; the handler's required-field checks call the fetch forms.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     *  Header Color Option value.
     */
    public ColorOption fetchHeaderColorOption() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     *  Icon Color Option value.
     */
    public ColorOption_Id getIconColorOptionId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     *  Icon Color Option value.
     */
    public ColorOption fetchIconColorOption() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     *  Display Icon value.
     */
    public DisplayIcon_Id getDisplayIconId() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     *  Display Icon value.
     */
    public DisplayIcon fetchDisplayIcon() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by generated persistence code
     * @param lowestDto
     */
    public void setDTO(InsightTypeVisualSetting_DTO lowestDto) {
        // Typed overload that takes this entity's DTO class directly; the overload below accepts
        // the generic DataTransferObject, and since each throws here, a subclass has to override
        // both.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    @Override
    public InsightTypeVisualSetting_DTO getDTO() {
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    @Override
    public void setDTO(DataTransferObject<InsightTypeVisualSetting> dto) {
        // Java picks this overload whenever the argument's static type is the generic
        // DataTransferObject, even if the runtime object is an InsightTypeVisualSetting_DTO.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }

    /**
     * This method should be overridden by generated persistence code
     * @return List&lt;SimpleEntityList&lt;InsightTypeVisualSetting&gt;&gt;
     */
    public List<SimpleEntityList<InsightTypeVisualSetting>> getOwningLists() {
        // Also throws until overridden, so callers get no empty list by default.
        throw new UnsupportedOperationException(
                "This method should be overridden by generated persistence code");
    }
}
