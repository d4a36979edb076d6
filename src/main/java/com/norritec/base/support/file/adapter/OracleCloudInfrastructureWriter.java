package com.norritec.base.support.file.adapter;

import com.oracle.bmc.Region;
import com.oracle.bmc.Service;
import com.oracle.bmc.Services;
import com.oracle.bmc.auth.SimpleAuthenticationDetailsProvider;
import com.oracle.bmc.auth.StringPrivateKeySupplier;
import com.oracle.bmc.http.signing.RequestSigner;
import com.oracle.bmc.http.signing.SigningStrategy;
import com.oracle.bmc.http.signing.internal.DefaultRequestSignerFactory;
import com.norritec.base.domain.AppLog;
import com.norritec.base.support.file.adapter.OracleCloudInfrastructureHttpUtil.OracleCloudInfrastructureMultiPartConfig;
import com.norritec.base.support.file.adapter.OracleCloudInfrastructureHttpUtil.OracleCloudInfrastructureMultiPartException;
import com.norritec.base.support.file.adapter.OracleCloudInfrastructureReader.FileChunk;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.Immutable;

@Immutable
public class OracleCloudInfrastructureWriter implements Runnable {

	public final static String THREAD_NAME = "OracleCloudInfrastructureWriter";

	private final static Logger logger = LoggerFactory.getLogger(OracleCloudInfrastructureWriter.class);

	private final OracleCloudInfrastructureFileAdapter adapter;
	private final BlockingQueue<OracleCloudInfrastructureReader.FileChunk> fileQueue;
	private final String fileName;
	private final OracleCloudInfrastructureFileInstance ociFileInstance;
	private final CyclicBarrier barrier;
	private final OracleCloudInfrastructureReader oracleCloudInfrastructureReader;
	private final boolean isLoggingEnable;
	
	private final boolean isBucketCopyEnable;

	public OracleCloudInfrastructureWriter(BlockingQueue<OracleCloudInfrastructureReader.FileChunk> fileQueue,
			boolean isLoggingEnable, boolean isBucketCopyEnable, OracleCloudInfrastructureFileInstance ociFileInstance, CyclicBarrier barrier,
			OracleCloudInfrastructureReader oracleCloudInfrastructureReader) {
		this.fileQueue = fileQueue;
		this.isLoggingEnable = isLoggingEnable;
		this.isBucketCopyEnable = isBucketCopyEnable;
		this.ociFileInstance = ociFileInstance;
		this.fileName = ociFileInstance.getFileName();
		// The adapter must be an OracleCloudInfrastructureFileAdapter; any other type fails here
		// with a ClassCastException.
		this.adapter = (OracleCloudInfrastructureFileAdapter) ociFileInstance.getFileAdapter();
		this.barrier = barrier;
		this.oracleCloudInfrastructureReader = oracleCloudInfrastructureReader;
	}

