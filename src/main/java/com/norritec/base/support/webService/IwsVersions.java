package com.norritec.base.support.webService;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.annotation.concurrent.NotThreadSafe;
import javax.xml.bind.DatatypeConverter;

/**
 * Manager for the {@code versions.properties} IWS deployment metadata file.
 * <p>
 * The file is read either from the generation directory or from inside an IWS .war file.
 * <p>
 * Each value in the Properties instance consists of three {@code ;} separated parts; the part at index 1 is
 * counted as the status and the part at index 2 is the last deployment datetime.
 * <p>
 * The {@code versions.properties} IWS deployment metadata file is distributed with the .war files of deployed IWS
 * bundles but kept in the generation directory while not being deployed.
 */
@NotThreadSafe
public final class IwsVersions {

	public static final String IWS_STATUS_DEPLOYED = "deployed";
	public static final String IWS_STATUS_COMPILED = "compiled";
	public static final String IWS_STATUS_COMPILE_FAILED = "compile failed";
	
	private static final Logger logger = LoggerFactory.getLogger(IwsVersions.class);
	private static final String VERSIONS_FILE_NAME = "versions.properties";
	private static final String WARNAME_PROP = "ouaf.ws.deploy.war";
	// Used when WARNAME_PROP is not set
	private static final String DEFAULT_WARNAME = "Webservices.war";
	private static final String WARNAME;
	private static final String DEPLOY_WARPATH;
	private static final String GEN_PATH;
		
	private static final int STATUS = 1; // status
	private static final int DATE_TIME = 2; // datetime

	private static final int NO_OF_PARTS = 3;
	private static final int SERVICE_TYPE = 3; // service type, in the entries written with one

	/**
	 * The kind of service an entry is for, written as a fourth part by the artifact generator.
	 * An entry without it is a standard service.
	 */
	public enum ServiceType {
		STANDARD, PAGESERVICE, SPML, BUILTIN
	}

	
	private enum FileType {
		FILE,
		DEPLOY_WAR,
		BUILD_WAR
	}
	
	private final Map<String, BigInteger> statusMap = new HashMap<>();
	private final Map<ServiceType, Map<String, BigInteger>> statusMapByType = new HashMap<>();
	private final Map<ServiceType, BigInteger> totalCountByType = new HashMap<>();
	private Properties properties = new Properties();
	private BigInteger totalCount = BigInteger.ZERO;
	private DateTime maxDateTime;
	@SuppressWarnings("all")
	private File file;
	@SuppressWarnings("all")
	private FileType fileType;

	
	static {
		String prop;
		
		prop = ApplicationProperties.getNullableProperty(WARNAME_PROP);
		WARNAME = (prop == null) ? DEFAULT_WARNAME : prop;

		// The deploy directory is a sibling of the generation directory. For example, sourcedir
		// "/g/src" gives "/g/src/../deploy".
		DEPLOY_WARPATH = ApplicationProperties.getProperty("ouaf.ws.tools.artifact.generated.sourcedir")
			+ File.separator
			+ ".."
			+ File.separator
			+ "deploy";
		
		GEN_PATH = ApplicationProperties.getProperty("ouaf.ws.tools.artifact.generated.sourcedir");				
	}

	private IwsVersions() {
	}
	
	private void initializeFromFile() {
		fileType = FileType.FILE;
		file = new File(GEN_PATH, VERSIONS_FILE_NAME);
		// A missing file leaves the properties empty, so all counts are zero.
		if (file.exists()) {
			loadFromFile();
		}
		collectStats();
	}

	
	private void initializeFromWar(String path, FileType type) {
		fileType = type;
		file = new File(path, WARNAME);
		// A missing war, or a war without versions.properties, leaves the properties empty without
		// a warning.
		if (file.exists()) {
			loadFromWar();
		}
		collectStats();
	}

