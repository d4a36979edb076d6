/*
 * Builds prepared statements on the current session for cube type queries. One method rewrites a
 * SQL template; the other assembles an insert into F1_GENERIC_GTT from checked column names. Both
 * log the final SQL at info level before preparing it.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CubeType_Impl extends CubeType_Gen {

    private final static Logger logger = LoggerFactory.getLogger(CubeType_Impl.class);

    /**
     * Replaces each key of the substitution map in the SQL with its value, prepends the
     * prefix when it is not blank, logs the result as info and prepares a statement from it.
     */
    @Override
    public PreparedStatement generateStatement(String sql, Map<String, String> substs,
            String prefix, String name) {
        String cookedSql = sql;
        // Keys are replaced one after another in map iteration order, so a value containing a key
        // handled later is rewritten again; with {"@T" -> "X"}, "from @T" becomes "from X".
        if (substs != null)
            for (Map.Entry<String, String> entry : substs.entrySet())
                cookedSql = cookedSql.replace(entry.getKey(), entry.getValue());
        if (notBlank(prefix))
            cookedSql = prefix + cookedSql;
        logger.info(cookedSql);
        return SessionHolder.getSession().createPreparedStatement(cookedSql, name);
    }

    @Override
    public PreparedStatement insertGTT(String name, List<String> gttColumns) {
        // Any name other than forms such as COL1_VCHAR throws before reaching the SQL;
        // ["COL1_VCHAR", "COL2_NUM"] gives columns F1_GTT_COL1_VCHAR, F1_GTT_COL2_NUM and binds
        // :COL1_VCHAR, :COL2_NUM.
        Pattern colPattern = Pattern.compile("COL[0-9]+_(VCHAR|DTTM|NUM)");
        for (String col : gttColumns)
            if (!colPattern.matcher(col).matches())
                throw new IllegalArgumentException(col);
        String sql =
                "insert into F1_GENERIC_GTT\n" + "    (F1_GTT_" + String.join(", F1_GTT_", gttColumns)
                        + ")\n" + "    values (:" + String.join(", :", gttColumns) + ")\n";
        logger.info(sql);
        return SessionHolder.getSession().createPreparedStatement(sql, name);
    }
}
