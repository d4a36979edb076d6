/*
 * Holds one algorithm's log record (name, event, sequence, program name, input and output data
 * areas, an optional dynamic exception and a list of dynamic data areas) and moves it to and from
 * XML files in the user log directory. writeToFile serializes the whole object to <fkRef>.xml.
 * showAlgorithmLog walks the dynamic data areas, loads each nested Script, Algorithm, BO or
 * BusinessService record from its own <fkRef>.xml, expands it recursively and stores it back on
 * the area. clearDynamicSpots does the reverse, dropping nested records depth-first, and both
 * directions use the base class's setUpXstream mapping.
 */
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

public class AlgorithmLogData extends BaseLogData{
	private XMLDeserialization xmlDeserialization = null;
	private String event		 	 	=	null;
	private String sequence			=	null;
	private String programName		=	null;
	/**
	 * Stays null until the first addDynamicDA call, so getDynamicDA() can return null and the
	 * walkers below check for it.
	 */
	private List<DynamicDALogData> dynamicDataAreas = null;
	private DynamicExceptionLogData dynamicException = null;
	private DataAreaLogData inputDA=null;
	public DataAreaLogData getInputDA() {
		return inputDA;
	}
	public void setInputDA(DataAreaLogData inputDA) {
		this.inputDA = inputDA;
	}

	public DataAreaLogData getOutputDA() {
		return outputDA;
	}

	public void setOutputDA(DataAreaLogData outputDA) {
		this.outputDA = outputDA;
	}
	private DataAreaLogData outputDA=null;
	private	static	Logger	logger = LoggerFactory.getLogger(AlgorithmLogData.class);


	/**
	 * Creates a new AlgorithmLog Class.
	 * @param algorithmName
	 * @param event
	 * @param sequence
	 */
	public AlgorithmLogData(String algorithmName, String event, String	sequence) {
		// The algorithm name goes into the base-class name, which toString returns.
		setName(algorithmName);
		setEvent(event);
		setSequence(sequence);
	}

	public String getEvent() {

		return event;
	}

	public void setEvent(String event) {

		this.event = event;
	}

	public String getProgramName() {

		return programName;
	}

	public void setProgramName(String programName) {

		this.programName = programName;
	}

	/**
	 * Creates the list on first use; entries keep insertion order, and duplicates and nulls are
	 * accepted, with null entries skipped by the walkers below.
	 */
	public void addDynamicDA(DynamicDALogData dynamicDA)
	{
		if(dynamicDataAreas==null)
				dynamicDataAreas=new ArrayList<DynamicDALogData>();
		dynamicDataAreas.add(dynamicDA);
	}
	public List<DynamicDALogData> getDynamicDA()
	{
		return dynamicDataAreas;
	}
	public String getSequence() {

		return sequence;
	}

	public void setSequence(String sequence) {

		this.sequence = sequence;
	}

	@Override
	public String toString() {
		return super.getName();
	}




	public DynamicExceptionLogData getDynamicEx() {
		return dynamicException;
	}



	public void setDynamicEx(DynamicExceptionLogData dynamicEx) {
		this.dynamicException = dynamicEx;
	}





