/*
 * Assembles an AndroidRefresh from the default dispatcher, a refresh request builder, the request
 * policy registered as ad_req and the gateway client. All four are resolved from the registry on
 * each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

internal class RefreshProvider(private val registry: ServicesRegistry) : () -> Refresh {
    /**
     * The name ad_req decides which GetRequestPolicy entry is injected here, so changing it swaps
     * the policy that the refresh uses.
     */
    override operator fun invoke() = AndroidRefresh(
        defaultDispatcher = registry.resolveService(key = ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
        dataRefreshRequest = registry.resolveService(key = ServiceKey("", GetAdDataRefreshRequest::class)),
        requestPolicy = registry.resolveService(key = ServiceKey("ad_req", GetRequestPolicy::class)),
        gatewayClient = registry.resolveService(key = ServiceKey("", GatewayClient::class)),
    )
}
