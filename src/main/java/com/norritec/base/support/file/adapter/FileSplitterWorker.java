/*
 * Runs one file split on its own thread by handing the stream, file name and shared queue to a
 * FileSplitter. Any split failure goes to the optional listener as an IOException and is then
 * rethrown. Either way, the thread clears its logging flag and waits on the optional barrier so
 * the other parties can proceed.
 */
package com.norritec.base.support.file.adapter;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class FileSplitterWorker extends Thread {
	public static final String THREAD_NAME = "FileSplitterWorker";

	private static final Logger logger = LoggerFactory.getLogger(FileSplitterWorker.class);

	private InputStream is;
	private String fileName;

	private BlockingQueue<String> fileQueue = null;

	/**
	 * Stays 0 with the three-argument constructor and is passed unchanged to FileSplitter.
	 */
	private int fileSizeInMB = 0;
	private ThreadWorkerStatusListener listener;
	private CyclicBarrier barrier;
	private boolean isLoggingEnable = false;

	public FileSplitterWorker(InputStream is, String fileName, BlockingQueue<String> fileQueue) {

		this.is = is;
		this.fileName = fileName;
		this.fileQueue = fileQueue;
	}

	public FileSplitterWorker(InputStream is, String fileName, BlockingQueue<String> fileQueue, int fileSizeInMB,
			boolean isLoggingEnable, ThreadWorkerStatusListener listener, CyclicBarrier barrier) {

		this.is = is;
		this.fileName = fileName;
		this.fileQueue = fileQueue;
		this.fileSizeInMB = fileSizeInMB;
		this.listener = listener;
		this.barrier = barrier;
		this.isLoggingEnable = isLoggingEnable;
	}

	@Override
	public void run() {
		this.setName(THREAD_NAME);
		// The thread-local logging flag is removed in finally, so it lasts only for this split.
		FileAdapterThreadLocalStorage.set(isLoggingEnable);
		FileSplitter fileSplitter = new FileSplitter(fileSizeInMB);

		try {
			fileSplitter.split(is, fileName, fileQueue, true);
		} catch (Throwable e) {

			if (null != listener) {
				// The listener takes I/O failures; any other failure is reported wrapped as one.
				listener.notifyOfThreadWorkerStatus(this, e instanceof IOException ? (IOException) e : new IOException(e));
			}

			// The finally block still runs before this exception leaves the thread.
			throw LoggedException.wrap("Unexpected error occurred while file splitting", e);
		} finally {
			FileAdapterThreadLocalStorage.remove();

			try {
				if (null != barrier) {
					// Reached on success and on failure, so the other parties are not left blocked
					// on this worker.
					barrier.await();
				}
			} catch (InterruptedException | BrokenBarrierException e) {
				// If this happens after a split failure, this exception replaces the earlier one.
				throw LoggedException.wrap(logger, "Unexpected barrier Exception in FileSplitterWorker", e);
			}
		}
	}
}
