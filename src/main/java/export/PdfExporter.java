/*
 * Draws the lines that ExcelExporter.lines builds onto A4 pages, one text line per table line with
 * cells joined by three spaces, and writes the document to fileName.pdf. It returns the file, or
 * null if writing fails.
 */
package export;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import reportmodel.ReportItem;
import za.TitleItem;

/**
 * Writes a report table as a PDF (A4 pages, a line of text per table line, the same lines as the
 * spreadsheet) into the app's files under fileName.pdf.
 */
public class PdfExporter<T extends ReportItem> {
    private final Context context;

    public PdfExporter(Context context) {
        this.context = context;
    }

    public File export(String title, String subTitle, String fileName, ArrayList<TitleItem> titles, List<T> rows) {
        File file = new File(context.getExternalFilesDir(null), fileName + ".pdf");
        PdfDocument document = new PdfDocument();
        Paint paint = new Paint();
        paint.setTextSize(9f);
        int pageNumber = 0;
        PdfDocument.Page page = null;
        float y = 0;
        for (List<String> line : ExcelExporter.lines(title, subTitle, titles, rows)) {
            // A page starts before the first line and whenever y passes 812: lines sit at 30, 44,
            // and so on up to 800, so each page holds 56 lines.
            if (page == null || y > 812) {
                if (page != null) {
                    document.finishPage(page);
                }
                // 595 by 842 points is A4, and page numbers count from 1.
                page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, ++pageNumber).create());
                y = 30;
            }
            Canvas canvas = page.getCanvas();
            canvas.drawText(String.join("   ", line), 20, y, paint);
            y += 14;
        }
        // lines always holds at least the title, subtitle and header, so a page exists by this
        // point.
        document.finishPage(page);
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            // The document is closed whether or not writing succeeded.
            document.close();
        }
    }
}