	public void run() {
		// Set for this thread only and removed in finally after cleanup.
		FileAdapterThreadLocalStorage.set("isLoggingEnable", this.isLoggingEnable);

		/**
		 * Starts with part number 1 as per the multi-part upload
		 */
		int partNumber = 1;

		String multipartCommitData = null;
		String initialMultipartCommitData = null;
		
		String multipartUploadId = null;

		File file = null;
		long fileSize = 0;
		MessageDigest messageDigest = null;

		FileChunk fileChunk = null;
		String fileFullPath = null;

		String oracleMultipartCommitData = null;
		String oracleInitialMultipartCommitData = null;
		String oracleMultipartUploadId = null;
		String oracleBucketName = null;		

		OracleCloudInfrastructureMultiPartConfig multipartconfig = null;

		try {
			// The bucket name is resolved before any upload id is requested, so a missing setting
			// fails before anything is created remotely.
			if (this.isBucketCopyEnable) {
				oracleBucketName = getOracleBucketName();
				logger.info("Obtained the oracle bucket name: " + oracleBucketName);
			}

			/**
			 * Oracle cloud infra copying enabled
			 */
			if (this.isBucketCopyEnable) { 
				multipartconfig = getInternalMultiPartConfig();
				oracleMultipartCommitData = "{ \"partsToCommit\": [";
				oracleInitialMultipartCommitData = oracleMultipartCommitData;
			}

			/**
			 * This is the datastructure used to hold each part information, that needs to
			 * be used to commit with source storage
			 */
			multipartCommitData = "{ \"partsToCommit\": [";
			// The untouched prefix is kept so the commit step can tell whether any part was
			// uploaded. If every part was empty, the strings stay equal, nothing is committed and
			// no upload id is ever requested.
			initialMultipartCommitData = multipartCommitData;
			
			// take() blocks until the reader queues a chunk. EXIT and ERROR are sentinels compared
			// by identity, and EXIT ends the loop normally.
			while ((fileChunk = fileQueue.take()) != FileChunk.EXIT) {

				/**
				 * Check for error
				 */
				if (fileChunk == FileChunk.ERROR) {
					// Raised as an IOException so this case goes through the same abort path and
					// listener notification as an upload failure.
					throw new IOException(
							"FileChunk.ERROR obtained while processing file part in " + THREAD_NAME);
				}

				fileFullPath = fileChunk.filename;
				logger.info("Processing file part: " + fileFullPath + " in " + THREAD_NAME);
				AppLog.logger.info("Processing file part in " + THREAD_NAME);

				/**
				 * File part object to process further
				 */
				file = new File(fileFullPath);
				/**
				 * Ignore the empty part
				 */
				if (0 == file.length()) {
					logger.warn("Skipped upload of empty file part: " + fileFullPath + " for file: " + fileName
							+ " in " + THREAD_NAME);
					file.delete();
					FileAdapterUtility.logDebug(logger,
							"Notifying file part processing complete to OracleCloudInfrastructureReader thread");
					logger.info("CountDown of latch for chunk (" + fileChunk + ") in " + THREAD_NAME);
					fileChunk.latch.countDown();
					continue;
				}

				/**
				 * Get the file byte to upload it to source bucket in oracle cloud
				 * infrastructure
				 */
				byte[] fileBytes = Files.readAllBytes(Paths.get(fileFullPath));

				if (this.ociFileInstance.isManifestOption()) {
					try {
						// Size and digest follow the parts in upload order, so the checksum covers
						// the whole file as uploaded. The size is added before the digest is
						// created, so it is recorded even if SHA-256 is unavailable.
						fileSize += fileBytes.length;
						if (null == messageDigest) {
							// Created lazily, so a file with no non-empty parts leaves
							// messageDigest null and no checksum is set.
							messageDigest = MessageDigest.getInstance("SHA-256");
						}
						messageDigest.update(fileBytes);

					} catch (final NoSuchAlgorithmException e) {
						logger.error("Failed to create message digest with SHA-256 algorithm: " + e.getMessage());
					}
				}

				if (this.isBucketCopyEnable) {
					/**
					 * Declared the future values for the multipart upload to oracle cloud for source and destination
					 */
					CompletableFuture<String> oracleMultipartUploadIdFuture = null;
					CompletableFuture<String> multipartUploadIdFuture = null;

					/**
					 * Join the multipart with source and destination
					 */
					CompletableFuture<Void> joinedMultipartIdFuture = null;


					/**
					 * Multipart state for uploaded multipart data with unique tag id
					 */
					CompletableFuture<String> internalMultipartUploadOracleFuture = null;
					CompletableFuture<String> internalMultipartUploadFuture = null;

					/**
					 * Join the uploaded multipart with source and destination
					 */
					CompletableFuture<Void> internalMultipartUploadJoinedFuture = null;

					/**
					 * Initiate the uploadId, fetch the uploadId of source and destination bucket with the marker to track the multipart state
					 */
					if (null == oracleMultipartUploadId && null == multipartUploadId) {
						
						// Both upload ids are requested in parallel, only once, on the first
						// non-empty part.
						oracleMultipartUploadIdFuture = getOracleMultipartUploadIdFuture(multipartconfig, oracleBucketName);
						multipartUploadIdFuture = getMultipartUploadIdFuture();
						
						joinedMultipartIdFuture = CompletableFuture.allOf(oracleMultipartUploadIdFuture, multipartUploadIdFuture);
						try {
							// allOf completes only after both requests finish, so on failure each
							// future is already done. The isCompletedExceptionally checks below
							// then show which id really exists.
							joinedMultipartIdFuture.get();
							
							oracleMultipartUploadId = oracleMultipartUploadIdFuture.get();
							multipartUploadId = multipartUploadIdFuture.get();
							
						} catch (ExecutionException ex) {
							
							try {
								// Ids that were created are kept even when the other request
								// failed, so the failure path can abort them and leave no open
								// upload behind.
								oracleMultipartUploadId = oracleMultipartUploadIdFuture.isCompletedExceptionally() ? null : oracleMultipartUploadIdFuture.get();
								multipartUploadId = multipartUploadIdFuture.isCompletedExceptionally() ? null : multipartUploadIdFuture.get();

							} catch (ExecutionException e) {
								
								logger.error("Unexcepted exception occured while getting multipart uploadId ", e.getCause());

							}
							Throwable cause = ex.getCause();
							if (cause instanceof OracleCloudInfrastructureMultiPartException) {
								// The wrapper exceptions built in this class always carry an
								// IOException, so the cast holds for them. Unwrapping sends the
								// failure into the common abort path below.
								throw (IOException) cause.getCause();
							} else {
								logger.error("Unexcepted exception occured while fetching multipart uploadId ", cause);
							}			

						}

					}
					
					/**
					 * Heart beat of internal logic, upload the file part to source and destination on async fashion/multithreaded
					 */
					internalMultipartUploadOracleFuture = uploadOracleMultipartFuture(multipartconfig, oracleMultipartUploadId, fileBytes, partNumber, oracleBucketName);
					internalMultipartUploadFuture = uploadMultiPartFuture(multipartUploadId, fileBytes, partNumber);

					internalMultipartUploadJoinedFuture = CompletableFuture.allOf(internalMultipartUploadOracleFuture,
							internalMultipartUploadFuture);
					try {
						/**
						 * Wait for the future to be completed
						 */
						internalMultipartUploadJoinedFuture.get();
						
						/**
						 * Join the asynced chunk file part with the one in hand
						 */
						oracleMultipartCommitData = oracleMultipartCommitData + internalMultipartUploadOracleFuture.get();
						multipartCommitData = multipartCommitData + internalMultipartUploadFuture.get();

					} catch (ExecutionException ex) {
						Throwable cause = ex.getCause();
						if (cause instanceof OracleCloudInfrastructureMultiPartException) {
							throw (IOException) cause.getCause();
						} else {
							throw new IOException("Unexcepted exception occured while uploading multipart", cause);
						}
					}

				} else {
					/**
					 * Initiate the uploadId and store it for next calls
					 */
					if (null == multipartUploadId) {
						multipartUploadId = getMultipartUploadId();
					}

					// Without bucket copy, the upload id is requested once on the first non-empty
					// part, and parts are uploaded one by one in this thread.
					multipartCommitData = multipartCommitData + uploadMultiPart(multipartUploadId, fileBytes, partNumber);
				}

				// Advanced only after the part was uploaded, so the next chunk gets the next
				// number.
				partNumber++;

				/**
				 * Delete the current file part processed so that the disk space can be freed.
				 */
				file.delete();

				logger.info("File part: " + fileFullPath + " uploaded in " + THREAD_NAME);
				AppLog.logger.info("File part uploaded in " + THREAD_NAME);

				/**
				 * decrement the latch count so that main thread can continue to process any
				 * remaining tasks
				 */
				FileAdapterUtility.logDebug(logger,
						"Notifying file part processing complete to OracleCloudInfrastructureReader thread");
				logger.info("CountDown of latch for chunk (" + fileChunk + ") in " + THREAD_NAME);
				// Counted down only after the part is uploaded and its file deleted.
				fileChunk.latch.countDown();
			}

			/**
			 * Oracle cloud infra copying enabled
			 */
			if (this.isBucketCopyEnable) {
				CompletableFuture<Void> internalMultipartCommitOracleFuture = null;
				CompletableFuture<Void> internalMultipartCommitFuture = null;
				
				/**
				 * Commit the uploadId only if its been updated
				 */
				if (!(oracleInitialMultipartCommitData.equals(oracleMultipartCommitData))) {
					internalMultipartCommitOracleFuture = commitOracleMultipartFuture(multipartconfig, oracleMultipartCommitData, oracleMultipartUploadId, oracleBucketName);
				}

				if (!(initialMultipartCommitData.equals(multipartCommitData))) {
					// The source commit is chained after the destination commit, so it runs only
					// if the destination commit succeeded. A destination failure completes this
					// future exceptionally, and the source upload stays uncommitted. The two lists
					// grow together in the loop, so the destination future is set whenever this
					// branch runs.
					internalMultipartCommitFuture = internalMultipartCommitOracleFuture
							.thenRunAsync(commitMultiPartRunnable(multipartCommitData, multipartUploadId));
				}

				try {
					/**
					 * Catch any exception if thrown from any of asynced operation
					 */
					if (null != internalMultipartCommitFuture) internalMultipartCommitFuture.get();

				} catch (ExecutionException ex) {
					Throwable cause = ex.getCause();
					if (cause instanceof OracleCloudInfrastructureMultiPartException) {
						throw (IOException) cause.getCause();
					} else {
						throw new IOException("Unexcepted exception occured while committing multipart upload", cause);
					}
				}

			} else {
				/**
				 * Commit the uploadId only if its been updated
				 */
				if (!(initialMultipartCommitData.equals(multipartCommitData))) {
					commitMultiPart(multipartCommitData, multipartUploadId);
				}
			}

		} catch (InterruptedException | IOException ex) {
			logger.error("Failed to upload the file: " + fileName + " in " + THREAD_NAME, ex);
			boolean IOExpFlagFlipper = false;
			if (ex instanceof IOException) {
				AppLog.logger.error("Failed to upload the file in " + THREAD_NAME);
				IOExpFlagFlipper = true;
			}

			/**
			 * Delete the current part of file in queue
			 */
			if (null != file && file.exists()) {
				file.delete();
				logger.info("Dropped the file part in " + THREAD_NAME + ": " + file.getName());
			}

			if (null != this.ociFileInstance) {
				/**
				 * If its an IOException, then notify to ThreadWorkerStatusListener
				 */
				if (IOExpFlagFlipper) {
					logger.info("Notifying the error occured to ThreadWorkerStatusListener in "
							+ THREAD_NAME);
					IOException ioex = (IOException) ex;
					this.ociFileInstance.notifyOfThreadWorkerStatus(Thread.currentThread(), ioex);
				}
			}

			/**
			 * Abort the reader thread only if it is still alive and has not reported an error
			 */
			logger.info("OracleCloudInfrastructureReaderThread ("
					+ this.oracleCloudInfrastructureReader.getThread() + ") isAlive: "
					+ (null != this.oracleCloudInfrastructureReader && this.oracleCloudInfrastructureReader.isAlive())
					+ " Abort: " + (FileChunk.ERROR != fileChunk) + " in " + THREAD_NAME);
			// When the loop stopped on an ERROR chunk, the reader already reported its own
			// failure, so it is aborted only when the writer failed on its own.
			if (null != this.oracleCloudInfrastructureReader && this.oracleCloudInfrastructureReader.isAlive()
					&& FileChunk.ERROR != fileChunk) {
				logger.info("Aborting OracleCloudInfrastructureReader thread (" + this.oracleCloudInfrastructureReader.getThread()
						+ ") in " + THREAD_NAME);

				this.oracleCloudInfrastructureReader.abort();
			}

			/**
			 * Attempt to abort the multi part upload of partially uploaded file to
			 * prevent possible multiple partial uploads for the same file from stacking
			 */
			try {
				/**
				 * Oracle cloud infra copying enabled
				 */
				if (this.isBucketCopyEnable) { 
					CompletableFuture<Void> abortMultipartOracleFuture = null;
					CompletableFuture<Void> abortMultipartFuture = null;
					
					if ((null != oracleMultipartUploadId) && null != multipartconfig) {
						abortMultipartOracleFuture = abortOraclMultiPartFuture(multipartconfig, oracleMultipartUploadId, oracleBucketName);
					}

					if (null != multipartUploadId) {
						// The source abort runs after the destination abort when both ids exist,
						// or on its own otherwise. Waiting on the last future in the chain covers
						// both.
						if (null == abortMultipartOracleFuture) {
							abortMultipartFuture = CompletableFuture
									.runAsync(abortMultipartRunnable(multipartUploadId));

						} else {
							abortMultipartFuture = abortMultipartOracleFuture
									.thenRunAsync(abortMultipartRunnable(multipartUploadId));
						}
					}
					
					try {
						/**
						 * Catch any exception if thrown from any of asynced operation
						 */
						if (null != abortMultipartFuture)
							abortMultipartFuture.get();
						
						else if (null != abortMultipartOracleFuture)
							abortMultipartOracleFuture.get();

					} catch (ExecutionException aex) {
						Throwable cause = aex.getCause();
						if (cause instanceof OracleCloudInfrastructureMultiPartException) {
							throw (IOException) cause.getCause();
						} else {
							logger.error("Unexcepted exception occured while aborting multipart upload ", cause);
						}
					}
					
				} else {

					if (null != multipartUploadId) {
						abortMultipart(multipartUploadId);
					}
				}

			} catch (InterruptedException | IOException abortException) {
				logger.error(
						"Unexpected error occurred while aborting file upload with oracle uploadId: "
								+ oracleMultipartUploadId + " and uploadId: " + multipartUploadId + " in " + THREAD_NAME + " ",
						abortException);
				AppLog.logger.error("Unexpected error occurred while aborting file upload in " + THREAD_NAME);
			}

		} finally {
			try {
				cleanup();
				
				FileAdapterThreadLocalStorage.remove("isLoggingEnable");
				logger.info("Clean up successfully done in " + THREAD_NAME);
				
			} catch (InterruptedException ex) {
				logger.error("Unexpected InterruptedException logged while doing cleanup in " + THREAD_NAME, ex);
			} finally {
				try {
					// Size and checksum are recorded in finally, so they are set even after a
					// failure. With no non-empty part, the size is 0 and no checksum is set.
					if (this.ociFileInstance.isManifestOption()) {
						this.ociFileInstance.setComputedFileSize(fileSize);
						if (null != messageDigest) {
							this.ociFileInstance.setChecksum(StringUtilities.getHexString(messageDigest.digest()));
						}
					}

					// The barrier is always reached, after cleanup, so the other parties are
					// released whether the upload succeeded or not.
					if (null != barrier) {
						logger.info("Waiting for barrier in " + THREAD_NAME);
						BarrierHelper.wait(logger, barrier, "write file '" + fileName + "'");
						logger.info("Barrier crossed in " + THREAD_NAME);
					}
				} catch (InterruptedException | BrokenBarrierException ex) {
					logger.error("Unexpected error occurred while waiting for barrier in " + THREAD_NAME, ex);
				}
			}
		}
	}
	

