// Stand-in for the object storage behind OssUtil, written for this project; see the README.
// It keeps each object under a local folder (the setting oss.dir, by default erp-oss in the
// temporary folder) and gives back a file URL from which the object can be read again.
package com.melritra.common.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public final class OssUtil {

    private OssUtil() {
    }

    public static String uploadObject(InputStream in, String path, String bucketName)
            throws UnsupportedEncodingException {
        String root = System.getProperty("oss.dir", new File(System.getProperty("java.io.tmpdir"), "erp-oss").getPath());
        Path target = new File(new File(root, bucketName == null ? "default" : bucketName), path).toPath();
        try {
            Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("cannot store " + path, e);
        }
        return target.toUri().toString();
    }
}
