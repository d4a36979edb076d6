package com.norritec.base.api.file.reader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.CharBuffer;
import java.util.stream.Stream;

/**
 * A replacement for java.io.BufferedReader that has the same features as BufferedReader but which places a
 * maximum limit on the length of lines returned by {@link BoundedLineBufferedReader#readLine()} and {@link BoundedLineBufferedReader#readString(int)}.
 * If larger lines are encountered by {@link #readLine()}, {@link LimitCheckException} is thrown.
 * <p>
 * Not all methods of BufferedReader have been implemented. Calling one of the methods that is not implemented
 * throws an {@link UnsupportedOperationException}. Some features of BufferedReader may behave
 * differently than described in the JavaDoc for BufferedReader.
 * <p>
 * The initial reading buffer holds 8192 characters.
 */
public class BoundedLineBufferedReader extends BufferedReader {

    /**
     * Initial size of char buffer to allocate to start reading.
     */
    private static final int INITIAL_BUFFER_SIZE = 8192;
    
    /**
     * Indicates end of file, returned by {@link #read()} on EOF.
     */
    private static final int EOF = -1;
    
    /**
     * Marks a position that has not been set.
     */
    private static final int UNMARKED = -1;
    
    /**
     * Maximum length of any line.
     */
    private final int maxLineLength;
    
    /**
     * The {@link Reader} that is being buffered.
     */
    private Reader reader;
    
    /**
     * Character buffer.
     */
    private char dataBuffer[];

    /**
     * Current position in the buffer, or -1 if not filled.
     */
    private int currPos = UNMARKED;

    /**
     * Length of the currently cached set of chars.
     */
    private int currLen = 0;

     /** 
     * Value of {@link #currPos} when the mark was set
     */
    private int markedPos = UNMARKED;

    /**
     * Tracks whether a line feed must still be skipped.
     */
    private boolean skipLF = false;
   
    /**
     * Value of {@link #skipLF} when the reader was marked.
     */
    private boolean markedSkipLF = false;
    
    /**
     * Create a new {@link BoundedLineBufferedReader} instance.
     * <p>
     * The BufferedReader superclass is given a buffer of size 1; all buffering is handled by this class.
     *
     * @param reader The Reader instance that is being wrapped.
     * @param maxLineLength The maximum size of any String line that will be read through {@link #readLine()} or {@link #readString(int)}.
     */
    public BoundedLineBufferedReader(Reader reader, int maxLineLength) {
        // super(reader, ...) makes super.lock the wrapped reader, so every synchronized block
        // below locks on it. A size of 1 keeps the superclass buffer minimal, since this class
        // keeps its own.
        super(reader, 1);
        this.maxLineLength=maxLineLength;
        // The check follows super(...) because Java requires the super call first. Zero and
        // negative limits are rejected.
        if (maxLineLength<=0) {
            throw new IllegalArgumentException("maxLineLength");
        }
        this.reader = reader;
        dataBuffer = new char[INITIAL_BUFFER_SIZE];
    }
    
    @Override
    public int read() throws IOException {
        synchronized (super.lock) {
            if (!isOpen()) {
                throw new IOException("reader is not open");
            }
            return privateRead();
        }
    }
    
    /**
     * Reads one character without taking the lock, skipping a pending line feed.
     */
    private int privateRead() throws IOException {
        if (!fillBuffer()) {
            return EOF;
        }
        // fillBuffer returned true, so currPos is a valid index below currLen.
        int c = dataBuffer[currPos++];
        if (skipLF) {
            skipLF = false;
            if ('\n'==(char)c) {
                // skipLF was cleared first, so this recursion goes at most one level. A '\r'
                // followed by '\n' yields only the character after the '\n'.
                c=privateRead();
            }
        }
        return c;
    }
    
    /**
     * Mark the current position in the reader.
     * <p>
     * If the marked range would run past the end of {@link #dataBuffer}, the remaining characters are moved
     * to the start of the buffer (growing it if needed) and the rest of the buffer is refilled.
     *
     * @param len the number of characters that must be read before the mark is forgotten.
     */
    @Override
    public void mark(int len) throws IOException {
        // The read-ahead limit is capped at maxLineLength. A grown buffer is therefore never
        // larger than maxLineLength, and never smaller than the initial 8192.
        if (len<0 || len>maxLineLength) {
            throw new IllegalArgumentException("readAheadLimit");
        }
        synchronized (super.lock) {
            if (!isOpen()) {
                throw new IOException("reader is not open");
            }
            // Makes currPos a real index before it is used in the range check below.
            if (UNMARKED == currPos) {
                fillBuffer();
            }
            // Compaction happens only when the buffer is full. Example: length 8192, currLen 8192,
            // currPos 8000, len 500: 8500 > 8192, so the 192 unread chars move to index 0.
            if (currPos + len > dataBuffer.length && currLen>=dataBuffer.length) {
                /* The requested mark reaches beyond the buffer; keep the unread chars
                 * and set the private mark to be at the beginning
                 */
                int charsPreserved=currLen-currPos;
                if (len>dataBuffer.length) {
                    // Grow the buffer and copy the unread chars into it
                    char[] newCbuf = new char[len];
                    // The new buffer is exactly len chars long, which is enough to hold the whole
                    // marked range.
                    System.arraycopy(dataBuffer, this.currPos, newCbuf, 0, charsPreserved);
                    dataBuffer = newCbuf;
                } else {
                    // Just move the data down to the beginning of the buffer
                    System.arraycopy(dataBuffer, this.currPos, dataBuffer, 0, charsPreserved);
                }
                // Read in data into the rest of the buffer
                int newChars = reader.read(dataBuffer, charsPreserved, dataBuffer.length-charsPreserved);
                currLen=charsPreserved+Math.max(newChars, 0);
                // The preserved characters now start at index 0, so the mark set below points at
                // them.
                currPos=0;
            }
            // fillBuffer clears markedPos whenever it reloads the buffer. A mark therefore only
            // lasts while reading stays inside the current buffer.
            markedPos=currPos;
            markedSkipLF=skipLF;
        }
    }
    
