package mtbj.app.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Detects the image type from leading magic bytes, not from the file name.
 */
public class FormatHelper {

    /**
     * Image formats that can be detected.
     * <p>
     * It provides a convenience extension property.
     */
    public enum FORMAT {
        JPG("jpg"),
        PNG("png"),
        WEBP("webp"),
        GIF("gif");

        public String extension;

        FORMAT(String ext) {
            this.extension = ext;
        }
    }

    private FormatHelper() {
        // Empty.
    }

    /**
     * @param file the file for which the format to detect
     * @return Detected format or null if file could not be parsed.
     */
    public static FORMAT getFormat(File file)  {
        // try-with-resources closes the file stream; any IOException yields null.
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            return getFormat(fileInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Use these magic values to determine whether
     * the (image) file is JPG, PNG, Webp or GIF (in this order)
     *
     * @param inputStream the stream for which the format to detect
     * @return Detected format or null if file could not be parsed.
     */
    public static FORMAT getFormat(InputStream inputStream) {
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            // Unlimited read limit, so every reset() rewinds to byte 0 and each check reads from
            // the start.
            bufferedInputStream.mark(Integer.MAX_VALUE);
            byte[] bytes;
            byte[] webpTag;

            //check file format jpg
            bytes = new byte[2];
            byte[] jpgMagicValue = { (byte) 255, (byte) 216};
            // The read count is ignored; on a short stream the unread slots stay zero and simply
            // fail to match.
            bufferedInputStream.read(bytes);
            if (Arrays.equals(bytes, jpgMagicValue)) {
                return FORMAT.JPG;
            }

            bufferedInputStream.reset();

            //check file format png
            bytes = new byte[8];
            final byte[] pngMagicValue = { (byte) 137, (byte) 80, (byte) 78, (byte) 71, (byte) 13, (byte) 10, (byte) 26, (byte) 10};
            bufferedInputStream.read(bytes);
            if (Arrays.equals(bytes, pngMagicValue)) {
                return FORMAT.PNG;
            }

            bufferedInputStream.reset();

            //check file format webp
            //0-4 bytes: RIFF
            //4-8 bytes: length of file
            //8-12 bytes: WEBP
            bytes = new byte[4];
            webpTag = new byte[4];
            bufferedInputStream.read(bytes);
            // Skips the 4-byte length field between the two tags.
            bufferedInputStream.skip(4);
            bufferedInputStream.read(webpTag);
            final byte[] webpMagicValue1 = { (byte) 82, (byte) 73, (byte) 70, (byte) 70 };
            final byte[] webpMagicValue2 = { (byte) 87, (byte) 69, (byte) 66, (byte) 80 };
            if (Arrays.equals(bytes, webpMagicValue1) && Arrays.equals(webpTag, webpMagicValue2)) {
                return FORMAT.WEBP;
            }

            bufferedInputStream.reset();

            //check file format gif
            bytes = new byte[6];
            final byte[] gifMagicValue = { (byte) 71, (byte) 73, (byte) 70, (byte) 56, (byte) 57, (byte) 97 };
            final byte[] gif87MagicValue = { (byte) 71, (byte) 73, (byte) 70, (byte) 56, (byte) 55, (byte) 97 };
            bufferedInputStream.read(bytes);
            if (Arrays.equals(bytes, gifMagicValue) || Arrays.equals(bytes, gif87MagicValue)) {
                return FORMAT.GIF;
            }

            //recycle stream and close file
            bufferedInputStream.close();
            // Closes the caller's stream only when nothing matched; after a match it stays open.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