	/**
	 * Following internal config will be passed to each of the worker thread to communicate with oracle cloud infra for multi-part operation
	 * @return {@link OracleCloudInfrastructureMultiPartConfig}
	 * @throws ObjectStorageConfigurationException
	 */
	private OracleCloudInfrastructureMultiPartConfig getInternalMultiPartConfig() throws ObjectStorageConfigurationException {
		ObjectStorageConfiguration osconfig = ObjectStorageConfigurationWrapper.getObjectStorageConfiguration();

		StringPrivateKeySupplier privateKeySupplier = new StringPrivateKeySupplier(osconfig.getKey());
        SimpleAuthenticationDetailsProvider provider =
                SimpleAuthenticationDetailsProvider.builder()
                        .tenantId(osconfig.getTenant())
                        .userId(osconfig.getUser())
                        .fingerprint(osconfig.getFingerprint())
                        .privateKeySupplier(privateKeySupplier.get())
                        .build();

        Service service =
        		new Services.ServiceBuilder()
        				.serviceName("OBJECTSTORAGE")
        				.serviceEndpointPrefix("objectstorage")
        				.build();
        // Requests are signed with the Object Storage signing strategy.
        DefaultRequestSignerFactory signerFactory = new DefaultRequestSignerFactory(SigningStrategy.OBJECT_STORAGE);
        RequestSigner requestSigner = signerFactory.createRequestSigner(service, provider);
        
        Region region = Region.fromRegionCodeOrId(osconfig.getRegioncode());
        String sBaseURL = region.getEndpoint(service);
        String sTargetURL = OracleCloudInfrastructureHttpUtil.createTargetUrl(sBaseURL);
        
        OracleCloudInfrastructureMultiPartConfig multipartconfig = null;
        multipartconfig = new OracleCloudInfrastructureMultiPartConfig();
        multipartconfig.setNamespace(osconfig.getTenantname());
        multipartconfig.setBaseURL(sBaseURL);
        multipartconfig.setTargetURL(sTargetURL);
        multipartconfig.setRequestSigner(requestSigner);
        multipartconfig.setHttpRequestConfig(this.adapter.getCloudStorage().getHttpRequestConfig());
        multipartconfig.setObjectStorageConfigErrorMessage(this.adapter.getCloudStorage().getOracleObjectStorageErrorMessage());

		return multipartconfig;
	}

