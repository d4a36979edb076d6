/*
 * Reads plaintext from the PGPDecryption strategy (the cast fails for other strategies) and feeds
 * each returned byte into updateSignature. Bulk reads inherited from InputStream go through read()
 * one byte at a time, so they are included; close is delegated.
 */
package com.norritec.base.support.file.adapter;

import java.io.IOException;
import java.io.InputStream;

public class PGPDecryptedInputStream extends InputStream {

	private PGPDecryption pgpDecryption = null;

	private InputStream decryptedInput;

	public PGPDecryptedInputStream(DecryptionStrategy pgpDecryptionInstance) {
		this.pgpDecryption = (PGPDecryption) pgpDecryptionInstance;
		this.decryptedInput = pgpDecryption.getDecryptedInputStream();
	}

	@Override
	public int read() throws IOException {
		int nextByte = decryptedInput.read();
		// The end-of-stream value -1 is not passed on to the signature.
		if (nextByte != -1) {
			pgpDecryption.updateSignature(nextByte);
		}
		return nextByte;
	}

	@Override
	public void close() throws IOException {
		pgpDecryption.close();
	}
}
