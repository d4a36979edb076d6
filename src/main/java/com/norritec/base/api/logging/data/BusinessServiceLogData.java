package com.norritec.base.api.logging.data;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.deserialization.XMLDeserialization;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.io.OutputFormat;

/**
 * Log record for one business service call: service name, input/output data areas and the dynamic
 * data areas it touched, serialized to XML with XStream. Nested areas live in "<fkRef>.xml" files.
 */
public class BusinessServiceLogData extends BaseLogData {

	/* Attributes */
	// logger attribute
	/** Logger. */
	private static Logger logger = LoggerFactory.getLogger(BusinessServiceLogData.class);

	/** XML Deserialization object */
	private XMLDeserialization xmlDeserialization = null; // NOPMD

	/** Service name of the Business Service configured in server. */
	private String serviceName = null; // NOPMD

	/** Input DataArea */
	private DataAreaLogData inputDA = null; // NOPMD

	/** Output DataArea */
	private DataAreaLogData outputDA = null; // NOPMD

	/** Dynamic Data Areas */
	private List<DynamicDALogData> dynamicDataAreas = null; // NOPMD

	/** DynamicException */
	private DynamicExceptionLogData dynamicException = null; // NOPMD

	/**
	 * The list starts empty rather than null, so addDynamicDA and getDynamicDA(String) work
	 * without a null check. After setDynamicDA(null), both throw NullPointerException.
	 */
	public BusinessServiceLogData() {
		dynamicDataAreas = new ArrayList<>();
	}

	/**
	 * @return the dynamicDataAreas
	 */
	public List<DynamicDALogData> getDynamicDA() {
		return dynamicDataAreas;
	}

	/**
	 * @param dynamicDataAreas
	 *            the dynamicDataAreas to set
	 */
	public void setDynamicDA(List<DynamicDALogData> dynamicDataAreas) {
		this.dynamicDataAreas = dynamicDataAreas;
	}

	/**
	 * Add a DynamicDALogData object to list
	 * 
	 * @param dynamicDA
	 */
	public void addDynamicDA(DynamicDALogData dynamicDA) {

		this.dynamicDataAreas.add(dynamicDA);

	}

	/**
	 * @return the dynamicException
	 */
	public DynamicExceptionLogData getDynamicEx() {
		return dynamicException;
	}

	/**
	 * @param dynamicEx
	 *            the dynamicException to set
	 */
	public void setDynamicEx(DynamicExceptionLogData dynamicEx) {
		this.dynamicException = dynamicEx;
	}

	/**
	 * @return the inputDA
	 */
	public DataAreaLogData getInputDA() {
		return inputDA;
	}

	/**
	 * @param inputDA
	 *            the inputDA to set
	 */
	public void setInputDA(DataAreaLogData inputDA) {
		this.inputDA = inputDA;
	}

	/**
	 * @return the outputDA
	 */
	public DataAreaLogData getOutputDA() {
		return outputDA;
	}

	/**
	 * @param outputDA
	 *            the outputDA to set
	 */
	public void setOutputDA(DataAreaLogData outputDA) {
		this.outputDA = outputDA;
	}

	/**
	 * @return the serviceName
	 */
	public String getServiceName() {
		return serviceName;
	}

	/**
	 * @param serviceName
	 *            the serviceName to set
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String toXML() {
		XStream xstream = this.createXStreamObject();
		return xstream.toXML(this);
	}

	/**
	 * Writes the BusinessServiceLogData to a file.
	 */
	public void writeToFile(String fkRef) {
		try {
			String path = getDirectoryPath();

			if (path == null) {
				return;
			}

			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setNewLineAfterDeclaration(true);
			format.setNewLineAfterNTags(1);

			// The file is named by fkRef, e.g. fkRef "B7" gives "<dir>/B7.xml". An existing file
			// is truncated and overwritten.
			File outputFile = new File(path + File.separator + fkRef + ".xml");
			outputFile.createNewFile();
			XStream xstream = createXStreamObject();

			FileOutputStream fs = new FileOutputStream(outputFile);
			xstream.toXML(this, fs);
			fs.close();
		}
		catch (IOException e) {
			throw LoggedException.wrap(logger, "Unexpected IOException", e);

		}

	}

	/**
	 * Helper Method - Sets up the Xstream attribute aliases, fields and omits fields.
	 * 
	 * @return XStream object after setting correct attributes
	 */
	public XStream createXStreamObject() {

		xmlDeserialization = new XMLDeserialization();
		XStream xstream = // NOPMD
				xmlDeserialization.initializeNonStaticContextJavaReflectionDomDriver();

		// Set up aliases for XML tags
		xstream = this.setUpXstream(xstream);

		return xstream;
	}

