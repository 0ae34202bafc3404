package com.solretec.util.excel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Replacement of the maker's library class com.solretec.util.excel.ExcelBean, written from its callers
 * (001 FlowGeneration/FlowArrangement): an .xls workbook over Apache POI HSSF.
 */
public class ExcelBean {

	private final HSSFWorkbook workbook;

	private ExcelBean(HSSFWorkbook workbook) {
		this.workbook = workbook;
	}

	/** Opens an existing .xls file. */
	public static ExcelBean create(File xls) throws Exception {
		try (InputStream in = new FileInputStream(xls)) {
			return new ExcelBean(new HSSFWorkbook(in));
		}
	}

	/** The sheet at the 0-based index. */
	public SheetBean getSheetBean(int index) {
		return new SheetBean(workbook.getSheetAt(index));
	}

	/** Saves the workbook to the path, creating missing parent directories. */
	public void write(String path) throws Exception {
		File file = new File(path);
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		try (OutputStream out = new FileOutputStream(file)) {
			workbook.write(out);
		}
	}
}
