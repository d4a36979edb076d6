package com.norritec.base.support.program.types.extensions;

import com.norritec.base.api.program.md.StringFieldMD;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.support.program.asm.record.RecordGenClassHelper;
import com.norritec.base.support.program.types.Frame;
import com.norritec.base.support.program.types.StringFieldImpl;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes the fields of a string field type: {@link StringFieldImpl} for plain string fields, a
 * generated subclass for types that add methods (such as tests for named values).
 *
 * @param <F> the field type
 */
public final class StringFieldExtensionFactory<F extends StringField> {

    private static final Logger logger = LoggerFactory.getLogger(StringFieldExtensionFactory.class);

    private static final Map<Class<?>, StringFieldExtensionFactory<?>> FACTORIES = new ConcurrentHashMap<Class<?>, StringFieldExtensionFactory<?>>();

    private final Constructor<? extends F> constructor;

    private StringFieldExtensionFactory(Class<F> fieldClass) {
        Class<? extends F> implementation = RecordGenClassHelper.createFieldClass(StringFieldImpl.class, fieldClass,
                StringFieldMD.class);
        try {
            this.constructor = implementation.getConstructor(StringFieldMD.class, Frame.class);
        } catch (NoSuchMethodException e) {
            throw LoggedException.wrap(logger, "No field constructor in " + implementation.getName(), e);
        }
    }

    /**
     * The factory of the field type, made on first use.
     */
    @SuppressWarnings("unchecked")
    public static <F extends StringField> StringFieldExtensionFactory<F> getFactory(Class<F> fieldClass) {
        StringFieldExtensionFactory<F> factory = (StringFieldExtensionFactory<F>) FACTORIES.get(fieldClass);
        if (factory == null) {
            factory = new StringFieldExtensionFactory<F>(fieldClass);
            FACTORIES.put(fieldClass, factory);
        }
        return factory;
    }

    /**
     * A field of the type over the value of the field in the frame.
     */
    public F createInstance(StringFieldMD<F> md, Frame frame) {
        try {
            return constructor.newInstance(md, frame);
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Cannot create the field " + md.getName(), e);
        }
    }
}
