package com.norritec.base.api.logging.data.logger;

import com.norritec.base.api.logging.data.AlgorithmLogData;
import com.norritec.base.api.logging.data.BaseLogData;
import com.norritec.base.api.logging.data.BusinessObjectLogData;
import com.norritec.base.api.logging.data.BusinessServiceLogData;
import com.norritec.base.api.logging.data.ScriptLogData;
import com.norritec.base.api.logging.data.ZoneLogData;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a user's advanced (config-tool) log for display.
 */
public final class AdvancedLoggingHelper {

    /** Root element of the text returned by {@link #getUserLog(String)}. */
    public static final String ROOT_ELEMENT = "advancedLog";

    private static final AdvancedLoggingHelper INSTANCE = new AdvancedLoggingHelper();

    private AdvancedLoggingHelper() {
    }

    public static AdvancedLoggingHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the advanced log of the given user as XML: a root element holding one element per
     * top-level entry, oldest first, with nested entries read back from their files. A user who
     * has logged nothing gets an empty root element.
     */
    public String getUserLog(final String userId) {
        StringBuilder xml = new StringBuilder();
        xml.append('<').append(ROOT_ELEMENT).append('>');
        AdvancedLogger logger = AdvancedLoggerFactory.findLoggerForSession(userId);
        if (logger != null) {
            List<BaseLogData> entries;
            synchronized (logger.getLoggedObjects()) {
                entries = new ArrayList<BaseLogData>(logger.getLoggedObjects());
            }
            for (BaseLogData entry : entries) {
                String entryXml = toXml(entry);
                if (entryXml != null) {
                    xml.append('\n').append(entryXml);
                }
            }
            xml.append('\n');
        }
        xml.append("</").append(ROOT_ELEMENT).append('>');
        return xml.toString();
    }

    private static String toXml(final BaseLogData entry) {
        if (entry instanceof ZoneLogData) {
            return ((ZoneLogData) entry).showZoneLog().toXML();
        }
        if (entry instanceof BusinessServiceLogData) {
            return ((BusinessServiceLogData) entry).showBusinessServiceLog().toXML();
        }
        if (entry instanceof BusinessObjectLogData) {
            return ((BusinessObjectLogData) entry).showBusinessObjectLog().toXML();
        }
        if (entry instanceof ScriptLogData) {
            return ((ScriptLogData) entry).showScriptLog().toXML();
        }
        if (entry instanceof AlgorithmLogData) {
            AlgorithmLogData algorithm = ((AlgorithmLogData) entry).showAlgorithmLog();
            return algorithm.createXStreamObject().toXML(algorithm);
        }
        if (entry instanceof InfoLogData) {
            InfoLogData info = ((InfoLogData) entry).showInfoLogData();
            return info.createXStreamObject().toXML(info);
        }
        return null;
    }
}
