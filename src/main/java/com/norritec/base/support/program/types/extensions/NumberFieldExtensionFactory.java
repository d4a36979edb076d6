package com.norritec.base.support.program.types.extensions;

import com.norritec.base.api.program.md.NumberFieldMD;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.support.program.asm.record.RecordGenClassHelper;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.NumberFieldImpl;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes the fields of a number field type: {@link NumberFieldImpl} for plain number fields, a
 * generated subclass for types that add methods (such as tests for named values).
 *
 * @param <F> the field type
 */
public final class NumberFieldExtensionFactory<F extends NumberField> {

    private static final Logger logger = LoggerFactory.getLogger(NumberFieldExtensionFactory.class);

    private static final Map<Class<?>, NumberFieldExtensionFactory<?>> FACTORIES = new ConcurrentHashMap<Class<?>, NumberFieldExtensionFactory<?>>();

    private final Constructor<? extends F> constructor;

    private NumberFieldExtensionFactory(Class<F> fieldClass) {
        Class<? extends F> implementation = RecordGenClassHelper.createFieldClass(NumberFieldImpl.class, fieldClass,
                NumberFieldMD.class);
        try {
            this.constructor = implementation.getConstructor(NumberFieldMD.class, Frame.class);
        } catch (NoSuchMethodException e) {
            throw LoggedException.wrap(logger, "No field constructor in " + implementation.getName(), e);
        }
    }

    /**
     * The factory of the field type, made on first use.
     */
    @SuppressWarnings("unchecked")
    public static <F extends NumberField> NumberFieldExtensionFactory<F> getFactory(Class<F> fieldClass) {
        NumberFieldExtensionFactory<F> factory = (NumberFieldExtensionFactory<F>) FACTORIES.get(fieldClass);
        if (factory == null) {
            factory = new NumberFieldExtensionFactory<F>(fieldClass);
            FACTORIES.put(fieldClass, factory);
        }
        return factory;
    }

    /**
     * A field of the type over the value of the field in the frame.
     */
    public F createInstance(NumberFieldMD<F> md, Frame frame) {
        try {
            return constructor.newInstance(md, frame);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Cannot create the field " + md.getName(), e);
        }
    }
}
