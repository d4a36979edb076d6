package com.norritec.base.domain.mobile.services;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.base.domain.mobile.common.MobileConfiguration;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.apache.logging.log4j.ThreadContext;
import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Takes a device log and either sends each line to the logger, on a cloud installation, or writes
 * all lines to a file under a folder for that terminal in the configured log location.
 */
public class SynchronizeLogFromDevice_Impl extends GenericBusinessComponent implements SynchronizeLogFromDevice {

    private final static Logger logger = LoggerFactory.getLogger(SynchronizeLogFromDevice.class);
    /**
     * Default file name to be used if the file name is not sent in the parameter.
     */
    private static final String DEFAULT_FILE_NAME = "oumlLog.txt";

    // Thread context to tag the mdt id
    private static final String MDT_ID = "mdtId";
    private SynchronizeTechLogToCloud synchronizeTechLogToCloud;

    @Override
    public void addLog(F1MobileDataTerminal_Id mdtId, String fileName, String logData) {
        validateMdt(mdtId);

        // check for installation mode ie OCI or non-OCI
        Document objRes = BusinessServiceDispatcher.execute(Dom4JHelper.createDocument("F1-CheckInstallMode"));
        Element output = objRes.getRootElement().element("isCloudImpl");
        String check_oci = output.getStringValue();

        // Only the exact string "true" selects the logger path. Any other value writes a file
        // instead.
        if ("true".equals(check_oci)) {

            // The tag is removed after the loop so later log calls on this thread are not labelled
            // with this terminal.
            ThreadContext.put(MDT_ID, mdtId.getTrimmedValue()); // Tag all log messages for this thread

            String[] lines=logData.split(System.getProperty("line.separator"));  //split based on new line

            for (int log_cnt=0; log_cnt<lines.length; log_cnt++){
                // The first character of each line is replaced by the terminal id. For example,
                // "XDEBUG msg" with id "M1" becomes "M1DEBUG msg".
                String logentry=mdtId.getTrimmedValue().concat(lines[log_cnt].substring(Math.min(1, lines[log_cnt].length())));

                // These checks are independent. A line containing several level words is logged
                // once per match, and a line with none is not logged.
                if (logentry.contains("DEBUG"))
                    logger.debug(logentry);

                if (logentry.contains("ERROR"))
                    logger.error(logentry);

                if (logentry.contains("WARN"))
                    logger.warn(logentry);

                if (logentry.contains("INFO"))
                    logger.info(logentry);

                if (logentry.contains("FATAL"))
                    logger.fatal(logentry);
            }
            ThreadContext.remove(MDT_ID);
        }
        else {

            String fullDirectoryPath = constructValidateLogDirectory(mdtId, getLogLocation());
            String theFileName = getFileName(fileName);
            StringBuilder builder = new StringBuilder();
            // Lines are split on the server's line separator, not on a fixed one.
            String[] lines = logData.split(System.getProperty("line.separator"));
            for (String s : lines) {
                // Each line loses its first four characters and ends with "\n". For example,
                // "abcdHello" becomes "Hello\n".
                builder.append(s.substring(Math.min(4, s.length())).concat("\n"));
            }
            String str = builder.toString();
            createLogFile(fullDirectoryPath, theFileName, str);
        }
    }

    /**
     * Validates the information sent as part of request and adds error messages as necessary.
     * 
     * @param theMdtId
     */
    private void validateMdt(F1MobileDataTerminal_Id theMdtId) {
        if (theMdtId == null) {
            logger.debug("MDT Id not provided.");
            addError(MessageRepository.invalidMDT());
        } else if (theMdtId.getEntity() == null) {
            logger.debug("MDT Id is Invalid.");
            addError(MessageRepository.invalidMDT());
        }
    }

    /**
     * Constructs the full directory path. The full directory path is based on the log location from the mobile constants and the mdt
     * id.
     * 
     * @param mdtId
     * @param directoryPath
     * @return Full directory path.
     */
    private String constructValidateLogDirectory(F1MobileDataTerminal_Id mdtId, String directoryPath) {

        if (directoryPath == null || directoryPath.trim().isEmpty()) {
            addError(MessageRepository.mobileLogLocationNotConfigured());
        }
        // addError records the problem without stopping the build. For example, location "/logs"
        // and id "M1" give "/logs/M1".
        return directoryPath + File.separator + (mdtId.getTrimmedValue());
    }

    /**
     * Gets the log location from mobile constants
     * 
     * @return The log folder location
     */
    private String getLogLocation() {
        MobileConfiguration mobileConfiguration = MobileConfiguration.Factory.newInstance();
        return mobileConfiguration.getExpandedMobileLogLocation();
    }

    /**
     * A non-blank name is returned as given, untrimmed.
     */
    private String getFileName(String fileName) {
        if (fileName == null || fileName.trim().isEmpty()) {
            return DEFAULT_FILE_NAME;
        } else {
            return fileName;
        }
    }

    /**
     * This method creates the folder if not exists and creates the log file to write the logs to. It then closes the writer.
     * 
     * @param directoryPath
     * @param fileName
     * @param logData
     */
    private void createLogFile(String directoryPath, String fileName, String logData) {
        PrintWriter fileWriter = null;
        try {
            File f1 = new File(directoryPath);
            if (!f1.exists()) {
                f1.mkdirs();
            }
            File file = new File(directoryPath, fileName);
            // Names that resolve outside the terminal folder, such as ones using "..", are refused
            // before any file is created.
            if (!isInsideDirectory(f1, file)) {
                addError(MessageRepository.ioErrorWritingMobileLog(directoryPath + File.separator + fileName));
                return;
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // Always overwrite existing log file
            fileWriter = new PrintWriter(new BufferedWriter(new FileWriter(file, false)));
            fileWriter.println(logData);
        } catch (IOException e) {
            addError(MessageRepository.ioErrorWritingMobileLog(directoryPath + File.separator + fileName));
        } finally {
            // The writer is closed even when writing fails.
            if (fileWriter != null) {
                fileWriter.close();
            }
        }
    }

    private boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath();
        String target = file.getCanonicalPath();
        // The trailing separator keeps "/logs/M1" from matching a sibling such as
        // "/logs/M10/a.txt".
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }
}
