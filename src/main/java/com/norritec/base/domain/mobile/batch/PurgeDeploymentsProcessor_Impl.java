/*
 * Purges old mobile deployments separately for each deployment type. cleanOldDeployments reads the
 * distinct types present in F1_DEPLOYMENT and, for each, asks fetchDeploymentsEligibleForPurging
 * for deployments older than the cutoff that have no F1_MDT rows, minus the newest
 * deploymentsToKeep of them. All ids are gathered and logged first, then each entity is deleted.
 */
package com.norritec.base.domain.mobile.batch;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.TimeInterval;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_Id;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PurgeDeploymentsProcessor_Impl extends GenericBusinessComponent implements PurgeDeploymentsProcessor {
    private final static Logger logger = LoggerFactory.getLogger(PurgeDeploymentsProcessor_Impl.class);
    
    /**
     * Cleans up old deployments for the system
     */
    @Override
    public void cleanOldDeployments(int purgeOlderDeploymentInDays, int deploymentsToKeep) {
        logger.info("****************** F1-DPUTD BATCH Begin Purge Processing ******************");
        List<F1Deployment_Id> allDeploymentsToPurge = new ArrayList<F1Deployment_Id>();
        // Only types appearing in at least one deployment are visited, so types without
        // deployments trigger no query.
        List<F1DeploymentType_Id> deploymentTypeList = getDistinctDeploymentTypes();
        for(F1DeploymentType_Id deploymentTypeId: deploymentTypeList) {
        	
	        List<F1Deployment_Id> tempDeploymentList = fetchDeploymentsEligibleForPurging(purgeOlderDeploymentInDays, deploymentsToKeep, deploymentTypeId);
	        logger.info(tempDeploymentList.size() + " Deployments Eligible for purging on " + getSystemDateTime() +" for deployment Type "+ deploymentTypeId.getIdValue() +" they are : ");
	        for  (F1Deployment_Id deploymentId : tempDeploymentList) {
	            logger.info(deploymentId.getIdValue());
	        }
	        allDeploymentsToPurge.addAll(tempDeploymentList);
        }
       
        logger.info("Deleting : " + allDeploymentsToPurge.size() + " Deployments");
        // Deletion starts only after every type has been queried, so the candidate lists are not
        // altered by deletions made inside the loop.
        for (F1Deployment_Id deploymentId : allDeploymentsToPurge) {
            deploymentId.getEntity().delete();
        }

        logger.info("****************** F1-DPUTD BATCH End Purge Processing ******************");
    }

        /** 
         * This method fetches distinct deployment types used in F1-Deployment
         */
        private List<F1DeploymentType_Id> getDistinctDeploymentTypes() {
            // DISTINCT returns each type code once, and each row is mapped to an
            // F1DeploymentType_Id.
            String deploymentTypeQuery = "SELECT DISTINCT F1_DEPLOYMENT_TYPE_CD FROM F1_DEPLOYMENT";
            PreparedStatement query = createPreparedStatement(deploymentTypeQuery, "Retrieve Unique used Deployment Types");
            return query.list().stream().map(row -> (F1DeploymentType_Id) row.getId("F1_DEPLOYMENT_TYPE_CD", F1DeploymentType.class)).collect(Collectors.toList());
        }
    /**
     * This method has the logic to fetch deployments that are eligible for purging. It skips the latest  deployments from the purging.
     */
    private List<F1Deployment_Id> fetchDeploymentsEligibleForPurging(int purgeOlderDeploymentInDays, int deploymentsToKeep, F1DeploymentType_Id deploymentTypeId) {
		   
		StringBuffer querySQL = new StringBuffer();
		querySQL.append("SELECT D.F1_DEPLOYMENT_ID ");
		querySQL.append(" FROM F1_DEPLOYMENT D ");
		querySQL.append(" WHERE D.F1_DEPLOYMENT_DTTM < :purgeDateTime ");
		querySQL.append(" AND D.F1_DEPLOYMENT_TYPE_CD = :deploymentType ");
		querySQL.append(" AND NOT EXISTS ");
		// Deployments referenced by any F1_MDT row are never selected, whatever their age.
		querySQL.append("     (SELECT 'X' FROM F1_MDT M WHERE M.F1_DEPLOYMENT_ID = D.F1_DEPLOYMENT_ID ) ");
		// sort by latest on F1_DEPLOYMENT_DTTM is very important.  It is used to get newest deployments that belong to the specified deployment type
		querySQL.append(" ORDER BY F1_DEPLOYMENT_DTTM DESC");
		
		// Newest-first ordering is what lets skip() below keep the most recent rows.
		PreparedStatement query = createPreparedStatement(querySQL.toString(), "Retrieve Deployments To Purge");
		// 86400000 milliseconds per day
		DateTime purgeDateTime = getSystemDateTime()
		.subtract(new TimeInterval(purgeOlderDeploymentInDays * 86400000L));
		// The cutoff is now minus days × 86400000 ms; the long literal keeps the product from
		// overflowing int, e.g. 30 days is 2592000000 ms, above int's 2147483647.
		query.bindDateTime("purgeDateTime", purgeDateTime);
		query.bindId("deploymentType", deploymentTypeId);
		logger.info("CheckDeploymentStatus : fetchDeploymentsEligibleForPurging method , All the deployments older than  " + purgeDateTime + " will be deleted except latest " + deploymentsToKeep + " deployments for deployment type "+ deploymentTypeId.getIdValue());
		// skip drops the newest deploymentsToKeep among rows already older than the cutoff, so
		// newer deployments survive on top of these; with 5 rows and deploymentsToKeep 2 the 3
		// oldest are returned, and none when deploymentsToKeep is at least the row count.
		return query.list().stream().skip(deploymentsToKeep).map(row -> (F1Deployment_Id) row.getId("F1_DEPLOYMENT_ID", F1Deployment.class)).collect(Collectors.toList());
		
    }
	
}
