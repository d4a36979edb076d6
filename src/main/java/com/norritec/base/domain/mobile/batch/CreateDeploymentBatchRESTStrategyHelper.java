/*
 * Builds one mobile deployment per batch run without per-unit work: getJobWork supplies an empty
 * work-unit list and executeWorkUnit does nothing, so the real work sits in the thread hooks.
 * initializeThreadWork sets the deployment language, bypasses caches and loads the deployment type
 * into deploymentTypeGlobal, which finalizeThreadWork then reads, so initialization must come
 * first. finalizeThreadWork generates content with CreateDeploymentUtility, completes matching
 * open to-do entries, saves the JSON as a new F1Deployment and adds one item-metadata row per
 * system data object. Failures abort the run with RunAbortedException carrying a ServerMessage.
 */
package com.norritec.base.domain.mobile.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.DefaultJobWork;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SingleTransactionStrategy;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.F1DeploymentStatusLookup;
import com.norritec.base.api.lookup.F1DeploymentUptoDateLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.common.NullHelper;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.installation.InstallationProduct;
import com.norritec.base.domain.common.installation.InstallationProducts;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.batch.processors.LanguageUtility;
import com.norritec.base.domain.mobile.common.ClientVersion;
import com.norritec.base.domain.mobile.deployment.CreateDeploymentUtility;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment;
import com.norritec.base.domain.mobile.deployment.deployment.F1DeploymentItemMetadata_DTO;
import com.norritec.base.domain.mobile.deployment.deployment.F1DeploymentItemMetadata_Id;
import com.norritec.base.domain.mobile.deployment.deployment.F1Deployment_DTO;
import com.norritec.base.domain.mobile.deploymentType.F1DeployTypeDeployPart;
import com.norritec.base.domain.mobile.deploymentType.F1DeployTypeMdtType;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentTypeDeploymentParts;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentTypeMdtTypes;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.hibernate.CacheMode;
import org.hibernate.Session;

/**
 * Helper implementing the REST strategy of the create deployment batch.
 */
public class CreateDeploymentBatchRESTStrategyHelper extends AbstractCreateDeploymentBatchStrategyHelper {

	private final static Logger logger = LoggerFactory.getLogger(CreateDeploymentBatchRESTStrategyHelper.class);
	/**
	 * Limit of 1073741824 (1024 × 1024 × 1024), compared against String.length(), so it counts
	 * characters rather than encoded bytes; both the whole deployment JSON and each item's JSON
	 * are held to it.
	 */
	private final static long MAX_SIZE_OF_DEPLOYMENT = 1073741824L; //1 GB
	/**
	 * Matched case-insensitively by shouldActivateDeployment, so "y" activates too.
	 */
	private static final String ACTIVATE_DEPLOYMENT_YES = "Y";

	public CreateDeploymentBatchRESTStrategyHelper(CreateDeploymentBatchProcess_Gen.JobParameters jobParameters) {
		super(jobParameters);
	}

	@Override
	public JobWork getJobWork(CreateDeploymentBatchProcess batch) {
		String deploymentType = getParameters().getDeploymentType();
		JobWork allJobWork = null;
		// With a blank or null deployment type parameter no JobWork is built and null is returned.
		if (!com.norritec.shared.common.StringUtilities.isBlankOrNull(deploymentType)) {
			// The list stays empty, so no work units are ever handed to executeWorkUnit.
			List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
			allJobWork = DefaultJobWork.createForThreadWorkUnitList(threadWorkUnitList, getParameters().getThreadCount());
		}
		return allJobWork;
	}

	@Override
	public ThreadExecutionStrategy createExecutionStrategy(
			CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker createDeploymentBatchProcessWorker) {
		return new SingleTransactionStrategy(createDeploymentBatchProcessWorker);
	}
	
	@Override
	public void initializeThreadWork(CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker createDeploymentBatchProcessWorker,
		boolean initializationPreviouslySuccessful) {
		// Abort the run if the deployment language cannot be set
		try {
			// The language is set first, before caches and validation; any exception here becomes
			// a RunAbortedException naming the requested language.
			LanguageUtility.setLanguage(getParameters().getDeploymentLanguage());
		} catch (Exception e) {
			String errorMessage = "Could not set language for deployment " + getParameters().getDeploymentLanguage();
			logger.error(errorMessage);
			throw new RunAbortedException(createServerMessage(errorMessage));
		}
		FrameworkSession s = (FrameworkSession) SessionHolder.getSession();
		Session hs = s.getHibernateSession();
		// CacheMode.IGNORE keeps this Hibernate session from reading or writing the second-level
		// cache, and the context caches are flushed next, so the deployment is built from data
		// read during this run.
		hs.setCacheMode(CacheMode.IGNORE);
		ContextHolder.getContext().flushAllCaches();
		// Sets deploymentTypeGlobal and throws ApplicationError when the type does not exist, so
		// after a successful initialization finalizeThreadWork can rely on it being non-null.
		processValidations();
	}
	
