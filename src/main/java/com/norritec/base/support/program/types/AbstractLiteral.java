/*
 * Provides a read-only field whose content is the char array a subclass returns from getBytes.
 * Reads and size both come from that array: buffer readers wrap it read-only, the byte size is its
 * length, and searches run directly over it with BufferUtils. A request for a writable buffer
 * throws a logged exception, and both replace forms and newInstance always throw
 * UnsupportedException, so a literal is never modified through this class.
 */
package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.SingleFieldMD;
import com.norritec.base.api.program.types.Inspector;
import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.support.program.UnsupportedException;
import com.norritec.base.support.program.types.buffers.BufferReader;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.buffers.ByteLiteralBufferReader;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * A basic read-only literal field. The subclasses implement getBytes(), which supplies the literal value.
 * 
 */
public abstract class AbstractLiteral extends AbstractField {
    private static final Logger logger = LoggerFactory.getLogger(AbstractLiteral.class);

    @Override
    public BufferReader getBufferReader(final boolean readOnly) {
        if (!readOnly) {
            throw LoggedException.raised(logger, "Attempting to get writable buffers for Literal " + toString());
        }
        // getBytes is called anew for each reader, so each reader wraps whatever array the
        // subclass returns at that moment.
        return new ByteLiteralBufferReader(getBytes(), true);
    }

    protected abstract char[] getBytes();

    @Override
    public int getByteSize() {
        // The size is recomputed from getBytes on every call rather than stored.
        return getBytes().length;
    }

    @Override
    public BufferReader getBufferReader(final boolean readOnly, final int offset, final int length) {
        if (!readOnly) {
            throw LoggedException.raised(logger, "Attempting to get writable buffers for Literal " + toString());
        }
        return new ByteLiteralBufferReader(getBytes(), true, offset, length);
    }

    @Override
    public int findIndexOf(final SimpleStringField delimiter) {
        // A null delimiter is rejected with IllegalArgumentException rather than treated as no
        // match.
        if (delimiter == null) {
            throw new IllegalArgumentException();
        }
        final char[] inputChars = getBytes();
        // Both the literal and the delimiter are compared as raw char arrays, the delimiter's
        // taken from its framework implementation.
        final char[] deliChars = delimiter.getFWImpl().getBytes();
        return BufferUtils.findIndexOf(inputChars, deliChars);
    }

    @Override
    public int findIndexOf(final SimpleStringField delimiter, final int offset, final int length) {
        if (delimiter == null) {
            throw new IllegalArgumentException();
        }
        final char[] inputChars = getBytes();
        final char[] deliChars = delimiter.getFWImpl().getBytes();
        // The offset and length are passed on to BufferUtils, which bounds the search to that part
        // of the literal.
        return BufferUtils.findIndexOf(inputChars, deliChars, offset, length);
    }

    @Override
    public void replaceWith(final SimpleStringField replace, final int offset, final int length) {
        // Literals are read-only, so this replace form always throws.
        throw new UnsupportedException();
    }

    @Override
    public void replaceWith(final SimpleStringField searchFor, final SimpleStringField replace, final int offset,
            final int length, final Inspector.ReplacingType replaceType) {
        // Like the other replace form, always throws because a literal cannot be changed.
        throw new UnsupportedException();
    }

    public FWSingleField newInstance(final SingleFieldMD md, final Frame frame) {
        // A literal cannot be created from field metadata and a frame; this always throws.
        throw new UnsupportedException();
    }
}
