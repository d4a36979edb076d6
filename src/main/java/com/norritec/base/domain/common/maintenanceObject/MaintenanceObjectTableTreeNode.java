package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.EntityToTableHelper;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A table of a maintenance object in the tree of its tables: the primary table at the root, and
 * under each table the tables whose rows belong to its rows, each joined to its parent by the
 * constraint of its maintenance object table.
 */
public class MaintenanceObjectTableTreeNode {

	private static final Logger logger = LoggerFactory.getLogger(MaintenanceObjectTableTreeNode.class);

	private final MaintenanceObject_Id maintenanceObjectId;
	private final Table_Id tableId;
	private final MaintenanceObjectTableTreeNode parentNode;
	private final MOTableConstraintInfo constraintInfo;
	private final boolean tableNonMigrateable;
	private final List<MaintenanceObjectTableTreeNode> children = new ArrayList<MaintenanceObjectTableTreeNode>();

	private MaintenanceObjectTableTreeNode(MaintenanceObject_Id maintenanceObjectId, Table_Id tableId,
			MaintenanceObjectTableTreeNode parentNode, MOTableConstraintInfo constraintInfo, boolean tableNonMigrateable) {
		this.maintenanceObjectId = maintenanceObjectId;
		this.tableId = tableId;
		this.parentNode = parentNode;
		this.constraintInfo = constraintInfo;
		this.tableNonMigrateable = tableNonMigrateable;
	}

	/**
	 * Builds the tree of the tables of the maintenance object. A child table goes under the table at
	 * the other end of its constraint; a table that cannot be placed (no constraint, or its parent is
	 * not a table of the maintenance object) is left out of the tree and logged.
	 *
	 * @return the root node, or null when the maintenance object has no primary table
	 */
	public static MaintenanceObjectTableTreeNode buildTree(MaintenanceObject mo) {
		MaintenanceObjectTable primary = mo.fetchPrimaryTable();
		if (primary == null) {
			return null;
		}
		Set<String> nonMigrated = new HashSet<String>();
		for (MaintenanceObjectOption each : mo.getOptions()) {
			if (each.fetchIdMaintenanceObjectOptionType().isNonMigratedTable()) {
				nonMigrated.add(each.fetchIdMaintenanceObjectOptionValue().trim());
			}
		}
		MaintenanceObjectTableTreeNode root = new MaintenanceObjectTableTreeNode(mo.getId(), primary.getId().getTableId(),
				null, null, nonMigrated.contains(primary.getId().getTableId().getTrimmedValue()));

		List<MaintenanceObjectTable> pending = new ArrayList<MaintenanceObjectTable>();
		for (MaintenanceObjectTable each : mo.getTables()) {
			if (!each.getId().getTableId().equals(root.tableId)) {
				pending.add(each);
			}
		}
		Map<Table_Id, MaintenanceObjectTableTreeNode> placed = new HashMap<Table_Id, MaintenanceObjectTableTreeNode>();
		placed.put(root.tableId, root);
		boolean placedOne = true;
		while (!pending.isEmpty() && placedOne) {
			placedOne = false;
			for (MaintenanceObjectTable each : new ArrayList<MaintenanceObjectTable>(pending)) {
				Table_Id childTableId = each.getId().getTableId();
				Constraint constraint = each.fetchConstraint();
				Table_Id parentTableId = constraint == null ? null : otherTableOf(constraint, childTableId);
				MaintenanceObjectTableTreeNode parent = parentTableId == null ? null : placed.get(parentTableId);
				if (parent != null) {
					MaintenanceObjectTableTreeNode node = new MaintenanceObjectTableTreeNode(mo.getId(), childTableId, parent,
							new MOTableConstraintInfo(constraint, childTableId), nonMigrated.contains(childTableId.getTrimmedValue()));
					parent.children.add(node);
					placed.put(childTableId, node);
					pending.remove(each);
					placedOne = true;
				}
			}
		}
		for (MaintenanceObjectTable each : pending) {
			logger.warn("Table " + each.getId().getTableId() + " of maintenance object " + mo.getId()
					+ " is not joined to another of its tables and is left out of its table tree");
		}
		return root;
	}

