/*
 * Describes a tree node entity as an interface of read accessors plus a nested EntityProperties
 * holder that lists each persisted attribute of the node as a typed property object bound to a
 * table and column. The shared static properties instance is the root holder. Other holders reach
 * these properties by passing a reference property to the public constructor, as
 * TreeNodeAlgorithm.EntityProperties.lookOnParentTreeNode does. Reference properties keep a lazily
 * built old-value copy so that wasChanged can compare the current reference with the prior one.
 * The algorithms child collection points at TreeNodeAlgorithm.properties, which ties the two
 * entities' property metadata together.
 */
package com.norritec.base.domain.uiTrees;

public interface TreeNode extends com.norritec.base.api.CompositeKeyedBusinessEntity<TreeNode>,
		com.norritec.base.support.api.OwnedChildEntity<TreeNode>,
		com.norritec.base.api.LocaleDependentBusinessEntity<TreeNode>, com.norritec.base.api.SystemData,
		com.norritec.base.api.Versioned {

	/**
	 * Interface fields are implicitly public static final, so every caller shares this one holder.
	 * The private constructor builds it with no referencing property.
	 */
	static final EntityProperties properties = new EntityProperties();

	public TreeNode_Id getId();

	/**
	 * fetchIdTreeCode and fetchIdNodeName read the two parts of the composite key. They line up
	 * with treeCodeId, built with isInPK true, and nodeName, whose metadata flag is true unlike
	 * every other scalar property here.
	 */
	public com.norritec.base.domain.uiTrees.Tree fetchIdTreeCode();

	public java.lang.String fetchIdNodeName();

	public java.lang.String getNodeTextFormat();

	public java.lang.String getParentNodeName();

	public java.math.BigInteger getSequence();

	/**
	 * Each of these flag-style lookups is backed by a LookupProperty in EntityProperties on a
	 * column whose name ends in _FLG.
	 */
	public com.norritec.base.api.lookup.BroadcastNodeLookup getAllowBroadcast();

	public com.norritec.base.api.lookup.InitiallyExpandLookup getInitiallyExpanded();

	public com.norritec.base.api.lookup.ContextMenuUsageLookup getContextMenuUsage();

	public com.norritec.base.api.lookup.NodeNavigationLookup getAllowNodeNavigation();

	@Override
	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();

	public com.norritec.base.domain.common.menu.Menu_Id getContextMenuId();

	/**
	 * Each optional reference comes as an id getter plus a fetch method returning the entity. The
	 * ids correspond to the contextMenuId, nodeTextLabelId and displayIconId reference properties,
	 * all built with isOptional true.
	 */
	public com.norritec.base.domain.common.menu.Menu fetchContextMenu();

	public com.norritec.base.domain.database.field.Field_Id getNodeTextLabelId();

	public com.norritec.base.domain.database.field.Field fetchNodeTextLabel();

	public com.norritec.base.domain.common.displayIcon.DisplayIcon_Id getDisplayIconId();

	public com.norritec.base.domain.common.displayIcon.DisplayIcon fetchDisplayIcon();

	/**
	 * TreeNodeAlgorithm_CHandler iterates this collection to count the entries whose system event
	 * is Populate Node.
	 */
	public com.norritec.base.domain.uiTrees.TreeNodeAlgorithms getAlgorithms();

	@Override
	public TreeNode_DTO getDTO();

	/**
	 * The description is stored apart from the node row: the languageDescription property points
	 * at table F1_TREE_NODE_L rather than F1_TREE_NODE.
	 */
	public TreeNode_Language fetchLanguageEntity();

	public java.lang.String fetchLanguageDescription();

	public static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<TreeNode> {

		@Override
		public final com.norritec.base.api.Property[] getAllProperties() {
			// The array is cloned so a caller that rewrites the returned array cannot change this
			// holder's list. The property objects inside are still shared.
			return ((com.norritec.base.api.Property[]) (ALL_PROPERTIES.clone()));
		}

		/**
		 * Builds a holder reached through another entity's reference property, for example the
		 * treeNodeId passed by TreeNodeAlgorithm's lookOnParentTreeNode. Each such call gives a
		 * fresh holder with its own property objects.
		 */
		public EntityProperties(com.norritec.base.api.Property<TreeNode> referencingProperty) {

			super(referencingProperty);
		}

		@Override
		public java.lang.String getEntityName() {

			return "treeNode";
		}

		/**
		 * Private, so the static properties field is the only root holder with a null referencing
		 * property.
		 */
		private EntityProperties() {

			super(null);
		}

		public final com.norritec.base.api.changehandling.StringProperty nodeTextFormat = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "nodeTextFormat", "F1_TREE_NODE                  ",
						"NODE_TEXT_FORMAT              ", false, 2000, 0));

		public final com.norritec.base.api.changehandling.StringProperty parentNodeName = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "parentNodeName", "F1_TREE_NODE                  ",
						"PARENT_NODE_NAME              ", false, 30, 0));

		public final com.norritec.base.api.changehandling.IntegerProperty sequence = new com.norritec.base.api.changehandling.IntegerProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sequence", "F1_TREE_NODE                  ", "SEQNO                         ",
						false, 5, 0));

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BroadcastNodeLookup> allowBroadcast =
				new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.BroadcastNodeLookup>(
						new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "allowBroadcast", "F1_TREE_NODE                  ",
								"BROADCAST_NODE_FLG            ", false, 4, 0));

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.InitiallyExpandLookup> initiallyExpanded =
				new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.InitiallyExpandLookup>(
						new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "initiallyExpanded", "F1_TREE_NODE                  ",
								"INITIALLY_EXPAND_FLG          ", false, 4, 0));

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.ContextMenuUsageLookup> contextMenuUsage =
				new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.ContextMenuUsageLookup>(
						new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "contextMenuUsage", "F1_TREE_NODE                  ",
								"CTXT_MENU_USAGE_FLG           ", false, 4, 0));

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.NodeNavigationLookup> allowNodeNavigation =
				new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.NodeNavigationLookup>(
						new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "allowNodeNavigation", "F1_TREE_NODE                  ",
								"NODE_NAVIGATION_FLG           ", false, 4, 0));

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner =
				new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(
						new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_TREE_NODE                  ",
								"OWNER_FLG                     ", false, 4, 0));

		/**
		 * Reference properties take the owning table, a code in the dbName slot, owner "F1", then
		 * isInPK and isOptional. The three optional references here pass false and true, while
		 * treeCodeId below passes true and false, being a key part that is not optional.
		 */
		public final com.norritec.base.domain.common.menu.Menu.EntityProperties.ReferenceProperty contextMenuId =
				new com.norritec.base.domain.common.menu.Menu.EntityProperties.ReferenceProperty(this, "contextMenuId", "F1_TREE_NODE                  ",
						"F1C792R04   ", "F1  ", false, true);

		public final com.norritec.base.domain.database.field.Field.EntityProperties.ReferenceProperty nodeTextLabelId =
				new com.norritec.base.domain.database.field.Field.EntityProperties.ReferenceProperty(this,
						"nodeTextLabelId", "F1_TREE_NODE                  ", "F1C792R03   ", "F1  ", false, true);

		public final com.norritec.base.domain.common.displayIcon.DisplayIcon.EntityProperties.ReferenceProperty displayIconId =
				new com.norritec.base.domain.common.displayIcon.DisplayIcon.EntityProperties.ReferenceProperty(this, "displayIconId",
						"F1_TREE_NODE                  ", "F1C792R02   ", "F1  ", false, true);

		/**
		 * Unlike the other scalar properties, this one names table F1_TREE_NODE_L and passes one
		 * more trailing argument, true, to its metadata.
		 */
		public final com.norritec.base.api.changehandling.StringProperty languageDescription = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageDescription", "F1_TREE_NODE_L                ",
						"DESCR100                      ", false, 100, 0, true));

		/**
		 * The child collection sits on table F1_TREE_NODE_ALG. Its Algorithms class hands back
		 * TreeNodeAlgorithm.properties, so paths through this property use the algorithm entity's
		 * shared root holder.
		 */
		public final Algorithms algorithms = new Algorithms(this,
				"algorithms", "F1_TREE_NODE_ALG              ");

		public final com.norritec.base.api.changehandling.IdProperty<TreeNode> id = new com.norritec.base.api.changehandling.IdProperty<TreeNode>(this,
				"F1_TREE_NODE                  ", "F1C792P0    ", "F1  ");

		public final com.norritec.base.api.changehandling.StringProperty nodeName = new com.norritec.base.api.changehandling.StringProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "nodeName", "F1_TREE_NODE                  ", "NODE_NAME                     ",
						true, 30, 0));

		public final com.norritec.base.domain.uiTrees.Tree.EntityProperties.ReferenceProperty treeCodeId =
				new com.norritec.base.domain.uiTrees.Tree.EntityProperties.ReferenceProperty(this, "treeCodeId",
						"F1_TREE_NODE                  ", "F1C792R01   ", "F1  ", true, false);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this,
				"F1_TREE_NODE                  ");

		/**
		 * Each lookOn method builds a new holder of the referenced entity rooted at the matching
		 * reference property here, so properties reached through lookOnContextMenu() are tied to
		 * this node's contextMenuId. The result is not cached; every call allocates a new holder.
		 */
		public final com.norritec.base.domain.common.menu.Menu.EntityProperties lookOnContextMenu() {

			return new com.norritec.base.domain.common.menu.Menu.EntityProperties(
					contextMenuId);
		}

		public final com.norritec.base.domain.database.field.Field.EntityProperties lookOnNodeTextLabel() {

			return new com.norritec.base.domain.database.field.Field.EntityProperties(
					nodeTextLabelId);
		}

		public final com.norritec.base.domain.common.displayIcon.DisplayIcon.EntityProperties lookOnDisplayIcon() {

			return new com.norritec.base.domain.common.displayIcon.DisplayIcon.EntityProperties(
					displayIconId);
		}

		public final com.norritec.base.domain.uiTrees.Tree.EntityProperties lookOnParentTreeCode() {

			return new com.norritec.base.domain.uiTrees.Tree.EntityProperties(
					treeCodeId);
		}

		/**
		 * Instance fields initialize in textual order, so this array must stay below every field
		 * it lists; placed above them it would capture nulls. It lists all seventeen property
		 * fields, and its order is the order getAllProperties returns.
		 */
		private final com.norritec.base.api.Property[] ALL_PROPERTIES = new com.norritec.base.api.Property[] { nodeTextFormat, parentNodeName,
				sequence, allowBroadcast, initiallyExpanded, contextMenuUsage, allowNodeNavigation, customizationOwner,
				languageDescription, algorithms, contextMenuId, nodeTextLabelId, displayIconId, nodeName, treeCodeId, id, version };

		public static class Algorithms extends com.norritec.base.api.changehandling.ChildCollectionProperty {

			/**
			 * Returns the static TreeNodeAlgorithm root holder, not a holder tied to this
			 * collection. getAbstractChildProperties exposes that same object through the untyped
			 * PropertyHolder type.
			 */
			public com.norritec.base.domain.uiTrees.TreeNodeAlgorithm.EntityProperties childProperties() {

				return com.norritec.base.domain.uiTrees.TreeNodeAlgorithm.properties;
			}

			@Override
			public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {

				return childProperties();
			}

			/**
			 * Package-private, so only code in this package, such as the algorithms field above,
			 * creates it.
			 */
			Algorithms(com.norritec.base.support.changehandlers.PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName) {

				super(holder, propertyName, tableName);
			}
		}

		/**
		 * Reference to a TreeNode used by other entities' holders. It adds change detection on top
		 * of ReferencePropertyValue.
		 */
		public static class ReferenceProperty extends com.norritec.base.domain.uiTrees.TreeNode.EntityProperties.ReferencePropertyValue {

			public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName,
					java.lang.String dbName, java.lang.String owner, boolean isInPK, boolean isOptional) {

				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * The Condition is only built here, not evaluated. It holds when the node id this
			 * property refers to differs from the one in its old-value copy.
			 */
			public com.norritec.base.api.changehandling.Condition wasChanged() {

				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This property reports itself as the new version. The copy returned by getOldValue is
			 * a plain ReferencePropertyValue and does not carry these overrides.
			 */
			@Override
			public boolean isOldVersion() {

				return false;
			}

			@Override
			public boolean isNewVersion() {

				return true;
			}

			public com.norritec.base.domain.uiTrees.TreeNode.EntityProperties.ReferencePropertyValue getOldValue() {

				// Created on the first call from this property's own holder, names and
				// key/optional flags, then cached, so repeated wasChanged calls compare against
				// the same object.
				if (oldValue == null) {

					oldValue = new com.norritec.base.domain.uiTrees.TreeNode.EntityProperties.ReferencePropertyValue(
							getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			private com.norritec.base.domain.uiTrees.TreeNode.EntityProperties.ReferencePropertyValue oldValue;
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<TreeNode> {

			@Override
			public java.lang.String getReferencedTableName() {

				// Returned without the trailing spaces that the tableName arguments elsewhere
				// carry.
				return "F1_TREE_NODE";
			}

			/**
			 * These overloads restrict comparisons to TreeNode references or TreeNode_Id values.
			 * Both delegate to privateEqualTo in the base class.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(
					com.norritec.base.domain.uiTrees.TreeNode.EntityProperties.ReferencePropertyValue other) {

				return privateEqualTo(other);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(
					com.norritec.base.domain.uiTrees.TreeNode_Id id) {

				return privateEqualTo(id);
			}

			public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder holder, java.lang.String propertyName,
					java.lang.String tableName, java.lang.String dbName, java.lang.String owner, boolean isInPK, boolean isOptional) {

				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
		}
	}
}
