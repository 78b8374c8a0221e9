/*
 * Returns a new OperativeEventRepository on each invoke, built with no injected dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository

internal object OperativeEventRepositoryProvider : () -> OperativeEventRepository {
    override operator fun invoke() = OperativeEventRepository()
}
