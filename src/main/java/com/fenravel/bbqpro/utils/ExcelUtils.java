/*
 * Exports a list of History records to an .xls file with the jxl library. exportExcel first
 * creates the parent directory, then initExcel builds a new one-sheet workbook with a header row.
 * getRecordData turns each record into a row of two strings, formatted time and temperature text.
 * writeObjListToExcel then reopens the file, copies it into a writable workbook, and appends those
 * rows under the header. The cell formats live in shared static fields that format() rebuilds, and
 * initExcel calls format() before any cell is written, so writeObjListToExcel depends on initExcel
 * having run first. Failures to create, read or write the file surface as RuntimeException.
 */
package com.fenravel.bbqpro.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import com.fenravel.bbqpro.entity.History;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * @Description Excel表格导出
 */
public class ExcelUtils {

  /**
   * Shared mutable formats: every call to format() replaces all of them, and they are null until
   * the first call.
   */
  public static WritableFont arial14font = null;
  public static WritableFont arial10font = null;
  public static WritableFont arial10PlainFont = null;
  public static final String UTF8_ENCODING = "UTF-8";
  public static final String GBK_ENCODING = "GBK";
  public static final String COL_TITLE_TIME = "time";
  public static final String COL_TITLE_TEMPERATURE = "temperature";
  public static WritableCellFormat arial14format = null;
  public static WritableCellFormat arial10format = null;
  public static WritableCellFormat arial10PlainFormat = null;

  /**
   * 单元格的格式设置 字体大小 颜色 对齐方式、背景颜色等...
   */
  public static void format() {
    try {
      arial14font = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
      arial14font.setColour(Colour.LIGHT_BLUE);
      arial14format = new WritableCellFormat(arial14font);
      arial14format.setAlignment(Alignment.CENTRE);
      arial14format.setBorder(Border.ALL, BorderLineStyle.THIN);
      arial14format.setBackground(Colour.VERY_LIGHT_YELLOW);

      arial10font = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
      arial10format = new WritableCellFormat(arial10font);
      arial10format.setAlignment(Alignment.CENTRE);
      arial10format.setBorder(Border.ALL, BorderLineStyle.THIN);
      arial10format.setBackground(Colour.GRAY_25);

      arial10PlainFont = new WritableFont(WritableFont.ARIAL, 10);
      arial10PlainFormat = new WritableCellFormat(arial10PlainFont);
      arial10PlainFormat.setAlignment(Alignment.CENTRE);
      arial10PlainFormat.setBorder(Border.ALL, BorderLineStyle.THIN);// 边框

    } catch (WriteException e) {
      // A WriteException is only printed, so any format not yet built by that point keeps its
      // earlier value.
      e.printStackTrace();
    }
  }

