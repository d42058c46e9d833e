package com.melritra.erp.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Local files for documents made on the way (HTML to PDF, zip packages). Text is UTF-8.
 */
public class FileUtil {

    /**
     * The folder for temporary documents (erpTemporary in the system's temporary folder), made if
     * missing, with a trailing separator so that a file name can be appended.
     */
    public static String getFilePath() throws FileNotFoundException {
        File dir = new File(System.getProperty("java.io.tmpdir"), "erpTemporary");
        // If a plain file named erpTemporary exists, mkdirs fails and this throws.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new FileNotFoundException(dir.getPath());
        }
        return dir.getPath() + File.separator;
    }

    /**
     * Reads the whole stream as text; the caller closes it.
     */
    public static String readFile(InputStream inputStream) {
        try {
            return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Wrapped as unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Writes the text to the file, replacing it, and makes missing parent folders.
     */
    public static void writerFile(String path, String content) {
        try {
            File file = new File(path);
            // getParentFile is null for a bare file name, and the name then resolves against the
            // working folder.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // Creates or truncates the file. A failed mkdirs shows up here as an IOException.
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the text behind a URL (http, https or file).
     */
    public static String fileUrlToString(String fileUrl) {
        // A malformed URL is also an IOException, so it ends up unchecked too. The stream is
        // closed here, unlike in readFile.
        try (InputStream in = new URL(fileUrl).openStream()) {
            return readFile(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Makes the folder (and its parents) if it is missing.
     */
    public static void isExist(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Makes an empty file (and its folders) if it is missing.
     */
    public static void isFile(String filePath) throws IOException {
        File file = new File(filePath);
        if (!file.exists()) {
            isExist(file.getParent());
            file.createNewFile();
        }
    }

    /**
     * Deletes the file, or the folder with all it holds; a missing path is no error.
     */
    public static void delF(File file) {
        // listFiles is null for a plain file or a missing path, which ends the recursion. Children
        // go first because only an empty folder can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delF(child);
            }
        }
        file.delete();
    }

    public static void delF(String path) {
        delF(new File(path));
    }
}
