package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.service.SQLSearchExecutionHelper;
import com.norritec.base.support.service.AbstractSearchService;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Search of the user interface program components: by code (main) or by name (alternate), each
 * result with its template and the template's description.
 */
abstract class UIProgComSearch_Gen extends AbstractSearchService {

    public interface INPUT_MAIN {
        public static final StringHeaderField PROG_COM_ID = new StringHeaderField("PROG_COM_ID");
    }

    public interface INPUT_ALT {
        public static final StringHeaderField PROG_COM_NAME = new StringHeaderField("PROG_COM_NAME");
    }

    public interface RESULT {
        public static final StringField PROG_COM_ID = new StringField("PROG_COM_ID");
        public static final StringField PROG_COM_NAME = new StringField("PROG_COM_NAME");
        public static final StringField TMPL_CD = new StringField("TMPL_CD");
        public static final StringField TMPL_DESCR = new StringField("TMPL_DESCR");
    }

    // The searches run through query execution helpers, not SQL ones.
    @Override
    protected final SQLSearchExecutionHelper getAltSQLExecutionHelper() {
        return null;
    }

    @Override
    protected final SQLSearchExecutionHelper getMainSQLExecutionHelper() {
        return null;
    }
}
