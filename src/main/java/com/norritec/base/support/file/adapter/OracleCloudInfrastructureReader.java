/*
 * Downloads a remote file by byte ranges into parts in the temp folder and hands them to a
 * consumer through a blocking queue, running on its own thread. run() asks the adapter for one
 * fixed-size range at a time; a LatchedFileSplitter turns each range into one FileChunk. It counts
 * this run's part files on disk so that no more than two exist, and when there are two it waits on
 * the oldest chunk's latch. After the ranges, an optional connecting stream is split the same way.
 * At the end it queues EXIT (with ERROR first after an IOException) or, if interrupted, deletes
 * the queued parts, then waits at the shared barrier.
 */
package com.norritec.base.support.file.adapter;

import com.norritec.base.domain.AppLog;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import javax.annotation.concurrent.Immutable;

/**
 * This class will split a provided file into fileSplit defined size and read that many bytes in the provided fileQueue.
 *
 */
@Immutable
public class OracleCloudInfrastructureReader implements Runnable {
	
	public static final String THREAD_NAME = "OracleCloudInfrastructureReader";
	/**
	 * Status codes passed to cleanup: 1 after an IOException and 2 after an interruption; the
	 * initial 0 in run means the download finished.
	 */
	private final static int READER_ERROR_STATUS = 1;
	private final static int READER_INTERRUPTED_STATUS = 2;
	private static final Logger logger = LoggerFactory.getLogger(OracleCloudInfrastructureReader.class);
	/**
	 * Set by abort() from another thread; isAborted() clears it as it throws.
	 */
	private volatile AtomicBoolean abort= new AtomicBoolean(false);
	private final OracleCloudInfrastructureFileAdapter adapter;
	private final BlockingQueue<FileChunk> fileQueue;
	private final String fileName;
	private final boolean isLoggingEnable;
	private final OracleCloudInfrastructureFileInstance ociFileInstance;
	/**
	 * Awaited in run's last finally block after cleanup; when null, the wait is skipped.
	 */
	private final CyclicBarrier barrier;
	/**
	 * Optional source for the bytes left after the ranged reads; closed by cleanup.
	 */
	private final InputStream connectingInputStream;
	private Thread thread;
	/**
	 * Exclusive end for the range loop: reading stops once the next start offset reaches it.
	 */
	private final long fileSize;
	private final long startOffset;

	/**
	 * Either a data chunk holding a part file name and its latch, or one of the two shared status
	 * markers, EXIT and ERROR, whose name and latch are null.
	 */
	static class FileChunk {
		static FileChunk EXIT = new FileChunk("EXIT");
		static FileChunk ERROR = new FileChunk("ERROR");
		final String filename;
		final String status;
		final CountDownLatch latch;

		/**
		 * Data chunk; run blocks on its latch through BarrierHelper.waitOnLatch before it writes
		 * more parts.
		 */
		FileChunk(String name, CountDownLatch lck) {
			latch = lck;
			filename = name;
			status = null;
		}

		FileChunk(String st) {
			status = st;
			latch = null;
			filename = null;
		}
	}
	
	/**
	 * The adapter is cast to OracleCloudInfrastructureFileAdapter, so a file instance that carries
	 * another adapter type fails here with a ClassCastException.
	 */
	public OracleCloudInfrastructureReader(BlockingQueue<FileChunk> fileQueueInstance, 
			boolean bLoggingEnable, OracleCloudInfrastructureFileInstance fileInstance,
			CyclicBarrier barrierInstance, long nFileSize, InputStream connectingInputStreamInstance, long nStartOffset) {
		this.fileQueue = fileQueueInstance;
		this.isLoggingEnable = bLoggingEnable;
		this.ociFileInstance = fileInstance;
		this.fileName = ociFileInstance.getFileName();
		this.adapter = (OracleCloudInfrastructureFileAdapter) ociFileInstance.getFileAdapter();
		barrier = barrierInstance;
		this.fileSize = nFileSize;
		this.connectingInputStream = connectingInputStreamInstance;
		this.startOffset = nStartOffset;
	}
	
	void setThread(Thread threadInstance) {
		this.thread = threadInstance;
	}
	
