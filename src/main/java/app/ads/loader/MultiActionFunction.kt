/*
 * Packs seventeen one-argument bodies and a fallback into one Function1: kind picks the body, and
 * target and p0 are cast to what that body needs. Kinds 2, 3, 11 and 13 return a computed value,
 * while the rest return Unit. A kind outside 0 to 16 reaches the final block.
 */
package app.ads.loader

import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import app.ads.AppOpenAdUnit
import ads.interstitial.InterstitialUnit
import app.ads.nativead.NativeAdUnit
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

/**
 * One of several small lambdas; [kind] selects the body that runs.
 */
class MultiActionFunction(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0, 7 and 8 only log a cancellation with the throwable's message, which
                // prints as null when p0 is null.
                val cause = p0 as Throwable?
                val b2 = target as AppOpenAdUnit
                Log.e(b2.logTag, "loadAd: ${b2.request} canceled: ${cause?.message}",)
                return Unit
            }
            1 -> {
                val view = p0 as View
                (target as (View) -> Unit).invoke(view)
                return Unit
            }
            2 -> {
                val key = p0 as String
                val b2 = target as JSONObject
                val opt = b2.opt(key)
                // Yields key=value with both parts URL-encoded in UTF-8; for example, key "a b"
                // with value 1 gives "a+b=1". A missing key or an encoding exception yields null.
                return if (opt == null) null else try {
                    "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(opt.toString(), "UTF-8")}"
                } catch (e: Exception) {
                    null
                }
            }
            3 -> {
                val entry = p0 as Map.Entry<*, *>
                val b2 = target as Collection<*>
                val b3 = entry.value as View
                // True when the entry's view has a transition name contained in target; a view
                // without one is tested as null.
                return b2.contains(ViewCompat.getTransitionName(b3))
            }
            4 -> {
                val significantEvents = p0 as Throwable?
                val b2 = target as androidx.work.m_2
                // Null requires b2.a to be done and throws IllegalArgumentException otherwise; a
                // CancellationException calls cancel(true); any other error goes to i, unwrapped
                // to its cause when it has one.
                if (significantEvents == null) {
                    require(b2.a.isDone)
                } else if (significantEvents is CancellationException) {
                    b2.a.cancel(true)
                } else {
                    b2.a.i(significantEvents.cause ?: significantEvents)
                }
                return Unit
            }
            5 -> {
                val it = p0 as Throwable?
                if (it != null) {
                    val a3 = (target as b0.H_2).g
                    a3.value = b0.j_2(it)
                }
                val b2 = target as b0.H_2
                synchronized(b0.H_2.k_2) {
                    b0.H_2.j.remove(b2.c().absolutePath)
                }
                return Unit
            }
            6 -> {
                val throwable = p0 as Throwable?
                val continuation = target as CancellableContinuation<Unit>
                // Resumes with success whatever p0 holds.
                continuation.resumeWith(Result.success(Unit))
                return Unit
            }
            7 -> {
                val a = p0 as Throwable?
                Log.e("ads_IntersAdUnit", "loadAd: ${(target as InterstitialUnit).name} canceled: ${a?.message}",)
                return Unit
            }
            8 -> {
                val a = p0 as Throwable?
                val b2 = target as NativeAdUnit
                Log.e(b2.logTag, "loadAd: ${b2.name} canceled: ${a?.message}",)
                return Unit
            }
            9 -> {
                val it = p0 as Throwable?
                (target as k7.h_2).b()
                return Unit
            }
            10 -> {
                val h0 = p0 as o7.a_2
                // Adds two elements, type and value; the value's serial name embeds the name read
                // from target. Then h0.a is set.
                o7.a_2.a(h0, "type", q7.o0_2.b)
                o7.a_2.a(
                    h0,
                    "value",
                    run {
                        val polymorphicSerialName = (target as m7.d_2).a.b()
                        T.F0_2.c(
                            "kotlinx.serialization.Polymorphic<$polymorphicSerialName>",
                            o7.i_2.c,
                            emptyArray<o7.g_2>(),
                        )
                    },
                )
                h0.a = G6.t_2.a
                return Unit
            }
            11 -> {
                val index = p0 as Number
                val b2 = target as o7.h_2
                // Formats element index as "name: text"; for example, index 1 gives f[1] followed
                // by g[1].h().
                return "${b2.f[index.toInt()]}: ${b2.g[index.toInt()].h()}"
            }
            12 -> {
                val h0 = p0 as o7.a_2
                target as q7.W_2
                h0.a = G6.t_2.a
                return kotlin.Unit
            }
            13 -> {
                val index = p0 as Number
                val b2 = target as q7.b0_2
                return "${b2.e[index.toInt()]}: ${b2.g(index.toInt()).h()}"
            }
            14 -> {
                val h0 = p0 as o7.a_2
                val melange = target as q7.q0_2
                // The elements first, second and third take the descriptors of target's a, b and
                // c, in that order.
                o7.a_2.a(h0, "first", melange.a.descriptor)

                o7.a_2.a(h0, "second", melange.b.descriptor)

                o7.a_2.a(h0, "third", melange.c.descriptor)
                return kotlin.Unit
            }
            15 -> {
                val unmodifiable = p0 as r7.j_2
                val b2 = target as s7.l_2
                b2.M(b2.a.last() as String, unmodifiable)
                return Unit
            }
            16 -> {
                val k = p0 as r7.j_2
                val b2 = target as Ref.ObjectRef<r7.j_2>
                return Unit.also {
                    b2.element = k
                }
            }
        }
        // Every other kind sets j on target to true; p0 is only cast, so a non-IOException
        // argument throws ClassCastException.
        val p01 = p0 as IOException
        val p1 = target as w7.f_2
        p1.j = true
        return Unit

    }
}
