package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Builds the schema of a maintenance object's physical business object: one element for each field
 * of the primary table (mapField), and one list (mapChild) for each child table, holding the fields
 * of the child table except those that join it to its parent. Element names are the fields'
 * property names; when two fields of one level would get the same name, the later ones get a
 * numeric suffix and a warning names them.
 */
public class PhysicalBOSchemaCreator_Impl {

	static final String SCHEMA = "schema";
	static final String MAP_FIELD = "mapField";
	static final String MAP_CHILD = "mapChild";
	static final String TYPE = "type";
	static final String LIST = "list";

	private final List<ServerMessage> warnings = new ArrayList<ServerMessage>();

	/**
	 * A field of a table that an element of the schema maps.
	 */
	public static final class PropertyInfo {
		private final Table table;
		private final Field_Id fieldId;
		private final String propertyName;

		PropertyInfo(Table table, Field_Id fieldId, String propertyName) {
			this.table = table;
			this.fieldId = fieldId;
			this.propertyName = propertyName;
		}

		public Table getTable() {
			return table;
		}

		public Field_Id getFieldId() {
			return fieldId;
		}

		public String getPropertyName() {
			return propertyName;
		}

		/**
		 * Adds the table, the field and the element name given to it.
		 */
		public void addToMessageParameters(MessageParameters parameters) {
			parameters.addEntityIdValues(table.getId());
			parameters.addField(fieldId.getTrimmedValue());
			parameters.addRawString(propertyName);
		}
	}

	/**
	 * The warnings about renamed elements of the last schema built.
	 */
	public List<ServerMessage> getWarnings() {
		return warnings;
	}

	public Document createSchema(MaintenanceObject mo) {
		warnings.clear();
		Document document = DocumentHelper.createDocument();
		Element root = document.addElement(SCHEMA);
		MaintenanceObjectTableTreeNode tree = mo.getTableRelationshipTree();
		if (tree != null) {
			addTable(root, tree);
		}
		return document;
	}

	private void addTable(Element parent, MaintenanceObjectTableTreeNode node) {
		Table table = node.getTable();
		if (table == null) {
			return;
		}
		Set<String> joinFields = new LinkedHashSet<String>();
		if (node.getConstraintInfo() != null) {
			for (MOTableConstraintFieldInfo each : node.getConstraintInfo().getConstraintFields()) {
				joinFields.add(each.getFieldId().getTrimmedValue());
			}
		}
		Map<String, List<PropertyInfo>> byName = new LinkedHashMap<String, List<PropertyInfo>>();
		for (Field_Id each : orderedFields(table)) {
			if (joinFields.contains(each.getTrimmedValue())) {
				continue;
			}
			PropertyInfo info = new PropertyInfo(table, each, propertyNameOf(each));
			List<PropertyInfo> sameName = byName.get(info.getPropertyName());
			if (sameName == null) {
				sameName = new ArrayList<PropertyInfo>();
				byName.put(info.getPropertyName(), sameName);
			}
			sameName.add(info);
		}
		Set<String> used = new LinkedHashSet<String>();
		for (Map.Entry<String, List<PropertyInfo>> each : byName.entrySet()) {
			List<PropertyInfo> infos = each.getValue();
			boolean renamed = false;
			for (int i = 0; i < infos.size(); i++) {
				String name = each.getKey();
				if (i > 0 || used.contains(name)) {
					renamed = true;
					int suffix = Math.max(i + 1, 2);
					while (used.contains(each.getKey() + suffix)) {
						suffix++;
					}
					name = each.getKey() + suffix;
				}
				used.add(name);
				parent.addElement(name).addAttribute(MAP_FIELD, infos.get(i).getFieldId().getTrimmedValue());
			}
			if (renamed) {
				warnings.add(MessageRepository.schemaPhysicalBODuplicatePropertyNamesResolvedAutomatically(table, each.getKey(),
						infos));
			}
		}
		for (MaintenanceObjectTableTreeNode child : node.getChildren()) {
			Table childTable = child.getTable();
			String listName = listNameOf(child, childTable);
			while (used.contains(listName)) {
				listName = listName + "List";
			}
			used.add(listName);
			Element list = parent.addElement(listName);
			list.addAttribute(TYPE, LIST);
			list.addAttribute(MAP_CHILD, child.getTableId().getTrimmedValue());
			addTable(list, child);
		}
	}

	/**
	 * The fields of the prime key first, in key order, then the other fields in the table's order.
	 */
	private static List<Field_Id> orderedFields(Table table) {
		Set<Field_Id> fields = new LinkedHashSet<Field_Id>();
		Constraint primeKey = table.fetchPrimeKeyConstraint();
		if (primeKey != null) {
			List<ConstraintField> keyFields = new ArrayList<ConstraintField>(primeKey.getFields());
			keyFields.sort((one, other) -> one.fetchIdSequence().compareTo(other.fetchIdSequence()));
			for (ConstraintField each : keyFields) {
				fields.add(each.getFieldId());
			}
		}
		for (TableField each : table.getFields()) {
			fields.add(each.fetchIdField().getId());
		}
		return new ArrayList<Field_Id>(fields);
	}

	private static String propertyNameOf(Field_Id fieldId) {
		Field field = fieldId.getEntity();
		String name = field == null ? null : field.getObjectPropertyName();
		if (StringUtilities.isBlankOrNull(name)) {
			name = StringUtilities.constantToCamelCase(fieldId.getTrimmedValue());
		}
		return name.trim();
	}

	private static String listNameOf(MaintenanceObjectTableTreeNode node, Table table) {
		String name = table == null ? null : table.getObjectEntityName();
		if (StringUtilities.isBlankOrNull(name)) {
			name = StringUtilities.constantToCamelCase(node.getTableId().getTrimmedValue());
		}
		return name.trim();
	}
}
