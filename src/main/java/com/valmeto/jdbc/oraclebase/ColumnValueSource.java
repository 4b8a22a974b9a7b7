/*
 * Presents a ValueSource's rows as a four-column cursor. The constructor resets the inherited row
 * position and copies the row count, and getColumnValue wraps one field of the current row in a
 * ColumnValue.
 */
package com.valmeto.jdbc.oraclebase;

import java.sql.SQLException;

public class ColumnValueSource extends ColumnSource {
    private static String footprint = "$Revision: #1 $";
    private ValueSource source;

    public ColumnValueSource(ValueSource source) {
        this.source = source;
        currentRow = 0;
        rowCount = source.getRowCount();
    }

    @Override
    public void close() throws SQLException {

    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    /**
     * The constructor leaves currentRow at 0, so the cursor must be moved to row 1 before the
     * first read. The columnType argument is not used.
     */
    @Override
    public ColumnValue getColumnValue(int columnIndex, int columnType) throws SQLException {
        // currentRow is 1-based
        ValueBuffer row = source.getRow(currentRow - 1);
        ColumnValue value = null;
        // Index 1 to 4 picks field first to fourth, and any other index returns null.
        switch (columnIndex) {
        case 1:
            value = ColumnValue.create(10, row.first, null);
            break;
        case 2:
            value = ColumnValue.create(4, row.second, null);
            break;
        case 3:
            value = ColumnValue.create(10, row.third, null);
            break;
        case 4:
            value = ColumnValue.create(10, row.fourth, null);
            break;

        }
        return value;
    }
}
