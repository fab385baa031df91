package app.livedata.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.prompt.CoroutineUtils

class RegistryLifecycleOwner : LifecycleOwner {

    /**
     * The registry is built on first access so that passing this to it happens after construction
     * completes.
     */
    private val registry: Lazy<LifecycleRegistry> = CoroutineUtils.createLazy { LifecycleRegistry(this) }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry()
    }

    /**
     * Exposes the concrete registry so the holder can drive lifecycle events on it.
     */
    fun lifecycleRegistry(): LifecycleRegistry {
        return registry.value
    }
}
