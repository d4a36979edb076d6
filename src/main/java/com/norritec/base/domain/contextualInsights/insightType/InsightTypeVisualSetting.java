/*
 * Declares the business-entity contract for one visual setting row of an insight type, together
 * with the static property metadata used to query and validate it. Its key is the parent insight
 * type plus a sequence number. Most references are exposed both as ids (get...Id) and as loaded
 * entities (fetch...). The shared properties holder maps each property to a column of one table.
 * The lookOn methods hand out holders for referenced entities, so conditions can reach across a
 * reference.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InsightHeaderCategoryLookup;
import com.norritec.base.api.lookup.InsightVisualSettingTypeLookup;
import com.norritec.base.domain.colorOption.ColorOption;
import com.norritec.base.domain.colorOption.ColorOption_Id;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.domain.common.displayIcon.DisplayIcon_Id;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface InsightTypeVisualSetting extends CompositeKeyedBusinessEntity<InsightTypeVisualSetting>,
        OwnedChildEntity<InsightTypeVisualSetting>, SystemData, Versioned {

    /**
     * Interface fields are implicitly public static final, so this single root holder, built with
     * the private constructor, is shared by every caller; the change handler reads its sequence
     * and sevValue properties when it reports errors.
     */
    EntityProperties properties = new EntityProperties();
    
    InsightTypeVisualSetting_Id getId();

    /**
     * Returns the parent insight type taken from the composite key; fetchIdSequence returns the
     * key's other part.
     */
    InsightType fetchIdInsightType();

    BigInteger fetchIdSequence();

    InsightVisualSettingTypeLookup getInsightVisualSettingType();

    BigInteger getSevValue();

    InsightHeaderCategoryLookup getInsightHeaderCategory();

    @Override
    CustomizationOwnerLookup getCustomizationOwner();

    /**
     * The insight color option is the only reference exposed just as a loaded entity; the header,
     * icon and display icon references also offer their raw id.
     */
    ColorOption getInsightColorOption();

    ColorOption_Id getHeaderColorOptionId();

    ColorOption fetchHeaderColorOption();

    ColorOption_Id getIconColorOptionId();

    ColorOption fetchIconColorOption();

    DisplayIcon_Id getDisplayIconId();

    DisplayIcon fetchDisplayIcon();

    @Override
    InsightTypeVisualSetting_DTO getDTO();

    /**
     * Generically typed Properties representation for InsightTypeVisualSetting.
     */
    public static class EntityProperties extends PropertyHolder<InsightTypeVisualSetting> {

        /**
         * Builds a holder whose properties are reached through the given reference property, in
         * the same way this class's lookOn methods build holders for referenced entities.
         */
        public EntityProperties(Property<InsightTypeVisualSetting> referencingProperty) {
            super(referencingProperty);
        }

        /**
         * Root holder with no referencing property; because it is private, it can be called only
         * from inside this interface, as the properties field does.
         */
        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "insightTypeVisualSetting";
        }

        @Override
        public final com.norritec.base.api.Property[] getAllProperties() {
            // Hands out a copy so a caller that writes into the array cannot change what later
            // callers see; the copy is shallow, so the property objects are shared. ALL_PROPERTIES
            // is an instance field declared after every property field, so Java initializes it
            // after them; declared earlier, it would hold nulls.
            return (com.norritec.base.api.Property[]) ALL_PROPERTIES.clone();
        }

        public final LookupProperty<InsightVisualSettingTypeLookup> insightVisualSettingType = new LookupProperty<>(
                new SinglePropertyStaticMetadata(this, "insightVisualSettingType", "F1_INSIGHT_TYPE_VISUAL_SETTING",
                        "VISUAL_SETTING_TYPE_FLG       ", false, 4, 0));

        public final IntegerProperty sevValue = new IntegerProperty(new SinglePropertyStaticMetadata(this,
                "sevValue", "F1_INSIGHT_TYPE_VISUAL_SETTING", "SEVERITY_VAL                  ", false, 6, 0));

        public final LookupProperty<InsightHeaderCategoryLookup> insightHeaderCategory = new LookupProperty<>(
                new SinglePropertyStaticMetadata(this, "insightHeaderCategory",
                        "F1_INSIGHT_TYPE_VISUAL_SETTING", "HEADER_CAT_FLG                ", false, 4, 0));

        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(
                new SinglePropertyStaticMetadata(this, "customizationOwner",
                        "F1_INSIGHT_TYPE_VISUAL_SETTING", "OWNER_FLG                     ", false, 4, 0));

        /**
         * The last flag is false here but true for the header, icon and display icon references
         * that follow; the change handler requires those three for some visual structures and does
         * not read this one.
         */
        public final ColorOption.EntityProperties.ReferenceProperty insightColorOptionId = new ColorOption.EntityProperties.ReferenceProperty(
                this, "insightColorOptionId", "F1_INSIGHT_TYPE_VISUAL_SETTING", "F1C786R04   ", "F1  ", false,
                false);

        public final ColorOption.EntityProperties.ReferenceProperty headerColorOptionId = new ColorOption.EntityProperties.ReferenceProperty(
                this, "headerColorOptionId", "F1_INSIGHT_TYPE_VISUAL_SETTING", "F1C786R02   ", "F1  ", false,
                true);

        public final ColorOption.EntityProperties.ReferenceProperty iconColorOptionId = new ColorOption.EntityProperties.ReferenceProperty(
                this, "iconColorOptionId", "F1_INSIGHT_TYPE_VISUAL_SETTING", "F1C786R03   ", "F1  ", false,
                true);

        public final DisplayIcon.EntityProperties.ReferenceProperty displayIconId = new DisplayIcon.EntityProperties.ReferenceProperty(
                this, "displayIconId", "F1_INSIGHT_TYPE_VISUAL_SETTING", "F1C786R05   ", "F1  ", false,
                true);

        public final IdProperty<InsightTypeVisualSetting> id = new IdProperty<>(this,
                "F1_INSIGHT_TYPE_VISUAL_SETTING", "F1C786P0    ", "F1  ");

        /**
         * sequence and insightTypeId are the only properties built with true in their first
         * boolean argument; they are the two parts of the key, as the change handler shows when it
         * builds a new InsightTypeVisualSetting_Id from them.
         */
        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this,
                "sequence", "F1_INSIGHT_TYPE_VISUAL_SETTING", "SEQ_NUM                       ", true, 3, 0));

        public final InsightType.EntityProperties.ReferenceProperty insightTypeId = new InsightType.EntityProperties.ReferenceProperty(
                this, "insightTypeId", "F1_INSIGHT_TYPE_VISUAL_SETTING", "F1C786R01   ", "F1  ", true, false);

        public final VersionProperty version = new VersionProperty(this, "F1_INSIGHT_TYPE_VISUAL_SETTING");

        /**
         * Look on the referenced insight Color Option.
         */
        public final ColorOption.EntityProperties lookOnInsightColorOption() {
            // Returns a new ColorOption holder on every call, rooted at insightColorOptionId, so
            // conditions built from it address the color option this setting points to.
            return new ColorOption.EntityProperties(insightColorOptionId);
        }

        /**
         * Look on the referenced header Color Option.
         */
        public final ColorOption.EntityProperties lookOnHeaderColorOption() {
            return new ColorOption.EntityProperties(headerColorOptionId);
        }

        /**
         * Look on the referenced icon Color Option.
         */
        public final ColorOption.EntityProperties lookOnIconColorOption() {
            return new ColorOption.EntityProperties(iconColorOptionId);
        }

        /**
         * Look on the referenced Display Icon.
         */
        public final DisplayIcon.EntityProperties lookOnDisplayIcon() {
            return new DisplayIcon.EntityProperties(displayIconId);
        }

        /**
         * Look on the parent Insight Type.
         */
        public final InsightType.EntityProperties lookOnParentInsightType() {
            // Navigates to the parent through insightTypeId, the same reference whose id forms the
            // first part of this entity's key.
            return new InsightType.EntityProperties(insightTypeId);
        }

        // All properties of this entity.
        private final com.norritec.base.api.Property[] ALL_PROPERTIES = new com.norritec.base.api.Property[] {
                insightVisualSettingType, sevValue, insightHeaderCategory, customizationOwner,
                insightColorOptionId, headerColorOptionId, iconColorOptionId, displayIconId, sequence,
                insightTypeId, id, version };

        /**
         * Reference property that can compare its value against the old value.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {

            /**
             * Companion value for the same column, created lazily and then reused by every later
             * getOldValue and wasChanged call.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
                    String dbName, String owner, boolean isInPK, boolean isOptional) {

                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Builds the companion on first use from this property's own holder, names and flags,
             * so both describe the same column.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null)
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
                            getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
                            isOptionalFKProperty());

                return oldValue;
            }

            /**
             * Gives a condition that holds when the current reference differs from the old one, by
             * negating the equality between this property and getOldValue().
             */
            public Condition wasChanged() {
                return this.isEqualTo(getOldValue()).not();
            }

            /**
             * Always marks this property as the new version of the value; the companion from
             * getOldValue is a plain ReferencePropertyValue without these overrides.
             */
            @Override
            public boolean isOldVersion() {
                return false;
            }

            @Override
            public boolean isNewVersion() {
                return true;
            }
        }

        /**
         * Property that can represent a value for a given property from a given entity type.
         */
        public static class ReferencePropertyValue extends
                ManyToOnePropertyValue<InsightTypeVisualSetting> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName,
                    String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {

                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * The two overloads let a condition compare against another reference value or against
             * a fixed key; both delegate to the superclass's privateEqualTo.
             */
            public Condition isEqualTo(ReferencePropertyValue other) {
                return super.privateEqualTo(other);
            }

            public Condition isEqualTo(InsightTypeVisualSetting_Id otherId) {
                return super.privateEqualTo(otherId);
            }

            @Override
            public String getReferencedTableName() {
                // Names this entity's own table, the one every property above is mapped to, as the
                // target of the reference.
                return "F1_INSIGHT_TYPE_VISUAL_SETTING";
            }
        }

    }

}
