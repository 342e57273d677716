/*
 * Closes any number of streams in one call, skipping nulls and a null array.
 */
package com.lemon.sxkt.httputils.down;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流
 */
public class IOUtil {

    public static void closeAll(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                // Each close is tried separately, so one IOException is printed and the remaining
                // streams still get closed.
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
