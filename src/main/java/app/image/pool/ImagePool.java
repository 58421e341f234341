/*
 * Holds one shared static final k instance built with 28.
 */
package app.image.pool;

import com.bumptech.glide.load.data.k;

public abstract class ImagePool {

    public static final k pool = new k(28);
}