	/**
	 * Helper method - Loads the dynamic data areas of this service from their serialized files.
	 * 
	 * @return this object
	 */
	public BusinessServiceLogData showBusinessServiceLog() {

		// Reloads nested data areas from their files, mutates this instance and returns it.
		Reader fis = null;

		try {

			if (dynamicDataAreas != null) {
				for (DynamicDALogData dynamicDA : dynamicDataAreas) {

					if (dynamicDA != null) {
						// Retrieve the appropriate serialized file

						String path = getDirectoryPath();

						if (path == null) {
							// A missing directory path returns immediately and leaves the
							// remaining entries unloaded.
							return this;
						}

						String fkRef = dynamicDA.getFkRef();
						boolean isExceptionOccured = false;

						// Exception Occurred during building the log objects.
						if (fkRef == null) {
							isExceptionOccured = true;
						}
						Object dynamicDAObject = null; // NOPMD

						if (!isExceptionOccured) {

							fis = new FileReader(new File(path + File.separator + fkRef + ".xml"));

							// A new XStream is built for every file read.
							xmlDeserialization = new XMLDeserialization();
							XStream xstream = // NOPMD
									xmlDeserialization.initializeNonStaticDomDriver();

							xstream = this.setUpXstream(xstream);
							// The deserialized object must match getDataAreaType(), or the cast
							// below throws ClassCastException.
							dynamicDAObject = xstream.fromXML(fis);
						}

						// Zone DA found:
						if ("Zone".equals(dynamicDA.getDataAreaType())) {

							if (isExceptionOccured) {
								dynamicDAObject = dynamicDA.getZone();
							}

							ZoneLogData zone = (ZoneLogData) dynamicDAObject; // NOPMD

							zone = zone.showZoneLog(); // NOPMD
							dynamicDA.setZone(zone);

						}

						// Algorithm DA found:
						if ("Algorithm".equals(dynamicDA.getDataAreaType())) {

							if (isExceptionOccured) {
								dynamicDAObject = dynamicDA.getAlgorithm();
							}

							AlgorithmLogData algorithm = (AlgorithmLogData) dynamicDAObject; // NOPMD

							algorithm = algorithm.showAlgorithmLog(); // NOPMD
							dynamicDA.setAlgorithm(algorithm);

						}

						// BO DataArea Found
						if ("BO".equals(dynamicDA.getDataAreaType())) {
							if (isExceptionOccured) {
								dynamicDAObject = dynamicDA.getBusinessObject();
							}
							BusinessObjectLogData businessObjLogData = // NOPMD
							(BusinessObjectLogData) dynamicDAObject;

							businessObjLogData = businessObjLogData.showBusinessObjectLog(); // NOPMD
							dynamicDA.setBo(businessObjLogData);

						}
						// The reader is closed per entry. The same variable is reused for the next
						// file.
						if (fis != null) {
							fis.close();
						}
					}
				}
			}

			return this;
		}
		catch (FileNotFoundException e) {
			throw LoggedException.wrap(logger, "Unexpected FileNotFoundException", e);
		}
		catch (IOException io) {
			throw LoggedException.wrap(logger, "Unexpected IOException", io);
		}

	}

	/**
	 * Clear Dynamic spots from the Dynamic Data Area list.
	 */
	public void clearDynamicSpots() {

		// Check if any dynamic Data Areas are present
		if (dynamicDataAreas != null) {

			// Clears each nested object first, then detaches it only when it has an fkRef. Objects
			// without one have no file to reload from and stay in memory.
			for (DynamicDALogData dynamicDA : dynamicDataAreas) {

				if (dynamicDA != null) {

					// Zone DA found:
					if ("Zone".equals(dynamicDA.getDataAreaType())) {
						// check if zone object is already cleared
						ZoneLogData zone = dynamicDA.getZone(); // NOPMD
						if (zone != null) {
							zone.clearDynamicSpots();

							if (dynamicDA.getFkRef() != null) {
								if (dynamicDA.getFkRef() != null) {
									dynamicDA.setZone(null);
								}
							}
						}

					}

					// Algorithm DA found:
					if ("Algorithm".equals(dynamicDA.getDataAreaType())) {
						AlgorithmLogData algorithm = dynamicDA.getAlgorithm(); // NOPMD
						if (algorithm != null) {
							algorithm.clearDynamicSpots();

							if (dynamicDA.getFkRef() != null) {
								if (dynamicDA.getFkRef() != null) {
									dynamicDA.setAlgorithm(null);
								}
							}
						}
					}

				}// end if dynamicda

			}
		}// end if for dynamicDA
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return this.getName();
	}

	/**
	 * Returns the first data area of the given type that has no fkRef, i.e. one still held only in
	 * memory, or null if none. A null type throws NullPointerException.
	 */
	public DynamicDALogData getDynamicDA(String type) {

		for (DynamicDALogData dynamicDA : dynamicDataAreas) {

			if (type.equals(dynamicDA.getDataAreaType()) && dynamicDA.getFkRef() == null) {

				return dynamicDA;

			}

		}

		return null; // NOPMD
	}

}