	Thread getThread() {
		return this.thread;
	}

	/**
	 * Running thread which will manage the asynchronous requests for getting the input stream (input parts) from 
	 * the Oracle cloud storage hub by ranges and, parsing and putting them
	 */
	@Override
	public void run() {
		
		int nOCIReaderStatus = 0;
		FileAdapterThreadLocalStorage.set("isLoggingEnable", this.isLoggingEnable);
		// Chunk size in bytes; for example, 5 MB gives 5,242,880, so a start offset of 0 gives a
		// first range of bytes 0 to 5,242,879.
		final int nChunkSize = (FileSplitter.TEMP_FILE_SIZE_IN_MB * 1024 * 1024);
		long nStartOffset = startOffset;
		// Inclusive end, as the "bytes=start-end" range header in writeFilePart expects.
		long nEndOffset = nStartOffset + nChunkSize - 1;
		// The random salt goes into every part name, so getFilepartsCount counts only the parts of
		// this run.
		String fileNameSalt = getAlphaNumericString(6);
		try {
			String sTempStoragePath = FileSplitter.TEMP_STORAGE_PATH;
			if (null == sTempStoragePath) {
				throw LoggedException.raised(logger, "No temp folder path is configured");
			}
			
			File tempDirectory = new File(sTempStoragePath);
			if (!tempDirectory.exists() || !tempDirectory.isDirectory()) {
				throw LoggedException.wrap(logger, "Invalid temp folder for saving file partitions", new IOException());
			}
			
			int nFilePartCounter = 0;
			LatchedFileSplitter fileSplitter = new LatchedFileSplitter(FileSplitter.TEMP_FILE_SIZE_IN_MB);
			
			Queue<FileChunk> chunks = new ArrayDeque<>();

            while (nStartOffset < fileSize) {
	            	
            		// Recounted from disk on each pass, because the consumer deletes parts as it
            		// finishes them.
            		nFilePartCounter = getFilepartsCount(fileNameSalt);
			FileAdapterUtility.logDebug(logger, "File part counter: " + nFilePartCounter + " in " + THREAD_NAME);
            		
            		// Keeps at most two parts on disk at once.
            		if (nFilePartCounter < 2) {
					FileChunk chunk = writeFilePartWithRetries(nStartOffset, nEndOffset, fileNameSalt,
							fileSplitter);
					 
					if (chunk != null) {                		
						chunks.add(chunk);
					} else {
						logger.error("This is not expected?!");
					}
					
					// Only the later ranges are clamped to the last byte. For example, with a 12
					// MB file and 5 MB chunks the ranges are 0–5242879, 5242880–10485759 and
					// 10485760–12582911; the start then becomes 12582912 and the loop ends.
					nStartOffset = nEndOffset + 1;
					nEndOffset = Math.min(nStartOffset + nChunkSize - 1, fileSize - 1);
					
					// Adds the new part to the count without scanning the folder again.
					nFilePartCounter++;
			    		FileAdapterUtility.logDebug(logger, "File part counter after split: " + nFilePartCounter + " in " + THREAD_NAME);
            		}
            		
            		if(2 == nFilePartCounter) {
            					//wait till processor consumes & cleanup recent file parts
				FileAdapterUtility.logDebug(logger, "Wait for consumption of the 2 file parts in " + THREAD_NAME);
		            	
		            	// Chunks are taken first in, first out, so the wait is on the oldest part;
		            	// after the latch opens, the next pass counts the files again.
		            	FileChunk chunk = chunks.poll();
					if (chunk == null) {
						logger.warn("Don't expect to get here- no chunks while splitting file " + fileName
								+ " for (A) consumption");
					} else {
	                	BarrierHelper.waitOnLatch(logger, chunk, this, "consumption of 2 file parts(A) for " + "file '" + fileName + "'");
                    }
            		} else {
            			//Wait for a fraction of time before checking the file parts again
				if (!isAborted()) {
					// Reached whenever the count is not exactly two, for example 1 just after the
					// first part is written; the thread pauses 250 ms before it counts again.
					TimeUnit.MILLISECONDS.sleep(250);
				}
				}
			}
		
			
            //In case if we have partially file downloaded, stream the residual 
            if(null != this.connectingInputStream) {
            		// Starts at 1 only so that the loop is entered; after that it continues while
            		// split returns a value above zero.
            		int nStatus = READER_ERROR_STATUS;
            		while(nStatus > 0) {
                	
                	nFilePartCounter = getFilepartsCount(fileNameSalt);
                	
                	FileAdapterUtility.logDebug(logger, "File part counter: " + nFilePartCounter + " in " + THREAD_NAME);
                    if (nFilePartCounter < 2) {
                    	List<FileChunk> lastChunks = new ArrayList<>();
                    	nStatus = fileSplitter.split(this.connectingInputStream, fileName + "-" + fileNameSalt, lastChunks, this.fileQueue, false);
                    	// One split here may return several chunks; all of them are queued so that
                    	// later passes can wait on their latches.
                    	chunks.addAll(lastChunks);
                    	nFilePartCounter++;
                	FileAdapterUtility.logDebug(logger, "File part counter after split: " + nFilePartCounter + " in " + THREAD_NAME);
                    }
                	
                    if(2 == nFilePartCounter) {
                    	
                    	//wait till processor consumes & cleanup recent file parts
    				FileAdapterUtility.logDebug(logger, "Wait for consumption of the 2 file parts in " + THREAD_NAME);
    		            	
    		            	FileChunk chunk = chunks.poll();
    					if (chunk == null) {
    						logger.warn("Don't expect to get here- no chunks while splitting file " + fileName
    								+ " for (B) consumption");
    					} else {
                      BarrierHelper.waitOnLatch(logger, chunk, this, "consumption of 2 file parts(B) for " + "file '" + fileName + "'");
                        }
                    } else {
        				if (!isAborted()) {
        					TimeUnit.MILLISECONDS.sleep(250);
        				}
    				}	
            	}
            
            }
			
			logger.info("Completed the file download: " + fileName + " in " + THREAD_NAME);
			AppLog.logger.info("Completed the file download in " + THREAD_NAME);
		} catch (IOException|InterruptedException ie) {
			boolean bIOException = ie instanceof IOException;
			logger.error("Failed to download file: " + fileName + "  in " + THREAD_NAME, ie);
			
			if(bIOException) {
				AppLog.logger.error("Failed to download file in " + THREAD_NAME);
				nOCIReaderStatus = READER_ERROR_STATUS;
			} else {
				nOCIReaderStatus = READER_INTERRUPTED_STATUS;
			}
			
			if (null != this.ociFileInstance && bIOException) {
				IOException ioe = (IOException)ie;
				logger.info("Notifying the error occured to ThreadWorkerStatusListener in " + THREAD_NAME);
				this.ociFileInstance.notifyOfThreadWorkerStatus(this.getThread(), ioe);
			}
		} finally {
			// A failure during cleanup is only logged, so the barrier wait below still runs.
			try {
				cleanup(nOCIReaderStatus);
				FileAdapterThreadLocalStorage.remove("isLoggingEnable");
				logger.info("Clean up successfully done in " + THREAD_NAME);
			} catch (IOException|InterruptedException ioe) {
				logger.error("Unexpected error occurred while doing cleanup in " + THREAD_NAME, ioe);
			} finally {
				try {
					// Reached on success and on failure alike, so the other parties of the barrier
					// are not left waiting for this thread.
					if (null != this.barrier) {
					   logger.info("Waiting for barrier in " + THREAD_NAME);
					   BarrierHelper.wait(logger, barrier, "file '" + fileName+ "'");	
					   logger.info("Barrier crossed in " + THREAD_NAME);
					}
				} catch (InterruptedException|BrokenBarrierException ie) {
					logger.error("Unexpected error occurred while waiting for barrier in " + THREAD_NAME, ie);
				}
			}
		}
	}
	
