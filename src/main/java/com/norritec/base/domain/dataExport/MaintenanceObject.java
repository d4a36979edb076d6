/*
 * Builds an in-memory description of one maintenance object's tables for data export, read from
 * metadata queries. Factory runs on a connection from the current session. It first loads the
 * primary table, then walks the child tables depth-first. For each table it records the fields,
 * primary keys, ancestor chain and the two key-condition columns from the query. All tables go
 * into one insertion-ordered map keyed by table name, with the primary table first. Redaction
 * fields are loaded lazily on first request and grouped per table.
 */
package com.norritec.base.domain.dataExport;

import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.dataExport.initialExportBatch.MessageRepository;
import com.norritec.base.domain.security.redaction.RedactionAPI;
import com.norritec.base.domain.security.redaction.RedactionField;
import com.norritec.base.support.context.ConnectionWorkWithResult;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.stream.Collectors;

public class MaintenanceObject  {
	
	/**
	 * Insertion-ordered. For a primary P with child C and grandchild G the order is P, G, C,
	 * because a child is stored only after its own subtree has been added.
	 */
	private Map <String,Table> tableMap = new LinkedHashMap<>();
	private String primTblName;
	private String moCd;
	/**
	 * Null until getRedactionFields first runs; from then on it holds the same read-only map for
	 * the life of the object.
	 */
	private Map<String, List<RedactionField>> redactionFields;

	public static MaintenanceObject newInstance(String pId) {
		return Factory.newInstance(pId);
	}

	public Map<String, Table> getTableMap() {
		return tableMap;
	}

	private MaintenanceObject(String id) {
		moCd = id;
	}

	public String getMoCd() {
		return moCd;
	}

	public String getPrimTblName() {
		return primTblName;
	}

	public void setPrimTblName(String primTblName) {
		this.primTblName = primTblName;
	}

	/**
	 * Fetch redaction fields for a MO
	 * @return Map of redaction fields 
	 */
	public Map<String, List<RedactionField>> getRedactionFields() {
		// Loaded once per instance. Fields are grouped by trimmed table id, so a table with no
		// redaction fields has no key in the map and a lookup for it returns null.
		if( redactionFields == null) {
			List<RedactionField> redactionList = RedactionAPI
					.getMORedactionFields(new MaintenanceObject_Id(moCd));
			redactionFields = Collections.unmodifiableMap(redactionList
					.stream()
					.collect(Collectors.groupingBy(redactionField -> redactionField.getTableId().getTrimmedValue())));
		}
		
		return redactionFields;
	}
	
	private static class Factory {
		public static MaintenanceObject newInstance(String pid) {
			FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
			// The whole build uses one connection from the session, so every metadata query below
			// runs on it.
			return session.doWorkWithResult(new ConnectionWorkWithResult<MaintenanceObject>() {
				MaintenanceObject maintObj = new MaintenanceObject(pid);

				@Override
				public MaintenanceObject execute(Connection connection) throws SQLException {
					String parent = addParentTable(maintObj, connection);
					// Starts the child walk under the primary table with an empty ancestor stack.
					// The MO option read by isExportLogTable decides which children query is used.
					processChildren(maintObj, parent, new Stack<String>(), connection, isExportLogTable(pid));
					return maintObj;
				}
			});
		}

		private static String addParentTable(MaintenanceObject mo, Connection connection) throws SQLException {
			String id = null;
			PreparedStatement selectStatement = null;
			ResultSet resultSet = null;
			try {
				// Only the first returned row is used. When no row comes back, the method returns
				// null and the primary table name stays unset.
				selectStatement = connection.prepareStatement(SqlHelper.getParentTable());
				selectStatement.setString(1, mo.getMoCd());
				resultSet = selectStatement.executeQuery();
				if (resultSet.next()) {
					Table table = new Table(mo);
					id = resultSet.getString(1);
					table.setTblName(id);
					table.getFields().addAll(getFields(id, connection));
					table.getpKeys().addAll(getPks(id, connection));
					mo.getTableMap().put(id, table);
					mo.setPrimTblName(id);
				}

			} catch (UnsupportedOperationException e) {
				// An UnsupportedOperationException from inside the try, for example while reading
				// fields or keys, becomes an ApplicationError carrying the MO code and the
				// exception's message.
				throw new ApplicationError(MessageRepository.fieldWithLogicalTimeZone(mo.getMoCd(), e.getMessage()));
			
			} finally {
				SqlHelper.closeStatement(selectStatement);
				SqlHelper.closeResultSet(resultSet);
			}
			return id;
		}