	@Override
	public void finalizeThreadWork(CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker createDeploymentBatchProcessWorker) {
		// Placeholder only; replaced by the generated JSON once deploy and to-do completion have
		// run.
		JSONObject completeDeploymentJSON = new JSONObject();
		try {
			// Generate deployment
			CreateDeploymentUtility createDeployment = new CreateDeploymentUtility();
			// Uses deploymentTypeGlobal loaded in initializeThreadWork; the same utility instance
			// is asked later for the deployment JSON and the item metadata objects.
			createDeployment.deploy(deploymentTypeGlobal.getId());

			// complete TODOs
			long startTime1 = logger.infoStart("TODO Completion - Start");
			// Open to-do entries for this deployment type and language are completed before the
			// new deployment record is written.
			completeOpenTodos();
			logger.infoTime("TODO Completion - End", startTime1);

			completeDeploymentJSON = createDeployment.createDeploymentJSON();

			F1Deployment_DTO deploymentDTO = new F1Deployment_DTO();
			deploymentDTO.setF1DeploymentTypeId(new F1DeploymentType_Id(getParameters().getDeploymentType()));
			logger.info("Fetching client version : " + ClientVersion.getRESTFormatedVersion());
			deploymentDTO.setF1ClientVersion(ClientVersion.getRESTFormatedVersion());
			// The deploying user comes from the request context of the batch session; the two
			// timestamps below read the standard system date-time in separate calls.
			deploymentDTO.setF1DeploymentUserId(new User_Id(SessionHolder.getSession().getRequestContext().getUserId()));
			deploymentDTO.setF1DeploymentDateTime(SessionHolder.getSession().getStandardSystemDateTime());
			deploymentDTO.setLanguage(getParameters().getDeploymentLanguage());
			deploymentDTO.setLastUpdateDateTime(SessionHolder.getSession().getStandardSystemDateTime());
			deploymentDTO.setF1DeploymentUptoDate(F1DeploymentUptoDateLookup.constants.YES);
			// Release version of the first installed product owned by F1, or an empty string when
			// there is none.
			deploymentDTO.setF1ReleaseVersion(getReleaseVersion());
			// Status is ACTIVE only when the activate parameter is Y in either case; null, blank
			// or any other value gives CREATED.
			if (shouldActivateDeployment()) {
				deploymentDTO.setF1DeploymentStatus(F1DeploymentStatusLookup.constants.ACTIVE);
			}
			else {
				deploymentDTO.setF1DeploymentStatus(F1DeploymentStatusLookup.constants.CREATED);
			}
			deploymentDTO.setBusinessObjectId(new BusinessObject_Id("F1-Deployment"));
			
			// Only a strictly greater length aborts: a JSON string of exactly 1073741824
			// characters is accepted, one of 1073741825 aborts before any F1Deployment is created.
			long lengthOfDeployment = completeDeploymentJSON.toString().length();
			if (lengthOfDeployment > MAX_SIZE_OF_DEPLOYMENT) {
				String errorMessage = "Deployment size exceeds limit. Max size supported is " + MAX_SIZE_OF_DEPLOYMENT + ". Current size is: " + lengthOfDeployment;
				logger.error(errorMessage);					
				throw new RunAbortedException(createServerMessage(errorMessage));
			}
			deploymentDTO.setF1SdkMetadata(completeDeploymentJSON.toString());
													
			// The deployment entity is created before the item rows because each item-metadata id
			// embeds deployment.getId().
			F1Deployment deployment = deploymentDTO.newEntity();
			
			// Each value is a JSON object with a "mo" maintenance object code and a "key" string
			// holding its primary key values joined by ^.
			JSONObject allItemMetadataBOs = createDeployment.getAllItemMetadataObjects();
			Iterator<String> itr; String key; JSONObject eachObject; String moId; String pk; String[] pksArray;
			itr = allItemMetadataBOs.keys();
			logger.info("Number of BO Data entries found (System Data) " + allItemMetadataBOs.length());
			while (itr.hasNext()) {
				key = (String) itr.next();
				eachObject = allItemMetadataBOs.getJSONObject(key);
				moId = (String) eachObject.get("mo");
				pk = (String) eachObject.get("key");
				// The caret is escaped because split takes a regex in which ^ is an anchor;
				// "A^B^C" gives A, B and C, leaving pkValue4 and pkValue5 null, and parts beyond
				// the fifth are ignored.
				pksArray = pk.split("\\^");
				logger.info("Deploying to item metadata: " + moId + " " + pk);									
				F1DeploymentItemMetadata_DTO deploymentItemMetadataDTO = new F1DeploymentItemMetadata_DTO();
				String pkValue2 = null; String pkValue3 = null; String pkValue4 = null; String pkValue5 = null;
				if (pksArray.length > 1) { pkValue2 = pksArray[1];}
				if (pksArray.length > 2) { pkValue3 = pksArray[2];}
				if (pksArray.length > 3) { pkValue4 = pksArray[3];}
				if (pksArray.length > 4) { pkValue5 = pksArray[4];}
				// pksArray[0] always exists because String.split returns at least one element,
				// even for an empty key.
				F1DeploymentItemMetadata_Id deploymentItemMetadataId = new F1DeploymentItemMetadata_Id(deployment.getId(), new MaintenanceObject_Id(moId), pksArray[0], pkValue2, pkValue3, pkValue4, pkValue5);
				deploymentItemMetadataDTO.setId(deploymentItemMetadataId);
				String data = eachObject.toString(); 
				// Each item's own JSON is held to the same limit as the whole deployment.
				if (data.length() > MAX_SIZE_OF_DEPLOYMENT) {
					String errorMessage = "Deployment size exceeds limit. Max size supported is " + MAX_SIZE_OF_DEPLOYMENT + ". Current size is: " + lengthOfDeployment;
					logger.error(errorMessage);					
					throw new RunAbortedException(createServerMessage(errorMessage));
				}
				deploymentItemMetadataDTO.setF1FormatData(data);
				// The checksum is computed from the same string stored as format data and saved
				// through String.valueOf.
				deploymentItemMetadataDTO.setF1Checksum(String.valueOf(Utilities.getChecksum(data)));
				// newEntity creates the item row; its return value is not kept because the id was
				// set explicitly above.
				deploymentItemMetadataDTO.newEntity();
			}
			logger.info("Deployment generated :" + deployment.getId());
		} catch (JSONException e) {
			String errorMessage = "Unexpected JSONException";
			logger.error(errorMessage, e);
			throw new RunAbortedException(createServerMessage(errorMessage));
		}
	}
	