    @Override
    public int read( char[] cbuf ) throws IOException {
        // read(char[]) with an array longer than maxLineLength fails the length check in
        // read(char[], int, int).
        return read( cbuf, 0, cbuf.length );
    }

    @Override
    public int read( char[] cbuf, int off, int len ) throws IOException {
        // Requests larger than maxLineLength are rejected before any bounds check or locking.
        if (len>maxLineLength) {
            throw new IllegalArgumentException("len");
        }
        if (off>cbuf.length || len+off>cbuf.length || len<0 || off<0) {
            throw new IllegalArgumentException("cbuf");
        }
        
        synchronized (super.lock) {
            if (!isOpen()) {
                throw new IOException("reader is not open");
            }
            // A zero-length request returns 0, not EOF, even at end of input.
            if (0==len)  {
                return 0;
            }

            int totalRead=0;
            int numLeftToRead = len;
            // skipLF is cleared before calling read(), so read() returns the raw next char. A '\n'
            // is dropped; anything else becomes the first char copied. The lock is reentrant, so
            // the nested call is allowed.
            if (this.skipLF) {
                this.skipLF=false;
                int c = read();
                if ('\n'!=(char)c) {
                    cbuf[off]=(char)c;
                    totalRead++;
                    numLeftToRead--;
                }
            }
            // Copies across buffer refills until len chars are copied or the reader is exhausted.
            while (numLeftToRead>0) {
                if (!fillBuffer()) {
                    break;
                }
                int numCharsAvailable = currLen-currPos;
                if (numCharsAvailable<=0) {
                    break;
                }
                int amtToRead;
                if (numLeftToRead>numCharsAvailable) {
                    amtToRead = numCharsAvailable;
                } else {
                    amtToRead = numLeftToRead;
                }
                System.arraycopy(dataBuffer, currPos, cbuf, off+totalRead, amtToRead);
                currPos=currPos+amtToRead;
                totalRead=totalRead+amtToRead;
                numLeftToRead=numLeftToRead-amtToRead;
            }
            // EOF is returned only when nothing was copied. A short read returns the count.
            if (0==totalRead) {
                return EOF;
            }
            return totalRead;
        }
    }
    
    @Override
    public void reset() throws IOException {
        synchronized (super.lock) {
            if (!isOpen()) {
                throw new IOException("reader is not open");
            }
            if (UNMARKED == markedPos) {
                throw new IOException("position not marked");
            }
            // skipLF is restored with the position, so a "\r\n" pair that spans the mark is
            // handled the same way on re-read.
            currPos=markedPos;
            skipLF=markedSkipLF;
        }
    }
    
    @Override
    public String readLine() throws IOException {
        int startPos = 0;
        int stringLength=0;
        StringBuilder sb = null;
        synchronized (super.lock) {
            if (!isOpen()) {
                throw new IOException("reader is not open");
            }
            
            /* Fill the buffer when it's uninitialized or we're at the end of it
             */
            if (!fillBuffer()) {
                // null signals end of input, as with BufferedReader.
                return null;
            }
            
            // Skip a '\n' left over from a preceding '\r'
            if (this.skipLF) {
                skipLF=false;
                // currPos is valid here because fillBuffer just succeeded. If this was the last
                // char, the loop below refills or ends.
                if ('\n'==this.dataBuffer[this.currPos]) {
                    this.currPos++;
                }
            }
            
            // A line may span several buffer loads. Each pass appends what this buffer holds and
            // refills when needed.
            while (fillBuffer()) {
                startPos=this.currPos;
                while (this.currPos<this.currLen && this.dataBuffer[this.currPos]!='\r' && this.dataBuffer[this.currPos]!='\n') {
                    this.currPos++;
                    // Doing this check now will cause us to throw faster than if we created the entire 
                    // string and then checked
                    stringLength++;
                    // stringLength is counted across refills, so the limit applies to the whole
                    // line. With maxLineLength 10, the 11th char throws.
                    if (stringLength>maxLineLength) {
                        throw new LimitCheckException(LimitCheckException.LimitCheckType.SIZE_OF_RECORD);
                    }
                }
                if (null==sb) {
                    sb=new StringBuilder();
                }
                sb.append(this.dataBuffer, startPos, this.currPos-startPos);
                
                // End of buffer without an EOL char: refill and keep reading
                if (this.currPos>=this.currLen) {
                    continue;
                }
                // "\r\n", "\r" and "\n" each end one line. After '\r', skipLF makes the next read
                // drop a following '\n'.
                if (this.dataBuffer[this.currPos]=='\r') {
                    this.skipLF=true;
                }
                // The terminator is consumed and never included in the returned line.
                this.currPos++;
                break;
            }

            // sb is still null only if input ended right after a skipped '\n'. A final line with
            // no terminator is still returned, and an empty line returns "".
            if (null==sb) {
                return null;
            }
            return sb.toString();
        }
    }

