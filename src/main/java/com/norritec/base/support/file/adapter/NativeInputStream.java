package com.norritec.base.support.file.adapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Provides file input stream for the local file system.
 * <p>
 * When we need to read data from the file we can use this class.
 * </p>
 * 
 * @see java.io.InputStream
 */
class NativeInputStream extends InputStream {

   private final NativeFileInstance nativeFileInstance;

   private final InputStream is;

   private ZipEntry zipEntry = null;

   /**
    * 
    * Construct a NativeInputStream from a NativeFileInstance and an InputStream.
    * 
    * @param fileInstance
    * @param inputStream
    */
   NativeInputStream(NativeFileInstance fileInstance, InputStream inputStream) {
      if (null == fileInstance) {
         throw new IllegalArgumentException("NativeFileInstance cannot be null");
      }
      if (null == inputStream) {
         throw new IllegalArgumentException("InputStream cannot be null");
      }
      this.nativeFileInstance = fileInstance;
      this.is = inputStream;
   }

   /**
    * Reads the next byte of data from the input stream. The value byte is returned as an int in the range 0 to 255. If
    * no byte is available because the end of the stream has been reached, the value -1 is returned. This method blocks
    * until input data is available, the end of the stream is detected, or an exception is thrown.
    * 
    * @return the next byte of data, or -1 if the end of the stream is reached.
    * @throws IOException
    */
   @Override
   public int read() throws IOException {
      // Only the single-byte read is overridden, so inherited bulk reads also go through this
      // method byte by byte and get the same zip entry handling.
      int n;
      if (nativeFileInstance.isZipCompressionEnabled()) {
         ZipInputStream zis = (ZipInputStream) is;
         if (null == zipEntry) {
            // On an empty archive getNextEntry returns null, and the following read returns -1.
            zipEntry = zis.getNextEntry();
         }
         n = is.read();
         // Checking if zip file contains a single entry, only one entry is supported.
         if (-1 == n && null != zipEntry) {
            zis.closeEntry();
            zipEntry = zis.getNextEntry();
            if (null != zipEntry) {
               zis.closeEntry();
               zipEntry = null;
               throw new UnsupportedOperationException(
                     "openStreamForRead Operation is not supported for zip file with multiple zip entries.");
            }
         }
      } else {
         n = is.read();
      }
      return n;
   }

   /**
    * Skip to specific byte in input stream.
    * 
    * @param index long Number of bytes to skip in the input stream.
    * @return Number of bytes skipped.
    * @throws IOException
    */
   @Override
   public long skip(long index) throws IOException {
      return is.skip(index);
   }

   /**
    * Closes this input stream and releases any system resources associated with the stream. When we open the stream to
    * read data from file, after completion of reading data we can close stream.
    * 
    * @throws IOException
    */
   @Override
   public void close() throws IOException {
      if (null != this.is) {
         // The open zip entry is closed before the stream itself is closed.
         if (nativeFileInstance.isZipCompressionEnabled() && null != zipEntry) {
             ZipInputStream zis = (ZipInputStream)is;
             zis.closeEntry();
             zipEntry = null;
         }
         is.close();
      }
      // Nullify NativeInputStream on NativeFileInstance
      nativeFileInstance.nullIS();
   }

}
