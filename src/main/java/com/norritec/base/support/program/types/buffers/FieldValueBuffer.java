/*
 * Gives a cursor over the char-per-byte contents of a frame field value, or of a caller-supplied
 * char array, with position, limit, mark and capacity that follow the java.nio buffer rules. Reads
 * load the field's byte array lazily into hb. The first write copies that array and sets
 * unflushedWrite, and flush() later builds a new field value from hb and stores it in the frame.
 * Whole-field copies and space fills skip hb: they set the field value directly and drop the
 * cache. The byte tests run through byteTester, which reads and updates flags held on the field
 * value when the buffer maps the whole field.
 */
package com.norritec.base.support.program.types.buffers;

import com.norritec.base.api.program.md.SingleFieldMD;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.values.ByteRepresentableFieldValue;

import java.nio.InvalidMarkException;
import java.util.Arrays;

/**
 * Provides similar functioning to java.nio.CharBuffer, but on the byte functionality of a frame-based value, implementing a subset of the content sufficient for
 * base product needs. Most notably, not including encoding/decoding functionality.
 */
public final class FieldValueBuffer {
    /**
     * Null for buffers built from a char array, so no frame lookup happens for them.
     */
    private final Frame frame;
    private final SingleFieldMD<?, ?> md;
    private final boolean readOnly;
    // Remember whether we've written to hb with anything new or not, yet
    private boolean unflushedWrite = false;

    // Invariants: mark <= position <= limit <= capacity
    private int mark = -1;

    private int position = 0;

    private int limit;

    /**
     * Number of addressable positions. For a sub-range of a frame field this is the range length,
     * while arraySize stays the full field size.
     */
    private final int capacity;

    /**
     * Added to every logical index by ix() to reach the array index.
     */
    private final int offset;

    /**
     * Null for frame buffers until the first read. After prepareToWrite it is this buffer's own
     * copy, holding edits not yet flushed.
     */
    private char[] hb;

    private final int arraySize;

    /**
     * Mask for comparing only the low 8 bits of each char.
     */
    private static final int HEX_FF = 0xff;

    /**
     * Constructor used when a FieldValueBuffer is needed which is not derived from an actual frame value. DO NOT USE WITHOUT CAREFUL CONSIDERATION! Use
     * <code>FieldValueBuffer(Frame, SingleFieldMD, boolean)</code> instead whenever possible!
     * 
     * @param hb
     * @param readOnly
     */
    public FieldValueBuffer(final char[] hb, final boolean readOnly) {
        this.hb = hb;
        // Marking the array as an unflushed write means prepareToWrite never copies it. Because hb
        // is non-null, the frame is never consulted.
        this.unflushedWrite = true;
        this.frame = null;
        this.md = null;
        this.readOnly = readOnly;
        this.arraySize = hb.length;
        this.capacity = this.arraySize;
        this.offset = 0;
        // The limit starts at capacity and the position at 0, with no mark.
        initializeMarkers(-1, 0, this.capacity);
    }

    /**
     * Constructor used when a FieldValueBuffer is needed which is not derived from an actual frame value. DO NOT USE WITHOUT CAREFUL CONSIDERATION! Use
     * <code>FieldValueBuffer(Frame, SingleFieldMD, boolean)</code> instead whenever possible!
     * 
     * @param hb
     * @param readOnly
     * @param offset
     * @param length
     */
    public FieldValueBuffer(final char[] hb, final boolean readOnly, final int offset, final int length) {
        this.hb = hb;
        this.unflushedWrite = true;
        this.frame = null;
        this.md = null;
        this.readOnly = readOnly;
        // Here capacity and arraySize both equal length, and offset shifts every access into the
        // caller's array. For example, offset 5 and length 3 cover hb[5..7].
        this.arraySize = length;
        this.capacity = this.arraySize;
        this.offset = offset;
        initializeMarkers(-1, 0, this.capacity);
    }

