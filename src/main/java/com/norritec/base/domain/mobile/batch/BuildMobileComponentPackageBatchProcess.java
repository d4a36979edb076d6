/*
 * Packages the mobile application. One batch run rebuilds the www tree under a configured root
 * directory from mobile component rows, then zips it into MobileAppBundle.zip. getJobWork makes
 * one work unit per component name. The worker's initializeThreadWork clears and recreates
 * per-product folders and the gen folder, and writes init.js and the logo copies. executeWorkUnit
 * writes each component to files, and finalizeThreadWork writes language and label files and then
 * zips the tree. Static fields filled by the product configuration lookup carry the application
 * name and logo keys to the icon and label steps, so that lookup has to run before them.
 */
package com.norritec.base.domain.mobile.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.AbstractToDoProperties;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.SingleTransactionStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.ThreadWorker;
import com.norritec.base.api.batch.ToDoCreatingThreadWorker;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.RequestContextHelper;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.domain.common.displayIcon.DisplayIcon_Id;
import com.norritec.base.domain.common.foreignKeyReference.GenericMOInfoRetriever;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.message.MessageCategory;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.mobile.GetLanguageLabelsForMsgCat;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponentCharacteristic;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id;
import com.norritec.base.domain.mobile.mobileComponent.MobileComponentType;
import com.norritec.base.domain.mobile.mobileComponent.MobileContentType;
import com.norritec.base.domain.mobile.mobileComponent.SynchronizeMobCompToFile;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Base64Encoder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Checksum;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.hibernate.CacheMode;
import org.hibernate.Session;

public class BuildMobileComponentPackageBatchProcess
		extends BuildMobileComponentPackageBatchProcess_Gen
	
