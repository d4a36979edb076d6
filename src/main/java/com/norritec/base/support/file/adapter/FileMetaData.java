/*
 * Immutable description of one file seen through a file adapter: its name, the adapter that
 * handles it, the resolved location, the storage URL it was requested by, and the URL before
 * resolution. Instances come only from the nested Builder, whose chained setters fill fields that
 * the private constructor copies once, so any field not set stays null.
 * NativeFileAdapter.createFileObject sets all five.
 */
package com.norritec.base.support.file.adapter;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FileMetaData {
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Mutable and reusable; each setter returns the same builder so calls can be chained before
   * build.
   */
  public static class Builder {
    private String fileName;
    private FileAdapter fileAdapter;
    private String fileURL;
    private String fileStorageURL;
    private String unResolvedFileURL;
    
    public String getFileStorageURL() {
      return fileStorageURL;
    }
    
    public String getUnresolvedFileURL(){
      return unResolvedFileURL;
    }

    public Builder setUnresolvedFileURL(String url) {
      this.unResolvedFileURL = url;
      return this;
    }
    
    public Builder setFileStorageURL(String url) {
      this.fileStorageURL = url;
      return this;
    }

    public String getFileName() {
      return fileName;
    }

    public Builder setFileName(String name) {
      this.fileName = name;
      return this;
    }

    public FileAdapter getFileAdapter() {
      return fileAdapter;
    }

    public Builder setFileAdapter(FileAdapter adapter) {
      this.fileAdapter = adapter;
      return this;
    }

    public String getFileURL() {
      return fileURL;
    }

    public Builder setFileURL(String url) {
      this.fileURL = url;
      return this;
    }

    /**
     * Each call makes a new snapshot, so setter calls made after build do not change instances
     * already built.
     */
    public FileMetaData build(){
      return new FileMetaData(this);
    }

  }

  /**
   * Copies field by field from the builder; this is the only way an instance gets its values.
   */
  private FileMetaData ( Builder builder ) {
    this.fileName = builder.fileName;
    this.fileAdapter = builder.fileAdapter;
    this.fileURL = builder.fileURL;
    this.fileStorageURL = builder.fileStorageURL;
    this.unResolvedFileURL = builder.unResolvedFileURL;
  }

  private final String fileName;
  private final FileAdapter fileAdapter;
  private final String fileURL;
  private final String fileStorageURL;
  private final String unResolvedFileURL;
  
  public String getFileStorageURL() {
    return fileStorageURL;
  }
  
  public String getUnresolvedFileURL(){
    return unResolvedFileURL;
  }
  
  public String getFileName() {
    return fileName;
  }

  public FileAdapter getFileAdapter() {
    return fileAdapter;
  }

  public String getFileURL() {
    return fileURL;
  }
  
  /**
   * The unresolved URL is left out of this text, and getFileURL is printed under the label
   * filePath.
   */
  @Override
  public String toString(){
    StringBuilder builder = new StringBuilder();
    builder.append(" fileAdapter :: "+ fileAdapter);
    builder.append(", fileName :: "+ getFileName());
    builder.append(", filePath :: " + getFileURL());
    builder.append(", fileStoragePath :: " + getFileStorageURL());
    return builder.toString();
  }

}
