/*
 * Obtains the show coroutine scope from UnityAdsModule using the same SDK dispatchers, sdk
 * exception handler and public_job entries that the load scope provider resolves.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ShowCoroutineScopeProvider(private val module: UnityAdsModule, private val registry: ServicesRegistry) : () -> CoroutineScope {
    /**
     * The keys are passed positionally, and they match the load scope provider's keys exactly, so
     * both scopes get the same three inputs.
     */
    override operator fun invoke() = module.showCoroutineScope(
        sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        errorHandler = registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)),
        job = registry.resolveService(ServiceKey("public_job", Job::class)),
    )
}
