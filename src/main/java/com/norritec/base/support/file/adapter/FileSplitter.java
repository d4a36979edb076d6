/*
 * Splitter whose queue items are plain strings: each chunk is its temporary file path, and the
 * literal markers "ERROR" and "EXIT" tell the consumer about failure and end of input.
 */
package com.norritec.base.support.file.adapter;

public class FileSplitter extends AbstractFileSplitter<String> {

  public FileSplitter() {
    super();
  }

  public FileSplitter(final String tempStorage, final int chunkSize) {
    super(tempStorage, chunkSize);
  }

  public FileSplitter(final int chunkSize) {
    super(chunkSize);
  }

  @Override
  protected String createChunk(String tempFilePath) {
    return tempFilePath;
  }

  @Override
  protected String errorChunk() {
    return "ERROR";
  }

  @Override
  protected String exitChunk() {
    return "EXIT";
  }
}
