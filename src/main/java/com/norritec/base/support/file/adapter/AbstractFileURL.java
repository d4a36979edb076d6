/*
 * Holds a file's metadata behind this object's monitor, so values set on one thread are seen by
 * reads on others, and prints itself as that metadata's text.
 */
package com.norritec.base.support.file.adapter;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public abstract class AbstractFileURL
{
    @GuardedBy("this")
    private FileMetaData fileMetadata;
    
    /**
     * @return Returns the fileMetadata.
     */
    public FileMetaData getFileMetadata() {
        synchronized (this) {
            return fileMetadata;
        }
    }

    /**
     * @param fileMetadata The fileMetadata to set.
     */
    public void setFileMetadata(FileMetaData fileMetadata) {
        synchronized (this) {
            this.fileMetadata = fileMetadata;
        }
    }
    
    @Override
    public String toString() {
        // This throws NullPointerException until setFileMetadata has stored a non-null value.
        return getFileMetadata().toString();
    }
}
