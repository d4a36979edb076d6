package com.norritec.base.support.file.adapter;

import com.norritec.shared.common.StringUtilities;

import java.io.IOException;
import java.io.OutputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Provides file output stream.
 * <p>
 * When we need to open file to write data in it we can use this class.
 * </p>
 * 
 * @see java.io.OutputStream
 */
class NativeOutputStream extends OutputStream {

   private final NativeFileInstance nativeFileInstance;

   private final OutputStream os;

   private ZipEntry zipEntry = null;

   /**
    * Construct a NativeOutputStream from a NativeFileInstance and an OutputStream.
    * 
    * @param fileInstance
    * @param outputStream
    */
   NativeOutputStream(NativeFileInstance fileInstance, OutputStream outputStream) {
      if (null == fileInstance) {
         throw new IllegalArgumentException("NativeFileInstance cannot be null");
      }
      if (null == outputStream) {
         throw new IllegalArgumentException("OutputStream cannot be null");
      }
      this.nativeFileInstance = fileInstance;
      this.os = outputStream;
   }

   /**
    * Closes this OutputStream and releases any system resources associated with the stream. When we open the stream to
    * write data in file, after completion writing data in file we can close stream.
    * 
    * @throws IOException
    */
   @Override
   public void close() throws IOException {
      if (null != this.os) {
         if (nativeFileInstance.isZipCompressionEnabled()) {
            ZipOutputStream zout = (ZipOutputStream) os;
            if (null == zipEntry) {
               // Nothing was written, so an empty entry is added to give a valid archive.
               putZipEntry(zout);
            }
            zout.closeEntry();
            zipEntry = null;
         }
         // Closing the wrapped stream first flushes any compression or encryption trailer through
         // the digest stream, so the hash below covers every byte written.
         os.close();
         // After closing the stream, set its checksum and reset file options.
         if (nativeFileInstance.isManifestOption()) {
            nativeFileInstance.setChecksum(getContentHash());
            nativeFileInstance.notifyFileInfo();
            // The manifest option is reset last, so later opens compute a digest only if the
            // option is set again.
            nativeFileInstance.resetManifestOption();
         }
      }
      // Nullify NativeOutputStream on NativeFileInstance
      nativeFileInstance.nullOS();
   }

   /**
    * Writes the specified byte to this output stream. The general contract for write is that one byte is written to the
    * output stream. The byte to be written is the eight low-order bits of the argument b. The 24 high-order bits of b
    * are ignored.
    * 
    * @param b byte to write in stream.
    * @throws IOException
    */
   @Override
   public void write(int b) throws IOException {
      // Only the single-byte write is overridden, so inherited bulk writes also pass through here
      // byte by byte.
      if (nativeFileInstance.isZipCompressionEnabled()) {
         ZipOutputStream zout = (ZipOutputStream) os;
         if (null == zipEntry) {
            putZipEntry(zout);
         }
      }
      os.write(b);
   }

   /**
    * Starts the archive's one entry. The entry name is the file name without its last extension,
    * for example "data.csv.zip" becomes "data.csv"; a name with no '.' makes substring throw
    * StringIndexOutOfBoundsException.
    */
   private void putZipEntry(ZipOutputStream zout) throws IOException {
      String sFileName = nativeFileInstance.getFileName();
      String sName = sFileName.substring(0, sFileName.lastIndexOf('.'));
      zipEntry = new ZipEntry(sName);
      zout.putNextEntry(zipEntry);
   }

   /**
    * Generates the checksum/hash of stream.
    * 
    * @return checksum String
    * @throws IOException
    */
   private String getContentHash() throws IOException {
      DigestOutputStream digestOutputStream = nativeFileInstance.getDigestStream();
      // This stays null when no digest stream was created, that is, when the manifest option was
      // off at open time.
      String sChecksum = null;
      if (null != digestOutputStream) {
         MessageDigest digest = digestOutputStream.getMessageDigest();
         // digest() completes the hash and resets the MessageDigest, so it is read only once per
         // stream.
         byte[] digestBytes = digest.digest();
         digestOutputStream.close();
         sChecksum = StringUtilities.getHexString(digestBytes);
      }
      return sChecksum;
   }

}
