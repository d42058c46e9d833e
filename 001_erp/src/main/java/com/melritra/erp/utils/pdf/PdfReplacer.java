package com.melritra.erp.utils.pdf;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.itextpdf.text.pdf.parser.Vector;
import com.melritra.common.utils.OssUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills a PDF template: each placeholder text (e.g. "${agreementNo}") is covered with a box of the
 * given colour and the new text is written in its place, in black, from the placeholder's
 * baseline. Chinese text uses the STSong-Light font (iText's Asian fonts). The result is uploaded
 * to the object storage, optionally with a stamp image on its last page.
 */
public class PdfReplacer {

    /**
     * The stamp image is fitted into a square of STAMP_SIZE points, STAMP_MARGIN points from the
     * page's right and bottom edges.
     */
    private static final float STAMP_SIZE = 120f;
    /**
     * 72 points is one inch. On a 595-point-wide page a 120-point-wide stamp starts at x = 595 -
     * 72 - 120 = 403, y = 72.
     */
    private static final float STAMP_MARGIN = 72f;

    private final PdfReader reader;
    /**
     * The stamper writes into this buffer. The bytes form a finished PDF only after
     * stamper.close().
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final PdfStamper stamper;
    private final BaseFont font;
    /** The characters of each page parsed so far, with the ones already replaced blanked out. */
    private final Map<Integer, PageText> pages = new HashMap<>();

    /**
     * Reads the template from an http(s) or file URL, or from a local path.
     */
    public PdfReplacer(String fileUrl) throws IOException, DocumentException {
        // Anything else, a path such as "C:\\t.pdf" included, is opened as a local file.
        try (InputStream in = fileUrl.matches("(?i)(https?|file):.*") ? new URL(fileUrl).openStream()
                : new FileInputStream(fileUrl)) {
            // The stream is read fully so it can close here, while the reader keeps the bytes.
            reader = new PdfReader(in.readAllBytes());
        }
        stamper = new PdfStamper(reader, output);
        // NOT_EMBEDDED leaves the font out of the file, so the viewer supplies the glyphs.
        font = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
    }

    /**
     * Replaces every occurrence of the placeholder on every page with the text (null writes
     * nothing); color fills the box that hides the placeholder. A placeholder that was replaced
     * once is gone, so a later call for it changes nothing.
     */
    public void replaceText(String placeholder, String text, int fontSize, BaseColor color) {
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            PageText pageText = pageText(page);
            // Earlier replacements are blanked to '\0' in this text, so each occurrence is found
            // and covered only once.
            int start = pageText.text.indexOf(placeholder);
            while (start >= 0) {
                float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = Float.MAX_VALUE, top = -Float.MAX_VALUE;
                // The box spans every character of the match. For a match split over two lines it
                // reaches from the lowest to the highest line.
                for (int i = start; i < start + placeholder.length(); i++) {
                    float[] box = pageText.boxes.get(i);
                    left = Math.min(left, box[0]);
                    bottom = Math.min(bottom, box[1]);
                    right = Math.max(right, box[2]);
                    top = Math.max(top, box[3]);
                    // Blanking keeps the next search and later calls from matching these
                    // characters again.
                    pageText.text.setCharAt(i, '\0');
                }
                // Over content is drawn above the page's own content, which is what lets the box
                // hide the placeholder.
                PdfContentByte canvas = stamper.getOverContent(page);
                // saveState and restoreState keep the box's fill colour from leaking into the text
                // and later drawing.
                canvas.saveState();
                canvas.setColorFill(color);
                // Glyphs such as "$" and braces reach a little past the font's ascent, descent and
                // advance.
                float pad = (top - bottom) * 0.1f;
                canvas.rectangle(left - pad, bottom - pad, right - left + 2 * pad, top - bottom + 2 * pad);
                canvas.fill();
                canvas.restoreState();
                if (text != null && !text.isEmpty()) {
                    canvas.beginText();
                    canvas.setFontAndSize(font, fontSize);
                    canvas.setColorFill(BaseColor.BLACK);
                    // Text starts at the box's left on the first character's baseline. It is not
                    // wrapped or clipped to the box.
                    canvas.setTextMatrix(left, pageText.boxes.get(start)[4]);
                    canvas.showText(text);
                    canvas.endText();
                }
                // The search resumes after the match, so overlapping occurrences are not matched.
                start = pageText.text.indexOf(placeholder, start + placeholder.length());
            }
        }
    }

    /**
     * Finishes the document and uploads it to fileSavePath in the bucket; gives back its URL.
     */
    public String toPdfAndUpLoad(String fileSavePath, String bucketName) throws IOException, DocumentException {
        // Closing the stamper writes the finished PDF into output. No further replacement or stamp
        // is possible after this.
        stamper.close();
        reader.close();
        return OssUtil.uploadObject(new ByteArrayInputStream(output.toByteArray()), fileSavePath, bucketName);
    }

    /**
     * As toPdfAndUpLoad, with the stamp image (URL or path) put at the lower right of the last page.
     */
    public String toStampPdfAndUpLoad(String fileSavePath, String bucketName, String stampFileUrl)
            throws IOException, DocumentException {
        int last = reader.getNumberOfPages();
        Rectangle size = reader.getPageSize(last);
        Image stamp = Image.getInstance(stampFileUrl);
        stamp.scaleToFit(STAMP_SIZE, STAMP_SIZE);
        // The image's origin is its lower-left corner, so only the x offset needs the scaled
        // width.
        stamp.setAbsolutePosition(size.getRight() - STAMP_MARGIN - stamp.getScaledWidth(), size.getBottom() + STAMP_MARGIN);
        stamper.getOverContent(last).addImage(stamp);
        return toPdfAndUpLoad(fileSavePath, bucketName);
    }

    private PageText pageText(int page) {
        PageText pageText = pages.get(page);
        if (pageText == null) {
            pageText = new PageText();
            try {
                // Each page is parsed once. Later drawing does not change the cached text, so the
                // blanked characters stay in force.
                new PdfReaderContentParser(reader).processContent(page, pageText);
            } catch (IOException e) {
                // Wrapped because replaceText declares no IOException.
                throw new UncheckedIOException(e);
            }
            pages.put(page, pageText);
        }
        return pageText;
    }

    /**
     * The page's characters in content order, each with its box {left, bottom, right, top,
     * baseline} (one box per char of the text).
     */
    private static class PageText implements RenderListener {

        private final StringBuilder text = new StringBuilder();
        private final List<float[]> boxes = new ArrayList<>();

        @Override
        public void renderText(TextRenderInfo renderInfo) {
            // Per-character infos give each glyph its own box. The whole chunk would give a single
            // box.
            for (TextRenderInfo info : renderInfo.getCharacterRenderInfos()) {
                Vector start = info.getBaseline().getStartPoint();
                Vector end = info.getBaseline().getEndPoint();
                float[] box = {start.get(Vector.I1), info.getDescentLine().getStartPoint().get(Vector.I2),
                        end.get(Vector.I1), info.getAscentLine().getStartPoint().get(Vector.I2), start.get(Vector.I2)};
                // A glyph that maps to several chars gives each the same box, keeping text and
                // boxes the same length, which replaceText relies on.
                for (int i = 0; i < info.getText().length(); i++) {
                    text.append(info.getText().charAt(i));
                    boxes.add(box);
                }
            }
        }

        @Override
        public void beginTextBlock() {
        }

        @Override
        public void endTextBlock() {
        }

        @Override
        public void renderImage(ImageRenderInfo renderInfo) {
        }
    }
}
