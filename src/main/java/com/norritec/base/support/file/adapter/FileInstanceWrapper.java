/*
 * Pairs a file instance with an output stream so both can be passed together; it keeps the
 * references as given and neither opens nor closes the stream.
 */
package com.norritec.base.support.file.adapter;

import com.norritec.base.api.file.adapter.FileInstance;

import java.io.OutputStream;

public class FileInstanceWrapper {
  
  private FileInstance fileInstance ;
  private OutputStream outputStream;
  
  public FileInstanceWrapper(FileInstance fileInst, OutputStream os){
    fileInstance = fileInst;
    outputStream = os;
  }
  
  public FileInstance getFileInstance(){
    return fileInstance;
  }
  
  public OutputStream getOutputStream(){
    return outputStream;
  }

}