    /**
     * Constructor used for buffers derived from an actual frame field value
     * 
     * @param frame
     * @param md
     * @param readOnly
     */
    public FieldValueBuffer(final Frame frame, final SingleFieldMD<?, ?> md, final boolean readOnly) {
        this.frame = frame;
        this.readOnly = readOnly;
        this.md = md;
        this.arraySize = md.getByteSize();
        this.capacity = this.arraySize;
        this.offset = 0;
        // hb stays null here; the first read fetches the field's bytes through md.
        initializeMarkers(-1, 0, this.capacity);
    }

    /**
     * Constructor used for buffers derived from an actual frame field value that need to only cover a portion of the field value.
     * 
     * @param frame
     * @param md
     * @param offset
     * @param length
     * @param readOnly
     */
    public FieldValueBuffer(final Frame frame, final SingleFieldMD<?, ?> md, final int offset, final int length, final boolean readOnly) {
        this.frame = frame;
        this.readOnly = readOnly;
        this.md = md;
        this.arraySize = md.getByteSize();
        // Capacity is the sub-range length, while arraySize is still the whole field size. So
        // bufferCoversFullArray is false unless offset is 0 and length equals the field size.
        this.capacity = length;
        this.offset = offset;
        initializeMarkers(-1, 0, length);
    }

    protected Frame getFrame() {
        return frame;
    }

    protected SingleFieldMD<?, ?> getMd() {
        return md;
    }

    /**
     * Sets the limit before the position, because position() rejects any value above the current
     * limit. A mark is stored only if it is non-negative, and it must not exceed the position.
     */
    private void initializeMarkers(final int newMark, final int pos, final int lim) {
        if (this.capacity < 0) {
            throw new IllegalArgumentException();
        }

        this.limit(lim);
        this.position(pos);
        if (newMark >= 0) {
            if (newMark > pos) {
                throw new IllegalArgumentException();
            }
            this.mark = newMark;
        }
    }

    public FieldValueBuffer put(final FieldValueBuffer src) {
        if (src == this) {
            throw new IllegalArgumentException();
        }
        // Both buffers span whole, byte-compatible fields and the source has no pending edits, so
        // the field value object is moved as a whole and no bytes are copied.
        if (canMoverOverEntireValue(src)) {
            // Can do full-field value copy:
            setFieldValue(src.getFieldValue());
            unflushedWrite = false;
            // The field was replaced underneath the cache, so hb is dropped and the next read
            // refetches it.
            hb = null;
            this.position(this.limit);
            src.position(src.limit);
            return this;
        }

        // Copies the smaller of the two remaining counts. For example, if the source has 10 left
        // and this buffer has 4, then 4 chars move and both positions advance by 4.
        int sourceRemaining = src.remaining();
        final int remaining = this.remaining();
        if (sourceRemaining > remaining) {
            sourceRemaining = remaining;
        }

        // This buffer needs a private writable array and the source needs a loaded one before the
        // copy can run.
        prepareToWrite();
        src.cacheByteArrayForRead();
        System.arraycopy(src.hb, src.ix(src.position()), this.hb, this.ix(this.position()), sourceRemaining);
        src.position(src.position() + sourceRemaining);
        this.position(this.position() + sourceRemaining);
        return this;
    }

    public FieldValueBuffer fillToEnd() {
        if (md != null && bufferCoversFullArray(this)) {
            // When the buffer spans the whole field, md's all-spaces value is stored directly in
            // place of filling hb.
            final ByteRepresentableFieldValue<?, ?> spacedValue = md.getSpacedFieldValue();
            setFieldValue(spacedValue);
            unflushedWrite = false;
            hb = null;
            this.position(this.limit);
            return this;
        }
        // Fills from position to limit with spaces in the private copy. The position is left where
        // it was.
        final int startIndex = ix(this.position());
        final int remaining = remaining();
        prepareToWrite();
        Arrays.fill(hb, startIndex, startIndex + remaining, ' ');
        return this;
    }

