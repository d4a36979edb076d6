package com.norritec.base.support.file.adapter;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that reports data available until its end has been read, whatever the stream
 * it wraps reports. A GZIP stream over it thereby reads every member of a multi-member (for
 * example concatenated) file, also from streams that report nothing available, such as network
 * streams.
 */
public class AvailableInputStream extends FilterInputStream {

    private boolean endReached = false;

    public AvailableInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int available() throws IOException {
        if (endReached) {
            return 0;
        }
        return Math.max(super.available(), 1);
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        if (value < 0) {
            endReached = true;
        }
        return value;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        if (count < 0) {
            endReached = true;
        }
        return count;
    }
}
