/*
 * Holds an information log entry and can persist itself as XML through XStream, in a file named
 * after a dynamic data area's reference. showInfoLogData reverses this: starting from the attached
 * DynamicDALogData, it reads the referenced file, or falls back to the entry held in memory, and
 * for Information data areas recursively expands the nested InfoLogData and stores it back, so
 * chained entries are reloaded level by level.
 */
package com.norritec.base.api.logging.data.logger;

import com.norritec.base.api.logging.data.BaseLogData;
import com.norritec.base.api.logging.data.DynamicDALogData;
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

import org.dom4j.io.OutputFormat;

/**
 * Class covering the Information Statements
 *
 */
public class InfoLogData extends BaseLogData {

    private static final Logger logger = LoggerFactory.getLogger(InfoLogData.class);

    /**
     * Replaced with a new instance each time an XStream object is built, for writing or reading.
     */
    private XMLDeserialization xmlDeserialization = null;

    private String information = null;

    private DynamicDALogData dynamicDA = null;

    /**
     * getLogData
     * @return
     */
    public String getLogData() {
        return this.information;
    }

    /**
     * setLogData
     * @param logData
     */
    public void setLogData(final String logData) {
        this.information = logData;
    }


    /**
     * getDynamicDA
     * @return
     */
    public DynamicDALogData getDynamicDA() {
        return dynamicDA;
    }

    /**
     * setDynamicDA
     * @param dynamicDA
     */
    public void setDynamicDA(final DynamicDALogData dynamicDA) {
        this.dynamicDA = dynamicDA;
    }


    /**
     * Writes the log data objects into XML objects and stores the XML file.
     *
     * @param fkRef - the ID of the Dynamic Data Area, used as the file name.
     */
    public void writeToFile(final String fkRef) {
        // Nothing is written when getDirectoryPath returns null. The file is path, separator,
        // fkRef and ".xml", e.g. fkRef "DA1" gives ".../DA1.xml"; createNewFile leaves an existing
        // file in place and FileOutputStream then overwrites it.
        try {
            String path = getDirectoryPath();
            if (path == null) {
                return;
            }

            OutputFormat format = OutputFormat.createPrettyPrint();
            format.setNewLineAfterDeclaration(true);
            format.setNewLineAfterNTags(1);
            File outputFile = new File(path + File.separator + fkRef
                    + ".xml");
            outputFile.createNewFile();
            XStream xstream = createXStreamObject();
            FileOutputStream fs = new FileOutputStream(outputFile);

            xstream.toXML(this, fs);
            fs.close();
        } catch (IOException e) {
            // An IOException from creating, writing or closing is rethrown wrapped as
            // LoggedException.
            throw LoggedException.wrap(
                logger, "Unexpected IOException", e);
        }
    }

    /**
     * Creates the XStream object with the specific annotations and converters.
     *
     * @return Object of type {@link XStream}
     */
    public XStream createXStreamObject() {
        xmlDeserialization = new XMLDeserialization();
        // Writing uses the context-aware reflection driver and reading in showInfoLogData the
        // plain DOM driver; both are then configured by setUpXstream.
        XStream xstream = xmlDeserialization.initializeNonStaticContextJavaReflectionDomDriver();
        xstream = setUpXstream(xstream);
        return xstream;
    }

    /**
     * Returns an instance of this class with the updated InfoLogData.
     *
     * @return InfoLogData
     */
    public InfoLogData showInfoLogData() {
        Reader fis = null;
        try {
            // Without a dynamic data area there is nothing to expand, which ends the recursion.
            if (dynamicDA == null) {
                return this;
            }

            final String path = getDirectoryPath();
            if (path != null) {
                String fkRef = dynamicDA.getFkRef();
                boolean isExceptionOccured = false;
                // A missing fkRef is treated like a failed read: no file is opened and, for
                // Information data areas, the entry already held in memory is used instead.
                if (fkRef == null) {
                    isExceptionOccured = true;
                }

                Object dynamicDAObject = null;
                if (!isExceptionOccured) {
                    fis = new FileReader(new File(path + File.separator
                                                + fkRef + ".xml"));
                    xmlDeserialization = new XMLDeserialization();
                    XStream xstream = xmlDeserialization.initializeNonStaticDomDriver();
                    xstream = setUpXstream(xstream);
                    dynamicDAObject = xstream.fromXML(fis);
                    fis.close();
                }

                // Only Information data areas are expanded; for other types the deserialized
                // object is dropped. The loaded object is cast to InfoLogData and expanded in
                // turn, e.g. A's file holds B and B's holds C, stopping at an entry without a
                // dynamicDA.
                if ("Information".equals(dynamicDA.getDataAreaType())) {
                    if (isExceptionOccured) {
                        dynamicDAObject = dynamicDA.getInfoLogData();
                    }
                    InfoLogData infoLogData = (InfoLogData) dynamicDAObject;
                    infoLogData = infoLogData.showInfoLogData();
                    dynamicDA.setInfoLogData(infoLogData);
                }
            }
            return this;
        } catch (FileNotFoundException e) {
            // A reference whose file is missing surfaces as a wrapped FileNotFoundException rather
            // than falling back to memory.
            throw LoggedException.wrap(
                logger, "Unexpected FileNotFoundException", e);
        } catch (IOException io) {
            throw LoggedException.wrap(
                logger, "Unexpected IOException", io);
        }
    }
}