    public FieldValueBuffer fillZeroToEnd() {
        final int startIndex = ix(this.position());
        final int remaining = remaining();
        prepareToWrite();
        // Same as the partial path of fillToEnd, but with the character '0'.
        Arrays.fill(hb, startIndex, startIndex + remaining, '0');
        return this;
    }

    /**
     * Compares only the overlap, min of the two remaining counts, and returns -1, 0 or 1. Both
     * positions advance by that overlap whatever the outcome. For example, "ABC" against "ABD"
     * stops at the third char, 'C' is less than 'D', it returns -1 and both positions move by 3.
     */
    public int compareOverlapping(final FieldValueBuffer other) {
        this.cacheByteArrayForRead();
        other.cacheByteArrayForRead();
        // The same array seen through two full, compatible views must be equal, so the scan is
        // skipped.
        if (this.hb == other.hb && canMoverOverEntireValue(other)) {
            this.position(this.limit);
            other.position(other.limit);
            return 0;
        }
        final int totalOverlapping = Math.min(this.remaining(), other.remaining());
        final int endingArrayIdx = ix(this.position) + totalOverlapping;
        for (int ix = ix(this.position), ix2 = other.ix(other.position); ix < endingArrayIdx; ix++, ix2++) {
            // Need to compare unsigned bytes:
            final char thisByte = this.hb[ix];
            final char otherByte = other.hb[ix2];
            if (thisByte == otherByte) {
                continue;
            }
            if ((thisByte & HEX_FF) < (otherByte & HEX_FF)) {
                advancePositions(other, totalOverlapping);
                return -1;
            }
            advancePositions(other, totalOverlapping);
            return 1;
        }
        advancePositions(other, totalOverlapping);
        return 0;
    }

    private void advancePositions(final FieldValueBuffer other, final int positionsToAdvance) {
        this.position(this.position + positionsToAdvance);
        other.position(other.position + positionsToAdvance);
    }

    private boolean canMoverOverEntireValue(final FieldValueBuffer src) {
        if (md == null || src.md == null) {
            return false;
        }
        // The source must have no pending edits, since otherwise its field value would lag behind
        // its hb.
        return bufferCoversFullArray(this) && bufferCoversFullArray(src) && src.md.isByteCompatibleWith(md) && !src.unflushedWrite;
    }

    private boolean bufferCoversFullArray(final FieldValueBuffer buf) {
        // Full coverage means offset 0, position 0, and limit equal to both capacity and the whole
        // field size.
        return buf.offset == 0 && buf.limit == buf.arraySize && buf.capacity == buf.limit && buf.position == 0;
    }

    /**
     * initialCachedTest returns a cached answer, or null when none is known. finalSetCached stores
     * an answer, and matchesBytes scans hb from startIndex to endIndex.
     */
    interface ByteTester {
        Boolean initialCachedTest(ByteRepresentableFieldValue<?, ?> fValue);

        void finalSetCached(ByteRepresentableFieldValue<?, ?> fValue, boolean value);

        boolean matchesBytes(char[] hb, int startIndex, int endIndex);
    }

    public boolean byteTester(final ByteTester tester) {
        ByteRepresentableFieldValue<?, ?> fValue = null;
        boolean mapsFullField = false;
        // Cached answers are only trusted for frame buffers with no pending edits, since hb would
        // differ from the field value otherwise.
        if (this.md != null && !this.unflushedWrite) {
            mapsFullField = this.position == 0 && this.offset == 0 && this.limit == this.getMd().getByteSize();
            fValue = getFieldValue();
            final Boolean matchesChars = tester.initialCachedTest(fValue);
            if (matchesChars != null) {
                // For the whole field, a cached answer decides either way. For a partial range
                // only a cached true is taken, and a cached false falls through to the scan.
                if (mapsFullField) {
                    return matchesChars;
                }
                if (matchesChars) {
                    return true;
                }
            }
        }
        // Scans position to limit. An empty range matches all the shipped testers, which return
        // true.
        this.cacheByteArrayForRead();
        final int startIndex = ix(this.position);
        final int endIndex = ix(this.limit);

        if (!tester.matchesBytes(this.hb, startIndex, endIndex)) {
            // The position moves to limit on both outcomes, and the result is cached only when the
            // whole field was mapped.
            this.position(this.limit);
            if (mapsFullField) {
                tester.finalSetCached(fValue, false);
            }
            return false;
        } else {
            this.position(this.limit);
            if (mapsFullField) {
                tester.finalSetCached(fValue, true);
            }
            return true;
        }
    }

