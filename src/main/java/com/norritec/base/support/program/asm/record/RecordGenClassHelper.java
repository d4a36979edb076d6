package com.norritec.base.support.program.asm.record;

import com.norritec.base.api.program.annotations.StringFieldSetter;
import com.norritec.base.api.program.annotations.StringFieldTester;
import com.norritec.base.api.program.md.FieldMetaData;
import com.norritec.base.api.program.md.RecordMetaData;
import com.norritec.base.api.program.md.RecordMetaDataImpl;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.support.program.types.AbstractSingleField;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.NumberFieldImpl;
import com.norritec.base.support.program.types.RecordImpl;
import com.norritec.base.support.program.types.StringFieldHelper;
import com.norritec.base.support.program.types.StringFieldImpl;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Generates, at run time, the classes that implement record and field types.
 * <p>
 * A record type is an interface whose methods return its fields; its class extends
 * {@link RecordImpl}, and each field method returns the field over the record's frame, as the
 * record's metadata describes it (the field methods and the fields of the metadata are in the same
 * order).
 * <p>
 * A field type that names values of the field (methods marked {@link StringFieldTester} and
 * {@link StringFieldSetter}) gets a class extending the field's implementation, whose methods test
 * for and set those values.
 * <p>
 * Other abstract methods of the types are not known to the runtime: they raise an error.
 */
public final class RecordGenClassHelper {

    private static final Logger logger = LoggerFactory.getLogger(RecordGenClassHelper.class);

    private static final String GENERATED_SUFFIX = "$$Gen";

    /**
     * The tester and setter methods of generated field classes, by the key their code passes.
     */
    private static final List<Method> FIELD_METHODS = new ArrayList<Method>();

    private RecordGenClassHelper() {
    }

    /**
     * The class implementing the record type. A concrete class is its own implementation.
     */
    @SuppressWarnings("unchecked")
    public static <R extends Record> Class<? extends R> createClass(Class<? extends R> recordClass) {
        if (!recordClass.isInterface() && !Modifier.isAbstract(recordClass.getModifiers())) {
            return recordClass;
        }
        if (!recordClass.isInterface()) {
            throw LoggedException.raised(logger, "Cannot generate a record class for the abstract class "
                    + recordClass.getName());
        }
        String className = recordClass.getName() + GENERATED_SUFFIX;
        String internalName = className.replace('.', '/');
        String superName = Type.getInternalName(RecordImpl.class);
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC | Opcodes.ACC_SUPER, internalName, null, superName,
                new String[] { Type.getInternalName(recordClass) });

        String constructorDescriptor = Type.getMethodDescriptor(Type.VOID_TYPE, Type.getType(RecordMetaData.class),
                Type.getType(Frame.class));
        writeConstructor(writer, superName, constructorDescriptor);

        MethodVisitor newInstance = writer.visitMethod(Opcodes.ACC_PUBLIC, "newInstance",
                Type.getMethodDescriptor(Type.getType(Record.class), Type.getType(RecordMetaData.class),
                        Type.getType(Frame.class)), null, null);
        newInstance.visitCode();
        newInstance.visitTypeInsn(Opcodes.NEW, internalName);
        newInstance.visitInsn(Opcodes.DUP);
        newInstance.visitVarInsn(Opcodes.ALOAD, 1);
        newInstance.visitVarInsn(Opcodes.ALOAD, 2);
        newInstance.visitMethodInsn(Opcodes.INVOKESPECIAL, internalName, "<init>", constructorDescriptor, false);
        newInstance.visitInsn(Opcodes.ARETURN);
        newInstance.visitMaxs(0, 0);
        newInstance.visitEnd();

