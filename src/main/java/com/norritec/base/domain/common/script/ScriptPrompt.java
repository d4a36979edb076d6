/*
 * Declares the script prompt entity, a child of a script step keyed by the parent step reference
 * plus a sequence number. Its label text lives in a separate language entity. Accessors cover sort
 * order, the sequence of the next step, a default switch and the owner lookup, plus computed fetch
 * methods for information text and the next step. The nested EntityProperties maps each property
 * to a table and column for building conditions, and its root instance is exposed as the static
 * properties field. ReferenceProperty and ReferencePropertyValue let other entities point at a
 * prompt and test whether that pointer changed.
 */
package com.norritec.base.domain.common.script;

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
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Child of script step.
 */
public interface ScriptPrompt extends CompositeKeyedBusinessEntity<ScriptPrompt>, OwnedChildEntity<ScriptPrompt>,
        LocaleDependentBusinessEntity<ScriptPrompt>, SystemData, Versioned {

    /**
     * Root holder built with the private constructor, so it has no referencing property;
     * conditions written directly against a prompt start here.
     */
    public static final EntityProperties properties = new EntityProperties();

    //Tables
    //CI_SCR_PRMPT
    //CI_SCR_PRMPT_L    

    //routes to the ScriptPrompt_Id
    public ScriptPrompt_Id getId();

    /**
     * Parent entity reference.
     */
    public ScriptStep fetchIdScriptStep();

    /**
     * Child key.
     */
    public BigInteger fetchIdSequence();

    /**
     * Display and sort sequence.
     */
    public BigInteger getSortSequence();

    /**
     * Display and sort sequence of next step.
     */
    public BigInteger getNextScriptStep();

    /**
     * Should be the default prompt displayed?
     */
    public Bool getShouldUseAsDefault();

    /**
     * Ownership Flag (Lookup)
     */
    @Override
    public CustomizationOwnerLookup getCustomizationOwner();

    /**
     * Data transfer object of this entity.
     */
    @Override
    public ScriptPrompt_DTO getDTO();

    /**
     * Returns the language-dependent row; the prompt's long label is mapped to CI_SCR_PRMPT_L
     * rather than to the prompt table.
     */
    public ScriptPrompt_Language fetchLanguageEntity();

    //IMPLEMENTATION:  property on language entity
    /**
     * Brief, Meaningful Description
     */
    public String fetchLanguageLongLabel();

    /**
     * The information text of this prompt.
     */
    public String fetchScriptPromptInformation();

    /**
     * Returns the next step in the script.
     */
    public ScriptStep fetchNextStep();

    //Entity Properties
    public static class EntityProperties extends PropertyHolder<ScriptPrompt> {

        /**
         * Used when a prompt is reached through another holder's reference property, the same way
         * lookOnParentScriptStep builds a ScriptStep holder from scriptStepId.
         */
        public EntityProperties(Property<ScriptPrompt> referencingProperty) {
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "scriptPrompt";
        }

        @Override
        public final Property[] getAllProperties() {
            // A copy is returned on each call, so a caller that changes the array cannot alter the
            // one held by this holder.
            return ALL_PROPERTIES.clone();
        }

        public final IntegerProperty sortSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this,
            "sortSequence", "CI_SCR_PRMPT                  ", "SORT_SEQ                      ", false, 2, 0));

        public final IntegerProperty nextScriptStep = new IntegerProperty(new SinglePropertyStaticMetadata(this,
            "nextScriptStep", "CI_SCR_PRMPT                  ", "NEXT_SORT_SEQ                 ", false, 5, 0));

        public final BooleanProperty shouldUseAsDefault = new BooleanProperty(new SinglePropertyStaticMetadata(this,
            "shouldUseAsDefault", "CI_SCR_PRMPT                  ", "DEFAULT_SW                    ", false, 1, 0));

        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
            new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_SCR_PRMPT                  ", "OWNER_FLG                     ",
                false, 4, 0));

        /**
         * The only property here mapped to the language table rather than CI_SCR_PRMPT.
         */
        public final StringProperty languageLongLabel = new StringProperty(new SinglePropertyStaticMetadata(this,
            "languageLongLabel", "CI_SCR_PRMPT_L                ", "LABEL_LONG                    ", false, 60, 0, true));

        public final IdProperty<ScriptPrompt> id = new IdProperty<ScriptPrompt>(this, "CI_SCR_PRMPT                  ",
            "CI_CXC383P0 ", "F1  ");

        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
            "CI_SCR_PRMPT                  ", "SEQ_NUM                       ", true, 3, 0));

        /**
         * Reference to the parent step. It is both a listed property and the referencing property
         * handed to the parent's holder.
         */
        public final ScriptStep.EntityProperties.ReferenceProperty scriptStepId = new ScriptStep.EntityProperties.ReferenceProperty(
            this, "scriptStepId", "CI_SCR_PRMPT                  ", "CI_C1500016 ", "F1  ", true, false);

        public final VersionProperty version = new VersionProperty(this, "CI_SCR_PRMPT                  ");

        // REFERENCE PATH METHODS
        public final com.norritec.base.domain.common.script.ScriptStep.EntityProperties lookOnParentScriptStep() {
            // Builds a new ScriptStep holder on every call, tied to scriptStepId, so step
            // properties reached this way resolve through this prompt's parent reference.
            return new com.norritec.base.domain.common.script.ScriptStep.EntityProperties(scriptStepId);
        }

        /**
         * Must stay below the property fields: instance initializers run in source order, so if
         * placed above them the array would be filled with nulls.
         */
        private final Property[] ALL_PROPERTIES = new Property[] { sortSequence,
            nextScriptStep,
            shouldUseAsDefault,
            customizationOwner,
            languageLongLabel,
            sequence,
            scriptStepId,
            id,
            version };

        //ReferenceProperty Types
        public static class ReferenceProperty extends ReferencePropertyValue {

            /**
             * Cached twin carrying the same metadata, created on first use by getOldValue.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
                boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public ReferencePropertyValue getOldValue() {
                if (this.oldValue == null) {
                    this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(),
                        this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
                        this.isOptionalFKProperty());
                }
                return this.oldValue;
            }

            /**
             * Builds a condition that holds when the reference differs from its old value:
             * isEqualTo against the old twin, then negated with not.
             */
            public Condition wasChanged() {
                return this.isEqualTo(this.getOldValue()).not();
            }

            /**
             * Marks this object as the new side of the old/new pair that wasChanged compares.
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

        public static class ReferencePropertyValue extends ManyToOnePropertyValue<ScriptPrompt> {

            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
                boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Both overloads defer to privateEqualTo, allowing comparison against another
             * reference value or against a concrete prompt id.
             */
            public Condition isEqualTo(ReferencePropertyValue other) {
                return this.privateEqualTo(other);
            }

            public Condition isEqualTo(ScriptPrompt_Id id) {
                return this.privateEqualTo(id);
            }

            /**
             * Names the referenced table, without the trailing spaces used in the metadata strings
             * above.
             */
            @Override
            public String getReferencedTableName() {
                return "CI_SCR_PRMPT";
            }
        }
    }
}