	/**
	 * Internal helper to get destination bucket name
	 * @return destination bucket name
	 * @throws ObjectStorageConfigurationException
	 */
	private String getOracleBucketName() throws ObjectStorageConfigurationException {
		// A blank or missing value is rejected here rather than failing later on a remote call.
		String sBucketName = ApplicationProperties.getNullableProperty("com.oracle.ouaf.file.gbua.bucketName");
		if (StringUtilities.isBlankOrNull(sBucketName)) {
			throw new ObjectStorageConfigurationException(
					"Oracle object storage bucket name is not configured");
		}
		return sBucketName;
	}

	/**
	 * Defines sequential async process of getting destination uploadId 
	 * @param multipartconfig
	 * @param oraclelBucketName
	 * @return The destination multi-part upload id to track the multi-part process
	 */
	private CompletableFuture<String> getOracleMultipartUploadIdFuture(OracleCloudInfrastructureMultiPartConfig multipartconfig, 
			String oraclelBucketName) {
		return CompletableFuture.supplyAsync(() -> {
			String oraclemultipartUploadId = null;
			try {
				oraclemultipartUploadId = OracleCloudInfrastructureHttpUtil.getMultipartUploadId(multipartconfig, fileName, oraclelBucketName);

				logger.info("Obtained the oracle uploadid: " + oraclemultipartUploadId
						+ " to upload the file: " + fileName + " in " + THREAD_NAME);
				AppLog.logger.info("Obtained the oracle uploadid to upload the file in " + THREAD_NAME);

				return oraclemultipartUploadId;

			} catch (IOException ioex) {
				throw new OracleCloudInfrastructureMultiPartException(ioex);	
			}

		});
	}

	
	/**
	 * Defines sequential async process of getting source uploadId
	 * @return The source multi-part upload id to track the multi-part process
	 */
	private CompletableFuture<String> getMultipartUploadIdFuture() {
		return CompletableFuture.supplyAsync(() -> {
			String multipartUploadId = null;
			try {
				multipartUploadId = getMultipartUploadId();

				return multipartUploadId;

			} catch (IOException ioex) {
				throw new OracleCloudInfrastructureMultiPartException(ioex);	
			}

		});
	}