	/**
	 * Makes one attempt, then retries the same range with the same salt until a deadline of the
	 * read timeout × 5 added to the current millisecond time. It returns the chunk or rethrows the
	 * last IOException; an InterruptedException propagates at once.
	 */
	private FileChunk writeFilePartWithRetries(long nStartOffset, long nEndOffset, String fileNameSalt, LatchedFileSplitter fileSplitter)
			throws InterruptedException, IOException {

		try {
			logger.info("Processing the file part in " + THREAD_NAME);
			AppLog.logger.info("Processing the file part");
			
			return writeFilePart(fileSplitter, nStartOffset, nEndOffset, fileNameSalt);
		} catch (IOException ioe) {
			logger.error("Error occured while processing the file part in " +THREAD_NAME);					
			AppLog.logger.error("Error occured while processing the file part");
			
			//Retry with exponential backoff until the timeout expires
			IOException currentException = ioe;
            // Starting at -1 makes the first retry use index 0, which gives a wait of zero.
            int retryCount = -1;
            long timeoutms = System.currentTimeMillis() + adapter.getCloudStorage().getOracleInfrastructureConfig().getReadTimeout() * 5;
            // The deadline is checked only before each attempt, so a sleep or a slow attempt can
            // run past it.
            while(System.currentTimeMillis() < timeoutms) {
            	try {
	            		retryCount++;
	            		if(!isAborted()) {
	    				TimeUnit.MILLISECONDS.sleep(calculateWaitTimeInMiliSeconds(retryCount));
	            		}
	            		    
		    			logger.info("Retrying the processing of the file part " + retryCount + " time on IOException while reading from input stream");
					AppLog.logger.info("Retrying the processing of the file part " + retryCount + " time on IOException while reading from input stream");
					
					FileChunk chunk = writeFilePart(fileSplitter, nStartOffset, nEndOffset, fileNameSalt);
						 
					currentException = null;
					logger.info("Retry for the processing of the file part is successfull");
					AppLog.logger.info("Retry for the processing of the file part is successfull");
					
					return chunk;
            		} catch (IOException retry) {
            			currentException = retry;
            		}
            }
            
            logger.error("Failed to retry the processing of the file part");
            AppLog.logger.error("Failed to retry the processing of the file part");
            throw currentException;
		}
	}
	