	/**
	 * The table at the other end of the constraint from the given table.
	 */
	private static Table_Id otherTableOf(Constraint constraint, Table_Id tableId) {
		Table_Id holder = constraint.getTableId();
		if (holder != null && !holder.equals(tableId)) {
			return holder;
		}
		Table referenced = constraint.fetchReferencedTable();
		return referenced == null ? null : referenced.getId();
	}

	public MaintenanceObject_Id getMaintenanceObjectId() {
		return maintenanceObjectId;
	}

	public Table_Id getTableId() {
		return tableId;
	}

	public Table getTable() {
		return tableId.getEntity();
	}

	/**
	 * The node of the parent table; null for the primary table.
	 */
	public MaintenanceObjectTableTreeNode getParentNode() {
		return parentNode;
	}

	/**
	 * The join to the parent table; null for the primary table.
	 */
	public MOTableConstraintInfo getConstraintInfo() {
		return constraintInfo;
	}

	public List<MaintenanceObjectTableTreeNode> getChildren() {
		return Collections.unmodifiableList(children);
	}

	/**
	 * True when an option of the maintenance object excludes this table from migrations.
	 */
	public boolean isTableNonMigrateable() {
		return tableNonMigrateable;
	}

	/**
	 * The nodes from the root down to this one.
	 */
	public List<MaintenanceObjectTableTreeNode> getPath() {
		List<MaintenanceObjectTableTreeNode> path = new ArrayList<MaintenanceObjectTableTreeNode>();
		for (MaintenanceObjectTableTreeNode node = this; node != null; node = node.parentNode) {
			path.add(0, node);
		}
		return path;
	}

	/**
	 * The node of the table in this node's subtree (this node included).
	 *
	 * @param required when true, a table that is missing or found more than once is an error;
	 *        otherwise null is returned then
	 */
	public MaintenanceObjectTableTreeNode getNodeWithUniqueTable(Table_Id aTableId, boolean required) {
		List<MaintenanceObjectTableTreeNode> found = new ArrayList<MaintenanceObjectTableTreeNode>();
		collectWithTable(aTableId, found);
		return unique(found, "table " + aTableId, required);
	}

	/**
	 * The node of the only table of this node's subtree (this node included) that has the field.
	 *
	 * @param required when true, a field that no table or more than one table has is an error;
	 *        otherwise null is returned then
	 */
	public MaintenanceObjectTableTreeNode getNodeWithUniqueField(Field_Id fieldId, boolean required) {
		List<MaintenanceObjectTableTreeNode> found = new ArrayList<MaintenanceObjectTableTreeNode>();
		collectWithField(fieldId.getTrimmedValue(), found);
		return unique(found, "field " + fieldId, required);
	}

	private void collectWithTable(Table_Id aTableId, List<MaintenanceObjectTableTreeNode> found) {
		if (tableId.equals(aTableId)) {
			found.add(this);
		}
		for (MaintenanceObjectTableTreeNode each : children) {
			each.collectWithTable(aTableId, found);
		}
	}

	private void collectWithField(String fieldName, List<MaintenanceObjectTableTreeNode> found) {
		Table table = getTable();
		if (table != null && table.containsFieldNamed(fieldName)) {
			found.add(this);
		}
		for (MaintenanceObjectTableTreeNode each : children) {
			each.collectWithField(fieldName, found);
		}
	}

	private MaintenanceObjectTableTreeNode unique(List<MaintenanceObjectTableTreeNode> found, String what, boolean required) {
		if (found.size() == 1) {
			return found.get(0);
		}
		if (required) {
			throw LoggedException.raised(logger, (found.isEmpty() ? "No" : "More than one") + " table with " + what
					+ " in the table tree of maintenance object " + maintenanceObjectId + " under " + tableId);
		}
		return null;
	}

