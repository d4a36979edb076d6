package com.norritec.base.api.program.types;

import com.norritec.base.api.program.md.RecordMetaData;
import com.norritec.base.support.program.types.movecorr.CorrespondingMoverImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Moves the fields of a record to the fields of the same names in another (MOVE CORRESPONDING).
 *
 * @param <S> the type of the source record
 * @param <T> the type of the target record
 */
public interface CorrespondingMover<S extends Record, T extends Record> {

    void moveCorresponding(S source, T target);

    /**
     * Makes the movers, keeping one for each pair of record layouts (and the record types that
     * restrict them).
     */
    final class Factory {

        private static final Map<Key, CorrespondingMover<?, ?>> MOVERS = new ConcurrentHashMap<Key, CorrespondingMover<?, ?>>();

        private Factory() {
        }

        /**
         * The mover from records of the source layout to records of the target layout; a record
         * type given for a side restricts the fields moved to those it declares.
         */
        public static CorrespondingMover<?, ?> newMover(RecordMetaData<?> sourceMD, Class<?> sourceClass,
                RecordMetaData<?> targetMD, Class<?> targetClass) {
            Key key = new Key(sourceMD, sourceClass, targetMD, targetClass);
            CorrespondingMover<?, ?> mover = MOVERS.get(key);
            if (mover == null) {
                mover = new CorrespondingMoverImpl<Record, Record>(sourceMD, sourceClass, targetMD, targetClass);
                MOVERS.put(key, mover);
            }
            return mover;
        }

        private static final class Key {
            private final RecordMetaData<?> sourceMD;
            private final Class<?> sourceClass;
            private final RecordMetaData<?> targetMD;
            private final Class<?> targetClass;

            Key(RecordMetaData<?> sourceMD, Class<?> sourceClass, RecordMetaData<?> targetMD, Class<?> targetClass) {
                this.sourceMD = sourceMD;
                this.sourceClass = sourceClass;
                this.targetMD = targetMD;
                this.targetClass = targetClass;
            }

            @Override
            public boolean equals(Object other) {
                if (!(other instanceof Key)) {
                    return false;
                }
                Key key = (Key) other;
                return sourceMD == key.sourceMD && targetMD == key.targetMD && sourceClass == key.sourceClass
                        && targetClass == key.targetClass;
            }

            @Override
            public int hashCode() {
                return System.identityHashCode(sourceMD) * 31 + System.identityHashCode(targetMD)
                        + (sourceClass == null ? 0 : sourceClass.hashCode()) + (targetClass == null ? 0 : targetClass.hashCode());
            }
        }
    }
}
