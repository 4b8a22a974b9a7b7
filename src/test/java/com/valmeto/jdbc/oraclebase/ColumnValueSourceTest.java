/*
 * Checks that ColumnValueSource walks the rows of a ValueSource and exposes the four ValueBuffer
 * fields of each row as columns 1 to 4. The rows helper builds a ValueSource over plain arrays,
 * and ClassCreatorsTest reuses it.
 */
package com.valmeto.jdbc.oraclebase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ColumnValueSourceTest {
	/**
	 * Each array needs at least four values. getRow copies the first four into first to fourth,
	 * and the row count is the number of arrays.
	 */
	static ValueSource rows(Object[]... values) {
		return new ValueSource() {
			public int getRowCount() {
				return values.length;
			}

			public ValueBuffer getRow(int index) {
				ValueBuffer row = new ValueBuffer();
				row.first = values[index][0];
				row.second = values[index][1];
				row.third = values[index][2];
				row.fourth = values[index][3];
				return row;
			}
		};
	}

	@Test
	void walksRowsAndColumns() throws Exception {
		Object[][] values = { { "a", 1, "b", "c" }, { "d", 2, "e", "f" } };
		ColumnValueSource source = new ColumnValueSource(rows(values));
		for (Object[] row : values) {
			assertTrue(source.next());
			List<Object> read = new ArrayList<Object>();
			for (int column = 1; column <= source.getColumnCount(); column++) {
				ColumnValue value = source.getColumnValue(column, 0);
				// Column 2, which holds ints here, is expected to report type 4; columns 1, 3 and
				// 4 report type 10.
				assertEquals(column == 2 ? 4 : 10, value.type);
				assertNull(value.extra);
				read.add(value.value);
			}
			assertEquals(Arrays.asList(row), read);
			// Columns 0 and 5 lie outside 1 to 4 and give null rather than throwing.
			assertNull(source.getColumnValue(0, 0));
			assertNull(source.getColumnValue(5, 0));
		}
		assertFalse(source.next());
		// A source with no rows has no first row.
		assertFalse(new ColumnValueSource(rows()).next());
	}
}
