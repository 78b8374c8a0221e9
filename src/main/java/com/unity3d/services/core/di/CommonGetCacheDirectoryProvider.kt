/*
 * Supplies a new CommonGetCacheDirectory on each invoke; it has no dependencies, so it is a
 * stateless object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonGetCacheDirectory
import com.unity3d.ads.core.domain.GetCacheDirectory

internal object CommonGetCacheDirectoryProvider : () -> GetCacheDirectory {
    override operator fun invoke() = CommonGetCacheDirectory()
}
