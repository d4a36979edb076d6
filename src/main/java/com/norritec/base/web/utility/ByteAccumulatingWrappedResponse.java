package com.norritec.base.web.utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * A response that keeps the body written to it (through its stream or its writer) in memory, so
 * that a filter can rewrite the body before sending it. Headers and status go to the wrapped
 * response; the content length is left to the filter, which sets it for the body it sends.
 */
public class ByteAccumulatingWrappedResponse extends HttpServletResponseWrapper {

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream(4096);
    private final boolean writeThrough;
    private ServletOutputStream outputStream;
    private PrintWriter writer;

    /**
     * @param response the response the body is for
     * @param writeThrough true to also write the body to the response as it comes
     */
    public ByteAccumulatingWrappedResponse(HttpServletResponse response, boolean writeThrough) {
        super(response);
        this.writeThrough = writeThrough;
    }

    @Override
    public ServletOutputStream getOutputStream() throws IOException {
        if (writer != null) {
            throw new IllegalStateException("getWriter() has already been called");
        }
        if (outputStream == null) {
            outputStream = newStream();
        }
        return outputStream;
    }

    @Override
    public PrintWriter getWriter() throws IOException {
        if (writer == null) {
            if (outputStream != null) {
                throw new IllegalStateException("getOutputStream() has already been called");
            }
            writer = new PrintWriter(new OutputStreamWriter(newStream(), getCharacterEncoding()));
        }
        return writer;
    }

    private ServletOutputStream newStream() throws IOException {
        final ServletOutputStream target = writeThrough ? getResponse().getOutputStream() : null;
        return new ServletOutputStream() {
            @Override
            public void write(int b) throws IOException {
                bytes.write(b);
                if (target != null) {
                    target.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                bytes.write(b, off, len);
                if (target != null) {
                    target.write(b, off, len);
                }
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setWriteListener(WriteListener writeListener) {
                throw new UnsupportedOperationException("The accumulated body is not written asynchronously");
            }
        };
    }

    @Override
    public void flushBuffer() throws IOException {
        if (writer != null) {
            writer.flush();
        }
        if (writeThrough) {
            super.flushBuffer();
        }
    }

    @Override
    public void setContentLength(int len) {
        // The length of the rewritten body is set by the filter.
    }

    @Override
    public void setContentLengthLong(long len) {
        // The length of the rewritten body is set by the filter.
    }

    @Override
    public void resetBuffer() {
        discardBody();
        super.resetBuffer();
    }

    @Override
    public void reset() {
        discardBody();
        super.reset();
    }

    /**
     * Drops the body written so far, including writer text not yet flushed into it.
     */
    private void discardBody() {
        if (writer != null) {
            writer.flush();
        }
        bytes.reset();
    }

    /**
     * @return the body written so far
     */
    public byte[] toByteArray() {
        if (writer != null) {
            writer.flush();
        }
        return bytes.toByteArray();
    }
}
