package com.norritec.base.support.file.adapter;

import com.norritec.base.domain.AppLog;
import com.norritec.base.support.file.adapter.OracleCloudInfrastructureReader.FileChunk;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.Immutable;

/**
 * This class represents thread worker responsible for reading file part and writing the same to
 * OutputStream which is internally connected to other end Inputstream.
 *
 */

@Immutable
public class PipeOutputStreamWriter implements Runnable {

	private static final Logger logger = LoggerFactory.getLogger(PipeOutputStreamWriter.class);

	private final BlockingQueue<FileChunk>   fileQueue;
	private final boolean                    isLoggingEnable;
	private final CyclicBarrier              barrier;
	private final OutputStream               os;
	private final OracleCloudInfrastructureFileInstance ociFileInstance;
	private final OracleCloudInfrastructureReader       oracleCloudInfrastructureReader;
	// A string indicating the context of this thread.  Used when writing the log messages
	private final String context;

	/**
	 * Constructor of {@link PipeOutputStreamWriter}
	 * @param outputStreamInstance - OuputStream to write the file part content.
	 * @param fileQueueInstance    - {@link BlockingQueue}, holding the file part path.
	 * @param bLoggingEnable            - boolean suggesting the logging feature is enable or not.
	 * @param fileInstance         - {@link OracleCloudInfrastructureFileInstance}
	 * @param barrierInstance      - {@link CyclicBarrier}
	 * @param reader                    - {@link OracleCloudInfrastructureReader} - reference to OCI reader thread instance
	 * @param ctxt                      - String indicating the context of this thread.  Used when writing log messages.
	 *
	 */
	public PipeOutputStreamWriter(OutputStream outputStreamInstance, BlockingQueue<FileChunk> fileQueueInstance, boolean bLoggingEnable, OracleCloudInfrastructureFileInstance fileInstance,
			CyclicBarrier barrierInstance, OracleCloudInfrastructureReader reader, String ctxt) {
		this.os = outputStreamInstance;
		this.fileQueue = fileQueueInstance;
		this.isLoggingEnable = bLoggingEnable;
		this.ociFileInstance = fileInstance;
		this.barrier = barrierInstance;
		this.oracleCloudInfrastructureReader = reader;
		this.context = ctxt;
	}