	/**
	 * Method to be called when e.g. the create deployment batch fails
	 */
	@Override
	public void cleanupAfterFailure(CreateDeploymentBatchProcess.CreateDeploymentBatchProcessWorker createDeploymentBatchProcessWorker) {

	}
	/**
	 * Uses the first product whose trimmed customization owner equals F1 and builds
	 * releaseId.buildNbr.patchNumber, so values R, B and P give "R.B.P"; if no product matches the
	 * result is an empty string.
	 */
	private  String getReleaseVersion(){
	
		StringBuffer releaseVersion = new StringBuffer();
		InstallationProducts   products = InstallationHelper.getInstallation().getProducts();
				for(InstallationProduct product : products) {
					if(product.getCustomizationOwner().trimmedValue().equals(("F1"))) {
							releaseVersion.append(product.getReleaseId());
							releaseVersion.append("."+product.getBuildNbr());
							releaseVersion.append("."+product.getPatchNumber());
							break;
					}
				}
		return releaseVersion.toString();
	}
	/**
	 * No work units are processed; the deployment is created in finalizeThreadWork.
	 */
	@Override
	public boolean executeWorkUnit(ThreadWorkUnit unit) {
		// Always succeeds because the job has no work units; deployment creation happens in
		// finalizeThreadWork.
		return true;
	}	
	/**
	 * Order matters: validateDeploymentAttachmentSize reads deploymentTypeGlobal, which
	 * validateDeploymentType sets or rejects.
	 */
	private void processValidations() {
		validateDeploymentType();
		validateDeploymentAttachmentSize();
	}
	/**
	 * Helper state set during initializeThreadWork and read by finalizeThreadWork; null until
	 * validation runs.
	 */
	private F1DeploymentType deploymentTypeGlobal = null;
	private void validateDeploymentType() {
		String deploymentTypeStr = getParameters().getDeploymentType();
		F1DeploymentType_Id deployTypeId = new F1DeploymentType_Id(deploymentTypeStr);
		// getEntity yields null when no deployment type has this code, which the check below turns
		// into an ApplicationError.
		deploymentTypeGlobal = deployTypeId.getEntity();
		if (deploymentTypeGlobal == null) {			
			logger.info("Invalid Deployment Type " + deploymentTypeStr);
			//Cannot create deployment
			throw new ApplicationError(MessageRepository.deploymentBatchFailed());
		}
	}
	/**
	 * Collects the deployment parts and MDT types of the deployment type.
	 */
	private void validateDeploymentAttachmentSize() {
		ArrayList<String> deploymentPartList = new ArrayList<String>();
		ArrayList<String> mdtTypeList = new ArrayList<String>();
		F1DeploymentTypeDeploymentParts deploymentParts = deploymentTypeGlobal.getDeploymentParts();
		Iterator<F1DeployTypeDeployPart> deployPartIterator =  deploymentParts.iterator();
		F1DeploymentTypeMdtTypes deployTypeMdtType = deploymentTypeGlobal.getMdtTypes();
		Iterator<F1DeployTypeMdtType> mdtTypeIerator =  deployTypeMdtType.iterator();
		while(deployPartIterator.hasNext()) {
			F1DeployTypeDeployPart deployPart = deployPartIterator.next();
			deploymentPartList.add(deployPart.getId().getF1DeploymentPartId().getIdValue());
		}
		while(mdtTypeIerator.hasNext()) {
			F1DeployTypeMdtType mdtType = mdtTypeIerator.next();
			mdtTypeList.add(mdtType.getId().getF1MdtTypeId().getIdValue());
		}
	}

