package com.norritec.base.web.common.cache;

import com.norritec.base.api.cache.AbstractMapLazyCacheValueRetrievalRepo;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.web.common.SelectValuesRepository;
import com.norritec.base.web.context.WebApplicationContext;

/**
 * A cache of the JavaScript text that gives the select values of a name (a lookup field, a list
 * program, a business object) in a language. A text is read again once it is older than the
 * select values age of the web application (SelectValuesRepository.getMaxFieldValuesAge), or when
 * the cache is flushed.
 */
abstract class AbstractSelectValuesRepository
        extends AbstractMapLazyCacheValueRetrievalRepo<String, AbstractSelectValuesRepository.Values> {

    /**
     * A text and when it was read.
     */
    static final class Values {
        private final String text;
        private final long readAt;

        Values(String text, long readAt) {
            this.text = text;
            this.readAt = readAt;
        }
    }

    AbstractSelectValuesRepository() {
        WebApplicationContext.getContext().registerCache(this);
    }

    /**
     * @return the text of the name in the language, read when it is not cached or too old
     */
    protected String getValues(String name, String languageCode, boolean debug, boolean traceTime) {
        if (name == null) {
            return "";
        }
        String key = name + '\u0000' + languageCode;
        return getOrCompute(key, () -> new Values(read(name, languageCode, debug, traceTime), System.currentTimeMillis())).text;
    }

    @Override
    protected boolean isExpired(String key, Values values) {
        return System.currentTimeMillis() - values.readAt > SelectValuesRepository.getMaxFieldValuesAge() * 1000L;
    }

    private String read(String name, String languageCode, boolean debug, boolean traceTime) {
        IRequestContext context = CreationHelper.getInstance().buildSystemRequestContext();
        context.setLanguageCode(languageCode);
        if (debug) {
            context.traceAll();
        }
        context.traceTime(traceTime);
        StringBufferStream stream = new StringBufferStream();
        write(name, languageCode, context, stream);
        return stream.toString();
    }

    /**
     * Writes the values of the name in the language to the stream.
     */
    protected abstract void write(String name, String languageCode, IRequestContext context, StringBufferStream stream);
}
