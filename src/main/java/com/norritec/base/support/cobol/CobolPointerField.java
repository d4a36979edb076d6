/*
 * Reserves a fixed number of bytes in a record for a pointer and keeps the raw chars last read,
 * writing them back unchanged. Until readFrom fills the array, writeBytes emits size zero chars so
 * the record layout keeps its width. clear zeroes an existing array in place rather than dropping
 * it.
 */
package com.norritec.base.support.cobol;

import com.norritec.base.api.program.types.RecordReferenceField;

import java.util.Arrays;

/**
 * 'virtual' field representing a pointer whose byte size is given at construction time.
 */
public class CobolPointerField extends CobolField {

    private int size;
    /**
     * Null until the first readFrom; after that it holds the chars read from the buffer.
     */
    private char chars[];

    public CobolPointerField(String name, int pointerByteSize) {
        super(name);
        size = pointerByteSize;
    }

    @Override
    public void clear() {
        // A null array means nothing was read yet, and writeBytes already emits zeros for that
        // case.
        if (chars != null) {
            Arrays.fill(chars, '\0');
        }
    }

    @Override
    public int getCobolFieldLength() {
        return size;
    }

    @Override
    protected void readFrom(CobolByteBuffer data) {
        chars = data.getBytes(size);
    }

    @Override
    public void writeBytes(CobolByteBuffer buffer) {
        if (chars == null) {
            // With no stored chars this still fills the slot, e.g. a size of 4 emits four zero
            // chars.
            for (int i = 0; i < size; i++) {
                buffer.put((char) 0);
            }
        } else {
            buffer.put(chars);
        }
    }

    @Override
    protected CobolField getEmptyInstance() {
        return new CobolPointerField(getCobolFieldName(), size);
    }

    @Override
    protected void printOn(java.lang.StringBuffer buffer, int indent) {
        buffer.append("Pointer " + getCobolFieldName() + ", size " + size + ", value [" + Arrays.toString(chars) + "]");
    }

    @Override
    protected void debugViewOf(com.norritec.base.support.cobol.CobolByteBuffer input, java.lang.StringBuffer output,
            int indent) {
        // Shows the next size chars of the input buffer rather than the stored array.
        output.append("Pointer " + getCobolFieldName() + ", size " + size + ", value ["
                + Arrays.toString(input.getBytes(size)) + "]");
    }

    public void readFrom(RecordReferenceField refCopybookPtr) {

    }

    public void writeTo(RecordReferenceField refCopybookPtr) {
    }

}
