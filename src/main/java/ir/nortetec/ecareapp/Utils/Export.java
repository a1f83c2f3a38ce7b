package ir.nortetec.ecareapp.Utils;

import android.content.Context;
import android.os.Environment;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Models_Main.PdfModel;
import ir.nortetec.ecareapp.R;

/**
 * Saves report tables as files in the "Ecare" folder of external storage: a PDF of a right-to-left
 * table, or a CSV sheet (UTF-8 with a byte order mark, so spreadsheet programs read Persian text).
 */
public class Export {

    /**
     * Loaded once and shared by every cell; set only inside the synchronized getFont.
     */
    private static Font font;

    /**
     * A centred right-to-left cell of the report font; borderWidth 2 marks title and header cells
     * (thicker frame), 1 the data cells.
     */
    public static PdfPCell createCell(String content, float borderWidth, int colspan, int alignment) {
        PdfPCell cell = new PdfPCell(new Phrase(content == null ? "" : content, getFont()));
        cell.setBorderWidth(borderWidth);
        cell.setColspan(colspan);
        cell.setHorizontalAlignment(alignment);
        // Right-to-left run direction, so Persian text is laid out in reading order.
        cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        cell.setPadding(4);
        return cell;
    }

    /** Writes the table to "title.pdf" and tells the user where it went. */
    public static void exportPdf(Context context, String title, PdfPTable table) throws DocumentException {
        // The dialog shows whatever createPdf returns: the path, or the failure message.
        ResultDialog.showInfo(context, new Export().createPdf(new PdfModel(table, title, context)));
    }

    /** Writes the rows to "title.csv" and tells the user where it went (or that it failed). */
    public static void exportExcel(Context context, String title, List<String[]> rows) {
        // An existing file with the same title is overwritten. If the folder could not be made,
        // opening fails and ends in the failure message.
        File file = new File(getDirectory(), title + ".csv");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write('\uFEFF');
            for (String[] row : rows) {
                StringBuilder line = new StringBuilder();
                for (int i = 0; i < row.length; i++) {
                    if (i > 0) line.append(',');
                    line.append(csvField(row[i]));
                }
                // CRLF line ends, as CSV files commonly use.
                writer.write(line.append("\r\n").toString());
            }
            ResultDialog.showInfo(context, context.getString(R.string.general_excel_created) + "\n" + file.getAbsolutePath());
        } catch (IOException e) {
            ResultDialog.showError(context, context.getString(R.string.general_excel_failed));
        }
    }

    /**
     * Writes the model's table to "text.pdf"; returns the message for the user: the file's path,
     * or the failure text when the file can't be written.
     */
    public String createPdf(PdfModel model) throws DocumentException {
        Context context = Application.getInstance();
        File file = new File(getDirectory(), model.getText() + ".pdf");
        Document document = new Document();
        // An existing file with the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            PdfWriter.getInstance(document, out);
            document.open();
            document.add(model.getTable());
            // The document must be closed, which writes out the PDF, before try-with-resources
            // closes the stream.
            document.close();
        } catch (IOException e) {
            // Only I/O failures become a message; a DocumentException from iText goes on to the
            // caller.
            return context.getString(R.string.general_pdf_failed);
        }
        return context.getString(R.string.general_pdf_created) + "\n" + file.getAbsolutePath();
    }

    private static File getDirectory() {
        File directory = new File(Environment.getExternalStorageDirectory(), "Ecare");
        if (!directory.exists()) directory.mkdirs();
        return directory;
    }

    private static String csvField(String value) {
        if (value == null) return "";
        // Quotes a field that holds a comma, quote or newline, and doubles its quotes, e.g. a"b ->
        // "a""b".
        if (value.contains(",") || value.contains("\"") || value.contains("\n"))
            return "\"" + value.replace("\"", "\"\"") + "\"";
        return value;
    }

    /** The app's Persian font (assets/fonts/iran_sans.ttf), or the PDF default font without it. */
    private static synchronized Font getFont() {
        if (font == null) {
            try (InputStream in = Application.getInstance().getAssets().open("fonts/iran_sans.ttf")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // The whole font is read into memory, because createFont is given the bytes and
                // not an asset path.
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                // IDENTITY_H with embedding: every character the font has, Persian included, can
                // be shown, and readers need not have the font installed.
                font = new Font(BaseFont.createFont("iran_sans.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED, true, bytes.toByteArray(), null), 10);
            } catch (IOException | DocumentException | RuntimeException e) {
                // Any failure falls back to the default font, which has no Persian glyphs. The
                // fallback is kept, so loading is not tried again.
                font = new Font();
            }
        }
        return font;
    }
}