	/**
	 * The source multi-part upload id to track the multi-part process
	 * @return The source multi-part upload id to track the multi-part process
	 * @throws IOException
	 */
	private String getMultipartUploadId() throws IOException {
		String multipartUploadId = this.adapter.getMultipartUploadId(fileName);

		logger.info("Obtained the uploadid: " + multipartUploadId
				+ " to upload the file: " + fileName + " in " + THREAD_NAME);
		AppLog.logger.info("Obtained the uploadid to upload the file in " + THREAD_NAME);

		return multipartUploadId;
	}

	
	/**
	 * Defines sequential async process of uploading chunk file to destination bucket
	 * @param multipartconfig
	 * @param oraclemultipartUploadId
	 * @param fileBytes
	 * @param partNumber
	 * @param oracleBucketName
	 * @return The commit entry for the uploaded part in the destination bucket
	 */
	private CompletableFuture<String> uploadOracleMultipartFuture(OracleCloudInfrastructureMultiPartConfig multipartconfig,
			String oraclemultipartUploadId, byte[] fileBytes, int partNumber, String oracleBucketName) {
		return CompletableFuture.supplyAsync(() -> {
			String internalMultipartCommitData = null;
			try {
				String internalpartEtag = OracleCloudInfrastructureHttpUtil.uploadMultipart(multipartconfig, oracleBucketName, fileName,
						oraclemultipartUploadId, fileBytes, partNumber);

				// Each entry ends with a comma so entries can be appended in order; the commit
				// step removes the last comma. For example, part 3 gives "{ \"partNum\": 3,
				// \"etag\": \"x\" },".
				internalMultipartCommitData = "{ \"partNum\": " + String.valueOf(partNumber) + ", "
						+ "\"etag\": \"" + internalpartEtag + "\" }," ;

				logger.info("Uploaded multipart: " + partNumber + " for oracle uploadid: "
						+ oraclemultipartUploadId + " to upload the file: " + fileName + " in " + THREAD_NAME);
				AppLog.logger.info("Uploaded oracle multipart: " + partNumber + " to upload the file in " + THREAD_NAME);

				return internalMultipartCommitData;

			} catch (IOException ioex) {
				throw new OracleCloudInfrastructureMultiPartException(ioex);	
			}

		});
	}