	/**
	 * Takes chunks until EXIT and copies each part file into the pipe in queue order. On failure
	 * it deletes leftovers, may abort the reader and reports the error. In every case it closes
	 * the stream and then waits at the barrier.
	 */
	@Override
	public void run() {

	    // add the isLoggingEnabled flag to the thread local storage
	    FileAdapterThreadLocalStorage.set("isLoggingEnable", this.isLoggingEnable);

		FileChunk fileChunk = null;
		String sFileFullPath = null;

		try {

			// The loop worker will take the file part path from fileQueue and then will write that content into output stream.
			while ((fileChunk = fileQueue.take()) != FileChunk.EXIT) {


				// ERROR is a sentinel on the queue. It is turned into an IOException so the shared
				// failure path runs, and that path then skips aborting the reader.
				if (fileChunk == FileChunk.ERROR) {
					throw new IOException("FileChunk.ERROR obtained while processing file part in PipeOutputStreamWriter");
				}

				sFileFullPath = fileChunk.filename;

				logger.info("Processing file part: " + sFileFullPath + " in PipeOutputStreamWriter");

				AppLog.logger.info("Processing file part");

				writeInPipe(os, sFileFullPath);

				FileAdapterUtility.logDebug(logger, "Notifying file part processing complete to OracleCloudInfrastructureReader thread");
				logger.info("CountDown of latch for chunk (" + fileChunk + ") in PipeOutputStreamWriter");
				// Counted down only after the part was fully written and deleted, so a waiter on
				// this latch never sees a half-copied chunk.
				fileChunk.latch.countDown();
			}

		} catch (InterruptedException | IOException ie) {

			boolean bIOException = (ie instanceof IOException);

			logger.error("Error occurred while processing file part in PipeOutputStreamWriter", ie);

			//If interrupted while waiting, it will throw InterruptedException
			if (bIOException) {
				AppLog.logger.error("Error occurred while processing file part");
			}

			// Drop the residual file part, if exists
			if (null != sFileFullPath) {

				// After a good write the part is already deleted, so a file is found here only
				// when the copy failed midway. On an interrupt during take, the path still names
				// the last finished part.
				File file = new File(sFileFullPath);
				if (file.exists()) {
					file.delete();
					logger.info("Dropped file part in PipeOutputStreamWriter: " + file.getName());
				}
			}

			logger.info(
				  "OracleCloudInfrastructureReaderThread ("
				+ ((null == this.oracleCloudInfrastructureReader) ? null : this.oracleCloudInfrastructureReader.getThread())
				+ ") isAlive: "
				+ ((null == this.oracleCloudInfrastructureReader) ? false : this.oracleCloudInfrastructureReader.isAlive())
				+ " Abort: "
				+ (FileChunk.ERROR != fileChunk)
				+ " in PipeOutputStreamWriter"
				);

			// The reader is left alone when the chunk was ERROR, since that failure already came
			// from the reader side.
			if (null != this.oracleCloudInfrastructureReader
					&& this.oracleCloudInfrastructureReader.isAlive()
					&& FileChunk.ERROR != fileChunk)
			{
				// abort the reader thread first, if it's still running
				logger.info("Aborting OracleCloudInfrastructureReader thread ("
						+ this.oracleCloudInfrastructureReader.getThread()
						+ ") in PipeOutputStreamWriter");
				oracleCloudInfrastructureReader.abort();
			}

			// Failures whose message says the pipe's read side is closed or dead are not reported
			// to the listener. Only other I/O failures are reported, and interrupts never are.
			if (null != ociFileInstance
				&& bIOException
				&& !ie.getMessage().contains("Pipe closed")
					&& !ie.getMessage().contains("Read end dead"))
			  {
					// Notifying the error and last thread object reference to listener
					logger.info("Notifying the error occured to ThreadWorkerStatusListener in PipeOutputStreamWriter");
					ociFileInstance.notifyOfThreadWorkerStatus(Thread.currentThread(), (IOException) ie);
			  }
		}
		finally {

			// remove the isLoggingEnable flag from the thread local storage
			try {

				// Queued parts are dropped before the stream is closed, so no part files remain on
				// disk after an aborted run.
				cleanup();

                FileAdapterThreadLocalStorage.remove("isLoggingEnable");

				// Disconnect internal connection
				if (null != os) {
					// Closing the write end lets the reading side reach end of stream.
					os.close();
				}

				logger.info("Clean up successfully done in PipeOutputStreamWriter");
			} catch (InterruptedException | IOException e) {
				logger.error("Unexpected " + e.getClass().getName() + "  logged while doing cleanup in PipeOutputStreamWriter", e);

			} finally {
				try {
					if (null != this.barrier) {

						logger.info("Waiting for barrier in PipeOutputStreamWriter");
						// Reached even if cleanup or close failed, so the other parties on the
						// barrier are not left waiting.
						BarrierHelper.wait(logger, this.barrier, "'" + this.context + "'");
						logger.info("Barrier crossed in PipeOutputStreamWriter");
					}
				} catch (InterruptedException|BrokenBarrierException e) {
					logger.error("Unexpected error occurred while waiting for barrier in PipeOutputStreamWriter", e);
				}
			}
		}

	}

	/**
	 * This method reads the file part and writes to OutputStream.
	 *
	 * @param  outputStream   OutputStream.
	 * @param  filePath       String - path of file part that has to be read.
	 * @throws IOException
	 */

	private void writeInPipe(OutputStream outputStream, String filePath) throws IOException {

		File                file = new File(filePath);

		BufferedInputStream bufferedInputStream = null;

		try {

			FileInputStream fileInputStream = new FileInputStream(file);

			bufferedInputStream = new BufferedInputStream(fileInputStream);

			// Copied in 1 KB blocks; only the count read in each pass is written, so a short last
			// block adds no extra bytes.
			byte[] b = new byte[1024];

			int actualByteReadCount = 0;

			while ((actualByteReadCount = bufferedInputStream.read(b)) != -1) {

				/*** Writing the content on Outputstream . which is connected with Inputstream via PipedOutputStream ***/

				outputStream.write(b, 0, actualByteReadCount);

			}

			bufferedInputStream.close();
			// The part is deleted only after every byte was copied. On an error it is left for
			// run() to delete.
			file.delete();

		} catch (IOException ioe) {

			if (null != bufferedInputStream) {
				bufferedInputStream.close();
			}

			throw ioe;

		}

	}
	
	// Drops the residual file parts still waiting in the queue
	private void cleanup() throws InterruptedException {
		
		FileChunk fileChunk;
		
		// An empty queue returns at once. Each poll waits at most 3 seconds, and an EXIT chunk
		// ends the drain without being deleted.
		while (null != this.fileQueue
				&& !this.fileQueue.isEmpty()
				&& (null != (fileChunk = this.fileQueue.poll(3, TimeUnit.SECONDS)))
				&& (fileChunk != FileChunk.EXIT))
		{

			String fileFullPath = fileChunk.filename;

			File file = new File(fileFullPath);
			if (file.exists()) {
				file.delete();
				logger.info("Dropped the residual file part in PipeOutputStreamWriter:  " + file.getName());
			}

		}

	}

}
