package com.norritec.base.support.program.sql;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.sql.PreparedStatementImpl;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * A prepared statement of a program's SQL. The columns of its rows are read as the text COBOL
 * host variables take: dates as yyyy-mm-dd, timestamps as yyyy-mm-dd-hh.mm.ss, numbers as plain
 * decimals, SQL NULL as null.
 */
public class ProgramPreparedStatementImpl extends PreparedStatementImpl {

    public ProgramPreparedStatementImpl(Connection jdbcConnection, String sql, boolean isReadOnly, String comment) {
        super(jdbcConnection, sql, isReadOnly, comment);
    }

    /**
     * The column values of the result set's current row, in select list order.
     */
    public static List<String> readColumns(ResultSet resultSet) throws SQLException {
        ResultSetMetaData metaData = resultSet.getMetaData();
        int count = metaData.getColumnCount();
        List<String> values = new ArrayList<String>(count);
        for (int i = 1; i <= count; i++) {
            values.add(readColumn(resultSet, i, metaData.getColumnType(i)));
        }
        return values;
    }

    private static String readColumn(ResultSet resultSet, int index, int type) throws SQLException {
        switch (type) {
        case Types.DATE: {
            java.sql.Date date = resultSet.getDate(index);
            return date == null ? null : date.toString();
        }
        case Types.TIMESTAMP:
        case Types.TIMESTAMP_WITH_TIMEZONE: {
            Timestamp timestamp = resultSet.getTimestamp(index, DateTime.staticCreateCalendar());
            return timestamp == null ? null : DateTime.fromTimestamp(timestamp).toIso();
        }
        case Types.NUMERIC:
        case Types.DECIMAL:
        case Types.INTEGER:
        case Types.BIGINT:
        case Types.SMALLINT:
        case Types.TINYINT: {
            BigDecimal number = resultSet.getBigDecimal(index);
            return number == null ? null : number.toPlainString();
        }
        default:
            return resultSet.getString(index);
        }
    }
}
