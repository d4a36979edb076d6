package com.norritec.base.web.common.cache;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.common.StringBufferStream;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.ExtendedLookupValueInfo;
import com.norritec.base.web.common.WebStringUtilities;

/**
 * The active values of extended lookups (the values of a lookup business object) as JavaScript:
 * <code>oraLookupBOValues['BO'] = [{value: '...', description: '...'}, ...];</code>, declaring the
 * page wide oraLookupBOValues object when the page has none yet. The values are read in a read-only
 * session in the language (the descriptions are the language's). Cached by business object and
 * language.
 */
public final class LookupBOValuesRepository extends AbstractSelectValuesRepository {

    static final String LOOKUP_BO_VALUES = "oraLookupBOValues";

    private static final LookupBOValuesRepository INSTANCE = new LookupBOValuesRepository();

    private LookupBOValuesRepository() {
    }

    @Override
    public String getName() {
        return "WebLookupBOValuesRepository";
    }

    /**
     * @param businessObject the lookup business object
     * @param languageCode the language of the descriptions
     * @return the JavaScript text that gives the business object's active values
     */
    public static String getLookupBOValues(String businessObject, String languageCode) {
        return INSTANCE.getValues(businessObject, languageCode, false, false);
    }

    @Override
    protected void write(final String name, final String languageCode, IRequestContext context,
            final StringBufferStream stream) {
        new SessionExecutable<Void>() {
            @Override
            public Void execute() {
                writeValues(name.trim(), stream);
                return null;
            }
        }.doInReadOnlySession((RequestContext) context);
    }

    private static void writeValues(String businessObject, StringBufferStream stream) {
        BusinessObjectInfo info = BusinessObjectInfoCache.getBusinessObjectInfo(businessObject);
        stream.print("\nif(!" + LOOKUP_BO_VALUES + ") {var " + LOOKUP_BO_VALUES + " = {};}\n");
        stream.print(LOOKUP_BO_VALUES + "['");
        stream.print(WebStringUtilities.asJavaScriptLiteral(businessObject));
        stream.print("'] = [");
        boolean first = true;
        for (ExtendedLookupValueInfo each : info.getActiveExtendedLookupValues()) {
            if (!first) {
                stream.comma();
                stream.space();
            }
            first = false;
            stream.print("{value: '");
            stream.print(WebStringUtilities.asJavaScriptLiteral(each.getValue()));
            stream.print("', description: '");
            stream.print(WebStringUtilities.asJavaScriptLiteral(each.fetchLanguageDescription()));
            stream.print("'}");
        }
        stream.print("];\n");
    }
}
