package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.batch.PluginDrivenSelectRecordsHelper;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the rows selected by a plug-in driven batch process into work units: the key field's
 * value becomes the unit's id, and every other column is added to the unit as supplemental data,
 * under its column name. The columns are taken from the first row and are the same for all rows.
 */
public class ThreadWorkUnitCreator {

    private final PluginDrivenSelectRecordsHelper selectRecordsHelper;
    private final String keyColumn;
    private final List<String> otherColumns = new ArrayList<String>();

    public ThreadWorkUnitCreator(PluginDrivenSelectRecordsHelper selectRecordsHelper, SQLResultRow firstRow) {
        this.selectRecordsHelper = selectRecordsHelper;
        String keyName = selectRecordsHelper.hasKeyField() ? selectRecordsHelper.getKeyField().getName() : null;
        String key = null;
        for (String column : firstRow.keySet()) {
            if (keyName != null && column.equalsIgnoreCase(keyName)) {
                key = column;
            } else {
                otherColumns.add(column);
            }
        }
        this.keyColumn = key;
    }

    /**
     * @return the work unit of the row
     */
    public ThreadWorkUnit create(SQLResultRow row) {
        ThreadWorkUnit unit = new ThreadWorkUnit();
        if (keyColumn != null) {
            String keyValue = row.getString(keyColumn);
            unit.setPrimaryId(selectRecordsHelper.getKeyField().createId(
                keyValue == null ? null : StringUtilities.rightTrim(keyValue)));
        }
        for (String column : otherColumns) {
            Object value = row.get(column);
            unit.addSupplementalData(column, value == null ? null : value.toString());
        }
        return unit;
    }
}