	/**
	 * Defines sequential async process of uploading chunk file to source bucket
	 * @param multipartUploadId
	 * @param fileBytes
	 * @param partNumber
	 * @return The commit entry for the uploaded part in the source bucket
	 */
	private CompletableFuture<String> uploadMultiPartFuture(String multipartUploadId, byte[] fileBytes, int partNumber) {
		return CompletableFuture.supplyAsync(() -> {
			String multipartCommitData = null;
			try {
				multipartCommitData = uploadMultiPart(multipartUploadId, fileBytes, partNumber);
				return multipartCommitData;

			} catch (IOException ioex) {
				throw new OracleCloudInfrastructureMultiPartException(ioex);	
			}

		});
	}

	/**
	 * Uploads the file part to the source bucket and returns its commit entry
	 * @throws IOException
	 */
	private String uploadMultiPart(String multipartUploadId, byte[] fileBytes, int partNumber) throws IOException {
		String partEtag = this.adapter.writeMultipart(fileName, multipartUploadId, fileBytes, partNumber);

		// Same entry format as the destination bucket, with a trailing comma that the commit step
		// removes.
		String multipartCommitData = "{ \"partNum\": " + String.valueOf(partNumber) + ", "
				+ "\"etag\": \"" + partEtag + "\" }," ;

		logger.info("Uploaded multipart: " + partNumber + " for the uploadid: " + multipartUploadId
				+ " to upload the file: " + fileName + " in " + THREAD_NAME);
		AppLog.logger.info("Uploaded multipart: " + partNumber + " to upload the file in " + THREAD_NAME);
		return multipartCommitData;
	}

