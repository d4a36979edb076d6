package com.norritec.base.support.cobol.host.sockets;

import com.norritec.base.support.cobol.mem.BufferHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * A socket over a pipe of the operating system, read and written by native calls on memory
 * buffers. Subclasses carry out the native calls on buffer addresses; this class gives them the
 * streams of a socket, buffered in direct memory.
 */
public abstract class PipeSocket extends Socket {

  private static final int BUFFER_SIZE = 20 * 1024;

  private final ByteBuffer readBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE);

  private final ByteBuffer writeBuffer = ByteBuffer.allocateDirect(BUFFER_SIZE);

  private long readAddress;

  private long writeAddress;

  private volatile boolean closed;

  private InputStream inputStream;

  private OutputStream outputStream;

  protected PipeSocket() {
    readBuffer.limit(0);
  }

  /**
   * The name of the native library of a class: its full name with the dots replaced by
   * underscores.
   */
  public static String getLibraryName(Class<?> nativeClass) {
    return nativeClass.getName().replace('.', '_');
  }

  /**
   * Writes the bytes at the address into the pipe.
   */
  protected abstract void writeBuffer(long writeStartingAddress, int numberOfBytes);

  /**
   * Reads at most the number of bytes from the pipe to the address, blocking until some arrive;
   * returns the number read, 0 or less at the end of the pipe.
   */
  protected abstract int readBuffer(long readStartingAddress, int maxBytesToRead);

  protected abstract void closePipe();

  protected abstract void flushPipe();

  private long readAddress() {
    if (readAddress == 0) {
      readAddress = BufferHelper.getBufferAddress(readBuffer);
    }
    return readAddress;
  }

  private long writeAddress() {
    if (writeAddress == 0) {
      writeAddress = BufferHelper.getBufferAddress(writeBuffer);
    }
    return writeAddress;
  }

  /**
   * Fills the read buffer from the pipe when it is empty; false at the end of the pipe.
   */
  private boolean fill() throws IOException {
    if (readBuffer.hasRemaining()) {
      return true;
    }
    if (closed) {
      throw new IOException("Pipe socket is closed");
    }
    int count = readBuffer(readAddress(), BUFFER_SIZE);
    if (count <= 0) {
      return false;
    }
    readBuffer.clear();
    readBuffer.limit(count);
    return true;
  }

  private void drain() throws IOException {
    if (closed) {
      throw new IOException("Pipe socket is closed");
    }
    if (writeBuffer.position() > 0) {
      writeBuffer(writeAddress(), writeBuffer.position());
      writeBuffer.clear();
    }
  }

  @Override
  public synchronized InputStream getInputStream() {
    if (inputStream == null) {
      inputStream = new InputStream() {
        @Override
        public int read() throws IOException {
          return fill() ? readBuffer.get() & 0xFF : -1;
        }

        @Override
        public int read(byte[] bytes, int offset, int length) throws IOException {
          if (length == 0) {
            return 0;
          }
          if (!fill()) {
            return -1;
          }
          int count = Math.min(length, readBuffer.remaining());
          readBuffer.get(bytes, offset, count);
          return count;
        }

        @Override
        public int available() {
          return readBuffer.remaining();
        }
      };
    }
    return inputStream;
  }

  @Override
  public synchronized OutputStream getOutputStream() {
    if (outputStream == null) {
      outputStream = new OutputStream() {
        @Override
        public void write(int b) throws IOException {
          if (!writeBuffer.hasRemaining()) {
            drain();
          }
          writeBuffer.put((byte) b);
        }

        @Override
        public void write(byte[] bytes, int offset, int length) throws IOException {
          int written = 0;
          while (written < length) {
            if (!writeBuffer.hasRemaining()) {
              drain();
            }
            int count = Math.min(length - written, writeBuffer.remaining());
            writeBuffer.put(bytes, offset + written, count);
            written += count;
          }
        }

        @Override
        public void flush() throws IOException {
          drain();
          flushPipe();
        }
      };
    }
    return outputStream;
  }

  @Override
  public synchronized void close() {
    if (closed) {
      return;
    }
    closed = true;
    closePipe();
  }

  @Override
  public boolean isClosed() {
    return closed;
  }

  @Override
  public boolean isConnected() {
    return !closed;
  }

  /**
   * The socket carries no TCP, so the TCP options do not apply.
   */
  @Override
  public void setTcpNoDelay(boolean on) {
  }
}
