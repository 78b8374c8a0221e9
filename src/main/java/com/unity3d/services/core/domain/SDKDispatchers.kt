/*
 * Maps the three dispatchers onto Dispatchers.Default, Main and IO, which every SDKDispatchers
 * instance shares.
 */
package com.unity3d.services.core.domain

import kotlinx.coroutines.Dispatchers

class SDKDispatchers : ISDKDispatchers {
    override val default = Dispatchers.Default
    override val main = Dispatchers.Main
    override val io = Dispatchers.IO
}
