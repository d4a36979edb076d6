package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ScatteringByteChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OptimizedReader {
  private static final Logger logger = LoggerFactory.getLogger(OptimizedReader.class);
  
  private static final int DEFAULT_DIRECT_BUFFER_SIZE = 512;

  private final ScatteringByteChannel byteChannel;

  private final OptimizedStream optimizedStream;
  
  private final List<ByteBuffer> directBuffers = new ArrayList<ByteBuffer>();
  private final List<ByteBuffer> availableBuffers = new ArrayList<ByteBuffer>();
  
  private int directBufferSize = DEFAULT_DIRECT_BUFFER_SIZE;
  
  public OptimizedReader(ScatteringByteChannel byteChannel) {
    this.byteChannel = byteChannel;
    optimizedStream = new OptimizedStream(new ReaderCallback());
  }

  public OptimizedInput getInput() {
    return optimizedStream;
  }

  public int getDirectBufferSize() {
    return directBufferSize;
  }

  public void setDirectBufferSize(int directBufferSize) {
    this.directBufferSize = directBufferSize;
  }
  
  /**
   * This method tests for membership in a list by object equality. This is a fast, deterministic
   * way of checking list membership, avoiding expensive overridden equality checks. An example of
   * this use is in the reading of buffers where we are interested in exact object equality.
   * 
   * @param list A collection on which to check membership
   * @param testObject An object to check for in the collection
   * @return true if the object is present in the collection, false otherwise.
   */
  public static boolean containsByObjectEquality(List<ByteBuffer> list, ByteBuffer testObject) {
    Iterator<ByteBuffer> iter = list.iterator();
    while (iter.hasNext()) {
      if (testObject == iter.next()) {
        return true;
      }
    }
    return false;
  }
  
  private class ReaderCallback implements OptimizedStream.StreamCallback {

    @Override
    public void moreBuffers(OptimizedStream stream) {
      if(availableBuffers.size() == 0) {
        logger.info("Allocating direct memory");
        ByteBuffer newBuffer = ByteBuffer.allocateDirect(directBufferSize);
        directBuffers.add(newBuffer);
        availableBuffers.add(newBuffer);
      }
      ByteBuffer[] buffers = getReadPreparedBuffers();
      try {
        byteChannel.read(buffers);
      } catch (IOException e) {
        throw LoggedException.wrap(logger, "Unable to read buffers from channel", e);
      }
      prepareBuffersForRelativeGets(stream, buffers);
    }
    
    private ByteBuffer[] getReadPreparedBuffers() {
      ByteBuffer[] buffers = availableBuffers.toArray(new ByteBuffer[availableBuffers.size()]);
      availableBuffers.clear();
      for (int i = 0; i < buffers.length; i++) {
        buffers[i].clear();
      }
      return buffers;
    }
    
    private void prepareBuffersForRelativeGets(OptimizedStream stream, ByteBuffer[] buffers) {
      for (int i = 0; i < buffers.length; i++) {
        buffers[i].flip();
        if (!buffers[i].hasRemaining()) {
          availableBuffers.add(buffers[i]);
        } else {
          stream.addBuffer(buffers[i]);
        }
      }
    }

    @Override
    public void streamFlushed() {
      // ignore;
    }

    @Override
    public void bufferComplete(ByteBuffer completeBuffer) {
      if (containsByObjectEquality(directBuffers,completeBuffer)) {
        availableBuffers.add(completeBuffer);
      }
    }
    
  }
}
