/*
 * Holds the logged record of a script run: the data areas captured before and after it, its
 * ordered steps and an optional dynamic exception. It serializes itself to XML through XStream,
 * either as a string or into a file named after a reference key in the directory given by
 * getDirectoryPath. showScriptLog walks every statement of every step and reloads each dynamic
 * data area from its reference file, or takes the object already held when no reference is stored.
 * It then expands that object recursively and stores it back. clearDynamicSpots walks the same
 * tree the other way, so file-backed nested logs keep only their reference.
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

public class ScriptLogData extends BaseLogData {

    private static Logger logger = LoggerFactory
            .getLogger(ScriptLogData.class);
    /**
     * Replaced with a new instance by each createXStreamObject call and each file load in
     * showScriptLog; it is only used to build an XStream.
     */
    private XMLDeserialization xmlDeserialization = null;
    private DataAreaLogData beforeDA = null;
    private DataAreaLogData afterDA = null;
    /**
     * Starts as an empty list so addStep works at once; showScriptLog and clearDynamicSpots
     * iterate it front to back.
     */
    private List<StepLogData> steps = null;
    private DynamicExceptionLogData dynamicException = null;

    public ScriptLogData() {
        super();
        this.steps = new ArrayList<StepLogData>();
    }

    public DataAreaLogData getAfterDA() {
        return this.afterDA;
    }

    public void setAfterDA(DataAreaLogData dataArea) {
        this.afterDA = dataArea;
    }

    public DataAreaLogData getBeforeDA() {
        return this.beforeDA;
    }

    public void setBeforeDA(DataAreaLogData beforeDA) {
        this.beforeDA = beforeDA;
    }

    public List<StepLogData> getSteps() {
        return this.steps;
    }

    public void setSteps(List<StepLogData> steps) {
        this.steps = steps;
    }

    /**
     * Appends in call order; if setSteps(null) was called earlier, this throws
     * NullPointerException.
     */
    public void addStep(StepLogData step) {
        this.steps.add(step);
    }

    public void setDynamicEx(DynamicExceptionLogData dynExceptionLogData) {
        this.dynamicException = dynExceptionLogData;
    }

    public DynamicExceptionLogData getDynamicEx() {
        return this.dynamicException;
    }

    public String toXML() {
        XStream xstream = createXStreamObject();
        return xstream.toXML(this);
    }

    /**
     * Builds a fresh XStream on the reflection-based DOM driver and applies the inherited
     * setUpXstream configuration, so toXML and writeToFile share one mapping.
     */
    public XStream createXStreamObject() {
        xmlDeserialization = new XMLDeserialization();
        XStream xstream = xmlDeserialization
                .initializeNonStaticContextJavaReflectionDomDriver();
        xstream = setUpXstream(xstream);
        return xstream;
    }

    /**
     * Writes this object as XML to <directory>/<fkRef>.xml, the same name showScriptLog reads back
     * for a data area whose reference is fkRef; for example, directory "/logs" and fkRef "123"
     * give "/logs/123.xml" where the separator is "/".
     */
    public void writeToFile(String fkRef) {
        try {
            final String path = getDirectoryPath();
            // Without a directory nothing is written and no error is raised.
            if (path == null)
                return;
            final OutputFormat format = OutputFormat.createPrettyPrint();
            format.setNewLineAfterDeclaration(true);
            format.setNewLineAfterNTags(1);
            File outputFile = new File(path + File.separator + fkRef + ".xml");
            // If the file already exists this returns false, and the FileOutputStream below
            // truncates it, so a rewrite replaces the old content.
            outputFile.createNewFile();
            XStream xstream = createXStreamObject();
            FileOutputStream fs = new FileOutputStream(outputFile);
            xstream.toXML(this, fs);
            fs.close();
            return;
        } catch (IOException e) {
            // IO failures are logged and rethrown unchecked through LoggedException.
            throw LoggedException.wrap(logger,
                    "Unexpected IOException", e);
        }

    }

    /**
     * Returns this after every nested data area has been replaced, through setBs, setBo, setZone
     * or setScript, with its expanded form; a referenced file that is absent surfaces as a wrapped
     * FileNotFoundException.
     */
    public ScriptLogData showScriptLog() {
        Reader fis = null;
        try {
            for (StepLogData step : getSteps()) {
                for (StatementLogData statement : step.getStatements()) {
                    DynamicDALogData dynamicDA = statement.getDynamicDA();
                    if (dynamicDA != null) {
                        final String path = getDirectoryPath();
                        // Without a directory the data area is skipped and keeps whatever object
                        // it held.
                        if (path == null)
                            continue;

                        String fkRef = dynamicDA.getFkRef();
                        boolean isExceptionOccured = false;
                        // If the reference number is not stored in dynamic DA
                        // object, it means that exception has occurred.
                        if (fkRef == null) {
                            isExceptionOccured = true;
                        }
                        Object dynamicDAObject = null;
                        if (!isExceptionOccured) {
                            // Loading uses the plain DOM driver, while writing uses the reflection
                            // variant; both get the same setUpXstream mapping so the written
                            // classes are recognised.
                            xmlDeserialization = new XMLDeserialization();
                            XStream xstream = xmlDeserialization
                                    .initializeNonStaticDomDriver();
                            xstream = setUpXstream(xstream);
                            fis = new FileReader(new File(path + File.separator
                                    + fkRef + ".xml"));
                            dynamicDAObject = xstream.fromXML(fis);
                            // Closed right after reading, before the object is expanded, so no
                            // file stays open during the recursion.
                            fis.close();
                        }

                        // The type string selects the typed getter and expand method; the cast
                        // relies on the file or held object being of the class that matches that
                        // type.
                        if ("BusinessService".equals(dynamicDA
                                .getDataAreaType())) {
                            if (isExceptionOccured)
                                dynamicDAObject = dynamicDA.getBusinessService();
                            BusinessServiceLogData bs = (BusinessServiceLogData) dynamicDAObject;
                            bs = bs.showBusinessServiceLog();
                            dynamicDA.setBs(bs);
                        }

                        if ("BO".equals(dynamicDA.getDataAreaType())) {
                            if (isExceptionOccured)
                                dynamicDAObject = dynamicDA.getBusinessObject();
                            BusinessObjectLogData bo = (BusinessObjectLogData) dynamicDAObject;
                            bo = bo.showBusinessObjectLog();
                            dynamicDA.setBo(bo);
                        }

                        if ("Zone".equals(dynamicDA.getDataAreaType())) {
                            if (isExceptionOccured)
                                dynamicDAObject = dynamicDA.getZone();
                            ZoneLogData zone = (ZoneLogData) dynamicDAObject;
                            zone = zone.showZoneLog();
                            dynamicDA.setZone(zone);
                        }
                        // A nested script is expanded by calling showScriptLog on it, which in
                        // turn reads its own referenced files, so nesting of any depth is loaded.
                        if ("Script".equals(dynamicDA.getDataAreaType())) {
                            if (isExceptionOccured)
                                dynamicDAObject = dynamicDA.getScript();
                            ScriptLogData script = (ScriptLogData) dynamicDAObject;
                            script = script.showScriptLog();
                            dynamicDA.setScript(script);
                        }

                    }
                }
            }
            if (fis != null)
                fis.close();
            return this;
        } catch (FileNotFoundException e) {
            throw LoggedException.wrap(logger,
                    "Unexpected FileNotFoundException", e);
        } catch (IOException io) {
            throw LoggedException.wrap(logger,
                    "Unexpected IOException", io);
        }

    }

    /**
     * Clears each nested log's own dynamic spots first, depth-first, then drops the nested object
     * only when a reference key exists, since showScriptLog can reload it from <fkRef>.xml; areas
     * without a key keep their object in memory. Types not listed below are left untouched.
     */
    public void clearDynamicSpots() {
        for (StepLogData step : getSteps()) {
            for (StatementLogData statement : step.getStatements()) {
                DynamicDALogData dynamicDA = statement.getDynamicDA();
                if (dynamicDA != null) {
                    if ("BusinessService".equals(dynamicDA.getDataAreaType())) {
                        BusinessServiceLogData bs = dynamicDA
                                .getBusinessService();
                        if (bs != null) {
                            bs.clearDynamicSpots();
                            if (dynamicDA.getFkRef() != null) {
                                dynamicDA.setBs(null);
                            }
                        }
                    }

                    if ("BO".equals(dynamicDA.getDataAreaType())) {
                        BusinessObjectLogData bo = dynamicDA.getBusinessObject();
                        if (bo != null) {
                            bo.clearDynamicSpots();
                            if (dynamicDA.getFkRef() != null) {
                                dynamicDA.setBo(null);
                            }
                        }
                    }

                    if ("Zone".equals(dynamicDA.getDataAreaType())) {
                        ZoneLogData zone = dynamicDA.getZone();
                        if (zone != null) {
                            zone.clearDynamicSpots();
                            if (dynamicDA.getFkRef() != null) {
                                dynamicDA.setZone(null);
                            }
                        }
                    }

                    if ("Script".equals(dynamicDA.getDataAreaType())) {
                        ScriptLogData scriptFkRef = dynamicDA.getScript();
                        if (scriptFkRef != null) {
                            scriptFkRef.clearDynamicSpots();
                            if (dynamicDA.getFkRef() != null) {
                                dynamicDA.setScript(null);
                            }
                        }
                    }

                    // For the Information type the held script is cleared, and the info log is set
                    // to null when a reference key exists.
                    if ("Information".equals(dynamicDA.getDataAreaType())) {
                        ScriptLogData scriptFkRef = dynamicDA.getScript();
                        if (scriptFkRef != null) {
                            scriptFkRef.clearDynamicSpots();
                            if (dynamicDA.getFkRef() != null) {
                                dynamicDA.setInfoLogData(null);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        // Uses the inherited name, so lists and logs show the script by name.
        return getName();
    }

}
