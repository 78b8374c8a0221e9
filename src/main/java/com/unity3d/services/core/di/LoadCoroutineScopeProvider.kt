/*
 * Hands creation of the load coroutine scope to UnityAdsModule, supplying the SDK dispatchers, the
 * exception handler named sdk and the job named public_job from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler

internal class LoadCoroutineScopeProvider(private val module: UnityAdsModule, private val registry: ServicesRegistry) : () -> CoroutineScope {
    /**
     * This provider only gathers the three inputs; how the scope is put together is decided by
     * module.loadCoroutineScope.
     */
    override operator fun invoke() = module.loadCoroutineScope(
        sdkDispatchers = registry.resolveService(key = ServiceKey("", ISDKDispatchers::class)),
        errorHandler = registry.resolveService(key = ServiceKey("sdk", CoroutineExceptionHandler::class)),
        job = registry.resolveService(key = ServiceKey("public_job", Job::class)),
    )
}
