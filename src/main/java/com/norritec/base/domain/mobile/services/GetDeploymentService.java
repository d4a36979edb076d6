/*
 * Builds the response for reading a mobile deployment. It loads the requested deployment and, if
 * the refresh switch asks for it, swaps in the most recent matching one. It returns the deployment
 * id, the initial JavaScript function of its deployment type, and one JSON document. That document
 * is the deployment's SDK metadata with a "boData" entry added, whose "boList" array holds the
 * parsed format data of each deployment item. JSON errors are wrapped into a logged application
 * error, and the full JSON is logged only when the request context turns on standard-out tracing.
 */
package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment;
import com.norritec.base.domain.mobile.deployment.deployment.F1DeploymentDeploymentItemMetadata;
import com.norritec.base.domain.mobile.deployment.deployment.F1DeploymentItemMetadata;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class GetDeploymentService extends GetDeploymentService_Gen {

	private static final Logger logger = LoggerFactory.getLogger(GetDeploymentService.class);

	/** {@inheritDoc } */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		F1Deployment deployment = header.getRequiredEntity(STRUCTURE.HEADER.F1_DEPLOYMENT_ID,
				F1Deployment.class);

		Bool refreshDeployment = header.get(STRUCTURE.HEADER.F1_REFRESH_DEPL_SW);
		// When the refresh switch is set, the requested deployment gives way to the newest one
		// with the same type, language and client version; if the query finds none, the requested
		// one is kept.
		if (refreshDeployment.isTrue()) {
			F1Deployment laterDeployment = retreiveLatestDeployment(deployment);

			if (laterDeployment != null) {
				deployment = laterDeployment;
			}
		}

		DataElement resultDataElement = new DataElement();
		resultDataElement.put(STRUCTURE.F1_DEPLOYMENT_ID, deployment.getId());

		resultDataElement.put(STRUCTURE.F1_INIT_JS_FUNC,
				deployment.getF1DeploymentType().getF1InitialJavascriptFunction());

		try {
			// The SDK metadata must be the text of a JSON object, or the constructor throws
			// JSONException, which the catch below wraps.
			JSONObject baseJson = new JSONObject(deployment.getF1SdkMetadata());

			JSONObject otherMetadata = getDeploymentItems(deployment);
			// "boData" sits beside whatever top-level keys the SDK metadata already has, and
			// replaces any "boData" it held.
			baseJson.put("boData", otherMetadata);

			String fullDeploymentAsJSON = baseJson.toString();

			resultDataElement.put(STRUCTURE.BO_DATA_AREA, fullDeploymentAsJSON);

			logDebug("Completed Fetching Deployment as JSON For Deployment ID = " + deployment.getId().getTrimmedValue()
					+ "\n \n" + fullDeploymentAsJSON + "\n \n ");

		} catch (JSONException e) {
			throw LoggedException.wrap(logger, "Unexpected JSONException", e);
		}

		return resultDataElement;
	}

	/**
	 * Puts each deployment item's format data, parsed as a JSON object, into the "boList" array in
	 * iteration order, so no items give {"boList":[]}. A single item whose format data is not JSON
	 * object text aborts the whole read with JSONException.
	 */
	private JSONObject getDeploymentItems(F1Deployment deployment) throws JSONException {

		F1DeploymentDeploymentItemMetadata allDeploymentItems = deployment.getDeploymentItemMetadata();

		JSONObject busObjsJSON = new JSONObject();
		JSONArray busObjArray = new JSONArray();
		busObjsJSON.put("boList", busObjArray);
		for (F1DeploymentItemMetadata eachItem : allDeploymentItems) {

			String jsonString = eachItem.getF1FormatData();
			JSONObject newBoData = new JSONObject(jsonString);
			busObjArray.put(newBoData);

		}
		return busObjsJSON;
	}

	/**
	 * Finds a deployment of the same type, language and client version with status flag 'F1DA'
	 * whose deployment timestamp equals the greatest one in that group. This can be the passed
	 * deployment itself. If several rows share that timestamp, the first row returned wins, and no
	 * rows give null.
	 */
	private F1Deployment retreiveLatestDeployment(F1Deployment deployment) {

		StringBuffer querySQL = new StringBuffer();

		querySQL.append("SELECT D.F1_DEPLOYMENT_ID ");
		querySQL.append("FROM F1_DEPLOYMENT D ");
		querySQL.append("WHERE D.F1_DEPLOYMENT_TYPE_CD = :deploymentType ");
		querySQL.append("AND D.F1_DEPLOYMENT_STATUS_FLG = 'F1DA' ");
		querySQL.append("AND D.LANGUAGE_CD = :language ");
		querySQL.append("AND D.F1_CLIENT_VERSION = :version ");
		// The subquery links to the outer row only through the type column; language and version
		// are bound to the same parameters at both levels, so every compared row shares them.
		querySQL.append("AND D.F1_DEPLOYMENT_DTTM = ( SELECT MAX(D1.F1_DEPLOYMENT_DTTM) ");
		querySQL.append("    FROM F1_DEPLOYMENT D1 ");
		querySQL.append("    WHERE  D1.F1_DEPLOYMENT_TYPE_CD = D.F1_DEPLOYMENT_TYPE_CD ");
		querySQL.append("       AND D1.F1_DEPLOYMENT_STATUS_FLG = 'F1DA' ");
		querySQL.append("       AND D1.LANGUAGE_CD = :language ");
		querySQL.append("       AND D1.F1_CLIENT_VERSION = :version) ");

		PreparedStatement query = createPreparedStatement(querySQL.toString(),
				"Retrieve Latest Deployment");

		query.bindEntity("deploymentType", deployment.getF1DeploymentType());
		query.bindString("language", deployment.getLanguage(), "LANGUAGE_CD");
		query.bindString("version", deployment.getF1ClientVersion(), "F1_CLIENT_VERSION");

		List<SQLResultRow> result = query.list();

		if (result.isEmpty()) {
			return null;
		} else {
			return result.get(0).getEntity("F1_DEPLOYMENT_ID", F1Deployment.class);
		}
	}

	/**
	 * Writes at info level, and only on requests with standard-out tracing, so the large JSON
	 * string reaches the log only for traced requests.
	 */
	private static void logDebug(String message) {
		if (!shouldDebug()) {
			return;
		}
		logger.info(message);
	}

	private static boolean shouldDebug() {
		// Reads the flag from the current session's request context on each call, so the check
		// follows the request being served.
		return ((FrameworkSession) SessionHolder.getSession()).getRequestContext().traceStandardOut();
	}

}