	/**
	 * The id of the parent row of a row of this node's table; null for the primary table.
	 */
	public EntityId getParentId(BusinessEntity entity) {
		if (parentNode == null) {
			return null;
		}
		return parentIdFrom(entity.getDTO());
	}

	/**
	 * The id of the parent row of a row of this node's table, given as a DTO; null for the primary
	 * table.
	 */
	public EntityId getParentId(DataTransferObject dto) {
		if (parentNode == null) {
			return null;
		}
		return parentIdFrom(dto);
	}

	/**
	 * The id of the row of the primary table that the row of this node's table belongs to.
	 */
	public EntityId findTopEntityId(BusinessEntity entity) {
		if (parentNode == null) {
			return IdHelper.getEntityIdFrom(entity);
		}
		return topFromParent(getParentId(entity));
	}

	/**
	 * The id of the row of the primary table that the row given as a DTO belongs to.
	 */
	public EntityId findTopEntityId(DataTransferObject dto) {
		if (parentNode == null) {
			return dto.getId();
		}
		return topFromParent(getParentId(dto));
	}

	private EntityId topFromParent(EntityId parentId) {
		if (parentId == null || parentNode.parentNode == null) {
			return parentId;
		}
		BusinessEntity parent = parentId.getEntity();
		if (parent == null) {
			throw LoggedException.raised(logger, "The parent row " + parentId + " of a row of table " + tableId
					+ " does not exist");
		}
		return parentNode.findTopEntityId(parent);
	}

	private EntityId parentIdFrom(DataTransferObject dto) {
		Map<String, Object> columns = new HashMap<String, Object>();
		Map<String, Object> referencedColumns = new HashMap<String, Object>();
		readColumns(dto, columns, referencedColumns);
		Map<String, Object> parentKey = new LinkedHashMap<String, Object>();
		for (MOTableConstraintFieldInfo each : constraintInfo.getConstraintFields()) {
			String field = each.getFieldId().getTrimmedValue();
			String referencedField = each.getReferencedFieldId().getTrimmedValue();
			Object value = columns.containsKey(field) ? columns.get(field) : referencedColumns.get(referencedField);
			parentKey.put(referencedField, value);
		}
		String parentEntityName = EntityToTableHelper.getEntityNameForTableName(parentNode.tableId);
		return IdHelper.createId(parentEntityName, parentKey);
	}

	/**
	 * The column values of the row held in the DTO: its key columns and field properties by column
	 * name, and the key columns of the rows it refers to by the referenced column names.
	 */
	private static void readColumns(DataTransferObject dto, Map<String, Object> columns, Map<String, Object> referencedColumns) {
		EntityId id = dto.getId();
		if (id != null) {
			columns.putAll(id.toMap());
		}
		PropertyHolder holder = dto.metaInfo().getPropertyHolder();
		if (holder == null) {
			return;
		}
		for (Property each : holder.getAllProperties()) {
			if (each instanceof ManyToOnePropertyValue) {
				Object value = readProperty(dto, each.getPropertyName());
				if (value instanceof EntityId) {
					referencedColumns.putAll(((EntityId) value).toMap());
				}
			} else if (each.isFieldProperty() && each.getDbName() != null) {
				String column = each.getDbName().trim();
				if (!columns.containsKey(column)) {
					columns.put(column, readProperty(dto, each.getPropertyName()));
				}
			}
		}
	}

	private static Object readProperty(Object source, String propertyName) {
		String suffix = Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
		for (String prefix : new String[] {"get", "is"}) {
			try {
				Method getter = source.getClass().getMethod(prefix + suffix);
				return getter.invoke(source);
			} catch (NoSuchMethodException e) {
				// try the next form of getter
			} catch (Exception e) {
				throw LoggedException.wrap(logger, "Unable to read " + propertyName + " of " + source.getClass().getName(), e);
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return tableId + (children.isEmpty() ? "" : " " + children);
	}
}
