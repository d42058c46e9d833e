package com.melritra.erp.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zip packages of local folders.
 */
public class ZipUtil {

    /**
     * Packs the folder's content into a zip beside it (folder path + ".zip"), entries named by
     * their path inside the folder; with deleteSource the folder is deleted afterwards.
     */
    public static File zipCompress(File source, boolean deleteSource) throws IOException {
        File zipFile = new File(source.getPath() + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            add(out, source, "");
        }
        // The zip stream is closed above before the folder is deleted, so the archive is complete
        // first.
        if (deleteSource) {
            FileUtil.delF(source);
        }
        return zipFile;
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        File[] children = file.listFiles();
        // listFiles gives null for a path that is not a directory, so this becomes an entry
        // holding the file's bytes.
        if (children == null) {
            out.putNextEntry(new ZipEntry(name));
            Files.copy(file.toPath(), out);
            out.closeEntry();
            return;
        }
        // The root folder gets no entry of its own. Nested folders get one ending in "/" so that
        // empty ones survive.
        if (!name.isEmpty()) {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
        }
        for (File child : children) {
            // Entry names use "/" on every platform, as zip entries expect.
            add(out, child, name.isEmpty() ? child.getName() : name + "/" + child.getName());
        }
    }
}