	/**
	 * Future to commit multi-part to oracle bucket
	 * @param multipartconfig
	 * @param oracleMultipartCommitData
	 * @param oracleMultipartUploadId
	 * @param oracleBucketName
	 * @return void
	 */
	private CompletableFuture<Void> commitOracleMultipartFuture(OracleCloudInfrastructureMultiPartConfig multipartconfig,
			String oracleMultipartCommitData, String  oracleMultipartUploadId, String oracleBucketName) {
		return CompletableFuture.runAsync(() -> {
			try {
				// Same closing step as commitMultiPart. The same precondition applies: at least
				// one part entry must be present.
				int oracleMultipartLength = oracleMultipartCommitData.length();
				String localInternalMultipartCommitData = oracleMultipartCommitData.substring(0, oracleMultipartLength - 1)
						+ "] }";
				OracleCloudInfrastructureHttpUtil.commitMultipart(multipartconfig, fileName, localInternalMultipartCommitData,
						oracleMultipartUploadId, oracleBucketName);

				logger.info("Committed the orale file upload: " + fileName + " with uploadid: "
						+ oracleMultipartUploadId + " in " + THREAD_NAME);
				AppLog.logger.info("Committed the oracle file upload in " + THREAD_NAME);

			} catch (IOException ioex) {
				throw new OracleCloudInfrastructureMultiPartException(ioex);	
			}

		});
	}

