/*
 * Contract for splitting an input stream into parts under a temporary directory and returning one
 * of the three status codes. The queue form also passes each part's location through the given
 * queue.
 */
package com.norritec.base.support.file.adapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.BlockingQueue;

public interface FileSplit<T> {

  int FILESPLIT_SUCCESS = 1;
  int FILESPLIT_LASTPART_SUCCESS  = 0;
  int FILESPLIT_ERROR = -1;

  int split(InputStream inStream, String tempDirectory) throws IOException ;
  
  int split(InputStream inStream, String tempDirectory, BlockingQueue<T> splitLocations, boolean doEncryption) throws IOException;
}