	/**
	 * Completes all TODO entries that are not yet completed for the deployment
	 * type and language supplied via the batch parameters.
	 */
	private void completeOpenTodos() {
		final String TODO_DRILL_KEY_VALUE_ALIAS = "ToDoDrillKeyValue";
		final String TODO_ENTRY_ALIAS = "ToDoEntry";

		StringBuilder strBldr = new StringBuilder("");

		strBldr.append("FROM "); strBldr.append(TODO_ENTRY_ALIAS);
		strBldr.append(" TD, ");
		strBldr.append(TODO_DRILL_KEY_VALUE_ALIAS); strBldr.append(" TDK_DPTY"); 
		strBldr.append(", ");
		strBldr.append(TODO_DRILL_KEY_VALUE_ALIAS); strBldr.append(" TDK_LANG");
		// driver criteria
		strBldr.append(" WHERE TD.toDoType = :toDoType "); //'F1-DPLFD'
		// Entries already in COMPLETED status are excluded, so complete() is only called on
		// entries still open.
		strBldr.append("AND TD.toDoEntryStatus <> :toDoEntryStatus ");
		// deployment type criteria
		strBldr.append("AND TDK_DPTY.id.toDo = TD.id ");
		strBldr.append("AND TDK_DPTY.id.sequence = :seqNumTwo ");
		strBldr.append("AND TDK_DPTY.keyValue = :deploymentType ");
		// deployment language criteria
		strBldr.append("AND TDK_LANG.id.toDo = TD.id ");
		strBldr.append("AND TDK_LANG.id.sequence = :seqNumThree ");
		strBldr.append("AND TDK_LANG.keyValue = :language ");
		// The HQL text refers to entity aliases; every named parameter is bound below before the
		// query is iterated.
		Query<ToDoEntry_Id> openToDoQuery = SessionHolder.getSession().createQuery(strBldr.toString(), "completeTodo Method");
		openToDoQuery.bindStringProperty("toDoType", ToDoDrillKeyValue.properties.keyValue, "F1-DPLFD");
		openToDoQuery.bindLookup("toDoEntryStatus", ToDoEntryStatusLookup.constants.COMPLETED);
		openToDoQuery.bindStringProperty("seqNumTwo", ToDoDrillKeyValue.properties.keyValue, "2");
		openToDoQuery.bindStringProperty("deploymentType", ToDoDrillKeyValue.properties.keyValue, getParameters().getDeploymentType());
		openToDoQuery.bindStringProperty("seqNumThree", ToDoDrillKeyValue.properties.keyValue, "3");
		openToDoQuery.bindStringProperty("language", ToDoDrillKeyValue.properties.keyValue, getParameters().getDeploymentLanguage());
		// Only the to-do ids are selected and ordered by id, so entries are completed in id order.
		openToDoQuery.addResult("toDoEntry", "TD.id");
		openToDoQuery.orderBy("toDoEntry");
		Iterator<ToDoEntry_Id> toDoIter = openToDoQuery.iterate();
		ToDoEntry toDoEntry;

		int todoCounter = 0;
		while (toDoIter.hasNext()) {
			toDoEntry = toDoIter.next().getEntity();
			// An id whose entity cannot be loaded is skipped and left out of the logged total.
			if (NullHelper.notNull(toDoEntry)) {
				todoCounter++;
				toDoEntry.complete();
			}
		}
		logger.info("Completed " + todoCounter + " TODOs");
	}

	/**
	 * Only the long description is filled, carrying the same text that was logged.
	 */
	private ServerMessage createServerMessage(String errorMessage){
	    ServerMessage serverMessage = new ServerMessage();
		serverMessage.setLongDescription(errorMessage);
		return serverMessage;
	}

	private boolean shouldActivateDeployment() {
		String activateDeploymentParam = getParameters().getActivateDeployment();
		// The blank check runs first, so equalsIgnoreCase is never called on null.
		return !com.norritec.shared.common.StringUtilities.isBlankOrNull(activateDeploymentParam) && activateDeploymentParam.equalsIgnoreCase(ACTIVATE_DEPLOYMENT_YES);
	}

}
