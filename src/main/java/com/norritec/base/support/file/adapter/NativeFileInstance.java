package com.norritec.base.support.file.adapter;

import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.annotation.concurrent.GuardedBy;

/**
 * Provides a file instance for the local file system.
 * 
 * @see com.norritec.base.support.file.adapter.AbstractFileInstance
 */
public class NativeFileInstance extends AbstractFileInstance {
   private final static Logger logger = LoggerFactory.getLogger(NativeFileInstance.class);

   @GuardedBy("this")
   private NativeInputStream is;
   @GuardedBy("this")
   private NativeOutputStream os;
   @GuardedBy("this")
   private DigestOutputStream dos;

   /**
    * Public constructor which constructs a NativeFileInstance from a FileMetaData.
    * 
    * @param fileMetaData
    */
    public NativeFileInstance(FileMetaData fileMetaData) {
      super(fileMetaData);
   }

   /**
    * Returns an InputStream to read Object's data. We can read binary data from the file after getting input stream of
    * file.
    * 
    * @return Input Stream.
    * @throws IOException
    */
   @Override
   public InputStream openStreamForRead() throws IOException {
      // Default call to open the inputStream
      return openStreamForRead(0);
   }

   /**
    * Returns an InputStream to read Object's data from startingByteIndex. We can read binary data from the file after
    * getting input stream of file.
    * 
    * @param startingByteIndex Number of bytes to skip before reading
    * @return Input Stream.
    * @throws IOException
    */
   @Override
   public InputStream openStreamForRead(long startingByteIndex) throws IOException {
      // Validating the startingByteIndex value
      if (startingByteIndex < 0) {
         throw new IllegalArgumentException("Starting byte index " + startingByteIndex + " is invalid");
      }

      synchronized (this) {
         InputStream inStream = getFileAdapter().getInputStream(getFileURL());
         // Skip the bytes till we reach the mentioned startingByteIndex
         if (startingByteIndex > 0) {
            // The skip runs on the raw file stream before decryption or decompression, so the
            // index counts stored bytes, not decoded content bytes.
            inStream.skip(startingByteIndex);
         }
         // If file has Decryption Metadata then this need to be decrypted for different types.
         if (null != getFileDecryptionMetaData()) {
            // Decryption takes precedence, so when decryption metadata is present the gzip and zip
            // flags are not applied here.
            DecryptionStrategy decryptionStrategy = CryptographyStrategy
                  .getDecryptionStrategy(this, inStream, CryptographyStrategy.CryptoType.PGP);
            inStream = decryptionStrategy.getInputStream();
         } else if (isGzipCompressionEnabled()) {// if file has GZIP compression metadata then open stream using
                                                 // GZIPInputStream
            inStream = new GZIPInputStream(new AvailableInputStream(inStream));
         } else if (isZipCompressionEnabled()) {
            // The ZipInputStream starts before its first entry; NativeInputStream.read opens that
            // entry on the first read.
            inStream = new ZipInputStream(inStream);
         }
         
         is = new NativeInputStream(this, inStream);
         return is;
      }
   }

   /**
    * Returns an OutputStream to write Object's data. We can write binary data to the file after getting output stream of
    * file.
    * 
    * @return Output Stream.
    * @throws IOException
    */
   @Override
   public OutputStream openStreamForWrite() throws IOException {
      synchronized (this) {
         // The manifest option must be set before getOutputStream runs, because getOutputStream
         // checks it to decide whether to wrap the file stream in a DigestOutputStream.
         setManifestOption();
         // File stream
         OutputStream outStream = getOutputStream(false);
         // This lock is already held by this thread, and Java monitors are reentrant, so this
         // block adds no extra exclusion.
         synchronized (this) {
            // If file has Encryption Metadata then this need to be encrypted for different types.
            if (null != getFileEncryptionMetaData()) {
               // Encryption takes precedence over compression, so when encryption metadata is
               // present no gzip or zip wrapper is added here.
               EncryptionStrategy encryptionStrategy = CryptographyStrategy
                     .getEncryptionStrategy(this, outStream, CryptographyStrategy.CryptoType.PGP);
               outStream = encryptionStrategy.getOutputStream();
            } else if (isGzipCompressionEnabled()) {// if file has GZIP compression metadata then open stream using
                                                    // GZIPOutputStream
               outStream = new GZIPOutputStream(outStream);
            } else if (isZipCompressionEnabled()) {
               // No zip entry exists yet; NativeOutputStream.write creates it on the first byte,
               // named after the file name.
               outStream = new ZipOutputStream(outStream);
            }
            // The digest stream sits directly on the file stream, below any encryption or
            // compression, so the checksum covers the bytes as stored on disk.
            os = new NativeOutputStream(this, outStream);

            return os;
         }
      }
   }

