/** Stand-in for AppGallery Connect's lazy config stream (not the real SDK): the app supplies the stream in get(Context). */
package com.huawei.agconnect.config;

import android.content.Context;

import java.io.InputStream;

public abstract class LazyInputStream {
    private final Context context;

    public LazyInputStream(Context context) {
        this.context = context;
    }

    public abstract InputStream get(Context context);
}
