package zhx.application.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import zhx.application.global.MyApplication;

/**
 * 应用内部文件（files目录）与raw资源的读写
 */
public class FileUtil {

    /**
     * 写入内部文件（覆盖）
     */
    public static void saveInnerFile(String content, String fileName) {
        try (FileOutputStream out = MyApplication.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取内部文件，不存在时返回null
     */
    public static String readInnerFile(String fileName) {
        File file = new File(MyApplication.getInstance().getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = MyApplication.getInstance().openFileInput(fileName)) {
            return read(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取raw资源文件
     */
    public static String readFileFromRaw(int rawId) {
        try (InputStream in = MyApplication.getInstance().getResources().openRawResource(rawId)) {
            return read(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
