package com.norritec.base.api.program.file;

import com.norritec.base.api.program.types.FieldWithMD;
import com.norritec.base.api.program.types.SimpleNumberField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.file.FWFileControl;
import com.norritec.base.support.program.file.FileControlImpl;
import com.norritec.base.support.program.file.FileNameType;

import java.util.HashMap;
import java.util.Map;

/**
 * Allows us to open, read, write, and close a file
 */
public interface FileControl {

    /**
     * Class that implements factory pattern to retrieve file control instances.
     */
    public static class Factory {

        /**
         * One map per thread, so the same program and variable name used in two threads yields two
         * separate controls; nothing here is shared across threads.
         */
        private static final ThreadLocal<Map<String, FWFileControl>> FILE_CONTROLS = new ThreadLocal<Map<String, FWFileControl>>();

        /**
         * Obtains a file control instance using the given arguments that is capable of handling 'dynamic' file names.
         *
         * @param programNameField
         *            the name of the program requesting the FileControl instance.
         * @param variableName
         *            an identifier to use for the FileControl - the programName and variableName are used in
         *            combination as a unique key to return the same FileControl if requested more than once.
         * @param fileNameField
         *            the field containing the 'assign to' file name.
         * @param organization
         *            the file organization.
         * @param fileStatusField
         *            the field to populate with the file status after the last file operation.
         * @param recordSizeField
         *            the field holding the record size of the record read or written.
         * @param recordArea
         *            - the buffer that is the actual object that is read or written for each of the read/write
         *            operations.
         *
         * @return the FileControl instance for the programName + variableName combination.
         *
         */
        public static FileControl getDynamic(SimpleStringField programNameField, String variableName,
                SimpleStringField fileNameField, FileOrganization organization, StringField fileStatusField,
                SimpleNumberField recordSizeField, FieldWithMD recordArea) {
            return privateGet(FileNameType.DYNAMIC, programNameField, variableName, fileNameField, organization,
                    fileStatusField, recordSizeField, recordArea);
        }

        /**
         * Obtains a file control instance using the given arguments that is capable of handling 'external' file names.
         *
         * @param programNameField
         *            the name of the program requesting the FileControl instance.
         * @param variableName
         *            an identifier to use for the FileControl - the programName and variableName are used in
         *            combination as a unique key to return the same FileControl if requested more than once.
         * @param fileNameField
         *            the field containing the 'assign to' file name.
         * @param organization
         *            the file organization.
         * @param fileStatusField
         *            the field to populate with the file status after the last file operation.
         * @param recordSizeField
         *            the field holding the record size of the record read or written.
         * @param recordArea
         *            the buffer that is the actual object that is read or written for each of the read/write
         *            operations.
         *
         * @return the FileControl instance for the programName + variableName combination.
         */
        public static FileControl getExternal(SimpleStringField programNameField, String variableName,
                SimpleStringField fileNameField, FileOrganization organization, StringField fileStatusField,
                SimpleNumberField recordSizeField, FieldWithMD recordArea) {
            return privateGet(FileNameType.EXTERNAL, programNameField, variableName, fileNameField, organization,
                    fileStatusField, recordSizeField, recordArea);
        }

        /**
         * Obtains a file control instance using the given arguments that is capable of handling 'fixed' file names.
         *
         * @param programNameField
         *            the name of the program requesting the FileControl instance.
         * @param variableName
         *            an identifier to use for the FileControl - the programName and variableName are used in
         *            combination as a unique key to return the same FileControl if requested more than once.
         * @param fileNameField
         *            the field containing the 'assign to' file name.
         * @param organization
         *            the file organization.
         * @param fileStatusField
         *            the field to populate with the file status after the last file operation.
         * @param recordSizeField
         *            the field holding the record size of the record read or written.
         * @param recordArea
         *            - the buffer that is the actual object that is read or written for each of the read/write
         *            operations.
         * @return the FileControl instance for the programName + variableName combination.
         *
         */
        public static FileControl get(SimpleStringField programNameField, String variableName,
                SimpleStringField fileNameField, FileOrganization organization, StringField fileStatusField,
                SimpleNumberField recordSizeField, FieldWithMD recordArea) {
            return privateGet(FileNameType.DEFAULT, programNameField, variableName, fileNameField, organization,
                    fileStatusField, recordSizeField, recordArea);
        }

