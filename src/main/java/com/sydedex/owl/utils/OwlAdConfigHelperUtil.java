/*
 * Stores config objects with Java serialization at owl/OwlAdConfig.dat under the app's private
 * files directory. read returns the deserialized HPOwlAdConfig, and write stores any object at the
 * same path. Failures are logged, not thrown.
 */
package com.sydedex.owl.utils;

import android.content.Context;

import com.sydedex.owl.bean.HPOwlAdConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class OwlAdConfigHelperUtil {

    /**
     * Appended to getFilesDir(), so the leading slash acts as the path separator.
     */
    public static final String streamPath = "/owl/OwlAdConfig.dat";

    /**
     * 读取
     *
     * @return
     */
    public static HPOwlAdConfig read(Context context) {
        // Returns null both when the file is absent and when reading or the cast fails, since the
        // catch takes any Exception; callers cannot tell these cases apart.
        File file = new File(context.getFilesDir() + streamPath);
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file);
                 ObjectInputStream ois = new ObjectInputStream(fis)) {
                return (HPOwlAdConfig) ois.readObject();
            } catch (Exception e) {
                Logger.e("OwlAdConfigHelperUtil read failed.  error: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * 写入
     *
     * @param object
     */
    public static void write(Context context, Object object) {
        File file = new File(context.getFilesDir() + streamPath);
        // 目录不存在时先创建，否则无法写入
        File parent = file.getParentFile();
        // FileOutputStream does not create missing directories, so the owl folder is created
        // before the first write.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            // Each write replaces the file's previous contents.
            oos.writeObject(object);
        } catch (IOException e) {
            Logger.e("OwlAdConfigHelperUtil write failed.  error: " + e.getMessage());
        }

    }
}
