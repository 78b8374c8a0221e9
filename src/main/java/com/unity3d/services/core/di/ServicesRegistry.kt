package com.unity3d.services.core.di

/**
 * Holds a provider for each key. A service is built on its first lookup and that instance is
 * handed out after it.
 */
class ServicesRegistry {
    private val services = mutableMapOf<ServiceKey, Lazy<*>>()

    fun <T> registerService(key: ServiceKey, provider: () -> T) {
        services[key] = lazy(provider)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolveService(key: ServiceKey): T = (services[key] ?: error("No service registered for $key")).value as T
}