{

	/**
	 * Component types for which only the first component in each consecutive run of equal owner
	 * and type is synchronized; see synchronizationOfMobileComponentsToFile.
	 */
	private static final String MOBILE_COMPONENT_TYPE_SERVICE = "F1SR";
    private static final String MOBILE_COMPONENT_TYPE_MCP_ENTER = "F1EN";
    private static final String MOBILE_COMPONENT_TYPE_MCP_POST_PROCESSING_PLUGIN = "F1PP";
    /**
     * Used twice: as the supplemental data key on each work unit, and as the key inside the map
     * stored under it, which holds the trimmed component name.
     */
    private static final String MOBILE_COMPONENT = "Mobile Component";
	/**
	 * Path fragments are joined by plain string concatenation. WWW_FOLDER_PATH is appended
	 * directly to the root directory, and the leading slash of IMAGES_FOLDER_PATH separates it
	 * from the product folder name.
	 */
	private static final String WWW_FOLDER_PATH = "/www/";
	private static final String IMAGES_FOLDER_PATH = "/themes/images";
	/**
	 * Relative to the www folder; its trailing slash lets file names such as init.js or
	 * language.js be appended directly.
	 */
	private static final String GEN_FOLDER_PATH = "gen/";
	/**
	 * deleteExistingFolders leaves any directory with this name, compared ignoring case, in place
	 * together with its contents.
	 */
	private static final String IMAGES_FOLDER_NAME = "images";
	/**
	 * Characteristic type codes read from the top-level product configuration component; each
	 * gives a foreign key value stored in the matching static field below.
	 */
	private static final String APP_NAME_CHAR = "F1MAPPMD";
	private static final String SMALL_LOGO_CHAR = "F1MLOGOS";
	private static final String LARGE_LOGO_CHAR = "F1MLOGOL";
	/**
	 * Destination names of the logo copies inside www/gen.
	 */
	private static final String LARGE_LOGO_IMAGE_FILENAME = "app_logo.png";
	private static final String SMALL_LOGO_IMAGE_FILENAME = "app_logo_sm.png";
	/**
	 * Used only to build the image source path under SPLEBASE; the other paths here use forward
	 * slashes or File.separator.
	 */
	private static final String FILE_PATH_SEPARATOR = ApplicationProperties
			.getSystemProperty("file.separator");
	private static final String INIT_JS_FILE_NAME = "init.js";
	private static final String MOB_APP_BUNDLE_ZIP_NAME = "MobileAppBundle.zip";
	/**
	 * Name of the application property that gives the mobile application root directory.
	 */
	private static final String MOBILE_APPLICATION_DIRECTORY = "com.oracle.ouaf.mobile.appdir";

	/**
	 * Opening of init.js, ending in an open array. createInitFile appends this text to a fresh
	 * buffer and adds the quoted owner list and closing bracket there, so this shared buffer is
	 * not changed.
	 */
	private static final StringBuffer INIT_JS_FILE_CONTENT = new StringBuffer(
		    "ouml = {Config: {}};\n" + 
			" //DEFINE ONLY THOSE PROPERTIES THAT CANNOT BE SET IN APP/LAYER SPECIFIC CONFIG.JS\n" + 
		    " //ALL Layers (owners) should be defined in same order as they sit on each other.\n" + 
			"	ouml.Config.apps = [" );

	/**
	 * Prefix written before the language JSON, so language.js assigns that JSON to ouml.Language,
	 * declaring ouml first when it is not yet defined.
	 */
	private static final StringBuffer LANGUAGE_JS_FILE_CONTENT = new StringBuffer(
			"if(!ouml)\n" + 
					"	var ouml = {};\n" + 
					"ouml.Language = ");

	private final static Logger logger = LoggerFactory.getLogger(BuildMobileComponentPackageBatchProcess.class);

	
	
	/**
	 * Returns one row only when some mobile component content is owned by CM while no CM component
	 * of type F1PC exists; an empty result means no error is reported.
	 */
	private static final String CHECK_IF_CM_CONFIG_PRESENT="SELECT 'X'"
			+ " FROM DUAL"
			+ " Where exists (select 'x' from f1_mob_comp_cnt"
			+ " where owner_flg = 'CM') and NOT exists (select 'x' from f1_mobile_component where owner_flg = 'CM'"
			+ " and f1_mob_comp_type_cd ='F1PC' )";
	
	/**
	 * Read once when the class is loaded. The lowercase owner names serve as product folder names
	 * under www and are upper-cased when compared with owner codes.
	 */
	private static List<String> installedProductsList = Utilities.getOwnerStackLowerCase();
	
	/**
	 * Set by fetchProductConfigComponentOwners to the component from the first row of its query,
	 * the F1PC component of the installed product with the lowest sort sequence.
	 */
	private static F1MobileComponent topLevelProductConfiguration;

	
	/**
	 * Filled from the top-level product configuration's characteristics, and null when that
	 * characteristic is absent or no configuration is found. The logo keys are used as display
	 * icon ids in copyApplicationIcons, and the name key is passed to the label writer.
	 */
	private static String applicationNameMDField;
	private static String applicationSmallLogoMDField;
	private static String applicationLargeLogoMDField;
	
	/**
	 * Tells the framework to run the work units with the nested worker class below.
	 */
	public Class<? extends ThreadWorker> getThreadWorkerClass() {
		return BuildMobileComponentPackageBatchProcessWorker.class;
	}

	/**
	 * Builds the run's work from the component list. Any failure, including a query error, is
	 * logged with the cause's stack trace and turned into a RunAbortedException carrying the
	 * packaging-failed message.
	 */
	public JobWork getJobWork() {
		JobWork allWork = null;
		try {
			logger.info("Starting mobile component packaging");
			List<ThreadWorkUnit> listOfUnits = fetchListOfMobileComponents();

			allWork = createJobWorkForThreadWorkUnitList(listOfUnits);
			return allWork;
		} catch (Exception e) {
			logger.error("Build Mobile Component Packaging Failed - " + ExceptionUtils.getStackTrace(e.getCause()));
			throw new RunAbortedException(MessageRepository.mobileComponentPackagingFailed());
		}
	}

	/*
	 * Fetches a list of mobile components from F1_MOBILE_COMPONENT
	 */
	private List<ThreadWorkUnit> fetchListOfMobileComponents() throws MobileComponentPackagingException {
		ArrayList<ThreadWorkUnit> listThreadWorkUnit = new ArrayList<ThreadWorkUnit>();

		// fetching mobile components from F1_MOBILE_COMPONENT
		List<SQLResultRow> fetchMobileComponentsList = null;
		// Ordering by owner and then type puts components of the same owner and type next to each
		// other, which the worker's skip logic relies on when units run in this order. Example:
		// rows (CM,F1SR,A), (CM,F1SR,B), (CM,F1EN,C) give three units in that order.
		String mobileComponentsQuery = "select F1_COMPONENT_NAME_CD from F1_MOBILE_COMPONENT ORDER BY OWNER_FLG, F1_MOB_COMP_TYPE_CD";
		PreparedStatement statement = SessionHolder.getSession().createPreparedStatement(mobileComponentsQuery,
				BuildMobileComponentPackageBatchProcess.class.getName());
		fetchMobileComponentsList = statement.list();
		for (SQLResultRow mobComponent : fetchMobileComponentsList) {
			HashMap<String, String> workDetails = new HashMap<String, String>();
			// Trimmed so the name later passed to F1MobileComponent_Id carries no surrounding
			// blanks.
			workDetails.put(MOBILE_COMPONENT, mobComponent.getString("F1_COMPONENT_NAME_CD").trim());
			ThreadWorkUnit objThreadWorkUnit = new ThreadWorkUnit();
			objThreadWorkUnit.addSupplementalData(MOBILE_COMPONENT, workDetails);
			listThreadWorkUnit.add(objThreadWorkUnit);
		}
		return listThreadWorkUnit;
	}

	/*
	 * Returns the ServerMessage object with long description
	 */
	private ServerMessage createServerMessage(String errorMessage) {
		// Wraps free text as the long description of an otherwise empty ServerMessage.
		ServerMessage serverMessage = new ServerMessage();
		serverMessage.setLongDescription(errorMessage);
		return serverMessage;
	}

	public static class BuildMobileComponentPackageBatchProcessWorker
		extends BuildMobileComponentPackageBatchProcess_Gen.BuildMobileComponentPackageBatchProcessWorker_Gen
		implements ToDoCreatingThreadWorker
	{
		/**
		 * Owner and type of the previously processed unit, both null before the first unit; the
		 * current unit is compared with them to detect repeated runs.
		 */
		String previousComponentOwner =null;
		String previousComponentType =null;
		/**
		 * Cleared when any unit fails with an ApplicationError. The remaining units still run, but
		 * finalizeThreadWork then throws instead of building the zip.
		 */
		boolean isBatchSuccessfullyCompleted=true;
		
		/**
		 * Cache of owners that have a product configuration component; it stays null until a
		 * lookup returns at least one row.
		 */
		private ArrayList<String> configOwnersList;
		
		/**
		 * All work units of this worker share one transaction.
		 */
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new SingleTransactionStrategy(this);
		}

		/**
		 * Prepares the www tree before any unit runs, and the order matters. Product folders are
		 * cleared and recreated first, and the lookup they call fills the static name and logo
		 * fields. createInitFile then writes into the gen folder made just before it, and
		 * copyApplicationIcons reads the logo fields.
		 */
		@Override
		public void initializeThreadWork(boolean initializationPreviouslySuccessful)
				throws ThreadAbortedException, RunAbortedException {
			String mobileApplicationRootDirectory = getMobileApplicationRootDirectory();
			String wwwFolderDirectory = mobileApplicationRootDirectory + WWW_FOLDER_PATH;
			
			// Its outcome is reported through addError rather than returned, so the steps below
			// still run here.
			isCMConfigurationPresentWhenCMCompNonEmpty();
			
			String parentFolder = null;
			for(String installedProduct:installedProductsList){
				logger.info("Cleaning output folder: "+wwwFolderDirectory+installedProduct);
				
				// The product folder is cleared whether or not the product has a configuration.
				// Images folders are kept, so the folders above them also remain.
				deleteExistingFolders(new File(wwwFolderDirectory+installedProduct));
				
				// Example: with installed products c1 and cm and an F1PC component owned only by
				// CM, only www/cm gets its content type folders and themes/images.
				if(fetchProductConfigComponentOwners().contains(installedProduct.toUpperCase())){
					// Create folders for each product only if it has product configuration
					for (String leaf : getAllDirectoryPaths()) {
						// IMAGES_FOLDER_PATH begins with a slash, so joining gives a path such as
						// root/www/cm/themes/images.
						parentFolder = wwwFolderDirectory+installedProduct;
						makeDirectory(parentFolder, leaf);
						parentFolder = null;
					}
				}
			}
			
			// Removes an init.js left directly under www; the new one is written to www/gen by
			// createInitFile.
			deleteExistingFolders(new File(wwwFolderDirectory+INIT_JS_FILE_NAME));
	
			// gen is deleted and then created again, so init.js, language.js and the logo copies
			// are written into an empty folder.
			deleteExistingFolders(new File(wwwFolderDirectory+GEN_FOLDER_PATH));
			childFolderCreation(wwwFolderDirectory+GEN_FOLDER_PATH,GEN_FOLDER_PATH);
			createInitFile();
			copyApplicationIcons();
			
			// Ignore the Hibernate cache for this session and flush all context caches.
			FrameworkSession s = (FrameworkSession) SessionHolder.getSession();
			// Cache mode IGNORE keeps this Hibernate session from reading or writing the
			// second-level cache, and flushing the context caches makes later lookups reload their
			// data.
			Session hs = s.getHibernateSession();
			hs.setCacheMode(CacheMode.IGNORE);
			ContextHolder.getContext().flushAllCaches();
		}
		
		/**
		 * Copies the small and large logo images into www/gen. Any missing prerequisite ends the
		 * method with an info log and no copy: a display icon entity, the SPLEBASE property, the
		 * application root folder or a source image. Old copies are deleted first, so a skipped
		 * copy leaves no logo files.
		 */
		private void copyApplicationIcons() {
			logger.info("Copying application main screen icons");
			String filePath = new StringBuilder().append(getMobileApplicationRootDirectory())
					.append(WWW_FOLDER_PATH).append(GEN_FOLDER_PATH).toString();
			
			// Existing copies are removed first because Files.copy without REPLACE_EXISTING fails
			// when the target already exists.
			File smIconDestFile = new File(filePath+SMALL_LOGO_IMAGE_FILENAME);
			if (smIconDestFile.exists()){
				smIconDestFile.delete();
			}
			
			File lgIconDestFile = new File(filePath+LARGE_LOGO_IMAGE_FILENAME);
			if (lgIconDestFile.exists()){
				lgIconDestFile.delete();
			}
			
			// The icon ids come from the static logo fields set during the product configuration
			// lookup, so that lookup must run before this method.
			DisplayIcon smallDisplayIcon = new DisplayIcon_Id(applicationSmallLogoMDField).getEntity();
			DisplayIcon largeDisplayIcon = new DisplayIcon_Id(applicationLargeLogoMDField).getEntity();
			
			if (smallDisplayIcon == null || largeDisplayIcon == null){
				logger.info("Image Display Icons not defined.");
				return;
			}
			
			String splebase = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLEBASE");
			if (splebase == null || splebase.isEmpty()){
				logger.info("SPLEBASE is not defined, cannot copy image files");
				return;
			}
			
			// Source root for the icons: SPLEBASE/splapp/applications/root, built with the
			// platform separator.
			String imageFolderPath = splebase + FILE_PATH_SEPARATOR + "splapp" + FILE_PATH_SEPARATOR + "applications" + FILE_PATH_SEPARATOR + "root";
						
			
			File baseDirectory = new File(imageFolderPath);
			if (!baseDirectory.exists()){
				logger.info("App root directory: "+ baseDirectory +" not found.  Cannot copy image files");
				return;
			}
			logger.info("App root directory: "+ baseDirectory);
			
			// Each icon URL is resolved under that root and normalized, which removes . and ..
			// segments; a URL of /images/a.png gives root/images/a.png.
			File smallDispalyIcon = Paths.get(imageFolderPath, smallDisplayIcon.getUrl()).normalize().toFile();
			File largeDispalyIcon = Paths.get(imageFolderPath, largeDisplayIcon.getUrl()).normalize().toFile();
			
			if (!smallDispalyIcon.exists()){
				logger.info("Small display icon: "+ smallDispalyIcon.getPath() +" not found.  Cannot copy image files");
				return;
			}
			if (!largeDispalyIcon.exists()){
				logger.info("Large display icony: "+ largeDispalyIcon.getPath() +" not found.  Cannot copy image files");
				return;
			}

			// A missing source or any other I/O error is rethrown as a LoggedException, which
			// fails initialization. The large logo is copied only after the small one succeeded.
			try {
				Files.copy(smallDispalyIcon.toPath(), smIconDestFile.toPath());
				logger.info("Copied " + smallDispalyIcon.toPath() + " to " + smIconDestFile.toPath());
			} catch (NoSuchFileException e) {
				throw LoggedException.wrap(logger, "Cound not find source image file: " + smallDispalyIcon.toPath(), e);				
			} catch (IOException e1) {
				throw LoggedException.wrap(logger, "IOException copying Small Application Logo Icon", e1);
			}

			try {
				Files.copy(largeDispalyIcon.toPath(), lgIconDestFile.toPath());
				logger.info("Copied " + largeDispalyIcon.toPath() + " to " + lgIconDestFile.toPath());
			} catch (NoSuchFileException e) {
				throw LoggedException.wrap(logger, "Cound not find source image file: " + largeDispalyIcon.toPath(), e);				
			} catch (IOException e) {
				throw LoggedException.wrap(logger, "IOException copying Large Application Logo Icon", e);
			}
		}
		
		
		/**
		 * Runs CHECK_IF_CM_CONFIG_PRESENT and adds the missing-CM-configuration error when the
		 * query returns a row.
		 */
		private void isCMConfigurationPresentWhenCMCompNonEmpty(){
			PreparedStatement statement = createPreparedStatement(CHECK_IF_CM_CONFIG_PRESENT, "Check if CM config present");
			List<SQLResultRow> results = statement.list();
			if(!results.isEmpty()){
				addError(MessageRepository.cMProductConfigMissingWhenCMMobCompPresent());
			}
		}

		/**
		 * Wraps the boolean outcome for the framework. False marks a unit that failed with an
		 * ApplicationError while letting the run continue.
		 */
		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			return new WorkUnitResult(executeWorkUnit(unit));
		}

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			return synchronizationOfMobileComponentsToFile(unit);
		}

		/**
		 * Writes one component's files through SynchronizeMobCompToFile. Returns true when the
		 * component was synchronized or skipped, and false after an ApplicationError that was
		 * logged or turned into a To Do. Any other exception is rethrown.
		 */
		private boolean synchronizationOfMobileComponentsToFile(ThreadWorkUnit unit) {

			boolean syncComponent = true;
			@SuppressWarnings("unchecked")
			HashMap<String, String> workDetails = (HashMap<String, String>) unit.getSupplementallData(MOBILE_COMPONENT);

			try {
				// The map stored by fetchListOfMobileComponents holds the component name under the
				// same key.
				String mobileComponent = workDetails.get(MOBILE_COMPONENT).toString().trim();
				F1MobileComponent mobileComponentObj = new F1MobileComponent_Id(mobileComponent).getEntity();
				String currentComponentOwner = mobileComponentObj.getCustomizationOwner().toString().trim();
				String currentComponentType = mobileComponentObj.getF1MobileComponentType().toString().trim();
				
				// logic to skip the components service,post processing plugin,
				// mcp if product owner and component type for two consecutive rows are same
				if( ( currentComponentType.equals(MOBILE_COMPONENT_TYPE_MCP_ENTER) 
						|| currentComponentType.equals(MOBILE_COMPONENT_TYPE_MCP_POST_PROCESSING_PLUGIN)
						|| currentComponentType.equals(MOBILE_COMPONENT_TYPE_SERVICE) )
					&& previousComponentOwner!=null && previousComponentType!=null	
					&& previousComponentOwner.equals(currentComponentOwner) 
					&& previousComponentType.equals(currentComponentType)){
					
					// Example with units (CM,F1SR,A) then (CM,F1SR,B): A is synchronized and B
					// skipped. A following (CM,F1EN,C) is synchronized because its type differs.
					syncComponent = false;
				}
				
				// Updated for skipped and synchronized units alike, so for these three types only
				// the first unit of each run of equal owner and type is written.
				previousComponentOwner = currentComponentOwner;
				previousComponentType = currentComponentType;
				
				if(syncComponent){
					logger.info("Synchronizing the mobile component :: " + mobileComponent + " to file");
					SynchronizeMobCompToFile synchronizeMobCompToFile = SynchronizeMobCompToFile.Factory.newInstance();
					
					// Always set currentOwnOnly to false.
					synchronizeMobCompToFile.setCurrentOwnOnly(false);
					
					synchronizeMobCompToFile.setMobileComponentName(mobileComponent);
					synchronizeMobCompToFile.synchronizeMobileComponentToFile();
				}
			
				return true;
			} 
			catch(Exception e){
				logger.error("Packaging Batch Process Error " + e.getMessage());
				// Only ApplicationError counts as a per-unit failure. It clears the success flag,
				// so finalizeThreadWork later refuses to build the bundle.
				if (e instanceof ApplicationError) {
					isBatchSuccessfullyCompleted=false;
					// The error is logged or turned into a To Do in a separate session that
					// commits by itself, so the record is kept apart from the worker's single
					// transaction.
					SessionExecutable executable = new SessionExecutable() {
						@Override
						public Object execute() throws Exception {
							logErrorOrCreateToDo(((ApplicationError)e).getServerMessage(), unit);
							getSession().commit();
							return null;
						}
					};
					executable.doInNewSession(RequestContextHelper.getConnectionName(getSubmissionParameters()),
							SessionHolder.getSession().getRequestContext());

					return false; // continue
				}

				// Any other exception is rethrown wrapped, so the unit ends with an error instead
				// of returning false.
				throw LoggedException.wrap(logger, "Packaging Batch Process Error", e);
			}
		}

		/**
		 * Runs after all units. It writes language.js and the per-language labels first, even when
		 * a unit failed, then throws the packaging-failed error if the success flag was cleared.
		 * Otherwise it creates missing shared files and zips the www tree.
		 */
		@Override
		public void finalizeThreadWork() {
			
			logger.info("generating language.js file");
			try {
				generateLanguageFileJS();
			} catch (IOException e1) {
				throw LoggedException.wrap(logger, "Unexpected IOException", e1);
			}
			logger.info("generating language.js file done");
			
			logger.info("generating labels files");
			generateLabelsForEachLang();
			logger.info("labels files genrated");
			
			if(!isBatchSuccessfullyCompleted){
				throw new ApplicationError(MessageRepository.mobileComponentPackagingFailed());
			}
			
			logger.info("Starting creation of zip file");
			ZipOutputStream zout = null;
			FileOutputStream fout = null;
			ByteArrayOutputStream baos = null;
			String filePath = getMobileApplicationRootDirectory();
			try {
				// Empty shared files are created before zipping so that every configured product's
				// bundle contains them.
				createEmptyJSFileIfNoMCExists();
				fout = new FileOutputStream(filePath + File.separator + MOB_APP_BUNDLE_ZIP_NAME);
				// The F1-CheckInstallMode service decides where the zip is built: in memory for a
				// cloud install, directly into the file otherwise.
				BusinessServiceInstance bs = BusinessServiceInstance.create("F1-CheckInstallMode");
				boolean isCloudImpl = BusinessServiceDispatcher.execute(bs).getBoolean("isCloudImpl").value();
				if(isCloudImpl){
					baos = new ByteArrayOutputStream();
					zout = new ZipOutputStream(baos);
				} else {
					zout = new ZipOutputStream(fout);
				}
				// Entries are named relative to www; for example, root/www/cm/a.js becomes
				// cm/a.js.
				zipSubDirectory("", new File(filePath + WWW_FOLDER_PATH), zout);
				// Closing finishes the zip by writing its central directory, so it has to happen
				// before the in-memory bytes are read; otherwise the stored bundle would be
				// incomplete.
				zout.close();
				// For a cloud install the in-memory zip is stored in the database and also written
				// to the bundle file, so both copies hold the same bytes.
				if(isCloudImpl && baos != null) {
					insertBundleIntoDatabase(baos);
					baos.writeTo(fout);
				}
			} catch (IOException e) {
				logger.error(
					"I/O Exception occurred while creating Zip file :"
					+ MOB_APP_BUNDLE_ZIP_NAME + " in the directory " + filePath, e);
				throw LoggedException.wrap(logger,
						"BuildMobileComponentPackageBatchProcess.finalizeThreadWork : Zip Folder Creation of" + MOB_APP_BUNDLE_ZIP_NAME
								+ " Batch Process Error",
						e);
			} finally {
				// Closes both streams on every path, including after an exception; a close failure
				// here is only logged.
				try {
					if (zout != null) {
						zout.close();
					}
					if (fout != null) {
						fout.close();
					}
				} catch (IOException e) {
					logger.error(
							"I/O Exception occurred while creating Zip file :"
							+ MOB_APP_BUNDLE_ZIP_NAME + " in the directory " + filePath, e);
				}
			}
		}
		
		// F1_MOBILE_APP_BUNDLE row stores the zip file of the mobile app bundle and its checksum
		private void insertBundleIntoDatabase(ByteArrayOutputStream baos) {
			FrameworkPreparedStatement query = null;
			try {
				logger.info("Deleting old mobile app bundle from database...");
				// All existing rows are removed first, so after the insert the table holds just
				// this bundle.
				String deleteSql = "delete from F1_MOBILE_APP_BUNDLE";
				query = (FrameworkPreparedStatement) this.createPreparedStatement(deleteSql, "delete mobile app bundle");
				query.executeUpdate();
				byte[] mobileAppBundle = baos.toByteArray();
				// CRC32 over the whole zip. getValue returns the unsigned 32-bit result as a long,
				// stored as its decimal string, anywhere from 0 to 4294967295.
				Checksum checksum = new CRC32();
				checksum.update(mobileAppBundle, 0, mobileAppBundle.length);
				String bundleChecksum = String.valueOf(checksum.getValue());
				logger.info("Calculated mobile app bundle checksum = " + bundleChecksum);
				// The Base64 text of the zip is bound as a CLOB in the insert below.
				String endcodedAppBundle = Base64Encoder.encode(mobileAppBundle);
				logger.info("Inserting new mobile app bundle into database...");
				// The delete and insert run in the worker's transaction. Any failure is wrapped
				// and rethrown, and the statement held in query is closed in finally.
				String insertSql = "insert into F1_MOBILE_APP_BUNDLE (F1_FORMAT_DATA, F1_CHECKSUM, LAST_UPDATE_DTTM) values (:appBundle, :checksum, :datetime)";
				query = (FrameworkPreparedStatement) this.createPreparedStatement(insertSql, "insert mobile app bundle");
				query.bindStringClob("appBundle", endcodedAppBundle);
				query.bindString("checksum", bundleChecksum, "F1_CHECKSUM");
				query.bindDateTime("datetime", getSystemDateTime());
				query.executeUpdate();
			}
			catch (Exception e) {
				throw LoggedException.wrap(logger, "Unexpected Exception occurred while writing the mobile app bundle into database", e);
			}
			finally {
				if (query != null) {
					query.close();
				}
			}
		}
		

		/**
		 * Does nothing after a failure; folders and files written so far are left in place.
		 */
		@Override
		public void cleanupAfterFailure() {

		}

		/**
		 * Reads the root directory property on each call. When it is empty or unset an error is
		 * added, and the value is still returned to the caller.
		 */
		private String getMobileApplicationRootDirectory() {
			String MOBAPIDIR = ApplicationProperties.getNullableProperty(MOBILE_APPLICATION_DIRECTORY);
			if (StringUtilities.isEmptyOrNull(MOBAPIDIR)) {
				logger.error(MessageRepository.couldNotDetermineMobAppDirProperty());
				addError(MessageRepository.couldNotDetermineMobAppDirProperty());
			}
			logger.info("The mobile application root directory path is :: " + MOBAPIDIR);
			return MOBAPIDIR;
		}

		/**
		 * Creates the folder tree only when componentType is GEN_FOLDER_PATH; any other value does
		 * nothing.
		 */
		private void childFolderCreation(String parentFolder, String componentType) {
			switch (componentType) {
			case GEN_FOLDER_PATH:
				new File(parentFolder).mkdirs();
				break;

			default:
				break;
			}

		}

		/**
		 * Creates the folder and any missing parents. mkdirs returns false rather than throwing
		 * when creation fails, and only a SecurityException is caught and logged.
		 */
		private void makeDirectory(String baseDirectory, String leafPath) {
			try {
				new File(baseDirectory + leafPath).mkdirs();
			} catch (SecurityException e) {
				logger.error("Security Exception While Creating Directory - " + baseDirectory + leafPath);
			}
		}

		/**
		 * Deletes a file or folder tree depth first. A folder named images is skipped along with
		 * its contents. File.delete fails without an exception on a folder that is not empty, so
		 * the folders above an images folder remain.
		 */
		private void deleteExistingFolders(File filePath) {
			logger.info("Deleting : "+filePath);
			
			if(!filePath.exists()) return;
			if(filePath.isDirectory() && filePath.getName().equalsIgnoreCase(IMAGES_FOLDER_NAME)) return;
			
			
			// Children are removed before their folder, since a directory can only be deleted once
			// it is empty.
			if (filePath.isDirectory()) {
				for (File f : filePath.listFiles()) {
					deleteExistingFolders(f);
				}
			}
			filePath.delete();

		}

		/**
		 * Writes www/gen/init.js, listing the upper-cased owners of installed products that have a
		 * product configuration, in installed product order. Example: products c1 and cm, both
		 * configured, give content ending in ["C1","CM"];
		 */
		private void createInitFile() {
			StringBuffer fileContent = new StringBuffer();
			fileContent.append(INIT_JS_FILE_CONTENT);
			logger.info("Creating init.js file");
			String filePath = new StringBuilder().append(getMobileApplicationRootDirectory())
					.append(WWW_FOLDER_PATH).append(GEN_FOLDER_PATH).toString();
			File file = new File(filePath + INIT_JS_FILE_NAME);
			if (file.exists()){
				file.delete();
			}
			// The first entry is written without a leading comma and each later one gets one
			// before it. With no configured product the file ends in an empty array, ];
			String installedProducts = "";
			BufferedWriter writer = null;
			try {
				int index = 0;
				for(String installedProduct:installedProductsList){
					//only if product owner has product configuration component type
					if(fetchProductConfigComponentOwners().contains(installedProduct.toUpperCase())){
						index++;
						if(index==1){
							installedProducts=installedProducts+"\""+installedProduct.toUpperCase()+"\"";
						} else{
							installedProducts=installedProducts+","+"\""+installedProduct.toUpperCase()+"\"";	
						}
					}
				}
				
				// FileWriter creates or truncates the file. A write failure adds an error instead
				// of stopping the run.
				writer = new BufferedWriter(new FileWriter(file));
				fileContent.append(installedProducts+"];");
				writer.write(fileContent.toString());
			} catch (IOException e) {
				logger.error(MessageRepository.unableToWriteContentTOfile(INIT_JS_FILE_NAME, filePath, INIT_JS_FILE_NAME,
						INIT_JS_FILE_NAME + "content"));
				addError(MessageRepository.unableToWriteContentTOfile(INIT_JS_FILE_NAME, filePath, INIT_JS_FILE_NAME,
						INIT_JS_FILE_NAME + "content"));
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException e) {
						logger.error("I/O Exception occurred while writting contents to file :"
								+ INIT_JS_FILE_NAME + " in the directory " + filePath, e);
					}
				}
			}
		}
		
		/**
		 * Returns the owner codes of F1PC components whose owner is an installed product, sorted
		 * by install sequence. The first call with rows caches the list and sets the static
		 * configuration fields. With no rows it returns a new empty list without caching, so later
		 * calls query again and reset those fields to null.
		 */
		private List<String> fetchProductConfigComponentOwners() {
			if (configOwnersList != null) return configOwnersList;
			
			PreparedStatement statement = createPreparedStatement("SELECT F1_COMPONENT_NAME_CD " + 
					"FROM CI_INSTALL_PROD I, F1_MOBILE_COMPONENT M WHERE M.OWNER_FLG = I.OWNER_FLG " + 
					"AND F1_MOB_COMP_TYPE_CD = 'F1PC' ORDER BY I.SORT_SEQ", getClass().getName());
			
			// The static fields are reset before each uncached query, so values from an earlier
			// lookup do not carry over.
			topLevelProductConfiguration = null;
			applicationNameMDField = null;
			applicationSmallLogoMDField = null;
			applicationLargeLogoMDField = null;
			
			try {
				List<SQLResultRow> list = statement.list();
				
				if (list.isEmpty()) return new ArrayList<String>();
				configOwnersList = new ArrayList<String>();
				boolean firstRow = true;
				for (SQLResultRow row : list){
					String mobComponentCd = row.getString("F1_COMPONENT_NAME_CD");
					F1MobileComponent mobileComponent = new F1MobileComponent_Id(mobComponentCd).getEntity();
					configOwnersList.add(mobileComponent.getCustomizationOwner().trimmedValue());

					// Only the first row, the one with the lowest sort sequence, supplies the
					// top-level configuration and the application name and logo keys.
					if (firstRow) {
						topLevelProductConfiguration = mobileComponent;
						logger.info("Top level product configuration = " + topLevelProductConfiguration.getId().getTrimmedValue());
						for (F1MobileComponentCharacteristic characteristic : topLevelProductConfiguration.getCharacteristics()) {
							// Characteristics with other type codes are ignored; if a code appears
							// more than once, the last one read wins.
							switch (characteristic.getId().getCharacteristicTypeId().getIdValue()) {
							case APP_NAME_CHAR:
								applicationNameMDField = characteristic.getCharacteristicValueForeignKey1();
								break;
							case SMALL_LOGO_CHAR:
								applicationSmallLogoMDField = characteristic.getCharacteristicValueForeignKey1();
								break;
							case LARGE_LOGO_CHAR:
								applicationLargeLogoMDField = characteristic.getCharacteristicValueForeignKey1();
								break;
							}
						}
						logger.info("App name MD Field: "+applicationNameMDField+
								" Small logo MD Field: "+applicationSmallLogoMDField+
								" Large logo MD Field: "+applicationLargeLogoMDField);
						firstRow = false;
					}
				}
			} finally {
				// The statement is closed even when loading an entity fails.
				statement.close();
			}
			return configOwnersList;
		}
		
		/**
		 * Adds every file below dir to the zip, with names built from basePath and forward
		 * slashes. Folders get no entry of their own, so empty folders are left out of the bundle.
		 */
		private void zipSubDirectory(String basePath, File dir, ZipOutputStream zout) throws IOException {
			byte[] buffer = new byte[1024];
			File[] files = dir.listFiles();
			for (File file : files) {
				if (file.isDirectory()) {
					String path = basePath + file.getName() + "/";
					// while adding zip entries separator should be forward
					// slash - /
					path = path.replaceAll("\\\\", "/");
					logger.info("Adding folder to zip - " + path);
					zipSubDirectory(path, file, zout);
				} else {
					// Each file is streamed in 1024-byte chunks. An I/O error on one file is
					// logged, and the remaining files are still added.
					FileInputStream fin = new FileInputStream(file);
					try {
						String basePathVal = basePath + file.getName();
						// while adding zip entries separator should be forward
						// slash - /
						basePathVal = basePathVal.replaceAll("\\\\", "/");
						logger.info("Adding file to zip - " + basePathVal);
						zout.putNextEntry(new ZipEntry(basePathVal));
						int length;
						while ((length = fin.read(buffer)) > 0) {
							zout.write(buffer, 0, length);
						}
						zout.closeEntry();
					} catch (IOException e) {
						logger.error("IO Exception occurred whilst creating zip file" + e);
					} finally {
						// closeFileIS rethrows a close failure as a LoggedException.
						closeFileIS(fin);
					}
				}
			}
		}
		
		
		/**
		 * Writes label files once per language by switching the request language for each, then
		 * restores the language that was active at the start.
		 */
		private void generateLabelsForEachLang(){
			// Saved so the request context can be set back after the loop.
			final String originalLanguageCode = getActiveContextLanguage().getId().getIdValue();
			
			StringBuffer queryClause = new StringBuffer();
			queryClause.append("from Language lang");
			Query<Language_Id> query = createQuery(queryClause.toString());
			query.addResult("languageCode", "lang.id");
			List<Language_Id> languageList = query.list();
			for(int itr=0 ; itr < languageList.size();itr++){
				Language_Id langList = languageList.get(itr);
					final String langCode = langList.getIdValue();
					SessionHolder.getSession().getRequestContext().setLanguageCode(langCode);
					final GetLanguageLabelsForMsgCat getLanguageLabelsForMsgCat = GetLanguageLabelsForMsgCat.Factory.newInstance();
					// The message category id is fixed. The label writer receives it together with
					// the application name key from the product configuration lookup.
					final MessageCategory msgCat = new MessageCategory_Id(new BigInteger("11024")).getEntity();
					
					// Each language is processed in its own new session, whose language comes from
					// the RequestContext built below. I/O and JSON errors are rethrown wrapped.
					SessionExecutable exec = new SessionExecutable() {
						@Override
						public Object execute() throws Exception {
							try{
								logger.info("Processing Messages for language " + langCode);
								getLanguageLabelsForMsgCat.setMsgCat(msgCat);
								getLanguageLabelsForMsgCat.setApplicationLabelMDField(applicationNameMDField);
								try {
									getLanguageLabelsForMsgCat.writeLabelsToFileSystem();
								} catch (IOException | JSONException e) {
									throw LoggedException.wrap(logger,"Unexpected Exception", e);
								}
							}finally {
								// as no DB object modified
								getSession().rollback();
							}
							return null;
						}
					};
	
					RequestContext requestContext = new RequestContext();
					requestContext.setLanguageCode(langCode);
					exec.doInNewSession(requestContext);
			}
			SessionHolder.getSession().getRequestContext().setLanguageCode(originalLanguageCode);
		}
		
		/**
		 * Writes www/gen/language.js: the LANGUAGE_JS_FILE_CONTENT prefix, then
		 * {"LANGUAGE_DROPDOWN":[...]} with one object per language holding code, description and
		 * direction.
		 */
		private void generateLanguageFileJS() throws IOException {
			logger.info("Generating language.js");
			JSONObject dropDownJson = new JSONObject();
			JSONArray langPropertiesArray = new JSONArray();

			Query<QueryResultRow> query = createQuery("from Language lang");
			query.addResult("languageDisplayOrder", "lang.displayOrder");
			query.addResult("languageCode", "lang.id");
			query.addResult("languageDescription", "lang.description");

			for (QueryResultRow langList : query.list()) {
				
				String langDisplayOrder = langList.get("languageDisplayOrder").toString().trim();
				Language_Id langId = (Language_Id) langList.get("languageCode");
				String langIdCode = langId.getIdValue();
				String langDescription = langList.get("languageDescription").toString();
				logger.info("Processing language - " + langDisplayOrder + " - " + langIdCode);
				JSONObject langPropertiesJson = new JSONObject();
				try {
					langPropertiesJson.put("code", langIdCode);
					langPropertiesJson.put("description", langDescription);
					// The direction key receives the language's display order value.
					langPropertiesJson.put("direction", langDisplayOrder);
				} catch (JSONException e) {
					throw LoggedException.wrap(logger,"Unexpected JSONException", e);
				}
				langPropertiesArray.put(langPropertiesJson);
			}
				
			try {
				dropDownJson.put("LANGUAGE_DROPDOWN", langPropertiesArray);
			} catch (JSONException e) {
				throw LoggedException.wrap(logger,"Unexpected JSONException", e);
			}
			
			String filePath = new StringBuilder().append(getMobileApplicationRootDirectory())
					.append(WWW_FOLDER_PATH).append(GEN_FOLDER_PATH).toString();
			// The file is deleted and created again empty, so opening the writer in append mode
			// still leaves only the new content.
			File file = new File(filePath + "language.js");
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			BufferedWriter writer = null;
			try {
				writer = new BufferedWriter(new FileWriter(file, true));
				writer.append(LANGUAGE_JS_FILE_CONTENT);
				writer.append(dropDownJson.toString());
				writer.flush();

			} catch (IOException e) {
				logger.error("IO Exception occurred whilst creating zip file" + e);
			} finally {
				closeBufferedWriter(writer);
			}
		}
		
		/**
		 * For each installed product with a product configuration, makes sure every shared-file
		 * content type has its file, creating an empty one when no component wrote it. Example:
		 * owner cm, a content type with folder F and a prefixed default name x.js gives
		 * root/www/cmF/CMx.js.
		 */
		private void createEmptyJSFileIfNoMCExists(){
			String filePath = getMobileApplicationRootDirectory()+WWW_FOLDER_PATH;
			for(String eachProductOwner:installedProductsList){

				if(fetchProductConfigComponentOwners().contains(eachProductOwner.toUpperCase())){
				//only if product owner has product configuration component type
					for (MobileContentType contentType:getSharedFileContentTypes()) {
						String theFileName = contentType.defaultFileName;
						if(contentType.shouldPrefixFileNameWithOwner){
							theFileName = eachProductOwner.toUpperCase() + theFileName;
						}
						
						// The folder part uses the lowercase owner name, and the file name prefix,
						// when used, the upper-case one.
						File defaultFile = new File(filePath 
							+ eachProductOwner + contentType.getFolder() 
							+ File.separator + theFileName);
						if (!defaultFile.exists()) {
							logger.info(contentType.getDescription()+" File " + theFileName 
								+ " does not exist for " + eachProductOwner + ", so creating an empty file");
							createEmptyFile(defaultFile);
						}
					}
				}
			}
		}
		
		/**
		 * Builds the To Do details for a failed unit. Sort key 0 holds the component id field and
		 * value, 1 the maintenance object info text, and 2 the business object description.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public AbstractToDoProperties createToDoProperties(ThreadWorkUnit unit) {
			HashMap<String, String> workDetails = (HashMap<String, String>) unit.getSupplementallData(MOBILE_COMPONENT);
			EntityId<F1MobileComponent> primaryId = new F1MobileComponent_Id(workDetails.get(MOBILE_COMPONENT));
			ToDoProperties<F1MobileComponent> properties = new ToDoProperties<F1MobileComponent>(primaryId);
			GenericMOInfoRetriever retriever = GenericMOInfoRetriever.Factory.newInstance();
			properties.setInfo(retriever.getInfo(primaryId));

			// A failure to resolve the business object is only logged, and the description then
			// becomes an empty string.
			BusinessObjectInfo boInfo = null;
			try {
				MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache
						.getRequiredMaintenanceObjectInfo(new MaintenanceObject_Id("F1-MOBCOMP"));
				boInfo = moInfo.determineBusinessObjectInfo(primaryId);
			} catch (Exception e) {
				logger.warn("Unable to determine Business Object for " + primaryId + " using MO "
						+ new MaintenanceObject_Id("F1-MOBCOMP"), e);
			}
			properties.setBusinessObjectDescription(boInfo == null ? "" : boInfo.getBusinessObject().fetchLanguageDescription());

			return properties;
		}
		
		/**
		 * To Do properties with three sort keys. The drill key must be a single-field id;
		 * otherwise construction fails.
		 */
		public static class ToDoProperties<E extends SimpleKeyedBusinessEntity<E>> extends AbstractToDoProperties {

			protected ToDoProperties(EntityId<E> drillKey) {
				// The 3 matches the sort keys filled by this constructor and the two setters: 0
				// here, then 1 and 2.
				super(3, drillKey);

				if (!(drillKey instanceof SingleFieldId)) {
					throw LoggedException
							.raised(logger, "Entity must be a " + "single keyed entity to use the standard ToDo creation");
				}
				SingleFieldId singleFieldId = (SingleFieldId) drillKey;

				addSortKey(0, singleFieldId.getFieldName(), singleFieldId.getAbstractIdValue().toString());
			}

			public void setInfo(String info) {

				addSortKey(1, "INFO", info);
			}

			public void setBusinessObjectDescription(String description) {

				addSortKey(2, "DESCR", description);
			}

		}
		
	}

	/**
	 * Closes the stream when it is not null. A close failure is logged and rethrown as a
	 * LoggedException.
	 */
	public static void closeFileIS(FileInputStream fis) {
		if (fis != null) {
			try {
				fis.close();
			} catch (IOException e) {
				logger.error("I/O Exception occurred", e);
				throw LoggedException.wrap(BuildMobileComponentPackageBatchProcess.logger,
						"BuildMobileComponentPackageBatchProcess"+ MOB_APP_BUNDLE_ZIP_NAME + " Batch Process Error",
						e);
			}
		}
	}
	/**
	 * Same close-and-rethrow handling for a BufferedWriter; used after language.js is written.
	 */
	public static void closeBufferedWriter(BufferedWriter bw) {
		if (bw != null) {
			try {
				bw.close();
			} catch (IOException e) {
				logger.error("I/O Exception occurred", e);
				throw LoggedException.wrap(BuildMobileComponentPackageBatchProcess.logger,
						"BuildMobileComponentPackageBatchProcess"+ MOB_APP_BUNDLE_ZIP_NAME + " Batch Process Error",
						e);
			}
		}
	}

	/**
	 * Same handling for a FileWriter; used by createEmptyFile.
	 */
	public static void closeFileWriter(FileWriter fw) {
		if (fw != null) {
			try {
				fw.close();
			} catch (IOException e) {
				logger.error("I/O Exception occurred", e);
				throw LoggedException.wrap(BuildMobileComponentPackageBatchProcess.logger,
						"BuildMobileComponentPackageBatchProcess"+ MOB_APP_BUNDLE_ZIP_NAME + " Batch Process Error",
						e);
			}
		}
	}
	
	/**
	 * Opening a FileWriter creates the file, or truncates it to zero length if it exists, and
	 * closing it leaves an empty file. A failure to open is rethrown.
	 */
	private static void createEmptyFile(File fileName) {
		FileWriter fw=null;
		try {
			fw = new FileWriter(fileName);
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Unexpected IOException creating empty file: "+fileName.getAbsolutePath(), e);
		}
		finally {
			closeFileWriter(fw);
		}
	}
	
	/**
	 * The Set keeps each folder once even when several content types share it.
	 */
	private static Set<String> getAllDirectoryPaths(){
		// returns a set of the content type folders used under each product folder
		Set<String> directories = new HashSet<>();
		for (MobileContentType contentType:getAllContentTypes()) {
			directories.add(contentType.getFolder());
		}
		/* themes images folder */
		directories.add(IMAGES_FOLDER_PATH);
		
		return directories;
	}
	
	/**
	 * Builds one MobileComponentType per lookup value stored for business object
	 * F1-MobileCompType.
	 */
	private static List<MobileComponentType> getAllComponentTypes(){
		// A query for mobile component data from bus obj 'F1-MobileCompType'.
		List<MobileComponentType> componentTypes = new ArrayList<>();
		String querySQL = "SELECT F1_EXT_LOOKUP_VALUE FROM F1_EXT_LOOKUP_VAL WHERE BUS_OBJ_CD = 'F1-MobileCompType'";
		PreparedStatement query = SessionHolder.getSession().createPreparedStatement(querySQL, "Retrieve All Component Types");
		for (SQLResultRow typeRow:query.list()) {
			MobileComponentType mobileComponentType = MobileComponentType.Factory.newInstance();
			mobileComponentType.setMobileComponentType(typeRow.getString("F1_EXT_LOOKUP_VALUE"));
			componentTypes.add(mobileComponentType);
		}
		return componentTypes;
	}
	
	/**
	 * Flattens the valid content types of every component type. A content type valid for several
	 * component types appears once for each of them.
	 */
	private static List<MobileContentType> getAllContentTypes(){
		// assemble a list of all known content types
		List<MobileContentType> contentTypes = new ArrayList<>();
		for (MobileComponentType mobileComponentType:getAllComponentTypes()) {
			for (MobileContentType contentType:mobileComponentType.validContentTypes()) {
				contentTypes.add(contentType);
			}
		}
		return contentTypes;
	}
	
	/**
	 * Keeps the types flagged isStoredInSharedFile. Repeats from getAllContentTypes remain, so the
	 * same file may be checked more than once.
	 */
	private static List<MobileContentType> getSharedFileContentTypes(){
		// assemble a list of the content types stored in a shared file
		List<MobileContentType> sharedFileContentTypes = new ArrayList<>();
		for (MobileContentType contentType:getAllContentTypes()) {
			if (contentType.isStoredInSharedFile) {
				sharedFileContentTypes.add(contentType);
			}
		}
		return sharedFileContentTypes;
	}

	
}
