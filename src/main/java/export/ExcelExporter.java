/*
 * Builds a report as a list of text lines and writes them as quoted CSV rows; PdfExporter draws
 * the same lines, so both files share one layout. lines yields the title, the subtitle, a header
 * row led by an empty cell, then each row's cells in order. export writes them as UTF-8 with CRLF
 * line ends and returns the file, or null if writing fails.
 */
package export;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import reportmodel.ReportItem;
import tabledata.TableCell;
import za.TitleItem;

/**
 * Writes a report table as a spreadsheet that Excel opens (comma-separated values): the title and
 * subtitle, the column titles, then one line per row, into the app's files under fileName.csv.
 */
public class ExcelExporter<T extends ReportItem> {
    private final Context context;

    public ExcelExporter(Context context) {
        this.context = context;
    }

    /** The lines of the sheet; the first cell of a row is its header, under an empty title. */
    static List<List<String>> lines(String title, String subTitle, ArrayList<TitleItem> titles, List<? extends ReportItem> rows) {
        List<List<String>> lines = new ArrayList<>();
        lines.add(List.of(title));
        lines.add(List.of(subTitle == null ? "" : subTitle));
        List<String> header = new ArrayList<>();
        // The empty first cell sits above each row's leading cell, so columns line up when every
        // row has one cell more than there are titles.
        header.add("");
        for (TitleItem item : titles) {
            header.add(item.getTitle());
        }
        lines.add(header);
        // A null row list gives only the three heading lines.
        for (ReportItem row : rows == null ? List.<ReportItem>of() : rows) {
            List<String> cells = new ArrayList<>();
            for (TableCell cell : row.getTableRowData()) {
                cells.add(cell.getText());
            }
            lines.add(cells);
        }
        return lines;
    }

    public File export(String title, String subTitle, String fileName, ArrayList<TitleItem> titles, List<T> rows) {
        // The file goes to the app's own external files folder, and an existing file of the same
        // name is overwritten.
        File file = new File(context.getExternalFilesDir(null), fileName + ".csv");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (List<String> line : lines(title, subTitle, titles, rows)) {
                StringBuilder text = new StringBuilder();
                for (String cell : line) {
                    // Every cell is quoted and its inner quotes are doubled, so commas and quotes
                    // survive: a"b is written as "a""b".
                    text.append(text.length() == 0 ? "" : ",").append('"').append(cell.replace("\"", "\"\"")).append('"');
                }
                out.write(text.append("\r\n").toString());
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
