// Compile-only stand-in for a Google Mobile Ads internal list type: reached by no job.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public abstract class zzfww extends AbstractList<Object> {
}