   /**
    * Method to nullify the NativeInputStream
    */
   void nullIS() {
      synchronized (this) {
         is = null;
      }
   }

   /**
    * Method to nullify the NativeOutputStream
    */
   void nullOS() {
      synchronized (this) {
         // The digest stream is cleared together with the output stream, so getDigestStream
         // returns null once the output stream is closed.
         os = null;
         dos = null;
      }
   }

   /**
    * The method to release all input/output resources.
    */
   @Override
   public void close() {
      try {
         // Wraps the checked IOException in an unchecked, logged exception for callers of close().
         closeChecked();
      } catch (IOException ex) {
         throw LoggedException
               .wrap(logger, "Unexpected error occurred while making input/output resources free", ex);
      }
   }

   /**
    * Release all input/output streams/readers and closes all files managed by this class.
    * 
    * @throws IOException
    */
   @Override
   public void closeChecked() throws IOException {
      synchronized (this) {
         // Only the most recently opened streams are tracked; each close calls back into nullIS or
         // nullOS, which re-enters this monitor on the same thread.
         if (is != null) {
            is.close();
         }
         if (os != null) {
            os.close();
         }
      }
   }

   /**
    * Create a Directory on the mentioned location on local machine.
    * 
    * @return boolean True on successful directory creation.
    * @throws IOException
    */
   @Override
   public boolean createDirectory() throws IOException {

      return getFileAdapter().createDirectory(getFileURL());
   }

   /**
    * Create a File on the mentioned location on local machine.
    * 
    * @return boolean True on successful file creation.
    * @throws IOException
    */
   @Override
   public boolean createFile() throws IOException {

      return getFileAdapter().createNewFile(getFileURL());
   }

   /**
    * Returns a OutputStream for the file to append data. We can write binary data to the file after getting output
    * stream of file.
    * 
    * @return Output Stream.
    * @throws IOException
    */
   @Override
   public OutputStream openStreamForAppend() throws IOException {
      // Appending to a zip archive is rejected before the lock is taken, so no stream is opened.
      if(isZipCompressionEnabled())
      {
         throw new UnsupportedOperationException("openStreamForAppend Operation is not supported for zip files.");
      }
      synchronized (this) {
         setManifestOption();
         // File stream
         OutputStream outStream = getOutputStream(true);
         // If file has Encryption Metadata then this need to be encrypted for different types.
         if (null != getFileEncryptionMetaData()) {
            EncryptionStrategy encryptionStrategy = CryptographyStrategy
                  .getEncryptionStrategy(this, outStream, CryptographyStrategy.CryptoType.PGP);
            outStream = encryptionStrategy.getOutputStream();
         } else if (isGzipCompressionEnabled()) {
            // If file has GZIP compression metadata then open stream using GZIPOutputStream
            // Appending with gzip writes a new gzip member after the existing data;
            // GZIPInputStream reads concatenated members as one stream.
            outStream = new GZIPOutputStream(outStream);
         }

         os = new NativeOutputStream(this, outStream);

         return os;
      }
   }

   /**
    * Returns a OutputStream for the file to append data. We can write binary data to the file after getting output
    * stream of file.
    * 
    * @param softOpen It is not used for native file system.
    * @see com.norritec.base.support.file.adapter.NativeFileInstance#openStreamForAppend()
    * @return Output Stream.
    * @throws IOException
    */
   @Override
   public OutputStream openStreamForAppend(boolean softOpen) throws IOException {
      return openStreamForAppend();
   }

