/*
 * Defines a callback that receives a mutable bean describing one file: its name, path, size, a
 * count of records processed, and a hash value with the name of its algorithm. The bean is a plain
 * holder with no checks, so fields never set stay null, or zero for the size.
 */
package com.norritec.base.support.file.adapter;

import java.math.BigInteger;

public interface FileAdapterMetadataListener {

	void notifyFileInfo(FileInfoBean fileInfoBean);

  class FileInfoBean  {
    /**
     * Held as BigInteger so the count is not limited to the range of long; it stays null until
     * setRecordsProcessed is called.
     */
    private BigInteger  recordsProcessed;	
 
    private String      fileName ;
     
    private String filePath;
    
    private long fileSize;

    private String hashValue;

    private String hashAlgo;     

    public BigInteger getRecordsProcessed() {
        return recordsProcessed;
    }

    public void setRecordsProcessed(BigInteger nRecordsProcessed) {
        this.recordsProcessed = nRecordsProcessed;
    }
    public String getFileName() {
      return fileName;
    }

    public void setFileName(String sFileName) {
      this.fileName = sFileName;
    }
    public String getFilePath() {
      return filePath;
    }

    public void setFilePath(String sFilePath) {
      this.filePath = sFilePath;
    }  

    public long getFileSize() {
      return fileSize;
    }  
    
    public void setFileSize(long nFileSize) {
        this.fileSize = nFileSize;
      }
    
    public String getHashValue() {
      return hashValue;
    }

    public void setHashValue(String sHashValue) {
      this.hashValue = sHashValue;
    }

    public String getHashAlgo() {
      return hashAlgo;
    }

    public void setHashAlgo(String sHashAlgo) {
      this.hashAlgo = sHashAlgo;
    }    
  }
}
