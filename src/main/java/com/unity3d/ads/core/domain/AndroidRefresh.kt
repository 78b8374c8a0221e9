/*
 * Implements Refresh on the default dispatcher. It uses the caller's refresh request builder and
 * gateway client, plus the request policy registered under ad_req.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

class AndroidRefresh(
    val defaultDispatcher: CoroutineDispatcher,
    val dataRefreshRequest: GetAdDataRefreshRequest,
    val requestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient,
) : Refresh
