package com.norritec.base.api.file.adapter;

import com.norritec.base.api.lookup.FileAdapterLookup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * FileInstance represents a file object that can be interacted with. Contains methods such as
 * openStreamForRead() and openStreamForWrite()
 */
public interface FileInstance {
	
	/**
	 * @return The name of the file exluding the file path.
	 */
	String getFileName();

	/**
	 * Open the file for read.
	 * @return The file content as a stream 
	 * @throws IOException If the file referenced by fileURL does not exist or error occurred getting the file content.
	 */
	InputStream openStreamForRead() throws IOException;
	
	/**
	 * Open the file for read.
	 * @param startPosition in bytes
	 * @return The file content as a stream 
	 * @throws IOException If the file referenced by fileURL does not exist or error occurred getting the file content.
	 */
	InputStream openStreamForRead(long startPosition) throws IOException;
	
	/**
	 * Open the file for write.
	 * @return A stream to write to the file
	 * @throws IOException If the file referenced by fileURL does not exist or error occurred getting the file content.
	 */
	OutputStream openStreamForWrite() throws IOException;
	
	/**
	 * Open the file for append.
	 * @return A stream to write to the file
	 * @throws IOException If the file referenced by fileURL does not exist or error occurred getting the file content.
	 */
	OutputStream openStreamForAppend() throws IOException;

    /**
     * Open the file for append.
     * @param createIfNecessary set this to true if you need to create this file
     *                  if it doesn't already exist.
     * @return A stream to write to the file
     * @throws IOException if the file referenced by fileURL does not exist or error occurred getting the file content.
     */
    OutputStream openStreamForAppend(boolean createIfNecessary) throws IOException;

    /**
     * Delete the current file.
     * @throws IOException 
     */
    boolean delete() throws IOException;

	/**
	 * Renames the file to new name
	 * @param destFileName target file name
	 * @return true if successful, false otherwise
	 */
    boolean renameTo(String destFileName) throws IOException;
    
    /**
     * Gets the size of the file.
     * @return The size of the file.
     */
    long getFileSize() throws IOException;
    
    /**
     * @return True if the file associated with this file instance exists in the file system.
     * @throws IOException If some error occurred checking for file existence.
     */
    boolean exists() throws IOException;
    
    /**
     * Declares no checked exception. closeChecked is the form that lets an IOException reach the
     * caller.
     */
    void close();
    
    /**
     * Same as close(), with removeAfterClose passed through to the implementation. No checked
     * exception is declared.
     */
    void close(boolean removeAfterClose);
    
    /**
     * Checked counterpart of close(). Use it when the caller must see an IOException raised while
     * closing.
     */
    void closeChecked() throws IOException;
    
    /**
     * Checked counterpart of close(boolean), passing removeAfterClose through.
     */
    void closeChecked(boolean removeAfterClose) throws IOException;
    
    /**
     * @return {@link FileStorage#getFilePath()} of the filesystem that this file was found on.
     */
    String getFileStorageURL();
    
    /**
     * @return The full file URL represented by this FileInstance.
     */
    String getFileURL();
    
    /**
     * @return The unresolved/original file URL used to create this FileInstance
     */
    String getUnresolvedFileURL();
    
    /**
     * Creates the associated directory if it does not exist. 
     * Only valid when {@link FileInstance#getFileAdapterFlag} is on
     * @return True if the directory was created, false otherwise.
     * @throws IOException
     */
    boolean createDirectory() throws IOException;
    
    /**
     * Creates the associated file if it does not exist. 
     * Only valid when {@link FileInstance#getFileAdapterFlag} is on
     * @return True if the file was created, false otherwise.
     * @throws IOException
     */
    boolean createFile() throws IOException;

    /**
     * Retrieves the parent FileInstance. Only valid when {@link FileInstance#getFileAdapterFlag} is on
     * @return FileInstance object.
     * @throws IOException
     */
    FileInstance getParentFileInstance() throws IOException;

    /**
     * True if this file is not a sub-file and can be read.
     * @return True if this FileInstance is not a subfile and it can be read, false otherwise.
     */
    boolean canRead();
    
    /**
     * True if this file is not a sub-file and can be written to.
     * @return True if this FileInstance is not a subfile and it can be written to, false otherwise.
     */
    boolean canWrite();

    /**
     * Retrieves an instance of FileAdapterLookup.
     * @return FileAdapterLookup.
     */
    FileAdapterLookup getFileAdapterFlag();
}
