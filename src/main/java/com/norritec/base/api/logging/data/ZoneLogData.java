/*
 * Holds the logged record of a zone: the SQL statements it ran, its dynamic data areas, an
 * optional dynamic exception, the names of multi-query zones and a UI map name. Like script logs,
 * it writes itself as XML to <fkRef>.xml in the directory given by getDirectoryPath. showZoneLog
 * reloads each dynamic data area from its reference file, or uses the held object when there is no
 * reference, then expands it recursively and stores it back. clearDynamicSpots recurses into each
 * nested log and then drops it, and getDynamicDA(type) finds an area of a type that is still held
 * in memory.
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

public class ZoneLogData extends BaseLogData {

    private static Logger logger = LoggerFactory
            .getLogger(ZoneLogData.class);
    private XMLDeserialization xmlDeserialization = null;
    /**
     * Filled by addSQLDS in call order, so the last entry is the most recently added statement.
     */
    private List<SQLLogData> sqls = null;
    private List<DynamicDALogData> dynamicDataAreas = null;
    private DynamicExceptionLogData dynamicException = null;
    /**
     * Stays null until the first addMultiQueryZone call creates it; duplicate names are kept.
     */
    private List<String> multiZones = null;
    private String uiMapName = null;

    /**
     * Both lists start empty so the add methods work at once; multiZones is left null.
     */
    public ZoneLogData() {
        super();
        this.sqls = new ArrayList<SQLLogData>();
        this.dynamicDataAreas = new ArrayList<DynamicDALogData>();
    }

    public List<DynamicDALogData> getDynamicDA() {
        return this.dynamicDataAreas;
    }

    public void setDynamicDA(List<DynamicDALogData> dynamicDataAreas) {
        this.dynamicDataAreas = dynamicDataAreas;
    }

    public void addDynamicDA(DynamicDALogData dynamicDA) {
        this.dynamicDataAreas.add(dynamicDA);
    }

    public DynamicExceptionLogData getDynamicEx() {
        return this.dynamicException;
    }

    public void setDynamicEx(DynamicExceptionLogData dynamicEx) {
        this.dynamicException = dynamicEx;
    }

    public void addSQLDS(SQLLogData sqlDS) {
        this.sqls.add(sqlDS);
    }

    /**
     * Returns the last SQL added; with three entries, size 3 gives index 2. On an empty list the
     * index is -1 and get throws IndexOutOfBoundsException.
     */
    public SQLLogData getSQLExecuted() {
        final int length = this.sqls.size();
        return this.sqls.get(length - 1);
    }

    /**
     * Creates the list on first use, so a zone with no multi-query zones serializes without it.
     */
    public void addMultiQueryZone(String zoneName) {
        if (this.multiZones == null) {
            this.multiZones = new ArrayList<String>();
        }
        this.multiZones.add(zoneName);
    }

    /**
     * Same file naming as the script log: <directory>/<fkRef>.xml. Without a directory nothing is
     * written, and an existing file is overwritten, since the stream truncates it.
     */
    public void writeToFile(String fkRef) {
        try {
            final String path = getDirectoryPath();

            if (path == null)
                return;

            File outputFile = new File(path + File.separator + fkRef + ".xml");
            final OutputFormat format = OutputFormat.createPrettyPrint();
            format.setNewLineAfterDeclaration(true);
            format.setNewLineAfterNTags(1);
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
     * Iterates the zone's own dynamic data areas rather than steps; null entries are skipped, and
     * a missing referenced file surfaces as a wrapped FileNotFoundException.
     */
    public ZoneLogData showZoneLog() {
        Reader fis = null;
        try {
            for (DynamicDALogData dynamicDA : this.dynamicDataAreas) {
                if (dynamicDA != null) {
                    final String path = getDirectoryPath();
                    // Without a directory the area is skipped and keeps whatever object it held.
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
                        fis = new FileReader(new File(path + File.separator
                                + fkRef + ".xml"));
                        xmlDeserialization = new XMLDeserialization();
                        XStream xstream = xmlDeserialization
                                .initializeNonStaticDomDriver();
                        xstream = setUpXstream(xstream);
                        dynamicDAObject = xstream.fromXML(fis);
                    }

                    // Only one branch can match, since the type is a single string; the cast
                    // relies on the loaded or held object matching it.
                    if ("Script".equals(dynamicDA.getDataAreaType())) {
                        if (isExceptionOccured)
                            dynamicDAObject = dynamicDA.getScript();
                        ScriptLogData scriptFkRef = (ScriptLogData) dynamicDAObject;
                        scriptFkRef = scriptFkRef.showScriptLog();
                        dynamicDA.setScript(scriptFkRef);
                    }
                    if ("BO".equals(dynamicDA.getDataAreaType())) {
                        if (isExceptionOccured)
                            dynamicDAObject = dynamicDA.getBusinessObject();
                        BusinessObjectLogData bo = (BusinessObjectLogData) dynamicDAObject;
                        bo = bo.showBusinessObjectLog();
                        dynamicDA.setBo(bo);
                    }
                    if ("BusinessService".equals(dynamicDA.getDataAreaType())) {
                        if (isExceptionOccured)
                            dynamicDAObject = dynamicDA.getBusinessService();
                        BusinessServiceLogData bs = (BusinessServiceLogData) dynamicDAObject;
                        bs = bs.showBusinessServiceLog();
                        dynamicDA.setBs(bs);
                    }
                    if ("Zone".equals(dynamicDA.getDataAreaType())) {
                        if (isExceptionOccured)
                            dynamicDAObject = dynamicDA.getZone();
                        // A nested zone is expanded by its own showZoneLog, which reads its own
                        // referenced files in turn.
                        ZoneLogData zone = (ZoneLogData) dynamicDAObject;
                        zone = zone.showZoneLog();
                        dynamicDA.setZone(zone);
                    }
                    // The reader is closed after the area has been expanded, once per loop pass.
                    if (fis != null)
                        fis.close();
                }
            }
            return this;
        } catch (FileNotFoundException e) {
            throw LoggedException.wrap(logger,
                    "Unexpected FileNotFoundException", e);
        } catch (IOException io) {
            throw LoggedException.wrap(logger,
                    "Unexpected IOException", io);
        }
    }

    public String toXML() {
        XStream xstream = createXStreamObject();
        return xstream.toXML(this);
    }

    /**
     * Builds a fresh XStream on the reflection-based DOM driver with the shared setUpXstream
     * mapping, used by both toXML and writeToFile.
     */
    public XStream createXStreamObject() {
        xmlDeserialization = new XMLDeserialization();
        XStream xstream = xmlDeserialization
                .initializeNonStaticContextJavaReflectionDomDriver();
        xstream = setUpXstream(xstream);
        return xstream;
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Clears each nested log's dynamic spots depth-first and then sets it to null whether or not a
     * reference key exists, so afterwards the zone holds no nested logs of these four types.
     */
    public void clearDynamicSpots() {
        for (DynamicDALogData dynamicDA : this.dynamicDataAreas) {
            if (dynamicDA != null) {
                if ("Script".equals(dynamicDA.getDataAreaType())) {
                    ScriptLogData scriptFkRef = dynamicDA.getScript();
                    if (scriptFkRef != null) {
                        scriptFkRef.clearDynamicSpots();
                        dynamicDA.setScript(null);
                    }
                }

                if ("BO".equals(dynamicDA.getDataAreaType())) {
                    BusinessObjectLogData bo = dynamicDA.getBusinessObject();
                    if (bo != null) {
                        bo.clearDynamicSpots();
                        dynamicDA.setBo(null);
                    }
                }
                if ("BusinessService".equals(dynamicDA.getDataAreaType())) {
                    BusinessServiceLogData bs = dynamicDA.getBusinessService();
                    if (bs != null) {
                        bs.clearDynamicSpots();
                        dynamicDA.setBs(null);
                    }
                }

                if ("Zone".equals(dynamicDA.getDataAreaType())) {
                    ZoneLogData zone = dynamicDA.getZone();
                    if (zone != null) {
                        zone.clearDynamicSpots();
                        dynamicDA.setZone(null);
                    }
                }
            }
        }
    }

    /**
     * Returns the first area of the given type that has no reference key, meaning its object is
     * still held in memory, or null if there is none. With areas [BO with fkRef "7", BO with no
     * fkRef] and type "BO", the second is returned. A null type or a null list entry throws
     * NullPointerException.
     */
    public DynamicDALogData getDynamicDA(String type) {
        for (DynamicDALogData dynamicDA : this.dynamicDataAreas) {
            if (type.equals(dynamicDA.getDataAreaType())) {
                if (dynamicDA.getFkRef() == null) {
                    return dynamicDA;
                }
            }
        }
        return null;
    }

    public void setUiMapName(String uiMapName) {
        this.uiMapName = uiMapName;
    }

    public String getUiMapName() {
        return this.uiMapName;
    }
}
