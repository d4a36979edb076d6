/*
 * Serves change requests by writing straight to the F1_SVC_CATALOG table through prepared
 * statements from the current session. A non-empty WEB_SVC_CAT_IDS list makes each listed row be
 * deleted. Otherwise a non-empty SERVICES list makes each entry be inserted under a freshly
 * generated key. Keys come from generateKey, which draws random candidates and counts matching
 * rows until it finds a free one.
 */
package com.norritec.base.domain.webservices.catalog;

import com.norritec.base.api.lookup.WebSvcClassFlgLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

import org.apache.commons.lang3.RandomStringUtils;

public class WebServiceCatalogMaintenance extends WebServiceCatalogMaintenance_Gen {

	private static final Logger logger = LoggerFactory.getLogger(WebServiceCatalogMaintenance.class);
	/**
	 * generateKey reads the CNT alias. A count above zero means the candidate key is already
	 * taken.
	 */
	private static final String SELECT_ROW = "SELECT COUNT(*) CNT FROM F1_SVC_CATALOG WHERE WEB_SVC_CAT_ID = :WEB_SVC_CAT_ID";
	private static final String DELETE_ROW = "DELETE FROM F1_SVC_CATALOG WHERE WEB_SVC_CAT_ID = :WEB_SVC_CAT_ID";
	/**
	 * VERSION is written as the literal 1, so every inserted row starts at version 1.
	 */
	private static final String INSERT_ROW = "INSERT INTO F1_SVC_CATALOG (WEB_SVC_CAT_ID, MAINT_OBJ_CD, PK_VALUE1, "+
		   "WEB_SVC_CLASS_FLG, VERSION "+
		   ")"+
		   "VALUES (:WEB_SVC_CAT_ID, :MAINT_OBJ_CD, :PK_VALUE1, "+
		   ":WEB_SVC_CLASS_FLG, 1"+
		   ")";

	@Override
	protected void change(DataElement item) {
		ItemList<DataElement> list = item.getList_2("WEB_SVC_CAT_IDS");
		// The deletion list takes precedence. When both lists are filled, the SERVICES entries are
		// not inserted in this call.
		if ((list != null) && (!list.isEmpty())) {
			removeServices(list);
		}	else {
			list = item.getList_2("SERVICES");
			if ((list != null) && (!list.isEmpty())) {
				addServcies(list);
			}
		}
		// Runs even when neither list had entries and nothing was written.
		setOverrideResultForChange(item);
	}

	/**
	 * Removes the given list of services from F1_SVC_CATALOG.
	 * @param list the entries holding the WEB_SVC_CAT_ID to delete
	 */
	private void removeServices(ItemList<DataElement> list) {
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		// One statement serves the whole list. Each entry rebinds the id before executing, and the
		// statement is closed once after the loop.
		FrameworkPreparedStatement delete = (FrameworkPreparedStatement) session.createPreparedStatement(DELETE_ROW, "Deleting services from F1_SVC_CATALOG");

		Iterator<DataElement> it = list.iterator();
		while (it.hasNext()) {
			DataElement data = it.next();
			String key = data.getString("WEB_SVC_CAT_ID");
			// Each entry must carry a WEB_SVC_CAT_ID, because its length is read for the bind.
			delete.bindString("WEB_SVC_CAT_ID", key, key.length(), false);
			delete.executeUpdate();
		}
		delete.close();
	}

	/**
	 * Adds the given list of services to F1_SVC_CATALOG.
	 * @param list the entries holding MAINT_OBJ_CD, PK_VALUE1 and WEB_SVC_CLASS_FLG to insert
	 */
	private void addServcies(ItemList<DataElement> list) {
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		FrameworkPreparedStatement insert = (FrameworkPreparedStatement) session.createPreparedStatement(INSERT_ROW, "Adding services to F1_SVC_CATALOG");

		Iterator<DataElement> it = list.iterator();
		while (it.hasNext()) {
			DataElement data = it.next();
			// Each entry gets its own key, so every inserted row costs at least one existence
			// query.
			String key = generateKey();

			String pk1 = data.getString("PK_VALUE1");
			String mo = data.getString("MAINT_OBJ_CD");
			WebSvcClassFlgLookup webSvcClass = (WebSvcClassFlgLookup) data.getLookup("WEB_SVC_CLASS_FLG");
			insert.bindString("WEB_SVC_CAT_ID", key, key.length(), false);
			insert.bindString("PK_VALUE1", pk1, pk1.length(), false);
			insert.bindString("MAINT_OBJ_CD", mo, mo.length(), false);
			insert.bindLookup("WEB_SVC_CLASS_FLG", webSvcClass);
			insert.executeUpdate();
		}
		insert.close();
	}

	/**
	 * Generates a key of 12 chars checking existence in the database,
	 * else generates a new key, giving up after 50 retries to avoid indefinite loops
	 * @return a 12 characters key for WEB_SVC_CAT_ID
	 */
	private String generateKey() {
		int cnt = 0;
		int attempts = 0;
		// Twelve characters from letters and digits, uppercased so that any letters are capitals.
		String candidate = RandomStringUtils.randomAlphanumeric(12).toUpperCase();
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		FrameworkPreparedStatement select = (FrameworkPreparedStatement) session.createPreparedStatement(SELECT_ROW, "Checking key existance in F1_SVC_CATALOG");
		select.bindString("WEB_SVC_CAT_ID", candidate, candidate.length(), false);
		SQLResultRow resultRow = select.firstRow();
		// When no row comes back, cnt stays 0 and the first candidate is accepted without
		// retrying.
		if (resultRow != null) {
			cnt = resultRow.getInteger("CNT").intValue();
		}

		// Example: the first candidate counts 1, so the loop draws a second one and attempts
		// becomes 1. If that one counts 0, the loop ends and the second candidate is returned.
		while ((cnt > 0) && (attempts < 50)) {
			candidate = RandomStringUtils.randomAlphanumeric(12).toUpperCase();
			select.bindString("WEB_SVC_CAT_ID", candidate, candidate.length(), false);
			resultRow = select.firstRow();
			if (resultRow != null) {
				cnt = resultRow.getInteger("CNT").intValue();
				// attempts is incremented only inside this log call, that is, only when a row was
				// returned.
				logger.info("Retrying to get a key = " + (++attempts) + " times");
			}
		}

		select.close();
		// The returned key is the last candidate bound to the query.
		return candidate;
	}
}
