package com.norritec.base.support.program.file;

import com.norritec.base.api.program.file.FileControl;
import com.norritec.base.api.program.file.FileOrganization;
import com.norritec.base.api.program.types.FieldWithMD;
import com.norritec.base.api.program.types.SimpleNumberField;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.api.program.types.StringField;

/**
 * The framework side of a file of a program: how it was declared, and the fields it uses.
 */
public interface FWFileControl extends FileControl {

    /**
     * Sets the fields the file uses for the statements that follow.
     */
    void initialize(SimpleStringField fileNameField, StringField statusField, SimpleNumberField recordSizeField,
            FieldWithMD record);

    /**
     * Checks that the file is declared as it was before.
     */
    void validate(SimpleStringField programNameField, String varName, FileNameType fileType,
            FileOrganization fileOrganization);

    FileNameType getType();

    FileControlImpl.FieldReferences getFieldReferences();

    String getProgramName();

    String getVariableName();

    FileOrganization getOrganization();
}
