/*
 * Implements OpenMeasurementRepository with the main dispatcher and the OmidManager that the
 * caller registers.
 */
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.manager.OmidManager
import kotlinx.coroutines.CoroutineDispatcher

class AndroidOpenMeasurementRepository(
    val mainDispatcher: CoroutineDispatcher,
    val omidManager: OmidManager,
) : OpenMeasurementRepository
