/*
 * Builds a dom4j document with a "schema" root that records, for a named service, whether each
 * table field is required. The table comes from the primary table of the service's first
 * maintenance object. If there is no maintenance object, it comes from the explicit entity of the
 * page body's first row field, mapped to a table name by an SQL lookup. appendToSchemaDocument
 * first writes one element per field of that table and of its language table. It then walks the
 * page's list fields recursively, so the element nesting follows the nesting of the lists.
 * Failures in createDocument and in visitPageBody are wrapped with LoggedException.wrap and
 * rethrown.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.metaDataService.MetaDataServiceInfoCache;
import com.norritec.base.domain.common.metaDataService.MetaDataService_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.schema.metadata.constants.MappedSchemaNodeAttribute;
import com.norritec.base.support.schema.metadata.constants.SchemaElementType;
import com.norritec.base.support.schema.metadata.constants.SchemaListAttribute;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.RowField;
import com.norritec.base.support.service.metainfo.ServiceMetaInfo;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Builds a schema document for a service, marking which fields of its
 * primary table and of its list tables are required.
 */

public class RequiredFieldInfoSchemaGenerator_Impl extends
		GenericBusinessComponent implements RequiredFieldInfoSchemaGenerator {

	/**
	 * Maps an object entity name to its table name; getTable binds the named parameter
	 * objectEntityName.
	 */
	private static String fetchTableName = "select tbl_name from ci_md_tbl where obj_entity_name=:objectEntityName";

	/**
	 * Used only as the logger passed to LoggedException.wrap.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(RequiredFieldInfoSchemaGenerator.class);

	/**
	 * The result is an empty "schema" root in one case: there is no maintenance object and the
	 * page body has no row fields.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Document createDocument(String serviceName) {
		Document doc = Dom4JHelper.createDocument("schema");
		try {
			MetaDataService_Id mdSvcId = new MetaDataService_Id(serviceName);
			MetaDataService mdSvc = mdSvcId.getEntity();
			MaintenanceObject mo = MetaDataServiceInfoCache
					.getFirstMaintenanceObjectForService(mdSvc.getId());

			// The meta information is cast to ServiceMetaInfo and then to PageField, so the
			// service's meta information must be a PageField for the body walk below.
			ServiceMetaInfo metaInfo = (ServiceMetaInfo) MetaInformationRepository.getMetaInformation(serviceName);
			PageField pageField =(PageField) metaInfo;

			Table table;
			// A maintenance object takes precedence; row fields are consulted only when the
			// service has none.
			if (mo != null) {
				// Retrieved primary table
				MaintenanceObjectTable primaryTable = mo
						.fetchPrimaryTable();
				table = primaryTable.getId().getTable();
			} else {
				if (pageField.getBody().getRowFields().size() > 0) {
					// Only the first row field's explicit entity decides the table; later row
					// fields are ignored.
					String tableName = getTable(((RowField) pageField.getBody().getRowFields().get(0)).getExplicitEntity());
					Table_Id tbl = new Table_Id(tableName);
					table = tbl.getEntity();
				} else {
					return doc;
				}
			}
			Element root = doc.getRootElement();
			appendToSchemaDocument(root, table, pageField);
			return doc;
		} catch (Exception e) {
			// The service name is joined to the message text with no separator.
			throw LoggedException.wrap(logger, "Create Document" + serviceName, e);
		}
	}

	private void appendToSchemaDocument(Element root, Table table,
			PageField pageField) {
		// The primary table's fields go directly under the root, before any list elements.
		appendFieldProperties(root, table);
		for (ListField each : pageField.getBody().getLists()) {
			visitPageBody(each, root);
            
		}
	}

	/**
	 * Copies the table's field set into a list so that language fields can be appended. Each field
	 * becomes a child element named by its trimmed field id, with a "required" attribute set to
	 * "true" or "false". Because addElement always adds a new element, a name that appears twice
	 * yields two sibling elements.
	 */
	private void appendFieldProperties(Element element, Table mainTable) {
		List<TableField> tableFields = new ArrayList<TableField>(mainTable
				.getFields().asSet());
		Table langTable = mainTable.fetchLanguageTable();
		// Tables without a language table contribute only their own fields.
		if (langTable != null) {
			addLanguageFields(tableFields, langTable);
		}
		Element propertyElement = null;
		for (TableField each : tableFields) {
			// The trimmed field id becomes the element name, so it has to be a legal XML element
			// name.
			String fieldName = each.fetchIdField().getId().getTrimmedValue();
			propertyElement = element.addElement(fieldName);
			propertyElement.addAttribute("required", each.getId().getEntity().getIsRequired().asJavaBoolean().toString());

		}
	}

	/**
	 * Adds an element named after the list, typed as LIST. Its MAP_CHILD attribute holds the
	 * mapped table name, or "" when no table is found. The mapped table's field elements go inside
	 * it, followed by nested list elements.
	 */
	private void visitPageBody(ListField each, Element element) {
		String listName = each.getName();
		Element listNode = element.addElement(listName);

		try {
			listNode.addAttribute(MappedSchemaNodeAttribute.TYPE
					.attributeName(), SchemaElementType.LIST.attributeValue());

			String tableName = "";
			// The first declared child table wins; otherwise the first row field's explicit entity
			// is resolved through getTable. With neither, the name stays "".
			if (each.getChildTables().size() > 0) {
				tableName = (String) each.getChildTables().get(0);
			} else {
				if (each.getBody().getRowFields().size() > 0) {
					String tableEntityName = ((RowField) each.getBody().getRowFields().get(0)).getExplicitEntity();
					tableName = getTable(tableEntityName);
				}
			}

			// A blank name, or a blank result from getTable, gives an empty MAP_CHILD attribute
			// and no field elements.
			if (!isBlankOrNull(tableName.trim())) {
				Table_Id tbl = new Table_Id(tableName.trim());
				// The attribute keeps the name untrimmed, while the table lookup above uses the
				// trimmed name.
				listNode.addAttribute(SchemaListAttribute.MAP_CHILD
						.attributeName(), tableName);

				appendFieldProperties(listNode, tbl.getEntity());
				
			} else {
				listNode.addAttribute(SchemaListAttribute.MAP_CHILD
						.attributeName(), "");
			}

			if (each.getBody().getLists().size() > 0) {
				for (ListField nestedElement : each.getBody().getLists()) {
					// Recursion places each nested list inside its parent list's element.
					visitPageBody(nestedElement, listNode);
				}
			}
		} catch (Exception e) {
			throw LoggedException.wrap(logger, "Adding List Node" + listName, e);

		}
	}

	/**
	 * Runs the lookup query and returns the trimmed TBL_NAME of the first row. Any exception leads
	 * to the return of "" below, which visitPageBody treats as no table.
	 */
	private String getTable(String tableEntityName) {
		try {
			PreparedStatement statement = createPreparedStatement(
					fetchTableName,
					"to get the table name from object property name");
			statement.bindString("objectEntityName", tableEntityName, "OBJ_ENTITY_NAME");
			SQLResultRow row = statement.firstRow();
			String tblname = row.get("TBL_NAME").toString().trim();
			statement.close();
			return tblname;
		} catch (Exception e) {
			LoggedException.wrap(logger, "to get the table name from object property name" + tableEntityName, e);

		}
		return "";
	}

	/**
	 * Adds language-table fields but skips primary key fields, version fields and OWNER_FLG, so
	 * only the remaining language columns are added.
	 */
	private void addLanguageFields(Collection<TableField> tableFields,
			Table langTable) {
		for (TableField each : langTable.getFields()) {
			if (each.isPKField() || each.fetchIdField().isVersionField()
					|| each.fetchIdField().getId().getTrimmedValue().equals(
							"OWNER_FLG")) {
				continue;
			}
			tableFields.add(each);
		}
	}
}
