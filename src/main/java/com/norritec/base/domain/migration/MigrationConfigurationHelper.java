/*
 * Builds full paths for migration import and export files and reads single settings from the
 * master configuration business object. Each public getter reads that object afresh through
 * privateGetMasterConfig and hands it to a private overload. The overload picks one field by its
 * path, or falls back to a fixed default when the read gives no object. The two filename composers
 * take a data set's file name, join it to the configured directory and append the configured
 * extension only when the name has no dot. No state is kept between calls, so composing one
 * filename may read the configuration twice.
 */
package com.norritec.base.domain.migration;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSFieldDataAndMD;
import com.norritec.base.domain.migration.dataset.MigrationDataSet;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.math.BigInteger;

/**
 * Helper which is used to retrieve Configuration values from the
 * Migration Assistant Master Configuration.
 * 
 */
public class MigrationConfigurationHelper extends GenericBusinessComponent {

	private static final Logger logger = LoggerFactory.getLogger( MigrationConfigurationHelper.class );
	
	// Migration Business Object Name
	private static final String MASTER_CONFIG_BO_NAME = "F1-MigrationAssistantConfig";
	
	// Migration Business Object XPaths
	private static final String CONFIGURATION_FILE_EXTENSION = "configuration/fileExtension";
	private static final String CONFIGURATION_IMPORT_DIRECTORY = "configuration/importDirectory";
	private static final String CONFIGURATION_EXPORT_DIRECTORY = "configuration/exportDirectory";
	
	private static final String CONFIGURATION_DEFAULT_USER = "configuration/defaultUser";
	
	/**
	 * These defaults are used only when the master configuration read returns no object. The
	 * placeholder prefix is returned unexpanded by the directory getters and is only resolved by
	 * URIHelper when a filename is composed.
	 */
	private static final String DEFAULT_EXPORT_DIRECTORY = "@F1_CMA_FILES@" + File.separator + "export";
	private static final String DEFAULT_IMPORT_DIRECTORY = "@F1_CMA_FILES@" + File.separator + "import";
	private static final String DEFAULT_FILE_EXTENSION = "cma";
	
	
	/**
	 * A null data set raises a logged exception instead of returning. Otherwise the export
	 * directory path is passed on, so the result points into the export location.
	 */
	public static String getComposedExportFilename(MigrationDataSet mds) {
		
		if( null == mds ){
			throw LoggedException.raised( logger, "Migration Data Set not specified to compose export filename" );
		}
		
		String fileName = mds.getFileName();
		String fullFileName = privateComposeFullFilename( CONFIGURATION_EXPORT_DIRECTORY, fileName );
		return fullFileName;
	}

	public static String getComposedImportFilename(MigrationDataSet mds) {
		
		if( null == mds ){
			throw LoggedException.raised( logger, "Migration Data Set not specified to compose import filename" );
		}
		
		String fileName = mds.getFileName();
		String fullFileName = privateComposeFullFilename( CONFIGURATION_IMPORT_DIRECTORY, fileName );
		return fullFileName;
	}
	
	/**
	 * Reads the master configuration by its business object name. An ApplicationError whose server
	 * message number is 401 is swallowed and null is returned, which makes every caller use its
	 * default or return null. Any other application error is wrapped and rethrown.
	 */
	private static BusinessObjectInstance privateGetMasterConfig(){
		
		BusinessObjectInstance request = BusinessObjectInstance.create(MASTER_CONFIG_BO_NAME);
		request.set("bo", MASTER_CONFIG_BO_NAME );
		
		BusinessObjectInstance masterConfigBo = null;
		
		try{
			masterConfigBo = BusinessObjectDispatcher.read(request);
		} catch( ApplicationError e ){
			
			if( !e.getServerMessage().getNumber().equals( BigInteger.valueOf( 401 ) ) ){
				throw LoggedException.wrap( "Problem accessing Migration Assistant Master Configuration BO", e );
			}
		}
		
		return masterConfigBo;
	}

	
	private static String privateComposeFullFilename( String xpathForPathVar, String fileName ){
				
		String filePath = null;
		
		// The comparison ignores case, and any path other than the export one selects the import
		// directory.
		if( CONFIGURATION_EXPORT_DIRECTORY.equalsIgnoreCase( xpathForPathVar ) ){
			filePath = getSecuredExportDirectory();
		} else {
			filePath = getSecuredImportDirectory();
		}
		
		String fileExtension = null;
		// A dot anywhere in the name counts as an existing extension, so nothing is appended to
		// "data.xml" or "v1.2". "report" with the default "cma" becomes "report.cma", and a
		// configured ".cma" is not given a second dot.
		if( fileName.contains( "." ) ){
			fileExtension = "";
		} else {
			fileExtension = getFileExtension();
			if( StringUtilities.isBlankOrNull( fileExtension ) ){
				fileExtension = "";
			} else if( !fileExtension.startsWith( "." ) ){
				fileExtension = "." + fileExtension;
			}
		}
		
		// A blank directory leaves the result relative, for example "report.cma". Otherwise the
		// trimmed path goes through URIHelper expansion and validation before the separator check,
		// so the default placeholder prefix is resolved here. A validation failure is wrapped in a
		// logged exception.
		if( StringUtilities.isBlankOrNull( filePath ) ){
			filePath = "";
		} else {
			filePath = filePath.trim();
			
			String replacedFilePath = null;
			try {
				replacedFilePath = URIHelper.getExpandedAndValidatedValue( filePath );
			} catch (URIHelper.URIHelperException e) {
				throw LoggedException.wrap( "Problem obtaining filePath in Migration Assistant " + filePath, e );
			}
			filePath = replacedFilePath;
			
			// Only a forward slash is tested here, and one is added unless the expanded path
			// already ends with it.
			if( !filePath.endsWith( "/" ) ){
				filePath = filePath + "/";
			}
		}
			
		return filePath + fileName + fileExtension;
	}
	
	
	/**
	 * Returns the raw configured or default value without expansion. A usable path comes only from
	 * the compose methods.
	 */
	public static String getSecuredExportDirectory(){
		
		BusinessObjectInstance masterConfigBo = privateGetMasterConfig();
		
		return getSecuredExportDirectory( masterConfigBo );
	}	

