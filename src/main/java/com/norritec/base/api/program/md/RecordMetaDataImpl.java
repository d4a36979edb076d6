/*
 * Builds the metadata of a record type by reflection over the annotated, parameterless methods of
 * its record interface, in seq order. Each field gets a frame slot and a character position. A
 * group reuses the cached standalone metadata of its type, copied and shifted into place. A
 * redefinition starts at the character of the field it names and gets a running secondary index.
 * Only instances from create are standalone; for them a Layout built on first use gives the
 * starting values of a new frame and, for each secondary single field, the pieces of primary
 * fields under its characters.
 */
package com.norritec.base.api.program.md;

import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.NumberEditFieldRef;
import com.norritec.base.api.program.annotations.NumberFieldRef;
import com.norritec.base.api.program.annotations.NumericByteStorage;
import com.norritec.base.api.program.annotations.RecordReferenceRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberDescription;
import com.norritec.base.api.program.types.NumberEditField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.types.RecordMetaDataHolder;
import com.norritec.base.support.program.types.values.ArrayFieldValue;
import com.norritec.base.support.program.types.values.FieldValue;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.concurrent.Immutable;

/**
 * The metadata of a record built from its type: the methods of the record interface annotated as
 * fields ({@link StringFieldRef}, {@link NumberFieldRef}, {@link NumberEditFieldRef},
 * {@link RecordReferenceRef}, {@link GroupRef}) in the order of their seq. A record that is not
 * the field of another ("standalone") also knows the layout of its frame: the number of slots,
 * the values a new frame starts with, and the pieces through which the fields of redefinitions
 * read and write the characters they lie over.
 *
 * @param <R> the type of the record
 */
@Immutable
public class RecordMetaDataImpl<R extends Record> extends RecordMetaData<R> {

    private static final Logger logger = LoggerFactory.getLogger(RecordMetaDataImpl.class);

    /**
     * Slot count including slot 0, which create leaves to the record itself; a group copy keeps
     * its type's frame size, which slotsOf uses to reserve room in the parent.
     */
    private final int frameSize;

    /**
     * True only for instances made by create; copies are false and cannot build a Layout.
     */
    private final boolean standalone;

    /**
     * Built on first use by getLayout; volatile so each thread reads the Layout last stored.
     */
    private volatile Layout layout;

    private RecordMetaDataImpl(RecordBaseMD<R> baseMD, IndexedMD indexMD, List<FrameIndexedFieldMD<?>> fieldMDs,
            int frameSize, boolean standalone) {
        super(baseMD, indexMD, fieldMDs);
        this.frameSize = frameSize;
        this.standalone = standalone;
    }

    /**
     * Builds the metadata of a standalone record of the type. Use
     * {@link RecordMetaDataHolder#get(Class)}, which keeps it.
     */
    public static <R extends Record> RecordMetaDataImpl<R> create(Class<R> recordClass) {
        List<FrameIndexedFieldMD<?>> fields = new ArrayList<FrameIndexedFieldMD<?>>();
        Map<String, FrameIndexedFieldMD<?>> byPrimaryName = new HashMap<String, FrameIndexedFieldMD<?>>();
        // Field slots begin at 1, because slot 0 is the record's own: its IndexedMD below gives
        // frame index 0.
        int frameIndex = 1;
        int charIndex = 0;
        int secondaryCount = 0;
        for (Method method : getFieldMethods(recordClass)) {
            String redefines = redefinesOf(method);
            FrameIndexedFieldMD<?> redefined = null;
            int startCharIndex = charIndex;
            int secondaryIndex = -1;
            // A redefinition must name a field built earlier in seq order, since byPrimaryName
            // holds only those; it starts at that field's character and takes the next secondary
            // index, counting 0, 1, 2 in order of appearance.
            if (redefines.length() > 0) {
                redefined = byPrimaryName.get(redefines);
                if (redefined == null) {
                    throw LoggedException.raised(logger, "Field " + method.getName() + " of " + recordClass.getName()
                            + " redefines the unknown field " + redefines);
                }
                startCharIndex = redefined.getStartCharIndex();
                secondaryIndex = secondaryCount++;
            }
            FrameIndexedFieldMD<?> fieldMD;
            try {
                fieldMD = createFieldMD(method, frameIndex, startCharIndex, secondaryIndex, redefined);
            } catch (RuntimeException e) {
                throw LoggedException.wrap(logger, "Cannot build the metadata of field " + method.getName() + " of "
                        + recordClass.getName(), e);
            }
            fields.add(fieldMD);
            // Redefinitions are registered too, so a later field may redefine a redefinition; a
            // repeated primary name replaces the earlier entry.
            byPrimaryName.put(fieldMD.getPrimaryName(), fieldMD);
            // Example: a string at slot 1, then a group whose type has two fields (frame size 3)
            // at slot 2; the group's fields land at 3 and 4 and the next field at 5.
            frameIndex += slotsOf(fieldMD);
            // Only primary fields advance the character position, so the byte size below is the
            // sum of the primary fields' sizes; redefinitions lie over those characters.
            if (redefined == null) {
                charIndex += fieldMD.getByteSize();
            }
        }
        RecordBaseMD<R> baseMD = new RecordBaseMD<R>(recordClass.getSimpleName(), recordClass.getSimpleName(), null,
                recordClass, charIndex);
        // The standalone record sits at frame 0 and char 0, with secondary index -1 and nothing
        // redefined; the final frameIndex is its frame size.
        return new RecordMetaDataImpl<R>(baseMD, new IndexedMD(0, 0, -1, null), fields, frameIndex, true);
    }

