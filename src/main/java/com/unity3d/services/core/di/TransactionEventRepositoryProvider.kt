/*
 * Returns a new AndroidTransactionEventRepository per invoke; as a dependency-free object it needs
 * no registry reference.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository

internal object TransactionEventRepositoryProvider : () -> TransactionEventRepository {
    override operator fun invoke() = AndroidTransactionEventRepository()
}