	private static String getSecuredExportDirectory( BusinessObjectInstance masterConfigBo ){
		
		String filePath = null;
		
		if( null != masterConfigBo ){
			COTSFieldDataAndMD<String> nodeAndMD = masterConfigBo.getFieldAndMDForPath( CONFIGURATION_EXPORT_DIRECTORY );
		
			// When the configuration is read but this field holds an empty or null value, that
			// value is returned as is and the default is not applied.
			filePath = nodeAndMD.getValue();
		} else {
			filePath = DEFAULT_EXPORT_DIRECTORY;
		}
		return filePath;
	}
	
	public static String getSecuredImportDirectory(){
		
		BusinessObjectInstance masterConfigBo = privateGetMasterConfig();
		
		return getSecuredImportDirectory( masterConfigBo );
	}

	private static String getSecuredImportDirectory( BusinessObjectInstance masterConfigBo ){
		
		String filePath = null;
		
		if( null != masterConfigBo ){
			COTSFieldDataAndMD<String> nodeAndMD = masterConfigBo.getFieldAndMDForPath( CONFIGURATION_IMPORT_DIRECTORY );
			
			filePath = nodeAndMD.getValue();
		} else {
			filePath = DEFAULT_IMPORT_DIRECTORY;
		}
		return filePath;

	}
	
	/**
	 * The value may lack a leading dot; privateComposeFullFilename adds one and treats a blank
	 * value as no extension.
	 */
	public static String getFileExtension(){
		
		BusinessObjectInstance masterConfigBo = privateGetMasterConfig();
		
		return getFileExtension( masterConfigBo );
	}	
	
	private static String getFileExtension( BusinessObjectInstance masterConfigBo ){
		
		String fileExtension = null;
		
		if( null != masterConfigBo ){
			COTSFieldDataAndMD<String> nodeAndMD = masterConfigBo.getFieldAndMDForPath( CONFIGURATION_FILE_EXTENSION );		
			fileExtension = nodeAndMD.getValue();
		} else {
			fileExtension = DEFAULT_FILE_EXTENSION;
		}
		return fileExtension;
	}
	
	
	/**
	 * Helper method to retrieve the Default User from the Master Configuration BO.
	 *
	 * @return the configured default user, or null if none is available
	 */
	public static String getDefaultUser(){
		
		BusinessObjectInstance masterConfigBo = privateGetMasterConfig();
		
		return getDefaultUser( masterConfigBo );
	}	
	
	/**
	 * Unlike the other lookups, a missing field node yields null rather than a call on it. A
	 * configuration that cannot be read also yields null, since no default user exists.
	 */
	private static String getDefaultUser( BusinessObjectInstance masterConfigBo ){
		String defaultUser = null;
		
		if( null != masterConfigBo ){
			COTSFieldDataAndMD<String> nodeAndMD = masterConfigBo.getFieldAndMDForPath( CONFIGURATION_DEFAULT_USER );
			if( nodeAndMD != null ){
				defaultUser = nodeAndMD.getValue();
			}
		}
		return defaultUser;
	}
}