	private void loadFromFile() {
		FileInputStream fis = null;
		
		try {
			fis = new FileInputStream(file);
			properties.load(fis);
		} catch (Exception e) {
			String msg = String.format("Could not load %s (%s), IWS deployment results are unknown.", file.getAbsolutePath(), e.getMessage());
			logger.warn(msg);
			logger.debug(msg, e);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					String msg = String.format("Could not close %s (%s). Should not affect IWS deployments but should be investigated and corrected.", file.getAbsolutePath(), e.getMessage());
					logger.warn(msg);
					logger.debug(msg, e);
				}
			}
		}
	}
	
	private void loadFromWar() {
		ZipFile zipFile = null;
		
		try {
			zipFile = new ZipFile(file);
			// The entry stream is not closed here. It is released when the ZipFile is closed in
			// finally.
			@SuppressWarnings("resource")
			ZipEntry zipEntry = zipFile.getEntry(VERSIONS_FILE_NAME);
			if (zipEntry != null) {
				properties.load(zipFile.getInputStream(zipEntry));
			}
		} catch (IOException e) {
			String msg = String.format("Could not load %s in %s (%s). IWS deployment results are unknown.", VERSIONS_FILE_NAME, file.getAbsolutePath(), e.getMessage());
			logger.warn(msg);
			logger.debug(msg, e);
		} finally {
			try {
				if (zipFile != null) {
					zipFile.close();
				}
			} catch (IOException e) {
				String msg = String.format("Could not close %s in %s (%s). Should not affect IWS deployments but should be investigated and corrected.", VERSIONS_FILE_NAME, file.getAbsolutePath(), e.getMessage());
				logger.warn(msg);
				logger.debug(msg, e);
			}
		}
	}


	private void collectStats() {
		statusMap.clear();
		statusMapByType.clear();
		totalCountByType.clear();
		Calendar cal = Calendar.getInstance();
		cal.clear();
			
		// The baseline is the cleared Calendar, which is the epoch start in the default zone. If
		// no entry is well formed, maxDateTime is this baseline rather than null.
		String highDttm = DatatypeConverter.printDateTime(cal);
			
		int count = 0;
		
		for (Map.Entry<Object, Object> each : properties.entrySet()) {
			// Counted before the null and part-count checks. totalCount includes malformed
			// entries, but no status is recorded for them.
			count++;
			
			String value = (String) each.getValue();
			
			if (value == null) {
				continue;
			}
			
			// A value such as "a;deployed;2020-01-01T00:00:00" gives three parts. Any other number
			// of parts is skipped, including trailing empty parts that split drops.
			String data[] = value.split(";");
			
			if (data.length != NO_OF_PARTS && data.length != NO_OF_PARTS + 1) {
				continue;
			}
			ServiceType type;
			try {
				type = data.length > SERVICE_TYPE ? ServiceType.valueOf(data[SERVICE_TYPE].trim()) : ServiceType.STANDARD;
			} catch (IllegalArgumentException e) {
				continue;
			}
			totalCountByType.merge(type, BigInteger.ONE, BigInteger::add);
			statusMapByType.computeIfAbsent(type, t -> new HashMap<>()).merge(data[STATUS], BigInteger.ONE, BigInteger::add);
					
			accumStatus(data[STATUS]);
			highDttm = getHighDttm(highDttm, data[DATE_TIME]);
		}
		
		totalCount = BigInteger.valueOf(count);
		maxDateTime = convert(highDttm);
	}
	

	private DateTime convert(String dateTime) {
		try {
			// If parsing fails, the error is logged and maxDateTime becomes null instead of an
			// exception being thrown.
			return DateTime.fromIso(dateTime);
		} catch (Exception e) {
			logger.error("Invalid datetime (" + dateTime + ") in file " + VERSIONS_FILE_NAME, e);
			return null;
		}
	}

	
	private void accumStatus(String status) {
		BigInteger count = statusMap.get(status);
		
		if (count == null) {
			count = BigInteger.ONE;
		} else {
			count = count.add(BigInteger.ONE);
		}
		
		statusMap.put(status,  count);
	}

	
	private String getHighDttm(String currDttm, String otherDttm) {
		// Compares as strings. The later time wins only when both values use the same ISO layout
		// and zone offset.
		return (currDttm.compareTo(otherDttm) > 0) ? currDttm : otherDttm;
	}

	
	/**
	 * Max. date time from the set of IWS bundles.
	 * @return null if not set
	 */
	public DateTime getMaxDateTime() {
		return maxDateTime;
	}

	/**
	 * Number of IWS extensions with a specific status.
	 * 
	 * @param status status to query (see possible values with IWS_STATUS_* constants)
	 * @return number of IWS bundles, 0 if no bundles are found
	 */
	public BigInteger getCount(String status) {
		// An unknown status gives zero, never null.
		BigInteger result = (BigInteger) statusMap.get(status);
		if (result == null) {
			return BigInteger.ZERO;
		}
		
		return result;
	}

	
	/**
	 * Number of IWS extensions of all deployment statuses.
	 * 
	 * @return number of IWS extensions, 0 if no IWS extensions are found
	 */
	public BigInteger getTotalCount() {
		return totalCount;
	}

	
	/**
	 * Number of IWS extensions of a service type with a specific status.
	 */
	public BigInteger getCount(ServiceType type, String status) {
		Map<String, BigInteger> byStatus = statusMapByType.get(type);
		BigInteger result = byStatus == null ? null : byStatus.get(status);
		return result == null ? BigInteger.ZERO : result;
	}

	/**
	 * Number of well formed IWS extension entries of a service type.
	 */
	public BigInteger getTotalCount(ServiceType type) {
		BigInteger result = totalCountByType.get(type);
		return result == null ? BigInteger.ZERO : result;
	}

	/**
	 * File as properties for access to file metadata content.
	 * 
	 * @return file contents
	 */
	public Properties getProperties() {
		return properties;
	}

	
	/**
	 * Replaces the property list and recalculates the statistics.
	 * 
	 * @param properties
	 */
	public void setProperties(Properties properties) {
		this.properties = properties;
		collectStats();
	}
	

	/**
	 * Saves to the main versions.properties file.
	 * <p>
	 * Fails when the metadata was read from a war file.
	 */
	public void save() {
		// Only instances built by factoryFromFile can be saved. War-backed instances throw,
		// because the archive is not rewritten.
		if (fileType.equals(FileType.FILE)) {
			saveToFile();
		} else {
			throw LoggedException.raised(logger, "Cannot write " + VERSIONS_FILE_NAME + " inside an archive");
		}
	}	
	
	
	private void saveToFile() {
		FileOutputStream fos = null;
	
		try {
			fos = new FileOutputStream(file);
			properties.store(fos, "Created by OUAF Inbound Web Services");
		} catch (FileNotFoundException e) {
			// Write failures are rethrown, unlike read failures, which are only logged.
			throw LoggedException.wrap(logger,  "Unexpected FileNotFoundException writing " + file.getAbsolutePath(), e);
		} catch (IOException e) {
			throw LoggedException.wrap(logger,  "Unexpected IOException writing " + file.getAbsolutePath(), e);			
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					logger.error("Unexpected IOException closing " + file.getAbsolutePath(), e);
				}
			}
		}
	}
	
	
	/**
	 * @return IWS versions metadata
	 */
	public static IwsVersions factoryFromDeployWar() {
		IwsVersions iwsVersions = new IwsVersions();
		// Reads versions.properties from inside the deployed war. The result is read-only for
		// save().
		iwsVersions.initializeFromWar(DEPLOY_WARPATH, FileType.DEPLOY_WAR);
		return iwsVersions;
	}

	/**
	 * @return IWS versions metadata
	 */
	public static IwsVersions factoryFromFile() {
		IwsVersions iwsVersions = new IwsVersions();
		iwsVersions.initializeFromFile();
		return iwsVersions;
	}
}