  /**
   * 1、使用{@link jxl}提供的接口创建excel表格文件. 2、写入表头信息
   *
   * @param file 表格文件名（包括路径）
   * @param colName 表头标题名称
   */
  public static void initExcel(String file, String[] colName) {

    format();
    WritableWorkbook workbook = null;
    try {
      File f = new File(file);
      if (!f.exists()) {
        f.createNewFile();
      }
      // createWorkbook starts an empty workbook for this file, and write() replaces whatever the
      // file held before.
      workbook = Workbook.createWorkbook(f);
      // 创建新的一页
      WritableSheet sheet = workbook.createSheet("sheet1", 0);

      sheet.addCell(new Label(0, 0, file, arial14format));

      // 创建要显示的内容,创建一个单元格，第一个参数为列坐标，第二个参数为行坐标，第三个参数为内容
      int len = colName.length;
      for (int col = 0; col < len; col++) {
        sheet.addCell(new Label(col, 0, colName[col], arial10format));
      }
      // jxl measures row height in twentieths of a point, so 340 is 17 points, and the 350 used
      // for data rows is 17.5.
      sheet.setRowView(0, 340); // 设置行高

      workbook.write();

    } catch (Exception e) {
      throw new RuntimeException(e);
    } finally {
      if (workbook != null) {
        try {
          // jxl writes the file out on close.
          workbook.close();
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
    }
  }

  /**
   * 将List数据集合写入Excel单元格
   *
   * @param objList List数据
   * @param file 目标文件名（包含路径）
   * @param context 上下文
   */
  public static <T> void writeObjListToExcel(List<T> objList, String file, Context context) {
    // A null or empty list writes nothing, which leaves the file with only its header row.
    if (objList != null && objList.size() > 0) {
      WritableWorkbook writebook = null;
      InputStream in = null;
      try {
        // 设置编码解析
        WorkbookSettings setEncode = new WorkbookSettings();
        setEncode.setEncoding(UTF8_ENCODING);

        in = new FileInputStream(new File(file));  // 获取表格内容的流信息
        // The file must already be a readable workbook, as initExcel leaves it; otherwise
        // getWorkbook throws and that failure surfaces as RuntimeException.
        Workbook workbook = Workbook.getWorkbook(in);
        // 拷贝原表数据
        writebook = Workbook.createWorkbook(new File(file), workbook);
        // Sheet 0 is the one initExcel created, and data rows start at j + 1 so row 0 keeps the
        // header.
        WritableSheet sheet = writebook.getSheet(0);
        ArrayList<String> list;
        for (int j = 0; j < objList.size(); j++) {
          // Each element must be an ArrayList of String. Anything else throws ClassCastException,
          // which goes on to the caller, as any failure to read or write the file does.
          list = (ArrayList) objList.get(j);
          // Column widths are set again for every row, so each column ends up with the width
          // computed from the last row that has a cell in it.
          for (int i = 0; i < list.size(); i++) {
            sheet.addCell(new Label(i, j + 1, list.get(i), arial10PlainFormat));

            if (list.get(i) == null) {
              Log.e("ExcelUtils", "writeObjListToExcel j: " + j + ", i: " + i);
              // jxl column widths are in characters. A null cell gets width 5; a value of 5 or
              // fewer characters gets length + 8 (a 4-character value gives 12); a longer one gets
              // length + 5 (a 19-character timestamp gives 24).
              sheet.setColumnView(i, 5);
            } else if (list.get(i).length() <= 5) {
              sheet.setColumnView(i, list.get(i).length() + 8); // 设置列宽
            } else {
              sheet.setColumnView(i, list.get(i).length() + 5); // 设置列宽
            }
          }
          sheet.setRowView(j + 1, 350); // 设置行高
        }
        writebook.write();
        Log.i("ExcelUtils", "writeObjListToExcel: success");
      } catch (Exception e) {
        throw new RuntimeException(e);
      } finally {
        // The source was read whole by getWorkbook, so it closes first, before a failed close
        // of the copy can throw past it.
        if (in != null) {
          try {
            in.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        if (writebook != null) {
          try {
            writebook.close();
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
        }
      }
    }
  }

  /**
   * 将数据库的对象列表写入excel表格
   *
   * @param filePath 要写入的文件绝对路径
   * @param headerName 表头名称
   * @param dataList 数据集合
   */
  public static boolean exportExcel(String filePath,
      String[] headerName, List<History> dataList, Context context) {
    // 先创建文件所在目录
    int position = filePath.lastIndexOf("/");
    // The path must contain '/', or lastIndexOf returns -1 and substring throws
    // StringIndexOutOfBoundsException.
    File fileDir = new File(filePath.substring(0, position));
    // The result of mkdirs is ignored, since it also returns false when the directory already
    // exists.
    fileDir.mkdirs();
    // 初始化表头，写入表头
    initExcel(filePath, headerName);
    // 取得格式化后的数据对象列表，可根据实际需求对列表进行填充
    ArrayList<ArrayList<String>> formatedData = getRecordData(dataList);
    // 写入数据
    writeObjListToExcel(formatedData, filePath, context);
    // A file that can't be created or written throws from the helpers, so true means written.
    return true;
  }

  /**
   * 遍历数据库对象，取出相应的数据值，并填充相应的一维数组中
   *
   * @param recordList 列表的对象
   * @return 已经填充好的记录对象集合
   */
  public static ArrayList<ArrayList<String>> getRecordData(List<History> recordList) {
    ArrayList<ArrayList<String>> recordData = new ArrayList<>();
    ArrayList<String> record;
    // A null list throws NullPointerException here, while an empty one returns an empty list.
    for (int i = 0; i < recordList.size(); i++) {
      History historyItem = recordList.get(i);
      record = new ArrayList<>();
      // Concatenating with "" turns the returned CharSequence into a String; the pattern uses a
      // 24-hour clock (HH) and always yields 19 characters.
      record.add("" + DateFormat.format("yyyy-MM-dd HH:mm:ss", historyItem.getTime()));
      record.add(Utils.showTemp(historyItem.getTemp()));
      recordData.add(record);
    }
    return recordData;
  }

}
