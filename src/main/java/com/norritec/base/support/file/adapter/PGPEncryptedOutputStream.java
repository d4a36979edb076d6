package com.norritec.base.support.file.adapter;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.openpgp.PGPSignatureGenerator;

/* This class manages the encrypted outputstream */

public class PGPEncryptedOutputStream extends OutputStream {

	private final OutputStream os;
	private PGPEncryption pgpEncryptedStream = null;
	private PGPSignatureGenerator pgpSignatureGenerator = null;

	public PGPEncryptedOutputStream(EncryptionStrategy encryptedStream) {

		pgpEncryptedStream = (PGPEncryption) encryptedStream;

		// Looking for pgpLiteralEncryptedStream attribute from the pgpEncryptedStream
		// object.
		os = pgpEncryptedStream.getLiteralEncryptedStream();

		// Looking for pgpSignatureGenerator attribute from the pgpEncryptedStream
		// object.
		this.pgpSignatureGenerator = pgpEncryptedStream.getPgpSignatureGenerator();
	}

	@Override
	public void write(int b) throws IOException {
		os.write(b);
		if (null != pgpSignatureGenerator)
			pgpSignatureGenerator.update((byte) b);

	}

	/**
	 * Closes the underlying PGP encryption streams.
	 */
	@Override
	public void close() throws IOException {
		pgpEncryptedStream.close();
	}

}