    /**
     * A group copy reserves its whole frame size, its own slot plus its fields' slots; arrays,
     * record references and single fields take one slot.
     */
    private static int slotsOf(FrameIndexedFieldMD<?> fieldMD) {
        if (fieldMD instanceof RecordMetaDataImpl) {
            return ((RecordMetaDataImpl<?>) fieldMD).getFrameSize();
        }
        return 1;
    }

    /**
     * Record references cannot redefine; they yield the empty string, which create treats as no
     * redefinition.
     */
    private static String redefinesOf(Method method) {
        if (method.isAnnotationPresent(StringFieldRef.class)) {
            return method.getAnnotation(StringFieldRef.class).redefines();
        } else if (method.isAnnotationPresent(NumberFieldRef.class)) {
            return method.getAnnotation(NumberFieldRef.class).redefines();
        } else if (method.isAnnotationPresent(NumberEditFieldRef.class)) {
            return method.getAnnotation(NumberEditFieldRef.class).redefines();
        } else if (method.isAnnotationPresent(GroupRef.class)) {
            return method.getAnnotation(GroupRef.class).redefines();
        }
        return "";
    }

    /**
     * The methods of the record type that are its fields, in the order of their seq. A method
     * redeclared by a subtype counts once, as the subtype declares it.
     */
    public static List<Method> getFieldMethods(Class<?> recordClass) {
        Map<String, Method> byName = new LinkedHashMap<String, Method>();
        // getMethods also lists public methods inherited from superinterfaces, so one name can
        // appear several times; only annotated methods without parameters count.
        for (Method each : recordClass.getMethods()) {
            if (seqOf(each) == null || each.getParameterTypes().length != 0) {
                continue;
            }
            Method existing = byName.get(each.getName());
            // The entry from the most derived declaring type wins, whatever order getMethods
            // gives.
            if (existing == null || existing.getDeclaringClass().isAssignableFrom(each.getDeclaringClass())) {
                byName.put(each.getName(), each);
            }
        }
        List<Method> result = new ArrayList<Method>(byName.values());
        Collections.sort(result, new Comparator<Method>() {
            @Override
            public int compare(Method first, Method second) {
                // Ties in seq are broken by name, since getMethods returns methods in no
                // particular order and the frame layout must not depend on it.
                int order = seqOf(first).compareTo(seqOf(second));
                return order != 0 ? order : first.getName().compareTo(second.getName());
            }
        });
        return result;
    }

