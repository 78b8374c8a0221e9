/*
 * Produces an AndroidExecuteAdViewerRequest that combines an HTTP client, a cached-asset lookup
 * and the dispatcher registered as io_dispatcher.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher

internal class ExecuteAdViewerRequestProvider(private val registry: ServicesRegistry) : () -> ExecuteAdViewerRequest {
    /**
     * The operator modifier is inherited from the function type, so this invoke can still be
     * called as provider().
     */
    override fun invoke() = AndroidExecuteAdViewerRequest(
        ioDispatcher = registry.resolveService(key = ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
        httpClient = registry.resolveService(key = ServiceKey("", HttpClient::class)),
        getCachedAsset = registry.resolveService(key = ServiceKey("", GetCachedAsset::class)),
    )
}
