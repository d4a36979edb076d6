/*
 * Lists inbound web services, each with its stored settings, the revision found in the deployed
 * artifact's version properties and a status text derived by comparing that revision with the one
 * stored in the database. read loads the database revisions into a map keyed by service name and
 * reads the deployed properties, then fills rows either for one named service or for the deployed
 * entries, and for an empty header name also for every stored service. populateVerAndStatus reads
 * the ACTIVE_SW switch back from the row it is given, so a row's switches are put before it is
 * called wherever they are available.
 */
package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.domain.webservices.inbound.service.IwsService;
import com.norritec.base.domain.webservices.inbound.service.IwsService_Id;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.InboundWebServiceStatusLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.webService.IwsVersions;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Lists inbound web services with their deployed revision and deployment status.
 */
public class DeployedInboundWebserviceQuery extends
		DeployedInboundWebserviceQuery_Gen {

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// Null and empty names differ below: both skip the single-service branch, but only the
		// empty string also builds the list of all stored services.
		String serviceName = header.get(STRUCTURE.HEADER.IN_SVC_NAME);

		// Loaded once so each row's database revision is a map lookup; with a non-empty name the
		// map holds at most that one service.
		Map<String, BigInteger> dbVersionMap = getDBVersions(serviceName);

		DataElement root = new DataElement();
		Properties versions = getDeployedServiceVersions();

		if (serviceName != null && !"".equals(serviceName)) {
			// A specific service was requested

			final IwsService_Id id = new IwsService_Id(serviceName);
			final IwsService iws = id.getEntity();
			
			final ItemList<DataElement> itemList = root.newList(STRUCTURE.list_SERVICES.name);
			final DataElement fieldElement = itemList.newDataElement();
			fieldElement.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, serviceName);

			// With no stored service of that name, the row keeps only the name plus the revision
			// and status filled in below.
			if (iws != null) {
				fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_REVISION, iws.getServiceRevision());
				fieldElement.put(STRUCTURE.list_SERVICES.TRACE_SW, iws.getIsTracing());
				fieldElement.put(STRUCTURE.list_SERVICES.DEBUG_SW, iws.getShouldDebug());
				fieldElement.put(STRUCTURE.list_SERVICES.POST_ERROR_SW, iws.getPostError());
				fieldElement.put(STRUCTURE.list_SERVICES.ACTIVE_SW, iws.getIsActive());
				fieldElement.put(STRUCTURE.list_SERVICES.DESCR, iws.fetchLanguageDescription());
			}

			// The property is null when the name is not among the deployed entries, which makes
			// the revision 0 and the status depend on the active switch.
			populateVerAndStatus(
					versions.getProperty(serviceName),
					dbVersionMap.get(serviceName), fieldElement);

		} else {
			if (!versions.isEmpty()) {
				final ItemList<DataElement> itemList =
					root.newList(STRUCTURE.list_SERVICES.name);

				// Properties is a hash table, so these rows come out in no sorted order.
				for (Iterator<Map.Entry<Object, Object>> iterator = versions.entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Object, Object> entry = iterator.next();
					DataElement fieldElement = itemList.newDataElement();
					fieldElement.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, (String) entry.getKey());
					populateVerAndStatus(
							(String) entry.getValue(),
							dbVersionMap.get((String) entry.getKey()), fieldElement);
				}
			}
			
			// equalsIgnoreCase on the literal is false for null, so only an empty name reaches
			// this branch, which builds a further list under the same list name from every stored
			// service in id order.
			if("".equalsIgnoreCase(serviceName)) {
				List<IwsService> iwsService = getServiceList();
				final ItemList<DataElement> itemListService = root.newList(STRUCTURE.list_SERVICES.name);
				
				for (final IwsService iws : iwsService) {
					final String eachServiceName = iws.getId().getIdValue();
					DataElement fieldElement = itemListService.newDataElement();
					fieldElement.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, eachServiceName);
					fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_REVISION, iws.getServiceRevision());
					fieldElement.put(STRUCTURE.list_SERVICES.TRACE_SW, iws.getIsTracing());
					fieldElement.put(STRUCTURE.list_SERVICES.DEBUG_SW, iws.getShouldDebug());
					fieldElement.put(STRUCTURE.list_SERVICES.POST_ERROR_SW, iws.getPostError());
					fieldElement.put(STRUCTURE.list_SERVICES.ACTIVE_SW, iws.getIsActive());
					fieldElement.put(STRUCTURE.list_SERVICES.DESCR, iws.fetchLanguageDescription());
					populateVerAndStatus(
							versions.getProperty(eachServiceName),
							dbVersionMap.get(eachServiceName), fieldElement);
				}
			}
		}

		return root;
	}

	/**
	 * Sets SERVICE_REVISION and F1_IWS_STATUS_DESCR on the row. For values "3;deployed;x",
	 * revision is 3 and status "deployed": a database revision of 3 gives DEPLOYED, while 4 gives
	 * NEED_DEPLOYMENT if the row is active and NEED_UNDEPLOYMENT if not.
	 */
	private void populateVerAndStatus(String values,
			BigInteger dbVersion,
			DataElement fieldElement) {
		Long revision = new Long(0);
		String status = "";
		String dateTime = "";

		if (values != null) {
			// We have a revision for this web service, stored as revision;status;dateTime
			String [] parts = values.split(";");
			try {
				// A non-numeric first part jumps to the catch before status and dateTime are
				// assigned, so both stay empty and the revision stays 0.
				revision = Long.parseLong(parts[0]);
				status = parts[1];
				dateTime = parts[2];
			} catch (NumberFormatException nfe) {
				// The first component is not a revision number; the revision
				// keeps its default of 0.
			} 
		}

		fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_REVISION, BigInteger.valueOf(revision.longValue()));

		// Essentially all of the conditionals are based around this 
		// revision. If it is "0" there is no deployed revision, so the
		// status depends only on the active switch of the service.
		if (revision.longValue() == 0) {
			if (fieldElement.get(STRUCTURE.list_SERVICES.ACTIVE_SW).isTrue()) {
				fieldElement.put(STRUCTURE.list_SERVICES.F1_IWS_STATUS_DESCR,
						StringUtilities.capitalizeFirst(InboundWebServiceStatusLookup.constants.NEED_DEPLOYMENT.getLookupValue()
						.fetchLanguageDescription()));
			} else {
				fieldElement.put(STRUCTURE.list_SERVICES.F1_IWS_STATUS_DESCR,
						StringUtilities.capitalizeFirst(InboundWebServiceStatusLookup.constants.UNDEPLOYED.getLookupValue()
						.fetchLanguageDescription()));
			}
			return;
		}

		// The status text matters only when both revisions agree; any status other than "deployed"
		// then reports ERROR.
		if (dbVersion != null && dbVersion.longValue() == revision.longValue()) {
			if (status.equals("deployed")) {
				fieldElement.put(STRUCTURE.list_SERVICES.F1_IWS_STATUS_DESCR,
						StringUtilities.capitalizeFirst(InboundWebServiceStatusLookup.constants.DEPLOYED.getLookupValue()
						.fetchLanguageDescription()));
			} else {
				fieldElement.put(STRUCTURE.list_SERVICES.F1_IWS_STATUS_DESCR,
						StringUtilities.capitalizeFirst(InboundWebServiceStatusLookup.constants.ERROR.getLookupValue()
						.fetchLanguageDescription()));
			}
			return;
		}

		// Reached when the deployed revision is non-zero but the database has no row or a
		// different revision.
		if (Bool.TRUE.equals(fieldElement.get(STRUCTURE.list_SERVICES.ACTIVE_SW))) {
			fieldElement.put(STRUCTURE.list_SERVICES.F1_IWS_STATUS_DESCR,
					StringUtilities.capitalizeFirst(InboundWebServiceStatusLookup.constants.NEED_DEPLOYMENT.getLookupValue()
					.fetchLanguageDescription()));
		} else {
			fieldElement.put(STRUCTURE.list_SERVICES.F1_IWS_STATUS_DESCR,
					StringUtilities.capitalizeFirst(InboundWebServiceStatusLookup.constants.NEED_UNDEPLOYMENT.getLookupValue()
					.fetchLanguageDescription()));
		}
	}

	private Properties getDeployedServiceVersions() {
		
		// The properties come from the deployed artifact, giving one entry per deployed service in
		// the form revision;status;dateTime.
		IwsVersions iwsVersions = IwsVersions.factoryFromDeployWar();
		
		Properties props = iwsVersions.getProperties();
		
		return props;
	}
	
	private Map<String, BigInteger> getDBVersions(String serviceName) {

		Map<String, BigInteger> results = new HashMap<String, BigInteger>();
		// The same non-empty test guards the where clause in buildQueryString and the bind below,
		// so the serviceName parameter is bound exactly when the query text names it.
		Query<IwsService> query = createQuery(buildQueryString(serviceName), getClass().getSimpleName());
		
		if (serviceName != null && !serviceName.isEmpty()) {
			query.bindId("serviceName", new IwsService_Id(serviceName));
		}
		query.addResult("iws", "iws");
		query.orderBy("iws");
		
		List<IwsService> serviceList = query.list();
		
		String key;
		for (IwsService service : serviceList) {
			// Keys are the id values, the same strings read uses to look up properties and rows.
			key = service.getId().getIdValue();
			results.put(key, service.getServiceRevision());
		}
		
		return results;
	}
	
	private List<IwsService> getServiceList() {

		// Unfiltered, unlike getDBVersions, so it returns every stored service ordered by id.
		Query<IwsService> query = createQuery("from IwsService iws", getClass().getSimpleName());
		
		query.addResult("iws", "iws");
		query.orderBy("iws");
		
		List<IwsService> serviceList = query.list();
		
		return serviceList;
	}
	
	/**
	 * Appends the id filter only for a non-empty name; null or empty yields the query over all
	 * services.
	 */
	private String buildQueryString(String serviceName) {

		StringBuilder sb = new StringBuilder();
		sb.append("from IwsService iws");

		if (serviceName != null && !serviceName.isEmpty()) {  
			sb.append(" where iws.id = :serviceName");
		}
		
		return sb.toString();
	}
	
}