        List<Method> fieldMethods = RecordMetaDataImpl.getFieldMethods(recordClass);
        Map<String, Integer> fieldIndexByName = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < fieldMethods.size(); i++) {
            fieldIndexByName.put(fieldMethods.get(i).getName(), i);
        }
        for (Method method : methodsToImplement(recordClass, RecordImpl.class)) {
            Integer fieldIndex = method.getParameterTypes().length == 0 ? fieldIndexByName.get(method.getName()) : null;
            MethodVisitor visitor = writer.visitMethod(Opcodes.ACC_PUBLIC, method.getName(),
                    Type.getMethodDescriptor(method), null, null);
            visitor.visitCode();
            if (fieldIndex != null) {
                visitor.visitVarInsn(Opcodes.ALOAD, 0);
                pushInt(visitor, fieldIndex.intValue());
                visitor.visitMethodInsn(Opcodes.INVOKESTATIC, Type.getInternalName(RecordGenClassHelper.class),
                        "createField", Type.getMethodDescriptor(Type.getType(Object.class), Type.getType(RecordImpl.class),
                                Type.INT_TYPE), false);
                visitor.visitTypeInsn(Opcodes.CHECKCAST, Type.getInternalName(method.getReturnType()));
                visitor.visitInsn(Opcodes.ARETURN);
            } else {
                writeUnknownMethod(visitor, recordClass, method);
            }
            visitor.visitMaxs(0, 0);
            visitor.visitEnd();
        }
        writer.visitEnd();
        return (Class<? extends R>) define(recordClass, className, writer.toByteArray());
    }

    /**
     * The class implementing the field type, extending the implementation of its kind of field
     * ({@link StringFieldImpl} or {@link NumberFieldImpl}) with a constructor taking the field's
     * metadata and frame.
     *
     * @param implementationClass the implementation of the kind of field
     * @param fieldClass the field type
     * @param mdClass the type of the metadata the constructor takes
     */
    @SuppressWarnings("unchecked")
    public static <F> Class<? extends F> createFieldClass(Class<?> implementationClass, Class<F> fieldClass,
            Class<?> mdClass) {
        if (fieldClass.isAssignableFrom(implementationClass)) {
            return (Class<? extends F>) implementationClass;
        }
        String className = fieldClass.getName() + GENERATED_SUFFIX;
        String internalName = className.replace('.', '/');
        String superName = Type.getInternalName(implementationClass);
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
        writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC | Opcodes.ACC_SUPER, internalName, null, superName,
                new String[] { Type.getInternalName(fieldClass) });
        writeConstructor(writer, superName, Type.getMethodDescriptor(Type.VOID_TYPE, Type.getType(mdClass),
                Type.getType(Frame.class)));
        for (Method method : methodsToImplement(fieldClass, implementationClass)) {
            MethodVisitor visitor = writer.visitMethod(Opcodes.ACC_PUBLIC, method.getName(),
                    Type.getMethodDescriptor(method), null, null);
            visitor.visitCode();
            boolean tester = method.isAnnotationPresent(StringFieldTester.class)
                    && method.getReturnType() == boolean.class && method.getParameterTypes().length == 0;
            boolean setter = method.isAnnotationPresent(StringFieldSetter.class)
                    && method.getReturnType() == void.class && method.getParameterTypes().length == 0;
            if (tester || setter) {
                int key = registerFieldMethod(method);
                visitor.visitVarInsn(Opcodes.ALOAD, 0);
                pushInt(visitor, key);
                if (tester) {
                    visitor.visitMethodInsn(Opcodes.INVOKESTATIC, Type.getInternalName(RecordGenClassHelper.class),
                            "testValue", Type.getMethodDescriptor(Type.BOOLEAN_TYPE,
                                    Type.getType(AbstractSingleField.class), Type.INT_TYPE), false);
                    visitor.visitInsn(Opcodes.IRETURN);
                } else {
                    visitor.visitMethodInsn(Opcodes.INVOKESTATIC, Type.getInternalName(RecordGenClassHelper.class),
                            "setValue", Type.getMethodDescriptor(Type.VOID_TYPE, Type.getType(AbstractSingleField.class),
                                    Type.INT_TYPE), false);
                    visitor.visitInsn(Opcodes.RETURN);
                }
            } else {
                writeUnknownMethod(visitor, fieldClass, method);
            }
            visitor.visitMaxs(0, 0);
            visitor.visitEnd();
        }
        writer.visitEnd();
        return (Class<? extends F>) define(fieldClass, className, writer.toByteArray());
    }

    /**
     * The field of the record at the index of its record's metadata (called by the generated
     * field methods).
     */
    public static Object createField(RecordImpl<?> record, int fieldIndex) {
        FieldMetaData<?> fieldMD = record.getMd().getFieldMDs().get(fieldIndex);
        return fieldMD.createField(record.getFrame());
    }

    /**
     * Whether the field holds one of the values of the tester method with the key (called by the
     * generated tester methods). A string field is compared as COBOL does, padded with spaces; a
     * number field by its number.
     */
    public static boolean testValue(AbstractSingleField<?, ?> field, int key) {
        String[] values = fieldMethod(key).getAnnotation(StringFieldTester.class).values();
        for (String each : values) {
            if (field instanceof NumberFieldImpl) {
                if (((NumberFieldImpl<?>) field).equalTo(new BigDecimal(each.trim()))) {
                    return true;
                }
            } else if (StringFieldHelper.equalTo((StringFieldImpl<?>) field, each)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the field to the value of the setter method with the key (called by the generated
     * setter methods).
     */
    public static void setValue(AbstractSingleField<?, ?> field, int key) {
        String value = fieldMethod(key).getAnnotation(StringFieldSetter.class).value();
        if (field instanceof NumberFieldImpl) {
            ((NumberFieldImpl<?>) field).setValue(new BigDecimal(value.trim()));
        } else {
            ((StringFieldImpl<?>) field).setValue(value);
        }
    }

    private static int registerFieldMethod(Method method) {
        synchronized (FIELD_METHODS) {
            FIELD_METHODS.add(method);
            return FIELD_METHODS.size() - 1;
        }
    }

    private static Method fieldMethod(int key) {
        synchronized (FIELD_METHODS) {
            return FIELD_METHODS.get(key);
        }
    }

    /**
     * The abstract methods of the type that the superclass does not implement, one for each name
     * and descriptor.
     */
    private static List<Method> methodsToImplement(Class<?> type, Class<?> superClass) {
        Map<String, Method> result = new LinkedHashMap<String, Method>();
        for (Method each : type.getMethods()) {
            if (!Modifier.isAbstract(each.getModifiers()) || Modifier.isStatic(each.getModifiers())) {
                continue;
            }
            if (implementedBy(superClass, each)) {
                continue;
            }
            result.put(each.getName() + Type.getMethodDescriptor(each), each);
        }
        return new ArrayList<Method>(result.values());
    }

    private static boolean implementedBy(Class<?> superClass, Method method) {
        try {
            Method implementation = superClass.getMethod(method.getName(), method.getParameterTypes());
            return !Modifier.isAbstract(implementation.getModifiers())
                    && method.getReturnType().isAssignableFrom(implementation.getReturnType());
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static void writeConstructor(ClassWriter writer, String superName, String descriptor) {
        MethodVisitor constructor = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", descriptor, null, null);
        constructor.visitCode();
        constructor.visitVarInsn(Opcodes.ALOAD, 0);
        constructor.visitVarInsn(Opcodes.ALOAD, 1);
        constructor.visitVarInsn(Opcodes.ALOAD, 2);
        constructor.visitMethodInsn(Opcodes.INVOKESPECIAL, superName, "<init>", descriptor, false);
        constructor.visitInsn(Opcodes.RETURN);
        constructor.visitMaxs(0, 0);
        constructor.visitEnd();
    }

    /**
     * A method of the type that is neither a field nor a named value: it raises an error.
     */
    private static void writeUnknownMethod(MethodVisitor visitor, Class<?> type, Method method) {
        String exception = Type.getInternalName(UnsupportedOperationException.class);
        visitor.visitTypeInsn(Opcodes.NEW, exception);
        visitor.visitInsn(Opcodes.DUP);
        visitor.visitLdcInsn("The method " + method.getName() + " of " + type.getName()
                + " is no field and no value of a field");
        visitor.visitMethodInsn(Opcodes.INVOKESPECIAL, exception, "<init>", "(Ljava/lang/String;)V", false);
        visitor.visitInsn(Opcodes.ATHROW);
    }

    private static void pushInt(MethodVisitor visitor, int value) {
        if (value >= -1 && value <= 5) {
            visitor.visitInsn(Opcodes.ICONST_0 + value);
        } else if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
            visitor.visitIntInsn(Opcodes.BIPUSH, value);
        } else if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
            visitor.visitIntInsn(Opcodes.SIPUSH, value);
        } else {
            visitor.visitLdcInsn(Integer.valueOf(value));
        }
    }

    private static Class<?> define(Class<?> type, String className, byte[] bytes) {
        ClassLoader parent = type.getClassLoader();
        try {
            if (parent == null || parent.loadClass(RecordGenClassHelper.class.getName()) != RecordGenClassHelper.class) {
                parent = RecordGenClassHelper.class.getClassLoader();
            }
        } catch (ClassNotFoundException e) {
            parent = RecordGenClassHelper.class.getClassLoader();
        }
        return new GeneratedClassLoader(parent).define(className, bytes);
    }

    /**
     * Loads one generated class; the classes it refers to come from the parent.
     */
    private static final class GeneratedClassLoader extends ClassLoader {

        GeneratedClassLoader(ClassLoader parent) {
            super(parent);
        }

        Class<?> define(String className, byte[] bytes) {
            return defineClass(className, bytes, 0, bytes.length);
        }
    }
}
