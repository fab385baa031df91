package app.base.core.ext

import android.view.View

/** The child view with [id], looked up on first use (for custom layouts that inflate their own content). */
fun <V : View> View.bindView(id: Int): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) { findViewById<V>(id) }

/** The constant of [values] whose name is [name], or null for a null or unknown name. */
fun <E : Enum<E>> lookupEnum(name: String?, values: Array<E>): E? = values.firstOrNull { it.name == name }