	/**
	 * Writes nothing and returns quietly when getDirectoryPath finds no log directory. Otherwise
	 * the target is path + separator + fkRef + ".xml", so fkRef "A7" gives <dir>/A7.xml, which is
	 * overwritten if it exists. Any IOException is logged and rethrown wrapped by LoggedException.
	 */
	public void writeToFile(String fkRef)
	{
		try
		{
			String path=getDirectoryPath();
			if(path==null)
				return;
			OutputFormat format = OutputFormat.createPrettyPrint();
		    format.setNewLineAfterDeclaration(true);
		    format.setNewLineAfterNTags(1);
		    File outputFile=new File(path+File.separator+fkRef+".xml");
			outputFile.createNewFile();

			XStream xstream=createXStreamObject();
			FileOutputStream fs=new FileOutputStream(outputFile);
			xstream.toXML(this, fs);
			fs.close();
		}
		catch(IOException e)
		{
			throw LoggedException.wrap(logger,"Unexpected IOException",e);
		}

	}
	/**
	 * Builds the writing-side XStream from the reflection DOM driver and applies the shared
	 * aliases, replacing the xmlDeserialization field each time.
	 */
	public XStream createXStreamObject()
	{
		xmlDeserialization=new XMLDeserialization();
		XStream	xstream=	xmlDeserialization.initializeNonStaticContextJavaReflectionDomDriver();
		xstream=setUpXstream(xstream);
		return xstream;
	}
	/**
	 * Recurses into each nested record of a known type before setting the area's reference to
	 * null, so the whole tree below this algorithm is emptied. The fkRef and type on each area are
	 * not changed, and areas of other types are not touched.
	 */
	public void clearDynamicSpots()
	{
		List<DynamicDALogData> dynamicLogDataList=getDynamicDA();
		if(dynamicLogDataList!=null)
		{
			for(DynamicDALogData dynamicDA: dynamicLogDataList)
			{
				if(dynamicDA==null)
					continue;
				if("Algorithm".equals(dynamicDA.getDataAreaType()))
				{
					AlgorithmLogData algorithmFkRef =dynamicDA.getAlgorithm();
					if(algorithmFkRef!=null)
					{
						algorithmFkRef.clearDynamicSpots();
						dynamicDA.setAlgorithm(null);
					}
				}
				if("Script".equals(dynamicDA.getDataAreaType()))
				{
					ScriptLogData	scriptFkRef=dynamicDA.getScript();
					if(scriptFkRef!=null)
					{
						scriptFkRef.clearDynamicSpots();
						dynamicDA.setScript(null);
					}
				}
				if("BO".equals(dynamicDA.getDataAreaType()))
				{
					BusinessObjectLogData	bo= dynamicDA.getBusinessObject();
					if(bo!=null)
					{
						bo.clearDynamicSpots();
						dynamicDA.setBo(null);
					}
				}
				if("BusinessService".equals(dynamicDA.getDataAreaType()))
				{
					BusinessServiceLogData  bs= dynamicDA.getBusinessService();
					if(bs!=null)
					{
						bs.clearDynamicSpots();
						dynamicDA.setBs(null);
					}
				}
			}
		}

	}
	/**
	 * For each area, a non-null fkRef means the nested record is read from <dir>/<fkRef>.xml and
	 * replaces what the area held, while a null fkRef means the record already on the area is
	 * used. Either way the record is expanded by its own show method and set back, so one call
	 * fills the tree depth-first; it returns this.
	 */
	@SuppressWarnings("unused")
	public AlgorithmLogData showAlgorithmLog()
	{
		Reader	fis=null;
		try{
			List<DynamicDALogData> dynamicLogDataList=getDynamicDA();
			if(dynamicLogDataList!=null)
			{
				for(DynamicDALogData dynamicDA: dynamicLogDataList)
				{
					if(dynamicDA==null)
						continue;
					String path=getDirectoryPath();
					// A missing log directory ends the walk at once, leaving the remaining areas
					// as they were.
					if(path==null)
						return this;
					String		fkRef=dynamicDA.getFkRef();
					boolean isExceptionOccured=false;
					if(fkRef==null)
						isExceptionOccured=true;
					Object dynamicDAObject=null;
					if(!isExceptionOccured){
						fis=	new FileReader(new File(path+File.separator+fkRef+".xml"));
						xmlDeserialization=new XMLDeserialization();
						XStream	xstream=	xmlDeserialization.initializeNonStaticDomDriver();
						xstream=setUpXstream(xstream);
						dynamicDAObject = xstream.fromXML(fis);
					}
					if("Script".equals(dynamicDA.getDataAreaType()))
					{
						if(isExceptionOccured)
							dynamicDAObject=dynamicDA.getScript();
						// The cast relies on the file holding the type named by dataAreaType; an
						// area of type "Script" with fkRef "S3" reads S3.xml as a ScriptLogData.
						ScriptLogData script=(ScriptLogData)dynamicDAObject;
						if(script!=null){
							script=script.showScriptLog();
							dynamicDA.setScript(script);
						}
					}
					if("Algorithm".equals(dynamicDA.getDataAreaType()))
					{
						if(isExceptionOccured)
							dynamicDAObject=dynamicDA.getAlgorithm();
						AlgorithmLogData algorithm=(AlgorithmLogData)dynamicDAObject;
						if(algorithm!=null){
							algorithm=algorithm.showAlgorithmLog();
							dynamicDA.setAlgorithm(algorithm);
						}
					}
					if("BO".equals(dynamicDA.getDataAreaType()))
					{
						if(isExceptionOccured)
							dynamicDAObject=dynamicDA.getBusinessObject();
						BusinessObjectLogData boBusinessObjectLogData=(BusinessObjectLogData)dynamicDAObject;
						if(boBusinessObjectLogData!=null){
							boBusinessObjectLogData=boBusinessObjectLogData.showBusinessObjectLog();
							dynamicDA.setBo(boBusinessObjectLogData);
						}
					}
					if("BusinessService".equals(dynamicDA.getDataAreaType()))
					{
						if(isExceptionOccured)
							dynamicDAObject=dynamicDA.getBusinessService();
						BusinessServiceLogData  businessServiceLogData=(BusinessServiceLogData)dynamicDAObject;
						if(businessServiceLogData!=null)
						{
							businessServiceLogData=businessServiceLogData.showBusinessServiceLog();
							dynamicDA.setBs(businessServiceLogData);
						}
					}
					if(fis!=null)
						fis.close();
				}
				return this;
			}
			else
				return this;
		}
			catch(FileNotFoundException e)
			{
				// A missing referenced file is logged and rethrown wrapped, which stops the walk.
				throw LoggedException.wrap(logger,"Unexpected FileNotFoundException",e);
			} catch (IOException io){
				throw LoggedException.wrap(logger,"Unexpected IOException",io);
			}
    }
	/**
	 * Returns the first area of the given type that has no fkRef, meaning its record is held in
	 * memory, or null if none matches. The list is read directly, so addDynamicDA must have run
	 * before, and type must not be null.
	 */
	public DynamicDALogData  getDynamicDA(String type){
		for (DynamicDALogData dynamicDALog: dynamicDataAreas){
			if (type.equals(dynamicDALog.getDataAreaType()) && dynamicDALog.getFkRef() == null){
				return dynamicDALog;
			}
		}
			return null;
	}
}
