/*
 * Declares a script criteria group owned by a script, with a sort order, lookups for the true and
 * false instructions, a customization owner and locale-dependent descriptions taken from a
 * language entity. getScriptCriterias gives the group's criteria, and the scriptCriterias metadata
 * ties the group to ScriptCriteria rows in CI_SCR_CRT. EntityProperties follows the same pattern
 * as ScriptCriteria: a shared null-rooted instance in properties, lookOn methods for related
 * entities, reference classes for pointing at a group, and a cloned array of all properties.
 */
package com.norritec.base.domain.common.script;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.GroupFalseInstructionLookup;
import com.norritec.base.api.lookup.GroupTrueInstructionLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Adds LocaleDependentBusinessEntity to the interfaces ScriptCriteria uses, which goes with the
 * fetchLanguage methods and the description properties below.
 */
public interface ScriptCriteriaGroup extends
	CompositeKeyedBusinessEntity<ScriptCriteriaGroup>, OwnedChildEntity<ScriptCriteriaGroup>, LocaleDependentBusinessEntity<ScriptCriteriaGroup>, SystemData,
	Versioned {

	ScriptCriteriaGroup_Id getId();

    Script fetchIdScript();

    BigInteger fetchIdCriteriaGroupNumber();

    BigInteger getSortSequence();

    GroupTrueInstructionLookup getGroupTrueInstruction();

    GroupFalseInstructionLookup getGroupFalseInstruction();

    @Override
    CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * Child collection of the criteria in this group; its metadata counterpart is the
	 * scriptCriterias property, whose children are ScriptCriteria entities.
	 */
	ScriptCriteriaGroupScriptCriterias getScriptCriterias();

	@Override
	ScriptCriteriaGroup_DTO getDTO();

	/**
	 * Per-language row for this group; the two fetchLanguage description methods below return its
	 * description texts.
	 */
	ScriptCriteriaGroup_Language fetchLanguageEntity();

    String fetchLanguageDescription();

    String fetchLanguageLongDescription();

	public static final EntityProperties properties = new EntityProperties();

	/**
	 * Static metadata class for the set of static properties used to access data for this
	 * entity. Many, if not all, of these properties can be used in a database query to select
	 * entity instances.
	 */
	public static class EntityProperties extends PropertyHolder<ScriptCriteriaGroup> {
		/**
		* Properties used in cases in which this entity is a referenced part of another entity, referenceProperty is the reference property which refers to this entity.
		*
		* @param referenceProperty The reference property.
		*/
		public EntityProperties(Property<ScriptCriteriaGroup> referenceProperty) {
			super(referenceProperty);
		}

		/**
		 * Private, so the instance in properties is the only holder built with a null reference
		 * property.
		 */
		private EntityProperties() {
			super(null);
		}
		
		@Override
	    public String getEntityName() {
	        return "scriptCriteriaGroup";
	    }
	    
		public final IntegerProperty sortSequence = new IntegerProperty(
			new SinglePropertyStaticMetadata(this, "sortSequence", "CI_SCR_CRT_GRP                ", "SORT_SEQ5                     ", false, 5, 0));
			
		public final LookupProperty<GroupTrueInstructionLookup> groupTrueInstruction = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "groupTrueInstruction", "CI_SCR_CRT_GRP                ", "GRP_TRUE_INSTR_FLG            ", false, 4, 0));
			
		public final LookupProperty<GroupFalseInstructionLookup> groupFalseInstruction = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "groupFalseInstruction", "CI_SCR_CRT_GRP                ", "GRP_FALS_INSTR_FLG            ", false, 4, 0));
			
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<>(
			new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_SCR_CRT_GRP                ", "OWNER_FLG                     ", false, 4, 0));
			
		/**
		 * Both description properties point at CI_SCR_CRT_GRP_L rather than the group's own table,
		 * and they are the only properties here passed an extra true argument.
		 */
		public final StringProperty languageDescription = new StringProperty(
			new SinglePropertyStaticMetadata(this, "languageDescription", "CI_SCR_CRT_GRP_L              ", "DESCR                         ", false, 60, 0, true));
			
		public final StringProperty languageLongDescription = new StringProperty(
			new SinglePropertyStaticMetadata(this, "languageLongDescription", "CI_SCR_CRT_GRP_L              ", "DESCR254                      ", false, 254, 0, true));
			

		/**
		 * Metadata for the group-to-criteria child collection; its constructor is package-private,
		 * so instances come from this package, such as the scriptCriterias field below.
		 */
		public static class ScriptCriterias extends ChildCollectionProperty{
			ScriptCriterias(PropertyHolder holder, String propertyName, String childTableName){
				super(holder, propertyName, childTableName);
			}

			/**
			 * Returns ScriptCriteria's shared root holder rather than a new holder rooted at this
			 * collection, so child conditions use the same property objects as top-level criteria
			 * queries.
			 */
			public ScriptCriteria.EntityProperties childProperties() {
				return ScriptCriteria.properties;
			}

			/**
			 * Lets generic PropertyHolder code reach the child properties without knowing the
			 * ScriptCriteria type.
			 */
			@Override
			public PropertyHolder getAbstractChildProperties() {
				return this.childProperties();
			}
		}

		public final ScriptCriterias scriptCriterias = new ScriptCriterias(this, "scriptCriterias", "CI_SCR_CRT                    ");
		

		public final IdProperty<ScriptCriteriaGroup> id = new IdProperty<>(this, "CI_SCR_CRT_GRP                ", "CI_CXC442P0 ", "F1  ");

			
		/**
		 * Group number, the only plain property here with its boolean argument set to true,
		 * matching the key role that isInPK true gives scriptId.
		 */
		public final IntegerProperty criteriaGroupNumber = new IntegerProperty(
			new SinglePropertyStaticMetadata(this, "criteriaGroupNumber", "CI_SCR_CRT_GRP                ", "SCR_CRT_GRP_NBR               ", true, 3, 0));
			
		/**
		 * Mandatory reference to the owning script (isInPK true, isOptional false), the same
		 * pattern ScriptCriteria uses for its group reference.
		 */
		public final Script.EntityProperties.ReferenceProperty scriptId =
			new Script.EntityProperties.ReferenceProperty(
				this, "scriptId", "CI_SCR_CRT_GRP                ", "CI_C1506603 ", "F1  ", true, false);

		public final Script.EntityProperties lookOnParentScript() {
			return new Script.EntityProperties(scriptId );
		}

		public final VersionProperty version = new VersionProperty(this, "CI_SCR_CRT_GRP                ");

		public static class ReferenceProperty
			extends ReferencePropertyValue {
			
			private ReferencePropertyValue oldValue;


			public  ReferenceProperty (
					PropertyHolder holder,
					String propertyName, 
					String tableName,
					String dbName,
					String owner,
					boolean isInPK, boolean isOptional
				) {
				super(holder, propertyName, tableName, dbName, owner, isInPK,isOptional);
			}
			
			/**
			 * Builds the old-value reference once, with the same metadata as this one, and caches
			 * it; wasChanged compares against this cached value.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}
			
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			
			@Override
			public boolean isOldVersion() {
				return false;
			}


			@Override
			public boolean isNewVersion() {
				return true;
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<ScriptCriteriaGroup> {
			
			public ReferencePropertyValue(
				PropertyHolder holder,
				String propertyName, 
				String tableName,
				String dbName,
				String owner,
				boolean isInPK,
				boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/** 
			 * Used to test if this property refers to the same entity as another reference property value.
			 * 
			 * @param other The reference property value to which this property is to be compared.
			*/
			public Condition isEqualTo(ReferencePropertyValue other) {
				return super.privateEqualTo(other);
			}

			/** 
			 * Used to test if this property refers to the referencedEntity.
			 * 
			 * @param referencedEntity The reference to which this property is to be compared.
			 */
			public Condition isEqualTo(ScriptCriteriaGroup_Id referencedEntity) {
				return super.privateEqualTo(referencedEntity);
			}

			/**
			 * Unpadded table name, unlike the space-padded strings in the metadata.
			 */
			@Override
			public String getReferencedTableName() {
				return "CI_SCR_CRT_GRP";
			}
		}

		/**
		 * Includes the scriptCriterias child collection as well as the plain and reference
		 * properties, so getAllProperties returns the collection too. The array must stay after
		 * every field it lists, or the field initializer will not compile.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {
			sortSequence,
			groupTrueInstruction,
			groupFalseInstruction,
			customizationOwner,
			languageDescription,
			languageLongDescription,
			
			
			scriptCriterias,
			
			criteriaGroupNumber,
			scriptId,
			 
			
			id,
			version
		};
		
		/**
		 * Cloned on each call so the shared array cannot be changed through the returned value.
		 */
		@Override
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
	}
}
