/*
 * Describes a batch control parameter, a child row of a batch control identified by its parent
 * batch control and a sequence, with a name, value, required flag, owner and text security plus
 * descriptions kept in a separate language table. The nested EntityProperties holds one metadata
 * object per property, each naming its table and column, and the shared properties instance lets
 * callers build query and change conditions from them. ReferenceProperty and
 * ReferencePropertyValue give typed references to this entity. They support equality against
 * another reference or an id, and a change test against a lazily built old value.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.TextSecurityLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * The entity is keyed by a composite id, owned by its parent batch control, versioned and locale
 * dependent. Its descriptions are read through the language entity for the active language.
 */
public interface BatchControlParameter extends CompositeKeyedBusinessEntity<BatchControlParameter>,
        OwnedChildEntity<BatchControlParameter>,
        LocaleDependentBusinessEntity<BatchControlParameter>, SystemData, Versioned {

    /**
     * Root metadata instance built with the private constructor, so it has no referencing
     * property; navigations from other entities create their own instances instead.
     */
    public final static EntityProperties properties = new EntityProperties();

    public BatchControlParameter_Id getId();

    /**
     * Together with fetchIdSequence this returns the two parts of the composite id.
     */
    public BatchControl fetchIdBatchControl();

    public BigInteger fetchIdSequence();

    public String getBatchParameterName();

    public String getBatchParameterValue();

    public Bool getIsRequired();

    public CustomizationOwnerLookup getCustomizationOwner();

    public TextSecurityLookup getTextSecurity();

    public BatchControlParameter_DTO getDTO();

    // language properties
    public BatchControlParameter_Language fetchLanguageEntity();

    /**
     * Both description getters return values held on the language row, not on the main row.
     */
    public String fetchLanguageDescription();

    public String fetchLanguageLongDescription();

    /**
     * Each instance holds a fresh set of property objects tied to it. A copy reached through a
     * reference, such as the one built in lookOnParentBatchControl, yields conditions that follow
     * that reference.
     */
    public static class EntityProperties extends PropertyHolder<BatchControlParameter> {

        public String getEntityName() {
            return "batchControlParameter";
        }

        /**
         * A clone is returned so callers cannot reorder or replace entries in the shared array.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * Used when this entity is reached through a property of another entity; the referencing
         * property is passed on to PropertyHolder.
         */
        public EntityProperties(final Property<BatchControlParameter> referencingProperty) {
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }

        /**
         * The properties from batchParameterName through textSecurity map to columns of the main
         * parameter table.
         */
        public final StringProperty batchParameterName = new StringProperty(
                new SinglePropertyStaticMetadata(this, "batchParameterName",
                        "CI_BATCH_CTRL_P               ", "BATCH_PARM_NAME               ",
                        false, 30, 0));

        public final StringProperty batchParameterValue = new StringProperty(
                new SinglePropertyStaticMetadata(this, "batchParameterValue",
                        "CI_BATCH_CTRL_P               ", "BATCH_PARM_VAL                ",
                        false, 254, 0));

        public final BooleanProperty isRequired = new BooleanProperty(
                new SinglePropertyStaticMetadata(this, "isRequired",
                        "CI_BATCH_CTRL_P               ", "REQUIRED_SW                   ", false,
                        1, 0));

        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
                new SinglePropertyStaticMetadata(this, "customizationOwner",
                        "CI_BATCH_CTRL_P               ", "OWNER_FLG                     ", false,
                        4, 0));

        public final LookupProperty<TextSecurityLookup> textSecurity = new LookupProperty<TextSecurityLookup>(
                new SinglePropertyStaticMetadata(this, "textSecurity",
                        "CI_BATCH_CTRL_P               ", "TEXT_SECURITY_FLG             ", false,
                        4, 0));

        /**
         * The two description properties map to the language table and are the only ones built
         * with the extra trailing true argument.
         */
        public final StringProperty languageDescription = new StringProperty(
                new SinglePropertyStaticMetadata(this, "languageDescription",
                        "CI_BATCH_CTRL_P_L             ", "DESCR50                       ", false,
                        100, 0, true));

        public final StringProperty languageLongDescription = new StringProperty(
                new SinglePropertyStaticMetadata(this, "languageLongDescription",
                        "CI_BATCH_CTRL_P_L             ", "DESCRLONG                     ", false,
                        4000, 0, true));

        public final IdProperty<BatchControlParameter> id = new IdProperty<BatchControlParameter>(
                this, "CI_BATCH_CTRL_P               ", "CI_CXC372P0 ", "F1  ");

        /**
         * sequence and batchControlId are the properties behind the composite id; both are listed
         * in ALL_PROPERTIES next to id.
         */
        public final IntegerProperty sequence = new IntegerProperty(
                new SinglePropertyStaticMetadata(this, "sequence",
                        "CI_BATCH_CTRL_P               ", "SEQ_NUM                       ", true,
                        3, 0));

        /**
         * Reference to the owning batch control, built with BatchControl's own ReferenceProperty
         * type so conditions can compare it with batch control ids.
         */
        public final BatchControl.EntityProperties.ReferenceProperty batchControlId = new BatchControl.EntityProperties.ReferenceProperty(this,
                "batchControlId", "CI_BATCH_CTRL_P               ", "CI_C0011020 ", "F1  ", true,
                false);

        public final VersionProperty version = new VersionProperty(this,
                "CI_BATCH_CTRL_P               ");

        /**
         * Returns a new BatchControl property holder rooted at batchControlId, so conditions can
         * use the parent's properties by way of this reference.
         */
        public final BatchControl.EntityProperties lookOnParentBatchControl() {
            return new BatchControl.EntityProperties(this.batchControlId);
        }

        /**
         * Reference that also keeps an old value built with the same holder, names and key flags.
         * wasChanged is true when the current and old values differ.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            public ReferenceProperty(final PropertyHolder holder, final String propertyName,
                    final String tableName, final String dbName, final String owner,
                    final boolean isInPK, final boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            private ReferencePropertyValue oldValue;

            public ReferencePropertyValue getOldValue() {
                // The old value is created on first use and then reused, so repeated calls compare
                // against the same object.
                if (this.oldValue == null) {
                    this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(),
                            this.getPropertyName(), this.getTableName(), this.getDbName(),
                            this.getOwner(), this.isPKForeignKeyProperty(),
                            this.isOptionalFKProperty());
                }

                return this.oldValue;
            }

            public Condition wasChanged() {
                return this.isEqualTo(this.getOldValue()).not();
            }

            /**
             * This object always reports itself as the new-version side, whatever state the entity
             * is in.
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
         * Restricts equality to another reference of the same type or a BatchControlParameter_Id,
         * both forwarding to privateEqualTo.
         */
        public static class ReferencePropertyValue extends
                ManyToOnePropertyValue<BatchControlParameter> {
            public ReferencePropertyValue(final PropertyHolder holder, final String propertyName,
                    final String tableName, final String dbName, final String owner,
                    final boolean isInPK, final boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(final ReferencePropertyValue other) {
                return super.privateEqualTo(other);
            }

            public Condition isEqualTo(final BatchControlParameter_Id id) {
                return super.privateEqualTo(id);
            }

            /**
             * Returns the table name without the trailing spaces used in the metadata strings
             * above.
             */
            @Override
            public String getReferencedTableName() {
                return "CI_BATCH_CTRL_P";
            }
        }

        /**
         * Instance initializers run in source order, so this array must stay after all eleven
         * property fields. Placed earlier it would be filled with nulls.
         */
        private final Property[] ALL_PROPERTIES = { this.batchParameterName,
                this.batchParameterValue, this.isRequired, this.customizationOwner,
                this.textSecurity, this.languageDescription, this.languageLongDescription,
                this.sequence, this.batchControlId, this.id, this.version };
    }
}
