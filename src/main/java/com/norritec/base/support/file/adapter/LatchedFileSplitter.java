/*
 * Splitter whose queue items are FileChunk objects, each pairing the temporary file path with a
 * fresh CountDownLatch of count one, so a single countDown releases whoever awaits that chunk.
 * Failure and end of input use FileChunk.ERROR and FileChunk.EXIT.
 */
package com.norritec.base.support.file.adapter;

import com.norritec.base.support.file.adapter.OracleCloudInfrastructureReader.FileChunk;

import java.util.concurrent.CountDownLatch;

public class LatchedFileSplitter extends AbstractFileSplitter<FileChunk> {

  public LatchedFileSplitter(final int chunkSize) {
    super(chunkSize);
  }

  @Override
  protected FileChunk createChunk(String tempFilePath) {
    return new FileChunk(tempFilePath, new CountDownLatch(1));
  }

  @Override
  protected FileChunk errorChunk() {
    return FileChunk.ERROR;
  }

  @Override
  protected FileChunk exitChunk() {
    return FileChunk.EXIT;
  }
}
