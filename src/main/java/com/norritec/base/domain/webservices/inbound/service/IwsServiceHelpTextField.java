/*
 * Describes help and example text attached to an inbound web service. The row is keyed by the
 * owning service and a text name, may point at a database field, and carries a customization
 * owner. EntityProperties declares one property object per column, and its static root holder is
 * the entry point. lookOnField and lookOnParentIwsName build chained holders for the referenced
 * Field and IwsService. The nested ReferenceProperty keeps a lazily created old-value twin, so
 * wasChanged can compare the before and after values.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface IwsServiceHelpTextField extends CompositeKeyedBusinessEntity<IwsServiceHelpTextField>, OwnedChildEntity<IwsServiceHelpTextField>,
        SystemData, Versioned {

    public IwsServiceHelpTextField_Id getId();

    public IwsService fetchIdIwsName();

    public String fetchIdTextName();

    public String getIwsHelpText();

    public String getExampleText();

    public CustomizationOwnerLookup getCustomizationOwner();

    public Field_Id getFieldId();

    public Field fetchField();

    public IwsServiceHelpTextField_DTO getDTO();

    /**
     * Root holder built by the private constructor, with no referencing property.
     */
    public static final EntityProperties properties = new EntityProperties();

    public static class EntityProperties extends PropertyHolder<IwsServiceHelpTextField> {

        public EntityProperties(Property<IwsServiceHelpTextField> referencingProperty) {
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "iwsServiceHelpTextField";
        }

        /**
         * Returns a copy of the eight-entry list, so callers cannot change the shared array.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * Both text columns allow 4000 characters, the same limit the DTO setters pass to
         * modifyVarCharString.
         */
        public final StringProperty iwsHelpText = new StringProperty(new SinglePropertyStaticMetadata(this, "iwsHelpText",
                "F1_IWS_SVC_FLDTEXT            ", "IWS_HELP_TEXT                 ", false, 4000, 0));

        public final StringProperty exampleText = new StringProperty(new SinglePropertyStaticMetadata(this, "exampleText",
                "F1_IWS_SVC_FLDTEXT            ", "EXAMPLE_TEXT                  ", false, 4000, 0));

        /**
         * Kept as a lookup value with length 4 rather than as a free string.
         */
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
                new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_IWS_SVC_FLDTEXT            ",
                        "OWNER_FLG                     ", false, 4, 0));

        public final Field.EntityProperties lookOnField() {
            return new Field.EntityProperties(fieldId);
        }

        /**
         * isInPK is false and isOptional is true, so the field link is not a key part and may be
         * empty; this is why the DTO's fetchField can return null.
         */
        public final Field.EntityProperties.ReferenceProperty fieldId = new Field.EntityProperties.ReferenceProperty(this, "fieldId",
                "F1_IWS_SVC_FLDTEXT            ", "F1C903R02   ", "F1  ", false, true);

        public final IdProperty<IwsServiceHelpTextField> id = new IdProperty<IwsServiceHelpTextField>(this, "F1_IWS_SVC_FLDTEXT            ",
                "F1C903P0    ", "F1  ");

        /**
         * The flag is true here, and textName is a key part in IwsServiceHelpTextField_Id, where
         * it is limited to 30 characters and uppercased.
         */
        public final StringProperty textName = new StringProperty(new SinglePropertyStaticMetadata(this, "textName",
                "F1_IWS_SVC_FLDTEXT            ", "TEXT_NAME                     ", true, 30, 0));

        public static class ReferenceProperty extends ReferencePropertyValue {

            public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner,
                    boolean isInPK, boolean isOptional) {
                super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Creates the old-value twin once and reuses it, as in the characteristic holder.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
                            isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * Depends on getOldValue creating the twin before the comparison.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }

            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
            private ReferencePropertyValue oldValue;
        }

        public final IwsService.EntityProperties lookOnParentIwsName() {
            return new IwsService.EntityProperties(iwsNameId);
        }

        /**
         * Required key part pointing at the owning service; the change handler reads it through
         * fetchIdIwsName to check the service class.
         */
        public final IwsService.EntityProperties.ReferenceProperty iwsNameId = new IwsService.EntityProperties.ReferenceProperty(this,
                "iwsNameId", "F1_IWS_SVC_FLDTEXT            ", "F1C903R01   ", "F1  ", true, false);

        public final VersionProperty version = new VersionProperty(this, "F1_IWS_SVC_FLDTEXT            ");

        /**
         * Declared last so that every field it lists is already initialized when the array is
         * built.
         */
        private final Property[] ALL_PROPERTIES = { iwsHelpText, exampleText, customizationOwner, fieldId, textName, iwsNameId, id, version };

        public static class ReferencePropertyValue extends ManyToOnePropertyValue<IwsServiceHelpTextField> {

            public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner,
                    boolean isInPK, boolean isOptional) {
                super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(ReferencePropertyValue value) {
                return privateEqualTo(value);
            }

            public Condition isEqualTo(IwsServiceHelpTextField_Id value) {
                return privateEqualTo(value);
            }

            /*
             * Override to obtain the table name
             */
            public String getReferencedTableName() {
                // Unpadded, unlike the padded table name in the metadata.
                return "F1_IWS_SVC_FLDTEXT";
            }
        }
    }
}
