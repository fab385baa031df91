/*
 * LifecycleOwner whose lifecycle is a LifecycleRegistry created lazily on first access; callers
 * move its state through lifecycleRegistry.
 */
package app.livedata.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class RegistryLifecycleOwner : LifecycleOwner {

    private val registry: Lazy<LifecycleRegistry> = lazy { LifecycleRegistry(this) }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    val lifecycleRegistry: LifecycleRegistry
        get() = registry.value
}
