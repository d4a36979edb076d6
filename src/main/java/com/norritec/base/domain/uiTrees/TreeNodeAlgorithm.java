/*
 * Describes an algorithm entry owned by a tree node, using the same pattern as TreeNode: an
 * accessor interface plus a nested property holder. Its composite key is made of the owning node,
 * the algorithm, a system event and a sequence; the fetchId accessors read these, and the four key
 * properties below mirror them. TreeNode.EntityProperties.algorithms returns this file's static
 * holder as its child properties. TreeNodeAlgorithm_CHandler validates each entry against the
 * other entries under the same node.
 */
package com.norritec.base.domain.uiTrees;

public interface TreeNodeAlgorithm extends com.norritec.base.api.CompositeKeyedBusinessEntity<TreeNodeAlgorithm>,
		com.norritec.base.support.api.OwnedChildEntity<TreeNodeAlgorithm>, com.norritec.base.api.SystemData,
		com.norritec.base.api.Versioned {

	/**
	 * Single root holder shared by all callers.
	 * TreeNode.EntityProperties.Algorithms.childProperties also returns it.
	 */
	static final EntityProperties properties = new EntityProperties();

	public TreeNodeAlgorithm_Id getId();

	/**
	 * The four fetchId methods each read one part of the composite key: treeNodeId, algorithmId,
	 * treeNodeSystemEvent and sequence, which are the properties flagged as key members below.
	 */
	public com.norritec.base.domain.uiTrees.TreeNode fetchIdTreeNode();

	public com.norritec.base.domain.common.algorithm.Algorithm fetchIdAlgorithm();

	/**
	 * The same event value, read via getId().getTreeNodeSystemEvent(), drives the Populate Node
	 * check in TreeNodeAlgorithm_CHandler.
	 */
	public com.norritec.base.api.lookup.TreeNodeSystemEventLookup fetchIdTreeNodeSystemEvent();

	public java.math.BigInteger fetchIdSequence();

	@Override
	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();

	@Override
	public TreeNodeAlgorithm_DTO getDTO();

	public static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<TreeNodeAlgorithm> {

		@Override
		public final com.norritec.base.api.Property[] getAllProperties() {
			// Cloned so callers cannot rewrite this holder's array. The property objects inside
			// are shared.
			return ((com.norritec.base.api.Property[]) (ALL_PROPERTIES.clone()));
		}

		public EntityProperties(com.norritec.base.api.Property<TreeNodeAlgorithm> referencingProperty) {

			super(referencingProperty);
		}

		@Override
		public java.lang.String getEntityName() {

			return "treeNodeAlgorithm";
		}

		/**
		 * Private, so only the static properties field is a root holder with no referencing
		 * property.
		 */
		private EntityProperties() {

			super(null);
		}

		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup> customizationOwner =
				new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.CustomizationOwnerLookup>(
						new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner", "F1_TREE_NODE_ALG              ",
								"OWNER_FLG                     ", false, 4, 0));

		public final com.norritec.base.api.changehandling.IdProperty<TreeNodeAlgorithm> id = new com.norritec.base.api.changehandling.IdProperty<TreeNodeAlgorithm>(
				this, "F1_TREE_NODE_ALG              ", "F1C794P0    ", "F1  ");

		/**
		 * treeNodeSystemEvent and sequence pass true in the metadata flag where customizationOwner
		 * passes false. Together with treeNodeId and algorithmId, which are built with isInPK
		 * true, they form the key.
		 */
		public final com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.TreeNodeSystemEventLookup> treeNodeSystemEvent =
				new com.norritec.base.api.changehandling.LookupProperty<com.norritec.base.api.lookup.TreeNodeSystemEventLookup>(
						new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "treeNodeSystemEvent", "F1_TREE_NODE_ALG              ",
								"TREE_NODE_SEVT_FLG            ", true, 4, 0));

		public final com.norritec.base.api.changehandling.IntegerProperty sequence = new com.norritec.base.api.changehandling.IntegerProperty(
				new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sequence", "F1_TREE_NODE_ALG              ", "SEQ_NUM                       ",
						true, 3, 0));

		/**
		 * Both references are key members and not optional (isInPK true, isOptional false), so
		 * each entry names both its node and its algorithm.
		 */
		public final com.norritec.base.domain.uiTrees.TreeNode.EntityProperties.ReferenceProperty treeNodeId =
				new com.norritec.base.domain.uiTrees.TreeNode.EntityProperties.ReferenceProperty(this,
						"treeNodeId", "F1_TREE_NODE_ALG              ", "F1C794R02   ", "F1  ", true, false);

		public final com.norritec.base.domain.common.algorithm.Algorithm.EntityProperties.ReferenceProperty algorithmId =
				new com.norritec.base.domain.common.algorithm.Algorithm.EntityProperties.ReferenceProperty(this, "algorithmId",
						"F1_TREE_NODE_ALG              ", "F1C794R03   ", "F1  ", true, false);

		public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this,
				"F1_TREE_NODE_ALG              ");

		public static class ReferenceProperty extends com.norritec.base.domain.uiTrees.TreeNodeAlgorithm.EntityProperties.ReferencePropertyValue {

			public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder, java.lang.String propertyName, java.lang.String tableName,
					java.lang.String dbName, java.lang.String owner, boolean isInPK, boolean isOptional) {

				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Same change test as in TreeNode: the condition is true when the current reference
			 * differs from the old-value copy.
			 */
			public com.norritec.base.api.changehandling.Condition wasChanged() {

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

			public com.norritec.base.domain.uiTrees.TreeNodeAlgorithm.EntityProperties.ReferencePropertyValue getOldValue() {

				// The copy is built once from this property's holder, names and flags, and reused
				// on later calls.
				if (oldValue == null) {

					oldValue = new com.norritec.base.domain.uiTrees.TreeNodeAlgorithm.EntityProperties.ReferencePropertyValue(
							getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
							getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			private com.norritec.base.domain.uiTrees.TreeNodeAlgorithm.EntityProperties.ReferencePropertyValue oldValue;
		}

		/**
		 * Returns a new TreeNode holder rooted at treeNodeId on each call, so the owning node's
		 * properties are reached from an algorithm entry through this reference.
		 */
		public final com.norritec.base.domain.uiTrees.TreeNode.EntityProperties lookOnParentTreeNode() {

			return new com.norritec.base.domain.uiTrees.TreeNode.EntityProperties(
					treeNodeId);
		}

		public final com.norritec.base.domain.common.algorithm.Algorithm.EntityProperties lookOnParentAlgorithm() {

			return new com.norritec.base.domain.common.algorithm.Algorithm.EntityProperties(
					algorithmId);
		}

		public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<TreeNodeAlgorithm> {

			@Override
			public java.lang.String getReferencedTableName() {

				return "F1_TREE_NODE_ALG";
			}

			/**
			 * Typed overloads limit comparison to TreeNodeAlgorithm references or ids. Both
			 * delegate to privateEqualTo.
			 */
			public com.norritec.base.api.changehandling.Condition isEqualTo(
					com.norritec.base.domain.uiTrees.TreeNodeAlgorithm.EntityProperties.ReferencePropertyValue other) {

				return privateEqualTo(other);
			}

			public com.norritec.base.api.changehandling.Condition isEqualTo(
					com.norritec.base.domain.uiTrees.TreeNodeAlgorithm_Id id) {

				return privateEqualTo(id);
			}

			public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder holder, java.lang.String propertyName,
					java.lang.String tableName, java.lang.String dbName, java.lang.String owner, boolean isInPK, boolean isOptional) {

				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
		}

		/**
		 * Declared after the fields it lists because instance fields initialize in textual order;
		 * above them it would hold nulls. It lists all seven property fields of this holder.
		 */
		private final com.norritec.base.api.Property[] ALL_PROPERTIES = new com.norritec.base.api.Property[] { customizationOwner, treeNodeSystemEvent,
				sequence, treeNodeId, algorithmId, id, version };
	}
}