	//below is just a formula to calculate the time to wait before retrying next
	private int calculateWaitTimeInMiliSeconds(int retries) {
		// The wait is (readTimeout / 20) × (2^retries − 1). For example, a read timeout of 20000
		// gives 0, 1000, 3000 and 7000 ms for retries 0 to 3. Integer division makes every wait 0
		// when the read timeout is below 20.
		return ((adapter.getCloudStorage().getOracleInfrastructureConfig().getReadTimeout() / 20) * (((int)Math.pow(2.0 , (double)retries)) - 1));
	}
	
	/**
	 * Requests the inclusive byte range from the adapter and splits that stream into one part,
	 * which the splitter may also place on fileQueue. The stream is closed by try-with-resources.
	 * The result is null when the splitter produced no chunk, and an exception is raised if it
	 * produced more than one.
	 */
	private FileChunk writeFilePart(LatchedFileSplitter fileSplitter, long nStartOffset, long nEndOffset, String sFileNameSalt)
			throws IOException {
		
		try(InputStream inputStream = adapter.getInputStream(fileName,
				"bytes=" + nStartOffset + "-" + nEndOffset)){
			
			List<FileChunk> fileChunks = new ArrayList<>();
            // The status that split returns is ignored here; only the chunk list is used.
            fileSplitter.split(inputStream, fileName + "-" + sFileNameSalt, fileChunks, this.fileQueue, false);
			if (fileChunks.size() > 1) {
				throw LoggedException.raised(logger, "Should not get more than 1 file chunk from here!");
			}
			
			if (fileChunks.isEmpty()) {
				return null;
			}
            return fileChunks.get(0);
			
		}
	}