    private static Integer seqOf(Method method) {
        // When a method carries several of these annotations, the first in this order decides, the
        // same order createFieldMD checks; null means the method is no field.
        if (method.isAnnotationPresent(StringFieldRef.class)) {
            return method.getAnnotation(StringFieldRef.class).seq();
        } else if (method.isAnnotationPresent(NumberFieldRef.class)) {
            return method.getAnnotation(NumberFieldRef.class).seq();
        } else if (method.isAnnotationPresent(NumberEditFieldRef.class)) {
            return method.getAnnotation(NumberEditFieldRef.class).seq();
        } else if (method.isAnnotationPresent(RecordReferenceRef.class)) {
            return method.getAnnotation(RecordReferenceRef.class).seq();
        } else if (method.isAnnotationPresent(GroupRef.class)) {
            return method.getAnnotation(GroupRef.class).seq();
        }
        return null;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static FrameIndexedFieldMD<?> createFieldMD(Method method, int frameIndex, int startCharIndex,
            int secondaryIndex, FrameIndexedFieldMD<?> redefined) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (method.isAnnotationPresent(StringFieldRef.class)) {
            StringFieldRef ref = method.getAnnotation(StringFieldRef.class);
            return new StringFieldMD(name, ref, frameIndex, startCharIndex, secondaryIndex, redefined,
                    ref.defaultValue(), type.asSubclass(StringField.class));
        } else if (method.isAnnotationPresent(NumberFieldRef.class)) {
            final NumberFieldRef ref = method.getAnnotation(NumberFieldRef.class);
            BigDecimal defaultValue = null;
            // A decimal default, trimmed, takes precedence over the integral one; the NO_DEFAULT
            // marker leaves the default null.
            if (ref.decimalDefaultValue().length() > 0) {
                defaultValue = new BigDecimal(ref.decimalDefaultValue().trim());
            } else if (ref.defaultValue() != NumberFieldRef.NO_DEFAULT) {
                defaultValue = BigDecimal.valueOf(ref.defaultValue());
            }
            // The description reads the annotation on each call rather than holding copies of its
            // values.
            NumberDescription picDef = new NumberDescription() {
                public int precision() {
                    return ref.precision();
                }

                public int scale() {
                    return ref.scale();
                }

                public boolean signed() {
                    return ref.signed();
                }

                public NumericByteStorage byteStorage() {
                    return ref.byteStorage();
                }
            };
            return new NumberFieldMD(name, ref, frameIndex, startCharIndex, secondaryIndex, redefined, defaultValue,
                    picDef, type.asSubclass(NumberField.class));
        } else if (method.isAnnotationPresent(NumberEditFieldRef.class)) {
            NumberEditFieldRef ref = method.getAnnotation(NumberEditFieldRef.class);
            return new NumberEditFieldMD(name, ref, frameIndex, startCharIndex, secondaryIndex, redefined,
                    type.asSubclass(NumberEditField.class));
        } else if (method.isAnnotationPresent(RecordReferenceRef.class)) {
            // Record references get no secondary index or redefined field, matching redefinesOf.
            return new RecordReferenceFieldMD(name, method.getAnnotation(RecordReferenceRef.class), frameIndex,
                    startCharIndex);
        }
        // Any method reaching here carries GroupRef, since getFieldMethods keeps only methods with
        // one of the five annotations and the other four returned above.
        GroupRef ref = method.getAnnotation(GroupRef.class);
        IndexedMD indexMD = new IndexedMD(frameIndex, startCharIndex, secondaryIndex, redefined);
        // An array builds its own metadata from the row type and takes one slot in the parent.
        if (ArrayField.class.isAssignableFrom(type)) {
            Class<? extends Record> rowClass = rowClassOf(method);
            return new ArrayMD(new ArrayMD.ArrayBaseMD(name, ref.primaryName(), ref.redefines(), rowClass,
                    ref.occurs(), ref.unlimited()), indexMD);
        }
        // A plain group reuses its type's cached standalone metadata, copied under the group's
        // names and shifted to its slot and character position.
        RecordMetaDataImpl<?> group = RecordMetaDataHolder.get(type.asSubclass(Record.class));
        return group.copyAs(name, ref.primaryName(), ref.redefines(), indexMD);
    }

