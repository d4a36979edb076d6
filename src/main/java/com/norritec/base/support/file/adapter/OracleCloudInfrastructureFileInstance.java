/*
 * Presents one cloud storage object as readable, writable or appendable streams, backed by two
 * worker threads per open. Each open builds a fresh three-party CyclicBarrier, a status map and a
 * blocking queue of chunks, then starts a reader thread and a second worker, all sharing that
 * queue. For reading, the reader thread is given the object size and start offset, and a pipe
 * writer thread feeds a pipe whose input end is returned to the caller. For writing and appending,
 * the caller writes into a pipe whose input end goes to the reader, and a writer thread takes the
 * queued chunks. Closing joins the barrier with both workers, then rethrows the first IOException
 * a worker reported and, if set, sends the manifest file information.
 */
package com.norritec.base.support.file.adapter;

import com.norritec.base.api.NetworkReporterUtil;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class OracleCloudInfrastructureFileInstance extends AbstractFileInstance
		implements ThreadWorkerStatusListener {

	private static final Logger logger = LoggerFactory.getLogger(OracleCloudInfrastructureFileInstance.class);

	/**
	 * Stream handed out by the last openStreamForRead; closing this instance closes it with
	 * close(true), and nullIS clears it.
	 */
	@GuardedBy("this")
	private CloudInputStream is = null;

	/**
	 * Stream handed out by the last write or append open; closing this instance closes it with
	 * close(true), and nullOS clears it.
	 */
	@GuardedBy("this")
	private CloudOutputStream os = null;

	/**
	 * Worker status by thread name, recreated on every open. It is null before the first open and
	 * after returnError runs, so reports arriving then are dropped. Insertion order decides which
	 * error returnError picks.
	 */
	@GuardedBy("this")
	private LinkedHashMap<String, IOException> threadWorkerStatus = null;

	/**
	 * Shared by the opening or closing thread and the two workers. Null means no open is pending,
	 * so a close in that state only logs a warning and returns.
	 */
	@GuardedBy("this")
	private CyclicBarrier barrier;

	/**
	 * Byte count stored through setComputedFileSize and reported in the file info bean instead of
	 * a fresh size call.
	 */
	@GuardedBy("this")
	private long computedFileSize;

	public OracleCloudInfrastructureFileInstance(FileMetaData fileMetaData) {
		super(fileMetaData);
	}

	@Override
	public InputStream openStreamForRead() throws IOException {
		return openStreamForRead(0);
	}

	@Override
	public InputStream openStreamForRead(long startingByteIndex) throws IOException {
		// Zero reads from the start of the object; negative offsets are rejected before any
		// network call or thread start.
		if (startingByteIndex < 0) {
			throw new IllegalArgumentException("Starting byte index " + startingByteIndex + " is invalid");
		}

		// Existence is checked first so a missing object fails with FileNotFoundException rather
		// than during the size lookup.
		if (!exists()) {
			throw new FileNotFoundException(getFileName() + " (The filename does not exists) ");
		}
		long size = getFileSize();

		PipedOutputStream pipeOutputStream = new PipedOutputStream();
		PipedInputStream pipeInputStream = new PipedInputStream(pipeOutputStream);

		BlockingQueue<OracleCloudInfrastructureReader.FileChunk> fileQueue = new LinkedBlockingQueue<OracleCloudInfrastructureReader.FileChunk>();

		boolean isLoggingEnable = FileAdapterUtility.traceStandardOut();
		CyclicBarrier localBarrier;
		// Barrier and status map are swapped under the lock. The local copy goes to the workers so
		// they keep this open's barrier even if a later open replaces the field.
		synchronized (this) {
			barrier = new CyclicBarrier(3);
			logger.info("New Barrier: " + barrier + " created for fileurl: " + getFileURL()
					+ " for openStreamForRead ");
			threadWorkerStatus = new LinkedHashMap<String, IOException>(2);
			localBarrier = barrier;
		}

		// The reader gets the object size and start offset but no pipe, and shares fileQueue with
		// the pipe writer started below.
		OracleCloudInfrastructureReader reader = new OracleCloudInfrastructureReader(fileQueue, isLoggingEnable, this,
				localBarrier, size, null, startingByteIndex);
		Thread t1 = new Thread(reader);
		// The reader learns its own thread before it starts running.
		reader.setThread(t1);
		t1.start();

		// The pipe writer gets the queue, the pipe's output end and the reader, so data flows
		// reader, queue, pipe, caller.
		PipeOutputStreamWriter pipeOutputStreamWriter = new PipeOutputStreamWriter(pipeOutputStream, fileQueue,
				isLoggingEnable, this, localBarrier, reader, getFileName());

		Thread t2 = new Thread(pipeOutputStreamWriter);
		t2.start();

		logger.info("Barrier (" + barrier + ") parties for openStreamForRead: (" + Thread.currentThread() + " , " + t1
				+ " , " + t2 + ")");

		synchronized (this) {
			// Only one transform is applied, with decryption taking precedence over gzip and gzip
			// over zip; network reporting always wraps the raw pipe innermost.
			InputStream stream = NetworkReporterUtil.wrapInputStream("cloudStorageStreamRead", getFileStorageURL(),
					getFileName(), pipeInputStream);

			// If file is encrypted
			if(null != getFileDecryptionMetaData()) {
				DecryptionStrategy decryptionStrategy = CryptographyStrategy.getDecryptionStrategy(this,
						stream , CryptographyStrategy.CryptoType.PGP);
				stream = decryptionStrategy.getInputStream();
			} else if (isGzipCompressionEnabled()) {
				InputStream in = new AvailableInputStream(stream);
				try {
					// The GZIPInputStream constructor reads the gzip header at once, so this waits
					// for the first bytes from the workers and throws if they are not valid gzip.
					stream = new GZIPInputStream(in);
				} catch (IOException ze) {
					// close the stream which was open and throw the original exception.
					in.close();
					throw ze;
				}
			} else if (isZipCompressionEnabled()) {
				stream = new ZipInputStream(stream);
			}

			// The stream is wrapped with a reference to this instance and kept in the field so a
			// later close can close it.
			this.is = new CloudInputStream(this, stream);

			return this.is;
		}
	}

	@Override
	public OutputStream openStreamForWrite() throws IOException {
		// Rejects names containing a backslash, slash, colon, asterisk, question mark, double
		// quote, less-than, greater-than or pipe character. For example "dir/a.txt" fails here
		// before any thread is started.
		Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|]");
		Matcher fileNameMatcher = pattern.matcher(getFileName());
		if (fileNameMatcher.find()) {
			throw new FileNotFoundException(
					getFileName() + " (The filename, directory name, or volume label syntax is incorrect)");
		}

		// This option will notify external world about the file
		// creation after file creations. This will work for write and append operations.
		setManifestOption();

		PipedOutputStream pipeOutputStream = new PipedOutputStream();
		PipedInputStream pipeInputStream = new PipedInputStream(pipeOutputStream);

		BlockingQueue<OracleCloudInfrastructureReader.FileChunk> fileQueue = new LinkedBlockingQueue<OracleCloudInfrastructureReader.FileChunk>();

		boolean isLoggingEnable = FileAdapterUtility.traceStandardOut();
		CyclicBarrier localBarrier;
		synchronized (this) {
			barrier = new CyclicBarrier(3);
			logger.info("New Barrier: " + barrier + " created for fileurl: " + getFileURL()
					+ " for openStreamForWrite ");
			threadWorkerStatus = new LinkedHashMap<String, IOException>(2);
			localBarrier = barrier;
		}

		// Size -1 and the pipe's input end are passed in place of an object size, so the reader
		// takes its data from the caller's writes.
		OracleCloudInfrastructureReader reader = new OracleCloudInfrastructureReader(fileQueue, isLoggingEnable, this,
				localBarrier, -1, pipeInputStream, 0);
		Thread t1 = new Thread(reader);
		reader.setThread(t1);
		t1.start();

		// True whenever the calling thread's local storage holds any value for this key; it is
		// read on the caller's thread because the workers run on their own threads.
		boolean bBucketCopyEnabled = (null != FileAdapterThreadLocalStorage.get("isBucketCopyEnable"));
		OracleCloudInfrastructureWriter ociWriter = new OracleCloudInfrastructureWriter(fileQueue, isLoggingEnable,
				bBucketCopyEnabled, this, localBarrier, reader);
		Thread t2 = new Thread(ociWriter);
		t2.start();

		logger.info("Barrier (" + barrier + ") parties for openStreamForWrite: (" + Thread.currentThread() + " , " + t1
				+ " , " + t2 + ")");

		synchronized (this) {
			// Encryption wins over gzip and gzip over zip; only one wrapper is added around the
			// reporting stream.
			OutputStream stream = NetworkReporterUtil.wrapOutputStream("cloudStorageStreamWrite", getFileStorageURL(),
					getFileName(), pipeOutputStream);

			// If file is encrypted
			if(null != getFileEncryptionMetaData()) {
				EncryptionStrategy encryptionStrategy = CryptographyStrategy.getEncryptionStrategy(this,
						stream, CryptographyStrategy.CryptoType.PGP);
				stream = encryptionStrategy.getOutputStream();
			} else if (isGzipCompressionEnabled()) {
				stream = new GZIPOutputStream(stream);
			} else if (isZipCompressionEnabled()) {
				stream = new ZipOutputStream(stream);
			}

			this.os = new CloudOutputStream(this, stream);

			return this.os;
		}
	}

	@Override
	public OutputStream openStreamForAppend() throws IOException {
		return openStreamForAppend(false);
	}

	@Override
	public OutputStream openStreamForAppend(boolean softOpen) throws IOException {
		// Zip is rejected before the cache lookup, so even a cached stream is not returned for zip
		// files.
		if (isZipCompressionEnabled()) {
			throw new UnsupportedOperationException("openStreamForAppend Operation is not supported for zip files.");
		}

		String	sFileURL = getFileURL();
		logger.info("openStreamForAppend (" + softOpen + ")  for url: " + sFileURL);

		// A stream cached by an earlier soft open is returned as is, with no name check, threads
		// or new barrier.
		OutputStream cachedOutputStream = OracleCloudInfrastructureFileAdapter.getCachedFileOutputStream(sFileURL);
		if(null != cachedOutputStream) {
			logger.info("Returned cached outputstream for url: " + sFileURL);
			return cachedOutputStream;
		}

		Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|]");
		Matcher fileNameMatcher = pattern.matcher(getFileName());
		if (fileNameMatcher.find()) {
			throw new FileNotFoundException(
					getFileName() + " (The filename, directory name, or volume label syntax is incorrect)");
		}

		// This option will notify external world about the file
		// creation after file creations. This will work for write and append operations.
		setManifestOption();

		PipedOutputStream pipeOutputStream = new PipedOutputStream();
		PipedInputStream pipeInputStream = new PipedInputStream(pipeOutputStream);

		BlockingQueue<OracleCloudInfrastructureReader.FileChunk> fileQueue = new LinkedBlockingQueue<OracleCloudInfrastructureReader.FileChunk>();

		boolean isLoggingEnable = FileAdapterUtility.traceStandardOut();
		OracleCloudInfrastructureReader reader = null;
		CyclicBarrier localBarrier;
		// An existing object gives the reader its current size; a new one gets -1, as in a plain
		// write. Both branches give the reader the pipe's input end and start offset 0.
		if (exists()) {
			long size = getFileSize();
			synchronized (this) {
				barrier = new CyclicBarrier(3);
				logger.info("New Barrier1: " + barrier + " created for fileurl: " + sFileURL
						+ " for openStreamForAppend ");
				threadWorkerStatus = new LinkedHashMap<String, IOException>(2);
				localBarrier = barrier;
			}
			reader = new OracleCloudInfrastructureReader(fileQueue, isLoggingEnable, this, localBarrier, size,
					pipeInputStream, 0);
		} else {
			synchronized (this) {
				barrier = new CyclicBarrier(3);
				logger.info("New Barrier2: " + barrier + " created for fileurl: " + sFileURL
						+ " for openStreamForAppend ");
				threadWorkerStatus = new LinkedHashMap<String, IOException>(2);
				localBarrier = barrier;
			}
			reader = new OracleCloudInfrastructureReader(fileQueue, isLoggingEnable, this, localBarrier, -1,
					pipeInputStream, 0);
		}

		Thread t1 = new Thread(reader);
		reader.setThread(t1);
		t1.start();

		boolean bBucketCopyEnabled = (null != FileAdapterThreadLocalStorage.get("isBucketCopyEnable"));
		OracleCloudInfrastructureWriter ociWriter = new OracleCloudInfrastructureWriter(fileQueue, isLoggingEnable,
				bBucketCopyEnabled, this, localBarrier, reader);
		Thread t2 = new Thread(ociWriter);
		t2.start();

		logger.info("Barrier (" + barrier + ") parties for openStreamForAppend: (" + Thread.currentThread() + " , " + t1
				+ " , " + t2 + ")");

		synchronized (this) {
			// No zip branch is needed here because zip files were rejected at the top.
			OutputStream stream = NetworkReporterUtil.wrapOutputStream("cloudStorageStreamAppend", getFileStorageURL(),
					getFileName(), pipeOutputStream);

			// If file is encrypted
			if(null != getFileEncryptionMetaData()) {
				EncryptionStrategy encryptedStream = CryptographyStrategy.getEncryptionStrategy(this,
						stream, CryptographyStrategy.CryptoType.PGP);
				stream = encryptedStream.getOutputStream();
			} else if (isGzipCompressionEnabled()) {
				stream = new GZIPOutputStream(stream);
			}

			this.os =  new CloudOutputStream(this, stream);
			// Soft open caches this instance with its stream, so a later close(false) on the same
			// URL returns without closing until close(true) flushes the cache.
			if(softOpen) {
				logger.info("Cached fileInstance for url: " + sFileURL);
				OracleCloudInfrastructureFileAdapter.cacheFileInstanceWrapper(sFileURL, this, this.os);
			}

			return this.os;
		}
	}

	@Override
	public long getFileSize() throws IOException {
		try {
			// The network call returns an Object cast to Long; IOExceptions pass through and any
			// other exception is wrapped.
			return (Long) NetworkReporterUtil.executeNetworkCall("cloudStorageFileSize", getFileStorageURL(),
					getFileName(), span -> { return getFileAdapter().getFileSize(getFileName());} );
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Exception getting file size", e);
		}
	}

	@Override
	public boolean exists() throws IOException {
		try {
			return (Boolean) NetworkReporterUtil.executeNetworkCall("cloudStorageFileExists", getFileStorageURL(),
					getFileName(), span -> { return getFileAdapter().exists(getFileName());} );
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Exception checking if file exists", e);
		}
	}

	@Override
	FileAdapterMetadataListener.FileInfoBean getFileBeanInfo() throws IOException {
		FileAdapterMetadataListener.FileInfoBean fileInfoBean = new FileAdapterMetadataListener.FileInfoBean();
		fileInfoBean.setFileName(getFileName());
		// Path is the storage URL cut one character before the first occurrence of the file name.
		// For example "bucket/dir/a.txt" with name "a.txt" gives "bucket/dir". A URL that does not
		// contain the name makes substring throw.
		fileInfoBean.setFilePath(getFileStorageURL().substring(0, getFileStorageURL().indexOf(getFileName()) - 1));
		fileInfoBean.setFileSize(getComputedFileSize());
		fileInfoBean.setHashAlgo("SHA-256");
		// The checksum is reported together with the fixed algorithm name SHA-256.
		fileInfoBean.setHashValue(getChecksum());
        
		return fileInfoBean;
	}

	/**
	 * Clearing the field stops a later close from closing the same stream again.
	 */
	void nullIS() {
		synchronized (this) {
			this.is = null;
		}
	}

	void nullOS() {
		synchronized (this) {
			this.os = null;
		}
	}

	@Override
	public void close() {
		close(false);
	}

	@Override
	public void closeChecked() throws IOException {
		closeChecked(false);
	}

	@Override
	public void closeChecked(boolean actualClose) throws IOException {
		try {
			// The close runs inside a reported network call; non-IO exceptions from it are wrapped
			// in IOException.
			NetworkReporterUtil.executeNetworkCall("cloudStorageFileClose", getFileStorageURL(),
					getFileName(), span -> { privateCloseChecked(actualClose); return null;} );
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Exception closing file", e);
		}
	}

	private void privateCloseChecked(boolean actualClose) throws IOException {
		String	sFileURL = getFileURL();
		logger.info("close (" + actualClose + ") for url: " + sFileURL);

		// Without actualClose, a cached wrapper for this URL turns close into a no-op, which keeps
		// soft-opened append streams alive.
		if(!actualClose) {
			FileInstanceWrapper fileInstanceWrapper = OracleCloudInfrastructureFileAdapter.getCachedFileInstanceWrapper(sFileURL);
			if(null != fileInstanceWrapper) {
				logger.info("Not closed cached fileInstance for url: " + sFileURL);
				return;
			}
		}

		IOException originError = null;

		synchronized (this) {
			// Returns before the manifest step too, so a second close sends no file info.
			if (null == barrier) {
				logger.warn("OracleCloudInfrastructureFileInstance instance is already closed");
				return;
			}
		}

		try {
			synchronized (this) {
				if (is != null) {
					// Input is closed before output, each under its own lock.
					is.close(true);
				}
			}
			synchronized (this) {
				if (os != null) {
					os.close(true);
				}
			}

			logger.info("Clean up successfully done in OracleCloudInfrastructureFileInstance");
		} catch (IOException ioe) {
			originError = ioe;
			logger.error("Unexpected IOException occurred while doing cleanup in OracleCloudInfrastructureFileInstance",
					ioe);
			// The finally block still runs; if it throws a worker error, that error replaces this
			// one.
			throw ioe;
		} finally {
			try {

				// The barrier is copied out of the lock because waiting blocks until both workers
				// arrive. notifyOfThreadWorkerStatus and setComputedFileSize lock this, so holding
				// the monitor while waiting could stall a worker that calls them first.
				CyclicBarrier localBarrier;
				synchronized (this) {
					localBarrier = barrier;
				}
				if (null != localBarrier) {
					logger.info("Waiting for barrier in OracleCloudInfrastructureFileInstance");
					BarrierHelper.wait(logger, localBarrier, "file '" + getFileName() + "'");
					localBarrier = null;

					synchronized (this) {
						// Clearing the field after crossing marks the instance closed for later
						// close calls.
						barrier = null;
					}

					logger.info("Barrier crossed in OracleCloudInfrastructureFileInstance");
				}

				// Worker errors are only checked after the barrier, when both workers have arrived
				// and reported.
				originError = returnError();
				if (null != originError) {
					logger.error(
							"Unexpected IOException occurred while closing OracleCloudInfrastructureFileInstance",
							originError);
					throw originError;
				}

			} catch (InterruptedException | BrokenBarrierException e) {

				// A worker's IOException is still preferred. Otherwise an interrupted or broken
				// barrier is only logged, and close goes on to the cache flush and manifest step.
				originError = returnError();
				if (null != originError) {
					logger.error(
							"Unexpected IOException occurred while closing OracleCloudInfrastructureFileInstance",
							originError);
					throw originError;
				}

				logger.error("Unexpected error occurred while closing OracleCloudInfrastructureFileInstance", e);
			}
			logger.info("OracleCloudInfrastructureFileInstance is closed");

			// Runs in finally, so the cache entry is flushed even when close throws.
			if(actualClose) {
				logger.info("Flushed fileInstance cache for url: " + sFileURL);
				OracleCloudInfrastructureFileAdapter.flushCachedFileInstanceWrapper(sFileURL);
			}
		}

		synchronized (this) {
			// Reached only when no exception propagated. Resetting the option keeps a later close
			// from notifying twice.
			if (isManifestOption()) {
				notifyFileInfo();
				resetManifestOption();
			}

		}
	}

	@Override
	public void close(boolean actualClose) {
		try {
			closeChecked(actualClose);
		} catch (IOException ioe) {
			// Unchecked variant for callers of close(); the IOException is kept as the cause.
			throw new CloudStreamException(ioe);
		}
	}

	/**
	 * Returns the first non-null error in insertion order. The map is cleared and set to null
	 * either way, so a second call returns null and later worker reports are ignored.
	 */
	private IOException returnError() {

		IOException th = null;
		synchronized (this) {
			if (null != threadWorkerStatus) {
				logger.info("Checking for error occured in associated threads");

				Set<Map.Entry<String, IOException>> keySet = threadWorkerStatus.entrySet();
				Iterator<Map.Entry<String, IOException>> iter = keySet.iterator();
				while (iter.hasNext()) {
					Map.Entry<String, IOException> me = iter.next();
					th = me.getValue();
					if (null != th) {
						logger.info("Error occured in associated thread: " + me.getKey());
						break;
					}
				}
				threadWorkerStatus.clear();
				threadWorkerStatus = null;
			}
		}

		if (null == th) {
			logger.info("No error occured in associated threads");
		}

		return th;
	}

	@Override
	public boolean delete() throws IOException {
		try {
			return (Boolean) NetworkReporterUtil.executeNetworkCall("cloudStorageFileDelete", getFileStorageURL(),
					getFileName(), span -> {
						// close() means close(false), so a soft-opened cached instance is not
						// closed here. A CloudStreamException from it is wrapped in IOException by
						// the handler below.
						close();
						return getFileAdapter().delete(getFileName());
					});
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Exception deleting file", e);
		}
	}

	@Override
	public boolean renameTo(String newFileName) throws IOException {
		try {
			return (Boolean) NetworkReporterUtil.executeNetworkCall("cloudStorageFileRename", getFileStorageURL(),
					getFileName(), span -> {
						boolean bReturn = false;
						// The local name changes only when the adapter reports a successful
						// rename.
						if (getFileAdapter().rename(getFileName(), newFileName)) {
							setFileName(newFileName);
							bReturn = true;
						}
						return bReturn;
					});
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Exception renaming file", e);
		}
	}

	@Override
	public boolean createDirectory() throws IOException {
		// Directories are not created here; the result is always false.
		return false;
	}

	@Override
	public boolean createFile() throws IOException {
		try {
			return (Boolean) NetworkReporterUtil.executeNetworkCall("cloudStorageCreateFile", getFileStorageURL(),
					getFileName(), span -> { return getFileAdapter().createNewFile(getFileName());} );
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Exception creating file", e);
		}
	}

	@Override
	public FileInstance getParentFileInstance() throws IOException {
		// Not implemented in Cloud.
		// We do not have sub directory concept in cloud.
		return null;
	}

	@Override
	public boolean canRead() {
		boolean bReturn = false;
		try {
			// Readability is equated with existence; IO errors are logged and rethrown unchecked.
			bReturn = exists();
			return bReturn;
		} catch (IOException ioe) {
			throw LoggedException.wrap(logger,
					"Unexpected IO error occurred while executing canRead in OracleCloudInfrastructureFileInstance",
					ioe);
		}
	}

	@Override
	public boolean canWrite() {
		// We do not perform permission checks for Cloud. write checks are handled by
		// the cloud api calls.
		return true;
	}

	@Override
	public void notifyOfThreadWorkerStatus(Thread thread, IOException ioe) {
		synchronized (this) {
			// A report under an already present thread name overwrites the earlier value but keeps
			// its original position in the map.
			if (null != threadWorkerStatus) {
				threadWorkerStatus.put(thread.getName(), ioe);
			}
		}
	}

	long getComputedFileSize() {
		return computedFileSize;
	}
	/**
	 * Stored under the lock for the close path, which reads it into the file info bean.
	 */
	void setComputedFileSize(long nFileSize) {
		synchronized (this) {
			computedFileSize = nFileSize;
		}
	}
}
