package com.norritec.base.api.logging.data;

import com.norritec.base.api.lookup.BusinessObjectSystemEventLookup;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.deserialization.XMLDeserialization;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.XStreamException;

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
 * Log record for one business object: its name, action, before/after data areas and the algorithms
 * it ran, serialized to XML with XStream. Nested data areas are written to separate "<fkRef>.xml"
 * files and reloaded through showBusinessObjectLog().
 */
public class BusinessObjectLogData extends BaseLogData {

	/* Attributes */
	// logger attribute
	/** Logger. */
	private final static Logger logger = LoggerFactory.getLogger(BusinessObjectLogData.class);

	/** XML Deserialization object */
	private XMLDeserialization xmlDeserialization = null; // NOPMD

	/** Input DataArea */
	private DataAreaLogData inputDA = null; // NOPMD

	/** Output DataArea */
	private DataAreaLogData outputDA = null; // NOPMD

	/** DynamicException */
	private DynamicExceptionLogData dynamicException = null; // NOPMD

	/** List containing AlgorithmLogData's for BO log */
	private List<AlgorithmLogData> algorithms = null; // NOPMD

	/** Life cycle states of this business object with their algorithms */
	private List<BusinessObjectLifeCycleLogData> lifeCycleStates = null; // NOPMD

	/** Action - BO action */
	private String action = null; // NOPMD

	/**
	 * This attribute is for holding the value of MO.
	 */
	private String moCode = null; // NOPMD

	/**
	 * Constructor with BO Name. Will be set when BO is created
	 * 
	 * @param businessObjectName
	 */
	public BusinessObjectLogData(String businessObjectName) {
		super();
		setName(businessObjectName);
	}

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @return the outputDA outputDataArea Object.
	 */
	public DataAreaLogData getAfterDA() {
		return outputDA;
	}

	/**
	 * @param afterDA
	 *            the outputDA to set
	 */
	public void setAfterDA(DataAreaLogData afterDA) {
		this.outputDA = afterDA;
	}

	/**
	 * @return the inputDA InputDataArea Object.
	 */
	public DataAreaLogData getBeforeDA() {
		return inputDA;
	}

	/**
	 * @param beforeDA
	 *            the inputDA to set
	 */
	public void setBeforeDA(DataAreaLogData beforeDA) {
		this.inputDA = beforeDA;
	}

	/**
	 * @return the moCode
	 */
	public String getMoValue() {
		return moCode;
	}

