/*
 * Declares the Tree entity contract and, through the nested EntityProperties holder, metadata for
 * each persisted property: the table and column it maps to, two lookup flags, the link to a
 * business object, a description held in a separate language table, the child node collection, the
 * id and the version. One shared holder is exposed as properties, and further holders can be built
 * with a referencing property so that a path from another entity roots them.
 * ReferencePropertyValue and ReferenceProperty let other entities build conditions on a foreign
 * key pointing at a Tree, including comparing the current value with a lazily created old value.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.ApplyHeaderStyleLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Tree extends SimpleKeyedBusinessEntity<Tree>, SessionManagedEntity,
		LocaleDependentBusinessEntity<Tree>, SystemData, Versioned {


	/**
	 * Shared holder built through the private constructor, so it has no referencing property and
	 * stands for Tree itself rather than a path from another entity.
	 */
	public final static EntityProperties properties = new EntityProperties();

	Tree_Id getId();

	ApplyHeaderStyleLookup getApplyHeaderStyle();

	@Override
	CustomizationOwnerLookup getCustomizationOwner();

	BusinessObject getBusinessObject();

	TreeNodes getNodes();

	@Override
	Tree_DTO getDTO();

	Tree_Language fetchLanguageEntity();

	String fetchLanguageDescription();

	/**
	 * Class containing all the property metadata for the Tree entity.
	 *
	 */
	public static class EntityProperties extends PropertyHolder<Tree> {

		/**
		 * Roots the holder at another entity's property, the same pattern lookOnBusinessObject
		 * uses to build a BusinessObject holder from businessObjectId.
		 */
		public EntityProperties(Property<Tree> referencingProperty) {
			super(referencingProperty);
		}
		
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "tree";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy so that callers who replace or reorder entries in the result cannot
			// alter the holder's own array.
			return ALL_PROPERTIES.clone();
		}

		public final LookupProperty<com.norritec.base.api.lookup.ApplyHeaderStyleLookup> applyHeaderStyle = new LookupProperty<com.norritec.base.api.lookup.ApplyHeaderStyleLookup>(
				new SinglePropertyStaticMetadata(this, "applyHeaderStyle", "F1_TREE                       ",
						"APPLY_HEADER_STYLE_FLG        ", false, 4, 0));

		public final LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner = new LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(
				new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_TREE                       ",
						"OWNER_FLG                     ", false, 4, 0));

		/**
		 * This class represents a reference to the Tree entity.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Tree> {
		
			public ReferencePropertyValue(PropertyHolder referencedInStatement, String propertyName, String sourceTableName,
					String columnName, String detailTypeRoot, boolean isInPK, boolean optionalFK) {
				super(referencedInStatement, propertyName, sourceTableName, columnName, detailTypeRoot,
						isInPK, optionalFK);
			}
		
			
			/**
			 * This method returns a Condition that will be TRUE when the object
			 * being compared is referenced by 'this'.
			 */
			public Condition isEqualTo(ReferencePropertyValue object) {
				// Both overloads delegate to the same privateEqualTo, so a condition can be built
				// from another reference value or directly from a Tree_Id.
				return privateEqualTo(object);
			}
		
			/**
			 * This method returns a Condition that will be TRUE when the object
			 * being compared is referenced by 'this'.
			 */
			public Condition isEqualTo(Tree_Id object) {
				return privateEqualTo(object);
			}
		
		
			@Override
			public String getReferencedTableName() {
				return "F1_TREE";
			}
		
		}
		
		/**
		 * This class represents the old values for the foreign keys on this
		 * entity.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
		
			public ReferenceProperty(PropertyHolder referencedInStatement, String propertyName, String sourceTableName,
					String columnName, String detailTypeRoot, boolean isInPK, boolean optionalFK) {
				super(referencedInStatement, propertyName, sourceTableName, columnName, detailTypeRoot,
						isInPK, optionalFK);
			}
		
		
			@Override
			public boolean isOldVersion() {
				return false;
			}
		
			@Override
			public boolean isNewVersion() {
				return true;
			}
		
			private ReferencePropertyValue oldValue;
		
			public ReferencePropertyValue getOldValue() {
				// Created on first call and cached, copying this property's holder, name, table,
				// column, owner and key flags, so repeated calls return the same instance.
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), this.getPropertyName(), this.getTableName(),
							this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
				return oldValue;
			}
		
			public com.norritec.base.api.changehandling.Condition wasChanged() {
				// True when the current reference differs from the old one, built by negating the
				// equality condition.
				return isEqualTo(getOldValue()).not();
			}
		
		}

		/**
		 * Looks on Business Object
		 */
		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			// Builds a new BusinessObject holder on every call, rooted at businessObjectId, so
			// conditions on its properties follow that foreign key.
			return new BusinessObject.EntityProperties(businessObjectId);
		}

		public static class Nodes extends ChildCollectionProperty {

			Nodes(PropertyHolder propertyHolder, String name, String relationshipTableName) {
				super(propertyHolder, name, relationshipTableName);
			}

			/**
			 *Navigates to the child entity.
			 */
			public TreeNode.EntityProperties childProperties() {
		      // Returns the shared TreeNode holder, not one rooted at this collection.
		      return TreeNode.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}


		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this,
				"businessObjectId", "F1_TREE                       ", "F1C790R01   ", "F1  ", false,
				false);

		/**
		 * Unlike the other columns, this one comes from the F1_TREE_L language table, matching the
		 * locale-dependent nature of the entity.
		 */
		public final StringProperty languageDescription = new StringProperty(
				new SinglePropertyStaticMetadata(this, "languageDescription", "F1_TREE_L                     ",
						"DESCR100                      ", false, 100, 0, true));

		/**
		 * Child collection whose rows live in the F1_TREE_NODE table; childProperties gives access
		 * to their metadata.
		 */
		public final Nodes nodes = new Nodes(this, "nodes", "F1_TREE_NODE                  ");

		/**
		 *Navigates to Tree_Id.
		 */
		public final IdProperty<Tree> id = new IdProperty<Tree>(this, 
			"F1_TREE                       ", "F1C790P0    ", "F1  ");

		/**
		 *Navigates to Version.
		 */
		public final VersionProperty version = new VersionProperty(this, "F1_TREE                       ");

		/**
		 * Must stay below every field it lists, because instance fields are initialized in textual
		 * order; moved above them, the array would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = { 
				applyHeaderStyle,
				customizationOwner,
				businessObjectId,
				languageDescription,
				nodes,
				id,
				version,
		};
	}
}
