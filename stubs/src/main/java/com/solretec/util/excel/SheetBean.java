package com.solretec.util.excel;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Replacement of the maker's library class com.solretec.util.excel.SheetBean, written from its callers
 * (001 FlowGeneration/FlowArrangement): cell access by 0-based row and column.
 */
public class SheetBean {

	private final Sheet sheet;

	SheetBean(Sheet sheet) {
		this.sheet = sheet;
	}

	/** A number in the cell; null leaves the cell empty. */
	public void setCellValue(int row, int col, Long value) {
		Row r = sheet.getRow(row);
		if (r == null) {
			r = sheet.createRow(row);
		}
		Cell c = r.getCell(col);
		if (c == null) {
			c = r.createCell(col);
		}
		if (value == null) {
			c.setBlank();
		} else {
			c.setCellValue(value.doubleValue());
		}
	}

	/** Long for a whole number, Double for another number, String, Boolean; null for a missing or blank cell. */
	public Object getCellValue(int row, int col) {
		Row r = sheet.getRow(row);
		Cell c = r == null ? null : r.getCell(col);
		if (c == null) {
			return null;
		}
		CellType type = c.getCellType() == CellType.FORMULA ? c.getCachedFormulaResultType() : c.getCellType();
		switch (type) {
		case NUMERIC:
			double d = c.getNumericCellValue();
			return d == Math.rint(d) && Math.abs(d) < 9.0E15 ? (Object) Long.valueOf((long) d) : (Object) Double.valueOf(d);
		case STRING:
			String s = c.getStringCellValue();
			return s.isEmpty() ? null : s;
		case BOOLEAN:
			return c.getBooleanCellValue();
		default:
			return null;
		}
	}
}