	/**
	 * @param moCode
	 *            the moCode to set
	 */
	public void setMoValue(String moCode) {
		this.moCode = moCode;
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
	 * Add AlgorithmLogData Object to this BO.
	 * 
	 * @param algorithmLogData
	 *            AlgorithmLogData Object
	 * 
	 */
	public void setAlgorithm(AlgorithmLogData algorithmLogData, BusinessObjectSystemEventLookup event) {

		// The list stays null until the first algorithm is added, so every reader of algorithms
		// checks for null.
		if (algorithms == null) {
			algorithms = new ArrayList<>();
		}

		algorithms.add(algorithmLogData);
	}

	/**
	 * Adds the algorithm under the named life cycle state, creating that state on first use.
	 * lifeCycleState must not be null, or equals() below throws NullPointerException.
	 */
	public void setLifeCycleAlgorithm(AlgorithmLogData algorithmLogData, String lifeCycleState) {

		boolean lifeCycleStateExist = false;
		if (lifeCycleStates == null) {
			// On the very first call the state is created empty here. The loop below then finds it
			// and adds the algorithm, so the flag becomes true and no second entry is made.
			lifeCycleStates = new ArrayList<>();
			BusinessObjectLifeCycleLogData businessObjectLifeCycleLogData = new BusinessObjectLifeCycleLogData(
					lifeCycleState);
			lifeCycleStates.add(businessObjectLifeCycleLogData);
		}

		// check to see if the state already exists in lifecycles list
		for (BusinessObjectLifeCycleLogData businessObjectLifeCycleLogger : lifeCycleStates) {
			// There is no break, so every entry with this name receives the algorithm. Entries are
			// only created when no match exists, so normally there is one per name.
			if (lifeCycleState.equals(businessObjectLifeCycleLogger.getName())) {
				businessObjectLifeCycleLogger.addLifeCycleAlgorithm(algorithmLogData);
				lifeCycleStateExist = true;
			}
		}

		// life cycle state not yet set, so create new one and add
		if (lifeCycleStateExist == false) {
			BusinessObjectLifeCycleLogData businessObjectLifeCycleLogData = new BusinessObjectLifeCycleLogData(
					lifeCycleState);
			lifeCycleStates.add(businessObjectLifeCycleLogData);
			businessObjectLifeCycleLogData.addLifeCycleAlgorithm(algorithmLogData);
		}

	}

	/**
	 * Helper Method - Sets up the Xstream attribute aliases, fields and omits fields.
	 * 
	 * @return XStream object after setting correct attributes
	 */
	public XStream createXStreamObject() {

		// Each call replaces the xmlDeserialization field with a fresh instance.
		xmlDeserialization = new XMLDeserialization();
		XStream xstream = // NOPMD
				xmlDeserialization.initializeNonStaticContextJavaReflectionDomDriver();

		// Set up aliases for XML tags
		xstream = this.setUpXstream(xstream);

		return xstream;
	}

	/**
	 * Writes the BusinessObjectLogData to a file.
	 */
	public void writeToFile(String fkRef) {
		FileOutputStream fs = null;
		try {
			String path = getDirectoryPath();

			// With no directory configured nothing is written, and the call returns quietly.
			if (path == null) {
				return;
			}

			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setNewLineAfterDeclaration(true);
			format.setNewLineAfterNTags(1);

			// The file is named by fkRef, e.g. fkRef "A1" gives "<dir>/A1.xml". showDynamicDALog
			// reads back the same name.
			File outputFile = new File(path + File.separator + fkRef + ".xml");
			// createNewFile does nothing if the file exists. The FileOutputStream below then
			// truncates it, so writing the same fkRef again overwrites the earlier log.
			outputFile.createNewFile();
			XStream xstream = createXStreamObject();
			fs = new FileOutputStream(outputFile);
			xstream.toXML(this, fs);
		}
		catch (IOException e) {
			throw LoggedException.wrap(logger, "Unexpected IOException", e);

		}
		catch (XStreamException e) {
			throw LoggedException.wrap(logger, "Unexpected XStreamException ", e);
		}
		finally {
			// The stream is closed on every path, including when toXML throws.
			if (fs != null) {
				try {
					fs.close();
				}
				catch (IOException e) {
					throw LoggedException.wrap(logger, "Unexpected IOException", e);
				}
			}
		}
	}

	/**
	 * Helper method - Loads the dynamic data areas of this BO's algorithms from their serialized files.
	 * 
	 * @return this object
	 */
	public BusinessObjectLogData showBusinessObjectLog() {

		// Rebuilds the nested data areas of every algorithm, plain and life cycle, from their
		// files. It mutates and returns this same instance.
		try {
			xmlDeserialization = new XMLDeserialization();
			// Reading uses a different driver than createXStreamObject, which writing uses. Both
			// get the same aliases from setUpXstream.
			XStream xstream = xmlDeserialization.initializeNonStaticDomDriver(); // NOPMD

			xstream = this.setUpXstream(xstream);

			if (algorithms != null) {
				for (AlgorithmLogData algorithm : algorithms) {

					showDynamicDALog(algorithm, xstream);

				}
			}

			// Adding for BO Lifecycle
			if (lifeCycleStates != null) {
				for (BusinessObjectLifeCycleLogData boLifecycle : lifeCycleStates) {

					for (AlgorithmLogData algorithm : boLifecycle.getAlgorithmData()) {
						showDynamicDALog(algorithm, xstream);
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
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return this.getName();
	}

	/**
	 * Serializes the BusinessObjectLogData into an XML String.
	 * 
	 * @return XML as a String
	 */
	public String toXML() {

		XStream xstream = this.createXStreamObject();
		return xstream.toXML(this);
	}

	/**
	 * Clear Dynamic spots from the DynamicData Area list of this object.
	 */
	public void clearDynamicSpots() {
		// Counterpart of showBusinessObjectLog: it drops the nested objects that can be reloaded
		// from files.
		if (algorithms != null) {
			for (AlgorithmLogData algorithm : algorithms) {
				clearDynamicSpotForScript(algorithm);
			}
		}

		if (lifeCycleStates != null) {
			for (BusinessObjectLifeCycleLogData boLifecycle : lifeCycleStates) {

				for (AlgorithmLogData algorithm : boLifecycle.getAlgorithmData()) {
					clearDynamicSpotForScript(algorithm);
				}
			}
		}
	}

	/**
	 * Helper method - Used by clearDynamicSpots()
	 * 
	 * @param algorithm
	 */
	private void clearDynamicSpotForScript(AlgorithmLogData algorithm) {
		// An algorithm with no dynamic data areas has a null list.
		List<DynamicDALogData> dynamicLogDataList = algorithm.getDynamicDA();

		// Check if any dynamic Data Areas are present
		if (dynamicLogDataList != null) {

			for (DynamicDALogData dynamicDA : dynamicLogDataList) {

				if (dynamicDA != null) {

					// Script DA found:
					if ("Script".equals(dynamicDA.getDataAreaType())) {
						// check if script child objects are already cleared
						ScriptLogData scriptFkRef = dynamicDA.getScript(); // NOPMD
						// Nested objects are cleared before being detached, so the whole tree
						// below is cleared.
						if (scriptFkRef != null) {
							scriptFkRef.clearDynamicSpots();

							// The script is detached only when it has an fkRef, i.e. a file to
							// reload it from. Without one, the in-memory object is the only copy
							// and is kept.
							if (dynamicDA.getFkRef() != null) {
								dynamicDA.setScript(null);
							}
						}

					}

					// Algorithm DA found:
					if ("Algorithm".equals(dynamicDA.getDataAreaType())) {
						AlgorithmLogData algorithmFkRef = dynamicDA.getAlgorithm(); // NOPMD
						if (algorithmFkRef != null) {
							algorithmFkRef.clearDynamicSpots();

							if (dynamicDA.getFkRef() != null) {
								dynamicDA.setAlgorithm(null);
							}

						}
					}

					// BO DataArea Found
					if ("BO".equals(dynamicDA.getDataAreaType())) {
						BusinessObjectLogData bussLogDataFkRef = dynamicDA.getBusinessObject(); // NOPMD
						if (bussLogDataFkRef != null) {
							bussLogDataFkRef.clearDynamicSpots();

							if (dynamicDA.getFkRef() != null) {
								dynamicDA.setBo(null);
							}

						}

					}

					// BS Data Area Found
					if ("BusinessService".equals(dynamicDA.getDataAreaType())) {
						BusinessServiceLogData bussServiceLogDataFkRef = dynamicDA.getBusinessService(); // NOPMD
						if (bussServiceLogDataFkRef != null) {
							bussServiceLogDataFkRef.clearDynamicSpots();

							if (dynamicDA.getFkRef() != null) {
								dynamicDA.setBs(null);
							}

						}
					}// end if BS

				}// end if dynamicda

			}// end for
		}// end if for dynamicDA

	}

	/**
	 * Helper method - Used by showBusinessObjectLog() method - For Algorithm
	 * 
	 * @param algorithm
	 * @throws IOException
	 */
	private void showDynamicDALog(AlgorithmLogData algorithm, XStream xstream) throws IOException {
		// One reader is reused across entries and closed at the end of each entry that opened a
		// file.
		Reader fis = null;
		List<DynamicDALogData> dynamicLogDataList = algorithm.getDynamicDA();

		// Check if any dynamic Data Areas are present
		if (dynamicLogDataList != null) {
			for (DynamicDALogData dynamicDA : dynamicLogDataList) {
				if (dynamicDA != null) {
					// Retrieve the appropriate serialized file

					String path = getDirectoryPath();

					// A missing directory path stops processing of all remaining entries, not just
					// this one.
					if (path == null) {
						return;
					}

					String fkRef = dynamicDA.getFkRef();
					boolean isExceptionOccured = false;

					// Exception Occured during building the log objects.
					if (fkRef == null) {
						isExceptionOccured = true;
					}
					Object dynamicDAObject = null; // NOPMD

					if (!isExceptionOccured) {

						fis = new FileReader(new File(path + File.separator + fkRef + ".xml"));
						// The file content must deserialize to the class matching
						// getDataAreaType(), or the cast below throws ClassCastException.
						dynamicDAObject = xstream.fromXML(fis);
					}

					// Script DA found:
					if ("Script".equals(dynamicDA.getDataAreaType())) {

						if (isExceptionOccured) {
							dynamicDAObject = dynamicDA.getScript();
						}

						ScriptLogData scriptFkRef = (ScriptLogData) dynamicDAObject; // NOPMD

						// Loading recurses: the child loads its own nested data areas before being
						// attached.
						scriptFkRef = scriptFkRef.showScriptLog(); // NOPMD
						dynamicDA.setScript(scriptFkRef);

					}

					// Algorithm DA found:
					if ("Algorithm".equals(dynamicDA.getDataAreaType())) {

						if (isExceptionOccured) {
							dynamicDAObject = dynamicDA.getAlgorithm();
						}

						AlgorithmLogData algorithmFkRef = (AlgorithmLogData) dynamicDAObject;

						algorithmFkRef = algorithmFkRef.showAlgorithmLog(); // NOPMD
						dynamicDA.setAlgorithm(algorithmFkRef);

					}

					// BO DataArea Found
					if ("BO".equals(dynamicDA.getDataAreaType())) {
						if (isExceptionOccured) {
							dynamicDAObject = dynamicDA.getBusinessObject();
						}

						BusinessObjectLogData boBusinessObjectLogData = (BusinessObjectLogData) dynamicDAObject;

						boBusinessObjectLogData = boBusinessObjectLogData.showBusinessObjectLog(); // NOPMD
						dynamicDA.setBo(boBusinessObjectLogData);

					}

					// BS Data Area Found
					if ("BusinessService".equals(dynamicDA.getDataAreaType())) {
						if (isExceptionOccured) {
							dynamicDAObject = dynamicDA.getBusinessService();
						}
						BusinessServiceLogData businessServiceLogData = (BusinessServiceLogData) dynamicDAObject;

						businessServiceLogData = businessServiceLogData.showBusinessServiceLog(); // NOPMD
						dynamicDA.setBs(businessServiceLogData);
					}
					if (fis != null) {
						fis.close();
					}
				}
			}
		}
	}

}