	/**
	 * Runnable for commit source bucket multipart upload
	 * @return {@link Runnable}
	 */
	private Runnable commitMultiPartRunnable(String multipartCommitData, String multipartUploadId) {
		return new Runnable() {
			public void run() {
				try {
					 commitMultiPart(multipartCommitData, multipartUploadId);
					
				} catch (IOException ioex) {
					throw new OracleCloudInfrastructureMultiPartException(ioex);	
				}
			}
		};

	}

	/**
	 * Commit the multi-part upload for the source bucket
	 * @throws IOException
	 */
	private void commitMultiPart(String multipartCommitData, String multipartUploadId ) throws IOException {
		// Drops the trailing comma of the last part entry and closes the array. For example,
		// "...[{ \"partNum\": 1, \"etag\": \"a\" }," becomes "...[{ \"partNum\": 1, \"etag\":
		// \"a\" }] }". This needs at least one entry; with none it would cut the "[" instead.
		// Callers commit only when the data differs from its initial value.
		int multipartLength = multipartCommitData.length();
		multipartCommitData = multipartCommitData.substring(0, multipartLength - 1)
				+ "] }";

		this.adapter.commitMultipart(fileName, multipartCommitData, multipartUploadId);

		logger.info("Committed the file upload: " + fileName + " with uploadid: " + multipartUploadId + " in "
				+ THREAD_NAME);
		AppLog.logger.info("Committed the file upload in " + THREAD_NAME);

	}

	/**
	 * Future to abort multi-part from oracle bucket
	 * @param multipartconfig
	 * @param oracleMultipartUploadId
	 * @param oracleBucketName
	 * @return void
	 */
	private CompletableFuture<Void> abortOraclMultiPartFuture(OracleCloudInfrastructureMultiPartConfig multipartconfig,
			String oracleMultipartUploadId, String oracleBucketName) {
		return CompletableFuture.runAsync(() -> {
			try {
				OracleCloudInfrastructureHttpUtil.abortMultipartUploadId(multipartconfig, fileName, oracleMultipartUploadId, oracleBucketName);

				logger.info("Aborted the oracle file upload of " + fileName + " with uploadid: "
						+ oracleMultipartUploadId + " in " + THREAD_NAME);
				AppLog.logger.info("Aborted the oracle file upload in " + THREAD_NAME);

			} catch (IOException ioex) {
				throw new OracleCloudInfrastructureMultiPartException(ioex);	
			}

		});
	}

	/**
	 * Runnable for abort source bucket multipart upload
	 * @return {@link Runnable}
	 */
	private Runnable abortMultipartRunnable(String multipartUploadId) {
		return new Runnable() {
			public void run() {
				try {
					abortMultipart(multipartUploadId);
					
				} catch (IOException ioex) {
					throw new OracleCloudInfrastructureMultiPartException(ioex);	
				}
			}
		};

	}

	/**
	 * Abort the multi-part upload for the source bucket
	 * @throws IOException
	 */
	private void abortMultipart(String multipartUploadId) throws IOException {
		this.adapter.abortMultipartUploadId(fileName, multipartUploadId);
		logger.info("Aborted the file upload of " + fileName + " with uploadid: "
				+ multipartUploadId + " in " + THREAD_NAME);
		AppLog.logger.info("Aborted the file upload in " + THREAD_NAME);
	}

	private void cleanup() throws InterruptedException {
		FileChunk fileChunk = null;
		String fileFullPath = null;
		File file = null;

		/**
		 * Cleanup any residual file part available in the queue
		 */
		while (!(null == fileQueue || fileQueue.isEmpty())
				&& ((fileChunk = fileQueue.poll(3, TimeUnit.SECONDS)) != null
						&& fileChunk != OracleCloudInfrastructureReader.FileChunk.EXIT)) {
			fileFullPath = fileChunk.filename;
			file = new File(fileFullPath);
			if (file.exists()) {
				file.delete();
				logger.info("Dropped the residual file part in " + THREAD_NAME + ":  " + file.getName());

			}
		}
	}

}