    /**
     * Reads up to size characters, stopping at end of line or end of file.
     *
     * @param size the maximum number of characters to read
     * @return the characters read, or null at end of file
     */
    public String readString(int size) throws IOException {
        // size must be between 1 and maxLineLength.
        if (size<=0 || size>maxLineLength) {
            throw new IllegalArgumentException("length");
        }
        synchronized (super.lock) {
            StringBuilder sb = new StringBuilder();
            int i=0;
            while (i<size) {
                char b =(char)privateRead();
                if ('\uffff'==b) {
                    if (0==sb.length()) {
                        return null;
                    }
                    break;
                } else if ('\r'==b || '\n'==b) {
                    if ('\r'==b) {
                        this.skipLF=true;
                    }
                    break;
                }
                sb.append(b);
                i++;
            }
            return sb.toString();
        }
    }
    
    @Override
    public long skip(long n) throws IOException {
        // Negative counts are rejected, unlike Reader.skip, which allows them in some subclasses.
        if (n<0) {
            throw new IllegalArgumentException("skipCount");
        }
        synchronized (super.lock) {
            if (!isOpen()) {
                throw new IOException("reader is not open");
            }
            // Before the first read the buffer is filled; 0 is returned if the input is empty.
            if (0==n || (UNMARKED==this.currPos && !fillBuffer())) {
                return 0;
            }
            long numToSkip = n;
            long numSkipped = 0;
            if (this.skipLF) {
                this.skipLF=false;
                int c = read();
                if ('\n'!=(char)c) {
                    numSkipped++;
                    numToSkip--;
                }
            }
            
            // Skip within the current buffer when it holds enough characters
            if (numToSkip <= this.currLen - this.currPos) {
            	this.currPos += (int) numToSkip;
            	return numToSkip + numSkipped;
            }
            
            // Skips across buffer reloads. At end of input it stops and returns the count actually
            // skipped.
            while (numToSkip>0) {
                if (!fillBuffer()) {
                    break;
                }
                int thisSkip = this.currLen-this.currPos;
                if (numToSkip<thisSkip) {
                    thisSkip=(int)numToSkip;
                }
                numSkipped += thisSkip;
                numToSkip -= thisSkip;
                currPos+=thisSkip;
            }
            return numSkipped;
        }
    }
    
    /**
     * Closes the underlying {@link Reader} object.
     */
    @Override
    public void close() throws IOException {
        synchronized (super.lock) {
            // A second close does nothing.
            if (null==reader) {
                return;
            }
            reader.close();
            reader=null;
        }
    }
    
    /**
     * Check whether this reader is open.
     */
    private boolean isOpen() {
        return null!=reader;
    }
    
    /**
     * Checks the private read buffer to determine whether it needs to be reloaded.
     *
     * @return false if the end of the underlying reader was reached.
     */
    private boolean fillBuffer() throws IOException {
        // A reload happens only when the buffer was never filled or has been fully consumed.
        if (UNMARKED!=this.currPos && this.currPos<this.currLen) {
            return true;
        }
        // The underlying reader may return fewer chars than the buffer length. currLen records the
        // actual count.
        int numRead = reader.read(this.dataBuffer, 0, dataBuffer.length);
        // UNMARKED and the Reader EOF value are both -1. On EOF, position and mark are left as
        // they were, and later calls try the reader again.
        if (UNMARKED!=numRead) {
            this.currPos=0;
            this.markedPos=UNMARKED;
            this.currLen=numRead;
        }
        return UNMARKED!=numRead;
    }

    /**
     * Not supported.
     */
    @Override
    public boolean ready() throws IOException {
        // ready, lines and read(CharBuffer) would bypass the bounded buffer, so they throw
        // instead.
        throw new UnsupportedOperationException("ready is unsupported");
    }

    /**
     * Not supported.
     */
    @Override
    public Stream<String> lines() {
        throw new UnsupportedOperationException("lines is unsupported");
    }

    /**
     * Not supported.
     */
    @Override
    public int read(CharBuffer target) throws IOException {
        throw new UnsupportedOperationException("read into CharBuffer is unsupported");
    }
}