   /**
    * Gets the File Instance of parent of current file.
    * 
    * @return File Instance.
    * @throws IOException
    */
   @Override
   public FileInstance getParentFileInstance() throws IOException {
      // This assumes the adapter is a NativeFileAdapter; any other adapter type causes a
      // ClassCastException.
      return ((NativeFileAdapter) getFileAdapter()).getParentFileInstance(getFileURL());
   }

   /**
    * Tests for whether or not a File is read-able.
    * <p>
    * Note: The result of canRead() may change as permissions on the file system change, so it must be called again
    * to re-evaluate it.
    * 
    * @return true if the file or folder is read-able.
    */
   @Override
   public boolean canRead() {
      return new File(getFileURL()).canRead();
   }

   /**
    * Identify whether a file or folder can be written
    * <p>
    * Note: The result of canWrite() may change as permissions on the file system change, so it must be called again
    * to re-evaluate it.
    * 
    * @return true if the file or folder can be written
    */
   @Override
   public boolean canWrite() {
      return new File(getFileURL()).canWrite();
   }
   
   /**
    * Closes the input and the output streams
    * 
    * @param actualClose not used for native file system
    */
   @Override
   public void close(boolean actualClose) {
	   this.close();
   }
   
   /**
    * Closes the input and the output streams
    * 
    * @param actualClose not used for native file system
    */
   @Override
   public void closeChecked(boolean actualClose) throws IOException{
	   this.closeChecked();
   }

   /**
    * Delete File from local machine.
    * 
    * @return boolean True on successful file deletion.
    * @throws IOException
    */
   @Override
   public boolean delete() throws IOException {
      return getFileAdapter().delete(getFileURL());
   }

   /**
    * Renames this file. The file name of this instance is updated only when the rename succeeds.
    * 
    * @param newfileName String new file name.
    * @return true on successful file rename operation.
    * @throws IOException
    */
   @Override
   public boolean renameTo(String newfileName) throws IOException {
      boolean bRenamed = false;
      // The stored file name changes only when the adapter reports success; on false this instance
      // still refers to the old name.
      if (getFileAdapter().rename(getFileURL(), newfileName)) {
         synchronized (this) {
            setFileName(newfileName);
            bRenamed = true;
         }
      }
      return bRenamed;
   }

   /**
    * Returns file's size in bytes.
    * 
    * @return long file size.
    * @throws IOException
    */
   @Override
   public long getFileSize() throws IOException {
      return getFileAdapter().getFileSize(getFileURL());
   }

   /**
    * Find out whether file instance is present on the file system or not.
    * 
    * @return boolean True/False.
    * @throws IOException
    */
   @Override
   public boolean exists() throws IOException {
      return getFileAdapter().exists(getFileURL());
   }

    /**
    * Gets the digest outputstream if set for the file
    * 
    * @return digest output stream
    */
   DigestOutputStream getDigestStream() {
      // This read is not synchronized; it returns null when the manifest option was off or after
      // nullOS.
      return this.dos;
   }

   /**
    * @param append Boolean Value
    * @return OuputStream
    * @throws IOException
    */
   private OutputStream getOutputStream(boolean append) throws IOException {
      OutputStream outputStream;
      outputStream = getFileAdapter().getOutputStream(getFileURL(), append);
      if (isManifestOption()) {
         MessageDigest digest = null;
         try {
            // Every Java platform is required to provide SHA-256, so this catch is not expected to
            // run.
            digest = MessageDigest.getInstance("SHA-256");
         } catch (NoSuchAlgorithmException ex) {
            throw LoggedException.wrap(logger, "Unexpected error occurred while creating manifest file", ex);
         }
         synchronized (this) {
            // The digest stream is kept so that NativeOutputStream can read the finished hash when
            // it closes.
            dos = new DigestOutputStream(outputStream, digest);
            outputStream = dos;
         }
      }
      return outputStream;
   }

}
