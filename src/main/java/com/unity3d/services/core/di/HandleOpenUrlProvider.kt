/*
 * Creates an AndroidHandleOpenUrl bound to the Android Context stored in the services registry,
 * resolved again on every invoke.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

internal class HandleOpenUrlProvider(private val registry: ServicesRegistry) : () -> HandleOpenUrl {
    override operator fun invoke() = AndroidHandleOpenUrl(
        context = registry.resolveService(key = ServiceKey("", Context::class)),
    )
}
