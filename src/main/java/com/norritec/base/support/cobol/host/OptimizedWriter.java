package com.norritec.base.support.cobol.host;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.GatheringByteChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writes {@link OptimizedOutput} data to a {@link GatheringByteChannel}. {@link ByteBuffer}s handed
 * over by the stream are not written out until a flush has occurred.
 */
public class OptimizedWriter {
    
    private static final Logger logger = LoggerFactory.getLogger(OptimizedWriter.class);

    /** The default size to create direct buffers at */
    private static final int DIRECT_BUFFER_SIZE = 512;

    /** Actual channel to write to */
    private final GatheringByteChannel byteChannel;

    /** The optimized interface implementation that will be returned to callers */
    private final OptimizedStream optimizedStream;
    
    /** Buffers that are waiting to be written out */
    private final List<ByteBuffer> buffersToWrite = new ArrayList<ByteBuffer>();

    /** Buffers that we can re-use */
    private final List<ByteBuffer> availableBuffers = new ArrayList<ByteBuffer>();

    /** Direct buffers created by this writer, kept so that they can be re-used */
    private final List<ByteBuffer> directBuffers = new ArrayList<ByteBuffer>();
    
    public OptimizedWriter(GatheringByteChannel byteChannel) {
        this.byteChannel = byteChannel;
        if (byteChannel == null) {
            throw LoggedException.raised(logger, "ByteChannel cannot be null.");
        }
        optimizedStream = new OptimizedStream(new WriterCallback());
    }

    /** 
     * Returns the output interface that this writer will use
     */
    public OptimizedOutput getOutput() {
        return optimizedStream;
    }

    /** 
     * Writes the pending buffers out in a single gathering write.
     */
    private void writePendingBuffers() {

        // One gathering write may send only part of the data. Whatever remains is requeued, and
        // streamFlushed loops until the queue is empty.
        ByteBuffer[] buffers = getWritePreparedBuffers();
            
        if (buffers == null || buffers.length == 0) {
            return;
        }
        
        try {
            byteChannel.write(buffers);
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Unable to write buffers to output channel", e);
        }

        // requeue partially written buffers and recycle our own empty ones
        releaseBuffers(buffers);
    }

    /** 
     * Returns buffers to the list of available and pending buffers based upon their remaining emtpy and
     * ownership (only return buffers we created). 
     * @param buffers the buffers to return
     */
    private void releaseBuffers(ByteBuffer[] buffers) {
        
        for (int i = 0 ; i < buffers.length ; i++) {
            if (buffers[i].hasRemaining()) {
                // Partly written buffers are requeued in their original order, since the queue was
                // cleared before the write.
                buffersToWrite.add(buffers[i]);
                
            // if it is an owned one, add it back to the list of buffers
            } else if (OptimizedReader.containsByObjectEquality(directBuffers, buffers[i])) {
                // Only fully written buffers that this writer allocated are cleared and recycled;
                // others, such as those from writeByteBuffer, are dropped.
                buffers[i].clear(); 
                availableBuffers.add(buffers[i]);
            }
        }
    }
    
    /**
     * Returns a write prepared list of buffers in a heap array. This method also removes all the buffers
     * from {@link #buffersToWrite}
     * @return buffers that should be written to the output
     */
    private ByteBuffer[] getWritePreparedBuffers() {
        // Snapshot and clear, so releaseBuffers requeues into an empty list.
        ByteBuffer[] buffers = buffersToWrite.toArray(new ByteBuffer[0]);
        buffersToWrite.clear();
        return buffers;
    }

    /**
     * Supplies the {@link OptimizedStream} with buffers and collects the ones it has filled
     *
     */
    private class WriterCallback implements OptimizedStream.StreamCallback {

        public void moreBuffers(OptimizedStream stream) {
            if (availableBuffers.size() > 0) {
                stream.addBuffer(availableBuffers.remove(0));
            } else {
                logger.info("Allocating direct memory");
                // Buffers are never removed from directBuffers, so the pool only grows, up to as
                // many as one flush needs.
                ByteBuffer newBuffer = ByteBuffer.allocateDirect(DIRECT_BUFFER_SIZE);
                directBuffers.add(newBuffer);
                stream.addBuffer(newBuffer);
            }
        }

        public void bufferComplete(ByteBuffer completeBuffer) {
            // The stream passes null when a flush follows a buffer already handed over on an exact
            // fit.
            if (completeBuffer != null) {
                buffersToWrite.add(completeBuffer);
            }
        }

        public void streamFlushed() {

            // prepare for write
            Iterator<ByteBuffer> iter = buffersToWrite.iterator();
            while (iter.hasNext()) {
                // Each buffer is flipped once here from fill to drain mode. Requeued partial
                // buffers skip this step, so they are not flipped again.
                iter.next().flip();
            }
            
            while (buffersToWrite.size() > 0) {
                writePendingBuffers();
            }
        }
    }
}
