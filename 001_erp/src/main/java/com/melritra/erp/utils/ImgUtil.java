package com.melritra.erp.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Images kept behind URLs.
 */
public class ImgUtil {

    /**
     * Downloads the image at the URL into the file, replacing what the file held.
     */
    public static void urlToFile(String url, File file) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // REPLACE_EXISTING lets a second download over the same file succeed; without it
            // Files.copy throws FileAlreadyExistsException.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
