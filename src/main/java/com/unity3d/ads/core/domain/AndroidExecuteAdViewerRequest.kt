/*
 * Implements ExecuteAdViewerRequest with the IO dispatcher, plus the HttpClient and GetCachedAsset
 * that the caller registers.
 */
package com.unity3d.ads.core.domain

import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher

class AndroidExecuteAdViewerRequest(
    val ioDispatcher: CoroutineDispatcher,
    val httpClient: HttpClient,
    val getCachedAsset: GetCachedAsset,
) : ExecuteAdViewerRequest
