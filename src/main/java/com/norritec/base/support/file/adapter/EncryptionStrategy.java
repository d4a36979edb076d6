package com.norritec.base.support.file.adapter;

import java.io.OutputStream;

/**
 * Supplies an output stream that encrypts and/or signs the bytes written to it before they reach
 * the source stream.
 */
public interface EncryptionStrategy {
	
	/**
	 * Get cascaded encrypted output stream 
	 * @return Encrypted output stream
	 */
	public OutputStream getOutputStream();
	
	/**
	 * Close output stream
	 */
	public void close();
}
