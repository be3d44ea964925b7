/*
 * Process-wide holder for one Picasso instance; volatile makes a write visible to other threads.
 */
package filters.listeners;

import android.annotation.SuppressLint;

import com.squareup.picasso.Picasso;

public class SharedContext {
    @SuppressLint("StaticFieldLeak")
    public static volatile Picasso instance;

}