        /**
         * All three name types share one key space, so a key first created as DYNAMIC and later
         * requested through get or getExternal reaches validate with a different type.
         */
        private static FileControl privateGet(FileNameType nameType, SimpleStringField programNameField,
                String variableName, SimpleStringField fileNameField, FileOrganization organization,
                StringField fileStatusField, SimpleNumberField recordSizeField, FieldWithMD recordArea) {
            // Key example: program field "CIPBX   " and variable "inFile" give "CIPBX$inFile". The
            // program name loses its trailing spaces, so padded and unpadded names share one
            // control, but the variable name is used as given.
            String key = new StringBuilder(programNameField.getRightTrimmedStringValue()).append("$").append(variableName).toString();
            Map<String, FWFileControl> threadControls = FILE_CONTROLS.get();
            // The map is created lazily on the first request in a thread, and again after flush()
            // has removed it.
            if (null == threadControls) {
                threadControls = new HashMap<String, FWFileControl>();
                FILE_CONTROLS.set(threadControls);
            }
            FWFileControl control = threadControls.get(key);
            if (null == control) {
                control = new FileControlImpl(programNameField, variableName, nameType, organization);
                threadControls.put(key, control);
            } else {
                // A reused control keeps its existing instance and state; the name type and
                // organization of this request are only passed to validate, not applied.
                control.validate(programNameField, variableName, nameType, organization);
            }
            // Runs for new and reused controls alike, so each request rebinds the control to the
            // caller's file name, status, size and record fields.
            control.initialize(fileNameField, fileStatusField, recordSizeField, recordArea);
            return control;
        }

        /**
         * Clears all file controls for the program running within the current thread.
         */
        public static void flush() {
            // Drops every control of this thread at once; they are not closed by this method, and
            // the next request builds new ones.
            FILE_CONTROLS.remove();
        }

        /**
         * Removes the file control stored under the given key for the current thread.
         *
         * @param key
         *            the key of the file control to flush.
         */
        public static void flush(String key) {
            // A null key, or a thread with no map yet, is a no-op. The key must match the form
            // built in privateGet: right-trimmed program name, "$", variable name.
            if (null != key) {
                Map<String, FWFileControl> threadControls = FILE_CONTROLS.get();
                if (null != threadControls) {
                    threadControls.remove(key);
                }
            }
        }

    }

    /**
     * Opens a file for output
     */
    void openForOutput();

    /**
     * Opens a file for input
     */
    void openForInput();

    /**
     * Opens a file for extend
     */
    void openForExtend();

    /**
     * Opens a file for extend
     *
     * @param isNewAuditRecordRequired
     *            true indicates auditing is required, false indicates not
     */
    void openForExtend(boolean isNewAuditRecordRequired);

    /**
     * Writes the current record in the record area.
     */
    void write();

    /**
     * Writes a record to the file.
     *
     * @param record
     *            The record actually written.
     * @param recordSize
     *            The size of the record to write.
     */
    void write(FieldWithMD record, int recordSize);

    /**
     * Reads a record from the file using default settings
     */
    void read();

    /**
     * Reads a record from the file.
     *
     * @param record
     *            The record to read into.
     * @param readResponse
     *            How to respond to an AT END response from the read.
     */
    void read(FieldWithMD record, ReadResponse readResponse);

    /**
     * Closes a file
     */
    void close();

    /**
     * Closes a file
     *
     * @param removeLockingRecord
     *            true indicates the lock held for the file needs to be released.
     */
    void close(boolean removeLockingRecord);
}
