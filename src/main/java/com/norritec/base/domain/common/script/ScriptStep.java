/*
 * Describes the script step entity to the framework and to callers. The nested EntityProperties
 * holds one descriptor per persisted property, each naming its table and column, plus the child
 * collection of prompts and the id. The single static properties instance is built with the
 * private constructor. Accessors pair a sequence value, such as getNextScriptStep, with a fetch of
 * the step it points to. ScriptRenumberer_Impl reads the sequences here and writes new ones
 * through getDTO and setDTO.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * The scriptStep entity (table CI_SCR_STEP).
 */
public interface ScriptStep extends CompositeKeyedBusinessEntity<ScriptStep>, OwnedChildEntity<ScriptStep>, LocaleDependentBusinessEntity<ScriptStep>, SystemData, Versioned {

	/**
	 * Change-handling metadata for a step. Each public final field is a descriptor built against
	 * this holder, and they are created in text order when an instance is constructed.
	 */
	public static class EntityProperties extends PropertyHolder<ScriptStep> {

		/**
		 * The referencing property is passed on to PropertyHolder; the root instance in the
		 * properties field passes null instead.
		 */
		public EntityProperties(Property<ScriptStep> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Builds the root holder with no referencing property. Being private, it is reachable only
		 * from within ScriptStep, as in the static properties field.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * The name this holder reports; the prompt's Id and DTO classes report scriptPrompt in the
		 * same way.
		 */
		@Override
		public String getEntityName() {
			return "scriptStep";
		}

		@Override
		public final Property[] getAllProperties() {
			// Hands out a copy, so a caller that writes into the array cannot change what every
			// later caller receives.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The owning script. Its trailing flags are true, false, where navigationOptionId has
		 * false, true; this matches the isInPkProperty, optionalFK order of this file's own
		 * ReferenceProperty constructor.
		 */
		public final com.norritec.base.domain.common.script.Script.EntityProperties.ReferenceProperty script = new com.norritec.base.domain.common.script.Script.EntityProperties.ReferenceProperty(this, "script", "CI_SCR_STEP                   ", "CI_SCR_STEP_R01", "F1  ", true, false);

		/**
		 * The step's place in its script. ScriptRenumberer_Impl orders the steps by this value and
		 * maps each old value to firstSequence plus a multiple of increment; for example, first 10
		 * and increment 10 turn 5, 7, 30 into 10, 20, 30.
		 */
		public final com.norritec.base.api.changehandling.IntegerProperty sortSequence = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sortSequence", "CI_SCR_STEP                   ", "SORT_SEQ                      ", false, 5, 0));

		/**
		 * Like every descriptor here, it gets its table and column names padded with trailing
		 * spaces, while getReferencedTableName below returns its table name unpadded.
		 */
		public final com.norritec.base.api.changehandling.StringProperty sourceFieldName = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sourceFieldName", "CI_SCR_STEP                   ", "SRC_FIELD_NAME                ", false, 254, 0));

		/**
		 * The same lookup type that ScriptPrompt_DTO carries for a prompt.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "CI_SCR_STEP                   ", "OWNER_FLG                     ", false, 4, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.StepTypeLookup> stepType = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.StepTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "stepType", "CI_SCR_STEP                   ", "STEP_TYPE_FLG                 ", false, 4, 0));
		/**
		 * The edit data text that verifyReformattingDoesNotChangeMeaning compares with the texts
		 * held before a renumbering.
		 */
		public final com.norritec.base.api.changehandling.StringProperty editDataArea = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "editDataArea", "CI_SCR_STEP                   ", "EDIT_DATA_AREA                ", false, 1073741824, 0));
		/**
		 * The only descriptor here whose table is CI_SCR_STEP_L rather than CI_SCR_STEP, and the
		 * only one built with a further trailing argument, true.
		 */
		public final com.norritec.base.api.changehandling.StringProperty languageText = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageText", "CI_SCR_STEP_L                 ", "SCR_TEXT                      ", false, 254, 0, true));
		/**
		 * Holds the sort sequence of another step, not its key. ScriptRenumberer_Impl looks it up
		 * in the old-to-new map: with steps 5 and 7 renumbered to 10 and 20, a value of 7 becomes
		 * 20, while 99, held by no step, stays 99.
		 */
		public final com.norritec.base.api.changehandling.IntegerProperty nextScriptStep = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "nextScriptStep", "CI_SCR_STEP                   ", "NEXT_SCR_STEP_SEQ             ", false, 5, 0));
		/**
		 * Another sequence reference of the same kind, for the true outcome; it is renumbered like
		 * nextScriptStep.
		 */
		public final com.norritec.base.api.changehandling.IntegerProperty scriptStepForTrue = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "scriptStepForTrue", "CI_SCR_STEP                   ", "SCR_STEP_TRUE_SEQ             ", false, 5, 0));
		/**
		 * The false-outcome counterpart of scriptStepForTrue, renumbered the same way.
		 */
		public final com.norritec.base.api.changehandling.IntegerProperty scriptStepForFalse = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "scriptStepForFalse", "CI_SCR_STEP                   ", "SCR_STEP_FALSE_SEQ            ", false, 5, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BusinessObjectActionLookup> businessObjectAction = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BusinessObjectActionLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "businessObjectAction", "CI_SCR_STEP                   ", "BO_ACTION_FLG                 ", false, 4, 0));
		public final com.norritec.base.api.changehandling.StringProperty buttonName = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "buttonName", "CI_SCR_STEP                   ", "BUTTON_NAME                   ", false, 30, 0));
		public final com.norritec.base.api.changehandling.StringProperty criteriaAFieldName = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "criteriaAFieldName", "CI_SCR_STEP                   ", "CRT_A_FIELD_NAME              ", false, 254, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CriteriaAFieldTypeLookup> criteriaAFieldType = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CriteriaAFieldTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "criteriaAFieldType", "CI_SCR_STEP                   ", "CRT_A_FLD_TYPE_FLG            ", false, 4, 0));
		public final com.norritec.base.api.changehandling.StringProperty criteriaBConstantValue = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "criteriaBConstantValue", "CI_SCR_STEP                   ", "CRT_B_CONST_VAL               ", false, 254, 0));
		public final com.norritec.base.api.changehandling.StringProperty criteriaBFieldName = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "criteriaBFieldName", "CI_SCR_STEP                   ", "CRT_B_FIELD_NAME              ", false, 254, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CriteriaBFieldTypeLookup> criteriaBFieldType = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CriteriaBFieldTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "criteriaBFieldType", "CI_SCR_STEP                   ", "CRT_B_FLD_TYPE_FLG            ", false, 4, 0));
		public final com.norritec.base.api.changehandling.StringProperty destinationFieldName = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "destinationFieldName", "CI_SCR_STEP                   ", "DEST_FIELD_NAME               ", false, 254, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.DestinationFieldTypeLookup> destinationFieldType = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.DestinationFieldTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "destinationFieldType", "CI_SCR_STEP                   ", "DEST_FLD_TYPE_FLG             ", false, 4, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.SourceFieldTypeLookup> sourceFieldType = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.SourceFieldTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sourceFieldType", "CI_SCR_STEP                   ", "SRC_FLD_TYPE_FLG              ", false, 4, 0));
		public final com.norritec.base.api.changehandling.StringProperty sourceFieldValue = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sourceFieldValue", "CI_SCR_STEP                   ", "SRC_FIELD_VAL                 ", false, 254, 0));
		public final com.norritec.base.api.changehandling.StringProperty height = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "height", "CI_SCR_STEP                   ", "HEIGHT                        ", false, 10, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.IfTypeLookup> ifType = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.IfTypeLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "ifType", "CI_SCR_STEP                   ", "IF_TYPE_FLG                   ", false, 4, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.MathOperationLookup> mathOperation = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.MathOperationLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "mathOperation", "CI_SCR_STEP                   ", "MATH_OPR_FLG                  ", false, 4, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.ScriptStepWarningLevelLookup> scriptStepWarningLevel = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.ScriptStepWarningLevelLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "scriptStepWarningLevel", "CI_SCR_STEP                   ", "SCR_STEP_WARN_FLG             ", false, 4, 0));
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.TerminateLookup> terminate = new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.TerminateLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "terminate", "CI_SCR_STEP                   ", "TERMINATE_FLG                 ", false, 4, 0));
		/**
		 * Uses NavigationOption's ReferenceProperty, not the one in this file, with the flags the
		 * other way round from script.
		 */
		public final com.norritec.base.domain.common.navigationOption.NavigationOption.EntityProperties.ReferenceProperty navigationOptionId = new com.norritec.base.domain.common.navigationOption.NavigationOption.EntityProperties.ReferenceProperty(this, "navigationOptionId", "CI_SCR_STEP                   ", "CI_SCR_STEP_R02", "F1  ", false, true);

		/**
		 * Built from the table name alone, with no column name, unlike the other descriptors.
		 */
		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "CI_SCR_STEP                   ");

		/**
		 * The step's prompts as a child collection. Their descriptors are ScriptPrompt's, reached
		 * through Prompts.childProperties.
		 */
		public final Prompts prompts = new Prompts(this, "prompts", "CI_SCR_STEP                   ");

		public final com.norritec.base.api.changehandling.IdProperty<ScriptStep> id = new com.norritec.base.api.changehandling.IdProperty<ScriptStep>(this, "CI_SCR_STEP                   ", "CI_SCR_SP0  ", "F1  ");

		/**
		 * Ties the child collection to the prompt descriptors: both the typed childProperties and
		 * the generic getAbstractChildProperties return the shared ScriptPrompt.properties.
		 */
		public static class Prompts extends com.norritec.base.api.changehandling.ChildCollectionProperty {
			/**
			 * Package-private, so only code in this package, such as the prompts field, creates
			 * one.
			 */
			Prompts(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public ScriptPrompt.EntityProperties childProperties() {
				return ScriptPrompt.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Describes a reference that points at a step, in the way Script's and NavigationOption's
		 * ReferenceProperty serve script and navigationOptionId above. This object stands for the
		 * new value and keeps a lazily built ReferencePropertyValue for the old one.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Null until getOldValue first runs, then reused by every later call on this property.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Built from this property's own holder, name, table, db name, owner and
					// flags, so the old and new values describe the same reference.
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// A condition that holds when the current value differs from the old value: the
				// equality condition from privateEqualTo, negated.
				return isEqualTo(getOldValue()).not();
			}

			public boolean isOldVersion() {
				// Fixed at false, and isNewVersion at true, because this object is always the new
				// value; the old-value object is a plain ReferencePropertyValue without these
				// methods.
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * The value side of a reference to a step. ReferenceProperty uses it both as its base
		 * class and as the type of its old value.
		 */
		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<ScriptStep> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String localTableName, String dbName, String owner,
					boolean isInPkProperty, boolean optionalFK) {
				super(holder, propertyName, localTableName, dbName, owner, isInPkProperty, optionalFK);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue otherValue) {
				// Both overloads go to privateEqualTo. This one compares with another reference
				// value, as wasChanged does with the old value; the next compares with a fixed
				// step id.
				return privateEqualTo(otherValue);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(ScriptStep_Id otherValue) {
				return privateEqualTo(otherValue);
			}

			public String getReferencedTableName() {
				// Unpadded, unlike the table names given to the descriptors.
				return "CI_SCR_STEP";
			}
		}

		/**
		 * Must stay below the fields it lists: instance initializers run in text order.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {script, sortSequence, sourceFieldName, customizationOwner, stepType, editDataArea, languageText, nextScriptStep,
				scriptStepForTrue, scriptStepForFalse, businessObjectAction, buttonName, criteriaAFieldName, criteriaAFieldType, criteriaBConstantValue,
				criteriaBFieldName, criteriaBFieldType, destinationFieldName, destinationFieldType, sourceFieldType, sourceFieldValue, height, ifType,
				mathOperation, scriptStepWarningLevel, terminate, navigationOptionId, version, prompts, id};
	}

	/**
	 * One holder shared by all steps, built through the private constructor with no referencing
	 * property. Prompts.childProperties reaches ScriptPrompt's holder through its static field in
	 * the same way.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public ScriptStep_Id getId();

	public Script fetchIdScript();

	public java.math.BigInteger fetchIdStepSequence();

	/**
	 * ScriptRenumberer_Impl sorts on this with compareTo, so it must be non-null there. The
	 * renumbering map is keyed by it, so two steps sharing a value both end up with the new
	 * sequence of the later one in sort order.
	 */
	public java.math.BigInteger getSortSequence();

	public com.norritec.base.api.lookup.StepTypeLookup getStepType();

	public String fetchLanguageText();

	/**
	 * A sequence, not a step; fetchNextScriptStep gives the step itself. ScriptRenumberer_Impl
	 * keeps a null here as null.
	 */
	public java.math.BigInteger getNextScriptStep();

	public ScriptStep fetchNextScriptStep();

	/**
	 * The true-outcome counterpart of getNextScriptStep, with fetchScriptStepForTrue as its step.
	 */
	public java.math.BigInteger getScriptStepForTrue();

	public ScriptStep fetchScriptStepForTrue();

	/**
	 * The false-outcome counterpart, with fetchScriptStepForFalse as its step.
	 */
	public java.math.BigInteger getScriptStepForFalse();

	public ScriptStep fetchScriptStepForFalse();

	public com.norritec.base.domain.common.schema.Schema fetchSchema();

	public Script_Id getSubScriptId();

	public Script fetchSubScript();

	public com.norritec.base.domain.common.function.Function fetchFunctionCode();

	public com.norritec.base.api.lookup.BusinessObjectActionLookup getBusinessObjectAction();

	public String getButtonName();

	public String getCriteriaAFieldName();

	public com.norritec.base.api.lookup.CriteriaAFieldTypeLookup getCriteriaAFieldType();

	public String getCriteriaBConstantValue();

	public String getCriteriaBFieldName();

	public com.norritec.base.api.lookup.CriteriaBFieldTypeLookup getCriteriaBFieldType();

	public String getDestinationFieldName();

	public com.norritec.base.api.lookup.DestinationFieldTypeLookup getDestinationFieldType();

	public String getSourceFieldName();

	public com.norritec.base.api.lookup.SourceFieldTypeLookup getSourceFieldType();

	public String getSourceFieldValue();

	public String getEditDataArea();

	public String getHeight();

	public com.norritec.base.api.lookup.HeightTypeLookup getHeightType();

	public com.norritec.base.api.lookup.IfTypeLookup getIfType();

	public com.norritec.base.api.lookup.MathOperationLookup getMathOperation();

	public com.norritec.base.domain.common.navigationOption.NavigationOption_Id getNavigationOptionId();

	/**
	 * ScriptRenumberer_Impl goes through these prompts and moves each prompt's next-step sequence
	 * along with the steps, through the prompt's DTO.
	 */
	public ScriptStepPrompts getPrompts();

	public com.norritec.base.api.lookup.ScriptStepWarningLevelLookup getScriptStepWarningLevel();

	public com.norritec.base.api.lookup.TerminateLookup getTerminate();

	/**
	 * The description of the step for display.
	 */
	public String fetchScriptInformation();

	/**
	 * True for the step types that only business process assistant scripts may have.
	 */
	public boolean isBPAOnlyStep();

	/**
	 * Checks that renumbering the steps does not change what this step\'s edit data text means, given the
	 * texts of the steps (by sequence) before the renumbering; the message says where it would, null
	 * when it would not.
	 */
	public com.norritec.shared.common.ServerMessage verifyReformattingDoesNotChangeMeaning(java.util.Map<java.math.BigInteger, String> nonRenumberedEditDataText);

	/**
	 * ScriptRenumberer_Impl sets the new sort sequence and the three step references on the DTO it
	 * gets here, then hands it back with setDTO.
	 */
	public ScriptStep_DTO getDTO();
}
