package com.norritec.base.support.program.types;

import com.norritec.base.api.program.types.SimpleStringField;
import com.norritec.base.api.program.types.Stringer;
import com.norritec.base.support.program.types.buffers.BufferUtils;
import com.norritec.base.support.program.types.buffers.ByteLiteralBufferReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins inputs into a target field (STRING ... INTO): each input up to its delimiter, one after
 * the other, from the target's first character on. Characters of the target after the joined
 * text keep their values.
 */
public class StringerImpl implements Stringer {

    private final FWField target;

    private final List<char[]> inputs = new ArrayList<char[]>();

    public StringerImpl(FWField target) {
        this.target = target;
    }

    /**
     * Adds all characters of the input.
     */
    @Override
    public Stringer addInputDelimitedBySize(SimpleStringField input) {
        inputs.add(input.getFWImpl().getBytes());
        return this;
    }

    /**
     * Adds the characters of the input before its first space.
     */
    @Override
    public Stringer addInputDelimitedBySpace(SimpleStringField input) {
        char[] chars = input.getFWImpl().getBytes();
        int length = 0;
        while (length < chars.length && chars[length] != ' ') {
            length++;
        }
        char[] part = new char[length];
        System.arraycopy(chars, 0, part, 0, length);
        inputs.add(part);
        return this;
    }

    /**
     * Joins the inputs into the target; false when they did not fit (the part that fits is
     * joined).
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean string() {
        int total = 0;
        for (char[] each : inputs) {
            total += each.length;
        }
        int size = target.getByteSize();
        int length = Math.min(total, size);
        char[] joined = new char[length];
        int position = 0;
        for (char[] each : inputs) {
            int count = Math.min(each.length, length - position);
            System.arraycopy(each, 0, joined, position, count);
            position += count;
            if (position == length) {
                break;
            }
        }
        if (length > 0) {
            BufferUtils.transferValues(new ByteLiteralBufferReader(joined, true), target.getBufferReader(false, 0, length),
                    false);
        }
        return total <= size;
    }
}
