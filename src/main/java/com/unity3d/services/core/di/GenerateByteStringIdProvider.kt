/*
 * Hands out a new AndroidGenerateByteStringId per invoke; the singleton provider holds no state or
 * dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.GetByteStringId

internal object GenerateByteStringIdProvider : () -> GetByteStringId {
    override operator fun invoke() = AndroidGenerateByteStringId()
}
