package com.norritec.base.support.file.adapter;

import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.lookup.FileAdapterLookup;
import com.norritec.base.domain.dataExport.FileDecryptionMetaData;
import com.norritec.base.domain.dataExport.FileEncryptionMetaData;

import java.io.IOException;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public abstract class AbstractFileInstance implements FileInstance {

	/**
	 * Reported with the checksum to the metadata listener.
	 */
	final String FILE_HASH_ALGORITHM = "SHA-256";

	private final FileAdapter fileAdapter;
	private final String fileURL;
	private final String fileStorageURL;
	private final String unresolvedFileURL;

	/**
	 * Mutable fields are guarded by this; the final fields need no lock.
	 */
	@GuardedBy("this")
	private String fileName;
	@GuardedBy("this")
	private String checkSum;
	@GuardedBy("this")
	private boolean manifestOption;
	@GuardedBy("this")
	private FileEncryptionMetaData encryptionMetaData;
	@GuardedBy("this")
	private FileDecryptionMetaData decryptionMetaData;

	/**
	 * @param fileMetaData the metadata describing the file
	 */
	public AbstractFileInstance(FileMetaData fileMetaData) {

		this.fileAdapter = fileMetaData.getFileAdapter();
		this.fileName = fileMetaData.getFileName();
		this.fileURL = fileMetaData.getFileURL();
		this.fileStorageURL = fileMetaData.getFileStorageURL();
		this.unresolvedFileURL = fileMetaData.getUnresolvedFileURL();
		// The file name must be set first because the encryption setter reads it. Both metadata
		// objects come from the constructing thread's thread-local storage.
		this.setFileEncryptionMetaData();
		this.setFileDecryptionMetaData();
	}

	@Override
	public String getUnresolvedFileURL() {
		return unresolvedFileURL;
	}

	@Override
	public String getFileName() {
		synchronized (this) {
			return fileName;
		}
	}

	@Override
	public String getFileURL() {
		return fileURL;
	}

	@Override
	public String getFileStorageURL() {
		return fileStorageURL;
	}

	/**
	 * @return fileAdapter
	 */
	protected FileAdapter getFileAdapter() {
		return fileAdapter;
	}

	@Override
	public FileAdapterLookup getFileAdapterFlag() {
		return fileAdapter.getFileAdapterFlag();
	}

	/**
	 * @param sFileName the file name
	 */
	protected void setFileName(String sFileName) {
		synchronized (this) {
			this.fileName = sFileName;
		}
	}

	/**
	 * @return manifestOption
	 */
	boolean isManifestOption() {
		return this.manifestOption;
	}

	/**
	 * Clears the manifest option.
	 */
	void resetManifestOption() {
		synchronized (this) {
			this.manifestOption = false;
		}
	}

	/**
	 * Enables the manifest option when a metadata listener is registered for this thread.
	 */
	void setManifestOption() {
		synchronized (this) {
			// True only if a listener is registered on the calling thread at the time of the call.
			this.manifestOption = null != FileAdapterThreadLocalStorage.get("fileAdaptermetadataKey");
		}
	}
	/**
	 * Reads the encryption metadata for this thread; manifest files keep only the signature key pair.
	 */
	private void setFileEncryptionMetaData() {

		synchronized (this) {
			this.encryptionMetaData = (FileEncryptionMetaData) FileAdapterThreadLocalStorage.get("fileEncryptionMetadataKey");	
			// A name ending in "_manifest.json.pgp", such as "out_manifest.json.pgp", keeps only
			// the signature key pair.
			if ((null != encryptionMetaData) && (this.getFileName().endsWith("_manifest.json".concat(".pgp")))){
				this.encryptionMetaData = new FileEncryptionMetaData(null, encryptionMetaData.getSignatureKeyPair());
			}
		}
	}

	/**
	 * @return File Encrypter MetaData Object
	 */
	FileEncryptionMetaData getFileEncryptionMetaData() {
		return this.encryptionMetaData;
	}
	  
	/**
	 * Reads the decryption metadata for this thread.
	 */
	private void setFileDecryptionMetaData() {

		synchronized (this) {
			
			this.decryptionMetaData = (FileDecryptionMetaData) FileAdapterThreadLocalStorage.get("fileDecryptionMetadataKey");			
		}
	
	}

	/**
	 * @return File Decrypter MetaData Object
	 */
	FileDecryptionMetaData getFileDecryptionMetaData() {
		return decryptionMetaData;
	}
	

	/**
	 * @return if the File has to be compressed with GZip Compression Algorithm
	 */
	boolean isGzipCompressionEnabled() {

		String sFileName = getFileName();
		// String.endsWith is case-sensitive, so "data.GZ" does not match.
		return sFileName.endsWith(".gz") || sFileName.endsWith(".gzip");
	}

	/**
	 * @return if the File has to be compressed with Zip Compression Algorithm
	 */
	boolean isZipCompressionEnabled() {

		String sFileName = getFileName();

		return sFileName.endsWith(".zip");
	}

	/**
	 * @return the file information passed to the metadata listener
	 * @throws IOException
	 */
	FileAdapterMetadataListener.FileInfoBean getFileBeanInfo() throws IOException {

		FileAdapterMetadataListener.FileInfoBean fileInfoBean = new FileAdapterMetadataListener.FileInfoBean();
		fileInfoBean.setFileName(getFileName());
		// Takes the storage URL up to the file name, dropping the separator before it:
		// "/data/out/a.csv" with "a.csv" gives "/data/out". The URL must contain the name, or
		// substring throws.
		fileInfoBean.setFilePath(getFileStorageURL().substring(0, getFileStorageURL().indexOf(getFileName()) - 1));
		fileInfoBean.setFileSize(getFileSize());
		fileInfoBean.setHashAlgo(FILE_HASH_ALGORITHM);
		fileInfoBean.setHashValue(getChecksum());

		return fileInfoBean;
	}

	/**
	 * @param digestHash
	 */
	void setChecksum(String digestHash) {
		synchronized (this) {
			this.checkSum = digestHash;
		}
	}

	/**
	 * @return checksum
	 */
	String getChecksum() {
		return this.checkSum;
	}

	/**
	 * Notifies the metadata listener registered for this thread, if any.
	 * @throws IOException
	 */
	void notifyFileInfo() throws IOException {

		// Looked up on the calling thread; when none is registered nothing is notified.
		Object metadataListener = FileAdapterThreadLocalStorage.get("fileAdaptermetadataKey");
		
		if (null != metadataListener) {

			((FileAdapterMetadataListener) metadataListener).notifyFileInfo(getFileBeanInfo());
		}
	}
}
