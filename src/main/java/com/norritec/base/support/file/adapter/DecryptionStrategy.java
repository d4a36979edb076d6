package com.norritec.base.support.file.adapter;

import java.io.InputStream;

/**
 * Supplies a decrypted stream built over a source stream. close() declares no checked exception.
 */
public interface DecryptionStrategy {

	/**
	 * Get cascaded decrypted input stream 
	 * @return Decrypted input stream
	 */
	public InputStream getInputStream();
	
	/**
	 * Close input stream
	 */
	public void close();
	
}