    public boolean isNull() {
        return byteTester(new ByteTester() {

            @Override
            public Boolean initialCachedTest(final ByteRepresentableFieldValue<?, ?> fValue) {
                return fValue.isNull();
            }

            @Override
            public void finalSetCached(final ByteRepresentableFieldValue<?, ?> fValue, final boolean value) {
                fValue.setIsNull(value);
            }

            @Override
            public boolean matchesBytes(final char[] hb, final int startIndex, final int endIndex) {
                // Starts from the enclosing buffer's position, which byteTester has not moved yet,
                // so it equals startIndex.
                for (int index = ix(position); index < endIndex; index++) {
                    // A match needs every char to be zero.
                    if (hb[index] != 0) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    public boolean isSpaces() {
        return byteTester(new ByteTester() {

            @Override
            public Boolean initialCachedTest(final ByteRepresentableFieldValue<?, ?> fValue) {
                return fValue.isSpaces();
            }

            @Override
            public void finalSetCached(final ByteRepresentableFieldValue<?, ?> fValue, final boolean value) {
                fValue.setIsSpaces(value);
            }

            @Override
            public boolean matchesBytes(final char[] hb, final int startIndex, final int endIndex) {
                for (int index = ix(position); index < endIndex; index++) {
                    if (hb[index] != ' ') {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    public boolean isZeros() {
        return byteTester(new ByteTester() {

            @Override
            public Boolean initialCachedTest(final ByteRepresentableFieldValue<?, ?> fValue) {
                return fValue.isZeros();
            }

            @Override
            public void finalSetCached(final ByteRepresentableFieldValue<?, ?> fValue, final boolean value) {
                fValue.setIsZeros(value);
            }

            @Override
            public boolean matchesBytes(final char[] hb, final int startIndex, final int endIndex) {
                for (int index = ix(position); index < endIndex; index++) {
                    if (hb[index] != '0') {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Returns true at the first char that differs from expectedByte. The position ends at limit
     * either way, and no flags are cached.
     */
    public boolean scanForDifference(final char expectedByte) {
        this.cacheByteArrayForRead();
        final int endIndex = ix(this.limit);

        for (int index = ix(position); index < endIndex; index++) {
            if (hb[index] != expectedByte) {
                this.position(this.limit);
                return true;
            }
        }
        this.position(this.limit);
        return false;
    }

    public boolean isAlphabetic() {
        return byteTester(new ByteTester() {

            @Override
            public Boolean initialCachedTest(final ByteRepresentableFieldValue<?, ?> fValue) {
                return fValue.isAlphabetic();
            }

            @Override
            public void finalSetCached(final ByteRepresentableFieldValue<?, ?> fValue, final boolean value) {
                fValue.setIsAlphabetic(value);
            }

            @Override
            public boolean matchesBytes(final char[] hb, final int startIndex, final int endIndex) {
                for (int index = ix(position); index < endIndex; index++) {
                    final char theByte = hb[index];
                    // Accepts ASCII letters A to Z and a to z, plus space. Any other char fails.
                    if ((theByte < 'A' || theByte > 'Z') && (theByte < 'a' || theByte > 'z') && theByte != ' ') {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    public boolean isNumeric() {
        return byteTester(new ByteTester() {

            @Override
            public Boolean initialCachedTest(final ByteRepresentableFieldValue<?, ?> fValue) {
                return fValue.isNumeric();
            }

            @Override
            public void finalSetCached(final ByteRepresentableFieldValue<?, ?> fValue, final boolean value) {
                fValue.setIsNumeric(value);
            }

            @Override
            public boolean matchesBytes(final char[] hb, final int startIndex, final int endIndex) {
                for (int index = ix(position); index < endIndex; index++) {
                    final char theByte = hb[index];
                    // Only the digits '0' to '9' pass. Signs, spaces and decimal points fail.
                    if (theByte < '0' || theByte > '9') {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    private void cacheByteArrayForRead() {
        if (this.hb == null) {
            // Loads the whole field's bytes through md. The buffer's offset and limit are applied
            // later through ix().
            this.hb = getFieldValue().getBytes(this.md);
        }
    }

    /**
     * Copy-on-write: the first edit copies hb so writes go to an array this buffer owns, not the
     * one returned by getBytes. Later edits reuse that copy until flush.
     */
    private void prepareToWrite() {
        if (unflushedWrite) {
            return;
        }
        this.cacheByteArrayForRead();
        this.hb = Arrays.copyOf(this.hb, this.hb.length);
        unflushedWrite = true;
    }

    @SuppressWarnings("all")
    public char[] array() {
        this.cacheByteArrayForRead();
        return this.hb;
    }

    @SuppressWarnings({
            "rawtypes", "unchecked"
    })
    private void setFieldValue(final ByteRepresentableFieldValue srcFieldValue) {
        frame.setValue(md, srcFieldValue);
    }

    @SuppressWarnings("all")
    protected ByteRepresentableFieldValue getFieldValue() {
        return (ByteRepresentableFieldValue) frame.getValue(md);
    }

    /**
     * Builds a new field value from all of hb and stores it in the frame. For array-backed buffers
     * this only clears the flag. After a flush, the next write copies hb again.
     */
    public void flush() {
        if (unflushedWrite) {
            if (md != null) {
                this.setFieldValue(md.createFieldValue(this.hb));
            }
            unflushedWrite = false;
        }
    }

    private int ix(final int index) {
        return index + offset;
    }

    public int arrayOffset() {
        return offset;
    }

    public int capacity() {
        return capacity;
    }

    public int position() {
        return this.position;
    }

    /**
     * The new position must lie between 0 and the limit. A mark beyond it is discarded.
     */
    public FieldValueBuffer position(final int newPosition) {
        if ((newPosition > limit) || (newPosition < 0)) {
            throw new IllegalArgumentException();
        }
        this.position = newPosition;
        if (this.mark > this.position) {
            this.mark = -1;
        }
        return this;
    }

    public int limit() {
        return this.limit;
    }

    /**
     * The new limit must lie between 0 and capacity. It pulls the position down to itself if
     * needed and discards a mark beyond it.
     */
    public FieldValueBuffer limit(final int newLimit) {
        if ((newLimit > capacity) || (newLimit < 0)) {
            throw new IllegalArgumentException();
        }
        this.limit = newLimit;
        if (this.position > this.limit) {
            this.position = this.limit;
        }
        if (this.mark > this.limit) {
            this.mark = -1;
        }
        return this;
    }

    public FieldValueBuffer mark() {
        mark = position;
        return this;
    }

    public FieldValueBuffer reset() {
        int markLocal = mark;
        if (markLocal < 0) {
            // Thrown when no mark has been set, or when the mark was discarded by a position or
            // limit change.
            throw new InvalidMarkException();
        }
        position = markLocal;
        return this;
    }

    /**
     * Resets only the cursors. The contents of hb and of the field are untouched.
     */
    public FieldValueBuffer clear() {
        position = 0;
        limit = capacity;
        mark = -1;
        return this;
    }

    /**
     * Makes the span written so far readable. For example, position 4 gives limit 4 and position
     * 0.
     */
    public FieldValueBuffer flip() {
        limit = position;
        position = 0;
        mark = -1;
        return this;
    }

    public FieldValueBuffer rewind() {
        position = 0;
        mark = -1;
        return this;
    }

    public int remaining() {
        return limit - position;
    }

    public boolean hasRemaining() {
        return position < limit;
    }
}
