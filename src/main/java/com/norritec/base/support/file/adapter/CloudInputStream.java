/*
 * Wraps the input stream of a cloud file instance and hands it on one byte at a time. When zip
 * compression is enabled, the stream is read as a ZipInputStream and only the content of a single
 * entry is exposed: a second entry makes read throw UnsupportedOperationException. Closing closes
 * any open entry and the stream, then clears the instance's stream reference, and only an ordinary
 * close() also calls closeChecked(true) on the instance.
 */
package com.norritec.base.support.file.adapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class CloudInputStream extends InputStream {

    private final OracleCloudInfrastructureFileInstance ociFileInstance;
    private final InputStream is;
    private ZipEntry zipEntry =null;

    CloudInputStream(final OracleCloudInfrastructureFileInstance ociFileInstance, final InputStream is) {
        if (null == ociFileInstance) {
            throw new IllegalArgumentException("OracleCloudInfrastructureFileInstance cannot be null");
        }
        if (null == is) {
            throw new IllegalArgumentException("InputStream cannot be null");
        }

        this.ociFileInstance = ociFileInstance;
        this.is = is;
    }

    @Override
    public int read() throws IOException {
        int index;
        if(ociFileInstance.isZipCompressionEnabled())
        {
            // Requires the wrapped stream to be a ZipInputStream whenever the instance reports zip
            // compression, or this cast fails with ClassCastException.
            ZipInputStream zis = (ZipInputStream)is;
            if(null == zipEntry)
            {
                // A ZipInputStream yields -1 until an entry is opened, so the first entry is
                // opened on the first read.
                zipEntry = zis.getNextEntry();
            }

            index = is.read();
            // -1 with an open entry means that entry is exhausted; the stream then probes for a
            // further entry. For an archive holding one 3-byte entry, reads return the three
            // bytes, the fourth read finds no next entry, leaves zipEntry null and returns -1.
            if(-1 ==index && null != zipEntry)
            {
               zis.closeEntry();
                zipEntry = zis.getNextEntry();
                if(null != zipEntry)
                {
                    //No support for reading content of zip file if it contains more than 1 entry.
                    //No support for cascading inputstream , it is only purpose written for zip
                    //compression decompression.
                    zis.closeEntry();
                    zipEntry = null;
                    throw new UnsupportedOperationException("openStreamForRead Operation is not supported for zip file" +
                            " with multiple zip entries.");
                }
            }

        }
        else
        {
            index = is.read();
        }

        return index;
    }

    @Override
    public void close() throws IOException {
        this.close(false);
    }

    /**
     * close(true) skips closeChecked on the instance; close() passes false and so calls it.
     */
    void close(boolean actualClose) throws IOException {
        if (null != is) {
            if(ociFileInstance.isZipCompressionEnabled() && null != zipEntry)
            {
                ZipInputStream zis = (ZipInputStream)is;
                zis.closeEntry();
                zipEntry = null;
            }
            is.close();
        }
        ociFileInstance.nullIS();
        if (!actualClose) {
            ociFileInstance.closeChecked(true);
        }
      }
}