	/**
	 * Does nothing when fileQueue is null, and then the connecting stream is not closed either. On
	 * error it queues ERROR then EXIT; on interrupt it queues nothing and deletes the parts; on
	 * success it queues EXIT.
	 */
	private void cleanup(int nStatus) throws IOException, InterruptedException {
		if (null != this.fileQueue) {
			if (READER_ERROR_STATUS == nStatus) {
				logger.error("Error occured while spitting the file in " + THREAD_NAME);
				this.fileQueue.add(FileChunk.ERROR);
				logger.info("End of file splitter queue in " + THREAD_NAME);
				this.fileQueue.add(FileChunk.EXIT);
			} else if (READER_INTERRUPTED_STATUS == nStatus) {
				cleanupFileparts();
			} else {
				logger.info("End of file splitter queue in " + THREAD_NAME);				
				this.fileQueue.add(FileChunk.EXIT);
			}

			closeStreams();
		}
	}
	
    private void closeStreams() throws IOException {
		if (null != this.connectingInputStream) {
			this.connectingInputStream.close();
		}
	}
    
	/**
	 * Drains the queue and deletes each part file that still exists. It stops when the queue is
	 * empty or a 3-second poll times out.
	 */
	private void cleanupFileparts() throws InterruptedException {
		FileChunk fileChunk;
		while (null != this.fileQueue && !fileQueue.isEmpty() 
				&& null != (fileChunk = fileQueue.poll(3, TimeUnit.SECONDS))) {				
					String fileFullPath = fileChunk.filename;
				 		    File file = new File(fileFullPath);
					if(file.exists()) {
				        file.delete();
				      logger.info("Dropped the residual file part in " + THREAD_NAME + ":  " + file.getName());
					}
		}
	}
	
    /**
     * Decodes 256 random bytes as UTF-8, removes every character that is not an ASCII letter or
     * digit, and keeps the first `length` that remain. The result is shorter when fewer than
     * `length` such characters survive.
     */
    private String getAlphaNumericString(int length) 
    { 
        int size = length;

        byte[] array = new byte[256]; 
        new Random().nextBytes(array); 
  
        String randomString = new String(array, Charset.forName("UTF-8"));
        
        StringBuffer result = new StringBuffer();
        
        String alphaNumeric = randomString.replaceAll("[^A-Za-z0-9]",""); 
  
        for (int k = 0; k < alphaNumeric.length(); k++) { 
  
            if ((alphaNumeric.charAt(k) >= 'A' && alphaNumeric.charAt(k) <= 'Z') 
                    && (size > 0)) {
  
                result.append(alphaNumeric.charAt(k)); 
                size--;
            } else if ((alphaNumeric.charAt(k) >= 'a' && alphaNumeric.charAt(k) <= 'z') 
                    && (size > 0)) {
  
                result.append(alphaNumeric.charAt(k)); 
                size--;
            } else if ((alphaNumeric.charAt(k) >= '0' && alphaNumeric.charAt(k) <= '9') 
                    && (size > 0)) {
  
                result.append(alphaNumeric.charAt(k)); 
                size--;
            }
        }
  
        return result.toString(); 
    } 
    
    private int getFilepartsCount(String sFileNameSalt) {
    	
    	int count = 0;
    	
    	String sTempStoragePath = FileSplitter.TEMP_STORAGE_PATH; 
    	// Pattern.quote makes dots and other regex symbols in the file name match literally; the
    	// leading and trailing .* accept any name that contains "fileName-salt".
    	Pattern tempFileNamePattern = Pattern.compile(".*" + Pattern.quote(fileName + "-" + sFileNameSalt) + ".*");
    	
    	File directory = new File(sTempStoragePath);
		File[] files = directory.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return tempFileNamePattern.matcher(name).matches();
			}
		});			
		  
		// listFiles returns null when the path is not a directory or cannot be read, and the count
		// is then 0.
		if (null != files) {
			count = files.length;
		} 

	    return count;    	
    }
    
    /**
     * Works once per abort: the flag is reset before the throw, so one abort() produces one
     * InterruptedException, raised at the next sleep or retry point that checks it.
     */
    boolean isAborted()throws InterruptedException {
		if(this.abort.get()) {
			this.abort.set(false);
			throw new InterruptedException(THREAD_NAME + " thread (" + this.getThread() + ") is aborted");
		}
		return false;
	}
	
	void abort() {
		this.abort.set(true);
	}
	
	boolean isAlive() {
		// Returns false until setThread has been called.
		return (null != this.thread) ? this.thread.isAlive() : false;
	}
	
}