		private static void processChildren(MaintenanceObject mo, String parent, Stack<String> parents,
				Connection connection, boolean fetchLogTables) throws SQLException {
			// The stack holds the path from the primary table down to the current parent. It is
			// pushed here and popped at the end, so after each recursive call it is back at this
			// level.
			parents.add(parent);
			PreparedStatement selectStatement = null;
			ResultSet resultSet = null;
			try {
				// Both queries take the MO code and the parent name. The log-table variant is
				// chosen when the MO's export-log option is Y.
				selectStatement = fetchLogTables ? connection.prepareStatement(SqlHelper.getChildrenListWithLogTables())
						: connection.prepareStatement(SqlHelper.getChildrenList());
				selectStatement.setString(1, mo.getMoCd());
				selectStatement.setString(2, parent);
				resultSet = selectStatement.executeQuery();
				while (resultSet.next()) {
					String child = resultSet.getString(1);
					// Recursing before building the child's Table means grandchildren enter the
					// map ahead of their parent. When the child itself is built, the stack again
					// holds only its ancestors: with P then C, C gets [P] and its child G gets [P,
					// C].
					processChildren(mo, child, parents, connection, fetchLogTables);
					Table table = new Table(mo);
					table.setTblName(child);
					table.getFields().addAll(getFields(child, connection));
					table.getpKeys().addAll(getPks(child, connection));
					table.getAncestors().addAll(parents);
					// Columns 2 and 3 of the children query hold the key condition for this child
					// and its text.
					table.setCondForKey(resultSet.getString(2));
					table.setCondForKeyTxt(resultSet.getString(3));

					mo.getTableMap().put(child, table);
				}

			} catch (UnsupportedOperationException e) {
				throw new ApplicationError(MessageRepository.fieldWithLogicalTimeZone(mo.getMoCd(), e.getMessage()));
			} finally {
				SqlHelper.closeStatement(selectStatement);
				SqlHelper.closeResultSet(resultSet);
			}

			parents.pop();
		}

		/**
		 * Reads every field of a table in query order. Columns 3 to 5 are passed to Field together
		 * to set the data type.
		 */
		private static List<Field> getFields(String id, Connection connection) throws SQLException {
			List<Field> fields = new ArrayList<Field>();
			PreparedStatement selectStatement = null;
			ResultSet resultSet = null;
			try {
				selectStatement = connection.prepareStatement(SqlHelper.getFieldsList());
				selectStatement.setString(1, id);
				resultSet = selectStatement.executeQuery();
				while (resultSet.next()) {
					Field field = new Field();
					field.setFieldName(resultSet.getString(1));
					field.setSequence(resultSet.getInt(2));
					field.setDataType(resultSet.getString(3), resultSet.getString(4), resultSet.getString(5));
					fields.add(field);
				}
			} finally {
				SqlHelper.closeStatement(selectStatement);
				SqlHelper.closeResultSet(resultSet);
			}
			return fields;
		}

		/**
		 * Reads a table's primary key columns with their sequence and data type flag.
		 */
		private static List<PrimaryKey> getPks(String id, Connection connection) throws SQLException {
			List<PrimaryKey> pks = new ArrayList<PrimaryKey>();
			PreparedStatement selectStatement = null;
			ResultSet resultSet = null;
			try {
				selectStatement = connection.prepareStatement(SqlHelper.getPksList());
				selectStatement.setString(1, id);
				resultSet = selectStatement.executeQuery();
				while (resultSet.next()) {
					PrimaryKey pk = new PrimaryKey();
					pk.setFieldName(resultSet.getString(1));
					pk.setSequence(resultSet.getInt(2));
					pk.setDataTypeFlg(resultSet.getString(3));
					pks.add(pk);
				}
			} finally {
				SqlHelper.closeStatement(selectStatement);
				SqlHelper.closeResultSet(resultSet);
			}

			return pks;
		}

		@SuppressWarnings("unused")
		private static String getPKIndexName(String tableName, Connection connection) throws SQLException {
			String indexName = null;
			PreparedStatement selectStatement = null;
			ResultSet resultSet = null;
			try {
				selectStatement = connection.prepareStatement(SqlHelper.getIndexName());
				selectStatement.setString(1, tableName);
				resultSet = selectStatement.executeQuery();
				if (resultSet.next()) {
					indexName = resultSet.getString(1);
				}
			} finally {
				SqlHelper.closeStatement(selectStatement);
				SqlHelper.closeResultSet(resultSet);
			}
			return indexName;
		}

		/**
		 * Any option value other than Y, including no value at all, gives false.
		 */
		private static boolean isExportLogTable(String id) {
			MaintenanceObject_Id moId = new MaintenanceObject_Id(id);
			MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);

			return "Y".equals(moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.EXPORT_LOG_TABLES));
		}
	}

}
