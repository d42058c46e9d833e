package com.melritra.erp.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Turns HTML files into PDF with the wkhtmltopdf command, which must be on the PATH.
 */
public class CustomWKHtmlToPdfUtil {

    /**
     * Converts the HTML file into a PDF at pdfPath (missing folders are made) and waits for the
     * command. A run that leaves no PDF throws with the command's output; the exit code alone is not
     * taken, because the command also fails when only an image of the page could not be loaded.
     */
    public static void htmlToPdf(String htmlPath, String pdfPath) throws IOException, InterruptedException {
        File pdf = new File(pdfPath);
        if (pdf.getParentFile() != null) {
            pdf.getParentFile().mkdirs();
        }
        // Removes any earlier file, so that an old PDF cannot pass the size check below.
        pdf.delete();
        // Images of the documents (stamps, logos) may be local files, which wkhtmltopdf loads
        // only when allowed.
        ProcessBuilder builder = new ProcessBuilder("wkhtmltopdf", "--quiet", "--encoding", "utf-8",
                "--enable-local-file-access", htmlPath, pdfPath);
        // Merged, so that one read drains both output streams.
        builder.redirectErrorStream(true);
        Process process = builder.start();
        // The output is read before waitFor, because a full unread pipe would block the command
        // and waitFor would never return.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int exit = process.waitFor();
        // length() is 0 for a missing file as well.
        if (pdf.length() == 0) {
            throw new IOException("wkhtmltopdf exited with " + exit + ": " + output);
        }
    }
}
