package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.GenericBusinessComponent;

import java.util.Objects;

/**
 * A file an extract batch job has open, and whether it is to be closed. Two open files are the
 * same when they have the same name.
 */
public class OpenFile_Impl extends GenericBusinessComponent implements OpenFile {

    private String fileName;
    private boolean closeFile = false;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isCloseFile() {
        return closeFile;
    }

    public void setCloseFile(boolean closeFile) {
        this.closeFile = closeFile;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OpenFile && Objects.equals(fileName, ((OpenFile) other).getFileName());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(fileName);
    }
}
