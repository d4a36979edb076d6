package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.lookup.F1DeploymentStatusLookup;
import com.norritec.base.api.lookup.F1DeploymentUptoDateLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.mobile.common.ClientVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * Retrieving all deployment data that are eligible to be sent to the requested device.
 * 
 */
public class GetDeploymentListService extends GetDeploymentListService_Gen {

	/**
	 * Builds the list of eligible deployments for the requested device.
	 * 
	 * @param item
	 *            the data elements for this request
	 */
	@Override
	protected void change(DataElement item) {
	
		// Get input parameters
		String mdtId = item.get(STRUCTURE.F1_MDT_ID);
		String userId = item.get(STRUCTURE.USER_ID);
		String language = item.get(STRUCTURE.LANGUAGE_CD);
		// The version comes from ClientVersion, not from the request. Only deployments built for
		// that version can match.
		String clientVersion = ClientVersion.getRESTFormatedVersion();

		// Get deployment data for the MDT
		List<SQLResultRow> deploymentData = retreiveEligibleDeployments(mdtId, userId, language, clientVersion);
		List<DataElement> list = new ArrayList<>();
		
		// Stored the deployment data into the return list
		for (SQLResultRow row : deploymentData) {	
			DataElement element = new DataElement();
			element.put(STRUCTURE.list_DEPLOYMENT_DATA.F1_DEPLOYMENT_ID,row.getString("F1_DEPLOYMENT_ID"));
			element.put(STRUCTURE.list_DEPLOYMENT_DATA.F1_DEPLOYMENT_TYPE_CD, row.getString("F1_DEPLOYMENT_TYPE_CD"));
			element.put(STRUCTURE.list_DEPLOYMENT_DATA.DESCR, row.getString("DESCR"));
			element.putLookup("F1_DEPLOYMENT_UPTO_DATE_FLG", row.getLookup("F1_DEPLOYMENT_UPTO_DATE_FLG", F1DeploymentUptoDateLookup.class));
			list.add(element);
		}
		
		
		// Return the deployment list for the requested MDT
		ItemList<DataElement> deploymentList = item.newList(STRUCTURE.list_DEPLOYMENT_DATA.name);
		deploymentList.setList(list);
		

		// Override the auto-generated handling for the node instance for this
		// view
		setOverrideResultForChange(item);
	}


	/**
	 * A deployment is eligible only if it is in the MDT's type, in the request language and client
	 * version, and in a type granted to one of the user's unexpired groups.
	 */
	private List<SQLResultRow> retreiveEligibleDeployments(String mdtId, String userId, String language, String clientVersion) {

		StringBuffer querySQL = new StringBuffer();

		querySQL.append("SELECT D.F1_DEPLOYMENT_ID, ");
		querySQL.append("D.F1_DEPLOYMENT_TYPE_CD, ");
		querySQL.append("L.DESCR, ");
		querySQL.append("D.F1_DEPLOYMENT_UPTO_DATE_FLG ");
		querySQL.append("FROM F1_DEPLOYMENT D, ");
		querySQL.append("F1_DEPLOYMENT_TYPE_L L, ");
		querySQL.append("F1_DEPTYP_MDT_TYPE T, ");
		querySQL.append("F1_MDT M, ");
		querySQL.append("SC_USR_GRP_USR U, ");
		querySQL.append("F1_DEPTYP_USR_GRP G ");
		querySQL.append("WHERE M.F1_MDT_ID = :mdtId ");

		querySQL.append("AND T.F1_MDT_TYPE_CD = M.F1_MDT_TYPE_CD ");
		querySQL.append("AND D.F1_DEPLOYMENT_TYPE_CD = T.F1_DEPLOYMENT_TYPE_CD ");
		querySQL.append("AND D.F1_DEPLOYMENT_STATUS_FLG = 'F1DA' ");

		querySQL.append("AND D.LANGUAGE_CD = :language ");

		querySQL.append("AND D.F1_CLIENT_VERSION = :version ");
		querySQL.append("AND L.F1_DEPLOYMENT_TYPE_CD = T.F1_DEPLOYMENT_TYPE_CD ");
		querySQL.append("AND L.LANGUAGE_CD = D.LANGUAGE_CD ");
		querySQL.append("AND U.USER_ID = :user ");
		// Strictly later than today, so a membership that expires today no longer counts.
		querySQL.append("AND U.EXPIRATION_DT > :currentDate ");
		querySQL.append("AND G.USR_GRP_ID = U.USR_GRP_ID ");
		querySQL.append("AND G.F1_DEPLOYMENT_TYPE_CD = T.F1_DEPLOYMENT_TYPE_CD ");

		// Only return the newest deployment data for each deployment type
		querySQL.append("AND D.F1_DEPLOYMENT_DTTM = ( SELECT MAX(D1.F1_DEPLOYMENT_DTTM) ");
		querySQL.append("FROM F1_DEPLOYMENT D1 ");
		// The newest row is picked by type, status, language and client version.
		querySQL.append("WHERE  D1.F1_DEPLOYMENT_TYPE_CD = T.F1_DEPLOYMENT_TYPE_CD ");
		querySQL.append("AND D1.F1_DEPLOYMENT_STATUS_FLG = :status ");

		querySQL.append("AND D1.F1_CLIENT_VERSION = :version ");
		querySQL.append("AND D1.LANGUAGE_CD = :language ) ");

		PreparedStatement query = createPreparedStatement(querySQL.toString(), "Retrieve Eligible Deployments");

		// The current date is bound from the system date-time, not the database clock.
		query.bindDate("currentDate", getSystemDateTime().getDate());
		query.bindString("mdtId",mdtId, "F1_MDT_ID");
		query.bindString("language", language, "LANGUAGE_CD");
		query.bindString("version", clientVersion, "F1_CLIENT_VERSION");
		query.bindString("user", userId, "USER_ID");
		query.bindLookup("status", F1DeploymentStatusLookup.constants.ACTIVE);
		return query.list();
	}
	
}
