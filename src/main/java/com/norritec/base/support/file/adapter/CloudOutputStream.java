/*
 * Wraps the output stream of a cloud file instance. With zip compression on, the first write opens
 * a single zip entry named after the file name with its last extension removed. An ordinary
 * close() does nothing while the adapter still caches a wrapper for the same file URL.
 * close(true), or close() once nothing is cached, closes the entry and stream, clears the
 * instance's stream and, for close() only, calls closeChecked(true).
 */
package com.norritec.base.support.file.adapter;

import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class CloudOutputStream extends OutputStream {

	private final OracleCloudInfrastructureFileInstance ociFileInstance;
	private final OutputStream os;
    private ZipEntry zipEntry = null;
    private static final Logger logger = LoggerFactory.getLogger(CloudOutputStream.class);

    CloudOutputStream(final OracleCloudInfrastructureFileInstance ociFileInstance, final OutputStream os) {
        if (null == ociFileInstance) {
            throw new IllegalArgumentException("OracleCloudInfrastructureFileInstance cannot be null");
        }
        if (null == os) {
            throw new IllegalArgumentException("OutputStream cannot be null");
        }

        this.ociFileInstance = ociFileInstance;
        this.os = os;

    }

    @Override
	public void close() throws IOException {
	   this.close(false);
	}

    /**
     * Closes the stream. Unless this is an actual close, the stream is left open while a file instance
     * wrapper is still cached for the same FileURL.
     * @param actualClose
     * @throws IOException
     */
    void close(boolean actualClose) throws IOException {
		String sFileURL = ociFileInstance.getFileURL();
        logger.info("close(" + actualClose + ") for url: " + sFileURL);
        FileInstanceWrapper fileInstanceWrapper;
		if(!actualClose) {
			 // The cache is looked up only for an ordinary close; close(true) always goes on to
			 // close the stream.
			 fileInstanceWrapper = OracleCloudInfrastructureFileAdapter.getCachedFileInstanceWrapper(sFileURL);
			if (null != fileInstanceWrapper) {
				logger.info("Not closed cached outputstream for url: "+ sFileURL);
				return;
			}
		}
        if (null != os) {
            // The open entry is closed before the stream itself, so the entry is finished before
            // the stream closes.
            if (ociFileInstance.isZipCompressionEnabled() && null != zipEntry) {
                ZipOutputStream zout = (ZipOutputStream)os;
                zout.closeEntry();
                zipEntry = null;
            }
            os.close();
        }
		ociFileInstance.nullOS();
		if(!actualClose) {
			// Only the ordinary close() reaches closeChecked; close(true) stops after clearing the
			// stream reference.
			ociFileInstance.closeChecked(true);
		}

    }

	@Override
	public void write(int b) throws IOException {
	    if(ociFileInstance.isZipCompressionEnabled())
        {
            ZipOutputStream zout = (ZipOutputStream)os;
            if( null == zipEntry)
            {
                String sFileName = ociFileInstance.getFileName();
                // Strips the last extension, so "report.csv.zip" gives the entry "report.csv". The
                // name must contain a dot: otherwise lastIndexOf gives -1 and substring throws
                // StringIndexOutOfBoundsException.
                String sName = sFileName.substring(0,sFileName.lastIndexOf('.'));
                zipEntry = new ZipEntry(sName);
                zout.putNextEntry(zipEntry);
            }
        }
		os.write(b);
	}

}
