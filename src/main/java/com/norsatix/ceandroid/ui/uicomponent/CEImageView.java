/*
 * An AppCompat image view with one setter, setImageSrc, that accepts several kinds of source. A
 * later call supersedes any pending URL load, because the loader compares its URL with the latest
 * src before showing its result.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.util.AttributeSet;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * The app's image view (resident photos, badges, list icons).
 */
public class CEImageView extends AppCompatImageView {

    public CEImageView(Context context) {
        super(context);
    }

    public CEImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CEImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The latest value passed to setImageSrc. The load callback reads it on the main thread to
     * drop stale results.
     */
    private Object src;

    /**
     * Shows a drawable resource id, a Drawable, a Bitmap or an image URL (loaded off the main
     * thread; a later call wins). Null or 0 clears the image.
     */
    public void setImageSrc(Object src) {
        this.src = src;
        // An Integer 0 is handled like null before the resource branch, since 0 is not a valid
        // resource id.
        if (src == null || (src instanceof Integer && (Integer) src == 0)) {
            setImageDrawable(null);
        } else if (src instanceof Integer) {
            setImageResource((Integer) src);
        } else if (src instanceof Drawable) {
            setImageDrawable((Drawable) src);
        } else if (src instanceof Bitmap) {
            setImageBitmap((Bitmap) src);
        } else {
            // Any other value is loaded as a URL through its toString. The old image is cleared
            // first so it does not stay on screen while loading.
            final String url = src.toString();
            setImageDrawable(null);
            new Thread(() -> {
                Bitmap bitmap = null;
                // Network and decode failures are swallowed, which leaves bitmap null so nothing
                // is shown.
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                }
                final Bitmap loaded = bitmap;
                // post moves the update to the UI thread, since views may only be touched there.
                post(() -> {
                    // For example, after a call with URL A and then one with URL B, A's late
                    // result fails this check and is dropped.
                    if (loaded != null && url.equals(String.valueOf(this.src))) {
                        setImageBitmap(loaded);
                    }
                });
            }).start();
        }
    }
}