    private static Class<? extends Record> rowClassOf(Method method) {
        Type returnType = method.getGenericReturnType();
        if (returnType instanceof ParameterizedType) {
            // Example: ArrayField<Row> gives Row, and ArrayField<Row<X>> gives Row; a raw return
            // type, or a wildcard or type variable argument, falls through to the exception.
            Type argument = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return ((Class<?>) argument).asSubclass(Record.class);
            }
            if (argument instanceof ParameterizedType) {
                return ((Class<?>) ((ParameterizedType) argument).getRawType()).asSubclass(Record.class);
            }
        }
        throw new IllegalArgumentException("The array " + method.getName() + " does not name the type of its rows");
    }

    /**
     * This record as a group of another record, with the names the group has there.
     */
    RecordMetaDataImpl<R> copyAs(String name, String primaryName, String redefines, IndexedMD indexMD) {
        // The copy keeps the record class and byte size, and passes the index's secondary record
        // index on as the offset for redefinitions.
        RecordBaseMD<R> copyBase = new RecordBaseMD<R>(name, primaryName, redefines, getBaseMD().getRecordClass(),
                getByteSize());
        return copy(copyBase, indexMD, indexMD.getSecondaryRecordIndex());
    }

    @Override
    protected RecordMetaDataImpl<R> createCopyWithIndex(IndexedMD newIndexMd, int redefineOffset) {
        return copy(getBaseMD(), newIndexMd, redefineOffset);
    }

    private RecordMetaDataImpl<R> copy(RecordBaseMD<R> baseMD, IndexedMD newIndexMd, int redefineOffset) {
        // Example: a group built standalone at frame 0, char 0 and placed at frame 5, char 20
        // moves its field at frame 1, char 0 to frame 6, char 20.
        int frameShift = newIndexMd.getFrameIndex() - getFrameIndex();
        int charShift = newIndexMd.getStartCharIndex() - getStartCharIndex();
        List<FrameIndexedFieldMD<?>> copies = new ArrayList<FrameIndexedFieldMD<?>>();
        for (FrameIndexedFieldMD<?> each : getFieldMDs()) {
            // Each field copies itself; a nested group comes back through createCopyWithIndex to
            // this method, so the shift reaches every level.
            copies.add(each.createCopyWithIndex(each.getIndexMD().shift(frameShift, charShift, redefineOffset),
                    redefineOffset));
        }
        // A non-negative offset is applied to the record's own index as well; copies are never
        // standalone but keep the frame size.
        IndexedMD index = redefineOffset >= 0 ? newIndexMd.shift(0, 0, redefineOffset) : newIndexMd;
        return new RecordMetaDataImpl<R>(baseMD, index, copies, frameSize, false);
    }

    /**
     * The number of frame slots of the record and its fields.
     */
    public int getFrameSize() {
        return frameSize;
    }

    /**
     * Whether the record is no field of another, so frames are made for it.
     */
    public boolean isStandalone() {
        return standalone;
    }

    /**
     * The pieces of the fields a field of a redefinition lies over; null for a field that keeps
     * its own value.
     */
    public AbstractOffsetFrameIndexedFieldMD[] getOffsetInfo(int frameIndex) {
        // Throws IllegalStateException for a record that is not standalone; frameIndex must be
        // below the frame size.
        return getLayout().offsetInfo[frameIndex];
    }

    /**
     * Fills the slots of a new frame: each field with spaces, each array with no rows yet.
     */
    public void initializeNewFrame(FieldValue<?, ?>[] values) {
        Layout theLayout = getLayout();
        // values is expected to hold frameSize slots; a longer array makes arraycopy throw.
        System.arraycopy(theLayout.emptyValues, 0, values, 0, values.length);
        for (ArrayMD<?> each : theLayout.arrayMDs) {
            // The empty values are copied by reference, but each array slot gets a fresh
            // ArrayFieldValue, so frames do not share rows.
            values[each.getFrameIndex()] = new ArrayFieldValue(each);
        }
    }

    private Layout getLayout() {
        Layout result = layout;
        // Two threads may both build a Layout; either serves, as both come from the same metadata,
        // and the last one stored is kept.
        if (result == null) {
            if (!standalone) {
                throw new IllegalStateException("Only a standalone record has a frame: " + getName());
            }
            result = new Layout(this);
            layout = result;
        }
        return result;
    }

    @Override
    protected String getType() {
        return "RecordMetaDataImpl";
    }

    /**
     * The layout of the frame of a standalone record.
     */
    private static final class Layout {
        private final FieldValue<?, ?>[] emptyValues;
        private final List<ArrayMD<?>> arrayMDs = new ArrayList<ArrayMD<?>>();
        private final AbstractOffsetFrameIndexedFieldMD[][] offsetInfo;

        Layout(RecordMetaDataImpl<?> record) {
            int size = record.getFrameSize();
            emptyValues = new FieldValue<?, ?>[size];
            // Only the first array and the collected array metadata are kept; the other three
            // arrays are discarded once the call returns.
            record.populateInitializedFields(emptyValues, new FieldValue<?, ?>[size], new FieldValue<?, ?>[size],
                    new FieldValue<?, ?>[size], arrayMDs);
            // Indexed by frame slot; every slot but those of secondary single fields stays null.
            offsetInfo = new AbstractOffsetFrameIndexedFieldMD[size][];
            List<FrameIndexedFieldMD<?>> leaves = new ArrayList<FrameIndexedFieldMD<?>>();
            collectLeaves(record, leaves);
            for (FrameIndexedFieldMD<?> each : leaves) {
                // Only secondary single fields get pieces; a record is never a leaf, since
                // collectLeaves descends into each RecordMetaData.
                if (each.isSecondary() && each instanceof SingleFieldMD) {
                    offsetInfo[each.getFrameIndex()] = piecesUnder(each, leaves);
                }
            }
        }

        private static void collectLeaves(RecordMetaData<?> record, List<FrameIndexedFieldMD<?>> leaves) {
            for (FrameIndexedFieldMD<?> each : record.getFieldMDs()) {
                // Nested records, groups included, are descended into, so leaves holds every
                // non-record field at any depth, in field order.
                if (each instanceof RecordMetaData) {
                    collectLeaves((RecordMetaData<?>) each, leaves);
                } else {
                    leaves.add(each);
                }
            }
        }

        /**
         * The pieces of the primary fields under the secondary field's characters, in order.
         */
        private static AbstractOffsetFrameIndexedFieldMD[] piecesUnder(FrameIndexedFieldMD<?> secondary,
                List<FrameIndexedFieldMD<?>> leaves) {
            // The range is half-open: start inclusive, end exclusive.
            int start = secondary.getStartCharIndex();
            int end = start + secondary.getByteSize();
            List<FrameIndexedFieldMD<?>> primaries = new ArrayList<FrameIndexedFieldMD<?>>();
            for (FrameIndexedFieldMD<?> each : leaves) {
                // Only primary leaves can lie under a secondary field; other redefinitions of the
                // same characters never become pieces.
                if (!each.isSecondary()) {
                    primaries.add(each);
                }
            }
            Collections.sort(primaries, new Comparator<FrameIndexedFieldMD<?>>() {
                @Override
                public int compare(FrameIndexedFieldMD<?> first, FrameIndexedFieldMD<?> second) {
                    // Sorting by start character puts the pieces in character order.
                    return first.getStartCharIndex() - second.getStartCharIndex();
                }
            });
            List<AbstractOffsetFrameIndexedFieldMD> pieces = new ArrayList<AbstractOffsetFrameIndexedFieldMD>();
            for (FrameIndexedFieldMD<?> each : primaries) {
                int eachStart = each.getStartCharIndex();
                int eachEnd = eachStart + each.getByteSize();
                // Example for a secondary over chars 2 to 8: primary 0..4 gives a part at offset
                // 2, length 2; 4..6 is added whole; 6..10 gives a part at offset 0, length 2;
                // 8..12 is skipped.
                if (eachEnd <= start || eachStart >= end) {
                    continue;
                }
                if (eachStart >= start && eachEnd <= end) {
                    // A fully covered primary adds itself through addToMDList.
                    each.addToMDList(pieces);
                } else {
                    int from = Math.max(start, eachStart);
                    int to = Math.min(end, eachEnd);
                    pieces.add(new AbstractOffsetFrameIndexedFieldMD.PartialFrameIndexedFieldMD(each, from - eachStart,
                            to - from));
                }
            }
            return pieces.toArray(new AbstractOffsetFrameIndexedFieldMD[pieces.size()]);
        }
    }
}
