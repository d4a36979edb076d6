package com.norritec.base.support.program.types;

import com.norritec.base.api.program.md.FrameIndexedFieldMD;
import com.norritec.base.api.program.md.InitializeType;
import com.norritec.base.api.program.md.InstanceToStringContext;
import com.norritec.base.api.program.types.Field;
import com.norritec.base.support.program.types.buffers.BufferReader;
import com.norritec.base.support.program.types.buffers.BufferUtils;

/**
 * A field whose value is kept in a frame, as its metadata describes.
 *
 * @param <M> the type of the metadata
 */
public abstract class AbstractStorageField<M extends FrameIndexedFieldMD<?>> extends AbstractField {

    private final M md;

    private final Frame frame;

    protected AbstractStorageField(M md, Frame frame) {
        this.md = md;
        this.frame = frame;
    }

    public M getMd() {
        return md;
    }

    /**
     * The frame holding the field's value.
     */
    public Frame getFrame() {
        return frame;
    }

    @Override
    public int getByteSize() {
        return md.getByteSize();
    }

    @Override
    public BufferReader getBufferReader(boolean readOnly) {
        return md.getBufferReader(frame, readOnly);
    }

    @Override
    public BufferReader getBufferReader(boolean readOnly, int offset, int length) {
        return md.getBufferReader(frame, readOnly, offset, length);
    }

    public void initialize() {
        initialize(InitializeType.VALUES_ONLY);
    }

    public void initialize(InitializeType type) {
        md.initialize(frame, type);
    }

    public void initializeToNullBytes() {
        initialize(InitializeType.NULL);
    }

    /**
     * Sets the characters of this field to those of the other, filled up with spaces or cut.
     */
    public void setRaw(Field field) {
        BufferUtils.transferValues(field.getFWImpl(), this);
    }

    @Override
    public String toString() {
        return md.toInstanceString(frame, new InstanceToStringContext());
    }
}
