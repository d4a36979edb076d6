package com.norritec.base.support.program.types.movecorr;

import com.norritec.base.api.program.md.ArrayMD;
import com.norritec.base.api.program.md.FieldMetaData;
import com.norritec.base.api.program.md.FrameIndexedFieldMD;
import com.norritec.base.api.program.md.RecordMetaData;
import com.norritec.base.api.program.md.SingleFieldMD;
import com.norritec.base.api.program.types.CorrespondingMover;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.Frame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Moves the fields of a source record to the fields of the same (COBOL) names in a target record
 * (MOVE CORRESPONDING). Groups of the same name are moved field by field in turn; fillers, fields
 * of redefinitions and arrays take no part. When a record type is given for a side, only the
 * fields that type declares take part.
 *
 * @param <S> the type of the source record
 * @param <T> the type of the target record
 */
public class CorrespondingMoverImpl<S extends Record, T extends Record> implements CorrespondingMover<S, T> {

    private static final String FILLER = "FILLER";

    /**
     * What a field mapping is being made for: the names of the fields moved.
     */
    public static final class MoverFieldContext {
        private final String sourcePath;
        private final String targetPath;

        public MoverFieldContext(String sourcePath, String targetPath) {
            this.sourcePath = sourcePath;
            this.targetPath = targetPath;
        }

        public String getSourcePath() {
            return sourcePath;
        }

        public String getTargetPath() {
            return targetPath;
        }

        MoverFieldContext child(FieldMetaData<?> source, FieldMetaData<?> target) {
            return new MoverFieldContext(sourcePath + "/" + source.getPrimaryName(), targetPath + "/"
                    + target.getPrimaryName());
        }

        @Override
        public String toString() {
            return sourcePath + " -> " + targetPath;
        }
    }

    private final List<MoveCorrespondingFieldMapping> mappings;

    public CorrespondingMoverImpl(RecordMetaData<?> sourceMD, Class<?> sourceClass, RecordMetaData<?> targetMD,
            Class<?> targetClass) {
        MoverFieldContext context = new MoverFieldContext(sourceMD.getPrimaryName(), targetMD.getPrimaryName());
        this.mappings = Collections.unmodifiableList(createMappings(sourceMD, sourceClass, targetMD, targetClass,
                context));
    }

    private static List<MoveCorrespondingFieldMapping> createMappings(RecordMetaData<?> sourceMD, Class<?> sourceClass,
            RecordMetaData<?> targetMD, Class<?> targetClass, MoverFieldContext context) {
        List<MoveCorrespondingFieldMapping> result = new ArrayList<MoveCorrespondingFieldMapping>();
        for (FrameIndexedFieldMD<?> target : targetMD.getFieldMDs()) {
            if (!takesPart(target, targetClass)) {
                continue;
            }
            FrameIndexedFieldMD<?> source = findCorresponding(sourceMD, sourceClass, target.getPrimaryName());
            if (source == null) {
                continue;
            }
            MoveCorrespondingFieldMapping mapping = target.createMoverMappingFrom(source, context.child(source, target));
            if (mapping != null) {
                result.add(mapping);
            }
        }
        return result;
    }

    private static FrameIndexedFieldMD<?> findCorresponding(RecordMetaData<?> sourceMD, Class<?> sourceClass,
            String primaryName) {
        for (FrameIndexedFieldMD<?> each : sourceMD.getFieldMDs()) {
            if (takesPart(each, sourceClass) && primaryName.equals(each.getPrimaryName())) {
                return each;
            }
        }
        return null;
    }

    private static boolean takesPart(FrameIndexedFieldMD<?> fieldMD, Class<?> recordClass) {
        if (fieldMD instanceof ArrayMD || fieldMD.getBaseMD().isRedefinition()) {
            return false;
        }
        if (FILLER.equalsIgnoreCase(fieldMD.getPrimaryName())
                || (fieldMD instanceof SingleFieldMD && ((SingleFieldMD<?, ?>) fieldMD).isFiller())) {
            return false;
        }
        if (recordClass == null) {
            return true;
        }
        try {
            recordClass.getMethod(fieldMD.getName());
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * The mapping that moves a group to a group of the same name: their fields by corresponding
     * names.
     */
    public static MoveCorrespondingFieldMapping createGroupMapping(RecordMetaData<?> sourceMD, RecordMetaData<?> targetMD,
            MoverFieldContext context) {
        final List<MoveCorrespondingFieldMapping> groupMappings = createMappings(sourceMD, null, targetMD, null, context);
        return new MoveCorrespondingFieldMapping() {
            @Override
            public void move(Frame srcFrame, Frame trgtFrame) {
                for (MoveCorrespondingFieldMapping each : groupMappings) {
                    each.move(srcFrame, trgtFrame);
                }
            }
        };
    }

    public List<MoveCorrespondingFieldMapping> getMappings() {
        return mappings;
    }

    @Override
    public void moveCorresponding(S source, T target) {
        Frame srcFrame = source.getFWImpl().getFrame();
        Frame trgtFrame = target.getFWImpl().getFrame();
        for (MoveCorrespondingFieldMapping each : mappings) {
            each.move(srcFrame, trgtFrame);
        }
    }
}
